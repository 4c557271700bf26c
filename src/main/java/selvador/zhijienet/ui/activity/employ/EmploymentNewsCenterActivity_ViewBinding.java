/*
 * Assigns six views of the target from the source hierarchy. Four of them, the action bar arrow
 * and the position invite, interview schedule and resume status rows, get debounced click
 * listeners that all call target.onClick(View) with the clicked view, so the activity tells them
 * apart by that view. Each clickable view is also kept in a field here, so unbind can remove its
 * listener after clearing the target's fields; a second unbind throws.
 */
package selvador.zhijienet.ui.activity.employ;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of EmploymentNewsCenterActivity by id; unbind() clears them.
 */
public class EmploymentNewsCenterActivity_ViewBinding<T extends EmploymentNewsCenterActivity> implements Unbinder {
    protected T target;

    /**
     * One reference per clickable view, used only by unbind to detach its listener.
     */
    private View viewActionbarArrow;
    private View viewNewsCenterPositionInvite;
    private View viewNewsCenterInterviewSchedule;
    private View viewNewsCenterResumeStatusLl;

    @UiThread
    public EmploymentNewsCenterActivity_ViewBinding(T target) {
        // Uses the window's decor view as the source, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmploymentNewsCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is found once, then cast into the field and given a listener, so both use the
        // same instance.
        view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
        target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
        viewActionbarArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, which lets the shared onClick branch on its id.
                target.onClick(p0);
            }
        });
        // The title and the root layout are bound as fields only and get no listener.
        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.news_center_position_invite, "field 'mNewsCenterPositionInvite' and method 'onClick'");
        target.mNewsCenterPositionInvite = Utils.castView(view, R.id.news_center_position_invite, "field 'mNewsCenterPositionInvite'", LinearLayout.class);
        viewNewsCenterPositionInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_center_interview_schedule, "field 'mNewsCenterInterviewSchedule' and method 'onClick'");
        target.mNewsCenterInterviewSchedule = Utils.castView(view, R.id.news_center_interview_schedule, "field 'mNewsCenterInterviewSchedule'", LinearLayout.class);
        viewNewsCenterInterviewSchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_center_resume_status_ll, "field 'mNewsCenterResumeStatusLl' and method 'onClick'");
        target.mNewsCenterResumeStatusLl = Utils.castView(view, R.id.news_center_resume_status_ll, "field 'mNewsCenterResumeStatusLl'", LinearLayout.class);
        viewNewsCenterResumeStatusLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActivityEmploymentNews = Utils.findRequiredViewAsType(source, R.id.activity_employment_news, "field 'mActivityEmploymentNews'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Without this check a second call would fail on the listener references, which are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionbarArrow = null;
        target.mActionbarTitle = null;
        target.mNewsCenterPositionInvite = null;
        target.mNewsCenterInterviewSchedule = null;
        target.mNewsCenterResumeStatusLl = null;
        target.mActivityEmploymentNews = null;

        // Detaching each listener stops clicks from reaching the activity after unbind.
        viewActionbarArrow.setOnClickListener(null);
        viewActionbarArrow = null;
        viewNewsCenterPositionInvite.setOnClickListener(null);
        viewNewsCenterPositionInvite = null;
        viewNewsCenterInterviewSchedule.setOnClickListener(null);
        viewNewsCenterInterviewSchedule = null;
        viewNewsCenterResumeStatusLl.setOnClickListener(null);
        viewNewsCenterResumeStatusLl = null;

        // The target is dropped last, which marks the bindings as cleared for the check above.
        this.target = null;
    }
}
