/*
 * Wraps a list of popular company records, each storing strings, int counts and an Object-typed
 * file path behind plain accessors. The element type is Serializable and prints all thirteen of
 * its fields through toString. The wrapper is neither serializable nor printable beyond the
 * default Object form.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获取热门企业
 */
public class GetHotCompanyModel {

    /**
     * Null until set; the setter keeps the caller's reference rather than a copy.
     */
    private List<PopularCpyListBean> popularCpyList;

    public List<PopularCpyListBean> getPopularCpyList() {
        return popularCpyList;
    }

    public void setPopularCpyList(List<PopularCpyListBean> popularCpyList) {
        this.popularCpyList = popularCpyList;
    }

    /**
     * No serialVersionUID is declared, so any field change breaks reading records serialized
     * earlier. Serializing a record also writes filePath, which fails with
     * NotSerializableException if the object stored there is not serializable.
     */
    public static class PopularCpyListBean implements Serializable{
        private String attachUUID;
        /**
         * filePath is Object here, while GameListBean.MatchsBean holds it as a String. Reading it
         * needs a type check, and toString prints it unquoted through the object's own toString.
         */
        private Object filePath;
        private String cypTrade;
        /**
         * An unset record prints strings as 'null', filePath as a bare null and counts as 0,
         * ending with "sumCount=0, praCount=0, jobCount=0, size=0}".
         */
        @Override
        public String toString() {
            return "PopularCpyListBean{" +
                    "attachUUID='" + attachUUID + '\'' +
                    ", filePath=" + filePath +
                    ", cypTrade='" + cypTrade + '\'' +
                    ", fileConfig='" + fileConfig + '\'' +
                    ", name='" + name + '\'' +
                    ", score='" + score + '\'' +
                    ", address='" + address + '\'' +
                    ", devPeriod='" + devPeriod + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", sumCount=" + sumCount +
                    ", praCount=" + praCount +
                    ", jobCount=" + jobCount +
                    ", size=" + size +
                    '}';
        }

        private String fileConfig;
        private String name;
        /**
         * The score is text, so sorting by it compares characters: "9" sorts after "10".
         */
        private String score;
        private String address;
        private String devPeriod;
        private String uuid;
        private int sumCount;
        private int praCount;
        private int jobCount;
        /**
         * size is an int here but a String in GetCompanyDetailModel.CpyDetailBean, so copying
         * between the two needs an explicit conversion.
         */
        private int size;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getAttachUUID() {
            return attachUUID;
        }

        public void setAttachUUID(String attachUUID) {
            this.attachUUID = attachUUID;
        }

        public Object getFilePath() {
            return filePath;
        }

        public void setFilePath(Object filePath) {
            this.filePath = filePath;
        }

        public String getCypTrade() {
            return cypTrade;
        }

        public void setCypTrade(String cypTrade) {
            this.cypTrade = cypTrade;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getDevPeriod() {
            return devPeriod;
        }

        public void setDevPeriod(String devPeriod) {
            this.devPeriod = devPeriod;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getSumCount() {
            return sumCount;
        }

        public void setSumCount(int sumCount) {
            this.sumCount = sumCount;
        }

        public int getPraCount() {
            return praCount;
        }

        public void setPraCount(int praCount) {
            this.praCount = praCount;
        }

        public int getJobCount() {
            return jobCount;
        }

        public void setJobCount(int jobCount) {
            this.jobCount = jobCount;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
