/*
 * Finishes removing one view from a MainRadarView when its removal animation ends, and can
 * optionally replace the shown users with the pending ones. The start, cancel and repeat hooks are
 * empty. A cancelled Animator still calls onAnimationEnd, so the removal happens either way.
 */
package com.zalmevex.zanzan.widget;

import android.animation.Animator;
import android.view.View;

import com.zalmevex.zanzan.ui.home.data.model.MainUser;

class RadarViewRemoveListener implements Animator.AnimatorListener {

    final Boolean clearFirst;
    final MainRadarView radarView;
    final View removedView;
    final Boolean refill;

    RadarViewRemoveListener(MainRadarView radarView, View v, Boolean clear, Boolean refill) {
        this.radarView = radarView;
        this.removedView = v;
        this.clearFirst = clear;
        this.refill = refill;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        radarView.containerLayout.removeView(removedView);
        if (clearFirst) {
            radarView.shownUsers.clear();
        }

        // refill only matters after a clear. With clear=true and refill=false the list is just
        // emptied, and with clear=false refill is ignored. With both true and three pending users,
        // addUserView runs for indices 0, 1 and 2.
        if (clearFirst && refill) {
            radarView.shownUsers.addAll(radarView.pendingUsers);
            for (int i = 0; i < radarView.shownUsers.size(); i++) {
                radarView.addUserView(radarView.context, (MainUser) radarView.shownUsers.get(i), i);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
