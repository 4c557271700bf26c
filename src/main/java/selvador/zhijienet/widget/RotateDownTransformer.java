/*
 * Animates a page from its scroll position. onTransform shrinks the page and tilts it about the
 * vertical axis, and onPostTransform rolls it in its own plane around a pivot on its near side
 * edge.
 */
package selvador.zhijienet.widget;

import android.view.View;

import selvador.zhijienet.ui.view.transformer.ABaseTransformer;

import com.nineoldandroids.view.ViewHelper;

public class RotateDownTransformer extends ABaseTransformer {

    private float mRot;
	private static final float min_scale = 0.55f;
	
	private static final float ROT_MOD = -8f;
	private static final float ROT_MAX = 20.0f;

	@Override
	protected void onTransform(View view, float position) {

		// Scale never drops below 0.55: position 0.3 gives 0.7, and position 0.6 gives 0.4, which
		// clamps to 0.55.
		float scaleFactor = Math.max(min_scale, 1 - Math.abs(position));

		// The tilt grows by 15 degrees per page of distance, for example 7.5 at position -0.5;
		// each branch below sets its sign.
		float rotate = 15 * Math.abs(position);


		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
		} else if (position < 0) { // [-1,0)
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
			view.setRotationY(rotate);
		} else if (position >= 0 && position < 1) { // [0,1)
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
			view.setRotationY(-rotate);
		} else if (position >= 1) { // [1,+Infinity)
			// Beyond position 1 the scale stays at the 0.55 floor while the tilt keeps growing
			// with position.
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
			view.setRotationY(-rotate);
		}
	}


	@Override
	protected boolean isPagingEnabled() {
		return true;
	}

	@Override
	protected void onPostTransform(View view, float position) {

		if (position < -1) {
			ViewHelper.setRotation(view, 0);
		} else if (position <= 1) { // [-1,1]
			if (position < 0) {
				// At position -0.5 this gives -10 degrees, pivoting on the right edge at 60% of
				// the height.
				mRot = ROT_MAX * position;
				ViewHelper.setPivotX(view, view.getMeasuredWidth() * (1f));
				ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.6f);
				ViewHelper.setRotation(view, mRot);
			} else {
				mRot = ROT_MAX * position;
				ViewHelper.setPivotX(view, -view.getMeasuredWidth() * 0);
				ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.6f);
				ViewHelper.setRotation(view, mRot);
			}

		} else {
			ViewHelper.setRotation(view, 0);
		}

	}
}
