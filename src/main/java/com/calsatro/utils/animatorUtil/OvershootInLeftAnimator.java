/*
 * animateAdd only places a new item one root-view width to the left and queues it.
 * runPendingAnimations starts the queued slides back to 0 with an overshoot and moves them to the
 * running list. Each add reports its finish once, through whichever of the end listener or
 * endAnimation gets to it first. The animator reports done when its two lists and
 * DefaultItemAnimator are all idle.
 */
package com.calsatro.utils.animatorUtil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * New items fly in from the left edge and overshoot a little before they settle; removals, moves
 * and changes animate as in DefaultItemAnimator.
 */
public class OvershootInLeftAnimator extends DefaultItemAnimator {

    private final float tension;
    /**
     * Adds queued by animateAdd whose slide has not started yet.
     */
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    /**
     * Adds whose slide has started but not yet reported finished.
     */
    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();

    public OvershootInLeftAnimator(float tension) {
        this.tension = tension;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Settles any animation still on this holder first, so it cannot overwrite the new offset.
        endAnimation(holder);
        View view = holder.itemView;
        view.setTranslationX(-view.getRootView().getWidth());
        pendingAdds.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations.
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (final RecyclerView.ViewHolder holder : pendingAdds) {
            final View view = holder.itemView;
            runningAdds.add(holder);
            dispatchAddStarting(holder);
            view.animate().translationX(0).setDuration(getAddDuration())
                    .setInterpolator(new OvershootInterpolator(tension))
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // A cancelled slide jumps to its resting place; the end callback still
                            // follows.
                            view.setTranslationX(0);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Detaches this listener so that a later animation of the same reused
                            // view does not call it.
                            view.animate().setListener(null);
                            // Returns false when endAnimation has already removed and reported
                            // this holder, so the finish is reported only once.
                            if (runningAdds.remove(holder)) {
                                dispatchAddFinished(holder);
                                dispatchFinishedWhenDone();
                            }
                        }
                    }).start();
        }
        pendingAdds.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Cancelling a running slide fires its end listener, which removes and reports it; after
        // that, only a pending add is left for the branch below.
        item.itemView.animate().cancel();
        if (pendingAdds.remove(item) || runningAdds.remove(item)) {
            item.itemView.setTranslationX(0);
            dispatchAddFinished(item);
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAdds)) {
            endAnimation(holder);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        // The animator's own lists count too, so RecyclerView waits for the slides to finish.
        return !pendingAdds.isEmpty() || !runningAdds.isEmpty() || super.isRunning();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
