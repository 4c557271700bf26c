/*
 * Mutable holder pairing a success flag with an identifier string, with plain accessors.
 */
package selvador.zhijienet.model;

public class SaveResumeTrainExperienceListModel {




    /**
     * False until setSuccess(true) runs, so an unset instance reads as a failure.
     */
    private boolean success;
    private String trUUID;

    public String getTrUUID() {
        return trUUID;
    }

    public void setTrUUID(String trUUID) {
        this.trUUID = trUUID;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
