/*
 * A mutable data holder that pairs one CorpsInfoBean with a list of CorpsMembersBean, both flat
 * records of private fields reached through paired getters and setters. Nothing is computed or
 * validated; setters store references and getters return them, so the member list is shared with
 * whoever set it. toString prints the info bean and the list, and the list prints each element
 * through CorpsMembersBean.toString. Only CorpsInfoBean implements Serializable; the outer class
 * and CorpsMembersBean do not, so neither the whole holder nor a list element can go through Java
 * serialization.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

/**
 * Several fields here carry the same names as fields of ZhanduiCardBean.CorpsBean, but the classes
 * are separate types, so values have to be copied field by field to move between them.
 */
public class ZhanduiMemberItem {
    private CorpsInfoBean corpsInfo;
    /**
     * Null until setCorpsMembers runs; toString then prints corpsMembers=null.
     */
    private List<CorpsMembersBean> corpsMembers;

    public CorpsInfoBean getCorpsInfo() {
        return corpsInfo;
    }

    public void setCorpsInfo(CorpsInfoBean corpsInfo) {
        this.corpsInfo = corpsInfo;
    }

    /**
     * Returns the stored list itself; a caller adding or removing elements through it changes this
     * object.
     */
    public List<CorpsMembersBean> getCorpsMembers() {
        return corpsMembers;
    }

    public void setCorpsMembers(List<CorpsMembersBean> corpsMembers) {
        this.corpsMembers = corpsMembers;
    }

    @Override
    public String toString() {
        return "ZhanduiMemberItem{" +
                "corpsInfo=" + corpsInfo +
                ", corpsMembers=" + corpsMembers +
                '}';
    }

    /**
     * Serializable without a serialVersionUID, so Java derives one from the fields; adding or
     * renaming a field breaks reading older serialized copies.
     */
    public static class CorpsInfoBean implements Serializable {
        private String uploadUser;
        /**
         * warFlagResource, personNum and corpsStatus are ints: unset they read 0, which toString
         * prints the same as a real 0.
         */
        private int warFlagResource;
        private String universityName;
        private String uuid;
        /**
         * matchUUID, createTime and filePath have no field of the same name in
         * ZhanduiCardBean.CorpsBean, which has time and address instead.
         */
        private String matchUUID;
        private String corpsCreator;
        private String corpsName;
        private String schoolUUID;
        private String corpsSlogan;
        private int personNum;
        private String attachUUID;
        private int corpsStatus;
        private String createTime;
        private String filePath;

        public String getUniversityName() {
            return universityName;
        }

        public void setUniversityName(String universityName) {
            this.universityName = universityName;
        }

        public int getWarFlagResource() {
            return warFlagResource;
        }

        public void setWarFlagResource(int warFlagResource) {
            this.warFlagResource = warFlagResource;
        }

        public String getUploadUser() {
            return uploadUser;
        }

        public void setUploadUser(String uploadUser) {
            this.uploadUser = uploadUser;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getMatchUUID() {
            return matchUUID;
        }

        public void setMatchUUID(String matchUUID) {
            this.matchUUID = matchUUID;
        }

        public String getCorpsCreator() {
            return corpsCreator;
        }

        public void setCorpsCreator(String corpsCreator) {
            this.corpsCreator = corpsCreator;
        }

        public String getCorpsName() {
            return corpsName;
        }

        public void setCorpsName(String corpsName) {
            this.corpsName = corpsName;
        }

        public String getSchoolUUID() {
            return schoolUUID;
        }

        public void setSchoolUUID(String schoolUUID) {
            this.schoolUUID = schoolUUID;
        }

        public String getCorpsSlogan() {
            return corpsSlogan;
        }

        public void setCorpsSlogan(String corpsSlogan) {
            this.corpsSlogan = corpsSlogan;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public String getAttachUUID() {
            return attachUUID;
        }

        public void setAttachUUID(String attachUUID) {
            this.attachUUID = attachUUID;
        }

        public int getCorpsStatus() {
            return corpsStatus;
        }

        public void setCorpsStatus(int corpsStatus) {
            this.corpsStatus = corpsStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public String toString() {
            return "CorpsInfoBean{" +
                    "uuid='" + uuid + '\'' +
                    ", matchUUID='" + matchUUID + '\'' +
                    ", corpsCreator='" + corpsCreator + '\'' +
                    ", corpsName='" + corpsName + '\'' +
                    ", schoolUUID='" + schoolUUID + '\'' +
                    ", corpsSlogan='" + corpsSlogan + '\'' +
                    ", personNum=" + personNum +
                    ", attachUUID='" + attachUUID + '\'' +
                    ", corpsStatus=" + corpsStatus +
                    ", createTime='" + createTime + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", uploadUser='" + uploadUser + '\'' +
                    ", warFlagResource=" + warFlagResource +
                    ", universityName='" + universityName + '\'' +
                    '}';
        }
    }

    /**
     * Has no Serializable marker, so placing it in an object graph that is written with Java
     * serialization throws NotSerializableException.
     */
    public static class CorpsMembersBean {
        private String memUUID;
        private String linkPhone;
        private String appHead;
        private String corpsUUID;
        private String userName;
        private String memDesc;
        /**
         * memStatus and captain are plain ints with no range check; an unset one reads 0.
         */
        private int memStatus;
        private int captain;
        /**
         * uuid is separate from memUUID and corpsUUID; the class stores all three as given,
         * without checking any against the others.
         */
        private String uuid;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getMemUUID() {
            return memUUID;
        }

        public void setMemUUID(String memUUID) {
            this.memUUID = memUUID;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public String getAppHead() {
            return appHead;
        }

        public void setAppHead(String appHead) {
            this.appHead = appHead;
        }

        public String getCorpsUUID() {
            return corpsUUID;
        }

        public void setCorpsUUID(String corpsUUID) {
            this.corpsUUID = corpsUUID;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMemDesc() {
            return memDesc;
        }

        public void setMemDesc(String memDesc) {
            this.memDesc = memDesc;
        }

        public int getMemStatus() {
            return memStatus;
        }

        public void setMemStatus(int memStatus) {
            this.memStatus = memStatus;
        }

        public int getCaptain() {
            return captain;
        }

        public void setCaptain(int captain) {
            this.captain = captain;
        }

        @Override
        public String toString() {
            return "CorpsMembersBean{" +
                    "memUUID='" + memUUID + '\'' +
                    ", linkPhone='" + linkPhone + '\'' +
                    ", appHead='" + appHead + '\'' +
                    ", corpsUUID='" + corpsUUID + '\'' +
                    ", userName='" + userName + '\'' +
                    ", memDesc='" + memDesc + '\'' +
                    ", memStatus=" + memStatus +
                    ", captain=" + captain +
                    ", uuid='" + uuid + '\'' +
                    '}';
        }
    }
}
