/*
 * Wraps a list of resume status entries, each a flat bean with getters and setters and no logic.
 * Fields are declared in scattered order between the accessors, which Java permits. Each getter
 * returns the last value set, with ints reading 0 and strings null when unset.
 */
package selvador.zhijienet.model;

import java.util.List;

public class ResumeStatusModel {

    /**
     * Null until setRemStaList is called. The setter stores the caller's list reference, so later
     * edits to that list are visible through the getter.
     */
    private List<RemStaListBean> remStaList;

    public List<RemStaListBean> getRemStaList() {
        return remStaList;
    }

    public void setRemStaList(List<RemStaListBean> remStaList) {
        this.remStaList = remStaList;
    }

    public static class RemStaListBean {
        private String fileConfig;

        private String name;

        /**
         * evalStatus (String) and applyStatus (int) are independent. Setting one leaves the other
         * unchanged, so the caller keeps them consistent.
         */
        private String evalStatus;

        /**
         * handleTime and msTime are stored as given, with no parsing, so any ordering by them is
         * string order.
         */
        private String handleTime;

        private String attachUUID;

        private String postName;

        /**
         * salary and eduRequire are ints here, so they read 0 when absent and can hold only whole
         * numbers, not text.
         */
        private int salary;

        private String uuid;

        private String hostCity;

        private String msTime;

        public int getEduRequire() {
            return eduRequire;
        }

        public void setEduRequire(int eduRequire) {
            this.eduRequire = eduRequire;
        }

        public String getMsTime() {
            return msTime;
        }

        public void setMsTime(String msTime) {
            this.msTime = msTime;
        }

        private int eduRequire;

        public String getPostUUID() {
            return postUUID;
        }

        public void setPostUUID(String postUUID) {
            this.postUUID = postUUID;
        }

        private String postUUID;

        private int applyStatus;

        public String getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(String fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEvalStatus() {
            return evalStatus;
        }

        public void setEvalStatus(String evalStatus) {
            this.evalStatus = evalStatus;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getAttachUUID() {
            return attachUUID;
        }

        public void setAttachUUID(String attachUUID) {
            this.attachUUID = attachUUID;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        private String filePath;

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getHostCity() {
            return hostCity;
        }

        public void setHostCity(String hostCity) {
            this.hostCity = hostCity;
        }
    }
}
