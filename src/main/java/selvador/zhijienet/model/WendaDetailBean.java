/*
 * A mutable, serializable data tree that groups one QuesInfoBean with two lists, one of AttachBean
 * and one of AnswersBean, each a flat record of private fields reached through paired getters and
 * setters. No method computes or checks anything; setters store references and getters return
 * them, so the lists are shared with whoever set them. The outer class and all three nested
 * classes implement Serializable, so the whole tree can go through Java serialization as long as
 * the list objects placed in it are serializable too. toString walks the tree through the nested
 * beans and lists.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java derives one from the
 * class shape; adding, removing or retyping a field changes it and makes older serialized forms
 * fail to read back.
 */
public class WendaDetailBean implements Serializable {
    private QuesInfoBean quesInfo;
    /**
     * AttachBean defines no toString, so each attachment in this list prints as Object's default
     * class name and hash code rather than its fields.
     */
    private List<AttachBean> attachs;
    private List<AnswersBean> answers;

    @Override
    public String toString() {
        return "WendaDetailBean{" +
                "quesInfo=" + quesInfo +
                ", attachs=" + attachs +
                ", answers=" + answers +
                '}';
    }

    public QuesInfoBean getQuesInfo() {
        return quesInfo;
    }

    public void setQuesInfo(QuesInfoBean quesInfo) {
        this.quesInfo = quesInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * object.
     */
    public List<AttachBean> getAttachs() {
        return attachs;
    }

    public void setAttachs(List<AttachBean> attachs) {
        this.attachs = attachs;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    /**
     * Stores the caller's list reference; passing null clears the answers and toString then prints
     * answers=null.
     */
    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    /**
     * Java supplies the only constructor, with no arguments, so an instance starts with null
     * Strings and zero ints and is filled one setter at a time.
     */
    public static class QuesInfoBean implements Serializable {
        /**
         * Held as a String, unlike the int ID in WendaBean.GuideQuesBean; toString prints it
         * without quotes even though it is text.
         */
        private String id;
        private String quesUserUUID;
        private String quesContent;
        /**
         * isPublic and isHot are ints with no range check; an unset one reads 0, which toString
         * prints the same as a real 0.
         */
        private int isPublic;
        private int isHot;
        private String perUUID;
        private String uuid;

        @Override
        public String toString() {
            return "QuesInfoBean{" +
                    "id=" + id +
                    ", quesUserUUID='" + quesUserUUID + '\'' +
                    ", quesContent='" + quesContent + '\'' +
                    ", isPublic=" + isPublic +
                    ", isHot=" + isHot +
                    ", perUUID='" + perUUID + '\'' +
                    ", uuid='" + uuid + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuesUserUUID() {
            return quesUserUUID;
        }

        public void setQuesUserUUID(String quesUserUUID) {
            this.quesUserUUID = quesUserUUID;
        }

        public String getQuesContent() {
            return quesContent;
        }

        public void setQuesContent(String quesContent) {
            this.quesContent = quesContent;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public String getPerUUID() {
            return perUUID;
        }

        public void setPerUUID(String perUUID) {
            this.perUUID = perUUID;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * All ten fields are Strings, so every unset field reads null rather than 0.
     */
    public static class AttachBean implements Serializable {
        private String id;
        private String fileGenre;
        private String fileType;
        private String linkUUID;
        private String filePath;
        private String fileName;
        private String newName;
        private String uploadTime;
        private String uuid;
        private String uploadUser;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

    /**
     * Eleven String fields and one int, perType; ID is a String here, unlike the int ID in
     * WendaBean.GuideQuesBean.
     */
    public static class AnswersBean implements Serializable {
        private String answerText;
        private String answerContent;
        private String filePath;
        private String quesUUID;
        private String fileConfig;
        private String answerTime;
        private String UUID;
        /**
         * Declared as a String, so setID takes text and no numeric parsing happens in this class.
         */
        private String ID;
        private String tradeName;
        private int perType;
        private String answerLinkUUID;
        private String tecName;

        @Override
        public String toString() {
            return "AnswersBean{" +
                    "answerText='" + answerText + '\'' +
                    ", answerContent='" + answerContent + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", quesUUID='" + quesUUID + '\'' +
                    ", fileConfig='" + fileConfig + '\'' +
                    ", answerTime='" + answerTime + '\'' +
                    ", UUID='" + UUID + '\'' +
                    ", ID=" + ID +
                    ", tradeName='" + tradeName + '\'' +
                    ", perType=" + perType +
                    ", answerLinkUUID='" + answerLinkUUID + '\'' +
                    ", tecName='" + tecName + '\'' +
                    '}';
        }

        public String getAnswerText() {
            return answerText;
        }

        public void setAnswerText(String answerText) {
            this.answerText = answerText;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getQuesUUID() {
            return quesUUID;
        }

        public void setQuesUUID(String quesUUID) {
            this.quesUUID = quesUUID;
        }

        public String getFileConfig() {
            return fileConfig;
        }

        public void setFileConfig(String fileConfig) {
            this.fileConfig = fileConfig;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTradeName() {
            return tradeName;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public int getPerType() {
            return perType;
        }

        public void setPerType(int perType) {
            this.perType = perType;
        }

        public String getAnswerLinkUUID() {
            return answerLinkUUID;
        }

        public void setAnswerLinkUUID(String answerLinkUUID) {
            this.answerLinkUUID = answerLinkUUID;
        }

        public String getTecName() {
            return tecName;
        }

        public void setTecName(String tecName) {
            this.tecName = tecName;
        }
    }
}
