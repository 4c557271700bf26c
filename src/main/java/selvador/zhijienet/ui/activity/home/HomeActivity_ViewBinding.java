/*
 * Connects the views of one inflated home screen layout to fields of a HomeActivity and routes
 * clicks on eleven of them to its onClick method, in the manner of ButterKnife. The constructor
 * looks up each view in the source view by id, checks its type and writes it into the target's
 * field. For each clickable view, it keeps the view in a private field and attaches a debouncing
 * listener. unbind reverses all of this: it clears every target field, detaches the eleven
 * listeners and drops the target. A second unbind call throws.
 */
package selvador.zhijienet.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.ui.view.MonthDateView;
import selvador.zhijienet.ui.view.NotAutoScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Type parameter T lets a subclass of HomeActivity reuse this binding, since every field and
 * onClick is reached through T.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each private View field holds one view that received a click listener, so that unbind can
   * detach that exact listener later; these references are the only handles unbind has on those
   * views.
   */
  private View view2131296786;

  private View view2131296636;

  private View view2131297100;

  private View view2131297887;

  private View view2131297333;

  private View view2131297125;

  private View view2131297143;

  private View view2131297161;

  private View view2131297127;

  private View view2131297141;

  private View view2131296594;

  /**
   * Every lookup is required: if source lacks any listed id, or the view there has a different
   * class, the Utils call throws and the remaining fields stay unassigned. The description string
   * passed with each id only feeds that error message.
   */
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mNanjing = Utils.findRequiredViewAsType(source, R.id.nanjing, "field 'mNanjing'", TextView.class);
    target.mDidianjiantou = Utils.findRequiredViewAsType(source, R.id.didianjiantou, "field 'mDidianjiantou'", ImageView.class);
    // Reused for each clickable view, because such a view is needed both for the typed field and
    // for attaching the listener.
    View view;
    // findRequiredView and castView are split here, unlike the one-step findRequiredViewAsType, so
    // the untyped view can be stored and given a listener after the cast succeeds.
    view = Utils.findRequiredView(source, R.id.home_location, "field 'mHomeLocation' and method 'onClick'");
    target.mHomeLocation = Utils.castView(view, R.id.home_location, "field 'mHomeLocation'", LinearLayout.class);
    view2131296786 = view;
    // The listener passes the clicked view to target.onClick, so one onClick method serves all
    // eleven views and must tell them apart by the view it receives. The debouncing base class
    // collapses rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text is bound as a clickable view too, so taps on it go to onClick like the layout
    // rows do.
    view = Utils.findRequiredView(source, R.id.editText, "field 'mEditText' and method 'onClick'");
    target.mEditText = Utils.castView(view, R.id.editText, "field 'mEditText'", EditText.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'mLlEdit' and method 'onClick'");
    target.mLlEdit = Utils.castView(view, R.id.ll_edit, "field 'mLlEdit'", RelativeLayout.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: bound with a single checked lookup and given no listener, so unbind only
    // nulls their fields.
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mIv3'", ImageView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'mIv4'", ImageView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.week_text, "field 'mWeekText' and method 'onClick'");
    target.mWeekText = Utils.castView(view, R.id.week_text, "field 'mWeekText'", TextView.class);
    view2131297887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDateOperatorLl = Utils.findRequiredViewAsType(source, R.id.date_operator_ll, "field 'mDateOperatorLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.offline_interview, "field 'mOfflineInterview' and method 'onClick'");
    target.mOfflineInterview = Utils.castView(view, R.id.offline_interview, "field 'mOfflineInterview'", ImageView.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDateTextMonth = Utils.findRequiredViewAsType(source, R.id.date_text_month, "field 'mDateTextMonth'", TextView.class);
    // MonthDateView is a project class; the type check fails if the layout declares a different
    // view class under this id.
    target.mMonthDateView = Utils.findRequiredViewAsType(source, R.id.monthDateView, "field 'mMonthDateView'", MonthDateView.class);
    view = Utils.findRequiredView(source, R.id.ll_information, "field 'mLlInformation' and method 'onClick'");
    target.mLlInformation = Utils.castView(view, R.id.ll_information, "field 'mLlInformation'", LinearLayout.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is typed as ListViewForScrollview, not a plain ListView, so the activity gets that
    // subclass directly from the field.
    target.mAutoLvInfo = Utils.findRequiredViewAsType(source, R.id.Auto_Lv_info, "field 'mAutoLvInfo'", ListViewForScrollview.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_resume, "field 'mLlMineResume' and method 'onClick'");
    target.mLlMineResume = Utils.castView(view, R.id.ll_mine_resume, "field 'mLlMineResume'", LinearLayout.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resume_status, "field 'mLlResumeStatus' and method 'onClick'");
    target.mLlResumeStatus = Utils.castView(view, R.id.ll_resume_status, "field 'mLlResumeStatus'", LinearLayout.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interview_schedule, "field 'mLlInterviewSchedule' and method 'onClick'");
    target.mLlInterviewSchedule = Utils.castView(view, R.id.ll_interview_schedule, "field 'mLlInterviewSchedule'", LinearLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_collect, "field 'mLlMineCollect' and method 'onClick'");
    target.mLlMineCollect = Utils.castView(view, R.id.ll_mine_collect, "field 'mLlMineCollect'", LinearLayout.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_text, "field 'mDateText' and method 'onClick'");
    target.mDateText = Utils.castView(view, R.id.date_text, "field 'mDateText'", TextView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
    target.mOfflineInterviewSizeTv = Utils.findRequiredViewAsType(source, R.id.offline_interview_size_tv, "field 'mOfflineInterviewSizeTv'", TextView.class);
    target.mRlOfflineInterviewBg = Utils.findRequiredViewAsType(source, R.id.rl_offline_interview_bg, "field 'mRlOfflineInterviewBg'", RelativeLayout.class);
    target.mLlState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'mLlState'", LinearLayout.class);
    target.mLlOfflineInterviewBg = Utils.findRequiredViewAsType(source, R.id.ll_offline_interview_bg, "field 'mLlOfflineInterviewBg'", LinearLayout.class);
    target.mLlHomeBg = Utils.findRequiredViewAsType(source, R.id.ll_home_bg, "field 'mLlHomeBg'", LinearLayout.class);
    target.mDecorateImg = Utils.findRequiredViewAsType(source, R.id.decorate_img, "field 'mDecorateImg'", ImageView.class);
    // Last binding; the scroll view is typed as NotAutoScrollView, so the layout must use that
    // class under this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NotAutoScrollView.class);
  }

  /**
   * Call once, when the activity's views are no longer needed. Afterwards the activity's bound
   * fields are null and must not be used.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call finds target already null and fails here, before touching the listener fields
    // that were nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing each field removes the activity's references to its views, so the view tree is no
    // longer reachable through these fields.
    target.mNanjing = null;
    target.mDidianjiantou = null;
    target.mHomeLocation = null;
    target.mEditText = null;
    target.mLlEdit = null;
    target.mIv1 = null;
    target.mIv2 = null;
    target.mTv2 = null;
    target.mIv3 = null;
    target.mTv3 = null;
    target.mIv4 = null;
    target.mTv4 = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mWeekText = null;
    target.mDateOperatorLl = null;
    target.mOfflineInterview = null;
    target.mDateTextMonth = null;
    target.mMonthDateView = null;
    target.mLlInformation = null;
    target.mAutoLvInfo = null;
    target.mLlMineResume = null;
    target.mLlResumeStatus = null;
    target.mLlInterviewSchedule = null;
    target.mLlMineCollect = null;
    target.mDateText = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mNoPositionTv = null;
    target.mRlBg = null;
    target.mOfflineInterviewSizeTv = null;
    target.mRlOfflineInterviewBg = null;
    target.mLlState = null;
    target.mLlOfflineInterviewBg = null;
    target.mLlHomeBg = null;
    target.mDecorateImg = null;
    target.scrollView = null;

    // Each listener holds a reference to target and calls target.onClick. Removing it stops a late
    // click from reaching an unbound activity and breaks the view-to-listener-to-activity chain.
    // It must run before the field is nulled, since the field is the only handle to that view.
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;

    // Cleared last, so the guard above stops any second call.
    this.target = null;
  }
}
