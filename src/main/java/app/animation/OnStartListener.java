/*
 * Callback run from onAnimationStart when an AnimatorSetBuilder's set begins.
 */
package app.animation;

public interface OnStartListener {
    void onStart();
}
