/*
 * Holds a resume as plain data: one info object, one job object and five lists. Each nested type
 * is a bean of private fields with a getter and setter for each one. Nothing here validates,
 * converts or links the parts. Each field starts as null (sex as 0) until its setter runs, and
 * getters hand back the stored object or list itself, so changes made through a returned list show
 * in the model.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Whole online resume as one reply: basic info, job wish and every experience list.
 */
public class AppResumePreviewModel {
    /**
     * A single object rather than a list; it stays null until setResumeInfo runs, so readers must
     * check for null before reaching its fields.
     */
    private ResumeInfoBean resumeInfo;
    /**
     * Typed as the subclass below, so it exposes whatever that subclass inherits.
     */
    private JobWillBean jobWill;
    /**
     * Each list is kept exactly as given: null and empty are different states, and nothing sorts
     * or removes duplicates.
     */
    private List<EducationsBean> educations;
    private List<WorksBean> works;
    private List<ProjectsBean> projects;
    private List<TrainsBean> trains;
    private List<SelfHonorBean> selfHonor;

    /**
     * Returns the stored object, not a copy, so setting fields on it changes this model.
     */
    public ResumeInfoBean getResumeInfo() {
        return resumeInfo;
    }

    public void setResumeInfo(ResumeInfoBean resumeInfo) {
        this.resumeInfo = resumeInfo;
    }

    public JobWillBean getJobWill() {
        return jobWill;
    }

    public void setJobWill(JobWillBean jobWill) {
        this.jobWill = jobWill;
    }

    public List<EducationsBean> getEducations() {
        return educations;
    }

    /**
     * Keeps the caller's list itself; later additions to that list appear here without another
     * call.
     */
    public void setEducations(List<EducationsBean> educations) {
        this.educations = educations;
    }

    public List<WorksBean> getWorks() {
        return works;
    }

    public void setWorks(List<WorksBean> works) {
        this.works = works;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectsBean> projects) {
        this.projects = projects;
    }

    /**
     * Returns the stored list or null; an empty list is returned as the same empty object.
     */
    public List<TrainsBean> getTrains() {
        return trains;
    }

    public void setTrains(List<TrainsBean> trains) {
        this.trains = trains;
    }

    public List<SelfHonorBean> getSelfHonor() {
        return selfHonor;
    }

    public void setSelfHonor(List<SelfHonorBean> selfHonor) {
        this.selfHonor = selfHonor;
    }

    /**
     * The basic resume data: plain strings apart from the int sex, plus the options list.
     */
    public static class ResumeInfoBean {
        private String uuid;
        private String name;
        /**
         * sex is an int and sexName a separate string; setSex leaves sexName untouched, so the two
         * can disagree.
         */
        private int sex;
        private String sexName;
        /**
         * Kept as the string it was set with; no date parsing happens here, so its format is
         * whatever the sender used.
         */
        private String birthday;
        private String phone;
        private String email;
        private String addressName;
        private String educationName;
        private String experienceName;
        private String jobStatusName;
        private String isAbroadName;
        private String selfDesc;
        /**
         * A single path string; more files are listed in options, each with its own name and path.
         */
        private String filePath;
        /**
         * Null until set, like the other lists; each entry is an OptionsBean.
         */
        private List<OptionsBean> options;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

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

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public String getEducationName() {
            return educationName;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }

        public String getExperienceName() {
            return experienceName;
        }

        public void setExperienceName(String experienceName) {
            this.experienceName = experienceName;
        }

        public String getJobStatusName() {
            return jobStatusName;
        }

        public void setJobStatusName(String jobStatusName) {
            this.jobStatusName = jobStatusName;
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

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        /**
         * Spells its id field UUID in capitals, unlike uuid elsewhere, and its accessors getUUID
         * and setUUID follow that spelling, so any mapping by field or property name must use it.
         */
        public static class OptionsBean {
            private String UUID;
            private String fileName;
            private String filePath;

            public String getUUID() {
                return UUID;
            }

            public void setUUID(String UUID) {
                this.UUID = UUID;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }
        }
    }

