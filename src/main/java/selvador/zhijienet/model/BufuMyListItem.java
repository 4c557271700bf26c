/*
 * Wraps a list of match entries, each a flat record of match details such as title, status,
 * distance, participant counts, poster paths, organizer contacts and coordinates. The outer class
 * only holds and returns the list, while the nested MatchsBean carries every field through
 * matching getters and setters. Only the nested class implements Serializable, so a single entry
 * can be serialized on its own while the outer wrapper cannot.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

public class BufuMyListItem {



    /**
     * Null until setMyMatchs is called, and toString then prints myMatchs=null; with a list set,
     * it prints each entry through MatchsBean.toString.
     */
    private List<MatchsBean> myMatchs;

    @Override
    public String toString() {
        return "BufuMyListItem{" +
                "myMatchs=" + myMatchs +
                '}';
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<MatchsBean> getMyMatchs() {
        return myMatchs;
    }

    /**
     * Stores the given reference as is; passing null clears the list.
     */
    public void setMyMatchs(List<MatchsBean> myMatchs) {
        this.myMatchs = myMatchs;
    }

    /**
     * Every field is an int, double or String, so Java serialization of an entry needs no further
     * Serializable types.
     */
    public static class MatchsBean implements Serializable {


        /**
         * posterResoure : 0
         * matchStatus : 1
         * distance : -1
         * personNum : 1
         * matchPoster : 1/3001/E29CF811E5EFFB21CC0092868CD828C4-400X300.PNG
         * uuid : f8b07066de7744c5b9f235a21da07f79
         * endTime : 2017-10-11
         * initiatorType : 3
         * limitPersonNum : 4
         * longitude : 150.1
         * latitude : 150.1
         * attachUUID : 60010e143bd249c09b0c244245d2120f
         * filePath : 1/3001/E29CF811E5EFFB21CC0092868CD828C4-400X300.PNG
         */

        private int offline;

        /**
         * Lists twenty-one fields; offline is the one field it leaves out, so two entries
         * differing only in offline print alike.
         */
        @Override
        public String toString() {
            return "MatchsBean{" +
                    "matchTitle='" + matchTitle + '\'' +
                    ", matchStatus=" + matchStatus +
                    ", distance=" + distance +
                    ", appHead='" + appHead + '\'' +
                    ", personNum=" + personNum +
                    ", matchAddress='" + matchAddress + '\'' +
                    ", userName='" + userName + '\'' +
                    ", matchPoster='" + matchPoster + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", matchDesc='" + matchDesc + '\'' +
                    ", creator='" + creator + '\'' +
                    ", initiatorType=" + initiatorType +
                    ", orgByName='" + orgByName + '\'' +
                    ", linkPhone='" + linkPhone + '\'' +
                    ", limitPersonNum=" + limitPersonNum +
                    ", longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", attachUUID='" + attachUUID + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", posterResoure=" + posterResoure +
                    '}';
        }

        public int getOffline() {
            return offline;
        }

        public void setOffline(int offline) {
            this.offline = offline;
        }

        /**
         * In the sample, filePath and matchPoster carry the same poster path string, while
         * attachUUID names the attachment separately.
         */
        private String filePath;
        /**
         * Sample value is 0; stored as an int code with no meaning defined in this class.
         */
        private int posterResoure;
        private String matchTitle;
        /**
         * Match status as a raw int code, sample value 1; no values are enumerated or checked
         * here.
         */
        private int matchStatus;
        /**
         * An int whose sample value is -1, so negative values reach this field and are stored
         * unchanged.
         */
        private int distance;
        private String appHead;
        /**
         * Held beside limitPersonNum; the sample shows 1 against a limit of 4, and nothing here
         * checks that personNum stays within the limit.
         */
        private int personNum;
        private String matchAddress;
        private String userName;
        private String matchPoster;
        private String uuid;
        /**
         * A date kept as plain text in year-month-day form per the sample; no parsing or
         * validation happens in this class.
         */
        private String endTime;
        private String matchDesc;
        private String creator;
        /**
         * An int code, sample value 3, stored as given with no range check.
         */
        private int initiatorType;
        private String orgByName;
        private String linkPhone;
        private int limitPersonNum;
        /**
         * Longitude and latitude are doubles; the sample gives both as 150.1, and no range check
         * is applied to either.
         */
        private double longitude;
        private double latitude;
        private String attachUUID;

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

        public String getMatchTitle() {
            return matchTitle;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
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

        public String getMatchAddress() {
            return matchAddress;
        }

        public void setMatchAddress(String matchAddress) {
            this.matchAddress = matchAddress;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMatchPoster() {
            return matchPoster;
        }

        public void setMatchPoster(String matchPoster) {
            this.matchPoster = matchPoster;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getMatchDesc() {
            return matchDesc;
        }

        public void setMatchDesc(String matchDesc) {
            this.matchDesc = matchDesc;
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
    }
}
