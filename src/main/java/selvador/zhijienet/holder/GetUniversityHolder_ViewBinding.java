/*
 * ButterKnife binding for GetUniversityHolder: the constructor finds tv_university under source
 * and assigns it to mTvUniversity, failing with an exception if the view is absent or not a
 * TextView.
 */
package selvador.zhijienet.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of GetUniversityHolder by id; unbind() clears them.
 */
public class GetUniversityHolder_ViewBinding<T extends GetUniversityHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GetUniversityHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'mTvUniversity'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvUniversity = null;

        this.target = null;
    }
}
