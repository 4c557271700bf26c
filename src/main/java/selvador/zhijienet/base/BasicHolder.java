/*
 * Base holder that builds its view on construction, tags the view with itself and binds annotated
 * fields.
 */
package selvador.zhijienet.base;

import android.view.View;

import butterknife.ButterKnife;

public abstract class BasicHolder<T> {

    View view;

    /**
     * createHolderView runs from this constructor, before subclass field initializers, so it
     * cannot rely on them.
     */
    public BasicHolder(){
        view = createHolderView();
        view.setTag(this);
        ButterKnife.bind(this,view);

    }

    protected abstract View createHolderView();
    public abstract void bindView(T data);

    public View getView(){
        return view;
    }

}
