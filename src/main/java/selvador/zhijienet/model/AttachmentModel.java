/*
 * Holds four attachment values, a success flag and three strings for a file path, an attachment
 * UUID and a file configuration, each read and written through plain accessors.
 */
package selvador.zhijienet.model;

public class AttachmentModel {

    /**
     * fileConfig : {"uuid":"F132E69E35652E4576A501CBB0988486", "p":"1/3001", "w":400, "h":400, "r":null, "x":null, "y":null}
     * success : true
     * filePath : 1/3001/F132E69E35652E4576A501CBB0988486-400X400.JPEG
     * attachUUID : 0bc6ec84f0174d65bb6f89da199a4b21
     */

    private boolean success;
    private String filePath;
    private String attachUUID;
    /**
     * Kept as one String although the sample shows it as an object with uuid, p, w, h, r, x and y
     * keys.
     */
    private String fileConfig;

    public String getFileConfig() {
        return fileConfig;
    }

    public void setFileConfig(String fileConfig) {
        this.fileConfig = fileConfig;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAttachUUID() {
        return attachUUID;
    }

    /**
     * Writes the argument into attachUUID; the parameter name attGenre does not change that.
     */
    public void setAttachUUID(String attGenre) {
        this.attachUUID = attGenre;
    }

    @Override
    public String toString() {
        return "AttachmentModel{" +
                "success=" + success +
                ", filePath='" + filePath + '\'' +
                ", attachUUID='" + attachUUID + '\'' +
                ", fileConfig='" + fileConfig + '\'' +
                '}';
    }
}
