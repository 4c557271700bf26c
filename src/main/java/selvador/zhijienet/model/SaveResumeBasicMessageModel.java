/*
 * Mutable holder pairing an identifier string with a success flag, with plain accessors.
 */
package selvador.zhijienet.model;

public class SaveResumeBasicMessageModel {



    private String resUUID;
    /**
     * False until setSuccess(true) runs, so an unset instance reads as a failure.
     */
    private boolean success;

    public String getResUUID() {
        return resUUID;
    }

    public void setResUUID(String resUUID) {
        this.resUUID = resUUID;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
