/*
 * Binds a list of collected multiple-choice questions to RecyclerView rows. Each row shows the
 * question text, a category name, options A to D with the correct one highlighted, and an analysis
 * text that can be expanded or collapsed. onCreateViewHolder inflates collect_ques_item and looks
 * up every child view once into the ViewHolder, so onBindViewHolder only writes data into those
 * cached views. Because rows are recycled, each bind sets every view state it touches, including
 * putting the analysis back to collapsed. Taps on a row or its collect area go to the
 * OnItemClickLitener, which must be set before rows are bound to have any effect.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GetCollectAnswerListModel;

import java.util.List;

public class CollectQuestionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row taps and collect taps; while it is null, onBindViewHolder attaches no click
     * handlers at all.
     */
    private OnItemClickLitener mOnItemClickLitener;
    LayoutInflater mInflater;
    Context context;
    /**
     * The caller's list itself, not a copy made here, so row count and contents follow changes the
     * caller makes and then reports with notify calls; a null list would throw in getItemCount.
     */
    List<GetCollectAnswerListModel.CollQuesBean> mDatas;

    /**
     * Affects only rows bound after the call, because the listeners are attached inside
     * onBindViewHolder.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * The inflater is taken from the given context once here and reused for every row that is
     * inflated.
     */
    public CollectQuestionAdapter2(Context context, List<GetCollectAnswerListModel.CollQuesBean> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        // One row per list entry, with no cap on the count.
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the view itself, while the parent
        // still supplies the layout params.
        View view = mInflater.inflate(
                R.layout.collect_ques_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Every child view is looked up once per holder here, so binding avoids repeated
        // findViewById searches; an id missing from collect_ques_item leaves its field null and
        // binding then throws.
        viewHolder.mTitleContentTv = (TextView) view.findViewById(R.id.title_content_tv);
        viewHolder.mNameTv = (TextView) view.findViewById(R.id.name_tv);
        viewHolder.mCollectImg = (ImageView) view.findViewById(R.id.collect_img);
        viewHolder.mLlCollect = (LinearLayout) view.findViewById(R.id.ll_collect);
        viewHolder.mQuestionA = (TextView) view.findViewById(R.id.question_a);
        viewHolder.mAContentTv = (TextView) view.findViewById(R.id.A_content_tv);
        viewHolder.mAnswerAImg = (ImageView) view.findViewById(R.id.answer_A_img);
        viewHolder.mQuestionBb = (TextView) view.findViewById(R.id.question_bb);
        viewHolder.mBContentTv = (TextView) view.findViewById(R.id.b_content_tv);
        viewHolder.mAnswerBImg = (ImageView) view.findViewById(R.id.answer_B_img);
        viewHolder.mQuestionCc = (TextView) view.findViewById(R.id.question_cc);
        viewHolder.mCContentTv = (TextView) view.findViewById(R.id.c_content_tv);
        viewHolder.mAnswerCImg = (ImageView) view.findViewById(R.id.answer_C_img);
        viewHolder.mQuestionDd = (TextView) view.findViewById(R.id.question_dd);
        viewHolder.mDContentTv = (TextView) view.findViewById(R.id.d_content_tv);
        viewHolder.mAnswerDImg = (ImageView) view.findViewById(R.id.answer_D_img);
        viewHolder.mLlD = (LinearLayout) view.findViewById(R.id.ll_D);
        viewHolder.mLlC = (LinearLayout) view.findViewById(R.id.ll_C);
        viewHolder.mTvSpread = (TextView) view.findViewById(R.id.tv_spread);
        viewHolder.mArrowImg = (ImageView) view.findViewById(R.id.arrow_img);
        viewHolder.mLlSpread = (LinearLayout) view.findViewById(R.id.ll_spread);
        viewHolder.mShortContentTv = (TextView) view.findViewById(R.id.short_content_tv);
        viewHolder.mLongContentTv = (TextView) view.findViewById(R.id.long_content_tv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position indexes mDatas directly, so it must be below mDatas.size().
        final GetCollectAnswerListModel.CollQuesBean questionEntity = mDatas.get(position);
        viewHolder.mTitleContentTv.setText(questionEntity.getQuesName());
        viewHolder.mNameTv.setText(questionEntity.getTwoTypeName());
        questionEntity.getUuid();
        viewHolder.mAContentTv.setText(questionEntity.getA());
        viewHolder.mBContentTv.setText(questionEntity.getB());
        // A null option C hides its whole row with GONE so the layout closes the gap; the VISIBLE
        // branch is needed because a recycled holder may still carry GONE from an earlier
        // question.
        if (questionEntity.getC() == null) {
            viewHolder.mLlC.setVisibility(View.GONE);
        } else {
            viewHolder.mLlC.setVisibility(View.VISIBLE);
            viewHolder.mCContentTv.setText(questionEntity.getC());
        }
        // Option D follows the same rule: null hides the row, and anything else shows it and sets
        // its text after a cast to CharSequence.
        if(questionEntity.getD() == null){
            viewHolder.mLlD.setVisibility(View.GONE);
        }else {
            viewHolder.mLlD.setVisibility(View.VISIBLE);
            viewHolder.mDContentTv.setText((CharSequence) questionEntity.getD());
        }
        // rightKey picks the correct option: 1 for A, 2 for B, 3 for C, 4 for D; any other value
        // matches no branch and changes none of the colours or marks below.
        final int rightKey = questionEntity.getRightKey();
        System.out.println("rightKey---------------->"+rightKey);
        // Each branch styles all four options, not just the correct one, because a recycled holder
        // keeps the colours and marks of its last question. For rightKey 3, C's label and text get
        // answerA and its image is selected and VISIBLE, while A, B and D get text_color66 and
        // INVISIBLE images. INVISIBLE keeps each image's space, so option text does not shift
        // between rows.
        if(rightKey == 1){
            viewHolder.mQuestionA.setTextColor(context.getResources().getColor(R.color.answerA));
            viewHolder.mAContentTv.setTextColor(context.getResources().getColor(R.color.answerA));
            viewHolder.mAnswerAImg.setSelected(true);
            viewHolder.mAnswerAImg.setVisibility(View.VISIBLE);

            viewHolder.mQuestionBb.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mBContentTv.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerBImg.setSelected(false);
            viewHolder.mAnswerBImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionCc.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mCContentTv.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerCImg.setSelected(false);
            viewHolder.mAnswerCImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionDd.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mDContentTv.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerDImg.setSelected(false);
            viewHolder.mAnswerDImg.setVisibility(View.INVISIBLE);
        }else if(rightKey == 2 ){
            viewHolder.mQuestionBb.setTextColor(context.getResources().getColor(R.color.answerA));
            viewHolder.mBContentTv.setTextColor(context.getResources().getColor(R.color.answerA));
            viewHolder.mAnswerBImg.setSelected(true);
            viewHolder.mAnswerBImg.setVisibility(View.VISIBLE);

            viewHolder.mQuestionA.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAContentTv.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerAImg.setSelected(false);
            viewHolder.mAnswerAImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionCc.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mCContentTv.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerCImg.setSelected(false);
            viewHolder.mAnswerCImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionDd.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mDContentTv.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerDImg.setSelected(false);
            viewHolder.mAnswerDImg.setVisibility(View.INVISIBLE);
        }else if(rightKey == 3){
            viewHolder.mQuestionCc.setTextColor(context.getResources().getColor(R.color.answerA));
            viewHolder.mCContentTv.setTextColor(context.getResources().getColor(R.color.answerA));
            viewHolder.mAnswerCImg.setSelected(true);
            viewHolder.mAnswerCImg.setVisibility(View.VISIBLE);

            viewHolder.mQuestionA.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAContentTv.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerAImg.setSelected(false);
            viewHolder.mAnswerAImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionBb.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mBContentTv.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerBImg.setSelected(false);
            viewHolder.mAnswerBImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionDd.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mDContentTv.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerDImg.setSelected(false);
            viewHolder.mAnswerDImg.setVisibility(View.INVISIBLE);
        }else if (rightKey == 4){
            viewHolder.mQuestionDd.setTextColor(context.getResources().getColor(R.color.answerA));
            viewHolder.mDContentTv.setTextColor(context.getResources().getColor(R.color.answerA));
            viewHolder.mAnswerDImg.setSelected(true);
            viewHolder.mAnswerDImg.setVisibility(View.VISIBLE);

            viewHolder.mQuestionA.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAContentTv.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerAImg.setSelected(false);
            viewHolder.mAnswerAImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionBb.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mBContentTv.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerBImg.setSelected(false);
            viewHolder.mAnswerBImg.setVisibility(View.INVISIBLE);

            viewHolder.mQuestionCc.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mCContentTv.setTextColor(context.getResources().getColor(R.color.text_color66));
            viewHolder.mAnswerCImg.setSelected(false);
            viewHolder.mAnswerCImg.setVisibility(View.INVISIBLE);
        }
        // Both analysis views get the same text; the row looks collapsed or expanded depending
        // only on which of the two is visible.
        viewHolder.mShortContentTv.setText(questionEntity.getQuesaAnalyze());
        viewHolder.mLongContentTv.setText(questionEntity.getQuesaAnalyze());
        // Every bind starts the row collapsed (short text shown, long text gone, down-arrow
        // drawable), so an expanded state never carries over to a recycled row.
        viewHolder.mTvSpread.setText("展开");
        viewHolder.mShortContentTv.setVisibility(View.VISIBLE);
        viewHolder.mLongContentTv.setVisibility(View.GONE);
        viewHolder.mArrowImg.setImageResource(R.drawable.arrow_xiared);
        viewHolder.mLlSpread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the long view's current visibility rather than a stored flag,
                // so each row flips on its own state. Collapsed goes to expanded with the label 收起
                // and the up-arrow drawable; expanded goes back to 展开 with the down arrow.
                if (viewHolder.mLongContentTv.getVisibility() != View.VISIBLE){
                    isSpread = true;
                    viewHolder.mTvSpread.setText("收起");
                    viewHolder.mShortContentTv.setVisibility(View.GONE);
                    viewHolder.mLongContentTv.setVisibility(View.VISIBLE);
                    viewHolder.mArrowImg.setImageResource(R.drawable.icon_shangjiantou);
                }else {
                    isSpread = false;
                    viewHolder.mTvSpread.setText("展开");
                    viewHolder.mShortContentTv.setVisibility(View.VISIBLE);
                    viewHolder.mLongContentTv.setVisibility(View.GONE);
                    viewHolder.mArrowImg.setImageResource(R.drawable.arrow_xiared);
                }
            }
        });
        // Click handlers are attached only when a listener exists at bind time.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
            viewHolder.mLlCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The collect area passes the whole row view, not the tapped area, along with
                    // the same position, to the separate onItemCollectClick callback.
                    mOnItemClickLitener.onItemCollectClick(viewHolder.itemView, position);
                }
            });
        }
    }

    /**
     * Holds the child views found in onCreateViewHolder; the fields are package-private and filled
     * from outside rather than in this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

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
    }

    /**
     * A single field for the whole adapter, written by whichever row's expand toggle was tapped
     * last.
     */
    private boolean isSpread;

    /**
     * Two callbacks: onItemClick for a tap anywhere on the row and onItemCollectClick for the
     * collect area, both given the row view and its position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemCollectClick(View view, int position);
    }
}
