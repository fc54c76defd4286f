/*
 * Builds one AnimatorSet from the property animators collected by its ViewPropertyBuilder children
 * and starts it. with() or target() registers a child that records ObjectAnimators. play() or
 * start() then calls createAnimatorSet(), which merges every child's animators into one set that
 * plays them together under this builder's duration, delay, repeat and interpolator settings. When
 * targetView is known, the start waits for that view's next pre-draw pass; otherwise it happens at
 * once. The next and parent links chain builders: start() hands off down the next links, and a
 * finished set restarts its parent.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Allocate AnimatorSet based on
 * <i>ViewPropertyBuilder</i>
 * instances.
 */
public class AnimatorSetBuilder {

    /**
     * View whose next pre-draw triggers the start; with() sets it to the first view given, and
     * createAnimatorSet() may replace it.
     */
    private View targetView = null;

    /**
     * Every child created through target(), in creation order; all their animators end up in one
     * set.
     */
    private List<ViewPropertyBuilder> animationBuilders = new ArrayList<>();

    private AnimatorSet animatorSet;
    /**
     * Applied to the whole set in milliseconds, so it overrides the duration of every child
     * animator.
     */
    private long duration = 3000;
    private long startDelay = 0;
    private Interpolator interpolator = null;
    /**
     * Copied onto each ValueAnimator child at build time; 0 means each animator plays once.
     */
    private int repeatCount = 0;
    private int repeatMode = ValueAnimator.RESTART;
    private OnStartListener startListener;
    private OnEndListener endListener;
    /**
     * When non-null, start() hands off to this builder instead of building a set of its own.
     */
    private AnimatorSetBuilder next = null;
    /**
     * Builder to restart when this one's set ends.
     */
    private AnimatorSetBuilder parent = null;

    public AnimatorSetBuilder() {
    }

    /**
     * Create AnimatorSetBuilder for root Animator
     *
     * @param view View for listening pre-draw
     * @return the ViewPropertyBuilder for the first declaration of target views
     */
    public static ViewPropertyBuilder with(View... view) {
        AnimatorSetBuilder animatorSetBuilder = new AnimatorSetBuilder();
        ViewPropertyBuilder builder = animatorSetBuilder.target(view);
        // Records the first target view so that start() waits for its pre-draw instead of starting
        // at once.
        animatorSetBuilder.targetView = builder.getView();
        return builder;
    }

    /**
     * Runs on every start() that does not delegate, so each start builds a new AnimatorSet from
     * the animators the children hold at that moment.
     */
    protected AnimatorSet createAnimatorSet() {
        List<Animator> animatorList = new ArrayList<>();
        for (ViewPropertyBuilder viewPropertyBuilder : animationBuilders) {
            List<Animator> animators = viewPropertyBuilder.getAnimators();
            // A child's interpolator goes onto its own animators; if a set-level interpolator is
            // also set below, AnimatorSet applies it to all children and it replaces this one.
            if (viewPropertyBuilder.getInterpolator() != null) {
                for (Animator animator : animators) {
                    animator.setInterpolator(viewPropertyBuilder.getInterpolator());
                }
            }
            animatorList.addAll(animators);
        }

        // The first child reporting isStarted() supplies the pre-draw view, replacing the one
        // chosen by with().
        for (ViewPropertyBuilder viewPropertyBuilder : animationBuilders) {
            if (viewPropertyBuilder.isStarted()) {
                targetView = viewPropertyBuilder.getView();
                break;
            }
        }

        // Repeat settings go on each child because AnimatorSet has no repeat count of its own; for
        // example, repeatCount 2 with RESTART plays each animator three times.
        for (Animator animator : animatorList) {
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setRepeatCount(
                        repeatCount);
                ((ValueAnimator) animator).setRepeatMode(
                        repeatMode);
            }
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorList);
        set.setDuration(duration);
        set.setStartDelay(startDelay);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) {
                    startListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.onEnd();
                }

                // Clearing parent.next before parent.start() makes the parent build and run its
                // own set instead of delegating back to this finished builder.
                if (parent != null) {
                    parent.next = null;
                    parent.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return set;
    }

    /**
     * The views of target to observe
     *
     * @param view target views
     * @return the related ViewPropertyBuilder instance of target views
     */
    public ViewPropertyBuilder target(View... view) {
        ViewPropertyBuilder builder = new ViewPropertyBuilder(this, view);
        animationBuilders.add(builder);
        return builder;
    }

    public AnimatorSetBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorSetBuilder setListener(OnEndListener listener) {
        endListener = listener;
        return this;
    }

    public AnimatorSetBuilder start() {
        if (next != null) {
            // Run from the last element of animator list
            next.start();
        } else {
            animatorSet = createAnimatorSet();
            if (targetView != null) {
                targetView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        animatorSet.start();
                        // The listener is removed on its first call so that the set starts only
                        // once for each start().
                        targetView.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Returning false cancels this draw pass, so the next frame drawn already
                        // shows the animators' starting values.
                        return false;
                    }
                });
            }else{
                // There is no view to wait on, for example when the builder was made with the
                // constructor and no child reports started.
                animatorSet.start();
            }
        }
        return this;
    }

    public AnimatorSetBuilder setStartDelay(long delay) {
        this.startDelay = delay;
        return this;
    }
}
