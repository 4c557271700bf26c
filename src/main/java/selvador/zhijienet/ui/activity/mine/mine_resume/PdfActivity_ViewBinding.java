/*
 * Binds the PDF viewer activity's action bar arrow, title and PDF view to its fields, and unbind
 * nulls them again. There are no click listeners here, so unbind only clears fields and the
 * target.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.pdfview.PDFView;

public class PdfActivity_ViewBinding<T extends PdfActivity> implements Unbinder {
  protected T target;

  /**
   * A missing or wrongly typed id makes Utils throw IllegalStateException during construction.
   */
  public PdfActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mPdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'mPdfview'", PDFView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise run on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mPdfview = null;

    this.target = null;
  }
}
