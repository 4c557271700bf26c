/*
 * Holds the outcome as a flag and a text; until set, success reads false and msg null, so an
 * unfilled reply looks like a failure.
 */
package selvador.zhijienet.model;

/**
 * Reply of checking an SMS code.
 */
public class CheckSMSCodeModel {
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
