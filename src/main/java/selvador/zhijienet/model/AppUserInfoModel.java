package selvador.zhijienet.model;

/**
 * Reply of the collect-information steps (who, education, college, career plan).
 */
public class AppUserInfoModel {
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
