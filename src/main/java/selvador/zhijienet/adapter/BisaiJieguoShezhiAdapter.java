/*
 * Shows a ranked list of team cards followed by one footer row. getItemCount and getItemViewType
 * reserve the extra footer position, onCreateViewHolder picks a layout for each type, and
 * onBindViewHolder fills team rows only, with a badge for the top three and a number for the rest.
 * Taps on a row and on its swipe menu's delete text go to an ItemTouchListener, which takes effect
 * only for rows bound after it is set. mMenu holds the open-menu state that menuIsOpen and
 * closeMenu read.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.swipe.SwipeItemLayout;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.SlidingButtonView;
import selvador.zhijienet.util.Density;

import com.bumptech.glide.Glide;

import java.util.List;

public class BisaiJieguoShezhiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * The caller's list is kept by reference, so it and the adapter share one list object.
     */
    List<ZhanduiCardBean.CorpsBean> mDatas;
    LayoutInflater mInflater;
    /**
     * menuIsOpen reports an open menu exactly when this is non-null, and closeMenu resets it to
     * null.
     */
    SlidingButtonView mMenu = null;

    private int NORMAL_TYPE = 0;        //普通选项
    /**
     * The value only has to differ from NORMAL_TYPE so the footer row can be told apart.
     */
    private int FOOT_TYPE = 1111;       //脚布局
    private ItemTouchListener mItemTouchListener;

    public BisaiJieguoShezhiAdapter(Context context, List<ZhanduiCardBean.CorpsBean> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 5 teams give 6 rows, and an empty list still shows the
        // footer.
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits just past the last team, e.g. at position 5 when there are 5 teams.
        if (position == mDatas.size()) {
            return FOOT_TYPE;
        }
        return NORMAL_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = mInflater.inflate(R.layout.gongbu_jieguo_item, parent, false);
        View layout2 = mInflater.inflate(R.layout.tip_item_layout,parent,false);
        if(viewType == FOOT_TYPE){
            // With FOOT_TYPE the ViewHolder constructor skips the team-row lookups, so every field
            // of a footer holder stays null.
            return new ViewHolder(layout2,FOOT_TYPE);
        }
        return new ViewHolder(layout,NORMAL_TYPE);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        int viewType = getItemViewType(position);
        // Footer rows have no data and null view fields, so only team rows are bound.
        if (viewType != FOOT_TYPE) {
            ZhanduiCardBean.CorpsBean entity = mDatas.get(position);
            //设置内容布局的宽为屏幕宽度
            viewHolder.mSwipeItemLayout.getLayoutParams().width = Density.getSceenWidth(context);
            Glide.with(context).load(entity.getWarFlag()).into(viewHolder.iv_img);
            // Positions 0, 1 and 2 get a badge image with empty text; the text is cleared because
            // a recycled holder may still show a number.
            if (position == 0) {
                viewHolder.tv_mark.setBackgroundResource(R.drawable.biaozhi_jin);
                viewHolder.tv_mark.setText("");
            } else if (position == 1) {
                viewHolder.tv_mark.setBackgroundResource(R.drawable.biaozhi_yin);
                viewHolder.tv_mark.setText("");
            } else if (position == 2) {
                viewHolder.tv_mark.setBackgroundResource(R.drawable.biaozhi_tong);
                viewHolder.tv_mark.setText("");
            } else {
                // A null background removes a badge left on a recycled top-three holder; position
                // + 1 is summed as ints before the string is added, so position 3 shows "4".
                viewHolder.tv_mark.setBackground(null);
                viewHolder.tv_mark.setText(position + 1 + "");
            }
            viewHolder.tv_name.setText(entity.getCorpsName());
            viewHolder.tv_count.setText(entity.getPersonNum() + "");
            viewHolder.tv_college.setText(entity.getUniversityName());

            //设置内容布局的点击事件
            if (mItemTouchListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemTouchListener.onItemClick(viewHolder.itemView, position);
                    }
                });
                //设置菜单的删除点击事件
                if (viewHolder.mDeleteText != null) {
                    viewHolder.mDeleteText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mItemTouchListener.onRightMenuClick(position);
                            // The swipe layout is closed after the callback, so the row is shown
                            // shut again.
                            viewHolder.mSwipeItemLayout.close();
                        }
                    });
                }
            }
        }
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_img;
        TextView tv_mark, tv_name, tv_count, tv_college;
        SwipeItemLayout mSwipeItemLayout;
        TextView mDeleteText;
        ViewGroup item_lay;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Child views are looked up only for NORMAL_TYPE; any other flag leaves every field null.
         */
        public ViewHolder(View itemView,int flag) {
            super(itemView);
            if(flag == NORMAL_TYPE){
                iv_img = (CircleImageView) itemView.findViewById(R.id.iv_img);
                tv_mark = (TextView) itemView.findViewById(R.id.tv_mark);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_count = (TextView) itemView.findViewById(R.id.tv_count);
                tv_college = (TextView) itemView.findViewById(R.id.tv_college);
                mSwipeItemLayout = (SwipeItemLayout) itemView.findViewById(R.id.swipe_layout);
                mDeleteText = (TextView) itemView.findViewById(R.id.item_sliding_del);
                item_lay = (ViewGroup)   itemView.findViewById(R.id.item_lay);
            }
        }
    }


    public void closeMenu() {
        System.out.println("--------关闭菜单----------");
        // Clears the reference after closing, so menuIsOpen then reports closed.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            Log.i("asd", "删除菜单处于打开状态");
            return true;
        }
        Log.i("asd", "删除菜单处于关闭状态");
        return false;
    }

    public void setOnItemTouchListener(ItemTouchListener itemTouchListener) {
        this.mItemTouchListener = itemTouchListener;
    }

    /**
     * RecyclerView的Item的点击事件
     */
    public interface ItemTouchListener {
        /**
         * 删除菜单item被点击
         */
        void onRightMenuClick(int position);

        /**
         * 内容被点击
         */
        void onItemClick(View view, int position);


    }

}
