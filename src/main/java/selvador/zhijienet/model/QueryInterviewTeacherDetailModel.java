/*
 * Holds one detail result made of a LectorBean, a list of tag strings and a list of EvallistBean
 * entries, each reached through plain getters and setters. Values pass through unchanged: nothing
 * is computed, validated or copied. The three top-level fields are independent, so setting one
 * leaves the others as they were. Reference fields are null and numeric fields 0 or 0.0 until set,
 * and no call order is needed.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * 描述：面试老师详情
 */

public class QueryInterviewTeacherDetailModel {

    /**
     * Stays null until setLector runs, so readers of its nested fields must check it first.
     */
    private LectorBean lector;
    /**
     * getTags returns this same list of strings, so a caller adding a tag through the returned
     * list changes this model. Duplicates and null elements are kept as given.
     */
    private List<String> tags;
    /**
     * Each entry is an EvallistBean. getEvallist returns the stored reference, which is null until
     * set.
     */
    private List<EvallistBean> evallist;

    public LectorBean getLector() {
        return lector;
    }

    public void setLector(LectorBean lector) {
        this.lector = lector;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<EvallistBean> getEvallist() {
        return evallist;
    }

    public void setEvallist(List<EvallistBean> evallist) {
        this.evallist = evallist;
    }

    /**
     * clientID, imName and uuid are separate String fields, and nothing here links them, so
     * updating one leaves the others unchanged.
     */
    public static class LectorBean {

        private String clientID;
        /**
         * onLine is a String, not a boolean, so its state is tested by comparing text, and null is
         * possible.
         */
        private String onLine;
        private String selfEvalua;
        /**
         * zhScore is a double with no range check. LectorBean and EvallistBean each hold their own
         * zhScore, and nothing here derives one from the other.
         */
        private double zhScore;
        private String filePath;
        private String fileConfig;
        private String name;
        private String uuid;
        private String imName;
        private String fieldName;
        /**
         * guideCount is an int that reads 0 until set, the same as a real count of zero.
         */
        private int guideCount;

        public String getClientID() {
            return clientID;
        }

        public void setClientID(String clientID) {
            this.clientID = clientID;
        }

        public String getOnLine() {
            return onLine;
        }

        public void setOnLine(String onLine) {
            this.onLine = onLine;
        }

        public String getSelfEvalua() {
            return selfEvalua;
        }

        public void setSelfEvalua(String selfEvalua) {
            this.selfEvalua = selfEvalua;
        }

        public double getZhScore() {
            return zhScore;
        }

        public void setZhScore(double zhScore) {
            this.zhScore = zhScore;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(String fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getImName() {
            return imName;
        }

        public void setImName(String imName) {
            this.imName = imName;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public int getGuideCount() {
            return guideCount;
        }

        public void setGuideCount(int guideCount) {
            this.guideCount = guideCount;
        }
    }

    /**
     * code1 and score1, code2 and score2, and code4 and score4 share suffixes, each code being a
     * String and each score an int. Every field is set on its own, so nothing keeps a code and its
     * score in step or checks a score's range.
     */
    public static class EvallistBean {

        private String evalPersonUUID;
        private String code1;
        private String code2;
        private String code4;
        private int score1;
        private String uuid;
        /**
         * evalTime is stored as raw text. Nothing parses it, so ordering entries by it compares
         * strings, not moments.
         */
        private String evalTime;
        private String evalContent;
        /**
         * helpful and isView are ints that read 0 until set. isView is a number here, not a flag
         * string, so callers compare it numerically.
         */
        private int helpful;
        /**
         * This zhScore is a double stored exactly as given. Nothing here averages score1, score2
         * and score4 into it.
         */
        private double zhScore;
        private String appPic;
        private String evalType;
        private String userName;
        private int score2;
        private String tag;
        private int isView;
        private int score4;

        public int getScore4() {
            return score4;
        }

        public void setScore4(int score4) {
            this.score4 = score4;
        }

        public int getScore2() {
            return score2;
        }

        public void setScore2(int score2) {
            this.score2 = score2;
        }

        public int getIsView() {
            return isView;
        }

        public void setIsView(int isView) {
            this.isView = isView;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getEvalPersonUUID() {
            return evalPersonUUID;
        }

        public void setEvalPersonUUID(String evalPersonUUID) {
            this.evalPersonUUID = evalPersonUUID;
        }

        public String getCode1() {
            return code1;
        }

        public void setCode1(String code1) {
            this.code1 = code1;
        }

        public String getCode2() {
            return code2;
        }

        public void setCode2(String code2) {
            this.code2 = code2;
        }

        public String getCode4() {
            return code4;
        }

        public void setCode4(String code4) {
            this.code4 = code4;
        }

        public int getScore1() {
            return score1;
        }

        public void setScore1(int score1) {
            this.score1 = score1;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getEvalTime() {
            return evalTime;
        }

        public void setEvalTime(String evalTime) {
            this.evalTime = evalTime;
        }

        public String getEvalContent() {
            return evalContent;
        }

        public void setEvalContent(String evalContent) {
            this.evalContent = evalContent;
        }

        public int getHelpful() {
            return helpful;
        }

        public void setHelpful(int helpful) {
            this.helpful = helpful;
        }

        public double getZhScore() {
            return zhScore;
        }

        public void setZhScore(double zhScore) {
            this.zhScore = zhScore;
        }

        public String getAppPic() {
            return appPic;
        }

        public void setAppPic(String appPic) {
            this.appPic = appPic;
        }

        public String getEvalType() {
            return evalType;
        }

        public void setEvalType(String evalType) {
            this.evalType = evalType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }
}
