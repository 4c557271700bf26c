/*
 * Wraps a list of gallery file records, each made of string fields describing a file plus an int
 * click status, exposed through plain accessors. The wrapper keeps the caller's list reference,
 * and its toString prints that list through each element's toString. Only GallerysBean implements
 * Serializable.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

public class GameTuku {

    /**
     * Null until setGallerys runs; toString then prints "gallerys=null".
     */
    private List<GallerysBean> gallerys;

    public List<GallerysBean> getGallerys() {
        return gallerys;
    }

    public void setGallerys(List<GallerysBean> gallerys) {
        this.gallerys = gallerys;
    }

    @Override
    public String toString() {
        return "GameTuku{" +
                "gallerys=" + gallerys +
                '}';
    }

    /**
     * No serialVersionUID is declared, so the stream identifier is derived from the class shape.
     * Any field change breaks reading records serialized earlier.
     */
    public static class GallerysBean implements Serializable {
        /**
         * Prints ten of the eleven fields; clickStatus does not appear, so two records that differ
         * only in click status print identically. fileConfig is printed without quotes although it
         * is a String.
         */
        @Override
        public String toString() {
            return "GallerysBean{" +
                    "fileGenre='" + fileGenre + '\'' +
                    ", fileType='" + fileType + '\'' +
                    ", linkUUID='" + linkUUID + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", fileConfig=" + fileConfig +
                    ", fileName='" + fileName + '\'' +
                    ", newName='" + newName + '\'' +
                    ", uploadTime='" + uploadTime + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", uploadUser='" + uploadUser + '\'' +
                    '}';
        }

        /**
         * An int flag with no range check, 0 when unset; setting it changes no other field.
         */
        private int clickStatus;
        private String fileGenre;
        private String fileType;
        private String linkUUID;
        private String filePath;
        private String fileConfig;
        private String fileName;
        private String newName;
        /**
         * Kept as text; no parsing or format check happens here.
         */
        private String uploadTime;
        private String uuid;
        private String uploadUser;

        public int getClickStatus() {
            return clickStatus;
        }

        /**
         * The only setter whose field is absent from toString, so its effect does not show in that
         * printed output.
         */
        public void setClickStatus(int clickStatus) {
            this.clickStatus = clickStatus;
        }

        public String getFileGenre() {
            return fileGenre;
        }

        public void setFileGenre(String fileGenre) {
            this.fileGenre = fileGenre;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getLinkUUID() {
            return linkUUID;
        }

        public void setLinkUUID(String linkUUID) {
            this.linkUUID = linkUUID;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(String fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getNewName() {
            return newName;
        }

        public void setNewName(String newName) {
            this.newName = newName;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUploadUser() {
            return uploadUser;
        }

        public void setUploadUser(String uploadUser) {
            this.uploadUser = uploadUser;
        }
    }
}
