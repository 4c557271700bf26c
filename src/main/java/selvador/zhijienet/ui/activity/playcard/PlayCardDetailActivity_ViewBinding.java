/*
 * Binds the detail screen's views for PlayCardDetailActivity. The constructor looks up each
 * required view in `source` by id and stores it in the matching target field; the quoted field
 * name is used in the error if a view is missing or of the wrong type. unbind clears those fields
 * and drops the target. No listeners are attached, so unbinding only nulls references.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.ui.view.MonthDatePlayCardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlayCardDetailActivity_ViewBinding<T extends PlayCardDetailActivity> implements Unbinder {
  protected T target;

  /**
   * `source` must already contain the inflated layout, since every lookup is required and fails
   * otherwise.
   */
  public PlayCardDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrowWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    target.mDateTextMonth = Utils.findRequiredViewAsType(source, R.id.date_text_month, "field 'mDateTextMonth'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    target.mDateOperatorLl = Utils.findRequiredViewAsType(source, R.id.date_operator_ll, "field 'mDateOperatorLl'", LinearLayout.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYear'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListViewForScrollview.class);
    target.mMonthDateView = Utils.findRequiredViewAsType(source, R.id.monthDateView, "field 'mMonthDateView'", MonthDatePlayCardView.class);
    target.mWeekText = Utils.findRequiredViewAsType(source, R.id.week_text, "field 'mWeekText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // `target` is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrowWhite = null;
    target.mActionbarTitleWhite = null;
    target.mDateTextMonth = null;
    target.mDateText = null;
    target.mDateOperatorLl = null;
    target.mYear = null;
    target.mListview = null;
    target.mMonthDateView = null;
    target.mWeekText = null;

    this.target = null;
  }
}
