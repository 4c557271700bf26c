/*
 * Lists the questions answered wrongly in an exam, one row per FalselistBean. Each row shows
 * number, title, a type name from codeMap, the options, which option was right and which was
 * chosen, a collect toggle and a collapsible analysis. getView binds in a fixed order: texts,
 * collect mark and listener, option visibility, right-answer styling, chosen-answer styling that
 * overrides it, then an analysis reset and its toggle listener. Collect clicks call
 * CollectBeanUtils, change the bean's flag and call notifyDataSetChanged, so the row is rebound
 * from that flag. Because rows are recycled, each bind resets the collect mark, the C/D visibility
 * and the analysis state.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.HandleExamModel;
import selvador.zhijienet.util.CollectBeanUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;

public class AnswerScoreFalseAdapter extends BaseAdapter {

    private List<HandleExamModel.FalselistBean> falselistBeen;
    private Context mContext;
    /**
     * There is one flag for the whole adapter, not one per row. Every row's spread toggle flips
     * this same value.
     */
    private boolean isSpread;
    /**
     * Maps a question's twoType, written as a decimal string, to the name shown in the row. It is
     * the caller's map, held without copying.
     */
    private HashMap<String, String> codeMap;

    /**
     * All three arguments are stored as given. A null list or map makes getCount or getView throw
     * later.
     */
    public AnswerScoreFalseAdapter(Context mContext, List<HandleExamModel.FalselistBean> falselistBeen,HashMap<String, String> mapTwoType) {
        this.mContext = mContext;
        this.falselistBeen = falselistBeen;
        this.codeMap=mapTwoType;
    }

    @Override
    public int getCount() {
        return falselistBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return falselistBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when rows change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A null parent drops the item root's layout_ parameters. The tag below lets a
            // recycled view reuse its holder without new lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.answer_score_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HandleExamModel.FalselistBean falselistBean = falselistBeen.get(position);
        viewHolder.mIndexTv.setText(String.valueOf(falselistBean.getQuesNo()) + ".");//题号
        viewHolder.mTitleContentTv.setText(falselistBean.getQuesName());
        // ""+twoType turns the value into a key such as "3". A type absent from the map yields
        // null for setText.
        viewHolder.mNameTv.setText(codeMap.get(""+falselistBean.getTwoType()));
        // Only the value 1 shows the mark as collected. Any other value shows it uncollected.
        if (1 == falselistBean.getIsCollect()) {
            viewHolder.mCollectImg.setSelected(true);
        } else {
            viewHolder.mCollectImg.setSelected(false);
        }
        //收藏
        System.out.println("falselistBean.getUuid()--------------->"+ falselistBean.getUuid());
        // viewHolder is assigned in two branches, so it is not effectively final; this copy lets
        // the anonymous listeners capture it. The listeners also capture this position's bean, so
        // a recycled row gets fresh listeners on each bind.
        ViewHolder finalViewHolder = viewHolder;
        viewHolder.mLlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read from the bean at click time. Only 0 counts as uncollected: it
                // sends collected(4, uuid, 1) and sets the flag to 1. Any other value sends
                // collected(4, uuid, 2) and sets it to 0. So a bean holding 2 shows uncollected
                // but a click un-collects it.
                if (falselistBean.getIsCollect()==0){
                    finalViewHolder.mCollectImg.setSelected(true);
                    CollectBeanUtils.getInstance().collected(4,falselistBean.getUuid(),1);
                    falselistBean.setIsCollect(1);
                    // The rebind redraws the mark from the new flag. It also resets every visible
                    // row's analysis to collapsed.
                    notifyDataSetChanged();
                }else{
                    finalViewHolder.mCollectImg.setSelected(false);
                    CollectBeanUtils.getInstance().collected(4,falselistBean.getUuid(),2);
                    falselistBean.setIsCollect(0);
                    notifyDataSetChanged();
                }
            }
        });
        viewHolder.mAContentTv.setText(falselistBean.getA());
        viewHolder.mBContentTv.setText(falselistBean.getB());
        // A null C or D hides that whole option row, and a non-null one shows it again, which a
        // recycled row needs. An empty string still counts as present. A and B are always shown.
        if (falselistBean.getC() == null) {
            viewHolder.mLlC.setVisibility(View.GONE);
        } else {
            viewHolder.mLlC.setVisibility(View.VISIBLE);
            viewHolder.mCContentTv.setText(falselistBean.getC());
        }
        if (falselistBean.getD() == null) {
            viewHolder.mLlD.setVisibility(View.GONE);
        } else {
            viewHolder.mLlD.setVisibility(View.VISIBLE);
            viewHolder.mDContentTv.setText(falselistBean.getD());
        }
        //正确答案
        int rightAnswer = falselistBean.getRightKey();
        // rightKey 1 to 4 stands for A to D. That option gets the answerA colour and a selected,
        // visible mark, and the other three get text_color66 with an unselected, hidden mark. A
        // value outside 1 to 4 sets none of these, leaving whatever styles a recycled row last
        // had.
        if (rightAnswer == 1) {
            viewHolder.mQuestionA.setTextColor(mContext.getResources().getColor(R.color.answerA));
            viewHolder.mAContentTv.setTextColor(mContext.getResources().getColor(R.color.answerA));
            viewHolder.mAnswerAImg.setSelected(true);
            viewHolder.mAnswerAImg.setVisibility(View.VISIBLE);

            viewHolder.mQuestionBb.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mBContentTv.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerBImg.setSelected(false);
            viewHolder.mAnswerBImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionCc.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mCContentTv.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerCImg.setSelected(false);
            viewHolder.mAnswerCImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionDd.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mDContentTv.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerDImg.setSelected(false);
            viewHolder.mAnswerDImg.setVisibility(View.INVISIBLE);
        } else if (rightAnswer == 2) {
            viewHolder.mQuestionBb.setTextColor(mContext.getResources().getColor(R.color.answerA));
            viewHolder.mBContentTv.setTextColor(mContext.getResources().getColor(R.color.answerA));
            viewHolder.mAnswerBImg.setSelected(true);
            viewHolder.mAnswerBImg.setVisibility(View.VISIBLE);

            viewHolder.mQuestionA.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAContentTv.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerAImg.setSelected(false);
            viewHolder.mAnswerAImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionCc.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mCContentTv.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerCImg.setSelected(false);
            viewHolder.mAnswerCImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionDd.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mDContentTv.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerDImg.setSelected(false);
            viewHolder.mAnswerDImg.setVisibility(View.INVISIBLE);
        } else if (rightAnswer == 3) {
            viewHolder.mQuestionCc.setTextColor(mContext.getResources().getColor(R.color.answerA));
            viewHolder.mCContentTv.setTextColor(mContext.getResources().getColor(R.color.answerA));
            viewHolder.mAnswerCImg.setSelected(true);
            viewHolder.mAnswerCImg.setVisibility(View.VISIBLE);

            viewHolder.mQuestionA.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAContentTv.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerAImg.setSelected(false);
            viewHolder.mAnswerAImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionBb.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mBContentTv.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerBImg.setSelected(false);
            viewHolder.mAnswerBImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionDd.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mDContentTv.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerDImg.setSelected(false);
            viewHolder.mAnswerDImg.setVisibility(View.INVISIBLE);
        } else if (rightAnswer == 4) {
            viewHolder.mQuestionDd.setTextColor(mContext.getResources().getColor(R.color.answerA));
            viewHolder.mDContentTv.setTextColor(mContext.getResources().getColor(R.color.answerA));
            viewHolder.mAnswerDImg.setSelected(true);
            viewHolder.mAnswerDImg.setVisibility(View.VISIBLE);

            viewHolder.mQuestionA.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAContentTv.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerAImg.setSelected(false);
            viewHolder.mAnswerAImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionBb.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mBContentTv.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerBImg.setSelected(false);
            viewHolder.mAnswerBImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionCc.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mCContentTv.setTextColor(mContext.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerCImg.setSelected(false);
            viewHolder.mAnswerCImg.setVisibility(View.INVISIBLE);
        }
        //错误答案
        int chooseAnswer = falselistBean.getChooseCode();
        // The chosen option is styled after the right one, so it wins: answerC colour and a
        // visible, unselected mark. For rightKey 2 and chooseCode 4, B ends in answerA with a
        // selected mark, D in answerC with an unselected mark, and A and C grey with hidden marks.
        // If chooseCode equals rightKey, that option ends in answerC with an unselected mark.
        if (chooseAnswer == 1) {
            viewHolder.mQuestionA.setTextColor(mContext.getResources().getColor(R.color.answerC));
            viewHolder.mAContentTv.setTextColor(mContext.getResources().getColor(R.color.answerC));
            viewHolder.mAnswerAImg.setSelected(false);
            viewHolder.mAnswerAImg.setVisibility(View.VISIBLE);
        } else if (chooseAnswer == 2) {
            viewHolder.mQuestionBb.setTextColor(mContext.getResources().getColor(R.color.answerC));
            viewHolder.mBContentTv.setTextColor(mContext.getResources().getColor(R.color.answerC));
            viewHolder.mAnswerBImg.setSelected(false);
            viewHolder.mAnswerBImg.setVisibility(View.VISIBLE);
        } else if (chooseAnswer == 3) {
            viewHolder.mQuestionCc.setTextColor(mContext.getResources().getColor(R.color.answerC));
            viewHolder.mCContentTv.setTextColor(mContext.getResources().getColor(R.color.answerC));
            viewHolder.mAnswerCImg.setSelected(false);
            viewHolder.mAnswerCImg.setVisibility(View.VISIBLE);
        } else if (chooseAnswer == 4) {
            viewHolder.mQuestionDd.setTextColor(mContext.getResources().getColor(R.color.answerC));
            viewHolder.mDContentTv.setTextColor(mContext.getResources().getColor(R.color.answerC));
            viewHolder.mAnswerDImg.setSelected(false);
            viewHolder.mAnswerDImg.setVisibility(View.VISIBLE);
        }

        // Both views get the same analysis text. Only the layout's handling of them differs, and
        // the toggle switches which one is visible.
        viewHolder.mShortContentTv.setText(falselistBean.getQuesaAnalyze());
        viewHolder.mLongContentTv.setText(falselistBean.getQuesaAnalyze());
        // Each bind resets the row to collapsed, with the short text, the expand label and the
        // down arrow, so an expanded state never carries over to a recycled view. It is also lost
        // on any rebind, such as after a collect click.
        viewHolder.mTvSpread.setText("展开");
        viewHolder.mShortContentTv.setVisibility(View.VISIBLE);
        viewHolder.mLongContentTv.setVisibility(View.GONE);
        viewHolder.mArrowImg.setImageResource(R.drawable.arrow_xiared);

        // Switches between the short and long analysis and swaps the label and arrow. Only this
        // row's views change, and it checks this row's long analysis to decide the direction.
        viewHolder.mLlSpread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction comes from the long view's visibility, so the first click after a
                // bind always expands, since the bind left that view GONE.
                if (finalViewHolder.mLongContentTv.getVisibility() != View.VISIBLE) {
                    isSpread = true;
                    finalViewHolder.mTvSpread.setText("收起");
                    finalViewHolder.mShortContentTv.setVisibility(View.GONE);
                    finalViewHolder.mLongContentTv.setVisibility(View.VISIBLE);
                    finalViewHolder.mArrowImg.setImageResource(R.drawable.icon_shangjiantou);
                } else {
                    isSpread = false;
                    finalViewHolder.mTvSpread.setText("展开");
                    finalViewHolder.mShortContentTv.setVisibility(View.VISIBLE);
                    finalViewHolder.mLongContentTv.setVisibility(View.GONE);
                    finalViewHolder.mArrowImg.setImageResource(R.drawable.arrow_xiared);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.index_tv)
        TextView mIndexTv;
        @BindView(R.id.title_content_tv)
        TextView mTitleContentTv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.collect_img)
        ImageView mCollectImg;
        @BindView(R.id.ll_collect)
        LinearLayout mLlCollect;
        @BindView(R.id.ll_D)
        LinearLayout mLlD;
        @BindView(R.id.ll_C)
        LinearLayout mLlC;
        @BindView(R.id.question_a)
        TextView mQuestionA;
        @BindView(R.id.A_content_tv)
        TextView mAContentTv;
        @BindView(R.id.answer_A_img)
        ImageView mAnswerAImg;
        @BindView(R.id.question_bb)
        TextView mQuestionBb;
        @BindView(R.id.b_content_tv)
        TextView mBContentTv;
        @BindView(R.id.answer_B_img)
        ImageView mAnswerBImg;
        @BindView(R.id.question_cc)
        TextView mQuestionCc;
        @BindView(R.id.c_content_tv)
        TextView mCContentTv;
        @BindView(R.id.answer_C_img)
        ImageView mAnswerCImg;
        @BindView(R.id.question_dd)
        TextView mQuestionDd;
        @BindView(R.id.d_content_tv)
        TextView mDContentTv;
        @BindView(R.id.answer_D_img)
        ImageView mAnswerDImg;
        @BindView(R.id.tv_spread)
        TextView mTvSpread;
        @BindView(R.id.arrow_img)
        ImageView mArrowImg;
        @BindView(R.id.ll_spread)
        LinearLayout mLlSpread;
        @BindView(R.id.short_content_tv)
        TextView mShortContentTv;
        @BindView(R.id.long_content_tv)
        TextView mLongContentTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
