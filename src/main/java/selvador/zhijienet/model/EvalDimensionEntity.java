/*
 * Holds a list of EvalDimsOneBean entries, each a dimension with a double weight, a name, a
 * remark, a dimension code, a user UUID and a list of score strings. The outer class only stores
 * and returns the list; the nested class, which implements Serializable, gives plain access to
 * each field.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

/**
 * 查询评价维度，一级维度
 */

public class EvalDimensionEntity {

    /**
     * evalDimsOne : [{"dimWeight":0.3,"dimName":"培养意愿","remark":"考察培训和岗位效率的提升","dimCode":"8","appUserUUID":null,"dimScore":null},{"dimWeight":0.5,"dimName":"任务态度","remark":"考察任务态度","dimCode":"9","appUserUUID":null,"dimScore":null},{"dimWeight":0.7,"dimName":"核心价值观","remark":"考察任务态度","dimCode":"10","appUserUUID":null,"dimScore":null}]
     */

    private List<EvalDimsOneBean> evalDimsOne;

    /**
     * Prints the list through each entry's toString, or null when no list is set.
     */
    @Override
    public String toString() {
        return "EvalDimensionEntity{" +
                "evalDimsOne=" + evalDimsOne +
                '}';
    }

    public List<EvalDimsOneBean> getEvalDimsOne() {
        return evalDimsOne;
    }

    public void setEvalDimsOne(List<EvalDimsOneBean> evalDimsOne) {
        this.evalDimsOne = evalDimsOne;
    }

    /**
     * The sample shows three entries with weights 0.3, 0.5 and 0.7, which sum to 1.5; nothing here
     * requires the weights to add up to 1.
     */
    public static class EvalDimsOneBean implements Serializable {
        /**
         * dimWeight : 0.3
         * dimName : 培养意愿
         * remark : 考察培训和岗位效率的提升
         * dimCode : 8
         * appUserUUID : null
         * dimScore : null
         */

        private double dimWeight;
        private String dimName;
        private String remark;
        private String dimCode;
        /**
         * Null in the sample, so entries may arrive without a user.
         */
        private String appUserUUID;
        /**
         * A list of strings, null in the sample; toString prints it through List.toString, or null
         * when unset.
         */
        private List<String> dimScore;

        /**
         * Prints all six fields, quoting the four single strings.
         */
        @Override
        public String toString() {
            return "EvalDimsOneBean{" +
                    "dimWeight=" + dimWeight +
                    ", dimName='" + dimName + '\'' +
                    ", remark='" + remark + '\'' +
                    ", dimCode='" + dimCode + '\'' +
                    ", appUserUUID='" + appUserUUID + '\'' +
                    ", dimScore=" + dimScore +
                    '}';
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

        public String getDimCode() {
            return dimCode;
        }

        public void setDimCode(String dimCode) {
            this.dimCode = dimCode;
        }

        public String getAppUserUUID() {
            return appUserUUID;
        }

        public void setAppUserUUID(String appUserUUID) {
            this.appUserUUID = appUserUUID;
        }

        public List<String> getDimScore() {
            return dimScore;
        }

        public void setDimScore(List<String> dimScore) {
            this.dimScore = dimScore;
        }
    }
}
