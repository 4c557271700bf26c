/*
 * Builds one ViewPager page per check-in target. instantiateItem inflates item_target_detail,
 * fills in the image, name, description and join count, and adds up to MAX_HEADS avatar views. The
 * join button posts an ADD_TARGET MessageEvent carrying the bean's uuid on the default EventBus,
 * where registered BaseActivity and BaseFrag subscribers receive it. The page view itself serves
 * as the key object, so isViewFromObject compares identities and destroyItem removes that same
 * view.
 */
package selvador.zhijienet.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.GetTargetDetailModel;
import selvador.zhijienet.ui.view.CircleImageView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Pages of check-in targets: image, name, description, number of people who joined and their
 * avatars, and a join button (posts event 4 with the target's uuid). Pages are rebuilt on notifyDataSetChanged.
 */
public class TargetDetailAdapter extends PagerAdapter {
    /**
     * This caps the avatars drawn per page; further joiners appear only in the join count.
     */
    private static final int MAX_HEADS = 5;

    private Activity mActivity;
    private List<GetTargetDetailModel.TargetInfoBean> mTargetInfoBeen;

    public TargetDetailAdapter(Activity activity, List<GetTargetDetailModel.TargetInfoBean> targetInfoBeen) {
        mActivity = activity;
        mTargetInfoBeen = targetInfoBeen;
    }

    @Override
    public int getCount() {
        return mTargetInfoBeen == null ? 0 : mTargetInfoBeen.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged, so
        // changed beans are shown.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_target_detail, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.iv_target);
        TextView name = (TextView) view.findViewById(R.id.tv_target_name);
        TextView details = (TextView) view.findViewById(R.id.tv_target_details);
        TextView joinNum = (TextView) view.findViewById(R.id.tv_join_num);
        LinearLayout heads = (LinearLayout) view.findViewById(R.id.ll_join_heads);

        final GetTargetDetailModel.TargetInfoBean bean = mTargetInfoBeen.get(position);
        view.findViewById(R.id.tv_join_target).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is final and per page, so each button posts its own target's uuid.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.ADD_TARGET, bean.getUuid()));
            }
        });
        Glide.with(mActivity).load(bean.getFilePath()).placeholder(R.drawable.morentu).into(image);
        name.setText(bean.getClaName());
        details.setText(bean.getClaDetails());
        // The suffix means "people have joined", so a count of 12 shows "12人已加入".
        joinNum.setText(bean.getHaveJoinTarNum() + "人已加入");

        heads.removeAllViews();
        List<GetTargetDetailModel.TargetInfoBean.TargetPerHeadBean> perHeads = bean.getTargetPerHead();
        if (perHeads != null) {
            // The size is 30dp converted to pixels. At density 2.0 each avatar is 60px square with
            // a 10px right margin (60 / 6).
            int size = (int) (30 * mActivity.getResources().getDisplayMetrics().density);
            int margin = size / 6;
            // The loop stops at the smaller of the list size and MAX_HEADS, so 8 joiners draw 5
            // avatars.
            for (int i = 0; i < perHeads.size() && i < MAX_HEADS; i++) {
                CircleImageView head = new CircleImageView(mActivity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = margin;
                heads.addView(head, params);
                Glide.with(mActivity).load(perHeads.get(i).getFilePath()).placeholder(R.drawable.defaulthead).into(head);
            }
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
