/*
 * Carries only the outcome flag, with no message text; it reads false until setSuccess(true) is
 * called.
 */
package selvador.zhijienet.model;

/**
 * Reply of publishing a judgement.
 */
public class PublishJudgeModel {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
