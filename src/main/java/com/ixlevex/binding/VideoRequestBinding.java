/*
 * Abstract base for a binding used with VideoRequestActivity, VideoRequestViewModel and a
 * UserInfo. Its constructor receives the layout's views in a fixed order and stores a subset of
 * them in final public fields: layout guides, images, layout groups, a progress bar, four rating
 * bars and many text views. The three bindable variables are written only through the abstract
 * setters, which a concrete subclass implements.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ixlevex.model.UserInfo;
import com.ixlevex.ui.video.VideoRequestActivity;
import com.ixlevex.ui.video.VideoRequestViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VideoRequestBinding extends ViewDataBinding {
    /**
     * Protected bindable variables, set by a concrete subclass through the setters declared at the
     * end.
     */
    @Bindable protected VideoRequestActivity mActivity;
    @Bindable protected VideoRequestViewModel mViewModel;
    @Bindable protected UserInfo mUserInfo;

    @NonNull public final ImageButton closeButton;
    /**
     * Four ConstraintLayout guidelines, exposed so callers can reach them like any other bound
     * view.
     */
    @NonNull public final Guideline guidelineStart;
    @NonNull public final Guideline guidelineTop;
    @NonNull public final Guideline guidelineEnd;
    @NonNull public final Guideline guidelineBottom;
    /**
     * CircleImageView comes from the de.hdodenhof library.
     */
    @NonNull public final CircleImageView profileImage;
    @NonNull public final ImageView thumbnail;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final LinearLayout buttonLayout;
    @NonNull public final LinearLayout actionLayout;
    @NonNull public final ProgressBar progressBar;
    /**
     * Four SimpleRatingBar widgets from the simpleratingbar library, one per rated aspect named in
     * each field.
     */
    @NonNull public final SimpleRatingBar ratingLooks;
    @NonNull public final SimpleRatingBar ratingPersonality;
    @NonNull public final SimpleRatingBar ratingManners;
    @NonNull public final SimpleRatingBar ratingOverall;
    @NonNull public final TextView nameText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView descriptionText;
    /**
     * Text views that each hold one profile attribute, named by the field, such as age, height or
     * location.
     */
    @NonNull public final TextView ageText;
    @NonNull public final TextView heightText;
    @NonNull public final TextView locationText;
    @NonNull public final TextView jobText;
    @NonNull public final TextView educationText;
    @NonNull public final TextView incomeText;
    @NonNull public final TextView smokingText;
    @NonNull public final TextView drinkingText;
    @NonNull public final TextView religionText;
    @NonNull public final TextView maritalText;
    @NonNull public final TextView childrenText;
    @NonNull public final TextView interestText;
    /**
     * Text views for date, time, price, count and status values.
     */
    @NonNull public final TextView dateText;
    @NonNull public final TextView timeText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView countText;
    @NonNull public final TextView statusText;
    @NonNull public final TextView messageText;
    @NonNull public final TextView footerText;

    /**
     * The argument order must match the order in which the concrete subclass passes views from its
     * bindings array; each stored argument goes to the field of the same name.
     */
    protected VideoRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineEnd, Guideline guidelineBottom, ImageView backgroundImage, ImageView headerImage, CircleImageView profileImage, ImageView thumbnail, LinearLayout infoLayout, LinearLayout ratingLayout, LinearLayout contentLayout, LinearLayout detailLayout, LinearLayout buttonLayout, LinearLayout actionLayout, ProgressBar progressBar, SimpleRatingBar ratingLooks, SimpleRatingBar ratingPersonality, SimpleRatingBar ratingManners, SimpleRatingBar ratingOverall, TextView nameText, TextView titleText, TextView subtitleText, TextView descriptionText, TextView ageText, TextView heightText, TextView locationText, TextView jobText, TextView educationText, TextView incomeText, TextView smokingText, TextView drinkingText, TextView religionText, TextView maritalText, TextView childrenText, TextView interestText, TextView dateText, TextView timeText, TextView priceText, TextView countText, TextView statusText, TextView messageText, TextView footerText) {
        // The local field count is passed unchanged to ViewDataBinding, which uses it to size its
        // observed-field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        this.profileImage = profileImage;
        this.thumbnail = thumbnail;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.actionLayout = actionLayout;
        this.progressBar = progressBar;
        this.ratingLooks = ratingLooks;
        this.ratingPersonality = ratingPersonality;
        this.ratingManners = ratingManners;
        this.ratingOverall = ratingOverall;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.ageText = ageText;
        this.heightText = heightText;
        this.locationText = locationText;
        this.jobText = jobText;
        this.educationText = educationText;
        this.incomeText = incomeText;
        this.smokingText = smokingText;
        this.drinkingText = drinkingText;
        this.religionText = religionText;
        this.maritalText = maritalText;
        this.childrenText = childrenText;
        this.interestText = interestText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    /**
     * The activity, the view model and the user info are each set separately; callers supply each
     * one through its own setter.
     */
    public abstract void setActivity(@Nullable VideoRequestActivity activity);
    public abstract void setViewModel(@Nullable VideoRequestViewModel viewModel);
    public abstract void setUserInfo(@Nullable UserInfo userInfo);
}
