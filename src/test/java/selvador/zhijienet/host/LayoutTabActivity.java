package selvador.zhijienet.host;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;

/** Robolectric's TabActivity shadow hands out a detached TabHost; a device returns the layout's one. */
@Implements(TabActivity.class)
public class LayoutTabActivity extends ShadowActivityGroup {
    @RealObject
    TabActivity real;

    @Implementation
    protected TabHost getTabHost() {
        return (TabHost) real.findViewById(android.R.id.tabhost);
    }
}
