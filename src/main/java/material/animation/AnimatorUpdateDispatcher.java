/*
 * Routes each frame of a value animation to one of two Material helpers, passing them the animated
 * view group and the animator; the selector is fixed when the listener is built.
 */
package material.animation;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    // Selects which helper handles the animation update.
    public final int kind;
    public final ViewGroup target;

    public AnimatorUpdateDispatcher(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The target is cast on every frame, so kind 0 requires a ClippableRoundedCornerLayout and
        // any other kind a DrawerLayout; a mismatched pair throws ClassCastException during the
        // animation, not at construction.
        switch (kind) {
            case 0:
                MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout) target, valueAnimator);
                return;
            default:
                DrawerLayoutUtils.a((DrawerLayout) target, valueAnimator);
                return;
        }
    }
}
