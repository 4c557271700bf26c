/*
 * Pairs a boolean outcome with message text; both are plain fields with no checks, reading false
 * and null until set.
 */
package selvador.zhijienet.model;

/**
 * Reply of delivering a resume to a position.
 */
public class DeliverResumeModel {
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
