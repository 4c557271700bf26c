/*
 * Pairs a fragment with its title in public, mutable fields.
 */
package selvador.zhijienet.bean;

import android.support.v4.app.Fragment;

public class FragmentBean {
    public Fragment fragment;
    public String title;

    public FragmentBean(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
