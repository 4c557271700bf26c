/*
 * A TabHost that keeps its own tab count, raised by one on each addTab and set back to zero by
 * clearAllTabs, and returns it from getTabCount.
 */
package selvador.zhijienet.ui.activity;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TabHost;

public class ZjwTabHost extends TabHost {
    private int tabCount;//记录每次addtab的值

    public ZjwTabHost(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTab(TabSpec tabSpec) {
        // This count is incremented here and reset to zero when all tabs are cleared.
        tabCount++;
        super.addTab(tabSpec);
    }

    /**
     * The count rises before super.addTab runs, so it still goes up if the superclass call throws.
     */
    public int getTabCount() {
        return tabCount;
    }

    @Override
    public void clearAllTabs() {
        super.clearAllTabs();
        tabCount = 0;
    }

    @Override
    public void setCurrentTab(int index) {
        super.setCurrentTab(index);

    }

}
