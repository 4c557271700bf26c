/*
 * Orders city entries by their first-spell string: "@" entries first, "#" entries last, and
 * everything else by String.compareTo.
 */
package selvador.zhijienet.ui.view;

import selvador.zhijienet.model.GetCityModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<GetCityModel.CitysBean> {

    @Override
    public int compare(GetCityModel.CitysBean o1, GetCityModel.CitysBean o2) {
        //按首字母排序，"@"排在最前，"#"排在最后
        if(("@".equals(o1.getFirstSpell())&&"@".equals(o2.getFirstSpell()))
                ||("#".equals(o1.getFirstSpell())&&"#".equals(o2.getFirstSpell()))){
            // Two "@" entries or two "#" entries are equal, so neither marker pair goes to
            // compareTo.
            return 0;
        }else if("@".equals(o1.getFirstSpell())||"#".equals(o2.getFirstSpell())){
            return -1;
        }else if("#".equals(o1.getFirstSpell())||"@".equals(o2.getFirstSpell())){
            return 1;
        }else{
            // Plain lexicographic order by UTF-16 code unit.
            return o1.getFirstSpell().compareTo(o2.getFirstSpell());
        }
    }
}
