/*
 * Wires the views of the education-experience screen into the fields of an
 * AddEduExperienceActivity, and routes clicks on eight of them to its onClick method. The
 * constructor looks up each view under the given source view, casts it to the field's declared
 * type and stores it on the target. Clickable views are also kept in private fields so that unbind
 * can detach their listeners later. The constructor runs once, then unbind may run once, since
 * clearing the target reference is what marks the binding as finished.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type parameter lets the same binding serve subclasses of the activity. target stays non-null
 * from construction until unbind.
 */
public class AddEduExperienceActivity_ViewBinding<T extends AddEduExperienceActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eight view fields holds one clickable view. Within this class they are read only
   * by unbind, to remove that view's listener.
   */
  private View view2131296315;

  private View view2131296400;

  private View view2131297139;

  private View view2131297107;

  private View view2131297185;

  private View view2131297104;

  private View view2131297152;

  private View view2131297162;

  /**
   * findRequiredView throws an exception naming the field when an id is missing under source, so
   * every id here must exist in the inflated layout. The descriptive strings only feed that error
   * message.
   */
  public AddEduExperienceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    view2131296315 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an accepted one, so a
    // quick double tap reaches onClick once. Every clickable view forwards to the same onClick,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views go through findRequiredViewAsType, which finds and casts in one step and
    // attaches no listener.
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_read, "field 'mAllRead' and method 'onClick'");
    target.mAllRead = Utils.castView(view, R.id.all_read, "field 'mAllRead'", TextView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mYourEduTv = Utils.findRequiredViewAsType(source, R.id.your_edu_tv, "field 'mYourEduTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edu_name, "field 'mLlEduName' and method 'onClick'");
    target.mLlEduName = Utils.castView(view, R.id.ll_edu_name, "field 'mLlEduName'", LinearLayout.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEnterTimeTv = Utils.findRequiredViewAsType(source, R.id.enter_time_tv, "field 'mEnterTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_enter_time, "field 'mLlEnterTime' and method 'onClick'");
    target.mLlEnterTime = Utils.castView(view, R.id.ll_enter_time, "field 'mLlEnterTime'", LinearLayout.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOutTimeTv = Utils.findRequiredViewAsType(source, R.id.out_time_tv, "field 'mOutTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_out_time, "field 'mLlOutTime' and method 'onClick'");
    target.mLlOutTime = Utils.castView(view, R.id.ll_out_time, "field 'mLlOutTime'", LinearLayout.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'onClick'");
    target.mLlSave = Utils.castView(view, R.id.ll_save, "field 'mLlSave'", LinearLayout.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'mSchoolNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_university, "field 'mLlUniversity' and method 'onClick'");
    target.mLlUniversity = Utils.castView(view, R.id.ll_university, "field 'mLlUniversity'", LinearLayout.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMajorTv = Utils.findRequiredViewAsType(source, R.id.tv_major_tv, "field 'mTvMajorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_major, "field 'mLlMajor' and method 'onClick'");
    target.mLlMajor = Utils.castView(view, R.id.ll_major, "field 'mLlMajor'", LinearLayout.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and checking for null makes a second unbind fail fast with
    // IllegalStateException, instead of a NullPointerException on the already cleared view fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to these views, and any later use of them
    // fails visibly with a NullPointerException.
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mYourEduTv = null;
    target.mLlEduName = null;
    target.mEnterTimeTv = null;
    target.mLlEnterTime = null;
    target.mOutTimeTv = null;
    target.mLlOutTime = null;
    target.mLlMain = null;
    target.mLlSave = null;
    target.mSchoolNameTv = null;
    target.mLlUniversity = null;
    target.mTvMajorTv = null;
    target.mLlMajor = null;

    // Removing each listener breaks the path from the view back to the target through the
    // anonymous listener, so a view that outlives the activity does not keep it reachable.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;

    // Clearing target last is what makes the guard at the top reject a repeated unbind.
    this.target = null;
  }
}
