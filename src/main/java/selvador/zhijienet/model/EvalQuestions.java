/*
 * Holds one evaluation item: a code-score string, a dimension code, a user UUID, a progress list
 * and a list of questions. ScheduleBean carries a total count and a recorded count, and
 * EvalQuestionsBean carries a tag, a file path, a title, a UUID, a remark and a completion flag.
 * Only EvalQuestionsBean implements Serializable, so a single question can be serialized apart
 * from the wrapper and the schedule.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

/**
 * 多媒体问题
 */

public class EvalQuestions {


    /**
     * codeScore : 1|ai#2|aii#4|aiii#7|aiv
     * dimTwoCode : 2
     * appUserUUID : 7d1c782b6f4f4a30b04b012899f6df37
     * evalQuestions : [{"quesTag":"createtime","filePath":"..|..|IMG_20180813_105023_1567102889140_200X300.jpg","quesTItle":"IMG_20180813_105023.jpg","UUID":"9d3324431c8d4553b41c1da34ba9add4","quesRemark":"2018-09-11 11:29:34"},{"quesTag":"createtime","filePath":"..|..|IMG_20180710_165209_1567102888716_200X300.jpg","quesTItle":"IMG_20180710_165209.jpg","UUID":"e1f6c3c6485841d2971cd2ddbc2d1412","quesRemark":"2018-09-11 11:24:59"},{"quesTag":"createtime","filePath":"..|..|IMG_20180612_123129_1567102888253_200X300.jpg","quesTItle":"IMG_20180612_123129.jpg","UUID":"5ff88c5afbf84f3fa5f1ac4b1840c1a6","quesRemark":"2018-09-11 10:56:43"},{"quesTag":"createtime","filePath":"..|..|20180802031907_IMG_5 (1)_1567102887764_200X300.jpg","quesTItle":"20180802031907_IMG_5 (1).jpg","UUID":"4fc14763924f4206bcdce8deb2373f5d","quesRemark":"2018-09-11 10:35:16"}]
     * schedule : [{"totalNum":14,"recordNum":7}]
     */

    private String codeScore;
    /**
     * Dimension code as text; the sample value is 2, the same code style as dimCode in
     * EvalChildDimension.
     */
    private String dimTwoCode;
    private String appUserUUID;
    /**
     * A list whose sample has a single entry, with 14 total and 7 recorded.
     */
    private List<ScheduleBean> schedule;
    private List<EvalQuestionsBean> evalQuestions;

    public String getCodeScore() {
        return codeScore;
    }

    public void setCodeScore(String codeScore) {
        this.codeScore = codeScore;
    }

    public String getDimTwoCode() {
        return dimTwoCode;
    }

    public void setDimTwoCode(String dimTwoCode) {
        this.dimTwoCode = dimTwoCode;
    }

    public String getAppUserUUID() {
        return appUserUUID;
    }

    public void setAppUserUUID(String appUserUUID) {
        this.appUserUUID = appUserUUID;
    }

    public List<ScheduleBean> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<ScheduleBean> schedule) {
        this.schedule = schedule;
    }

    public List<EvalQuestionsBean> getEvalQuestions() {
        return evalQuestions;
    }

    public void setEvalQuestions(List<EvalQuestionsBean> evalQuestions) {
        this.evalQuestions = evalQuestions;
    }

    /**
     * Two counts with no relation enforced here; in the sample recordNum is 7 of a totalNum of 14,
     * half done, but nothing stops recordNum exceeding totalNum.
     */
    public static class ScheduleBean {
        /**
         * totalNum : 14
         * recordNum : 7
         */

        private int totalNum;
        private int recordNum;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getRecordNum() {
            return recordNum;
        }

        public void setRecordNum(int recordNum) {
            this.recordNum = recordNum;
        }
    }

    /**
     * The sample entries all carry the tag createtime, and quesRemark holds a timestamp-like text
     * rather than a description.
     */
    public static class EvalQuestionsBean implements Serializable {
        /**
         * quesTag : createtime
         * filePath : ..|..|IMG_20180813_105023_1567102889140_200X300.jpg
         * quesTItle : IMG_20180813_105023.jpg
         * UUID : 9d3324431c8d4553b41c1da34ba9add4
         * quesRemark : 2018-09-11 11:29:34
         */

        private String quesTag;
        /**
         * A path whose parts are separated by '|' in the sample, not by '/', with the file name as
         * the last part.
         */
        private String filePath;
        private String quesTItle;
        private String UUID;
        private String quesRemark;
        /**
         * Not in the sample; a String flag like TasksBean.isComplete in EvalTask, left null until
         * set.
         */
        private String isComplete;

        public String getQuesTag() {
            return quesTag;
        }

        public void setQuesTag(String quesTag) {
            this.quesTag = quesTag;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getQuesTItle() {
            return quesTItle;
        }

        public void setQuesTItle(String quesTItle) {
            this.quesTItle = quesTItle;
        }

        /**
         * Named getUuid and setUuid while the field is UUID; both still read and write that one
         * field.
         */
        public String getUuid() {
            return UUID;
        }

        public void setUuid(String uuid) {
            this.UUID = uuid;
        }

        public String getQuesRemark() {
            return quesRemark;
        }

        public void setQuesRemark(String quesRemark) {
            this.quesRemark = quesRemark;
        }

        public String getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(String isComplete) {
            this.isComplete = isComplete;
        }
    }
}
