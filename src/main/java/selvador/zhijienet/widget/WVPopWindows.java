/*
 * Bottom-anchored popup for picking values from a WheelViews and returning the picked map to a
 * caller. All constructors are private, so Build.create is the only way to get an instance; it
 * inflates the layout, fills the wheels, and wires the confirm, cancel and background taps. A
 * wheel change listener caches the latest selection in data_sure, and the confirm handler reports
 * it. When no change has happened yet, the confirm handler falls back to the wheels' own return
 * data. The text setters and show depend on the fields that create assigns.
 */
package selvador.zhijienet.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import selvador.zhijienet.R;

import java.util.List;
import java.util.Map;

/**
 * 视图窗口
 */
public class WVPopWindows extends PopupWindow{

    private WheelViews wheelViews;
    private TextView text_sure;
    private TextView text_cancel;

    /**
     * Null until the wheels first report a change; after that it holds the last reported
     * selection, also across later shows of the same popup.
     */
    private Map<String, Map<String, Object>> data_sure;

    private WVPopWindows(View contentView) {
        super(contentView);
    }

    private WVPopWindows(int width, int height) {
        super(width, height);
    }

    private WVPopWindows(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    private WVPopWindows(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    private WVPopWindows(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private WVPopWindows(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private WVPopWindows(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Build{

        public Build() {
        }

        /**
         * onChangeListener must be non-null, because the confirm handler calls it without a check;
         * offset is passed to the wheels before their data.
         */
        public WVPopWindows create(Context context, Map<String,List<String>> data, final OnChangeListener onChangeListener,int offset){
            LinearLayout layout= (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_selector, null);
            // The popup fills its parent, so the inflated layout covers the screen and its own
            // click handler acts as a tap-to-close area.
            final WVPopWindows wvPopWindows=new WVPopWindows(layout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            wvPopWindows.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wvPopWindows.wheelViews= (WheelViews) layout.findViewById(R.id.wheelviews);
            wvPopWindows.wheelViews.setOffset(offset);
            wvPopWindows.wheelViews.setData(data);
            wvPopWindows.wheelViews.setOnDataChangeListener(new WheelViews.OnDataChangeListener() {
                @Override
                public void onDataChange(Map<String, Map<String, Object>> data, String item) {
                    wvPopWindows.data_sure=data;
                }
            });

            wvPopWindows.setFocusable(true);
            wvPopWindows.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Because the window is focusable, has outside touch enabled and has a non-null
            // background, it can also close on touches that land outside it.
            wvPopWindows.setOutsideTouchable(true);
            wvPopWindows.text_sure= (TextView) layout.findViewById(R.id.tv_submit);
            wvPopWindows.text_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal comes before the callback, so the popup is already closed when
                    // onSure runs.
                    wvPopWindows.dismiss();
                    if(wvPopWindows.data_sure==null){
                        onChangeListener.onSure(wvPopWindows.wheelViews.getReturndata());
                    }else {
                        onChangeListener.onSure(wvPopWindows.data_sure);
                    }
                }
            });
            wvPopWindows.text_cancel= (TextView) layout.findViewById(R.id.tv_cancel);
            wvPopWindows.text_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wvPopWindows.dismiss();
                }
            });

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wvPopWindows.dismiss();
                }
            });
            return wvPopWindows;
        }
    }

    public void setTextSize(float s){
        text_cancel.setTextSize(s);
        text_sure.setTextSize(s);

    }

    public void setColor(int color){
        text_cancel.setTextColor(color);
        text_sure.setTextColor(color);
    }

    public void setText(String cancel,String sure){
        text_cancel.setText(cancel);
        text_sure.setText(sure);

    }

    public void show(View parent){
        // parent only supplies the window to attach to; the popup sits at the bottom with no
        // offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface OnChangeListener{
        void onSure(Map<String,Map<String,Object>> data);
    }
}
