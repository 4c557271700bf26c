/*
 * Renders one information list item in one of two layouts, chosen by whether the item has an image
 * path. Category names are rebuilt on every bind from the list stored under the "info_type" key
 * via SPUtil, with a fixed label at index 0, so the item's numeric info type can be used directly
 * as an index. The image layout shows the title, category name, time and a Glide-loaded picture.
 * The text layout shows the title, summary, tag, source and time.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.QueryInfoTypeListModel;
import selvador.zhijienet.util.SPUtil;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeInfoAllHolder extends BasicHolder<QueryInfoTypeListModel.InforListBean> {
    @BindView(R.id.content_title_tv)
    TextView mContentTitleTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.info_tag_tv)
    TextView mInfoTagTv;
    @BindView(R.id.resouce_tv)
    TextView mResouceTv;
    @BindView(R.id.time_iv)
    ImageView mTimeIv;
    @BindView(R.id.publish_time_tv)
    TextView mPublishTimeTv;
    @BindView(R.id.ll_infor_no_img)
    LinearLayout mLlInforNoImg;
    @BindView(R.id.content_desc_tv)
    TextView mContentDescTv;
    @BindView(R.id.tag_tv)
    TextView mTagTv;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.info_img)
    ImageView mInfoImg;
    @BindView(R.id.ll_have_img)
    LinearLayout mLlHaveImg;

    @Override
    protected View createHolderView() {
        View view = View.inflate(ZhiJieNetApp.context, R.layout.home_info_item, null);
        return view;
    }

    @Override
    public void bindView(QueryInfoTypeListModel.InforListBean appInfo) {

        String filePath = appInfo.getFilePath();
        // The stored types are read on every bind, so a change to them is picked up the next time
        // a cell is bound.
        List<Map<String, String>> info = SPUtil.getInfo(ZhiJieNetApp.context,"info_type");
        List<String> infoTypeList = new ArrayList<>();
        infoTypeList.add("全部");
        for (int i = 0; i < info.size(); i++) {
            // Entry i of the stored list is read under the string key i+1. For example, for i = 0
            // the key is "1", so type 1 lands at index 1, right after the fixed label at index 0.
            infoTypeList.add(info.get(i).get(""+(i+1)));
        }
        // Only a null path selects the text-only layout; an empty string still takes the image
        // branch.
        if (filePath != null) {
            mLlInforNoImg.setVisibility(View.GONE);
            mLlHaveImg.setVisibility(View.VISIBLE);
            mContentDescTv.setText(appInfo.getTitle());
            // getInfoType must lie between 0 and the number of stored types, and 0 shows the fixed
            // label.
            mTagTv.setText(infoTypeList.get(appInfo.getInfoType()));
            mTvTime.setText(appInfo.getPubTime());
            // If loading fails, Glide shows the infor_morentu drawable instead of the picture.
            Glide.with(ZhiJieNetApp.context)
                    .load(filePath)
                    .error(R.drawable.infor_morentu)
                    .into(mInfoImg);
        } else {
            // Both containers get an explicit visibility on each bind, so a recycled cell never
            // shows both layouts at once.
            mLlHaveImg.setVisibility(View.GONE);
            mLlInforNoImg.setVisibility(View.VISIBLE);
            mContentTitleTv.setText(appInfo.getTitle());
            mContentTv.setText(appInfo.getSummary());
            mInfoTagTv.setText(appInfo.getTag());
            mResouceTv.setText(appInfo.getPubSource());
            mPublishTimeTv.setText(appInfo.getPubTime());
        }
    }
}
