/*
 * Read-only reply holding a success flag, a message and the course's sections. It has getters
 * only, so values reach the private fields only through deserialization.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Catalog of a course: its sections in order.
 */
public class QueryCourseCatalogSectionsModel {

    private boolean success;
    private String msg;
    private List<SectionsBean> sections;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<SectionsBean> getSections() {
        return sections;
    }

    /**
     * Each section keeps its duration as a string, and nothing here parses it.
     */
    public static class SectionsBean {
        private String uuid;
        private String sectionName;
        private String duration;

        public String getUuid() {
            return uuid;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getDuration() {
            return duration;
        }
    }
}
