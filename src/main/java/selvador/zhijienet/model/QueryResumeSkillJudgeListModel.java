/*
 * Holds a list of SkiListBean entries, each storing Strings plus one int, master, beside a
 * separate String masterName. Getters return what the setters stored, and nothing keeps master and
 * masterName in step.
 */
package selvador.zhijienet.model;

import java.util.List;

public class QueryResumeSkillJudgeListModel {

    /**
     * The list starts null until setSkiList runs, and the setter keeps the caller's list itself.
     */
    private List<SkiListBean> skiList;

    public List<SkiListBean> getSkiList() {
        return skiList;
    }

    public void setSkiList(List<SkiListBean> skiList) {
        this.skiList = skiList;
    }

    public static class SkiListBean {
        private String masterName;
        private String skillName;
        private String resumeUUID;
        private String uuid;

        private int master;
        /**
         * useTime is a String, so any arithmetic on it needs parsing by the caller. An unset
         * useTime reads as null, while an unset master reads as 0.
         */
        private String useTime;

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }

        public String getResumeUUID() {
            return resumeUUID;
        }

        public void setResumeUUID(String resumeUUID) {
            this.resumeUUID = resumeUUID;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getMaster() {
            return master;
        }

        public void setMaster(int master) {
            this.master = master;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }
    }
}
