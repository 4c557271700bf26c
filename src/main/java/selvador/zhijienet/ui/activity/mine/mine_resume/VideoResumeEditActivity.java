/*
 * Screen for editing the text of a video résumé. onCreate inflates the edit layout and binds the
 * views, then calls initView, which relies on those bound fields. initView makes the back arrow
 * finish the screen and sets the title. It also shows the right-hand action labelled 删除 ("delete")
 * and adds a watcher that keeps a live character count and trims input to 50 characters.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VideoResumeEditActivity extends BaseActivity {
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.all_read)
    TextView mAllRead;
    @BindView(R.id.video_edit_et)
    EditText mVideoEditEt;
    @BindView(R.id.video_edit_number_tv)
    TextView mVideoEditNumberTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_resume_edit);
        ButterKnife.bind(this);
        initUI();
        initView();
    }

    private void initUI() {

    }

    private void initView() {
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarTitle.setText("我的视频简历1");
        mAllRead.setText("删除");
        // Made visible explicitly, since the label alone does not control whether the shared
        // action-bar view is shown.
        mAllRead.setVisibility(View.VISIBLE);
        mVideoEditEt.addTextChangedListener(new TextWatcher() {
            // The limit of 50. temp is filled in onTextChanged, which always runs before
            // afterTextChanged, so it is never read unset.
            private int num=50;
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp=s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number=s.length();
                mVideoEditNumberTv.setText(""+number);
                int selectionStart=mVideoEditEt.getSelectionStart();
                int selectionEnd=mVideoEditEt.getSelectionEnd();
                if (temp.length()>num) {
                    //删除多余字符
                    int excess=s.length()-num;
                    // The excess is cut from the run of characters ending at the cursor. If the
                    // cursor sits before position excess, the first excess characters go instead.
                    // Example: 50 characters, cursor at 10, and 2 typed there gives 52 characters,
                    // excess 2 and end 12. Positions 10 to 12 are removed and the cursor returns
                    // to 10.
                    int end=Math.max(selectionEnd, excess);
                    s.delete(end-excess, end);
                    int tempSelection=end-excess;
                    // Reapplying the text re-enters this watcher with exactly 50 characters, so
                    // the counter ends at 50 and the trim does not repeat.
                    mVideoEditEt.setText(s);
                    mVideoEditEt.setSelection(tempSelection);
                }
            }
        });

    }
}
