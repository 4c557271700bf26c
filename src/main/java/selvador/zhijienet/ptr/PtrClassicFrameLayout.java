/*
 * Adds a built-in header to the pull-to-refresh container. Every constructor installs a
 * ClassicHeader both as the header view and as a UI handler, so the header moves with the pull and
 * receives each status change. The header switches its text and spinner on the prepare, begin,
 * complete and reset callbacks. While the finger drags in the prepare state, it flips between the
 * pull and release prompts as the refresh line is crossed. A separate boolean is stored and
 * returned without affecting the header.
 */
package selvador.zhijienet.ptr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import selvador.zhijienet.indicator.PtrIndicator;

/**
 * PtrFrameLayout with a text-and-spinner header that shows the refresh state.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    /**
     * Starts true; only setHideOrShow changes it.
     */
    private boolean mHideOrShow = true;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Both steps are needed: setHeaderView places the header above the content, and
     * addPtrUIHandler makes it receive the status callbacks that change its text.
     */
    private void initViews() {
        ClassicHeader header = new ClassicHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    /** Flag the owning screen keeps while it is in the foreground. */
    public void setHideOrShow(boolean hideOrShow) {
        mHideOrShow = hideOrShow;
    }

    public boolean getHideOrShow() {
        return mHideOrShow;
    }

    static class ClassicHeader extends LinearLayout implements PtrUIHandler {
        private final ProgressBar mProgress;
        private final TextView mTitle;

        ClassicHeader(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            // Converts 15dp to pixels, for example 45px at density 3. That amount pads the header
            // above and below, and half of it separates the spinner from the text.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    context.getResources().getDisplayMetrics());
            setPadding(0, pad, 0, pad);
            // The spinner starts hidden and is shown only between onUIRefreshBegin and the next
            // complete, prepare or reset callback.
            mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mProgress.setVisibility(GONE);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = pad / 2;
            addView(mProgress, lp);
            mTitle = new TextView(context);
            mTitle.setTextColor(Color.GRAY);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTitle.setText("下拉刷新");
            addView(mTitle);
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            mProgress.setVisibility(GONE);
            mTitle.setText("下拉刷新");
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            mProgress.setVisibility(GONE);
            mTitle.setText("下拉刷新");
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            mProgress.setVisibility(VISIBLE);
            mTitle.setText("正在刷新...");
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            mProgress.setVisibility(GONE);
            mTitle.setText("刷新完成");
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
            // Reacts only in PREPARE while touched, so animator-driven moves and the loading phase
            // leave the text alone.
            if (status != PTR_STATUS_PREPARE || !isUnderTouch) {
                return;
            }
            if (indicator.crossRefreshLineFromTopToBottom()) {
                mTitle.setText("释放立即刷新");
            } else if (indicator.crossRefreshLineFromBottomToTop()) {
                mTitle.setText("下拉刷新");
            }
        }
    }
}
