/*
 * Fills one row of an agency course list from a CurListBean. Each row shows the course name, the
 * buyer count followed by "人学习", an online or offline tag image and the price. It also loads the
 * cover image with Glide.
 */
package selvador.zhijienet.adapter;

import android.widget.ImageView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.model.QueryAgencyPublishCourseListModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * desc   机构系列课Adapter
 */

public class AgencyPubCourseAdapter extends BaseQuickAdapter<QueryAgencyPublishCourseListModel.CurListBean, BaseViewHolder> {

    /**
     * The caller chooses the row layout, which must contain every view id that convert sets.
     */
    public AgencyPubCourseAdapter(int layoutResId, List<QueryAgencyPublishCourseListModel.CurListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAgencyPublishCourseListModel.CurListBean item) {
        // The price keeps its fraction without trailing zeros, so 99.9 shows "￥99.9". Any modality other than "线上",
        // including null, gets the offline tag.
        helper.setText(R.id.course_name, item.getCurName())
                .setText(R.id.study_number_tv, item.getBuyCount() + "人学习")
                .setImageResource(R.id.img_type, "线上".equals(item.getModality()) ? R.drawable.biaoqian_xianshang : R.drawable.biaoqian_xianxia)
                .setText(R.id.course_price, "￥" + new BigDecimal(String.valueOf(item.getCurPrice())).stripTrailingZeros().toPlainString());
        // Glide is tied to the application-wide context rather than the row's view. The same
        // default image serves as placeholder and error, dontAnimate sets the image without a
        // crossfade, and RESULT caches the transformed image on disk.
        Glide.with(ZhiJieNetApp.context)
                .load(item.getCurPic())
                .error(R.drawable.infor_morentu)
                .placeholder(R.drawable.infor_morentu)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into((ImageView) helper.getView(R.id.course_logo_img));
    }
}
