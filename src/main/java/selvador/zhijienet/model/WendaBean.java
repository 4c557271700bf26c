/*
 * A mutable container that holds one list of GuideQuesBean items, plus the item type itself, a
 * flat record of ten private fields with paired getters and setters. The outer setter and getter
 * pass the list reference through without copying, so the caller and this object share one list.
 * toString on the outer object renders the list, which in turn prints each item through
 * GuideQuesBean.toString.
 */
package selvador.zhijienet.model;

import java.util.List;

public class WendaBean {
    /**
     * Null until setGuideQues runs; an unset list prints as null in toString, while an empty one
     * prints as [].
     */
    private List<GuideQuesBean> guideQues;

    public List<GuideQuesBean> getGuideQues() {
        return guideQues;
    }

    public void setGuideQues(List<GuideQuesBean> guideQues) {
        this.guideQues = guideQues;
    }

    @Override
    public String toString() {
        return "WendaBean{" +
                "guideQues=" + guideQues +
                '}';
    }

    public static class GuideQuesBean {
        /**
         * Prints nine of the ten fields: answerText is left out, so two beans that differ only in
         * answerText print the same text. ID, perType and isPublic are ints and appear without
         * quotes.
         */
        @Override
        public String toString() {
            return "GuideQuesBean{" +
                    "answerContent='" + answerContent + '\'' +
                    ", quesContent='" + quesContent + '\'' +
                    ", UUID='" + UUID + '\'' +
                    ", ID=" + ID +
                    ", perUUID='" + perUUID + '\'' +
                    ", perType=" + perType +
                    ", isPublic=" + isPublic +
                    ", quesUserUUID='" + quesUserUUID + '\'' +
                    ", subTime='" + subTime + '\'' +
                    '}';
        }

        private String answerContent;
        private String quesContent;
        private String UUID;
        /**
         * Held as an int here, while the ID of AnswersBean in WendaDetailBean is a String, so
         * moving a value between the two needs a conversion.
         */
        private int ID;
        private String perUUID;
        /**
         * perType and isPublic are plain ints with no range check; an unset one reads 0, the same
         * as an explicit 0.
         */
        private int perType;
        private int isPublic;
        private String quesUserUUID;
        private String subTime;
        private String answerText;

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

        public String getQuesContent() {
            return quesContent;
        }

        public void setQuesContent(String quesContent) {
            this.quesContent = quesContent;
        }

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getPerUUID() {
            return perUUID;
        }

        public void setPerUUID(String perUUID) {
            this.perUUID = perUUID;
        }

        public int getPerType() {
            return perType;
        }

        public void setPerType(int perType) {
            this.perType = perType;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public String getQuesUserUUID() {
            return quesUserUUID;
        }

        public void setQuesUserUUID(String quesUserUUID) {
            this.quesUserUUID = quesUserUUID;
        }

        public String getSubTime() {
            return subTime;
        }

        public void setSubTime(String subTime) {
            this.subTime = subTime;
        }
    }
}
