// Stand-in for the Baidu map SDK's MapView: a FrameLayout that holds a BaiduMap's state and turns taps into map/marker clicks; no map rendering.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Unlike the SDK's MapView, this draws no map; taps become BaiduMap.onTap calls with the offset
 * from the view centre in dp.
 */
public class MapView extends FrameLayout {

    private static final float TAP_TOLERANCE_DP = 24f;

    private final BaiduMap map = new BaiduMap(this);
    private GestureDetector gestureDetector;
    private boolean resumed;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float density = getResources().getDisplayMetrics().density;
                float dx = (e.getX() - getWidth() / 2f) / density;
                float dy = (e.getY() - getHeight() / 2f) / density;
                map.onTap(dx, dy, TAP_TOLERANCE_DP);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                map.zoomBy(1f);
                return true;
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These only set flags, whereas the SDK's MapView resumes and pauses its map drawing in these
     * calls.
     */
    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
