/*
 * Holds a list of EvalDimsTowBean entries, each a dimension carrying a weight, a name, a remark, a
 * UUID, an int ID, a dimension code, a code-score string and a parent code. The outer class only
 * stores the list, and the nested EvalDimsTowBean, which implements Serializable, exposes each
 * field through getters and setters.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

/**
 * 根据子维度查询子表模型
 */

public class EvalChildDimension {


    /**
     * evalDimsTow : [{"img":0,"dimWeight":0,"dimName":"专业基础性","remark":"专业基础性专业基础性专业","UUID":"e870b7ed38b47c4b12455a0779d5a501","ID":28,"dimCode":"2","codeScore":"1|ai#2|aii#4|aiii#7|aiv","parentDimCode":null}]
     */

    private List<EvalDimsTowBean> evalDimsTow;

    /**
     * Prints the list through each entry's toString; a null list prints as null.
     */
    @Override
    public String toString() {
        return "EvalChildDimension{" +
                "evalDimsTow=" + evalDimsTow +
                '}';
    }

    public List<EvalDimsTowBean> getEvalDimsTow() {
        return evalDimsTow;
    }

    public void setEvalDimsTow(List<EvalDimsTowBean> evalDimsTow) {
        this.evalDimsTow = evalDimsTow;
    }

    public static class EvalDimsTowBean implements Serializable {
        /**
         * img : 0
         * dimWeight : 0.0
         * dimName : 专业基础性
         * remark : 专业基础性专业基础性专业
         * UUID : e870b7ed38b47c4b12455a0779d5a501
         * ID : 28
         * dimCode : 2
         * codeScore : 1|ai#2|aii#4|aiii#7|aiv
         * parentDimCode : null
         */

        private int img;
        /**
         * A double weight; the sample shows 0 here, and nothing in this class checks its range.
         */
        private double dimWeight;
        private String dimName;
        private String remark;
        private String UUID;
        private int ID;
        private String dimCode;
        /**
         * Text made of '#'-separated pairs, each a number and a label joined by '|', as the sample
         * shows with four pairs; no parsing happens here.
         */
        private String codeScore;
        /**
         * Null in the sample, so an entry can arrive with no parent code, and the field then stays
         * null.
         */
        private String parentDimCode;

        /**
         * Prints every field except img, and writes codeScore without quotes while parentDimCode
         * is quoted, so a null parent code prints as null inside quotes.
         */
        @Override
        public String toString() {
            return "EvalDimsTowBean{" +
                    "dimWeight=" + dimWeight +
                    ", dimName='" + dimName + '\'' +
                    ", remark='" + remark + '\'' +
                    ", UUID='" + UUID + '\'' +
                    ", ID=" + ID +
                    ", dimCode='" + dimCode + '\'' +
                    ", codeScore=" + codeScore +
                    ", parentDimCode='" + parentDimCode + '\'' +
                    '}';
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public double getDimWeight() {
            return dimWeight;
        }

        public void setDimWeight(double dimWeight) {
            this.dimWeight = dimWeight;
        }

        public String getDimName() {
            return dimName;
        }

        public void setDimName(String dimName) {
            this.dimName = dimName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getDimCode() {
            return dimCode;
        }

        public void setDimCode(String dimCode) {
            this.dimCode = dimCode;
        }

        public String getCodeScore() {
            return codeScore;
        }

        public void setCodeScore(String codeScore) {
            this.codeScore = codeScore;
        }

        public String getParentDimCode() {
            return parentDimCode;
        }

        public void setParentDimCode(String parentDimCode) {
            this.parentDimCode = parentDimCode;
        }
    }
}
