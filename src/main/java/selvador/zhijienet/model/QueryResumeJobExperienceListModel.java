/*
 * Holds a list of work-history entries. Each WorkListBean is a plain bean whose getters return
 * what the matching setter stored, with no validation or derived values. abroadWork and leaveCause
 * are ints with separate String fields, abroadWorkName and leaveCauseName, and nothing keeps each
 * int and its String in step. The list starts null until setWorkList is called.
 */
package selvador.zhijienet.model;

import java.util.List;

public class QueryResumeJobExperienceListModel {
    private List<WorkListBean> workList;

    public List<WorkListBean> getWorkList() {
        return workList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear through getWorkList.
     */
    public void setWorkList(List<WorkListBean> workList) {
        this.workList = workList;
    }

    public static class WorkListBean {
        /**
         * abroadWork reads 0 when never set, which looks the same as an explicit 0, while
         * abroadWorkName then reads null.
         */
        private int abroadWork;
        private String abroadWorkName;
        private String compName;
        private String dutyDesc;
        /**
         * entryDate and leaveDate are Strings with no parsing here, so any check that one comes
         * before the other must be done by the caller.
         */
        private String entryDate;
        private int leaveCause;
        private String leaveCauseName;
        private String leaveDate;

        private String postName;
        private String resumeUUID;
        private String uuid;
        /**
         * dutyDesc and workDesc are separate String fields, and setting one does not touch the
         * other.
         */
        private String workDesc;
        public int getAbroadWork() {
            return abroadWork;
        }

        public void setAbroadWork(int abroadWork) {
            this.abroadWork = abroadWork;
        }


        public String getResumeUUID() {
            return resumeUUID;
        }

        public void setResumeUUID(String resumeUUID) {
            this.resumeUUID = resumeUUID;
        }
        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public String getAbroadWorkName() {
            return abroadWorkName;
        }

        public void setAbroadWorkName(String abroadWorkName) {
            this.abroadWorkName = abroadWorkName;
        }

        public String getLeaveCauseName() {
            return leaveCauseName;
        }

        public void setLeaveCauseName(String leaveCauseName) {
            this.leaveCauseName = leaveCauseName;
        }

        public String getDutyDesc() {
            return dutyDesc;
        }

        public void setDutyDesc(String dutyDesc) {
            this.dutyDesc = dutyDesc;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
        }

        public int getLeaveCause() {
            return leaveCause;
        }

        /**
         * Stores the int unchanged, with no range check, so a negative or unknown value is kept as
         * given.
         */
        public void setLeaveCause(int leaveCause) {
            this.leaveCause = leaveCause;
        }

        public String getWorkDesc() {
            return workDesc;
        }

        public void setWorkDesc(String workDesc) {
            this.workDesc = workDesc;
        }

        public String getLeaveDate() {
            return leaveDate;
        }

        public void setLeaveDate(String leaveDate) {
            this.leaveDate = leaveDate;
        }
    }
}
