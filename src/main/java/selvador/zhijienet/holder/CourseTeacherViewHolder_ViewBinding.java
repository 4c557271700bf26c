/*
 * Looks up the four views of a lecturer row by id and writes them into a CourseTeacherViewHolder's
 * fields; unbind clears them so the holder no longer references the views.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CourseTeacherViewHolder_ViewBinding<T extends CourseTeacherViewHolder> implements Unbinder {

    protected T target;

    public CourseTeacherViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view or names a view of another
        // type, so the layout must contain all four.
        target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'mTeacherNameTv'", TextView.class);
        target.mLlJudge = Utils.findRequiredViewAsType(source, R.id.ll_judge, "field 'mLlJudge'", LinearLayout.class);
        target.mTeacherIntroduceTv = Utils.findRequiredViewAsType(source, R.id.teacher_introduce_tv, "field 'mTeacherIntroduceTv'", TextView.class);
        target.mTeacherLogoImg = Utils.findRequiredViewAsType(source, R.id.teacher_logo_img, "field 'mTeacherLogoImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTeacherNameTv = null;
        target.mLlJudge = null;
        target.mTeacherIntroduceTv = null;
        target.mTeacherLogoImg = null;

        this.target = null;
    }
}
