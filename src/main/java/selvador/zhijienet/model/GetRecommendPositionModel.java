/*
 * Holds a list of offer entries. Each entry is a flat record of strings plus two loosely typed
 * Object fields, with plain accessors and no checks or conversions. The outer class only wraps the
 * list. Its toString delegates to the list, which prints each OfferListBean through that bean's
 * own toString, so one call renders the whole structure. Setters store the reference they are
 * given, so if a caller later changes a list it passed in, this model returns the changed list
 * too.
 */
package selvador.zhijienet.model;

import java.util.List;

public class GetRecommendPositionModel {
    /**
     * Stays null until setOfferList is called. After that, getOfferList returns that same list
     * object rather than a copy. In the unset case, toString prints "offerList=null".
     */
    private List<OfferListBean> offerList;

    public List<OfferListBean> getOfferList() {
        return offerList;
    }

    public void setOfferList(List<OfferListBean> offerList) {
        this.offerList = offerList;
    }

    @Override
    public String toString() {
        return "GetRecommendPositionModel{" +
                "offerList=" + offerList +
                '}';
    }

    /**
     * One offer entry. All fields start null and are set independently; nothing here ties uuid,
     * cpyUUID or postName to one another.
     */
    public static class OfferListBean {
        private String name;
        private String praType;
        private String pubTime;
        private String fileConfig;
        /**
         * Declared as Object, like filePath, so any value can be stored here, and toString prints
         * it through the value's own toString without quotes.
         */
        private Object attachUUID;
        private Object filePath;
        private String cpyUUID;
        private String eduRequire;
        private String postName;
        private String salary;
        private String uuid;
        private String hostCity;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes while attachUUID and filePath are not. A
            // null String therefore prints as 'null' in quotes and a null Object as bare null,
            // e.g. name='null', attachUUID=null.
            return "OfferListBean{" +
                    "name='" + name + '\'' +
                    ", praType='" + praType + '\'' +
                    ", pubTime='" + pubTime + '\'' +
                    ", fileConfig='" + fileConfig + '\'' +
                    ", attachUUID=" + attachUUID +
                    ", filePath=" + filePath +
                    ", cpyUUID='" + cpyUUID + '\'' +
                    ", eduRequire='" + eduRequire + '\'' +
                    ", postName='" + postName + '\'' +
                    ", salary='" + salary + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", hostCity='" + hostCity + '\'' +
                    '}';
        }

        public String getPraType() {
            return praType;
        }

        public void setPraType(String praType) {
            this.praType = praType;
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

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public Object getAttachUUID() {
            return attachUUID;
        }

        public void setAttachUUID(Object attachUUID) {
            this.attachUUID = attachUUID;
        }

        public Object getFilePath() {
            return filePath;
        }

        public void setFilePath(Object filePath) {
            this.filePath = filePath;
        }

        public String getCpyUUID() {
            return cpyUUID;
        }

        public void setCpyUUID(String cpyUUID) {
            this.cpyUUID = cpyUUID;
        }

        public String getEduRequire() {
            return eduRequire;
        }

        public void setEduRequire(String eduRequire) {
            this.eduRequire = eduRequire;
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

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getHostCity() {
            return hostCity;
        }

        public void setHostCity(String hostCity) {
            this.hostCity = hostCity;
        }
    }
}
