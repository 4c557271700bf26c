package selvador.zhijienet.loadmore;

/**
 * One-method callback interface; implementers run their loading work in loadMore.
 */
public interface OnLoadMoreListener {
	public void loadMore();
}
