/*
 * Wraps one education record: the outer model holds a single BusTalentEducationBean, and both
 * classes expose their fields through plain getters and setters with no validation. Their toString
 * methods chain, so printing the model also prints the nested record in full. Before a record is
 * set, it prints "busTalentEducation=null" instead.
 */
package selvador.zhijienet.model;

public class GetResumeEduExperienceMessageModel {
    /**
     * Null until setBusTalentEducation is called. The getter hands back the stored object itself,
     * so changes made through it are seen by this model.
     */
    private BusTalentEducationBean busTalentEducation;

    @Override
    public String toString() {
        return "GetResumeEduExperienceMessageModel{" +
                "busTalentEducation=" + busTalentEducation +
                '}';
    }

    public BusTalentEducationBean getBusTalentEducation() {
        return busTalentEducation;
    }

    public void setBusTalentEducation(BusTalentEducationBean busTalentEducation) {
        this.busTalentEducation = busTalentEducation;
    }

    /**
     * Record of strings for identifiers, dates and names, plus two int codes. The date fields are
     * kept as raw strings, and nothing here parses them or checks enrolDate against leaveDate.
     */
    public static class BusTalentEducationBean {
        private String schoolUUID;
        /**
         * Object-typed, so toString prints it bare (id=null when unset), while the String fields
         * appear in single quotes.
         */
        private Object id;
        private String uuid;
        private String resumeUUID;
        private String enrolDate;
        private String leaveDate;
        private String schoolName;
        /**
         * education and studyAbroad read as 0 until set. Their text forms live in educationName
         * and studyAbroadName, which are set independently and can disagree with the codes.
         */
        private int education;
        private String major;
        private int studyAbroad;
        private String educationName;
        private String studyAbroadName;


        @Override
        public String toString() {
            // Fields print in a different order from their declarations: schoolUUID, declared
            // first, appears near the end after educationName. For example, a fresh record prints
            // id=null, uuid='null', ..., education=0, ..., studyAbroad=0, educationName='null',
            // schoolUUID='null', studyAbroadName='null'.
            return "BusTalentEducationBean{" +
                    "id=" + id +
                    ", uuid='" + uuid + '\'' +
                    ", resumeUUID='" + resumeUUID + '\'' +
                    ", enrolDate='" + enrolDate + '\'' +
                    ", leaveDate='" + leaveDate + '\'' +
                    ", schoolName='" + schoolName + '\'' +
                    ", education=" + education +
                    ", major='" + major + '\'' +
                    ", studyAbroad=" + studyAbroad +
                    ", educationName='" + educationName + '\'' +
                    ", schoolUUID='" + schoolUUID + '\'' +
                    ", studyAbroadName='" + studyAbroadName + '\'' +
                    '}';
        }

        public String getSchoolUUID() {
            return schoolUUID;
        }

        public void setSchoolUUID(String schoolUUID) {
            this.schoolUUID = schoolUUID;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getResumeUUID() {
            return resumeUUID;
        }

        public void setResumeUUID(String resumeUUID) {
            this.resumeUUID = resumeUUID;
        }

        public String getEnrolDate() {
            return enrolDate;
        }

        public void setEnrolDate(String enrolDate) {
            this.enrolDate = enrolDate;
        }

        public String getLeaveDate() {
            return leaveDate;
        }

        public void setLeaveDate(String leaveDate) {
            this.leaveDate = leaveDate;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public int getStudyAbroad() {
            return studyAbroad;
        }

        public void setStudyAbroad(int studyAbroad) {
            this.studyAbroad = studyAbroad;
        }

        public String getEducationName() {
            return educationName;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }

        public String getStudyAbroadName() {
            return studyAbroadName;
        }

        public void setStudyAbroadName(String studyAbroadName) {
            this.studyAbroadName = studyAbroadName;
        }
    }
}
