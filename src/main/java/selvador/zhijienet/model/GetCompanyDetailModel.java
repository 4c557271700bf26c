/*
 * Groups one company detail record with a list of evaluation records. The two are set separately,
 * and nothing ties the evaluations to the company's uuid. Both nested types are plain mutable
 * holders with getters and setters and no validation. No class here implements Serializable or
 * overrides toString. Counts, ratings and flags are ints that default to 0, most other values are
 * strings, and appPic and zhScore are Object and double.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * 企业详情
 */
public class GetCompanyDetailModel {

    /**
     * Null until setCpyDetail runs, so every read through getCpyDetail has to allow for null.
     */
    private CpyDetailBean cpyDetail;

    /**
     * Independent of cpyDetail: a null or empty list says nothing about whether cpyDetail has been
     * set.
     */
    private List<EvallistBean> evallist;

    public CpyDetailBean getCpyDetail() {
        return cpyDetail;
    }

    public void setCpyDetail(CpyDetailBean cpyDetail) {
        this.cpyDetail = cpyDetail;
    }

    public List<EvallistBean> getEvallist() {
        return evallist;
    }

    public void setEvallist(List<EvallistBean> evallist) {
        this.evallist = evallist;
    }

    /**
     * devPeriod, size and hostCity are text here, so no numeric comparison or range check happens
     * on them.
     */
    public static class CpyDetailBean {

        private String name;
        private String devPeriod;
        private String size;
        private String cypTrade;
        private String summary;
        /**
         * Reads 0 both when unset and when set to 0.
         */
        private int rate;
        private String address;
        private String uuid;
        /**
         * colCount and sumCount are independent ints; nothing enforces any relation between them.
         */
        private int colCount;
        private int sumCount;
        private String hostCity;
        private String filePath;
        /**
         * An int, not a boolean, so values other than 0 and 1 pass through unchanged.
         */
        private int isCollect;
        private String fileConfig;
        private String natureName;

        public String getNatureName() {
            return natureName;
        }

        public void setNatureName(String natureName) {
            this.natureName = natureName;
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

        public String getDevPeriod() {
            return devPeriod;
        }

        public void setDevPeriod(String devPeriod) {
            this.devPeriod = devPeriod;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getCypTrade() {
            return cypTrade;
        }

        public void setCypTrade(String cypTrade) {
            this.cypTrade = cypTrade;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getColCount() {
            return colCount;
        }

        public void setColCount(int colCount) {
            this.colCount = colCount;
        }

        public int getSumCount() {
            return sumCount;
        }

        public void setSumCount(int sumCount) {
            this.sumCount = sumCount;
        }

        public String getHostCity() {
            return hostCity;
        }

        public void setHostCity(String hostCity) {
            this.hostCity = hostCity;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }
    }

    /**
     * isHelpful is declared below its own getter and setter. Java resolves fields anywhere in the
     * class body, so this placement has no effect.
     */
    public static class EvallistBean {
        /**
         * Typed Object, so it may hold any runtime type or null and needs a check before casting.
         */
        private Object appPic;
        /**
         * The only floating-point score in this record; score1, score2 and score4 are ints.
         */
        private double zhScore;
        private String tag;
        private int isView;
        private String evalType;
        private String evalTime;
        private String userName;
        private String evalContent;
        private String uuid;
        private String evalPersonUUID;
        /**
         * helpful is an int and isHelpful is a String. They are separate fields with separate
         * accessors, and setting one leaves the other unchanged.
         */
        private int helpful;
        /**
         * The numbering skips 3: only code1, code2 and code4 exist, with score1, score2 and score4
         * alongside them.
         */
        private String code1;
        private String code4;

        /**
         * The name getIsHelpful yields the bean property isHelpful, returned as a String rather
         * than a boolean.
         */
        public String getIsHelpful() {
            return isHelpful;
        }

        public void setIsHelpful(String isHelpful) {
            this.isHelpful = isHelpful;
        }

        private int score1;
        private String code2;
        private int score4;
        private int score2;
        private String evalStr;
        private String isHelpful;

        public Object getAppPic() {
            return appPic;
        }

        public void setAppPic(Object appPic) {
            this.appPic = appPic;
        }

        public double getZhScore() {
            return zhScore;
        }

        public void setZhScore(double zhScore) {
            this.zhScore = zhScore;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getIsView() {
            return isView;
        }

        public void setIsView(int isView) {
            this.isView = isView;
        }

        public String getEvalType() {
            return evalType;
        }

        public void setEvalType(String evalType) {
            this.evalType = evalType;
        }

        public String getEvalTime() {
            return evalTime;
        }

        public void setEvalTime(String evalTime) {
            this.evalTime = evalTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getEvalContent() {
            return evalContent;
        }

        public void setEvalContent(String evalContent) {
            this.evalContent = evalContent;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getEvalPersonUUID() {
            return evalPersonUUID;
        }

        public void setEvalPersonUUID(String evalPersonUUID) {
            this.evalPersonUUID = evalPersonUUID;
        }

        public int getHelpful() {
            return helpful;
        }

        public void setHelpful(int helpful) {
            this.helpful = helpful;
        }

        public String getCode1() {
            return code1;
        }

        public void setCode1(String code1) {
            this.code1 = code1;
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

        public String getCode2() {
            return code2;
        }

        public void setCode2(String code2) {
            this.code2 = code2;
        }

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

        public String getEvalStr() {
            return evalStr;
        }

        public void setEvalStr(String evalStr) {
            this.evalStr = evalStr;
        }
    }
}
