package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects property animators for a group of views and hands them to
 * its <i>AnimatorSetBuilder</i>.
 */
public class ViewPropertyBuilder {
    /**
     * Duration, delay, listener and start all go to the owning set, so they apply to every builder
     * in it.
     */
    private final AnimatorSetBuilder animatorSet;
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();

    private boolean dpUnits = false;
    private Interpolator interpolator = null;
    private boolean started;

    /**
     * Constructs a PropertyAnimation object which will animate on the views
     * <b>views[]</b>.
     *
     * @param views views[]
     */
    public ViewPropertyBuilder(AnimatorSetBuilder animatorSet, View... views) {
        this.animatorSet = animatorSet;
        this.views = views;
    }

    /**
     * Convert dp to px units.
     *
     * @param dp dp
     * @return px
     */
    protected float dpToPx(float dp) {
        // Uses the first view's density, e.g. 16dp at density 2.0 gives 32px; needs at least one
        // view.
        Context c = views[0].getContext();
        return dp * c.getResources().getDisplayMetrics().density;
    }

    public ViewPropertyBuilder setDuration(long duration) {
        animatorSet.setDuration(duration);
        return this;
    }

    public ViewPropertyBuilder setListener(OnEndListener listener) {
        animatorSet.setListener(listener);
        return this;
    }

    /**
     * Adds one ObjectAnimator per view, all with the same values, and nothing runs until play. The
     * name is resolved on the view by reflection, e.g. "translationX" calls setTranslationX.
     */
    public ViewPropertyBuilder animate(String property, float... values) {
        for (View v : views) {
            animators.add(ObjectAnimator.ofFloat(v, property, toPixels(values)));
        }
        return this;
    }

    protected List<Animator> getAnimators() {
        return animators;
    }

    /**
     * Convert value to the actual object units which is used.
     *
     * @param values The target animation values
     * @return The values converted to the unit
     */
    protected float[] toPixels(float... values) {
        // Without dp units the caller's array is passed on as is, not copied.
        if (!dpUnits)
            return values;

        float[] v = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            v[i] = dpToPx(values[i]);
        }
        return v;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public ViewPropertyBuilder setStartDelay(long delay) {
        animatorSet.setStartDelay(delay);
        return this;
    }

    public ViewPropertyBuilder translationX(float... values) {
        return animate("translationX", values);
    }

    public ViewPropertyBuilder translationY(float... values) {
        return animate("translationY", values);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Play the animation
     */
    public AnimatorSetBuilder play() {
        // Starts the whole set, including builders added for other views.
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Get the first target view to observe its pre-draw
     *
     * @return the targe view
     */
    public View getView() {
        // Throws when the builder was created with no views.
        return views[0];
    }

}
