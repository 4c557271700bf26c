/*
 * Shows a list of check-in targets in a RecyclerView, followed by one footer row that opens the
 * add-target screen. The row count is the list size plus one, and getItemViewType marks the last
 * position as the footer; onCreateViewHolder and onBindViewHolder both use that type to choose the
 * layout and the binding. The adapter keeps the caller's list itself rather than a copy, so edits
 * on either side, including removals through the delete icon, are seen by both. The flag field
 * switches target rows between normal and delete mode, and an optional item click listener is
 * attached at bind time.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.GetTargetListModel;
import selvador.zhijienet.ui.activity.playcard.AddTargetActivity;
import selvador.zhijienet.ui.activity.playcard.PlayCradPageActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mInflater;
    Context context;
    List<GetTargetListModel.TargetListBean> mDatas;
    /**
     * A value of 2 selects delete mode in onBindViewHolder; any other value, including this
     * default of 1, hides the delete icon.
     */
    private int flag = 1;
    private int NORMAL_TYPE = 0;
    private int FOOT_TYPE=1;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public PlayCardAdapter(Context context, List<GetTargetListModel.TargetListBean> Datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = Datas;
    }

    /**
     * Only rows bound after this call change, so the caller must refresh the list for rows already
     * on screen to switch mode.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer. For example, three targets give a count of 4, with
        // positions 0–2 as targets and 3 as the footer; an empty list still gives 1.
        return mDatas.size()+1;
    }
    @Override
    public int getItemViewType(int position) {
        // The index just past the last target is the footer.
        if (position == mDatas.size()) {
            return FOOT_TYPE;
        }
        return NORMAL_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = mInflater.inflate(R.layout.add_play_card_item, viewGroup, false);
        View foot_view = mInflater.inflate(R.layout.play_crad_foot_view, viewGroup, false);
        // The holder constructor needs the view type to know which child views to look up.
        if (viewType == FOOT_TYPE) {
            ViewHolder holder = new ViewHolder(foot_view,FOOT_TYPE);
            return holder;
        } else {
            ViewHolder holder = new ViewHolder(view,NORMAL_TYPE);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder= (ViewHolder) holder;
        if (getItemViewType(position) == FOOT_TYPE) {
          // With no targets the footer's root is hidden, so an empty list shows nothing at all.
          if (mDatas.size()==0){
              viewHolder.root.setVisibility(View.GONE);
          }else {
              viewHolder.root.setVisibility(View.VISIBLE);
          }

            viewHolder.add_again.setOnClickListener(
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, AddTargetActivity.class);
                            // The stored context need not be an Activity, and starting an activity
                            // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
            );
        } else {
            final GetTargetListModel.TargetListBean entity = mDatas.get(position);
            viewHolder.mContentTv.setText(entity.getClaDetails());
            // The same monthly check-in count drives both this label and the progress bar below.
            viewHolder.mPlayCardNumberTv.setText("本月已打卡" + entity.getMonthSignNum() + "次");
            viewHolder.mTitleTv.setText(entity.getClaName());
            viewHolder.mProgressbar.setProgress(entity.getMonthSignNum());
            // A value of 1 selects the checked-in tag; any other value shows the not-checked tag.
            if (entity.getIsSign() == 1) {
                viewHolder.mNoplaycard.setImageResource(R.drawable.biaoqian_yidaka);
            } else {
                viewHolder.mNoplaycard.setImageResource(R.drawable.biaoqian_weidaka);
            }
            // In delete mode the row content is dimmed to 0.7 alpha and the delete icon is shown.
            if (flag == 2) {
                viewHolder.mKaoyanyingyu.setAlpha(0.7f);
                viewHolder.mDeleteImg.setVisibility(View.VISIBLE);
                viewHolder.mDeleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry from the shared list at the position captured when the
                        // row was bound. It then posts DELETE_TARGET with the target's UUID on the
                        // default EventBus so a subscriber can handle the deletion. The adapter
                        // itself is not notified here.
                        mDatas.remove(position);
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_TARGET, entity.getUUID()));
                    }
                });

            } else {
                viewHolder.mDeleteImg.setVisibility(View.GONE);
            }
            viewHolder.mKaoyanyingyu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the target's check-in page, passing the target's UUID and name as
                    // extras.
                    Intent intent = new Intent(context, PlayCradPageActivity.class);
                    intent.putExtra("target_contact_uuid", entity.getUUID());
                    intent.putExtra("target_title", entity.getClaName());
                    context.startActivity(intent);
                }
            });
            // A listener set after a row was bound is attached to that row only when the row is
            // bound again.
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                    }
                });
            }
        }
    }
    /**
     * Non-static, so the constructor can compare against the outer adapter's type constants.
     * Fields that belong to the other row type stay null.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitleTv;
        TextView mContentTv;
        ProgressBar mProgressbar;
        TextView mPlayCardNumberTv;
        ImageView mNoplaycard;
        ImageView mDeleteImg;
        LinearLayout mKaoyanyingyu;
        ImageView add_again;
        View root;
        public ViewHolder(View itemView) {
            super(itemView);
        }
        /**
         * Looks up only the child views that exist in the layout for the given row type.
         */
        public ViewHolder(View view,int viewType) {
            super(view);
            if (viewType == NORMAL_TYPE) {
                mTitleTv=(TextView) view.findViewById(R.id.title_tv);
                mContentTv= (TextView) view.findViewById(R.id.content_tv);
                mProgressbar =(ProgressBar)view.findViewById(R.id.progressbar);
                mPlayCardNumberTv= (TextView)view.findViewById(R.id.play_card_number_tv);
                mKaoyanyingyu= (LinearLayout)view.findViewById(R.id.kaoyanyingyu);
                mNoplaycard=(ImageView)view.findViewById(R.id.noplaycard);
                mDeleteImg=(ImageView)view.findViewById(R.id.delete_img);

            } else if (viewType == FOOT_TYPE) {
                add_again = (ImageView) view.findViewById(R.id.add_again);
                root=view.findViewById(R.id.root);
            }
        }
    }
}
