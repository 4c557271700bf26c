/*
 * Carries a list of question records. Each has a number, type codes and names, option texts, an
 * analysis text and an int key, all set and read through plain accessors. Neither class implements
 * Serializable or overrides toString, so printing one shows only the class name and identity hash.
 */
package selvador.zhijienet.model;

import java.util.List;

public class GetCollectAnswerListModel {
    private List<CollQuesBean> collQues;

    public List<CollQuesBean> getCollQues() {
        return collQues;
    }

    public void setCollQues(List<CollQuesBean> collQues) {
        this.collQues = collQues;
    }

    public static class CollQuesBean {

        /**
         * 0 when unset, like rightKey.
         */
        private int quesNo;
        private String oneType;
        /**
         * Under JavaBeans naming, getA/setA describe a property called "a" while the field itself
         * is named A. A tool that matches by field name and one that matches by property name
         * therefore see different keys. The same holds for B, C and D.
         */
        private String A;
        private String B;
        private String C;
        private String oneTypeName;
        private String twoTypeName;
        /**
         * D is typed Object, unlike A to C, so it may hold any runtime type or null and needs a
         * type check before it is treated as text.
         */
        private Object D;
        private String uuid;
        private String quesName;
        private String quesaAnalyze;
        /**
         * An int, while the options are letter-named fields; nothing in this class converts
         * between the number and an option.
         */
        private int rightKey;

        public int getQuesNo() {
            return quesNo;
        }

        public void setQuesNo(int quesNo) {
            this.quesNo = quesNo;
        }

        public String getQuesaAnalyze() {
            return quesaAnalyze;
        }

        public void setQuesaAnalyze(String quesaAnalyze) {
            this.quesaAnalyze = quesaAnalyze;
        }

        public String getOneTypeName() {
            return oneTypeName;
        }

        public void setOneTypeName(String oneTypeName) {
            this.oneTypeName = oneTypeName;
        }

        public String getTwoTypeName() {
            return twoTypeName;
        }

        public void setTwoTypeName(String twoTypeName) {
            this.twoTypeName = twoTypeName;
        }

        public int getRightKey() {
            return rightKey;
        }

        public void setRightKey(int rightKey) {
            this.rightKey = rightKey;
        }

        public String getOneType() {
            return oneType;
        }

        public void setOneType(String oneType) {
            this.oneType = oneType;
        }

        public String getA() {
            return A;
        }

        public void setA(String A) {
            this.A = A;
        }

        public String getB() {
            return B;
        }

        public void setB(String B) {
            this.B = B;
        }

        public String getC() {
            return C;
        }

        public void setC(String C) {
            this.C = C;
        }

        public Object getD() {
            return D;
        }

        public void setD(Object D) {
            this.D = D;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getQuesName() {
            return quesName;
        }

        public void setQuesName(String quesName) {
            this.quesName = quesName;
        }
    }
}
