package selvador.zhijienet.loadmore;

/**
 * One-method callback that LoadMoreHandler.setOnScrollBottomListener attaches to a view.
 */
public interface OnScrollBottomListener {
	 abstract void onScorllBootom();
}
