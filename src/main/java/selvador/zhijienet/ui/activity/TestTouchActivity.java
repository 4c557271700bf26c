/*
 * An activity that shows the activity_test_touch layout and prints a line to standard output
 * whenever a touch event reaches its dispatch or its own onTouchEvent. Each event is handed on
 * unchanged to the AppCompatActivity implementation. Read next to TestLinearLayout's messages, the
 * output shows the order in which the window and the layout see an event.
 */
package selvador.zhijienet.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.test.TestButton;
import selvador.zhijienet.test.TestLinearLayout;

import butterknife.ButterKnife;

public class TestTouchActivity extends AppCompatActivity {

    TestLinearLayout mLay;
    TestButton mBt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_touch);
        ButterKnife.bind(this);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        System.out.println("TestTouchActivity======dispatchTouchEvent");
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE){
        }else if (ev.getAction() == MotionEvent.ACTION_UP){

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Activity.onTouchEvent runs only for events that no view in the window consumed, so this
     * message marks touches that fell through to the activity.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        System.out.println("TestTouchActivity======onTouchEvent");
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE){
        }else if (ev.getAction() == MotionEvent.ACTION_UP){

        }
        return super.onTouchEvent(ev);
    }

    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
