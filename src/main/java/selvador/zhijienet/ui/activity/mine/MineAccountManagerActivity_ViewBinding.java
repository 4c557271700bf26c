/*
 * Looks up seventeen views by id in the inflated source view and stores them, cast to their widget
 * types, in the account-management activity's fields, then clears those same fields on unbind. The
 * constructor must run after the layout is in place, since each lookup fails when its id is
 * missing. unbind may run only once.
 */
package selvador.zhijienet.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds the activity whose fields it fills; the type parameter lets a subclass of the activity be
 * bound the same way.
 */
public class MineAccountManagerActivity_ViewBinding<T extends MineAccountManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view is not of
   * the requested class. The quoted string only names the field in that error message, so a layout
   * missing any one of these ids stops the binding at that line.
   */
  public MineAccountManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mMineIv = Utils.findRequiredViewAsType(source, R.id.mine_iv, "field 'mMineIv'", CircleImageView.class);
    target.mBornTv = Utils.findRequiredViewAsType(source, R.id.born_tv, "field 'mBornTv'", TextView.class);
    target.mMineBorn = Utils.findRequiredViewAsType(source, R.id.mine_born, "field 'mMineBorn'", LinearLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mRlHeadImg = Utils.findRequiredViewAsType(source, R.id.rl_head_img, "field 'mRlHeadImg'", RelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mLesImg = Utils.findRequiredViewAsType(source, R.id.les_img, "field 'mLesImg'", ImageView.class);
    target.mGayImg = Utils.findRequiredViewAsType(source, R.id.gay_img, "field 'mGayImg'", ImageView.class);
    target.mLlMineAddress = Utils.findRequiredViewAsType(source, R.id.ll_mine_address, "field 'mLlMineAddress'", LinearLayout.class);
    target.mModifyPaswLl = Utils.findRequiredViewAsType(source, R.id.modify_pasw_ll, "field 'mModifyPaswLl'", LinearLayout.class);
    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mMobileTv'", TextView.class);
    target.mChangeMobileLl = Utils.findRequiredViewAsType(source, R.id.change_mobile_ll, "field 'mChangeMobileLl'", LinearLayout.class);
    target.mEtStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'mEtStreet'", EditText.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the null check and the clearing below both work on one
    // reference.
    T target = this.target;
    // A second unbind fails fast here, because the last step of the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference lets the activity outlive its layout without keeping the view
    // tree reachable.
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mMineIv = null;
    target.mBornTv = null;
    target.mMineBorn = null;
    target.mAddress = null;
    target.mRlHeadImg = null;
    target.mEtName = null;
    target.mLesImg = null;
    target.mGayImg = null;
    target.mLlMineAddress = null;
    target.mModifyPaswLl = null;
    target.mMobileTv = null;
    target.mChangeMobileLl = null;
    target.mEtStreet = null;
    target.mLlMain = null;
    target.mAllRead = null;

    this.target = null;
  }
}
