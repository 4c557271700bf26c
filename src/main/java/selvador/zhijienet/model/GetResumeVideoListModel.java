/*
 * Wraps a list of VidListBean entries, each made of five string fields with getters and setters
 * and no validation or conversion. The list stays null until setVidList is called, and getVidList
 * returns the stored list itself, so edits made through it change the model. Neither class
 * overrides toString.
 */
package selvador.zhijienet.model;

import java.util.List;

public class GetResumeVideoListModel {
    private List<VidListBean> vidList;

    public List<VidListBean> getVidList() {
        return vidList;
    }

    public void setVidList(List<VidListBean> vidList) {
        this.vidList = vidList;
    }

    /**
     * Each entry refers to a resume through resumeUUID and resumeName, which are plain strings set
     * independently of each other.
     */
    public static class VidListBean {
        private String resumeUUID;
        private String remark;
        private String resumeName;
        private String uuid;
        private String addTime;

        public String getResumeUUID() {
            return resumeUUID;
        }

        public void setResumeUUID(String resumeUUID) {
            this.resumeUUID = resumeUUID;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getResumeName() {
            return resumeName;
        }

        public void setResumeName(String resumeName) {
            this.resumeName = resumeName;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
