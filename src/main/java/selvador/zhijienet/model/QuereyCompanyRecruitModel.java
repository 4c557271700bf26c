/*
 * Wraps a list of position entries, each with an id, a type, a name, a salary, an education
 * requirement, a city, a publish time, an image path and an int work nature. The list is null
 * until set and is shared by reference with callers.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Positions a company is recruiting for.
 */
public class QuereyCompanyRecruitModel {
    private List<PostListBean> postList;

    public List<PostListBean> getPostList() {
        return postList;
    }

    public void setPostList(List<PostListBean> postList) {
        this.postList = postList;
    }

    /**
     * Every field except workNature is a string, so salary and pubTime are text as given; nothing
     * here parses amounts or dates.
     */
    public static class PostListBean {
        private String uuid;
        /**
         * type is a string separate from workNature; the two are not tied together in this class.
         */
        private String type;
        private String postName;
        private String salary;
        private String eduRequire;
        private String hostCity;
        private String pubTime;
        private String filePath;
        /**
         * The only numeric field; it reads 0 when never set, and no range check is made.
         */
        private int workNature;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getEduRequire() {
            return eduRequire;
        }

        public void setEduRequire(String eduRequire) {
            this.eduRequire = eduRequire;
        }

        public String getHostCity() {
            return hostCity;
        }

        public void setHostCity(String hostCity) {
            this.hostCity = hostCity;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getWorkNature() {
            return workNature;
        }

        public void setWorkNature(int workNature) {
            this.workNature = workNature;
        }
    }
}
