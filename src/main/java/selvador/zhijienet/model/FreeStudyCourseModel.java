package selvador.zhijienet.model;

/**
 * Reply of enrolling in a free course or submitting a course order.
 */
public class FreeStudyCourseModel {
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
