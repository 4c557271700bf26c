/*
 * Reply of registering, read through isSuccess, getMsg and getAppUUID. Nothing here ties appUUID
 * to success, so callers should check the flag before using it.
 */
package selvador.zhijienet.model;

/**
 * Reply of registering; appUUID is the new user.
 */
public class RegisterModel {
    private boolean success;
    private String msg;
    private String appUUID;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAppUUID() {
        return appUUID;
    }

    public void setAppUUID(String appUUID) {
        this.appUUID = appUUID;
    }
}
