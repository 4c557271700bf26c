/*
 * Binds a list of question entries into swipeable rows, each showing the question text, an
 * optional answer block, the date part of the submit time, a public/private badge and a marker
 * shown when perType is 1. onCreateViewHolder inflates the row layout once per holder and stores
 * every child view on it, and onBindViewHolder fills them from the entry at the bound position.
 * Taps on the row and on the delete view go to the ItemTouchListener. That listener must be set
 * before rows are bound, because click handlers are attached only when it is non-null at bind
 * time.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.WendaBean;
import selvador.zhijienet.swipe.SwipeItemLayout;

import java.util.List;

public class FrMyAskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater mInflater;
    Context context;
    /**
     * Held by reference, so getItemCount and binding read the caller's list directly; later
     * changes show only after the caller notifies the adapter.
     */
    List<WendaBean.GuideQuesBean> mDatas;

    public void setOnItemTouchListener(ItemTouchListener mItemTouchListener) {
        this.mItemTouchListener = mItemTouchListener;
    }

    private ItemTouchListener mItemTouchListener;

    public FrMyAskAdapter(Context context, List<WendaBean.GuideQuesBean> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.fr_myask_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.title = (TextView) view.findViewById(R.id.tv_title);
        viewHolder.time = (TextView) view.findViewById(R.id.tv_time);
        viewHolder.zhuanjia = (ImageView) view.findViewById(R.id.iv_zhuanjia);
        viewHolder.status = (TextView) view.findViewById(R.id.tv_status);
        viewHolder.tip = (TextView) view.findViewById(R.id.tv_tip);
        viewHolder.lay_tip = (RelativeLayout) view.findViewById(R.id.lay_tip);
        viewHolder.mDeleteView = (TextView) view.findViewById(R.id.delete);
        viewHolder.mSwipeItemLayout = (SwipeItemLayout) view.findViewById(R.id.swipe_layout);
        viewHolder.line = view.findViewById(R.id.line);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        WendaBean.GuideQuesBean entity = mDatas.get(position);
        // Both branches set visibility because holders are recycled: a holder first bound at
        // position 0 would otherwise keep its divider hidden elsewhere.
        if (position == 0) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }

        viewHolder.title.setText(entity.getQuesContent());
        // Putting the "" literal first keeps the equals call from throwing on a null answer; null
        // and empty both hide the answer block.
        if ("".equals(entity.getAnswerText()) || entity.getAnswerText() == null) {
            viewHolder.lay_tip.setVisibility(View.GONE);
        } else {
            viewHolder.lay_tip.setVisibility(View.VISIBLE);
            viewHolder.tip.setText(entity.getAnswerText());
        }


        String pubTime = entity.getSubTime();

        String askDate = null;
        if (!TextUtils.isEmpty(pubTime)) {
            // Only the text before the first space is kept, so a value like "<day> <clock>" shows
            // just "<day>" and a value with no space is kept whole; a leading space yields an
            // empty first part, which hides the time row below.
            String[] dateArr = pubTime.split(" ");
            askDate = dateArr[0];
        }


        if (!TextUtils.isEmpty(askDate)) {
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.time.setText("提问时间 " + askDate);
        } else {
            viewHolder.time.setVisibility(View.GONE);
        }

        // Only isPublic == 1 counts as public; any other value, including 0, shows the private
        // label and background.
        if (entity.getIsPublic() == 1) {
            viewHolder.status.setText("公开");
            viewHolder.status.setBackgroundResource(R.drawable.open_sharp);
        } else {
            viewHolder.status.setText("私密");
            viewHolder.status.setBackgroundResource(R.drawable.private_sharp);
        }

        if (entity.getPerType() == 1) {
            viewHolder.zhuanjia.setVisibility(View.VISIBLE);
        } else {
            viewHolder.zhuanjia.setVisibility(View.GONE);
        }


        //条目点击事件
        if (null != mItemTouchListener) {
            // The position is captured at bind time, so the click reports the index this holder
            // was last bound to.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemTouchListener.onItemClick(viewHolder.itemView, position);

                }
            });

            if (viewHolder.mDeleteView != null) {
                viewHolder.mDeleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mItemTouchListener.onRightMenuClick(position);
                        // The swipe menu is closed after the listener runs, so the row returns to
                        // its normal state even if the listener leaves the item in the list.
                        viewHolder.mSwipeItemLayout.close();
                    }
                });
            }
        }
    }

    /**
     * The fields are filled in onCreateViewHolder rather than here, so a holder made elsewhere
     * would have all of them null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, time, status;
        ImageView zhuanjia;
        TextView tip;
        /*我的问答的删除按钮*/
        TextView mDeleteView;
        SwipeItemLayout mSwipeItemLayout;
        RelativeLayout lay_tip;
        View line;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * ItemTouchListener
     */
    public interface ItemTouchListener {
        /**
         * Receives the row's root view and the bound position.
         */
        void onItemClick(View v, int position);

        /**
         * Receives the position of the row whose delete view was tapped.
         */
        void onRightMenuClick(int position);
    }

}
