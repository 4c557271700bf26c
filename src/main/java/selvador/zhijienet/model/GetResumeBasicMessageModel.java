/*
 * Wraps one BusTalentResumeBean holding a resume's basic fields. Several facts appear twice, as an
 * int code and a matching name string. Nothing in this class ties a code to its name: setting one
 * leaves the other as it was, so callers must update both.
 */
package selvador.zhijienet.model;

/**
 * Basic resume fields (codes next to their names) for the edit screen.
 */
public class GetResumeBasicMessageModel {
    private BusTalentResumeBean busTalentResume;

    public BusTalentResumeBean getBusTalentResume() {
        return busTalentResume;
    }

    public void setBusTalentResume(BusTalentResumeBean busTalentResume) {
        this.busTalentResume = busTalentResume;
    }

    /**
     * String fields stay null and int fields stay 0 until set; no setter checks its input.
     */
    public static class BusTalentResumeBean {
        private String name;
        /**
         * sex and sexName form one pair; in the same way, education, experience, jobStatus and
         * isAbroad each pair an int with a Name string.
         */
        private int sex;
        private String sexName;
        /**
         * Held as a string; nothing here parses it or checks a date format.
         */
        private String birthday;
        private String phone;
        private String email;
        /**
         * address and addressName are both strings, so the code side of this pair is not numeric
         * like the other pairs.
         */
        private String address;
        private String addressName;
        private int education;
        private String educationName;
        private int experience;
        private String experienceName;
        private int jobStatus;
        private String jobStatusName;
        /**
         * An int rather than a boolean, with isAbroadName as its paired text; there is no range
         * check, and 0 is also the unset default.
         */
        private int isAbroad;
        private String isAbroadName;
        private String selfDesc;
        /**
         * credNo and commun are single strings with no paired name fields.
         */
        private String credNo;
        private String commun;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSexName() {
            return sexName;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public String getEducationName() {
            return educationName;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public String getExperienceName() {
            return experienceName;
        }

        public void setExperienceName(String experienceName) {
            this.experienceName = experienceName;
        }

        public int getJobStatus() {
            return jobStatus;
        }

        public void setJobStatus(int jobStatus) {
            this.jobStatus = jobStatus;
        }

        public String getJobStatusName() {
            return jobStatusName;
        }

        public void setJobStatusName(String jobStatusName) {
            this.jobStatusName = jobStatusName;
        }

        public int getIsAbroad() {
            return isAbroad;
        }

        public void setIsAbroad(int isAbroad) {
            this.isAbroad = isAbroad;
        }

        public String getIsAbroadName() {
            return isAbroadName;
        }

        public void setIsAbroadName(String isAbroadName) {
            this.isAbroadName = isAbroadName;
        }

        public String getSelfDesc() {
            return selfDesc;
        }

        public void setSelfDesc(String selfDesc) {
            this.selfDesc = selfDesc;
        }

        public String getCredNo() {
            return credNo;
        }

        public void setCredNo(String credNo) {
            this.credNo = credNo;
        }

        public String getCommun() {
            return commun;
        }

        public void setCommun(String commun) {
            this.commun = commun;
        }
    }
}
