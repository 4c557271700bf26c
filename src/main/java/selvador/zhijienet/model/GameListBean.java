/*
 * Holds a list of match records and prints the whole tree as text through nested toString calls.
 * Each record is a mutable holder of strings, ints and doubles with plain getters and setters.
 * Nothing checks, converts or fills in values, so every unset field keeps Java's default: null for
 * strings, 0 for ints and 0.0 for doubles. Only the nested record type implements Serializable.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper does not implement Serializable, so ObjectOutputStream rejects it with
 * NotSerializableException. Its MatchsBean elements can still be written one by one.
 */
public class GameListBean {

    /**
     * Null until setMatchs runs. Null and an empty list stay distinct: toString prints
     * "matchs=null" for one and "matchs=[]" for the other.
     */
    private List<MatchsBean> matchs;

    /**
     * Delegates to the list's own toString, which brackets the elements and calls
     * MatchsBean.toString on each. One match therefore prints as
     * GameListBean{matchs=[MatchsBean{matchTitle='...', ...}]}.
     */
    @Override
    public String toString() {
        return "GameListBean{" +
                "matchs=" + matchs +
                '}';
    }

    /**
     * Returns the stored reference itself, so changes made through the returned list alter this
     * bean's contents.
     */
    public List<MatchsBean> getMatchs() {
        return matchs;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setMatchs(List<MatchsBean> matchs) {
        this.matchs = matchs;
    }

    /**
     * One match record. No setter checks its argument or relates it to another field, so negative
     * counts or any coordinate pair are stored exactly as given. No serialVersionUID is declared,
     * so the JVM derives one from the class shape. Adding, removing or retyping a field therefore
     * makes copies serialized earlier unreadable.
     */
    public static class MatchsBean implements Serializable {
        private String matchTitle;
        /**
         * A raw int code with no mapping in this class. As with every int field here, 0 is both
         * the unset default and a value a caller can store, so the two cannot be told apart.
         */
        private int matchStatus;
        private int distance;
        private String appHead;
        private int personNum;
        private String matchAddress;
        private String userName;
        private String matchPoster;
        private String uuid;
        private String endTime;
        private String matchDesc;
        private String creator;
        private int initiatorType;
        private String orgByName;
        private String linkPhone;
        private int limitPersonNum;
        /**
         * Longitude and latitude both read 0.0 when never set, which cannot be told apart from an
         * explicit 0.0.
         */
        private double longitude;
        private double latitude;
        private String attachUUID;
        private String filePath;
        /**
         * The accessor pair getPosterResoure/setPosterResoure defines the bean property name.
         * Renaming either side breaks callers that use that exact name.
         */
        private int posterResoure;
        private int offline;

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
                    ", offline=" + offline +
                    '}';
        }

        /**
         * Offline is an int rather than a boolean, so values other than 0 and 1 are stored and
         * returned unchanged.
         */
        public int getOffline() {
            return offline;
        }

        public void setOffline(int offline) {
            this.offline = offline;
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

        /**
         * Kept as text and never parsed here, so equals or compareTo on two end times compare
         * characters, not moments in time.
         */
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
