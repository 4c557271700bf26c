/*
 * Wraps one AppUserBean that holds a user's account details: identifiers, contact data, profile
 * fields, file references, messaging credentials and a score. The outer object only stores and
 * returns that bean. appUser is null until set, so callers must check it before reading any field.
 */
package selvador.zhijienet.model;

/**
 * The logged-in app user's account.
 */
public class GetAppUserInfoModel {
    private AppUserBean appUser;

    public AppUserBean getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUserBean appUser) {
        this.appUser = appUser;
    }

    /**
     * Every field is a plain value with no checks; string fields stay null and int fields stay 0
     * until set.
     */
    public static class AppUserBean {
        private String uuid;
        private String userName;
        private String phone;
        private String password;
        /**
         * Stored as a raw int; nothing here maps it to a label, and 0 is both a possible value and
         * the unset default.
         */
        private int gender;
        /**
         * A bare year as an int, not a date; there is no range check, so any int is accepted,
         * including 0 from an unset field.
         */
        private int birthYear;
        private String address;
        private String streetArea;
        private String headPath;
        private String attachUUID;
        private String fileConfig;
        private String resumeUUID;
        /**
         * imName and imPwd are kept as given, separate from the account's own phone and password
         * fields.
         */
        private String imName;
        private String imPwd;
        /**
         * Unlike the other fields, score has only a getter here, so code outside this class can
         * read it but not assign it; it reads 0 when never set.
         */
        private int score;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getBirthYear() {
            return birthYear;
        }

        public void setBirthYear(int birthYear) {
            this.birthYear = birthYear;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStreetArea() {
            return streetArea;
        }

        public void setStreetArea(String streetArea) {
            this.streetArea = streetArea;
        }

        public String getHeadPath() {
            return headPath;
        }

        public void setHeadPath(String headPath) {
            this.headPath = headPath;
        }

        public String getAttachUUID() {
            return attachUUID;
        }

        public void setAttachUUID(String attachUUID) {
            this.attachUUID = attachUUID;
        }

        public String getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(String fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getResumeUUID() {
            return resumeUUID;
        }

        public void setResumeUUID(String resumeUUID) {
            this.resumeUUID = resumeUUID;
        }

        public String getImName() {
            return imName;
        }

        public void setImName(String imName) {
            this.imName = imName;
        }

        public String getImPwd() {
            return imPwd;
        }

        public void setImPwd(String imPwd) {
            this.imPwd = imPwd;
        }

        public int getScore() {
            return score;
        }
    }
}
