/*
 * Wraps a single QuesBean reached through getQues and setQues, null until set. QuesBean holds
 * seven String fields and four int fields, each with a plain getter and setter and no validation
 * or derived values, so every field must be filled on its own.
 */
package selvador.zhijienet.model;

public class SubmitSingleAnswerModel {



    /**
     * Stored by reference, so later changes to the QuesBean passed to setQues show through
     * getQues.
     */
    private QuesBean ques;

    public QuesBean getQues() {
        return ques;
    }

    public void setQues(QuesBean ques) {
        this.ques = ques;
    }

    public static class QuesBean {

        /**
         * A String, while twoType below is an int; code reading both must treat them differently.
         */
        private String oneType;
        private String quesName;
        /**
         * Capitalised field names give accessors getA through getD and setA through setD, and each
         * of these Strings is null until set.
         */
        private String A;
        private String B;
        private String C;
        private String D;
        /**
         * Int defaulting to 0; no range check is made in setRightKey.
         */
        private int rightKey;
        private String quesaAnalyze;
        private int chooseCode;
        /**
         * Stored as given; nothing here compares chooseCode with rightKey to set it, so all three
         * ints must be set independently.
         */
        private int isRight;
        private int twoType;

        public int getTwoType() {
            return twoType;
        }

        public void setTwoType(int twoType) {
            this.twoType = twoType;
        }

        public int getIsRight() {
            return isRight;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public int getChooseCode() {
            return chooseCode;
        }

        public void setChooseCode(int chooseCode) {
            this.chooseCode = chooseCode;
        }

        public String getQuesaAnalyze() {
            return quesaAnalyze;
        }

        public void setQuesaAnalyze(String quesaAnalyze) {
            this.quesaAnalyze = quesaAnalyze;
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

        public String getD() {
            return D;
        }

        public void setD(String D) {
            this.D = D;
        }

        public String getQuesName() {
            return quesName;
        }

        public void setQuesName(String quesName) {
            this.quesName = quesName;
        }
    }
}