    /**
     * Declares no members of its own; every field and accessor comes from
     * GetResumeApplyJobIntentionModel.BusTalentJobwillBean, so a jobWill value can be passed
     * wherever that type is expected.
     */
    public static class JobWillBean extends GetResumeApplyJobIntentionModel.BusTalentJobwillBean {
    }

    /**
     * Likewise adds nothing to QueryResumeEduExperienceListModel.EducationListBean; it only gives
     * the educations list its own element type.
     */
    public static class EducationsBean extends QueryResumeEduExperienceListModel.EducationListBean {
    }

    /**
     * One entry of works; every field is a String, including the dates and the codes.
     */
    public static class WorksBean {
        private String uuid;
        /**
         * Stored beside the entry's own uuid; nothing here checks that it matches ResumeInfoBean's
         * uuid.
         */
        private String resumeUUID;
        private String compName;
        private String postName;
        /**
         * entryDate and leaveDate are unparsed strings; nothing checks that one comes after the
         * other or that either is present.
         */
        private String entryDate;
        private String leaveDate;
        /**
         * workType, abroadWork and leaveCause each have a matching *Name field, and each of the
         * six setters writes only its own field, so a value and its name are kept in step only by
         * whoever sets them.
         */
        private String workType;
        private String workTypeName;
        private String abroadWork;
        private String abroadWorkName;
        private String leaveCause;
        private String leaveCauseName;
        private String workDesc;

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

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
        }

        public String getLeaveDate() {
            return leaveDate;
        }

        public void setLeaveDate(String leaveDate) {
            this.leaveDate = leaveDate;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public String getAbroadWork() {
            return abroadWork;
        }

        public void setAbroadWork(String abroadWork) {
            this.abroadWork = abroadWork;
        }

        public String getAbroadWorkName() {
            return abroadWorkName;
        }

        public void setAbroadWorkName(String abroadWorkName) {
            this.abroadWorkName = abroadWorkName;
        }

        public String getLeaveCause() {
            return leaveCause;
        }

        public void setLeaveCause(String leaveCause) {
            this.leaveCause = leaveCause;
        }

        public String getLeaveCauseName() {
            return leaveCauseName;
        }

        public void setLeaveCauseName(String leaveCauseName) {
            this.leaveCauseName = leaveCauseName;
        }

        public String getWorkDesc() {
            return workDesc;
        }

        public void setWorkDesc(String workDesc) {
            this.workDesc = workDesc;
        }
    }

    /**
     * One entry of projects, all strings and no validation.
     */
    public static class ProjectsBean {
        private String uuid;
        private String resumeUUID;
        private String proName;
        /**
         * startDate and endDate are held as given, with no ordering or format check.
         */
        private String startDate;
        private String endDate;
        private String dutyDesc;
        private String proDesc;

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

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getDutyDesc() {
            return dutyDesc;
        }

        public void setDutyDesc(String dutyDesc) {
            this.dutyDesc = dutyDesc;
        }

        public String getProDesc() {
            return proDesc;
        }

        public void setProDesc(String proDesc) {
            this.proDesc = proDesc;
        }
    }

    /**
     * One entry of trains; like WorksBean and ProjectsBean it carries uuid, resumeUUID and a start
     * and end date as strings.
     */
    public static class TrainsBean {
        private String uuid;
        private String resumeUUID;
        private String trainName;
        private String trainClass;
        private String trainAddress;
        private String startDate;
        private String endDate;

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

        public String getTrainName() {
            return trainName;
        }

        public void setTrainName(String trainName) {
            this.trainName = trainName;
        }

        public String getTrainClass() {
            return trainClass;
        }

        public void setTrainClass(String trainClass) {
            this.trainClass = trainClass;
        }

        public String getTrainAddress() {
            return trainAddress;
        }

        public void setTrainAddress(String trainAddress) {
            this.trainAddress = trainAddress;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }

    /**
     * Carries no uuid or resumeUUID, only fileName and filePath, so entries can be told apart only
     * by those two strings.
     */
    public static class SelfHonorBean {
        private String fileName;
        private String filePath;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * Declares no fields or methods.
     */
    public static class SkillsBean {
    }
}
