/*
 * Wraps a list of city entries, each with a code, a name, a parent code and a first spelling, all
 * held as plain strings. The list is null until set and is shared by reference with whoever sets
 * or reads it.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * All cities, with their first letter for the index bar.
 */
public class GetCityModel {
    private List<CitysBean> citys;

    public List<CitysBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CitysBean> citys) {
        this.citys = citys;
    }

    /**
     * GetUniversityCityModel reuses this type by extending it, so adding a field here also adds it
     * to that model's entries.
     */
    public static class CitysBean {
        private String code;
        private String name;
        private String parentCode;
        private String firstSpell;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getFirstSpell() {
            return firstSpell;
        }

        public void setFirstSpell(String firstSpell) {
            this.firstSpell = firstSpell;
        }
    }
}
