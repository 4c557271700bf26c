/*
 * Holds a list of InforListBean entries and can render itself and each entry as text through
 * toString, which is the only behaviour beyond plain getters and setters. The outer toString
 * concatenates the list, and the list's own toString calls each entry's toString in turn, so
 * printing the model prints every field of every entry.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * 描述：查询栏目类型下信息列表
 */

public class QueryInfoTypeListModel {

    /**
     * Stays null until setInforList runs. The outer toString then prints inforList=null rather
     * than throwing, because string concatenation turns a null reference into the text null.
     */
    private List<InforListBean> inforList;

    public List<InforListBean> getInforList() {
        return inforList;
    }

    public void setInforList(List<InforListBean> inforList) {
        this.inforList = inforList;
    }

    /**
     * For two entries the result reads QueryInfoTypeListModel{inforList=[InforListBean{...},
     * InforListBean{...}]}. The square brackets and the comma-space separator come from the list's
     * own toString.
     */
    @Override
    public String toString() {
        return "QueryInfoTypeListModel{" +
                "inforList=" + inforList +
                '}';
    }

    public static class InforListBean {

        private String pubTime;
        private String summary;
        private String attachUUID;
        private String filePath;
        private String title;
        private String tag;
        /**
         * infoType and clickRate are ints, so they read 0 until set and appear unquoted in
         * toString.
         */
        private int infoType;
        private String pubSource;
        private String uuid;
        private String fileConfig;
        private int clickRate;

        /**
         * String fields are wrapped in single quotes while infoType and clickRate are not. A title
         * never set therefore prints as title='null', and an unset clickRate prints as
         * clickRate=0. Quotes inside a value are not escaped.
         */
        @Override
        public String toString() {
            return "InforListBean{" +
                    "pubTime='" + pubTime + '\'' +
                    ", summary='" + summary + '\'' +
                    ", attachUUID='" + attachUUID + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", title='" + title + '\'' +
                    ", tag='" + tag + '\'' +
                    ", infoType=" + infoType +
                    ", pubSource='" + pubSource + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", fileConfig='" + fileConfig + '\'' +
                    ", clickRate=" + clickRate +
                    '}';
        }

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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getInfoType() {
            return infoType;
        }

        public void setInfoType(int infoType) {
            this.infoType = infoType;
        }

        public String getPubSource() {
            return pubSource;
        }

        public void setPubSource(String pubSource) {
            this.pubSource = pubSource;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getClickRate() {
            return clickRate;
        }

        public void setClickRate(int clickRate) {
            this.clickRate = clickRate;
        }
    }
}
