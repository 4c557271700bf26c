/*
 * Binds the views of a question-scan screen to fields of a QuesScanActivity (or a subclass) and
 * later releases them. The constructor finds each required view in the given source view and
 * assigns it, typed, to the target. unbind nulls those same fields and drops the target, so it can
 * succeed only once per binding.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuesScanActivity_ViewBinding<T extends QuesScanActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through ButterKnife's Utils, which fails if the id is missing or has another
   * type; the quoted field name goes into that error message.
   */
  public QuesScanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    target.mAnswerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'mAnswerTv'", TextView.class);
    target.mActivityPoliticsHuman = Utils.findRequiredViewAsType(source, R.id.activity_politics_human, "field 'mActivityPoliticsHuman'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mListview = null;
    target.mAnswerTv = null;
    target.mActivityPoliticsHuman = null;

    this.target = null;
  }
}
