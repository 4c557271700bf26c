package selvador.zhijienet.ptr;

import android.view.View;

public interface PtrHandler {

    /**
     * Check can do refresh or not.
     */
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);

    /**
     * When refresh begin
     */
    public void onRefreshBegin(final PtrFrameLayout frame);
}
