/*
 * A factory hands out load-more footers whose init adds the footer through a FootViewAdder and
 * keeps the refresh click listener. The show methods then switch the footer between states.
 */
package selvador.zhijienet.loadmore;

import android.view.View;

public interface ILoadMoreViewFactory {

	ILoadMoreView madeLoadMoreView();

	public interface FootViewAdder {
		View addFootView(int layoutId);

		View addFootView(View view);
	}

	public interface ILoadMoreView {
		void init(FootViewAdder footViewAdder, View.OnClickListener onClickRefreshListener);

		void showNormal();

		void showLoading();

		void showFail(Exception e);

		void showNomore();

		void setFooterVisibility(boolean visible);
	}

}
