/*
 * Binds one recommended position card. convert turns the item's fileConfig into crop, thumbnail
 * and rotation numbers, appends them as an image query to the file path for Glide, and then fills
 * the card's text fields from the bean.
 */
package selvador.zhijienet.adapter;

import android.widget.ImageView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.model.GetRecommendPositionModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 推荐岗位solution
 */

public class RecommendInternPositionAdapter extends BaseQuickAdapter<GetRecommendPositionModel.OfferListBean, BaseViewHolder> {

    public RecommendInternPositionAdapter(int layoutResId, List<GetRecommendPositionModel.OfferListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRecommendPositionModel.OfferListBean item) {
        float pw =0, ph = 0, pt = 0, pl = 0, mw = 0, mh = 0, angle = 0;
        // Reads seven comma-separated key:value pairs in fixed order and parses the part after the
        // colon. "{x:200,x:100,x:10,x:20,x:400,x:300,x:90}" gives pw 200, ph 100, pl 10, pt 20, mw
        // 400, mh 300 and angle 90. A null fileConfig leaves all seven at 0. Fewer pairs, or a
        // pair without a colon, throws ArrayIndexOutOfBoundsException.
        if (item.getFileConfig()!=null) {
            String fileConfig = item.getFileConfig();
            String[] items = fileConfig.split(",");
            String w = items[0];
            String s = w.split(":")[1];
            pw = Float.parseFloat(s);
            String h = items[1];
            String s1 = h.split(":")[1];
            ph = Float.parseFloat(s1);
            String l = items[2];
            String s2 = l.split(":")[1];
            pl = Float.parseFloat(s2);

            String t = items[3];
            String s3 = t.split(":")[1];
            pt = Float.parseFloat(s3);

            String w1 = items[4];
            String s4 = w1.split(":")[1];
            mw = Float.parseFloat(s4);

            String w2 = items[5];
            String s5 = w2.split(":")[1];
            mh = Float.parseFloat(s5);
            String a = items[6].split(":")[1];
            // The last pair carries the closing brace: "0}" becomes 360, and any other value has
            // the brace stripped, so "90}" becomes 90.
            if ("0}".equals(a)) {
                angle = 360;
            } else {
                a = a.replace("}", "");
                angle = Float.parseFloat(a);
            }
        }
        // With the example values the query reads
        // "thumbnail/400.0x300.0/…/crop/!200.0x100.0a10.0a20.0/rotate/90.0", since floats print
        // with ".0".
        Glide.with(ZhiJieNetApp.getInstance().getApplicationContext())
                .load(item.getFilePath() + "?imageMogr2/auto-orient/thumbnail/" + mw + "x" + mh + "/strip/quality/100/crop/!" + pw + "x" + ph + "a" + pl + "a" + pt + "/rotate/" + angle)
                .error(R.drawable.morentu)
                .placeholder(R.drawable.morentu)
                .skipMemoryCache(false)
                .into((ImageView) helper.getView(R.id.position_logo_imng));

        helper.setText(R.id.position_name_tv, item.getPostName());
        helper.setText(R.id.salary_tv, item.getSalary());
        helper.setText(R.id.time_tv, item.getPubTime());
        helper.setText(R.id.location_tv, item.getHostCity());
        helper.setText(R.id.company_name_tv, item.getName());
        // Only an exact "不限" gets "学历" put in front; any other value is shown unchanged.
        if ("不限".equals(item.getEduRequire())) {
            helper.setText(R.id.edu_tv, "学历"+item.getEduRequire());
        } else {
            helper.setText(R.id.edu_tv, item.getEduRequire());
        }

    }
}
