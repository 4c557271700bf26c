/*
 * Holds a list of job positions, each an all-string bean of getters and setters. Salary, education
 * and city are strings here, unlike the int codes in interview invitations, and pubTime stays
 * unparsed text.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Positions matching a search or the user's profile.
 */
public class QueryPositionListModel {
    /**
     * Null until set, so callers must treat null apart from an empty list.
     */
    private List<PostsBean> posts;

    public List<PostsBean> getPosts() {
        return posts;
    }

    public void setPosts(List<PostsBean> posts) {
        this.posts = posts;
    }

    /**
     * Every field is a String, so an unset field reads null rather than a default value.
     */
    public static class PostsBean {
        private String uuid;
        private String type;
        private String postName;
        private String name;
        private String cpyHead;
        private String salaryName;
        private String eduName;
        private String postHostCity;
        /**
         * pubTime is kept as raw text; no date parsing or ordering happens here.
         */
        private String pubTime;

        public String getUuid() {
            return uuid;
        }

        /**
         * Setters store the reference as given, with no trimming or null check.
         */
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCpyHead() {
            return cpyHead;
        }

        public void setCpyHead(String cpyHead) {
            this.cpyHead = cpyHead;
        }

        public String getSalaryName() {
            return salaryName;
        }

        public void setSalaryName(String salaryName) {
            this.salaryName = salaryName;
        }

        public String getEduName() {
            return eduName;
        }

        public void setEduName(String eduName) {
            this.eduName = eduName;
        }

        public String getPostHostCity() {
            return postHostCity;
        }

        public void setPostHostCity(String postHostCity) {
            this.postHostCity = postHostCity;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }
    }
}
