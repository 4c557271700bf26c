/*
 * Shows an analysis screen whose close control finishes the activity and whose hand-in control
 * opens a centered dialog. In that dialog, do_question dismisses it and jiaojuan starts
 * AnswerQuestionScoreActivity through Utils.startActivity. ButterKnife binds the views in
 * onCreate, and onClick dispatches on the clicked view's id without setting any listeners itself.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

public class StartAnalysisActivity extends BaseActivity {

    ImageView mQuestuionClose;
    TextView mQuestionTitle;
    LinearLayout mQuestionA;
    TextView mFirstQuestionTv;
    TextView mQuestionNumber;
    TextView mAnalysisQuestionCollect;
    TextView mAnalysisQuestionJiaojuan;
    ScrollView mActivityStartAnalysis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_start_analysis);
        ButterKnife.bind(this);
    }

    /**
     * Ids other than the two cases are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.questuion_close:
                finish();
                break;
            case R.id.analysis_question_jiaojuan:
                View view1 = LayoutInflater.from(this).inflate(R.layout.jiaojuan_dialog, null);
                // Uses the customDialog style. The dialog can be closed with the back key or by
                // touching outside it.
                final Dialog dialog = new Dialog(this, R.style.customDialog);
                dialog.setContentView(view1);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                //获取dialog的窗口
                Window dialogWindow = dialog.getWindow();
                //设置dialog显示的位置
                dialogWindow.setGravity(Gravity.CENTER);
                //获取对话框当前的参数值
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // The attributes are read and written back unchanged, so only the gravity set
                // above changes where the window is placed.
                dialogWindow.setAttributes(lp);

                TextView do_question = (TextView) view1.findViewById(R.id.do_question);

                TextView jiaojuan = (TextView) view1.findViewById(R.id.jiaojuan);

                do_question.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                jiaojuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog stays open while the score screen starts.
                        Utils.startActivity(StartAnalysisActivity.this, AnswerQuestionScoreActivity.class);
                    }
                });
                break;
        }
    }

}
