/*
 * Binds a BufusaishiDetailActivity to its layout views. The constructor resolves each required id
 * under source, casts the result to the declared widget type, including app classes such as
 * CircleImageView, MarqueeTextView and TanxingScrollView, and assigns it to a field of the
 * activity. Eight of these views also get a click listener that forwards to the activity's one
 * onClick method: the white back and share icons, three radio buttons, two layout buttons and an
 * edit icon. The binder keeps those eight views in private fields so that unbind can strip the
 * listeners, null every bound field and release the activity. Construction must precede any use of
 * the fields, and unbind works only once.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.ExpandableListViewForScrollView;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.ui.view.RecycleViewForScrollView;
import selvador.zhijienet.widget.TanxingScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BufusaishiDetailActivity_ViewBinding<T extends BufusaishiDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this view's listener; each of the other seven private View
   * fields below exists for the same reason.
   */
  private View actionbarArrowWhiteView;

  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View layButton1View;

  private View layButton2View;

  private View ivBianjiView;

  private View actionbarShareWhiteView;

  /**
   * target is final because the anonymous listeners capture it. Binding stops with an exception at
   * the first missing id or wrong view class, so a layout change must keep every id and type
   * listed here.
   */
  public BufusaishiDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message, naming both the field and the onClick
    // method that depend on this id.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite' and method 'onClick'");
    target.mActionbarArrowWhite = Utils.castView(view, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    actionbarArrowWhiteView = view;
    // The debounced listener ignores a second click that arrives before the main thread has
    // handled the first, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // The class passed must match the view declared in the layout or be a superclass of it; a
    // plain TextView in the layout would make this cast fail. The same holds for mTvCollege and
    // the scroll-friendly list classes below.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", MarqueeTextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvCollege = Utils.findRequiredViewAsType(source, R.id.tv_college, "field 'mTvCollege'", MarqueeTextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The three tab radio buttons report clicks through onClick, and onClick must tell them apart
    // by the view it receives. mRgTabs further down is only stored; this binder sets no
    // check-change listener on the group.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'mRb1' and method 'onClick'");
    target.mRb1 = Utils.castView(view, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'mRb2' and method 'onClick'");
    target.mRb2 = Utils.castView(view, R.id.rb_2, "field 'mRb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'mRb3' and method 'onClick'");
    target.mRb3 = Utils.castView(view, R.id.rb_3, "field 'mRb3'", RadioButton.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'mRgTabs'", RadioGroup.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
    target.mTvFaqidanwei = Utils.findRequiredViewAsType(source, R.id.tv_faqidanwei, "field 'mTvFaqidanwei'", TextView.class);
    target.mTvLianxifangshi = Utils.findRequiredViewAsType(source, R.id.tv_lianxifangshi, "field 'mTvLianxifangshi'", TextView.class);
    target.mTvGametime = Utils.findRequiredViewAsType(source, R.id.tv_gametime, "field 'mTvGametime'", TextView.class);
    target.mTvXiangqing = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing, "field 'mTvXiangqing'", TextView.class);
    target.mLay1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'mLay1'", LinearLayout.class);
    target.mLay2 = Utils.findRequiredViewAsType(source, R.id.lay_2, "field 'mLay2'", LinearLayout.class);
    target.mLay3 = Utils.findRequiredViewAsType(source, R.id.lay_3, "field 'mLay3'", LinearLayout.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mExpandableListView'", ExpandableListViewForScrollView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecycleViewForScrollView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mIvRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'mIvRemark'", ImageView.class);
    target.mTvBaomingtime = Utils.findRequiredViewAsType(source, R.id.tv_baomingtime, "field 'mTvBaomingtime'", TextView.class);
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", TanxingScrollView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
    target.mTvChakanzhandui = Utils.findRequiredViewAsType(source, R.id.tv_chakanzhandui, "field 'mTvChakanzhandui'", TextView.class);
    // A clickable layout is handled like the icons: the one view object is stored both in the
    // activity's mLayButton1 and in the binder's layButton1View.
    view = Utils.findRequiredView(source, R.id.lay_button1, "field 'mLayButton1' and method 'onClick'");
    target.mLayButton1 = Utils.castView(view, R.id.lay_button1, "field 'mLayButton1'", LinearLayout.class);
    layButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSaicheng = Utils.findRequiredViewAsType(source, R.id.tv_saicheng, "field 'mTvSaicheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_button2, "field 'mLayButton2' and method 'onClick'");
    target.mLayButton2 = Utils.castView(view, R.id.lay_button2, "field 'mLayButton2'", LinearLayout.class);
    layButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These empty-state views share their ids with the list screen's binder, so each layout that
    // uses them must declare all three ids.
    target.mIvWusaishi = Utils.findRequiredViewAsType(source, R.id.iv_wusaishi, "field 'mIvWusaishi'", ImageView.class);
    target.mTvWusaishi = Utils.findRequiredViewAsType(source, R.id.tv_wusaishi, "field 'mTvWusaishi'", TextView.class);
    target.mRlWusaishi = Utils.findRequiredViewAsType(source, R.id.rl_wusaishi, "field 'mRlWusaishi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bianji, "field 'mIvBianji' and method 'onClick'");
    target.mIvBianji = Utils.castView(view, R.id.iv_bianji, "field 'mIvBianji'", ImageView.class);
    ivBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImZhandui = Utils.findRequiredViewAsType(source, R.id.im_zhandui, "field 'mImZhandui'", ImageView.class);
    // The share icon shares the same onClick as the back icon and the tabs, so each new clickable
    // id needs its own case in the activity's handler.
    view = Utils.findRequiredView(source, R.id.actionbar_share_white, "field 'mActionbarShareWhite' and method 'onClick'");
    target.mActionbarShareWhite = Utils.castView(view, R.id.actionbar_share_white, "field 'mActionbarShareWhite'", ImageView.class);
    actionbarShareWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopRoot = Utils.findRequiredViewAsType(source, R.id.top_root, "field 'mTopRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code in the activity that still reads these fields sees null, so it must not
    // run once the bindings are cleared.
    target.mActionbarArrowWhite = null;
    target.mActionbarTitleWhite = null;
    target.mTvTitle = null;
    target.mTvTip = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mTvCollege = null;
    target.mTvDate = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mRgTabs = null;
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mTvFaqidanwei = null;
    target.mTvLianxifangshi = null;
    target.mTvGametime = null;
    target.mTvXiangqing = null;
    target.mLay1 = null;
    target.mLay2 = null;
    target.mLay3 = null;
    target.mExpandableListView = null;
    target.mRecycleView = null;
    target.mIvImg = null;
    target.mIvRemark = null;
    target.mTvBaomingtime = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mRlBg = null;
    target.mScrollView = null;
    target.mHead = null;
    target.mTvChakanzhandui = null;
    target.mLayButton1 = null;
    target.mTvSaicheng = null;
    target.mLayButton2 = null;
    target.mIvWusaishi = null;
    target.mTvWusaishi = null;
    target.mRlWusaishi = null;
    target.mIvBianji = null;
    target.mImZhandui = null;
    target.mActionbarShareWhite = null;
    target.mTopRoot = null;

    // Each of the eight listeners holds target, so clearing them stops these views from keeping
    // the activity reachable. The binder's own references are dropped right after.
    actionbarArrowWhiteView.setOnClickListener(null);
    actionbarArrowWhiteView = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    layButton1View.setOnClickListener(null);
    layButton1View = null;
    layButton2View.setOnClickListener(null);
    layButton2View = null;
    ivBianjiView.setOnClickListener(null);
    ivBianjiView = null;
    actionbarShareWhiteView.setOnClickListener(null);
    actionbarShareWhiteView = null;

    // Cleared last, so a repeat unbind trips the check at the top.
    this.target = null;
  }
}
