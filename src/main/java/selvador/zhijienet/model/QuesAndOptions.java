/*
 * Holds a list of questions, each with its text fields and its own list of answer options, as
 * nested beans of getters and setters. The toString methods nest: QuesAndOptions prints its list,
 * the list prints each QuesBean, and each QuesBean prints its options list, so one call renders
 * the whole tree. Values are stored as given with no checks, and unset strings and lists read
 * null.
 */
package selvador.zhijienet.model;

import java.util.List;

public class QuesAndOptions {
    private List<QuesBean> ques;

    /**
     * String concatenation turns a null list into the text null, so an unset model prints
     * QuesAndOptions{ques=null} instead of throwing.
     */
    @Override
    public String toString() {
        return "QuesAndOptions{" +
                "ques=" + ques +
                '}';
    }

    public List<QuesBean> getQues() {
        return ques;
    }

    public void setQues(List<QuesBean> ques) {
        this.ques = ques;
    }

    public static class QuesBean {
        /**
         * String fields are wrapped in single quotes, and a null field prints as 'null' inside
         * them. For example, a QuesBean with only uuid set to q1 starts QuesBean{quesTag='null',
         * filePath='null', uuid='q1'.
         */
        @Override
        public String toString() {
            return "QuesBean{" +
                    "quesTag='" + quesTag + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", quesTItle='" + quesTItle + '\'' +
                    ", dimOneCode='" + dimOneCode + '\'' +
                    ", dimTwoCode='" + dimTwoCode + '\'' +
                    ", answerOption='" + answerOption + '\'' +
                    ", quesRemark='" + quesRemark + '\'' +
                    ", options=" + options +
                    '}';
        }

            private String quesTag;
            private String filePath;
            private String uuid;
            private String quesTItle;
            private String dimOneCode;
            private String dimTwoCode;
            private String answerOption;
            private String quesRemark;
            /**
             * Null until setOptions is called. The setter keeps the caller's list reference, so
             * edits to that list later appear in getOptions and in toString.
             */
            private List<OptionsBean> options;

            public String getQuesTag() {
                return quesTag;
            }

            public void setQuesTag(String quesTag) {
                this.quesTag = quesTag;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getQuesTItle() {
                return quesTItle;
            }

            public void setQuesTItle(String quesTItle) {
                this.quesTItle = quesTItle;
            }

            public String getDimOneCode() {
                return dimOneCode;
            }

            public void setDimOneCode(String dimOneCode) {
                this.dimOneCode = dimOneCode;
            }

            public String getDimTwoCode() {
                return dimTwoCode;
            }

            public void setDimTwoCode(String dimTwoCode) {
                this.dimTwoCode = dimTwoCode;
            }

            public String getAnswerOption() {
                return answerOption;
            }

            public void setAnswerOption(String answerOption) {
                this.answerOption = answerOption;
            }

            public String getQuesRemark() {
                return quesRemark;
            }

            public void setQuesRemark(String quesRemark) {
                this.quesRemark = quesRemark;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            /**
             * One answer option. quesUUID is a plain String that is never checked against the
             * owning QuesBean's uuid, so the link is only as correct as the data set in.
             */
            public static class OptionsBean {
                @Override
                public String toString() {
                    // status is an int and prints as a bare number, so status 1 ends the text with
                    // status=1}.
                    return "OptionsBean{" +
                            "optionName='" + optionName + '\'' +
                            ", optionNo='" + optionNo + '\'' +
                            ", quesUUID='" + quesUUID + '\'' +
                            ", optionScore=" + optionScore +
                            ", uuid='" + uuid + '\'' +
                            ", status=" + status +
                            '}';
                }

                private String optionName;
                private String optionNo;
                private String quesUUID;
                /**
                 * optionScore is a String, so adding scores needs parsing first. status is an int
                 * that reads 0 until set.
                 */
                private String optionScore;
                private String uuid;
                private int status;


                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }


                public String getOptionName() {
                    return optionName;
                }

                public void setOptionName(String optionName) {
                    this.optionName = optionName;
                }

                public String getOptionNo() {
                    return optionNo;
                }

                public void setOptionNo(String optionNo) {
                    this.optionNo = optionNo;
                }

                public String getQuesUUID() {
                    return quesUUID;
                }

                public void setQuesUUID(String quesUUID) {
                    this.quesUUID = quesUUID;
                }

                public String getOptionScore() {
                    return optionScore;
                }

                public void setOptionScore(String optionScore) {
                    this.optionScore = optionScore;
                }

                public String getUuid() {
                    return uuid;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }
            }
        }
}
