/*
 * Holds ten independent int counters, each with a getter and a setter, and a toString that prints
 * all of them in declaration order. Nothing here computes or totals the counters; each value is
 * only what the last setter call stored.
 */
package selvador.zhijienet.model;

/**
 * A fresh instance has every counter at 0, since primitive int fields default to 0, so toString on
 * it prints employmentNum=0 through disobeyNum=0.
 */
public class GrowthProcess {
    private int employmentNum;
    private int shareNum;
    private int signNum;
    private int interviewNum;
    private int curriculaNum;
    private int answerNum;
    private int guidanceNum;
    private int registerNum;
    private int taskNum;
    /**
     * The setters accept any int, including negatives, and none checks range or overflow.
     */
    private int disobeyNum;

    @Override
    public String toString() {
        // Fields appear in the order they are declared, each as name=value without quotes. For
        // example, after setEmploymentNum(3) the output begins GrowthProcess{employmentNum=3,
        // shareNum=0, ...}.
        return "GrowthProcess{" +
                "employmentNum=" + employmentNum +
                ", shareNum=" + shareNum +
                ", signNum=" + signNum +
                ", interviewNum=" + interviewNum +
                ", curriculaNum=" + curriculaNum +
                ", answerNum=" + answerNum +
                ", guidanceNum=" + guidanceNum +
                ", registerNum=" + registerNum +
                ", taskNum=" + taskNum +
                ", disobeyNum=" + disobeyNum +
                '}';
    }

    public int getEmploymentNum() {
        return employmentNum;
    }

    public void setEmploymentNum(int employmentNum) {
        this.employmentNum = employmentNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getInterviewNum() {
        return interviewNum;
    }

    public void setInterviewNum(int interviewNum) {
        this.interviewNum = interviewNum;
    }

    public int getCurriculaNum() {
        return curriculaNum;
    }

    public void setCurriculaNum(int curriculaNum) {
        this.curriculaNum = curriculaNum;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public int getGuidanceNum() {
        return guidanceNum;
    }

    public void setGuidanceNum(int guidanceNum) {
        this.guidanceNum = guidanceNum;
    }

    public int getRegisterNum() {
        return registerNum;
    }

    public void setRegisterNum(int registerNum) {
        this.registerNum = registerNum;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getDisobeyNum() {
        return disobeyNum;
    }

    public void setDisobeyNum(int disobeyNum) {
        this.disobeyNum = disobeyNum;
    }
}
