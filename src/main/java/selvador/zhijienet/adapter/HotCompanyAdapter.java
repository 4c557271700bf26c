/*
 * Binds hot-company cards in a BaseQuickAdapter list, each showing a logo, the company name, a
 * position count and an intern position count. convert parses the item's comma-separated file
 * configuration into seven numbers. It appends them as an image-processing query string to the
 * file path and loads that URL with Glide, showing a default drawable on error.
 */
package selvador.zhijienet.adapter;

import android.widget.ImageView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.model.GetHotCompanyModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotCompanyAdapter extends BaseQuickAdapter<GetHotCompanyModel.PopularCpyListBean,BaseViewHolder> {

    public HotCompanyAdapter(int layoutResId, List<GetHotCompanyModel.PopularCpyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHotCompanyModel.PopularCpyListBean item) {

        //处理图片的URL拼接
        float width = 0;
        float height = 0;
        float srcx = 0;
        float srcy = 0;
        float crop_width = 0;
        float crop_height = 0;
        float degree = 0;

        // Without a configuration all seven values stay 0, so the URL still carries the full query
        // with 0.0 sizes.
        if (null != item.getFileConfig()) {

            // Fields are read by position, and each value is the text after the first colon. For
            // 'a:300,b:200,c:10,d:20,e:150,f:100,g:90}', width is 300, height 200, srcx 10, srcy
            // 20, crop size 150 by 100, and degree 90. Fewer than seven fields, or a field without
            // a colon, makes parsing throw.
            String[] split = item.getFileConfig().split(",");
            //第一个： width 宽度
            width = Float.parseFloat(split[0].split(":")[1]);
            //第二个： height 高度
            height = Float.parseFloat(split[1].split(":")[1]);
            //第三个： left 左
            srcx = Float.parseFloat(split[2].split(":")[1]);
            //第四个：top 上
            srcy = Float.parseFloat(split[3].split(":")[1]);
            //第五个： width 宽度
            crop_width = Float.parseFloat(split[4].split(":")[1]);
            //第六个： height 高度height
            crop_height = Float.parseFloat(split[5].split(":")[1]);

            String[] degreeSplit = split[6].split(":");
            // The last field still holds the closing brace. An exact '0}' becomes 360 rather than
            // 0, and any other value is parsed with the brace removed, so '90}' gives 90.
            if ("0}".equals(degreeSplit[1])) {
                degree = 360;
            } else {
                String degreeReplace = degreeSplit[1].replace("}", "");
                degree = Float.parseFloat(degreeReplace);
            }
        }
        // Float concatenation prints a decimal point, so the example above gives
        // 'thumbnail/150.0x100.0', 'crop/!300.0x200.0a10.0a20.0' and 'rotate/90.0'.
        ImageView view = helper.getView(R.id.company_logo_img);
        //处理加载的图片
        Glide.with(ZhiJieNetApp.context)
                .load(item.getFilePath() + "?imageMogr2/auto-orient/thumbnail/" + crop_width + "x" + crop_height + "/strip/quality/100/crop/!" + width + "x" + height + "a" + srcx + "a" + srcy + "/rotate/" + degree)
                .error(R.drawable.morentu)
                .into(view);

        //公司名称
        helper.setText(R.id.company_name_tv,item.getName());
        //工作职位数
        helper.setText(R.id.work_position_tv,item.getJobCount()+item.getPraCount()+"个");
        //实习职位数
        helper.setText(R.id.intern_position_tv, String.valueOf(item.getPraCount()));
    }
}
