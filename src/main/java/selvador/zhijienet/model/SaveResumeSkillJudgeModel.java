/*
 * Mutable holder pairing an identifier string with a success flag, with plain accessors.
 */
package selvador.zhijienet.model;

public class SaveResumeSkillJudgeModel {




    private String skiUUID;
    /**
     * False until setSuccess(true) runs, so an unset instance reads as a failure.
     */
    private boolean success;

    public String getSkiUUID() {
        return skiUUID;
    }

    public void setSkiUUID(String skiUUID) {
        this.skiUUID = skiUUID;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
