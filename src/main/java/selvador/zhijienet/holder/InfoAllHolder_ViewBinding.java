/*
 * Wires the twelve view fields of an InfoAllHolder to the views inside a given layout and later
 * releases them. The constructor looks up each view by id in source and assigns it straight into
 * the holder's fields, which only works because both classes share this package. unbind nulls
 * every field and then drops the target, so the two steps must run in that order and only once: a
 * second unbind call throws.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfoAllHolder_ViewBinding<T extends InfoAllHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if source has no view with that id, or if the view is not of the requested
   * class, so the layout and these ids must stay in step. The quoted field name is used only in
   * that error message.
   */
  public InfoAllHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mContentTitleTv = Utils.findRequiredViewAsType(source, R.id.content_title_tv, "field 'mContentTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mInfoTagTv = Utils.findRequiredViewAsType(source, R.id.info_tag_tv, "field 'mInfoTagTv'", TextView.class);
    target.mResouceTv = Utils.findRequiredViewAsType(source, R.id.resouce_tv, "field 'mResouceTv'", TextView.class);
    target.mTimeIv = Utils.findRequiredViewAsType(source, R.id.time_iv, "field 'mTimeIv'", ImageView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mLlInforNoImg = Utils.findRequiredViewAsType(source, R.id.ll_infor_no_img, "field 'mLlInforNoImg'", LinearLayout.class);
    target.mContentDescTv = Utils.findRequiredViewAsType(source, R.id.content_desc_tv, "field 'mContentDescTv'", TextView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mInfoImg = Utils.findRequiredViewAsType(source, R.id.info_img, "field 'mInfoImg'", ImageView.class);
    target.mLlHaveImg = Utils.findRequiredViewAsType(source, R.id.ll_have_img, "field 'mLlHaveImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentTitleTv = null;
    target.mContentTv = null;
    target.mInfoTagTv = null;
    target.mResouceTv = null;
    target.mTimeIv = null;
    target.mPublishTimeTv = null;
    target.mLlInforNoImg = null;
    target.mContentDescTv = null;
    target.mTagTv = null;
    target.mTvTime = null;
    target.mInfoImg = null;
    target.mLlHaveImg = null;

    this.target = null;
  }
}
