/*
 * Fills a list of sub-theme rows, one per SubThemeListBean, each showing a title, a player count
 * and a completion rate, and starts one of three activities when a row's scan or answer area is
 * tapped. getView reuses a row's ViewHolder through the view tag, looks the title up in codeMap by
 * the bean's two-type code, and attaches fresh click listeners on every bind so that they refer to
 * the current bean. Tapping scan always opens QuesScanActivity; tapping answer opens the score
 * screen for finished sub-themes and the answering screen otherwise.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.PlayChildThemeListModel;
import selvador.zhijienet.ui.activity.improve.theme.AnswerQuestionScoreActivity;
import selvador.zhijienet.ui.activity.improve.theme.QuesScanActivity;
import selvador.zhijienet.ui.activity.improve.theme.StartAnswerActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;

public class HumanKnowledgeAdapter extends BaseAdapter {

    private List<PlayChildThemeListModel.SubThemeListBean> mSubThemeListBeen;
    private Context mContext;
    /**
     * Maps the two-type code, as a decimal string, to the row title; a code with no entry gives a
     * null title.
     */
    private HashMap<String, String> codeMap;
    /**
     * Sent as the title extra by the answer area, in place of the per-row title that the scan area
     * sends.
     */
    private String oneTypeName;

    public HumanKnowledgeAdapter(Context context, List<PlayChildThemeListModel.SubThemeListBean> subThemeListBeen,
                                 HashMap<String, String> map, String oneTypeName) {
        mSubThemeListBeen = subThemeListBeen;
        codeMap = map;
        mContext = context;
        this.oneTypeName = oneTypeName;
    }

    @Override
    public int getCount() {
        return mSubThemeListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mSubThemeListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag; a recycled row brings its holder
        // back from the tag, so views are looked up once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.knowledge_holder_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final PlayChildThemeListModel.SubThemeListBean subThemeListBean = mSubThemeListBeen.get(position);
        // The key is the two-type number turned into text, so two-type 3 looks up "3".
        final String title = codeMap.get(String.valueOf(subThemeListBean.getTwoType()));
        viewHolder.mHumanNameTv.setText(title);
        viewHolder.mNumberTv.setText(subThemeListBean.getPlayingCount() + "人在玩");
        // The completion rate feeds both the bar and the label, so a rate of 40 sets the bar
        // progress to 40 and shows "40%".
        viewHolder.mProgressbar.setProgress(subThemeListBean.getCompRate());

        viewHolder.mProgressTv.setText(subThemeListBean.getCompRate() + "%");
        final int compRate = subThemeListBean.getCompRate();

        // Listeners are replaced on each bind, so a recycled row does not keep handlers for an
        // earlier bean.
        viewHolder.mLlScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuesScanActivity.class);
                intent.putExtra("one_type", subThemeListBean.getOneType());
                intent.putExtra("two_type", subThemeListBean.getTwoType());
                intent.putExtra("scan_ques_title", title);
                intent.putExtra("ques_complete", compRate);
                mContext.startActivity(intent);
            }
        });

        viewHolder.mLlAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly 100 counts as finished; any other rate, such as 99, opens the answering
                // screen. The rate is read when tapped, not at bind time.
                if (subThemeListBean.getCompRate() == 100) {
                    Intent intent = new Intent(mContext, AnswerQuestionScoreActivity.class);
                    intent.putExtra("one_type", subThemeListBean.getOneType());
                    intent.putExtra("two_type", subThemeListBean.getTwoType());
                    intent.putExtra("scan_ques_title", oneTypeName);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, StartAnswerActivity.class);
                    intent.putExtra("one_type", subThemeListBean.getOneType());
                    intent.putExtra("two_type", subThemeListBean.getTwoType());
                    intent.putExtra("scan_ques_title", oneTypeName);
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.human_name_tv)
        TextView mHumanNameTv;
        @BindView(R.id.ll_scan)
        LinearLayout mLlScan;
        @BindView(R.id.ll_answer)
        LinearLayout mLlAnswer;
        @BindView(R.id.number_tv)
        TextView mNumberTv;
        @BindView(R.id.progressbar)
        ProgressBar mProgressbar;
        @BindView(R.id.progress_tv)
        TextView mProgressTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
