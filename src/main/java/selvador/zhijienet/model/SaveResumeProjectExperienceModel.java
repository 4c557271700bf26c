/*
 * Mutable holder pairing an identifier string with a success flag, with plain accessors.
 */
package selvador.zhijienet.model;

public class SaveResumeProjectExperienceModel {




    private String proUUID;
    /**
     * False until setSuccess(true) runs, so an unset instance reads as a failure.
     */
    private boolean success;

    public String getProUUID() {
        return proUUID;
    }

    public void setProUUID(String proUUID) {
        this.proUUID = proUUID;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
