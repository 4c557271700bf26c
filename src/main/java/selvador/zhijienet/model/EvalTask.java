/*
 * Holds an evaluation task summary: a total count, a task count and a list of TasksBean entries,
 * each a question with a completion flag, title, file path, remark and question UUID. Both the
 * outer class and TasksBean implement Serializable, so a whole EvalTask can be serialized when its
 * list is serializable.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

//评价任务实体类
public class EvalTask implements Serializable {


    /**
     * totalNum : 4
     * taskNum : 0
     * tasks : [{"isComplete":"1","quesTItle":"ABC","filePath":"A|2|3|4","quesRemark":"BCC","quesUUID":"34dc0d74b6f040f88d696eea8b25d808"},{"isComplete":"1","quesTItle":"测试评价1","filePath":"(.)|(.)|arab.jpg","quesRemark":"阿拉伯文怎么改？用来验证别的东西","quesUUID":"7e983cbc873245159bd5301fb36c81cd"},{"isComplete":"1","quesTItle":"测试评价2","filePath":"(.)|(.)|fr.jpg","quesRemark":"法国国企联动还有分类","quesUUID":"924ed7d6642a42dc86ac7a9c07722b7d"},{"isComplete":"0","quesTItle":"测试评价3","filePath":"(.)|(.)|yd.jpg","quesRemark":"印度国国国国国","quesUUID":"24983a137b40441ea5f02e50273bcbe3"}]
     */

    private int totalNum;
    /**
     * Kept apart from the tasks list; in the sample it is 0 while three of the four tasks have
     * isComplete '1', so it is not derived from the list here.
     */
    private int taskNum;
    /**
     * In the sample its size, 4, matches totalNum, but no code here keeps the two in step.
     */
    private List<TasksBean> tasks;

    /**
     * Prints both counts and the list, with each list entry printed through TasksBean.toString.
     */
    @Override
    public String toString() {
        return "EvalTask{" +
                "totalNum=" + totalNum +
                ", taskNum=" + taskNum +
                ", tasks=" + tasks +
                '}';
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public List<TasksBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<TasksBean> tasks) {
        this.tasks = tasks;
    }

    /**
     * Its fields are all Strings, so serializing a task needs nothing beyond String.
     */
    public static class TasksBean implements  Serializable{

        /**
         * isComplete : 1
         * quesTItle : ABC
         * filePath : A|2|3|4
         * quesRemark : BCC
         * quesUUID : 34dc0d74b6f040f88d696eea8b25d808
         */

        private String isComplete;
        private String quesTItle;
        /**
         * Sample values split parts with '|', like the paths in EvalQuestions.
         */
        private String filePath;
        private String quesRemark;
        private String quesUUID;

        @Override
        public String toString() {
            return "TasksBean{" +
                    "isComplete='" + isComplete + '\'' +
                    ", quesTItle='" + quesTItle + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", quesRemark='" + quesRemark + '\'' +
                    ", quesUUID='" + quesUUID + '\'' +
                    '}';
        }

        /**
         * Returns the flag as text; the sample uses '1' and '0' rather than a boolean.
         */
        public String getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(String isComplete) {
            this.isComplete = isComplete;
        }

        public String getQuesTItle() {
            return quesTItle;
        }

        public void setQuesTItle(String quesTItle) {
            this.quesTItle = quesTItle;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getQuesRemark() {
            return quesRemark;
        }

        public void setQuesRemark(String quesRemark) {
            this.quesRemark = quesRemark;
        }

        public String getQuesUUID() {
            return quesUUID;
        }

        public void setQuesUUID(String quesUUID) {
            this.quesUUID = quesUUID;
        }
    }
}
