/*
 * Holds the photo post header's views and its ZzalInfo and MyInfo variables for a generated
 * subclass. The constructor keeps seventeen of the twenty-two views it receives as final fields.
 * The getters return the protected variables while the setters are abstract, so a getter sees a
 * value only after a subclass setter stores it.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.MyInfo;
import com.ixlevex.model.ZzalInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the photo post header (item_photo_detail_header): up to six images, the writer, the
 * text and counts, and the buttons for the post.
 */
public abstract class FeedItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnDelete;

    @NonNull
    public final ImageButton btnEdit;

    @NonNull
    public final ImageButton btnLike;

    @NonNull
    public final ImageButton btnReport;

    @NonNull
    public final ImageButton btnShare;

    /**
     * thumbnail0 to thumbnail5 are six separate fields, not a list, so code that walks them must
     * name each index from 0 to 5.
     */
    @NonNull
    public final ImageView thumbnail0;

    @NonNull
    public final ImageView thumbnail1;

    @NonNull
    public final ImageView thumbnail2;

    @NonNull
    public final ImageView thumbnail3;

    @NonNull
    public final ImageView thumbnail4;

    @NonNull
    public final ImageView thumbnail5;

    /**
     * avatarView is a CircleImageView from the de.hdodenhof library, not a plain ImageView.
     */
    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView recommendCountView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView commentCountView;

    @Bindable
    protected ZzalInfo zzalInfo;

    @Bindable
    protected MyInfo myInfo;

    /**
     * llImages, llLike, llLikeComments, llReply and llUserProfile are accepted but not kept; they
     * still hold their places, so the argument order must not shift.
     */
    protected FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnDelete, ImageButton btnEdit, ImageButton btnLike, ImageButton btnReport,
            ImageButton btnShare, ImageView thumbnail0, ImageView thumbnail1, ImageView thumbnail2,
            ImageView thumbnail3, ImageView thumbnail4, ImageView thumbnail5,
            CircleImageView avatarView, LinearLayout llImages, LinearLayout llLike,
            LinearLayout llLikeComments, LinearLayout llReply, LinearLayout llUserProfile,
            TextView contentView, TextView timeView, TextView recommendCountView,
            TextView descriptionView, TextView commentCountView) {
        // The local field count sizes the base class's observer slots for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnLike = btnLike;
        this.btnReport = btnReport;
        this.btnShare = btnShare;
        this.thumbnail0 = thumbnail0;
        this.thumbnail1 = thumbnail1;
        this.thumbnail2 = thumbnail2;
        this.thumbnail3 = thumbnail3;
        this.thumbnail4 = thumbnail4;
        this.thumbnail5 = thumbnail5;
        this.avatarView = avatarView;
        this.contentView = contentView;
        this.timeView = timeView;
        this.recommendCountView = recommendCountView;
        this.descriptionView = descriptionView;
        this.commentCountView = commentCountView;
    }

    @Nullable
    public ZzalInfo getZzalInfo() {
        // Null until the subclass's setZzalInfo stores a value in zzalInfo.
        return zzalInfo;
    }

    public abstract void setZzalInfo(@Nullable ZzalInfo zzalInfo);

    @Nullable
    public MyInfo getMyInfo() {
        return myInfo;
    }

    public abstract void setMyInfo(@Nullable MyInfo myInfo);
}
