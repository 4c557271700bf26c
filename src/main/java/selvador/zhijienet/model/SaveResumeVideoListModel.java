/*
 * Mutable holder pairing a success flag with an identifier string, with plain accessors.
 */
package selvador.zhijienet.model;

public class SaveResumeVideoListModel {




    /**
     * False until setSuccess(true) runs, so an unset instance reads as a failure.
     */
    private boolean success;
    private String vidUUID;

    public String getVidUUID() {
        return vidUUID;
    }

    public void setVidUUID(String vidUUID) {
        this.vidUUID = vidUUID;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
