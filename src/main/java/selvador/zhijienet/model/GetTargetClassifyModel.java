/*
 * Holds a two-level tree: a list of classes, each with a value, a label, an image path and a list
 * of children, and each child carries a label and an isClassify string. Every list is null until
 * set and is handed out by reference.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Target classes (groups) and their children for adding a punch-card target.
 */
public class GetTargetClassifyModel {
    private List<ClassifysBean> classifys;

    public List<ClassifysBean> getClassifys() {
        return classifys;
    }

    public void setClassifys(List<ClassifysBean> classifys) {
        this.classifys = classifys;
    }

    public static class ClassifysBean {
        /**
         * value and label are separate strings; nothing here checks that value is unique across
         * classes.
         */
        private String value;
        private String label;
        private String filePath;
        private List<ChildrenBean> children;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {
            private String label;
            /**
             * Kept as a string, not a boolean, so callers must compare its text; it is null when
             * never set.
             */
            private String isClassify;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getIsClassify() {
                return isClassify;
            }

            public void setIsClassify(String isClassify) {
                this.isClassify = isClassify;
            }
        }
    }
}
