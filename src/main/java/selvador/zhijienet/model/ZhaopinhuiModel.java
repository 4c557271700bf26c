/*
 * Holds a list of ExhPostsBean records, each a flat set of mutable fields with plain getters and
 * setters. The outer toString prints the list through List.toString, which calls each bean's own
 * toString, so one call dumps every record for logging.
 */
package selvador.zhijienet.model;

import java.util.List;

public class ZhaopinhuiModel {

    /**
     * Stays null until setExhPosts is called; the setter stores the given list reference and the
     * getter hands back that same reference.
     */
    private List<ExhPostsBean> exhPosts;

    @Override
    public String toString() {
        // A null list prints as exhPosts=null instead of throwing, because string concatenation
        // turns null into the text null.
        return "ZhaopinhuiModel{" +
                "exhPosts=" + exhPosts +
                '}';
    }

    public List<ExhPostsBean> getExhPosts() {
        return exhPosts;
    }

    public void setExhPosts(List<ExhPostsBean> exhPosts) {
        this.exhPosts = exhPosts;
    }

    /**
     * Static nested class, so a bean can be created without an outer ZhaopinhuiModel instance; int
     * fields start at 0 and String fields at null until set.
     */
    public static class ExhPostsBean {
        private int type;
        private String uuid;
        private String pubTime;
        private String cpyHead;
        private String postHostCity;
        /**
         * Set independently of eduName; nothing in this class keeps the number and the text
         * consistent.
         */
        private int eduRequire;
        private String postName;
        private String eduName;
        private String name;
        /**
         * Set independently of salaryName; the int and the text are stored separately and never
         * checked against each other.
         */
        private int salary;
        private String salaryName;
        private String hostCity;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and int fields are not, so a bean with
            // only salary set to 8000 prints salary=8000 but name='null'.
            return "ExhPostsBean{" +
                    "type=" + type +
                    ", uuid='" + uuid + '\'' +
                    ", pubTime='" + pubTime + '\'' +
                    ", cpyHead='" + cpyHead + '\'' +
                    ", postHostCity='" + postHostCity + '\'' +
                    ", eduRequire=" + eduRequire +
                    ", postName='" + postName + '\'' +
                    ", eduName='" + eduName + '\'' +
                    ", name='" + name + '\'' +
                    ", salary=" + salary +
                    ", salaryName='" + salaryName + '\'' +
                    ", hostCity='" + hostCity + '\'' +
                    '}';
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public String getCpyHead() {
            return cpyHead;
        }

        public void setCpyHead(String cpyHead) {
            this.cpyHead = cpyHead;
        }

        public String getPostHostCity() {
            return postHostCity;
        }

        public void setPostHostCity(String postHostCity) {
            this.postHostCity = postHostCity;
        }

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

        public String getEduName() {
            return eduName;
        }

        public void setEduName(String eduName) {
            this.eduName = eduName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public String getSalaryName() {
            return salaryName;
        }

        public void setSalaryName(String salaryName) {
            this.salaryName = salaryName;
        }

        public String getHostCity() {
            return hostCity;
        }

        public void setHostCity(String hostCity) {
            this.hostCity = hostCity;
        }
    }
}
