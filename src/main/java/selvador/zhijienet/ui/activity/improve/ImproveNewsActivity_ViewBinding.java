/*
 * Binds ImproveNewsActivity's view fields to the views with matching ids in the given source view.
 * Unlike the history binding, it attaches no listeners, so unbind only nulls the fields and then
 * clears the target.
 */
package selvador.zhijienet.ui.activity.improve;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImproveNewsActivity_ViewBinding<T extends ImproveNewsActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a layout that lacks one of these ids or holds the wrong view
     * type fails here instead of leaving a field null.
     */
    @UiThread
    public ImproveNewsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
        target.mCourseOrderNews = Utils.findRequiredViewAsType(source, R.id.course_order_news, "field 'mCourseOrderNews'", TextView.class);
        target.mStartSchoolNews = Utils.findRequiredViewAsType(source, R.id.start_school_news, "field 'mStartSchoolNews'", TextView.class);
        target.mCourseGuideNews = Utils.findRequiredViewAsType(source, R.id.course_guide_news, "field 'mCourseGuideNews'", TextView.class);
        target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
        target.mActivityImproveNews = Utils.findRequiredViewAsType(source, R.id.activity_improve_news, "field 'mActivityImproveNews'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already cleared and throws, so each binding can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionbarArrow = null;
        target.mActionbarTitle = null;
        target.mCourseOrderNews = null;
        target.mStartSchoolNews = null;
        target.mCourseGuideNews = null;
        target.mAllRead = null;
        target.mActivityImproveNews = null;

        this.target = null;
    }
}
