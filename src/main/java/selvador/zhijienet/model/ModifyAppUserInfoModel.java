/*
 * Pairs a success flag with a message string; both are stored as given, and an object that is
 * never filled reports false with a null message.
 */
package selvador.zhijienet.model;

/**
 * Reply of changing the user's password or profile.
 */
public class ModifyAppUserInfoModel {
    private boolean success;
    private String msg;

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
}
