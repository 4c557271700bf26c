/*
 * Shows one score record in a list row. The time and content text are copied as they are, and a
 * score badge and icon are chosen from what Utils.extract returns for the content.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.GetScoreListModel;
import selvador.zhijienet.util.Utils;

public class MineScoreHolder extends BasicHolder<GetScoreListModel.ScoresBean> {


    TextView mTimeTv;
    TextView mContentTv;
    TextView mScoreTv;
    ImageView mIcon;

    @Override
    protected View createHolderView() {

        View view = View.inflate(ZhiJieNetApp.context, R.layout.score_record_item, null);

        return view;
    }

    @Override
    public void bindView(GetScoreListModel.ScoresBean entity) {

        mTimeTv.setText(entity.getGainTime());
        mContentTv.setText(entity.getScoreContent());

        String extract = Utils.extract(entity.getScoreContent());
        // A null result passes the first test but fails the null check, and an empty result fails
        // the first test, so both take the else branch. A result of "5" shows the badge as "+5"
        // with the jiaoya icon.
        if (!"".equals(extract) && extract != null) {
            mScoreTv.setVisibility(View.VISIBLE);
            mIcon.setImageResource(R.drawable.imp_hestory_jiaoya);
            mScoreTv.setText("+"+extract);
        } else {
            mIcon.setImageResource(R.drawable.imp_hestory_nodata);
            mScoreTv.setVisibility(View.GONE);
        }
    }
}
