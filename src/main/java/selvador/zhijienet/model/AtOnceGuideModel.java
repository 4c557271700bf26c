package selvador.zhijienet.model;

/**
 * Reply of booking a guide teacher at once.
 */
public class AtOnceGuideModel {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
