/*
 * Stand-in for the animation library's FadeInDownAnimator (the served versions do not fit the
 * support RecyclerView): a RecyclerView item animator whose added rows fade in while moving down
 * from a quarter of their height above; other changes animate as in DefaultItemAnimator.
 */
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FadeInDownAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final View row = holder.itemView;
        row.setAlpha(0);
        row.setTranslationY(-row.getHeight() * .25f);
        row.animate().alpha(1).translationY(0).setDuration(getAddDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        dispatchAddStarting(holder);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        row.animate().setListener(null);
                        dispatchAddFinished(holder);
                    }
                }).start();
        return false;
    }
}
