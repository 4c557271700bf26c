/*
 * Supplies a footer that shows load-more states with a frame animation. init adds the footer
 * layout, finds its image view and loads the animation, so it must run before any show method.
 * Each show method starts or stops the animation and decides whether tapping the footer calls the
 * refresh listener.
 */
package selvador.zhijienet.loadmore;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import selvador.zhijienet.R;
import selvador.zhijienet.util.Utils;

public class LoadMoreViewFooter implements ILoadMoreViewFactory {

	public ILoadMoreView madeLoadMoreView() {
		return new LoadMoreHelper();
	}

	private class LoadMoreHelper implements ILoadMoreView {
		Context context;
		protected View footerView;
		protected ImageView iv_footer;

		int[] pics = {R.drawable.loading1, R.drawable.loading2, R.drawable.loading3,R.drawable.loading4,
				R.drawable.loading5,R.drawable.loading6,R.drawable.loading7,R.drawable.loading8};
		protected View.OnClickListener onClickRefreshListener;

		public void init(FootViewAdder footViewAdder, View.OnClickListener onClickRefreshListener) {
			this.footerView = footViewAdder.addFootView(R.layout.loadmore_footer_layout);
			iv_footer = (ImageView)footerView.findViewById(R.id.iv_footer);
			this.onClickRefreshListener = onClickRefreshListener;
			initloading();
		}
		private AnimationDrawable frameAnim;
		private boolean animPending;
		public void initloading(){
			// Loads the frame animation from the loading drawable; the cast fails if that resource
			// is not an animation drawable.
			frameAnim = (AnimationDrawable) Utils.getResources().getDrawable(R.drawable.loading);
		}
		public void animstart(){
			iv_footer.setBackgroundDrawable(frameAnim);

			if (frameAnim != null) {
				// 通过post()来开始帧动画
				animPending = true;
				iv_footer.post(new Runnable() {
					@Override
					public void run() {
						// animPending is rechecked because animstop may run between the post and
						// this callback, cancelling the start.
						if (animPending) {
							frameAnim.start();
						}
					}
				});
			}
		}
		public void animstop() {
			animPending = false;
			// A start still queued is called off, and the background is cleared either way.
			if (frameAnim != null) {
				if (frameAnim.isRunning()) {
					frameAnim.stop();
				}
				iv_footer.setBackgroundDrawable(null);
			}
		}

		public void showNormal() {
			animstop();
			// Tapping the footer in the normal or failed state asks for a reload; while loading or
			// with no more data, tapping does nothing.
			footerView.setOnClickListener(onClickRefreshListener);
		}

		public void showLoading() {
			animstart();
			footerView.setOnClickListener(null);

		}

		public void showFail(Exception e) {
			animstop();
			footerView.setOnClickListener(onClickRefreshListener);

		}

		public void showNomore() {
			animstop();
			footerView.setOnClickListener(null);

		}

		@Override
		public void setFooterVisibility(boolean visible) {
			footerView.setVisibility((visible) ? View.VISIBLE : View.GONE);
			// Hiding the footer also stops the animation so it does not keep running unseen.
			if (footerView.getVisibility()==View.GONE){
				animstop();
			}
		}
	}

}
