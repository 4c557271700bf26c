/*
 * Wraps a list of cities whose entry type extends GetCityModel.CitysBean unchanged, so each entry
 * has a code, name, parentCode and firstSpell.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * Cities that have universities.
 */
public class GetUniversityCityModel {
    private List<CitysBean> citys;

    public List<CitysBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CitysBean> citys) {
        this.citys = citys;
    }

    public static class CitysBean extends GetCityModel.CitysBean {
    }
}
