/*
 * Wraps a single event-detail record in an outer holder. Only the inner MatchInfoBean implements
 * Serializable, so the detail record can be serialized and handed around on its own while the
 * wrapper cannot. The inner bean is a flat set of text, integer and coordinate fields with plain
 * getters and setters; none of them validate or derive anything, so status codes, counts and
 * coordinates hold whatever was last set.
 */
package selvador.zhijienet.model;

import java.io.Serializable;

public class MatchInfo {

    /**
     * Null until setMatchInfo is called; getMatchInfo hands back this same object, so edits made
     * through it change the wrapped record.
     */
    private MatchInfoBean matchInfo;

    public MatchInfoBean getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfoBean matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * Status, limit and count fields are independent ints: nothing here compares personNum with
     * limitPersonNum or moves matchStatus between the states listed on it, so a caller changing
     * one must keep the others consistent.
     */
    public static class MatchInfoBean implements Serializable {


        private String matchTitle;
        private String matchDesc;
        private String matchAddress;
        private String endTime;
        private int matchStatus; //赛事状态：1-未开始；2-报名中；3-已满员；4-已经结束；5-审核中；6-审核不通过；7-删除；8-草稿
        private String matchPoster; //赛事海报
        private String userName; //主办方名称
        private String orgByName; //单位主办方名称
        private String linkPhone;
        /**
         * A plain int limit; nothing here rejects zero or negative values.
         */
        private int limitPersonNum;
        private String appHead;
        private int personNum;
        private String creator;//主办方的uuid
        private int initiatorType;//赛事主办方类型 1 个人赛事 2 机构赛事
        /**
         * Longitude and latitude are separate doubles with no range check, and an unset record
         * reads 0.0 for both, which is a real coordinate, so callers cannot tell missing from zero
         * by value alone.
         */
        private double longitude;//经度
        private double latitude;//纬度
        private String attachUUID;//赛事海报文件上传的附件表uuid
        private String uuid; //赛事的uuid
        private int offline;
        /**
         * filePath sits beside matchPoster and attachUUID as a separate string; setting one does
         * not update the others.
         */
        private String filePath;
        private int posterResoure;

        public int getOffline() {
            return offline;
        }

        public void setOffline(int offline) {
            this.offline = offline;
        }

        /**
         * The record's own identifier, separate from creator, which per its field comment
         * identifies the organiser; the two are set independently.
         */
        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public String getMatchDesc() {
            return matchDesc;
        }

        public void setMatchDesc(String matchDesc) {
            this.matchDesc = matchDesc;
        }

        public String getMatchAddress() {
            return matchAddress;
        }

        public void setMatchAddress(String matchAddress) {
            this.matchAddress = matchAddress;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        public String getMatchPoster() {
            return matchPoster;
        }

        public void setMatchPoster(String matchPoster) {
            this.matchPoster = matchPoster;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getOrgByName() {
            return orgByName;
        }

        public void setOrgByName(String orgByName) {
            this.orgByName = orgByName;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public int getLimitPersonNum() {
            return limitPersonNum;
        }

        public void setLimitPersonNum(int limitPersonNum) {
            this.limitPersonNum = limitPersonNum;
        }

        public String getAppHead() {
            return appHead;
        }

        public void setAppHead(String appHead) {
            this.appHead = appHead;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public int getInitiatorType() {
            return initiatorType;
        }

        public void setInitiatorType(int initiatorType) {
            this.initiatorType = initiatorType;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getAttachUUID() {
            return attachUUID;
        }

        public void setAttachUUID(String attachUUID) {
            this.attachUUID = attachUUID;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getPosterResoure() {
            return posterResoure;
        }

        public void setPosterResoure(int posterResoure) {
            this.posterResoure = posterResoure;
        }
    }
}
