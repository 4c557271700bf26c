/*
 * Binds each CorpsBean from the list into a card row showing name, slogan, university, member
 * count, flag image, a stamp, a membership badge and a row of member avatars. Besides filling the
 * row, every bind reads the last list item and the hosting activity's public fields. From these it
 * sends a button status code through OnButtonStatusChangeLitener and sets the activity's button
 * clickability and tag. Binding therefore changes the activity's state, and the status listener
 * has to be registered before rows bind. Item clicks are forwarded through OnItemClickLitener with
 * the adapter position.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.ui.activity.home.bufulaizhan.ZhanduiCardListActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.RoundAngleImageView;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.widget.CustomGroup;

import com.bumptech.glide.Glide;

import java.util.List;

public class ZhanduiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    /**
     * Hosting activity whose public fields creator, radioGroup, buttonStatus, matchStatus and
     * limitPersonNum are read during binding, and whose button is updated through
     * setButtonClickable and setButtonTag.
     */
    ZhanduiCardListActivity activity;
    /**
     * The caller's list is kept by reference, not copied, so later changes to it show once the
     * caller notifies the adapter; it must not be null because getItemCount reads its size.
     */
    List<ZhanduiCardBean.CorpsBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    LayoutInflater mInflater;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * Called from onBindViewHolder without a null check whenever a status branch matches, so it
     * has to be set before the first row binds.
     */
    private OnButtonStatusChangeLitener mOnButtonStatusChangeLitener;

    public void setOnButtonStatusChangeLitener(OnButtonStatusChangeLitener mOnButtonStatusChangeLitener) {
        this.mOnButtonStatusChangeLitener = mOnButtonStatusChangeLitener;
    }

    public ZhanduiListAdapter(Context context, ZhanduiCardListActivity activity, List<ZhanduiCardBean.CorpsBean> mDatas){

        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.mDatas = mDatas;
    }

    public int getItemCount(){
        return mDatas.size();
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){

        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself while
        // the parent's layout params still apply.
        View view = mInflater.inflate(R.layout.zhandui_card_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

       // All child views are looked up once here and cached on the holder, so binding never
       // repeats findViewById.
       viewHolder.zhanqi = (RoundAngleImageView) view.findViewById(R.id.zhanqi);
       viewHolder.tv_count = (TextView) view.findViewById(R.id.tv_count);
       viewHolder.tv_college = (TextView) view.findViewById(R.id.tv_college);
       viewHolder.tv_yijiaru = (TextView) view.findViewById(R.id.tv_yijiaru);
       viewHolder.tv_kouhao = (TextView) view.findViewById(R.id.tv_kouhao);
       viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        viewHolder.customGroup = (CustomGroup) view.findViewById(R.id.customGroup);
        viewHolder.iv_yinzhang = (ImageView) view.findViewById(R.id.iv_yinzhang);
        return viewHolder;
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){

        final ViewHolder viewHolder =(ViewHolder) holder;
        ZhanduiCardBean.CorpsBean entity = mDatas.get(position);
        viewHolder.tv_title.setText(entity.getCorpsName());
        Glide.with(context).load(entity.getWarFlag()).error(R.drawable.morentu).into(viewHolder.zhanqi);
        viewHolder.tv_kouhao.setText(entity.getCorpsSlogan());
        viewHolder.tv_college.setText(entity.getUniversityName());
        viewHolder.tv_count.setText(entity.getPersonNum()+"人");
        // Holders are reused, so avatars left from a previously bound row must be cleared before
        // the new ones are added below.
        viewHolder.customGroup.removeAllViews();

        // The status code comes from the last item of the list, not from the bound row, so every
        // bind of any row reports the same code for an unchanged list; this check only skips an
        // empty list.
        if (mDatas.size()-1>=0){
            ZhanduiCardBean.CorpsBean entity_button =mDatas.get(mDatas.size()-1);

            // activity.creator must be non-null because equals is called on it; comparing it with
            // the stored appUUID picks which of the two code tables applies.
            if (!activity.creator.equals(SPUtil.getString(context,"appUUID"))){
                if (entity_button.getMyCorpsStatus()==1){//是否有战队
                    mOnButtonStatusChangeLitener.onButtonStatusChange(1);
                }else if(entity_button.getMemStatus()==1){
                    mOnButtonStatusChangeLitener.onButtonStatusChange(3);
                }else if(entity_button.getMemStatus()==2){
                    mOnButtonStatusChangeLitener.onButtonStatusChange(2);
                }else if(entity_button.getMemStatus()==0){
                    mOnButtonStatusChangeLitener.onButtonStatusChange(4);
                }
            } else {
                if (entity_button.getMyCorpsStatus()==1){//是否有战队
                    mOnButtonStatusChangeLitener.onButtonStatusChange(1);
                }else if (activity.radioGroup==1){
                    mOnButtonStatusChangeLitener.onButtonStatusChange(5);
                }else if (activity.radioGroup==2){
                    mOnButtonStatusChangeLitener.onButtonStatusChange(6);
                }
            }
        }

        // Both visibility states are set so that a recycled holder never keeps the stamp of a
        // previous row.
        if (entity.getCorpsStatus()==2){
            viewHolder.iv_yinzhang.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_yinzhang.setVisibility(View.GONE);
        }

        // Each bind overwrites the activity's button state and uses this row's personNum, so after
        // scrolling the state reflects whichever row bound last.
        if (activity.buttonStatus==4){
            // With buttonStatus 4, the button is clickable only when matchStatus is 1.
            if (activity.matchStatus!=1){
                activity.setButtonClickable(false);
            }else {
                activity.setButtonClickable(true);
            }

        }else if (activity.buttonStatus==5 ){

            // With buttonStatus 5, matchStatus 2 or 3 disables the button and any other value
            // enables it.
            if (activity.matchStatus==2 || activity.matchStatus==3){
                activity.setButtonClickable(false);
            }else {
                activity.setButtonClickable(true);
            }

        }else if (activity.buttonStatus==6 ){
            // buttonStatus 6 always leaves the button clickable and only changes the tag: 6 for
            // matchStatus 2 or 3, otherwise 7 when limitPersonNum exceeds this row's personNum (a
            // limit of 10 and a personNum of 8 give 7), otherwise the earlier tag stays.
            if (activity.matchStatus==2 || activity.matchStatus==3){
                activity.setButtonTag(6);
                activity.setButtonClickable(true);
            }else {

                if (activity.limitPersonNum>entity.getPersonNum()){
                    activity.setButtonTag(7);
                    activity.setButtonClickable(true);
                }else {
                    activity.setButtonClickable(true);
                }

            }

        }else {
            activity.setButtonClickable(true);
        }
        // An own team shows the badge with text and its own background, memStatus 2 shows the
        // other background with empty text, and anything else hides the badge; every branch sets
        // visibility because holders are recycled.
        if (entity.getMyCorpsStatus()==1){
            viewHolder.tv_yijiaru.setBackgroundResource(R.drawable.zhandui_wode_bg);
            viewHolder.tv_yijiaru.setVisibility(View.VISIBLE);
            viewHolder.tv_yijiaru.setText("我的");
        }else {

            if (entity.getMemStatus()==2){
                viewHolder.tv_yijiaru.setBackgroundResource(R.drawable.zhandui_yijiaru);
                viewHolder.tv_yijiaru.setVisibility(View.VISIBLE);
                viewHolder.tv_yijiaru.setText("");
            }else {
                viewHolder.tv_yijiaru.setVisibility(View.GONE);
            }

        }

        // One avatar slot per member: real heads come first, added in reverse list order, then
        // placeholder images fill in for members without a head entry.
        if (entity.getPersonNum()>0){
            for (int i = entity.getHeads().size()-1; i >=0 ; i--) {
                View view_item = LayoutInflater.from(this.context).inflate(R.layout.circle_item,viewHolder.customGroup, false);
                CircleImageView image = (CircleImageView) view_item.findViewById(R.id.image);
                Glide.with(context).load(entity.getHeads().get(i).getAppHead()).error(R.drawable.morentu).into(image);
                viewHolder.customGroup.addView(view_item);
            }

            // Adds personNum minus heads.size() placeholders: with personNum 5 and 3 heads, i runs
            // 5 and 4, so 2 placeholders make 5 slots; if heads outnumber personNum, none are
            // added.
            for (int i = entity.getPersonNum(); i > entity.getHeads().size(); i--) {
                View view_item = LayoutInflater.from(this.context).inflate(R.layout.circle_item,viewHolder.customGroup, false);
                CircleImageView image = (CircleImageView) view_item.findViewById(R.id.image);
                Glide.with(context).load(R.drawable.morentu).error(R.drawable.morentu).into(image);
                viewHolder.customGroup.addView(view_item);
            }
        }else {
            // A team with no members still shows a single placeholder avatar.
            View view_item = LayoutInflater.from(this.context).inflate(R.layout.circle_item,viewHolder.customGroup, false);
            CircleImageView image = (CircleImageView) view_item.findViewById(R.id.image);
            Glide.with(context).load(R.drawable.morentu).error(R.drawable.morentu).into(image);
            viewHolder.customGroup.addView(view_item);
        }

        // The click handler is attached only if a listener was set before this bind, and it
        // reports the position captured at bind time.
        if (mOnItemClickLitener != null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public static class  ViewHolder extends RecyclerView.ViewHolder{
        RoundAngleImageView zhanqi;//战旗
        TextView tv_count;//战队人数
        TextView tv_college;//大学
        TextView tv_yijiaru;//已加入
        TextView tv_kouhao;//口号
        TextView tv_title;//战队标题
        CustomGroup customGroup;//头像布局
        ImageView iv_yinzhang;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }

    /**
     * 根据列表最后一项的状态通知按钮状态变化
     */
    public interface OnButtonStatusChangeLitener{
        /**
         * status is one of the codes 1 to 6 chosen in onBindViewHolder.
         */
        void onButtonStatusChange(int status);
    }
}
