/*
 * Fills one topic list row from a TopicInfo and the viewer's own info. It sets the nickname, age
 * text, gender icon and colour, the text, the registration time, and a call button whose icon and
 * clickability follow the poster's line state. Comparing the two user ids decides whether the row
 * is the viewer's own topic; if so, the options button is hidden and the call icon becomes a
 * delete icon. Dirty bits 0x1 (topic), 0x2 (own info) and 0x4 (full rebind) choose what
 * executeBindings recomputes. Higher bits are set only on a local copy during a pass, to carry
 * branch choices.
 */
package com.ixlevex.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.model.MyInfo;
import com.ixlevex.model.TopicInfo;
import com.ixlevex.model.UserInfo;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

public class TopicItemBinding extends ItemTalkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Starts with all bits set, including 0x8, so the first pass computes the line-state form of
     * the call icon.
     */
    private long mDirtyFlags = -1L;

    public TopicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots and no id-only views: 0 is the root, 1 to 5 are the text views and
        // gender icon, and 6 and 7 are the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TopicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageButton) bindings[6],
                (ImageButton) bindings[7],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        this.btnOptions.setTag(null);
        this.btnVideoCall.setTag(null);
        this.ivGender.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvAge.setTag(null);
        this.tvRegtime.setTag(null);
        this.tvNickName.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 sets the topic and id 6 the viewer's info; any other id returns false.
        if (3 == variableId) {
            setTopicInfo((TopicInfo) variable);
        } else if (6 == variableId) {
            setMyInfo((MyInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTopicInfo(@Nullable TopicInfo TopicInfo) {
        this.topicInfo = TopicInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setMyInfo(@Nullable MyInfo MyInfo) {
        this.myInfo = MyInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicInfo topicInfo = this.topicInfo;
        // Both are read once into locals, so one pass works on a single consistent pair even if a
        // setter runs meanwhile.
        UserInfo myInfo = this.myInfo;
        int infoGetLineBusy;
        boolean lineFree;
        Drawable genderDrawable;
        String infoGetRegtime;
        boolean ownTopic;
        int nickNameColor;
        int optionsVisibility;
        String infoGetNickName;
        String tvAgeAndroidStringUserAgeFormatInfoGetAge;
        String infoGetText;

        // True if any of topic, own info or full rebind is dirty. If none is, the else branch only
        // fills defaults and no view is written.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                int infoGetAge;
                int infoGetSex;
                // A null topic yields age 0, line busy 0 and sex 0 with null texts, so the row
                // shows age 0 formatted, a free line and male styling.
                if (topicInfo != null) {
                    infoGetAge = topicInfo.getAge();
                    infoGetRegtime = topicInfo.getRegtime();
                    infoGetLineBusy = topicInfo.getLineBusy();
                    infoGetText = topicInfo.getText();
                    infoGetNickName = topicInfo.getNickName();
                    infoGetSex = topicInfo.getSex();
                } else {
                    infoGetAge = 0;
                    infoGetRegtime = null;
                    infoGetLineBusy = 0;
                    infoGetText = null;
                    infoGetNickName = null;
                    infoGetSex = 0;
                }
                // Example: an age of 25 is passed as the format argument of user_age_format.
                tvAgeAndroidStringUserAgeFormatInfoGetAge = tvAge.getResources().getString(R.string.user_age_format, infoGetAge);
                // lineBusy == 0 means the user is free to take a call
                lineFree = infoGetLineBusy == 0;
                // Sex 0 is male; any other value takes the female colour and icon.
                boolean male = infoGetSex == 0;

                if ((dirtyFlags & 0x8L) != 0) {
                    if (lineFree) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (male) {
                        dirtyFlags |= 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }
                // The colour and gender icon change only when the topic or full-rebind bit is
                // dirty, not when only own info changes.
                nickNameColor = getColorFromResource(this.tvNickName,
                        male ? R.color.male_color : R.color.female_color);
                genderDrawable = getDrawableFromResource(this.ivGender,
                        male ? R.drawable.male_icon : R.drawable.female_icon);
            } else {
                // Reached when only own info changed: the topic-derived values stay at defaults,
                // and only ownTopic and the call icon are recomputed below.
                infoGetRegtime = null;
                lineFree = false;
                tvAgeAndroidStringUserAgeFormatInfoGetAge = null;
                genderDrawable = null;
                nickNameColor = 0;
                infoGetLineBusy = 0;
                infoGetText = null;
                infoGetNickName = null;
            }
            // A missing object counts as user id 0, so with neither topic nor own info set the ids
            // match and the row counts as own topic. Example: own id 42 and topic id 42 give
            // ownTopic true; topic id 7 gives false.
            int infoGetUserId = topicInfo != null ? topicInfo.getUserId() : 0;
            ownTopic = (myInfo != null ? myInfo.getUserId() : 0) == infoGetUserId;

            if ((dirtyFlags & 0x7L) != 0) {
                if (ownTopic) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    // 0x8 marks a row that is not the viewer's; the block below reads it to choose
                    // the line-state call icon.
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // The viewer's own topic hides the options button (GONE); any other topic shows it.
            optionsVisibility = ownTopic ? View.GONE : View.VISIBLE;
        } else {
            ownTopic = false;
            optionsVisibility = View.VISIBLE;
            infoGetRegtime = null;
            lineFree = false;
            infoGetText = null;
            genderDrawable = null;
            infoGetNickName = null;
            tvAgeAndroidStringUserAgeFormatInfoGetAge = null;
            infoGetLineBusy = 0;
            nickNameColor = 0;
        }

        long videoCallDirty = dirtyFlags & 0x8L;
        Drawable videoCallDrawable;
        if (videoCallDirty != 0) {
            // The line state is read again because, when only own info changed, the earlier block
            // left infoGetLineBusy at 0. Example: lineBusy 0 gives video_call, lineBusy 1 gives
            // video_call_busy.
            lineFree = (topicInfo != null ? topicInfo.getLineBusy() : infoGetLineBusy) == 0;
            if (videoCallDirty != 0) {
                dirtyFlags |= lineFree ? 0x100L : 0x80L;
            }
            videoCallDrawable = getDrawableFromResource(this.btnVideoCall,
                    lineFree ? R.drawable.video_call : R.drawable.video_call_busy);
        } else {
            videoCallDrawable = null;
        }

        long anyDirty = dirtyFlags & 0x7L;
        // If nothing within 0x7 is dirty, the drawable is dropped and no view below is written.
        if (anyDirty != 0) {
            // on the user's own topic the call button becomes a delete button
            if (ownTopic) {
                videoCallDrawable = getDrawableFromResource(this.btnVideoCall, R.drawable.talk_delete);
            }
        } else {
            videoCallDrawable = null;
        }

        if (anyDirty != 0) {
            this.btnOptions.setVisibility(optionsVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.btnVideoCall, videoCallDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Clickability is written only when the topic or full-rebind bit is dirty. It follows
            // lineFree whether the button shows the call icon or the delete icon.
            this.btnVideoCall.setClickable(lineFree);
            ImageViewBindingAdapter.setImageDrawable(this.ivGender, genderDrawable);
            TextViewBindingAdapter.setText(this.tvAge, tvAgeAndroidStringUserAgeFormatInfoGetAge);
            BindingAdapters.setDiffTimeText(this.tvRegtime, infoGetRegtime);
            TextViewBindingAdapter.setText(this.tvNickName, infoGetNickName);
            this.tvNickName.setTextColor(nickNameColor);
            TextViewBindingAdapter.setText(this.tvText, infoGetText);
        }
    }
}
