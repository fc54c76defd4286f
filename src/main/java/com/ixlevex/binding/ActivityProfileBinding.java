/*
 * Holds the view references and bindable variables of the profile screen's data binding; a
 * subclass supplies the views through the constructor and implements the three setters. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * copies each kept view into a final field, so the fields never change after construction. The
 * getters just return the protected variable fields, so they show only what a subclass setter has
 * stored there.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ixlevex.model.MyInfo;
import com.ixlevex.ui.more.profile.ProfileActivity;
import com.ixlevex.ui.more.profile.ProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the my-profile screen binding: the edit form (nickname, age, motto, alarm toggles), the
 * balances and the video chat statistics. flMyInfo, llAge, llMotto, llMyCash, llMyPoint,
 * llNickname, llSex and tvProfile are accepted by the constructor but not kept.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageButton btnEditAvatar;

  @NonNull
  public final ConstraintLayout clProfileInfo;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final FrameLayout frameAvatar;

  @NonNull
  public final FrameLayout frameBadge;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout frameBottom;

  /**
   * glBar1 to glBar4, like the numbered rating bar, bar text, review value and value fields, are
   * filled one to one from the same-numbered parameters.
   */
  @NonNull
  public final Guideline glBar1;

  @NonNull
  public final Guideline glBar2;

  @NonNull
  public final Guideline glBar3;

  @NonNull
  public final Guideline glBar4;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final LinearLayout llDetailStats;

  /**
   * progressLoading, like every view field, is only stored here; nothing in this class changes its
   * visibility.
   */
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final Spinner spAge;

  @NonNull
  public final Spinner spMotto;

  @NonNull
  public final SimpleRatingBar srbReviewBar1;

  @NonNull
  public final SimpleRatingBar srbReviewBar2;

  @NonNull
  public final SimpleRatingBar srbReviewBar3;

  @NonNull
  public final SimpleRatingBar srbReviewBar4;

  @NonNull
  public final TextView tvAverageReviewValue;

  @NonNull
  public final TextView tvAverageVideoChatTime;

  @NonNull
  public final TextView tvBar1;

  @NonNull
  public final TextView tvBar2;

  @NonNull
  public final TextView tvBar3;

  @NonNull
  public final TextView tvBar4;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvNicknameCharge;

  @NonNull
  public final TextView tvReviewValue1;

  @NonNull
  public final TextView tvReviewValue2;

  @NonNull
  public final TextView tvReviewValue3;

  @NonNull
  public final TextView tvReviewValue4;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvReviewState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvScore;

  @Bindable
  protected ProfileActivity activity;

  @Bindable
  protected MyInfo myInfo;

  /**
   * The accessors for this field use the name ProfileViewModel, not viewModel.
   */
  @Bindable
  protected ProfileViewModel viewModel;

  /**
   * Parameters must arrive in this exact order, since many share a type and a swapped pair of
   * TextViews would compile yet bind the wrong views; the eight views not kept still take their
   * places in the list.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack,
      Button btnSave,
      Button btnLogout,
      ImageButton btnEditAvatar,
      ConstraintLayout clProfileInfo,
      EditText etNickname,
      FrameLayout flMyInfo,
      FrameLayout frameAvatar,
      FrameLayout frameBadge,
      FrameLayout frameTop,
      FrameLayout frameBottom,
      Guideline glBar1,
      Guideline glBar2,
      Guideline glBar3,
      Guideline glBar4,
      CircleImageView imgAvatar,
      ImageView imgVip,
      ImageView imgGender,
      LinearLayout llAge,
      LinearLayout llDetailStats,
      LinearLayout llMotto,
      LinearLayout llMyCash,
      LinearLayout llMyPoint,
      LinearLayout llNickname,
      LinearLayout llSex,
      ProgressBar progressLoading,
      Spinner spAge,
      Spinner spMotto,
      SimpleRatingBar srbReviewBar1,
      SimpleRatingBar srbReviewBar2,
      SimpleRatingBar srbReviewBar3,
      SimpleRatingBar srbReviewBar4,
      TextView tvAverageReviewValue,
      TextView tvAverageVideoChatTime,
      TextView tvBar1,
      TextView tvBar2,
      TextView tvBar3,
      TextView tvBar4,
      TextView tvPoints,
      TextView tvCoins,
      TextView tvNicknameCharge,
      TextView tvProfile,
      TextView tvReviewValue1,
      TextView tvReviewValue2,
      TextView tvReviewValue3,
      TextView tvReviewValue4,
      TextView tvEmail,
      TextView tvReviewState,
      TextView tvTitle,
      TextView tvValue1,
      TextView tvValue2,
      TextView tvValue3,
      TextView tvValue4,
      TextView tvTag,
      TextView tvCity,
      TextView tvScore) {
    // The local field count sizes ViewDataBinding's table of observed local fields, so it must
    // cover every index the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnLogout = btnLogout;
    this.btnEditAvatar = btnEditAvatar;
    this.clProfileInfo = clProfileInfo;
    this.etNickname = etNickname;
    this.frameAvatar = frameAvatar;
    this.frameBadge = frameBadge;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
    this.glBar1 = glBar1;
    this.glBar2 = glBar2;
    this.glBar3 = glBar3;
    this.glBar4 = glBar4;
    this.imgAvatar = imgAvatar;
    this.imgVip = imgVip;
    this.imgGender = imgGender;
    this.llDetailStats = llDetailStats;
    this.progressLoading = progressLoading;
    this.spAge = spAge;
    this.spMotto = spMotto;
    this.srbReviewBar1 = srbReviewBar1;
    this.srbReviewBar2 = srbReviewBar2;
    this.srbReviewBar3 = srbReviewBar3;
    this.srbReviewBar4 = srbReviewBar4;
    this.tvAverageReviewValue = tvAverageReviewValue;
    this.tvAverageVideoChatTime = tvAverageVideoChatTime;
    this.tvBar1 = tvBar1;
    this.tvBar2 = tvBar2;
    this.tvBar3 = tvBar3;
    this.tvBar4 = tvBar4;
    this.tvPoints = tvPoints;
    this.tvCoins = tvCoins;
    this.tvNicknameCharge = tvNicknameCharge;
    this.tvReviewValue1 = tvReviewValue1;
    this.tvReviewValue2 = tvReviewValue2;
    this.tvReviewValue3 = tvReviewValue3;
    this.tvReviewValue4 = tvReviewValue4;
    this.tvEmail = tvEmail;
    this.tvReviewState = tvReviewState;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvTag = tvTag;
    this.tvCity = tvCity;
    this.tvScore = tvScore;
  }

  public abstract void setActivity(@Nullable ProfileActivity activity);

  public abstract void setMyInfo(@Nullable MyInfo myInfo);

  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileActivity getActivity() {
    return activity;
  }

  /**
   * Returns only what a subclass stored in myInfo; it does not consult AppConfig.getMyInfo or the
   * Koin container.
   */
  @Nullable
  public MyInfo getMyInfo() {
    return myInfo;
  }

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return viewModel;
  }
}
