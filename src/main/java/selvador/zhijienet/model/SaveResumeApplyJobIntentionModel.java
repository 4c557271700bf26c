/*
 * Mutable holder pairing a job identifier string with a success flag, and a toString that renders
 * both on one line.
 */
package selvador.zhijienet.model;

public class SaveResumeApplyJobIntentionModel {



    private String jobUUID;
    /**
     * Defaults to false, so an instance whose setter was never called reads as unsuccessful.
     */
    private boolean success;

    @Override
    public String toString() {
        return "SaveResumeApplyJobIntentionModel{" +
                "jobUUID='" + jobUUID + '\'' +
                ", success=" + success +
                '}';
    }

    public String getJobUUID() {
        return jobUUID;
    }

    public void setJobUUID(String jobUUID) {
        this.jobUUID = jobUUID;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
