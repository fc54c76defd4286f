/*
 * Holds the views of one comment row (menu button, round profile image, nickname, comment text and
 * date) with bindable slots for the comment and the viewer's own info, which subclasses fill
 * through the two abstract setters.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.MyInfo;
import com.ixlevex.model.ZzalbeCommentInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView dateText;

  @Bindable
  protected ZzalbeCommentInfo mComment;

  @Bindable
  protected MyInfo mMyInfo;

  /**
   * The contentText argument is stored as tvComment; views are matched by position, so subclasses
   * must keep this order.
   */
  protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton menuButton, CircleImageView profileImage, TextView nickname, TextView contentText,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuButton = menuButton;
    this.profileImage = profileImage;
    this.nickname = nickname;
    this.tvComment = contentText;
    this.dateText = dateText;
  }

  /**
   * Returns whatever comment is currently in mComment, or null if none has been set.
   */
  @Nullable
  public ZzalbeCommentInfo getComment() {
    return this.mComment;
  }

  public abstract void setMyInfo(@Nullable MyInfo myInfo);

  public abstract void setComment(@Nullable ZzalbeCommentInfo comment);
}
