/*
 * Shows one lecturer row: createHolderView inflates course_teacher_item, and bindView fills the
 * round picture, name and introduction from a LecListBean. The view fields are never assigned in
 * this class, so the matching binding class must fill them before bindView runs.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.QueryAgencyDetailModel;
import selvador.zhijienet.ui.view.GlideCircleTransformation;

import com.bumptech.glide.Glide;

public class CourseTeacherViewHolder extends BasicHolder<QueryAgencyDetailModel.LecListBean> {

    TextView mTeacherNameTv;
    LinearLayout mLlJudge;
    TextView mTeacherIntroduceTv;
    ImageView mTeacherLogoImg;

    @Override
    protected View createHolderView() {
        View view = View.inflate(ZhiJieNetApp.getInstance().getApplicationContext(),
                R.layout.course_teacher_item, null);
        return view;
    }

    @Override
    public void bindView(QueryAgencyDetailModel.LecListBean lecListBean) {

        // The default picture is shown while loading and when a load fails; dontAnimate drops the
        // fade-in, and the transformation crops the picture to a circle.
        Glide.with(ZhiJieNetApp.context).load(lecListBean.getLecPic()).
                error(R.drawable.morentu).
                placeholder(R.drawable.morentu)
                .dontAnimate().
                bitmapTransform(new GlideCircleTransformation(ZhiJieNetApp.getInstance().getApplicationContext())).into(mTeacherLogoImg);
        mTeacherNameTv.setText(lecListBean.getLecName());
        mTeacherIntroduceTv.setText(lecListBean.getLecIntroduce());
    }
}
