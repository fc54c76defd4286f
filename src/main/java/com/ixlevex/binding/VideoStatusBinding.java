/*
 * Abstract base for a binding with two buttons, a loading bar, a rating bar and an info text, plus
 * two bindable variables. Views are stored in final public fields by the constructor, and a
 * concrete subclass implements the two setters.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.video.VideoReviewFragment;
import com.ixlevex.ui.video.VideoViewModel;

public abstract class VideoStatusBinding extends ViewDataBinding {
    /**
     * mVideoInfo holds a VideoViewModel and mRatingInfo holds a VideoReviewFragment, whatever
     * their names suggest.
     */
    @Bindable protected VideoViewModel mVideoInfo;
    @Bindable protected VideoReviewFragment mRatingInfo;

    @NonNull public final Button confirmButton;
    @NonNull public final Button cancelButton;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final RatingBar ratingBar;
    @NonNull public final TextView infoText;

    protected VideoStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, Button cancelButton, ProgressBar loadingBar, RatingBar ratingBar, TextView valueText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.loadingBar = loadingBar;
        this.ratingBar = ratingBar;
        // infoText receives the titleText argument.
        this.infoText = titleText;
    }

    /**
     * Each setter takes its own variable, so one can be replaced without touching the other.
     */
    public abstract void setVideoInfo(@Nullable VideoViewModel videoInfo);

    public abstract void setRatingInfo(@Nullable VideoReviewFragment ratingInfo);

}
