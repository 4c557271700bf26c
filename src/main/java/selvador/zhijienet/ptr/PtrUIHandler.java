/*
 * Callback contract for UI parts that follow a PtrFrameLayout: four lifecycle hooks plus a
 * position hook carrying touch state, a status byte and the indicator.
 */
package selvador.zhijienet.ptr;

import selvador.zhijienet.indicator.PtrIndicator;

public interface PtrUIHandler {

    public void onUIReset(final PtrFrameLayout frame);

    public void onUIRefreshPrepare(final PtrFrameLayout frame);

    public void onUIRefreshBegin(final PtrFrameLayout frame);

    public void onUIRefreshComplete(final PtrFrameLayout frame);

    public void onUIPositionChange(final PtrFrameLayout frame, final boolean isUnderTouch, final byte status, final PtrIndicator ptrIndicator);

}
