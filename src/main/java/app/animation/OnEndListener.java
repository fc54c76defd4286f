/*
 * Callback run when an AnimatorSetBuilder's set ends, including after a cancel.
 */
package app.animation;

public interface OnEndListener {
    void onEnd();
}
