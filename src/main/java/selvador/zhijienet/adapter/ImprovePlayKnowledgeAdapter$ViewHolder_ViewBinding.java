/*
 * Connects an ImprovePlayKnowledgeAdapter.ViewHolder to its image and text views: the constructor
 * finds each by id under source and stores it in the holder, and unbind clears both fields and the
 * target so that a second unbind throws.
 */
package selvador.zhijienet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImprovePlayKnowledgeAdapter$ViewHolder_ViewBinding<T extends ImprovePlayKnowledgeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ImprovePlayKnowledgeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgage = Utils.findRequiredViewAsType(source, R.id.imgage, "field 'mImgage'", ImageView.class);
    target.mKnowledgeTv = Utils.findRequiredViewAsType(source, R.id.knowledge_tv, "field 'mKnowledgeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgage = null;
    target.mKnowledgeTv = null;

    this.target = null;
  }
}
