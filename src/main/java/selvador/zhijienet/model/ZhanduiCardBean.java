/*
 * A mutable data holder for one list of CorpsBean items, each a flat record of seventeen private
 * fields with paired getters and setters, including a nested list of HeadsBean items that wrap a
 * single String. Setters store references and getters return them, so the lists are shared with
 * the code that supplied them. toString renders the outer list, which prints each CorpsBean and,
 * through it, each HeadsBean. CorpsBean and HeadsBean implement Serializable but the outer class
 * does not, so Java serialization can write a single CorpsBean but not the outer holder.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no Serializable, unlike its nested classes; the nested ones declare no serialVersionUID
 * either, so Java derives one from their fields and any field change alters it.
 */
public class ZhanduiCardBean {
    private List<CorpsBean> corps;

    @Override
    public String toString() {
        return "ZhanduiCardBean{" +
                "corps=" + corps +
                '}';
    }

    public List<CorpsBean> getCorps() {
        return corps;
    }

    public void setCorps(List<CorpsBean> corps) {
        this.corps = corps;
    }

    public static class CorpsBean implements Serializable {
        @Override
        public String toString() {
            return "CorpsBean{" +
                    "corpsSlogan='" + corpsSlogan + '\'' +
                    ", personNum=" + personNum +
                    ", corpsStatus=" + corpsStatus +
                    ", warFlag='" + warFlag + '\'' +
                    ", corpsName='" + corpsName + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", corpsCreator='" + corpsCreator + '\'' +
                    ", memStatus=" + memStatus +
                    ", myCorpsStatus=" + myCorpsStatus +
                    ", uploadUser='" + uploadUser + '\'' +
                    ", attachUUID='" + attachUUID + '\'' +
                    ", warFlagResource=" + warFlagResource +
                    ", schoolUUID='" + schoolUUID + '\'' +
                    ", universityName='" + universityName + '\'' +
                    ", heads=" + heads +
                    '}';
        }

        private String address;
        private String corpsSlogan;
        private int personNum;
        private int corpsStatus;
        /**
         * warFlag is a String and warFlagResource a separate int; the class keeps them
         * independent, with nothing tying one to the other.
         */
        private String warFlag;
        private String corpsName;
        private String uuid;
        private String corpsCreator;
        /**
         * memStatus and myCorpsStatus are separate ints with no range check; an unset one reads 0.
         */
        private int memStatus;
        private int myCorpsStatus;
        private String uploadUser;
        private String attachUUID;
        private int warFlagResource;
        private String schoolUUID;
        private String universityName;
        private String time;
        /**
         * Serializing a CorpsBean also writes this list, which works because HeadsBean is
         * Serializable, provided the list object itself is serializable too.
         */
        private List<HeadsBean> heads;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public int getCorpsStatus() {
            return corpsStatus;
        }

        public void setCorpsStatus(int corpsStatus) {
            this.corpsStatus = corpsStatus;
        }

        public String getWarFlag() {
            return warFlag;
        }

        public void setWarFlag(String warFlag) {
            this.warFlag = warFlag;
        }

        public String getCorpsName() {
            return corpsName;
        }

        public void setCorpsName(String corpsName) {
            this.corpsName = corpsName;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getCorpsCreator() {
            return corpsCreator;
        }

        public void setCorpsCreator(String corpsCreator) {
            this.corpsCreator = corpsCreator;
        }

        public int getMemStatus() {
            return memStatus;
        }

        public void setMemStatus(int memStatus) {
            this.memStatus = memStatus;
        }

        public int getMyCorpsStatus() {
            return myCorpsStatus;
        }

        public void setMyCorpsStatus(int myCorpsStatus) {
            this.myCorpsStatus = myCorpsStatus;
        }

        public String getUploadUser() {
            return uploadUser;
        }

        public void setUploadUser(String uploadUser) {
            this.uploadUser = uploadUser;
        }

        public String getAttachUUID() {
            return attachUUID;
        }

        public void setAttachUUID(String attachUUID) {
            this.attachUUID = attachUUID;
        }

        public int getWarFlagResource() {
            return warFlagResource;
        }

        public void setWarFlagResource(int warFlagResource) {
            this.warFlagResource = warFlagResource;
        }

        public String getSchoolUUID() {
            return schoolUUID;
        }

        public void setSchoolUUID(String schoolUUID) {
            this.schoolUUID = schoolUUID;
        }

        public String getUniversityName() {
            return universityName;
        }

        public void setUniversityName(String universityName) {
            this.universityName = universityName;
        }

        public List<HeadsBean> getHeads() {
            // Returns the same list that was set, so changes through it alter this bean; null
            // until setHeads runs.
            return heads;
        }

        public void setHeads(List<HeadsBean> heads) {
            this.heads = heads;
        }

        /**
         * Static nested inside CorpsBean, so it is created without any outer instance; it holds
         * one String and nothing else.
         */
        public static class HeadsBean implements Serializable {
            private String appHead;

            @Override
            public String toString() {
                return "HeadsBean{" +
                        "appHead='" + appHead + '\'' +
                        '}';
            }

            public String getAppHead() {
                return appHead;
            }

            public void setAppHead(String appHead) {
                this.appHead = appHead;
            }
        }
    }
}
