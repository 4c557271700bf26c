/*
 * Wraps a list of universities, each with a uuid, a name and an int status; the list is null until
 * set and is returned by reference.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Universities found by a search.
 */
public class GetUniversityModel {
    private List<UniversitysBean> universitys;

    public List<UniversitysBean> getUniversitys() {
        return universitys;
    }

    public void setUniversitys(List<UniversitysBean> universitys) {
        this.universitys = universitys;
    }

    public static class UniversitysBean {
        private String uuid;
        private String name;
        /**
         * Kept as a raw int with no range check; it reads 0 when never set, so 0 cannot be told
         * apart from an unset value.
         */
        private int status;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
