/*
 * Mutable holder pairing a success flag with an identifier string, with plain accessors.
 */
package selvador.zhijienet.model;

public class SaveResumeJobExperienceModel {




    /**
     * False until setSuccess(true) runs, so an unset instance reads as a failure.
     */
    private boolean success;
    private String workUUID;

    public String getWorkUUID() {
        return workUUID;
    }

    public void setWorkUUID(String workUUID) {
        this.workUUID = workUUID;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
