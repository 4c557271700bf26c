/*
 * Renders one popular-company row. bindView fills the name, position count, score and star rating,
 * and development stage. It then builds a processed logo URL from the crop and rotation values in
 * the file config. Finally it looks up the company size and industry labels in two lists read
 * through SPUtil, and it may overwrite a stored company_name value.
 */
package selvador.zhijienet.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.GetHotCompanyModel;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class GetCompanyHolder extends BasicHolder<GetHotCompanyModel.PopularCpyListBean> {
    ImageView mLogoPhotoImg;
    TextView mCompanyNameTv;
    TextView mPositionNumberTv;
    RatingBar mRatingBar;
    TextView mScoreTv;
    TextView mDevelopTv;
    TextView mCompanyPeopleTv;
    TextView mIndustryTv;

    @Override
    protected View createHolderView() {
        View view = View.inflate(ZhiJieNetApp.context, R.layout.hot_company_all_item_holder, null);
        return view;
    }

    @Override
    public void bindView(GetHotCompanyModel.PopularCpyListBean appInfo) {
        // Both lookups are lists of maps read from stored data; below, each map is searched using
        // the company's code as the key.
        List<Map<String, String>> list = SPUtil.getInfo(ZhiJieNetApp.context, "people_number");
        List<Map<String, String>> trade = SPUtil.getInfo(ZhiJieNetApp.context, "trade");

            mCompanyNameTv.setText(appInfo.getName());
            // The parentheses add the two counts before the text conversion, so numeric counts 3
            // and 5 show "8" rather than "35".
            mPositionNumberTv.setText("" + (appInfo.getPraCount() + appInfo.getJobCount()));
            mScoreTv.setText(appInfo.getScore());
            // The same score text also drives the star bar through Utils.scoreRating.
            mRatingBar.setRating(Utils.scoreRating(appInfo.getScore()));
            mDevelopTv.setText(appInfo.getDevPeriod());
            // Every crop value stays 0 when either the file path or the config is null, and the
            // URL below is still built with those zeros.
            float x = 0, y = 0, w = 0, h = 0;
            float w2 = 0;
            float h2 = 0;
            float r = 0;
            String fileConfig = appInfo.getFileConfig();
            // The file config holds "key:value" pairs describing the logo crop and rotation
            if (appInfo.getFilePath() != null && fileConfig != null) {
                String[] strings = fileConfig.split(",");
                // Pieces are read by position, not by key: for "{x:10,y:20,..." the first piece
                // "{x:10" splits into "{x" and "10", so the leading brace does no harm. The order
                // must be x, y, w, h, w2, h2, then rotation.
                String s1 = strings[0].split(":")[1];
                x = Float.parseFloat(s1);
                String s2 = strings[1].split(":")[1];
                y = Float.parseFloat(s2);
                String s3 = strings[2].split(":")[1];
                w = Float.parseFloat(s3);

                String s4 = strings[3].split(":")[1];
                h = Float.parseFloat(s4);
                String s5 = strings[4].split(":")[1];
                w2 = Float.parseFloat(s5);

                String s6 = strings[5].split(":")[1];
                h2 = Float.parseFloat(s6);

                String s7 = strings[6].split(":")[1];
                // The last piece still carries the closing brace: a rotation of "0}" becomes 360,
                // while e.g. "90}" has the brace removed and parses to 90.
                if("0}".equals(s7)){
                    r = 360;
                }else{
                    s7 = s7.replace("}", "");
                    r = Float.parseFloat(s7);
                }
            }
            // Float values print with a decimal point, e.g. a w2 of 300 gives "300.0" in the
            // thumbnail size.
            Glide.with(ZhiJieNetApp.context).load(appInfo.getFilePath() + "?imageMogr2/auto-orient/thumbnail/" + w2 + "x" + h2 + "/strip/quality/100/crop/!" + x + "x" + y + "a" + w + "a" + h + "/rotate/" + r + "").error(R.drawable.morentu).into(mLogoPhotoImg);

            // The name is saved only when a company name is already stored, and then each bind
            // replaces it with the current row's name.
            if (!TextUtils.isEmpty(SPUtil.getString(ZhiJieNetApp.context, "company_name"))) {

                SPUtil.put(ZhiJieNetApp.context, "company_name", appInfo.getName());

            }
        // Every entry is checked, and a later match overwrites an earlier one. If nothing matches,
        // the text stays empty.
        mCompanyPeopleTv.setText("");
        mIndustryTv.setText("");
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i).get(appInfo.getSize());
            if (!TextUtils.isEmpty(s)) {
                mCompanyPeopleTv.setText(s);
            }
        }

        for (int i = 0; i < trade.size(); i++) {
            String s = trade.get(i).get(appInfo.getCypTrade());
            if (!TextUtils.isEmpty(s)) {
                mIndustryTv.setText(s);
            }
        }

    }
}
