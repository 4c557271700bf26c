/*
 * Wraps a list of lecturer records and exposes them through plain accessors. Each record has name,
 * field, uuid, file and text fields, an int guide count and an Object-typed score. Only the
 * element type implements Serializable, and neither class overrides toString.
 */
package selvador.zhijienet.model;

import java.io.Serializable;
import java.util.List;

public class GetInterviewGuideTeacherModel {

    /**
     * Null until setLectors runs; the setter stores the caller's reference as is.
     */
    private List<LectorsBean> lectors;

    public List<LectorsBean> getLectors() {
        return lectors;
    }

    public void setLectors(List<LectorsBean> lectors) {
        this.lectors = lectors;
    }

    /**
     * The field declarations are interleaved with the accessors, and imName comes last. Java
     * resolves fields anywhere in the class body, so this layout has no effect. No
     * serialVersionUID is declared, so changing the fields breaks reading records serialized
     * earlier.
     */
    public static class LectorsBean implements Serializable{
        private String fieldName;
        /**
         * 0 when unset; there is no range check.
         */
        private int guideCount;

        public String getSelfEvalua() {
            return selfEvalua;
        }

        public void setSelfEvalua(String selfEvalua) {
            this.selfEvalua = selfEvalua;
        }

        private String selfEvalua;
        private String filePath;

        /**
         * zhScore is Object here but a double in GetCompanyDetailModel.EvallistBean. Serializing a
         * record fails if the stored value is not serializable.
         */
        public Object getZhScore() {
            return zhScore;
        }

        public void setZhScore(Object zhScore) {
            this.zhScore = zhScore;
        }

        private Object zhScore;
        private String fileConfig;
        private String name;
        private String uuid;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public int getGuideCount() {
            return guideCount;
        }

        public void setGuideCount(int guideCount) {
            this.guideCount = guideCount;
        }

        public String getImName() {
            return imName;
        }

        public void setImName(String imName) {
            this.imName = imName;
        }

        private String imName;
    }
}
