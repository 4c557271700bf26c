/*
 * Connects a HumanKnowledgeAdapter.ViewHolder to the six views of one row layout: the constructor
 * looks each view up by id under the source view and stores it in the holder's field, and unbind
 * later clears those same fields. The holder is kept in target, which unbind sets to null, so the
 * binding can be released only once and a second unbind throws.
 */
package selvador.zhijienet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HumanKnowledgeAdapter$ViewHolder_ViewBinding<T extends HumanKnowledgeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HumanKnowledgeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the view found has another type.
    target.mHumanNameTv = Utils.findRequiredViewAsType(source, R.id.human_name_tv, "field 'mHumanNameTv'", TextView.class);
    target.mLlScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'mLlScan'", LinearLayout.class);
    target.mLlAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'mLlAnswer'", LinearLayout.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHumanNameTv = null;
    target.mLlScan = null;
    target.mLlAnswer = null;
    target.mNumberTv = null;
    target.mProgressbar = null;
    target.mProgressTv = null;

    this.target = null;
  }
}
