package selvador.zhijienet.model;

/**
 * Reply of saving an education experience.
 */
public class SaveResumeEduExperienceModel {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
