/*
 * Lets a scroll view stretch its first child, a RelativeLayout header, by dragging: each move sets
 * the header height from the drag distance, and release animates it to a resting height. Both the
 * touch handler and an ObjectAnimator drive setMoveDistance, which resizes the header and reports
 * progress to OnMoveFinishListener. stopPosition holds the resting height that every step is
 * measured from. onMeasure must have cached the header, and the move listener must be set, before
 * any drag, since both are used without checks.
 */
package selvador.zhijienet.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import selvador.zhijienet.util.DensityUtils;

public class PullToZoomScrollView extends ScrollView
{
	Context                       mContext;
	float                         minHeight;
	float                         maxHeight;
	private RelativeLayout        mParentView;
	private boolean               isonce;
	private boolean               isTouchOne;
	private boolean               isLashen;
	private float                 startY    = 0;
	private float                 moveDistance = 0;
	private ObjectAnimator        oa;
	private OnWaveShowLitener     mOnWaveShowLitener;
	/**
	 * Resting header height, minHeight when collapsed or minHeight plus maxHeight when expanded
	 * after an animation ends.
	 */
	float                         stopPosition;
	private int                   mScreenHeight;
	private OnMoveFinishListener  mOnMoveFinishLitener;

	public PullToZoomScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		mContext = context;
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		mScreenHeight = outMetrics.heightPixels;
		minHeight = DensityUtils.dp2px(mContext, 200.0f);
		// Integer division runs first, so a 1920 px screen gives 1920/5 = 384, times 3 = 1152.
		maxHeight = mScreenHeight /5*3;
		stopPosition = minHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if(!isonce)
		{
			// Cached once, so a child swapped in after the first measure is not picked up.
			mParentView = (RelativeLayout) getChildAt(0);
			isonce = true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		switch(ev.getAction())
		{
			case MotionEvent.ACTION_MOVE:
				// The start point is taken at the first MOVE rather than DOWN and cleared on UP,
				// so each gesture measures from its own first move.
				if(!isTouchOne)
				{
					startY = ev.getY();
					isTouchOne = true;
				}
				moveDistance = ev.getY() - startY;
				isLashen = true;
				setMoveDistance((int) moveDistance);
				break;

			case MotionEvent.ACTION_UP:
				if(isLashen)
				{
					autoMove((int) moveDistance);
					isLashen = false;
				}
				isTouchOne = false;
				break;
		}

		// The event still reaches ScrollView, so content scrolls while the header stretches.
		return super.onTouchEvent(ev);
	}

	/**
	 * ObjectAnimator calls this setter for the "moveDistance" property, so animation frames follow
	 * the same path as finger moves.
	 */
	public void setMoveDistance(float moveDistance)
	{
		// Upward moves are ignored when the gesture started above maxHeight on screen.
		if(startY < maxHeight)
		{
			if(moveDistance <= 0) { return; }
		}
		if(moveDistance == 0) { return; }
		if(moveDistance > 0)// 向下移动
		{
			if(stopPosition == minHeight + maxHeight)// 已经到达最高位置
			{
				mParentView.getLayoutParams().height = (int) stopPosition;
				mParentView.requestLayout();
				mOnMoveFinishLitener.onMoveFinish(1.0f, maxHeight);
				return;
			}
			mParentView.getLayoutParams().height = (int) (stopPosition + Math.abs(moveDistance));
			mParentView.requestLayout();
			// Ratio is the stretch beyond minHeight over maxHeight: from stopPosition = minHeight,
			// a 576 px pull with maxHeight 1152 reports 0.5.
			mOnMoveFinishLitener.onMoveFinish((stopPosition + Math.abs(moveDistance) - minHeight) / maxHeight,
					(stopPosition - minHeight + Math.abs(moveDistance)));
		}
		else
		// 向上移动
		{
			mParentView.getLayoutParams().height = (int) (stopPosition - Math.abs(moveDistance));
			mParentView.requestLayout();
			mOnMoveFinishLitener.onMoveFinish((maxHeight - Math.abs(moveDistance)) / maxHeight, (maxHeight - Math.abs(moveDistance)));
		}
	}

	/**
	 * Chooses an animation target from the released distance and stopPosition, and skips if one is
	 * already running.
	 */
	private void autoMove(final float moveDistance)
	{
		if(null != oa && oa.isRunning()) { return; }
		if(moveDistance == 0) { return; }
		if(moveDistance > 0)// 向下移动
		{
			if(stopPosition > minHeight + maxHeight)
			{
				oa = ObjectAnimator.ofFloat(PullToZoomScrollView.this, "moveDistance",
						new float[] { Math.abs(moveDistance), 0 });
			}
			else
			{
				// Pulling past half of maxHeight (576 of 1152) animates on to full expansion; a
				// shorter pull animates back to 0 and the header shrinks to stopPosition.
				if(moveDistance > maxHeight / 2)
				{
					oa = ObjectAnimator.ofFloat(PullToZoomScrollView.this, "moveDistance",
							new float[] { Math.abs(moveDistance), (int) maxHeight });
				}
				else
				{
					oa = ObjectAnimator.ofFloat(PullToZoomScrollView.this, "moveDistance",
							new float[] { Math.abs(moveDistance), 0 });
				}
			}
		}
		else
		// 向上移动
		{
			if(stopPosition > minHeight)
			{
				// From the expanded state, animating to -maxHeight brings the height back to
				// stopPosition - maxHeight, which is minHeight.
				oa = ObjectAnimator.ofFloat(PullToZoomScrollView.this, "moveDistance",
						new float[] { 0 - Math.abs(moveDistance), (0 - maxHeight) });
			}
			else
			{
				oa = ObjectAnimator.ofFloat(PullToZoomScrollView.this, "moveDistance",
						new float[] { 0
								+ (mParentView.getLayoutParams().height - minHeight),
								 -(mParentView.getLayoutParams().height - minHeight) });
			}
		}
		if(oa != null)
		{
			oa.setDuration(300);
			oa.start();
			// Added after start, the listener still receives the end callback because starting
			// does not end the animation synchronously.
			oa.addListener(new Animator.AnimatorListener()
			{

				@Override
				public void onAnimationStart(Animator animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animator animation)
				{
				}

				@Override
				public void onAnimationEnd(Animator animation)
				{// 动画结束后
					stopPosition = mParentView.getLayoutParams().height;
					// Heights below maxHeight snap to collapsed and all others to expanded,
					// keeping stopPosition at one of two values.
					if(stopPosition < maxHeight)
					{
						stopPosition = minHeight;
					}
					else
					{
						stopPosition = maxHeight + minHeight;
					}
					if(mOnWaveShowLitener != null)
					{
						mOnWaveShowLitener.onWaveShow(stopPosition, maxHeight + minHeight);
					}
				}

				@Override
				public void onAnimationCancel(Animator animation)
				{
				}
			});
		}
	}

	public void setOnWaveShowLitener(OnWaveShowLitener onWaveShowLitener)
	{
		this.mOnWaveShowLitener = onWaveShowLitener;
	}

	public interface OnWaveShowLitener
	{
		/**
		 * Receives the resting height and the fully expanded height once a release animation ends.
		 */
		void onWaveShow(float distance, float maxShow);
	}

	public void setOnMoveFinishListener(OnMoveFinishListener onMoveFinishLitener)
	{
		this.mOnMoveFinishLitener = onMoveFinishLitener;
	}

	public interface OnMoveFinishListener
	{
		/**
		 * Receives, for each step, the stretch as a fraction of maxHeight and that stretch in
		 * pixels.
		 */
		void onMoveFinish(float ratio, float moveDistance);
	}
}
