/*
 * Holds a two-level structure: the model wraps a list of TargetInfoBean entries, and each entry
 * carries its own list of TargetPerHeadBean file entries. All three classes are plain holders with
 * getters and setters, no toString overrides and no checks. A list that was never set reads as
 * null at either level. Callers walking the structure need to null-check targetInfo and each
 * entry's targetPerHead before iterating.
 */
package selvador.zhijienet.model;

import java.util.List;

public class GetTargetDetailModel {
    private List<TargetInfoBean> targetInfo;

    public List<TargetInfoBean> getTargetInfo() {
        return targetInfo;
    }

    public void setTargetInfo(List<TargetInfoBean> targetInfo) {
        this.targetInfo = targetInfo;
    }

    /**
     * Mixes string codes and details, stored as given with no lookup between entries done here,
     * with int counters, an Object fileConfig and a nested list.
     */
    public static class TargetInfoBean {
        private String claCode;
        private String claDetails;
        private int haveJoinTarNum;
        private String claName;
        private String claParentCode;
        /**
         * Kept as a String rather than a boolean, so any text can be stored, and callers decide
         * how to read it.
         */
        private String isClassify;
        private String filePath;
        /**
         * Typed as Object here, unlike the String fileConfig in
         * GetRecommendPositionModel.OfferListBean, so callers must check the runtime type before
         * using it.
         */
        private Object fileConfig;
        private String uuid;
        /**
         * id and haveJoinTarNum are primitive ints that read as 0 until set.
         */
        private int id;
        private List<TargetPerHeadBean> targetPerHead;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getHaveJoinTarNum() {
            return haveJoinTarNum;
        }

        public void setHaveJoinTarNum(int haveJoinTarNum) {
            this.haveJoinTarNum = haveJoinTarNum;
        }

        public String getClaDetails() {
            return claDetails;
        }

        public void setClaDetails(String claDetails) {
            this.claDetails = claDetails;
        }

        public String getClaParentCode() {
            return claParentCode;
        }

        public void setClaParentCode(String claParentCode) {
            this.claParentCode = claParentCode;
        }

        public String getIsClassify() {
            return isClassify;
        }

        public void setIsClassify(String isClassify) {
            this.isClassify = isClassify;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getClaCode() {
            return claCode;
        }

        public void setClaCode(String claCode) {
            this.claCode = claCode;
        }

        public Object getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(Object fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getClaName() {
            return claName;
        }

        public void setClaName(String claName) {
            this.claName = claName;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public List<TargetPerHeadBean> getTargetPerHead() {
            return targetPerHead;
        }

        public void setTargetPerHead(List<TargetPerHeadBean> targetPerHead) {
            this.targetPerHead = targetPerHead;
        }

        /**
         * A file entry nested inside a TargetInfoBean. Its filePath is a String kept separately
         * from the parent's own filePath field.
         */
        public static class TargetPerHeadBean {
            private String fileGenre;
            private String uploadTime;
            private String filePath;

            public String getFileGenre() {
                return fileGenre;
            }

            public void setFileGenre(String fileGenre) {
                this.fileGenre = fileGenre;
            }

            public String getUploadTime() {
                return uploadTime;
            }

            public void setUploadTime(String uploadTime) {
                this.uploadTime = uploadTime;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }
        }
    }
}
