/*
 * Binds the incoming video call screen. It maps 23 views, turns one UserInfo into texts, colors,
 * images and a background, and routes the accept and reject buttons to the activity. Setting
 * userInfo or activity marks a dirty bit and requests a rebind. executeBindings then recomputes
 * every value derived from userInfo in one pass, switching colors, labels and the background
 * between a global and a local style based on isGlobal. Clicks go through two ClickListener
 * objects built once in the constructor, which call back into onViewClicked with a source id.
 */
package com.ixlevex.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.model.UserInfo;
import com.ixlevex.ui.video.VideoReceiveActivity;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityVideoReceiveBindingImpl extends ActivityVideoReceiveBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views at slots 13 to 22 are found only by id; slots 0 to 12 are the bound views set up in
    // the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llSexAgeLikes, 13);
    sViewsWithIds.put(R.id.ivLikes, 14);
    sViewsWithIds.put(R.id.llNickname, 15);
    sViewsWithIds.put(R.id.llStats, 16);
    sViewsWithIds.put(R.id.llAverageVideoTime, 17);
    sViewsWithIds.put(R.id.tvAverageVideoTime, 18);
    sViewsWithIds.put(R.id.llAverageReviewPoint, 19);
    sViewsWithIds.put(R.id.tvAverageReviewPoint, 20);
    sViewsWithIds.put(R.id.llMaxReviewItem, 21);
    sViewsWithIds.put(R.id.tvMaxReviewItem, 22);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback8;

  @Nullable
  private final View.OnClickListener mCallback7;

  /**
   * Dirty bits: 0x1 userInfo, 0x2 activity, 0x4 full invalidate. Higher bits are set only on the
   * local copy in executeBindings, to record which branch was taken.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityVideoReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityVideoReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local observable slots: neither UserInfo nor the activity is observed, so the
    // screen updates only when a setter or invalidateAll runs.
    super(bindingComponent, root, 0
        , (Button) bindings[12]
        , (Button) bindings[11]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[9]
        , (ImageView) bindings[14]
        , (CircleImageView) bindings[3]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[19]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[20]
        , (TextView) bindings[18]
        , (TextView) bindings[7]
        , (TextView) bindings[22]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        );
    this.btnAccept.setTag(null);
    this.btnReject.setTag(null);
    this.ivAvatar.setTag(null);
    this.ivFlag.setTag(null);
    this.ivGender.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rootLayout.setTag(null);
    this.tvAge.setTag(null);
    this.tvGlobal.setTag(null);
    this.tvLikes.setTag(null);
    this.tvLocation.setTag(null);
    this.tvMotto.setTag(null);
    this.tvNickname.setTag(null);
    setRootTag(root);
    // Source id 2 means accept and 1 means reject; the ids must match the cases in
    // onViewClicked.
    mCallback8 = new ClickListener(this, 2);
    mCallback7 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the only bit that attaches the click listeners. It also lies within the 0x5 mask
      // for the user fields, so a full invalidate redoes both.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // variable ids: 2 = userInfo, 5 = activity
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids other than 2 and 5 return false, so the caller can tell this layout has no such
    // variable.
    boolean variableSet = true;
    if (2 == variableId) {
      setUserInfo((UserInfo) variable);
    }
    else if (5 == variableId) {
      setActivity((VideoReceiveActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserInfo(@Nullable UserInfo UserInfo) {
    this.mUserInfo = UserInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setActivity(@Nullable VideoReceiveActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // No mask in executeBindings tests bit 0x2; the click handlers read mActivity at click time,
      // so storing the field is enough.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because with no local observable slots there is no field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking the snapshot and clearing the mask under the lock means a setter call made during
      // binding leaves its bit for the next pass.
      mDirtyFlags = 0;
    }
    UserInfo userInfo = mUserInfo;
    String userInfoProfileImage = null;
    boolean userInfoIsGlobal;
    int tvLikesTextColor;
    int btnAcceptBackgroundColor;
    String tvAgeText;
    boolean userInfoSexIsMale;
    Drawable ivGenderDrawable;
    String userInfoNickName;
    String tvLikesText;
    int tvGlobalVisibility;
    String tvLocationText;
    int userInfoSex;
    Drawable rootLayoutBackground;
    int tvLocationTextColor;
    String userInfoCountryCode;
    int tvNicknameTextColor;
    int tvMottoTextColor;
    String userInfoMotto;

    // 0x5 means userInfo or a full invalidate; every value derived from the caller is recomputed
    // together.
    if ((dirtyFlags & 0x5L) != 0) {
        int userInfoLikeCnt;
        int userInfoAge;
        if (userInfo != null) {
          userInfoProfileImage = userInfo.getProfileImage();
          userInfoNickName = userInfo.getNickName();
          userInfoIsGlobal = userInfo.isGlobal();
          userInfoLikeCnt = userInfo.getLikeCnt();
          userInfoAge = userInfo.getAge();
          userInfoCountryCode = userInfo.getCountryCode();
          userInfoMotto = userInfo.getMotto();
          userInfoSex = userInfo.getSex();
        } else {
          // A null userInfo shows as sex 0, not global, zero likes and age 0, with null texts and
          // a null image URL.
          userInfoNickName = null;
          userInfoCountryCode = null;
          userInfoMotto = null;
          userInfoSex = 0;
          userInfoIsGlobal = false;
          userInfoLikeCnt = 0;
          userInfoAge = 0;
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(userInfoIsGlobal) {
                // Records the global branch in the local flags. 0x2000, which drives the sex-based
                // age color, is set only in the local branch below.
                dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x1000L | 0x4000L | 0x40000L | 0x100000L | 0x400000L | 0x1000000L;
          }
          else {
                dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x800L | 0x2000L | 0x20000L | 0x80000L | 0x200000L | 0x800000L;
          }
        }
        tvMottoTextColor = userInfoIsGlobal ? getColorFromResource(this.tvMotto, android.R.color.white)
            : getColorFromResource(this.tvMotto, android.R.color.black);
        tvGlobalVisibility = userInfoIsGlobal ? View.VISIBLE : View.GONE;
        // Global callers get the green accept button; local callers get colorPrimary from the
        // com.fpang resources.
        btnAcceptBackgroundColor = getColorFromResource(this.btnAccept,
            userInfoIsGlobal ? R.color.green : com.fpang.R.color.colorPrimary);
        tvNicknameTextColor = userInfoIsGlobal ? getColorFromResource(this.tvNickname, android.R.color.white)
            : getColorFromResource(this.tvNickname, android.R.color.black);
        tvLocationTextColor = userInfoIsGlobal ? getColorFromResource(this.tvLocation, android.R.color.white)
            : getColorFromResource(this.tvLocation, android.R.color.black);
        // The location text is a fixed global or local label chosen by isGlobal, not the country
        // code.
        tvLocationText = this.tvLocation.getResources()
            .getString(userInfoIsGlobal ? R.string.video_receive_global : R.string.video_receive_local);
        tvLikesTextColor = userInfoIsGlobal ? getColorFromResource(this.tvLikes, android.R.color.white)
            : getColorFromResource(this.tvLikes, android.R.color.black);
        rootLayoutBackground = userInfoIsGlobal ? getDrawableFromResource(this.rootLayout, R.drawable.video_receive_bg_global)
            : getDrawableFromResource(this.rootLayout, R.drawable.video_receive_bg_local);
        // Example: a likeCnt of 12 and an age of 25 are passed as the format arguments to
        // user_number_format and user_age_format.
        tvLikesText = this.tvLikes.getResources().getString(R.string.user_number_format, Integer.valueOf(userInfoLikeCnt));
        tvAgeText = this.tvAge.getResources().getString(R.string.user_age_format, Integer.valueOf(userInfoAge));
        // Sex 0 counts as male; every other value shows the female icon and female color.
        userInfoSexIsMale = userInfoSex == 0;
        if((dirtyFlags & 0x5L) != 0) {
          if(userInfoSexIsMale) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
        // Reached only with 0x2000 set, that is, for a local caller, where the age color depends
        // on sex.
        if((dirtyFlags & 0x2000L) != 0) {
          if(userInfoSexIsMale) {
                dirtyFlags |= 0x10000L;
          }
          else {
                dirtyFlags |= 0x8000L;
          }
        }
        ivGenderDrawable = getDrawableFromResource(this.ivGender,
            userInfoSexIsMale ? R.drawable.male_icon : R.drawable.female_icon);
    } else {
        rootLayoutBackground = null;
        tvAgeText = null;
        ivGenderDrawable = null;
        userInfoCountryCode = null;
        tvLikesText = null;
        tvLocationText = null;
        userInfoMotto = null;
        userInfoNickName = null;
        userInfoSex = 0;
        tvMottoTextColor = 0;
        userInfoIsGlobal = false;
        tvLocationTextColor = 0;
        tvLikesTextColor = 0;
        tvGlobalVisibility = 0;
        userInfoSexIsMale = false;
        tvNicknameTextColor = 0;
        btnAcceptBackgroundColor = 0;
    }

    // age color follows the sex for local users and is white for global ones
    int tvAgeTextColor;
    if ((dirtyFlags & 0x2000L) != 0) {
        tvAgeTextColor = getColorFromResource(this.tvAge,
            userInfoSexIsMale ? R.color.male_color : R.color.female_color);
    } else {
        tvAgeTextColor = 0;
    }
    // Example: a local caller with sex 1 gets female_color, while a global caller with sex 0 gets
    // white.
    if ((dirtyFlags & 0x5L) != 0) {
        if (userInfoIsGlobal) {
          tvAgeTextColor = getColorFromResource(this.tvAge, android.R.color.white);
        }
    } else {
        tvAgeTextColor = 0;
    }

    if ((dirtyFlags & 0x5L) != 0) {
      // convertColorToDrawable wraps the accept button's color in a drawable so it can be set as
      // the background.
      ViewBindingAdapter.setBackground(this.btnAccept, Converters.convertColorToDrawable(btnAcceptBackgroundColor));
      ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
      BindingAdapters.setCountryFlag(this.ivFlag, userInfoCountryCode);
      // The sex code is passed to the app's image loader together with the image URL.
      BindingAdapters.loadProfileImage(this.ivAvatar, userInfoProfileImage, Integer.valueOf(userInfoSex));
      ImageViewBindingAdapter.setImageDrawable(this.ivGender, ivGenderDrawable);
      TextViewBindingAdapter.setText(this.tvLocation, tvLocationText);
      this.tvLocation.setTextColor(tvLocationTextColor);
      TextViewBindingAdapter.setText(this.tvAge, tvAgeText);
      this.tvAge.setTextColor(tvAgeTextColor);
      TextViewBindingAdapter.setText(this.tvLikes, tvLikesText);
      this.tvLikes.setTextColor(tvLikesTextColor);
      TextViewBindingAdapter.setText(this.tvMotto, userInfoMotto);
      this.tvMotto.setTextColor(tvMottoTextColor);
      TextViewBindingAdapter.setText(this.tvNickname, userInfoNickName);
      this.tvNickname.setTextColor(tvNicknameTextColor);
      this.tvGlobal.setVisibility(tvGlobalVisibility);
    }
    // Listeners are attached only on a full invalidate, which the constructor triggers. They stay
    // valid afterwards because each click looks up mActivity.
    if ((dirtyFlags & 0x4L) != 0) {
      this.btnAccept.setOnClickListener(mCallback8);
      this.btnReject.setOnClickListener(mCallback7);
    }
  }

  @Override
  public final void onViewClicked(int sourceId , View callbackArg_0) {
    // Source id 2 calls onAccept and 1 calls onRefuse; any other id does nothing.
    switch(sourceId) {
      case 2: {
        VideoReceiveActivity activity = mActivity;
        // A click before setActivity, or after the activity is set to null, is ignored.
        if (activity != null) {
          activity.onAccept();
        }
        break;
      }
      case 1: {
        VideoReceiveActivity activity = mActivity;
        if (activity != null) {
          activity.onRefuse();
        }
        break;
      }
    }
  }
}
