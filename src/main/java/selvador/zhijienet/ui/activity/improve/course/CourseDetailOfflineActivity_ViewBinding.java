/*
 * Generated ButterKnife binder for CourseDetailOfflineActivity. The constructor finds the back
 * arrow, title, tab strip and pager by id in the source view and stores them, cast to the expected
 * types, in the activity's fields. unbind nulls those four fields and the activity reference.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CourseDetailOfflineActivity_ViewBinding<T extends CourseDetailOfflineActivity> implements Unbinder {
    protected T target;

    public CourseDetailOfflineActivity_ViewBinding(T target, View source) {
        this.target = target;

        // If the id is absent or the type does not match, the lookup fails and names the field in
        // its message.
        target.mActionbarArrowWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
        target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
        target.mTabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'mTabCourse'", TabLayout.class);
        target.mCourseVp = Utils.findRequiredViewAsType(source, R.id.course_vp, "field 'mCourseVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mActionbarArrowWhite = null;
        target.mActionbarTitleWhite = null;
        target.mTabCourse = null;
        target.mCourseVp = null;

        // Drops the activity reference, so this binder cannot be reused.
        this.target = null;
    }
}
