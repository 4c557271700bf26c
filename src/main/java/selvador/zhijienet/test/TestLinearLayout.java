/*
 * A LinearLayout that prints a line to standard output whenever a touch event passes through its
 * dispatch, interception or own touch-handling stage. Each method then returns whatever the
 * LinearLayout implementation returns, so the layout behaves like a plain LinearLayout apart from
 * the log. The three messages share one prefix, so reading them in order shows which stage saw
 * each event, and in what order.
 */
package selvador.zhijienet.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class TestLinearLayout extends LinearLayout{
    public TestLinearLayout(Context context) {
        super(context);
    }

    public TestLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        System.out.println("TestLinearLayout=====dispatchTouchEvent");
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE){
        }else if (ev.getAction() == MotionEvent.ACTION_UP){

        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        System.out.println("TestLinearLayout=====onInterceptTouchEvent");
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE){
        }else if (ev.getAction() == MotionEvent.ACTION_UP){

        }
        // Interception is left to LinearLayout, so this log line appears without changing which
        // view ends up receiving the gesture.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        System.out.println("TestLinearLayout=====onTouchEvent");
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE){
        }else if (event.getAction() == MotionEvent.ACTION_UP){

        }
        return super.onTouchEvent(event);
    }
}
