/*
 * Shows a confirmation dialog with three clickable text views and hands each click to a callback
 * the caller supplies. Callers register listeners through the three setters at any time, because
 * each click handler reads its listener field only when the click happens. onCreate builds the
 * views first and wires the click handlers second. None of the handlers dismiss the dialog, so a
 * callback must close it itself if that is wanted.
 */
package selvador.zhijienet.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;

public class QuedingbifenDialog extends Dialog {
    /**
     * Each listener may stay null, and the matching click then does nothing.
     */
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private onNoOnclickListener noOnclickListener;//暂存按钮被点击了的监听器
    private onNextOnclickListener nextOnclickListener;//前往考试按钮被点击了的监听器
    private TextView yes;//确定按钮
    private TextView zancun;//暂存按钮
    private TextView next;//前往考试按钮

    public QuedingbifenDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * 设置确定按钮被点击后，向外界提供监听
     * @param yesOnclickListener
     */
    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    /**
     * 设置暂存按钮被点击后，向外界提供监听
     * @param noOnclickListener
     */
    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    /**
     * 设置前往考试按钮被点击后，向外界提供监听
     * @param nextOnclickListener
     */
    public void setNextOnclickListener(onNextOnclickListener nextOnclickListener) {
        this.nextOnclickListener = nextOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bufu_quedingbifen_dialog_layout);

        // Only outside touches are blocked; the back key still cancels the dialog because
        // cancelable keeps its default.
        setCanceledOnTouchOutside(false);

        // initView must run before initEvent, which calls setOnClickListener on the views initView
        // looked up; in the other order those fields would still be null.
        initView();
        initEvent();
    }

    /**
     * 初始化界面的按钮监听器
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs at click time rather than when the handler is wired, so
                // registering or replacing the listener after the dialog opens still works.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        //设置暂存按钮被点击后，向外界提供监听
        zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        //设置前往考试按钮被点击后，向外界提供监听
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextOnclickListener != null) {
                    nextOnclickListener.onNextOnclick();
                }
            }
        });
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        yes = (TextView) findViewById(R.id.yes);
        zancun = (TextView) findViewById(R.id.zancun);
        next = (TextView) findViewById(R.id.next);
    }

    /**
     * 点击确定按钮事件监听器
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }
    /**
     * 点击暂存按钮事件监听器
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * 点击前往考试按钮事件监听器
     */
    public interface onNextOnclickListener {
        public void onNextOnclick();
    }
}
