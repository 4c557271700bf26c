/*
 * Holds a list of RemStaListBean entries, each a flat set of values stored and returned through
 * plain getters and setters. No method computes, validates or converts a value, and no call order
 * is needed. Reference fields are null and int fields 0 until set.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * 描述：面试时刻表
 */

public class QueryInterviewSchModel {


    /**
     * getRemStaList returns this same list reference, so changes made through it appear here. It
     * is null until setRemStaList runs.
     */
    private List<RemStaListBean> remStaList;

    public List<RemStaListBean> getRemStaList() {
        return remStaList;
    }

    public void setRemStaList(List<RemStaListBean> remStaList) {
        this.remStaList = remStaList;
    }

    public static class RemStaListBean {

        /**
         * eduRequire, salary and applyStatus are ints, so an unset one reads as 0 and cannot be
         * told from a real 0. MyCollectBean in QueryMineCollectPostModel holds eduRequire and
         * salary as Strings instead.
         */
        private int eduRequire;
        private String postName;
        /**
         * filePath is typed Object, unlike the String fileConfig beside it, so readers must check
         * its runtime type before casting.
         */
        private Object filePath;
        private String fileConfig;
        private String name;
        private String evalStatus;
        private int salary;
        private String hostCity;
        /**
         * msTime and handleTime are kept as raw strings. Nothing here parses them, so sorting or
         * comparing them compares text, not time.
         */
        private String msTime;
        private String uuid;
        private String handleTime;
        private int applyStatus;

        public int getEduRequire() {
            return eduRequire;
        }

        public void setEduRequire(int eduRequire) {
            this.eduRequire = eduRequire;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public Object getFilePath() {
            return filePath;
        }

        public void setFilePath(Object filePath) {
            this.filePath = filePath;
        }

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

        public String getMsTime() {
            return msTime;
        }

        public void setMsTime(String msTime) {
            this.msTime = msTime;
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

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }
    }
}
