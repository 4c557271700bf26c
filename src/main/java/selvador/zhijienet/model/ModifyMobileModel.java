package selvador.zhijienet.model;

/**
 * Reply of changing the mobile number, a collect toggle or a push setting.
 */
public class ModifyMobileModel {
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
