/*
 * Abstract base for a binding used with MoreFragment, MoreViewModel and MyInfo. It stores the
 * layout's buttons, the avatar and badge images and three text views in final public fields when
 * it is constructed. The three bindable variables are written only through abstract setters that a
 * concrete subclass implements.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.MyInfo;
import com.ixlevex.ui.more.MoreFragment;
import com.ixlevex.ui.more.MoreViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MoreBinding extends ViewDataBinding {
    /**
     * Protected bindable variables; code outside the class hierarchy supplies them through the
     * setters below.
     */
    @Bindable protected MoreFragment mFragment;
    @Bindable protected MoreViewModel mMoreViewModel;
    @Bindable protected MyInfo mMyInfo;

    @NonNull public final Button editProfileButton;
    @NonNull public final Button settingsButton;
    @NonNull public final Button noticeButton;
    @NonNull public final Button inquiryButton;
    @NonNull public final Button reportButton;
    @NonNull public final Button termsButton;
    @NonNull public final Button privacyButton;
    @NonNull public final Button logoutButton;
    @NonNull public final ImageButton closeButton;
    @NonNull public final Button withdrawButton;
    @NonNull public final Button shareButton;
    @NonNull public final Button rateButton;
    /**
     * CircleImageView comes from the de.hdodenhof library.
     */
    @NonNull public final CircleImageView avatarImage;
    @NonNull public final ImageView badgeImage;
    @NonNull public final TextView nameText;
    @NonNull public final TextView levelText;
    @NonNull public final TextView pointText;

    /**
     * Parameter names such as btnNotice differ from the field names; each argument goes to the
     * field in the same position, for example btnClose to closeButton and imgAvatar to
     * avatarImage.
     */
    protected MoreBinding(Object _bindingComponent, View _root, int _localFieldCount, Button editProfileButton, Button settingsButton, Button btnNotice, Button btnInquiry, Button btnReport, Button btnTerms, Button btnPrivacy, Button logoutButton, ImageButton btnClose, Button btnWithdraw, Button btnShare, Button btnRate, CircleImageView imgAvatar, ImageView imgBadge, TextView tvName, TextView tvLevel, TextView tvPoint) {
        // The local field count is passed unchanged to ViewDataBinding, which uses it to size its
        // observed-field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.editProfileButton = editProfileButton;
        this.settingsButton = settingsButton;
        this.noticeButton = btnNotice;
        this.inquiryButton = btnInquiry;
        this.reportButton = btnReport;
        this.termsButton = btnTerms;
        this.privacyButton = btnPrivacy;
        this.logoutButton = logoutButton;
        this.closeButton = btnClose;
        this.withdrawButton = btnWithdraw;
        this.shareButton = btnShare;
        this.rateButton = btnRate;
        this.avatarImage = imgAvatar;
        this.badgeImage = imgBadge;
        this.nameText = tvName;
        this.levelText = tvLevel;
        this.pointText = tvPoint;
    }

    /**
     * Declared here so callers that hold a MoreBinding can supply each variable without knowing
     * the concrete class.
     */
    public abstract void setFragment(@Nullable MoreFragment fragment);

    public abstract void setMoreViewModel(@Nullable MoreViewModel moreViewModel);

    public abstract void setMyInfo(@Nullable MyInfo myInfo);

}
