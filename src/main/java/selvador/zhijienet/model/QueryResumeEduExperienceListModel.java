/*
 * Holds a list of education entries, each a plain bean whose getters return what the matching
 * setter stored, without checks. education and studyAbroad are ints, while educationName and
 * studyAbroadName are separate Strings. Nothing keeps each int and its String in step, so setting
 * one never updates the other.
 */
package selvador.zhijienet.model;

import java.util.List;

public class QueryResumeEduExperienceListModel {

    /**
     * The list starts null and stays null until setEducationList is called, and the setter keeps
     * the caller's list itself rather than a copy.
     */
    private List<EducationListBean> educationList;

    public List<EducationListBean> getEducationList() {
        return educationList;
    }

    public void setEducationList(List<EducationListBean> educationList) {
        this.educationList = educationList;
    }

    public static class EducationListBean {
        /**
         * Unset ints read as 0 and unset Strings as null, so a missing education reads as 0 while
         * a missing educationName reads as null.
         */
        private int education;
        private String educationName;
        private String major;
        /**
         * enrolDate and leaveDate are Strings with no date checks here. Comparing them orders
         * entries correctly only when the text format sorts as time does.
         */
        private String leaveDate;
        private String enrolDate;
        private String resumeUUID;
        private String schoolName;
        private String studyAbroadName;
        private String uuid;
        private int studyAbroad;


        public int getStudyAbroad() {
            return studyAbroad;
        }

        public void setStudyAbroad(int studyAbroad) {
            this.studyAbroad = studyAbroad;
        }

        public String getEnrolDate() {
            return enrolDate;
        }

        public void setEnrolDate(String enrolDate) {
            this.enrolDate = enrolDate;
        }

        public String getResumeUUID() {
            return resumeUUID;
        }

        public void setResumeUUID(String resumeUUID) {
            this.resumeUUID = resumeUUID;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getStudyAbroadName() {
            return studyAbroadName;
        }

        public void setStudyAbroadName(String studyAbroadName) {
            this.studyAbroadName = studyAbroadName;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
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

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getLeaveDate() {
            return leaveDate;
        }

        public void setLeaveDate(String leaveDate) {
            this.leaveDate = leaveDate;
        }
    }
}
