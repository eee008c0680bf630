/*
 * Animates a view's height open or shut, at a speed of one dp per millisecond. expand measures the
 * view's natural height at its parent's width, starts it at 1px and grows it to that height.
 * collapse shrinks it from its current measured height and then hides it. Callers are notified
 * through ExpandCollapseListener: Expanded fires when the expand animation starts and Collapsed
 * fires when the collapse animation ends.
 */
package io.velbetia.gamechanger.helpers;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import androidx.core.view.animation.PathInterpolatorCompat;

public class ExpandCollapse {

    private static Interpolator easeInOutQuart = PathInterpolatorCompat.create(0.12f, 0, 0.39f, 0);

    public interface ExpandCollapseListener {
        void Expanded();
        void Collapsed();
    }

    public static void expand(final View view, ExpandCollapseListener listener) {

        // Prepare the View for the animation
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Set the initial height to 1px
        final int targetHeight = view.getMeasuredHeight();
        // The view is set to 1px and made visible before the animation starts growing it.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        // Start animation to expand the second view
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly with interpolated time; for example, a 400px target at
                // time 0.5 gives 200px. On the last frame the height becomes WRAP_CONTENT, so the
                // view can later resize with its content.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Start slide down animation
        animation.setDuration((int)(targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        // The duration is the target height in dp, used as milliseconds; for example, 300px at
        // density 2 runs for 150ms.
        view.startAnimation(animation);

        if (listener != null) {
            // Expanded fires right after startAnimation returns, while the view is still 1px tall,
            // not when the animation finishes.
            listener.Expanded();
        }
    }

    public static void collapse(final View view, ExpandCollapseListener callback) {

        // Uses the last measured height, so the view must already have been laid out; an
        // unmeasured view gives 0 and a zero-length animation.
        final int initialHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                // The last frame hides the view with GONE and fires Collapsed; the height is left
                // at the value set on the previous frame.
                if (interpolatedTime == 1){
                    view.setVisibility(View.GONE);

                    if (callback != null) {
                        callback.Collapsed();
                    }
                } else {
                    view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(computeDurationFromHeight(view));
        view.startAnimation(animation);
    }

    /**
     * Applies the same rule as expand, using the current measured height; for example, 90px at
     * density 3 gives 30ms.
     */
    private static int computeDurationFromHeight(View view) {
        // 1dp/ms
        return (int) (view.getMeasuredHeight() / view.getContext().getResources().getDisplayMetrics().density);
    }

    private static ValueAnimator slideAnimator(View view, int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(valueAnimator -> {
            //Update Height
            int value = (Integer) valueAnimator.getAnimatedValue();

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });
        return animator;
    }
}
