// Stand-in for the recyclerview-animators ScaleInBottomAnimator: added items grow in from their bottom edge.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public class ScaleInBottomAnimator extends DefaultItemAnimator {

    private final ArrayList<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();

    public ScaleInBottomAnimator() {
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        View view = holder.itemView;
        view.setScaleX(0f);
        view.setScaleY(0f);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        if (pendingAdds.isEmpty()) {
            return;
        }
        ArrayList<RecyclerView.ViewHolder> adds = new ArrayList<>(pendingAdds);
        pendingAdds.clear();
        for (RecyclerView.ViewHolder holder : adds) {
            startAdd(holder);
        }
    }

    private void startAdd(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight());
        runningAdds.add(holder);
        final ViewPropertyAnimator animation = view.animate();
        animation.scaleX(1f).scaleY(1f).setDuration(getAddDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        dispatchAddStarting(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        view.setScaleX(1f);
                        view.setScaleY(1f);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animation.setListener(null);
                        if (runningAdds.remove(holder)) {
                            dispatchAddFinished(holder);
                            if (!isRunning()) {
                                dispatchAnimationsFinished();
                            }
                        }
                    }
                }).start();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        view.animate().cancel();
        if (pendingAdds.remove(item)) {
            view.setScaleX(1f);
            view.setScaleY(1f);
            dispatchAddFinished(item);
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (int i = pendingAdds.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = pendingAdds.remove(i);
            holder.itemView.setScaleX(1f);
            holder.itemView.setScaleY(1f);
            dispatchAddFinished(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAdds)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !runningAdds.isEmpty() || super.isRunning();
    }
}
