package selvador.zhijienet.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

// Binding of layout activity_web: its views found by id (the layout declares no variables).
public abstract class ActivityWebBinding extends ViewDataBinding {
    public final WebView webView;

    protected ActivityWebBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
