/*
 * Pairs one ResultBean, describing the state of an application, with a list of RecordBean entries,
 * each a handling step with its text and time. ResultBean holds a post UUID, an int apply status,
 * a remark, an elimination reason, attachment fields, and details prefixed ms: a way, a time, a
 * link phone, a link man and an address. Both nested classes are plain holders whose getters and
 * setters read and write fields directly.
 */
package selvador.zhijienet.model;

import java.util.List;

public class DeliverRecordModel {


    /**
     * A single object, not a list; null until setResult is called.
     */
    private ResultBean result;
    /**
     * One RecordBean per handling step, in whatever order the list was built.
     */
    private List<RecordBean> record;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public static class ResultBean {
        /**
         * postUUID : C3CBCAF086ED6DCFA4F01E6DF64AE315
         * applyStatus : 1
         * eliminateReason : null
         * attachUUID : 2391c886137c4f2f94231b2ea7ee08c3
         * msWay : 1
         * msTime : 2018-09-15T16:34:03.000+0000
         */

        private String postUUID;
        /**
         * Raw int code, sample value 1; no values are enumerated or checked here.
         */
        private int applyStatus;
        private String remark;
        /**
         * Typed Object because the sample only shows null; whatever value is set is returned as
         * is, with no type guarantee.
         */
        private Object eliminateReason;
        private String attachUUID;
        /**
         * fileConfig and filePath sit beside attachUUID; as in AttachmentModel, fileConfig is kept
         * as a String.
         */
        private String fileConfig;
        private String filePath;
        /**
         * An int code, sample value 1, stored without checks.
         */
        private int msWay;
        /**
         * A timestamp kept as text; the sample has an ISO-8601 style value with a UTC offset, and
         * nothing here parses it.
         */
        private String msTime;
        private String msLinkPhone;
        private String msLinkMan;
        private String msAddress;
        /**
         * A String flag rather than a boolean, so its values are whatever text is set.
         */
        private String isEvaluate;

        public String getIsEvaluate() {
            return isEvaluate;
        }

        public void setIsEvaluate(String isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        public String getPostUUID() {
            return postUUID;
        }

        public void setPostUUID(String postUUID) {
            this.postUUID = postUUID;
        }

        public String getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(String fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getMsLinkMan() {
            return msLinkMan;
        }

        public void setMsLinkMan(String msLinkMan) {
            this.msLinkMan = msLinkMan;
        }

        public String getMsAddress() {
            return msAddress;
        }

        public void setMsAddress(String msAddress) {
            this.msAddress = msAddress;
        }

        public String getAttachUUID() {
            return attachUUID;
        }

        public void setAttachUUID(String attachUUID) {
            this.attachUUID = attachUUID;
        }

        public Object getEliminateReason() {
            return eliminateReason;
        }

        public void setEliminateReason(Object eliminateReason) {
            this.eliminateReason = eliminateReason;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getMsWay() {
            return msWay;
        }

        public void setMsWay(int msWay) {
            this.msWay = msWay;
        }

        public String getMsTime() {
            return msTime;
        }

        public void setMsTime(String msTime) {
            this.msTime = msTime;
        }

        public String getMsLinkPhone() {
            return msLinkPhone;
        }

        public void setMsLinkPhone(String msLinkPhone) {
            this.msLinkPhone = msLinkPhone;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }
    }

    /**
     * Each entry holds a handling text and its time, both as plain Strings.
     */
    public static class RecordBean {
        /**
         * handleTime : 2018-09-15T16:34:04.000+0000
         */

        private String handlerCont;
        /**
         * Same ISO-8601 style text timestamp as msTime, left unparsed.
         */
        private String handleTime;

        public String getHandlerCont() {
            return handlerCont;
        }

        public void setHandlerCont(String handlerCont) {
            this.handlerCont = handlerCont;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }
    }
}
