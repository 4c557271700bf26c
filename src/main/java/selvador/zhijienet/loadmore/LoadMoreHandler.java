/*
 * Hooks a load-more footer and its click listener into a content view, adds or removes it, and
 * reports reaching the bottom.
 */
package selvador.zhijienet.loadmore;

import android.view.View;

public interface LoadMoreHandler {

	boolean handleSetAdapter(View contentView, ILoadMoreViewFactory.ILoadMoreView showLoadMoreView, View.OnClickListener onLoadMoreClickListener);

	void addFooter();

	void removeFooter();
     void setOnScrollBottomListener(View view,OnScrollBottomListener listener);
}
