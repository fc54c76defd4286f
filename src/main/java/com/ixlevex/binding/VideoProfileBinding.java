/*
 * Declares the view fields and bindable variables for a profile layout's binding, leaving the work
 * of applying those variables to concrete subclasses. The constructor passes the binding
 * component, the root and the local field count to ViewDataBinding, then stores the views it
 * receives into public final fields that callers use for direct view access. Three protected
 * @Bindable fields hold a UserInfo, a UserProfileViewModel and a VideoCallPresenter, and they are
 * set through three abstract setters that a subclass implements.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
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
import com.ixlevex.ui.video.UserProfileViewModel;
import com.ixlevex.ui.video.VideoCallPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VideoProfileBinding extends ViewDataBinding
{
     @NonNull
    public final ImageButton backButton;

     @NonNull
    public final Button confirmButton;

     @NonNull
    public final Button cancelButton;

     @NonNull
    public final Button rejectButton;

     @NonNull
    public final Button acceptButton;

     @NonNull
    public final Button callButton;

     /**
      * The guideline references are kept in fields like the other views; no variable in this class
      * writes to them.
      */
     @NonNull
    public final Guideline topGuideline;

     @NonNull
    public final Guideline bottomGuideline;

     @NonNull
    public final Guideline startGuideline;

     @NonNull
    public final Guideline endGuideline;

     @NonNull
    public final ImageView coverImage;

     @NonNull
    public final ImageView genderIcon;

     @NonNull
    public final CircleImageView avatarImage;

     @NonNull
    public final ImageView vipBadge;

     @NonNull
    public final LinearLayout infoLayout;

     @NonNull
    public final LinearLayout tagsLayout;

     @NonNull
    public final ProgressBar loadingView;

     /**
      * There are four SimpleRatingBar fields, and this class never writes their values; that is
      * left to whatever code holds the binding.
      */
     @NonNull
    public final SimpleRatingBar ratingLooks;

     @NonNull
    public final SimpleRatingBar ratingPersonality;

     @NonNull
    public final SimpleRatingBar ratingHumor;

     @NonNull
    public final SimpleRatingBar ratingOverall;

     /**
      * The label fields and the value fields run in the same attribute order, from age to hobby,
      * so a label and its value can be matched by name suffix.
      */
     @NonNull
    public final TextView nicknameText;

     @NonNull
    public final TextView labelAge;

     @NonNull
    public final TextView labelHeight;

     @NonNull
    public final TextView labelWeight;

     @NonNull
    public final TextView labelJob;

     @NonNull
    public final TextView labelIncome;

     @NonNull
    public final TextView labelEducation;

     @NonNull
    public final TextView labelMarital;

     @NonNull
    public final TextView labelSmoking;

     @NonNull
    public final TextView labelDrinking;

     @NonNull
    public final TextView labelHobby;

     @NonNull
    public final TextView labelLocation;

     @NonNull
    public final TextView valueAge;

     @NonNull
    public final TextView valueHeight;

     @NonNull
    public final TextView valueWeight;

     @NonNull
    public final TextView valueJob;

     @NonNull
    public final TextView valueIncome;

     @NonNull
    public final TextView valueEducation;

     @NonNull
    public final TextView valueMarital;

     @NonNull
    public final TextView valueSmoking;

     @NonNull
    public final TextView valueDrinking;

     @NonNull
    public final TextView valueHobby;

    /**
     * The three bindable variables are protected, so a subclass can read and assign them; outside
     * code changes them through the abstract setters.
     */
    @Bindable
    protected UserInfo mUserInfo;

    @Bindable
    protected UserProfileViewModel mVideoPresenter;

    @Bindable
    protected VideoCallPresenter mVideoReceiver;

    /**
     * All arguments are positional and many share a type, so swapping two Button or TextView
     * arguments still compiles but puts views into the wrong public fields.
     */
    protected VideoProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backButton, Button confirmButton, Button cancelButton, Button rejectButton,
        Button acceptButton, Button callButton, Guideline topGuideline, Guideline bottomGuideline,
        Guideline startGuideline, Guideline endGuideline, ImageView coverImage, ImageView coverMask,
        ImageView genderIcon, ImageView avatarFrame, CircleImageView avatarImage, ImageView vipBadge,
        LinearLayout contentLayout, LinearLayout headerLayout, LinearLayout infoLayout,
        LinearLayout ratingsLayout, LinearLayout tagsLayout, ProgressBar loadingProgress,
        SimpleRatingBar ratingLooks, SimpleRatingBar ratingPersonality, SimpleRatingBar ratingHumor,
        SimpleRatingBar ratingOverall, TextView nicknameText, TextView labelAge, TextView labelHeight,
        TextView labelWeight, TextView labelJob, TextView labelIncome, TextView labelEducation,
        TextView labelMarital, TextView labelSmoking, TextView labelDrinking, TextView labelHobby,
        TextView labelLocation, TextView valueAge, TextView valueHeight, TextView valueWeight,
        TextView valueJob, TextView valueIncome, TextView valueEducation, TextView valueMarital,
        TextView valueSmoking, TextView valueDrinking, TextView valueHobby) {
        // _localFieldCount tells ViewDataBinding how many observable local fields this binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.rejectButton = rejectButton;
        this.acceptButton = acceptButton;
        this.callButton = callButton;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.coverImage = coverImage;
        this.genderIcon = genderIcon;
        this.avatarImage = avatarImage;
        this.vipBadge = vipBadge;
        this.infoLayout = infoLayout;
        this.tagsLayout = tagsLayout;
        // The loadingProgress argument is exposed under the name loadingView.
        this.loadingView = loadingProgress;
        this.ratingLooks = ratingLooks;
        this.ratingPersonality = ratingPersonality;
        this.ratingHumor = ratingHumor;
        this.ratingOverall = ratingOverall;
        this.nicknameText = nicknameText;
        this.labelAge = labelAge;
        this.labelHeight = labelHeight;
        this.labelWeight = labelWeight;
        this.labelJob = labelJob;
        this.labelIncome = labelIncome;
        this.labelEducation = labelEducation;
        this.labelMarital = labelMarital;
        this.labelSmoking = labelSmoking;
        this.labelDrinking = labelDrinking;
        this.labelHobby = labelHobby;
        this.labelLocation = labelLocation;
        this.valueAge = valueAge;
        this.valueHeight = valueHeight;
        this.valueWeight = valueWeight;
        this.valueJob = valueJob;
        this.valueIncome = valueIncome;
        this.valueEducation = valueEducation;
        this.valueMarital = valueMarital;
        this.valueSmoking = valueSmoking;
        this.valueDrinking = valueDrinking;
        this.valueHobby = valueHobby;
    }

    public abstract void setUserInfo(@Nullable UserInfo userInfo);
    public abstract void setVideoReceiver(@Nullable VideoCallPresenter videoReceiver);
    public abstract void setVideoPresenter(@Nullable UserProfileViewModel videoPresenter);
}
