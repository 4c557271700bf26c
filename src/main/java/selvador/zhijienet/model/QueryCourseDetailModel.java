/*
 * Holds a course detail result: one CurDetailBean with the course's own values and a list of
 * LecListBean entries, all set and read through plain accessors with no logic between them. Data
 * enters only through setters and leaves unchanged through getters, and nothing validates, copies
 * or converts it. Reference fields read as null and numeric ones as 0 or 0.0 until set, and no
 * order of calls is needed.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * 描述：课程详情
 */

public class QueryCourseDetailModel {

    /**
     * This is the single detail object. It stays null until setCurDetail is called, so callers
     * reading nested values must check it first.
     */
    private CurDetailBean curDetail;
    /**
     * getLecList returns the stored list itself, so edits made through it change this model. A
     * null list and an empty list are kept distinct, and a caller iterating without a check fails
     * on null.
     */
    private List<LecListBean> lecList;

    public CurDetailBean getCurDetail() {
        return curDetail;
    }

    public void setCurDetail(CurDetailBean curDetail) {
        this.curDetail = curDetail;
    }

    public List<LecListBean> getLecList() {
        return lecList;
    }

    public void setLecList(List<LecListBean> lecList) {
        this.lecList = lecList;
    }

    /**
     * Each field is a String, int or double. The String fields keep whatever text is set,
     * including null, and the primitives default to 0 or 0.0, so a course whose curPrice was never
     * set reads 0.0, the same as one set to 0.0.
     */
    public static class CurDetailBean {

        private String summary;
        private String curConfig;
        /**
         * cpyUUID and uuid are separate fields with separate accessors, so setting one leaves the
         * other unchanged. Nothing here checks that they differ.
         */
        private String cpyUUID;
        private String curSumm;
        private String introduce;
        /**
         * isCollect and isBuy are held as Strings rather than booleans, so callers test them by
         * string comparison. Null is also possible alongside whatever texts the data carries.
         */
        private String isCollect;
        private int buyCount;
        private String isBuy;
        private String cpyConfig;
        private String city;
        private String curName;
        /**
         * curScore and curStar are independent doubles. Nothing here derives one from the other or
         * bounds their range, so any double, including a negative value or NaN, is stored as
         * given.
         */
        private double curScore;
        private String name;
        private double curStar;
        private String curPic;
        private String uuid;
        private int classesNum;
        /**
         * modality is an int here but a String in CurListBean of
         * QueryAgencyPublishCourseListModel. Moving a value from there to here needs a call such
         * as Integer.parseInt, which throws NumberFormatException on text that is not a number,
         * for example "" or "online".
         */
        private int modality;
        private String district;
        private String cpyPic;
        private double curPrice;
        /**
         * videoUrl is stored as plain text, and nothing here checks its form before it is
         * returned.
         */
        private String videoUrl;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCurConfig() {
            return curConfig;
        }

        public void setCurConfig(String curConfig) {
            this.curConfig = curConfig;
        }

        public String getCpyUUID() {
            return cpyUUID;
        }

        public void setCpyUUID(String cpyUUID) {
            this.cpyUUID = cpyUUID;
        }

        public String getCurSumm() {
            return curSumm;
        }

        public void setCurSumm(String curSumm) {
            this.curSumm = curSumm;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public String getCpyConfig() {
            return cpyConfig;
        }

        public void setCpyConfig(String cpyConfig) {
            this.cpyConfig = cpyConfig;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCurName() {
            return curName;
        }

        public void setCurName(String curName) {
            this.curName = curName;
        }

        public double getCurScore() {
            return curScore;
        }

        public void setCurScore(double curScore) {
            this.curScore = curScore;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getCurStar() {
            return curStar;
        }

        public void setCurStar(double curStar) {
            this.curStar = curStar;
        }

        public String getCurPic() {
            return curPic;
        }

        public void setCurPic(String curPic) {
            this.curPic = curPic;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getClassesNum() {
            return classesNum;
        }

        public void setClassesNum(int classesNum) {
            this.classesNum = classesNum;
        }

        public int getModality() {
            return modality;
        }

        public void setModality(int modality) {
            this.modality = modality;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCpyPic() {
            return cpyPic;
        }

        public void setCpyPic(String cpyPic) {
            this.cpyPic = cpyPic;
        }

        public double getCurPrice() {
            return curPrice;
        }

        public void setCurPrice(double curPrice) {
            this.curPrice = curPrice;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }

    /**
     * Every field of this bean is a String, so nothing is parsed or checked on the way in or out.
     * lecUUID is held on its own and is not tied to any field of CurDetailBean by this code.
     */
    public static class LecListBean {

        private String lecIntroduce;
        private String speciality;
        private String fileConfig;
        private String takeOffice;
        private String aptitude;
        private String lecPic;
        private String lecUUID;
        private String seniority;
        private String lecName;

        public String getLecIntroduce() {
            return lecIntroduce;
        }

        public void setLecIntroduce(String lecIntroduce) {
            this.lecIntroduce = lecIntroduce;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(String fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getTakeOffice() {
            return takeOffice;
        }

        public void setTakeOffice(String takeOffice) {
            this.takeOffice = takeOffice;
        }

        public String getAptitude() {
            return aptitude;
        }

        public void setAptitude(String aptitude) {
            this.aptitude = aptitude;
        }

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

        public String getSeniority() {
            return seniority;
        }

        public void setSeniority(String seniority) {
            this.seniority = seniority;
        }

        public String getLecName() {
            return lecName;
        }

        public void setLecName(String lecName) {
            this.lecName = lecName;
        }
    }
}
