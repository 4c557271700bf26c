/*
 * Holds a list of MyCollectBean entries whose values are stored and returned unchanged by plain
 * getters and setters. No method computes or checks anything, and no call order is needed. String
 * fields read null and the one int field reads 0 until set.
 */
package selvador.zhijienet.model;

import java.util.List;

public class QueryMineCollectPostModel {

    private List<MyCollectBean> myCollect;

    public List<MyCollectBean> getMyCollect() {
        return myCollect;
    }

    public void setMyCollect(List<MyCollectBean> myCollect) {
        this.myCollect = myCollect;
    }

    /**
     * Java allows field declarations anywhere in a class body. fileConfig, salary, postPic and
     * hostCity, declared after the first accessors, are still ordinary instance fields visible to
     * every method here.
     */
    public static class MyCollectBean {

        /**
         * eduRequire and salary are Strings here, while RemStaListBean in QueryInterviewSchModel
         * holds them as ints. Copying between the two needs parsing or formatting, and parsing
         * fails on text that is not a number.
         */
        private String eduRequire;
        private String name;
        private String postName;
        private String uuid;
        /**
         * type is the only int field. It reads 0 until set, so an unset type cannot be told from a
         * real 0.
         */
        private int type;
        /**
         * pubTime is kept as raw text. Nothing parses it, so comparing two values compares
         * strings, not times.
         */
        private String pubTime;

        public String getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(String fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        private String fileConfig;
        private String salary;
        private String postPic;
        private String hostCity;
        public String getEduRequire() {
            return eduRequire;
        }

        public void setEduRequire(String eduRequire) {
            this.eduRequire = eduRequire;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }


        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getPostPic() {
            return postPic;
        }

        public void setPostPic(String postPic) {
            this.postPic = postPic;
        }

        public String getHostCity() {
            return hostCity;
        }

        public void setHostCity(String hostCity) {
            this.hostCity = hostCity;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
