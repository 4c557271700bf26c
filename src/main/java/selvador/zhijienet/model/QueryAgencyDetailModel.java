/*
 * Holds one organisation-detail response made of three parts: a single detail record, a list of
 * evaluations and a list of lecturer entries. The outer class only holds and returns these; each
 * nested bean is a set of independent fields with getters and setters and no logic. Several fields
 * use a type that differs from their sample value, such as text scores, double counts and Object
 * pictures, so callers must convert or cast what they read, and every list or nested object is
 * null until set.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * 请求到的机构详情
 */
public class QueryAgencyDetailModel {

    /**
     * cpyDetail : {"name":"二号机构","orgScore":3.3333333333333335,"summary":"机构","orgSumm":"测试","linkTel":"1234567","address":"地址","curCount":2,"province":"省","city":"市","uuid":"22b66ae2-a7a7-4738-a896-7a4daadd1948"}
     * evaluateList : [{"helpful":0,"score1":0,"evalContent":"java课程不错","userName":"二","uuid":"f8979ae8-2f9a-4c5b-930f-b902a631ece5","zhScore":"3.3","evalTime":"2016-03-28 10:47:37","score2":0,"tag":"java课程","isView":2,"evalPersonUUID":"47bcd35c-551e-45a6-8a34-38d3b3244393","evalType":"1","code2":"","appPic":"","score4":0,"code4":"","code1":""}]
     * lecList : [{"lecPic":"","lecUUID":"185fd409-19e0-4bef-83e4-e69a156956d5","lecName":"jjj","curriculaUUID":"c76d4107-ef28-4cfd-b170-823272a4cdf1"}]
     */

    private CpyDetailBean cpyDetail;
    /**
     * Returned as the same list reference, so adding or removing entries through the getter
     * changes this model.
     */
    private List<EvaluateListBean> evaluateList;
    private List<LecListBean> lecList;

    public CpyDetailBean getCpyDetail() {
        return cpyDetail;
    }

    public void setCpyDetail(CpyDetailBean cpyDetail) {
        this.cpyDetail = cpyDetail;
    }

    public List<EvaluateListBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluateListBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public List<LecListBean> getLecList() {
        return lecList;
    }

    public void setLecList(List<LecListBean> lecList) {
        this.lecList = lecList;
    }

    /**
     * Mixes String, double and Object fields, so each getter's return type, not the sample,
     * decides how a value must be handled.
     */
    public static class CpyDetailBean {
        /**
         * name : 二号机构
         * orgScore : 3.3333333333333335
         * summary : 机构
         * orgSumm : 测试
         * linkTel : 1234567
         * address : 地址
         * curCount : 2.0
         * province : 省
         * city : 市
         * uuid : 22b66ae2-a7a7-4738-a896-7a4daadd1948
         */

        private String name;
        /**
         * Kept as a String although the sample gives a long fraction, so any display rounding,
         * such as to one decimal place, must parse it first.
         */
        private String orgScore;
        private String summary;
        private String orgSumm;
        private String linkTel;
        private String address;
        /**
         * A double, so the sample's count of 2 reads back as 2.0; cast or format it before showing
         * it as a whole number.
         */
        private double curCount;
        private String province;
        private String city;
        private String uuid;
        /**
         * Typed as Object, so its content is not constrained here; a caller must check the runtime
         * type before casting it.
         */
        private Object orgPic;
        /**
         * Absent from the sample and without a field comment; it stays null unless set.
         */
        private String district;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgScore() {
            return orgScore;
        }

        public void setOrgScore(String orgScore) {
            this.orgScore = orgScore;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getOrgSumm() {
            return orgSumm;
        }

        public void setOrgSumm(String orgSumm) {
            this.orgSumm = orgSumm;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public void setLinkTel(String linkTel) {
            this.linkTel = linkTel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getCurCount() {
            return curCount;
        }

        public void setCurCount(double curCount) {
            this.curCount = curCount;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public Object getOrgPic() {
            return orgPic;
        }

        public void setOrgPic(Object orgPic) {
            this.orgPic = orgPic;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * Several integer scores, matching code strings and text fields sit side by side; nothing here
     * combines score1, score2 and score4 into zhScore, which is stored as given.
     */
    public static class EvaluateListBean {
        /**
         * helpful : 0
         * score1 : 0
         * evalContent : java课程不错
         * userName : 二
         * uuid : f8979ae8-2f9a-4c5b-930f-b902a631ece5
         * zhScore : 3.3
         * evalTime : 2016-03-28 10:47:37
         * score2 : 0
         * tag : java课程
         * isView : 2
         * evalPersonUUID : 47bcd35c-551e-45a6-8a34-38d3b3244393
         * evalType : 1
         * code2 :
         * appPic :
         * score4 : 0
         * code4 :
         * code1 :
         */

        private int helpful;
        private int score1;
        private String evalContent;
        private String userName;
        private String uuid;
        /**
         * A double, while the sample shows it quoted as text, so whatever fills this bean has to
         * convert that string to a number.
         */
        private double zhScore;
        /**
         * Kept as formatted text with no parsing, so sorting by time compares strings unless the
         * caller parses them.
         */
        private String evalTime;
        private int score2;
        private String tag;
        private int isView;
        private String evalPersonUUID;
        /**
         * evalType is text while isView is an int, so comparisons need matching types: a string
         * compare for evalType and an int compare for isView.
         */
        private String evalType;
        private String code2;
        /**
         * Typed as Object though the sample shows an empty string, so a caller must check the
         * runtime type before treating it as text.
         */
        private Object appPic;
        private int score4;
        private String code4;
        private String code1;

        /**
         * isHelpful is a String beside the int helpful field; the two are separate, and setting
         * one leaves the other unchanged.
         */
        public String getIsHelpful() {
            return isHelpful;
        }

        public void setIsHelpful(String isHelpful) {
            this.isHelpful = isHelpful;
        }

        /**
         * Declared after its accessors, which Java allows; absent from the sample, so it stays
         * null unless set.
         */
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
    }

    /**
     * Links a lecturer identifier to a course identifier; lecIntroduce is declared above the
     * sample comment, is not in the sample, and stays null unless set.
     */
    public static class LecListBean {
        private String lecIntroduce;
        /**
         * lecPic :
         * lecUUID : 185fd409-19e0-4bef-83e4-e69a156956d5
         * lecName : jjj
         * curriculaUUID : c76d4107-ef28-4cfd-b170-823272a4cdf1
         */

        private String lecPic;
        private String lecUUID;
        private String lecName;
        private String curriculaUUID;

        public String getLecIntroduce() {
            return lecIntroduce;
        }

        public void setLecIntroduce(String lecIntroduce) {
            this.lecIntroduce = lecIntroduce;
        }

        /**
         * Ties the entry to a course rather than to the organisation; nothing here checks it
         * against any other record.
         */
        public String getCurriculaUUID() {
            return curriculaUUID;
        }

        public void setCurriculaUUID(String curriculaUUID) {
            this.curriculaUUID = curriculaUUID;
        }

        /**
         * May be empty, as in the sample, or null when unset; both reach the caller unchanged.
         */
        public String getLecPic() {
            return lecPic;
        }

        public void setLecPic(String lecPic) {
            this.lecPic = lecPic;
        }

        public String getLecUUID() {
            return lecUUID;
        }

        public void setLecUUID(String lecUUID) {
            this.lecUUID = lecUUID;
        }

        public String getLecName() {
            return lecName;
        }

        public void setLecName(String lecName) {
            this.lecName = lecName;
        }
    }
}
