/*
 * Adapts AutoListView's separate refresh and load-more callbacks to one two-method listener, and
 * ends both states with one call.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh / load-more list with one listener for both (onPullRefresh, onLoadingMore) and
 * one completeRefresh() that ends either.
 */
public class MyListView extends AutoListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call replaces both AutoListView listeners. A pull is routed to onPullRefresh and a load
     * to onLoadingMore on the same object.
     */
    public void setOnRefreshListener(final OnRefreshListener listener) {
        setOnRefreshListener(new AutoListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onPullRefresh();
            }
        });
        setOnLoadListener(new AutoListView.OnLoadListener() {
            @Override
            public void onLoad() {
                listener.onLoadingMore();
            }
        });
    }

    /**
     * Both completions are called, so the caller need not track whether a refresh or a load was
     * running.
     */
    public void completeRefresh() {
        onRefreshComplete();
        onLoadComplete();
    }

    /**
     * The callbacks arrive through AutoListView, and completeRefresh should follow once the data
     * has been handled.
     */
    public interface OnRefreshListener {
        void onPullRefresh();

        void onLoadingMore();
    }
}
