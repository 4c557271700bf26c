/*
 * Shows a list of collected multiple-choice questions, one row per bean. getView reuses rows
 * through a ViewHolder stored as the view tag. A recycled row keeps whatever colors, visibility
 * and texts the previous position left, so each bind first restores defaults and then applies this
 * bean's state. Tapping a row's collect area passes the bean's uuid to CollectBeanUtils, posts
 * events on the default EventBus, and removes the bean from the backing list. A spread control
 * switches the analysis between a short and a long text view.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.GetCollectAnswerListModel;
import selvador.zhijienet.util.CollectBeanUtils;

import butterknife.ButterKnife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectQuestionAdapter extends BaseAdapter {

    /**
     * Stored by reference. getCount, getItem and the collect handler all read or change this same
     * list.
     */
    private List<GetCollectAnswerListModel.CollQuesBean> mCollQuesBeen;
    private Context mContext;
    private boolean isSpread;

    public CollectQuestionAdapter(Context mContext, List<GetCollectAnswerListModel.CollQuesBean> mCollQuesBeen) {
        this.mCollQuesBeen = mCollQuesBeen;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mCollQuesBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mCollQuesBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its holder then captures the
        // bound views and their initial styling.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.collect_ques_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GetCollectAnswerListModel.CollQuesBean mCollQuesBean = mCollQuesBeen.get(position);
        holder.mIndexTv.setText(String.valueOf(mCollQuesBean.getQuesNo()) + ".");
        holder.mTitleContentTv.setText(mCollQuesBean.getQuesName());
        holder.mNameTv.setText(mCollQuesBean.getTwoTypeName());
        // The uuid and position are captured on each bind, and both listeners are replaced on each
        // bind, so a recycled row never keeps an earlier bean's handler.
        final String uuid = mCollQuesBean.getUuid();
        holder.mLlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carrying text is posted before the removal and the second event after
                // it, so subscribers to the second event see the shortened list. The removal uses
                // the position captured at bind time.
                CollectBeanUtils.getInstance().collected(4, uuid, 2);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.ANSWER_QUESTION_CANCEL_COLLECT, "取消收藏"));
                mCollQuesBeen.remove(position);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.ANSWER_QUESTION_CANCEL_COLLECT));
            }
        });
        holder.mAContentTv.setText(mCollQuesBean.getA());
        holder.mBContentTv.setText(mCollQuesBean.getB());
        // Options C and D are optional: a null text hides the whole option row. The visible branch
        // must be set explicitly because a recycled row may have been hidden by an earlier bean.
        if (mCollQuesBean.getC() == null){
            holder.mLlC.setVisibility(View.GONE);
        }else {
            holder.mLlC.setVisibility(View.VISIBLE);
            holder.mCContentTv.setText(mCollQuesBean.getC());
        }
        if (mCollQuesBean.getD() == null){
            holder.mLlD.setVisibility(View.GONE);
        }else {
            holder.mLlD.setVisibility(View.VISIBLE);
            holder.mDContentTv.setText((CharSequence) mCollQuesBean.getD());
        }
        // This reset is needed because a reused row would otherwise keep an old highlight. For
        // example, a row that last colored B for rightKey 2 is reused for a bean with rightKey 4:
        // B is reset here, and then only D is colored below.
        resetOption(holder, holder.mQuestionA, holder.mAContentTv, holder.mAnswerAImg);
        resetOption(holder, holder.mQuestionBb, holder.mBContentTv, holder.mAnswerBImg);
        resetOption(holder, holder.mQuestionCc, holder.mCContentTv, holder.mAnswerCImg);
        resetOption(holder, holder.mQuestionDd, holder.mDContentTv, holder.mAnswerDImg);
        // Values 1 to 4 select A to D. Any other value leaves every option with the default look.
        int rightKey = mCollQuesBean.getRightKey();
        if (rightKey == 1) {
            holder.mQuestionA.setTextColor(mContext.getResources().getColor(R.color.answerA));
            holder.mAContentTv.setTextColor(mContext.getResources().getColor(R.color.answerA));
            holder.mAnswerAImg.setSelected(true);
            holder.mAnswerAImg.setVisibility(View.VISIBLE);
        } else if (rightKey == 2) {
            holder.mQuestionBb.setTextColor(mContext.getResources().getColor(R.color.answerA));
            holder.mBContentTv.setTextColor(mContext.getResources().getColor(R.color.answerA));
            holder.mAnswerBImg.setSelected(true);
            holder.mAnswerBImg.setVisibility(View.VISIBLE);
        } else if (rightKey == 3) {
            holder.mQuestionCc.setTextColor(mContext.getResources().getColor(R.color.answerA));
            holder.mCContentTv.setTextColor(mContext.getResources().getColor(R.color.answerA));
            holder.mAnswerCImg.setSelected(true);
            holder.mAnswerCImg.setVisibility(View.VISIBLE);
        } else if (rightKey == 4) {
            holder.mQuestionDd.setTextColor(mContext.getResources().getColor(R.color.answerA));
            holder.mDContentTv.setTextColor(mContext.getResources().getColor(R.color.answerA));
            holder.mAnswerDImg.setSelected(true);
            holder.mAnswerDImg.setVisibility(View.VISIBLE);
        }
        // Both analysis views get the same text. The collapsed state is forced on every bind, so
        // an expanded row shows collapsed again once it is rebound.
        holder.mShortContentTv.setText(mCollQuesBean.getQuesaAnalyze());
        holder.mLongContentTv.setText(mCollQuesBean.getQuesaAnalyze());
        holder.mTvSpread.setText("展开");
        holder.mShortContentTv.setVisibility(View.VISIBLE);
        holder.mLongContentTv.setVisibility(View.GONE);
        holder.mArrowImg.setImageResource(R.drawable.arrow_xiared);
        holder.mLlSpread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen from the long view's current visibility, so each row
                // toggles on its own.
                if (holder.mLongContentTv.getVisibility() != View.VISIBLE) {
                    isSpread = !isSpread;
                    holder.mTvSpread.setText("收起");
                    holder.mShortContentTv.setVisibility(View.GONE);
                    holder.mLongContentTv.setVisibility(View.VISIBLE);
                    holder.mArrowImg.setImageResource(R.drawable.icon_shangjiantou);
                } else {
                    isSpread = !isSpread;
                    holder.mTvSpread.setText("展开");
                    holder.mShortContentTv.setVisibility(View.VISIBLE);
                    holder.mLongContentTv.setVisibility(View.GONE);
                    holder.mArrowImg.setImageResource(R.drawable.arrow_xiared);
                }
            }
        });
        return convertView;
    }

    /**
     * Returns one option to the look captured in the holder constructor: the default text colors,
     * not selected, and the initial image visibility.
     */
    private static void resetOption(ViewHolder holder, TextView question, TextView content, ImageView img) {
        question.setTextColor(holder.mDefaultQuestionColor);
        content.setTextColor(holder.mDefaultContentColor);
        img.setSelected(false);
        img.setVisibility(holder.mDefaultImgVisibility);
    }

    static class ViewHolder {

        ColorStateList mDefaultQuestionColor;
        ColorStateList mDefaultContentColor;
        int mDefaultImgVisibility;

        TextView mIndexTv;
        TextView mTitleContentTv;
        TextView mNameTv;
        ImageView mCollectImg;
        LinearLayout mLlCollect;
        TextView mQuestionA;
        TextView mAContentTv;
        ImageView mAnswerAImg;
        TextView mQuestionBb;
        TextView mBContentTv;
        ImageView mAnswerBImg;
        TextView mQuestionCc;
        TextView mCContentTv;
        ImageView mAnswerCImg;
        TextView mQuestionDd;
        TextView mDContentTv;
        ImageView mAnswerDImg;
        LinearLayout mLlD;
        LinearLayout mLlC;
        TextView mTvSpread;
        ImageView mArrowImg;
        LinearLayout mLlSpread;
        TextView mShortContentTv;
        TextView mLongContentTv;

        /**
         * Defaults are read from option A's views right after binding, before getView changes
         * them. They are reused for all four options, so B, C and D are reset to A's initial
         * styling.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mDefaultQuestionColor = mQuestionA.getTextColors();
            mDefaultContentColor = mAContentTv.getTextColors();
            mDefaultImgVisibility = mAnswerAImg.getVisibility();
        }
    }
}
