/*
 * Holds a parsed exam-analysis result as two lists: falselist carries one entry per question with
 * its text, option analyses, key and recorded choice, and countList carries per-group completion
 * and accuracy figures. Both nested beans are plain mutable holders; nothing here computes or
 * validates, so values arrive exactly as set, and a list that was never set stays null. The sample
 * in the field comment shows four question entries and four count entries, but no code ties the
 * two lists' lengths or order together.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * 解析数据的bean
 */

public class HandleExamModel {

    /**
     * falselist : [{"quesNo":1,"twoType":1,"isRight":2,"A":"A解析","B":"B解析","C":"C解析","D":"D解析","oneType":"题目","rightKey":1,"quesaAnalyze":"解析","quesName":"这是一个错题！这是一个错题！","chooseCode":-1},{"quesNo":2,"twoType":2,"isRight":2,"A":"A解析","B":"B解析","C":"C解析","D":"D解析","oneType":"题目","rightKey":4,"quesaAnalyze":"解析","quesName":"这是一个错题！","chooseCode":-1},{"quesNo":3,"twoType":3,"isRight":2,"A":"A解析","B":"B解析","C":"C解析","D":"D解析","oneType":"题目","rightKey":2,"quesaAnalyze":"解析","quesName":"这是一个错题！","chooseCode":-1},{"quesNo":4,"twoType":4,"isRight":2,"A":"A解析","B":"B解析","C":"C解析","D":"D解析","oneType":"题目","rightKey":3,"quesaAnalyze":"解析","quesName":"这是一个错题！","chooseCode":-1}]
     * countList : [{"completeRate":1,"rightCount":1,"rightRate":100,"sumCount":0},{"completeRate":0,"rightCount":0,"rightRate":0,"sumCount":0},{"completeRate":0,"rightCount":0,"rightRate":0,"sumCount":0},{"completeRate":0,"rightCount":0,"rightRate":0,"sumCount":0}]
     */

    private List<FalselistBean> falselist;
    /**
     * Rates are stored as given rather than derived from rightCount and sumCount, so changing a
     * count through a setter does not update any rate.
     */
    private List<CountListBean> countList;

    /**
     * Returns the live list reference, so changes a caller makes to it show through this model.
     */
    public List<FalselistBean> getFalselist() {
        return falselist;
    }

    public void setFalselist(List<FalselistBean> falselist) {
        this.falselist = falselist;
    }

    public List<CountListBean> getCountList() {
        return countList;
    }

    public void setCountList(List<CountListBean> countList) {
        this.countList = countList;
    }

    /**
     * No method here compares rightKey with chooseCode; whether a question was answered correctly
     * is carried separately in isRight.
     */
    public static class FalselistBean {
        /**
         * quesNo : 1
         * twoType : 1
         * isRight : 2
         * A : A解析
         * B : B解析
         * C : C解析
         * D : D解析
         * oneType : 题目
         * rightKey : 1
         * quesaAnalyze : 解析
         * quesName : 这是一个错题！这是一个错题！
         * chooseCode : -1
         */

        private int quesNo;
        private int twoType;
        private int isRight;
        /**
         * Option texts A to D are four separate fields rather than a list, so any code that walks
         * the options has to call each getter by letter.
         */
        private String A;
        private String B;
        private String C;
        private String D;
        private String oneType;
        private int rightKey;
        private String quesaAnalyze;
        private String quesName;
        /**
         * In every sample entry this is -1 while rightKey takes 1 to 4; the field is a plain int
         * with no range check.
         */
        private int chooseCode;
        private int isCollect;  // -- 是否是收藏 1-空 2-收藏

        /**
         * Reads the uuid field declared below; Java allows accessors to precede the declaration,
         * and the value stays null until setUuid runs.
         */
        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        // 收藏题目的uuid
        private String uuid;

        public int getQuesNo() {
            return quesNo;
        }

        public void setQuesNo(int quesNo) {
            this.quesNo = quesNo;
        }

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

        /**
         * The parameter shadows field A, so the explicit this is what makes the assignment reach
         * the field.
         */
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

        public int getChooseCode() {
            return chooseCode;
        }

        public void setChooseCode(int chooseCode) {
            this.chooseCode = chooseCode;
        }

        public int getIsCollect() {
            return isCollect;
        }

        /**
         * Accepts any int; the values listed on the field are not enforced.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }
    }

    /**
     * Per-group totals held as ints, so a rate such as rightRate 100 in the sample is a whole
     * number and any fraction must be dropped before it is stored.
     */
    public static class CountListBean {
        /**
         * completeRate : 1
         * rightCount : 1
         * rightRate : 100
         * sumCount : 0
         */

        private int completeRate;    //完成率
        private int rightCount;      //正确个数
        private int rightRate;       //正确率
        private int sumCount;        //总题个数

        public int getRightRate() {
            return rightRate;
        }

        public void setRightRate(int rightRate) {
            this.rightRate = rightRate;
        }

        public int getRightCount() {
            return rightCount;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }

        public int getSumCount() {
            return sumCount;
        }

        public void setSumCount(int sumCount) {
            this.sumCount = sumCount;
        }

        public int getCompleteRate() {
            return completeRate;
        }

        public void setCompleteRate(int completeRate) {
            this.completeRate = completeRate;
        }
    }
}
