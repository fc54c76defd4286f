/*
 * Shows one list item from a ZzalInfo: a thumbnail, a sex icon, age text, content, a formatted
 * recommend count and a nickname coloured by sex. setZzalInfo records bit 0x1 and requests a
 * rebind. executeBindings takes and clears the bits and, when the item or a full rebind is
 * pending, writes every bound view from fresh reads of the object.
 */
package com.ixlevex.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.model.MyInfo;
import com.ixlevex.model.ZzalInfo;
import com.ixlevex.web.R;

public class UserInfoItemBinding extends ZzalItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ivBottomGradient and tvUserInfo get no bound values; they are located by id at slots 7
        // and 8 of the 9-slot array.
        sViewsWithIds.put(R.id.ivBottomGradient, 7);
        sViewsWithIds.put(R.id.tvUserInfo, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 means zzalInfo was set and 0x4 means a full rebind. Starting at -1 covers all bits
     * until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public UserInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so changes made inside a ZzalInfo are not observed; a new
        // pass needs setZzalInfo or invalidateAll.
        super(bindingComponent, root, 0
				, (ImageView)bindings[7]
				, (ImageView)bindings[1]
				, (ImageView)bindings[5]
				, (TextView)bindings[6]
				, (TextView)bindings[3]
				, (TextView)bindings[2]
				, (TextView)bindings[4]
				, (LinearLayout)bindings[8]
        );
        this.ivThumb.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvCount.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 selects zzalInfo and id 6 selects myInfo; other ids return false.
        if (3 == variableId) {
            setZzalInfo((ZzalInfo) variable);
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

    public void setZzalInfo(@Nullable ZzalInfo ZzalInfo) {
        this.zzalInfo = ZzalInfo;
        synchronized (this) {
            // 0x1 falls in the 0x5 mask, so the next pass rewrites every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setMyInfo(@Nullable MyInfo MyInfo) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits that a concurrent setter sets for the
            // following pass.
            mDirtyFlags = 0;
        }
        ZzalInfo zzalInfo = this.zzalInfo;
        java.lang.String zzalInfoImage = null;
        int textColorTvName = 0;
        java.lang.String zzalInfoNickName = null;
        int zzalInfoRecommends;
        String zzalInfoContent;
        String zzalInfoAgeText;
        Drawable ivIconDrawable;

        // Runs for a new item or a full rebind; both bits share the 0x5 mask, so all views are
        // rewritten together.
        if ((dirtyFlags & 0x5L) != 0) {
            int zzalInfoAge;
            int zzalInfoSex;
            if (zzalInfo != null) {
                // read zzalInfo.age
                zzalInfoAge = zzalInfo.getAge();
                // read zzalInfo.nickName
                zzalInfoNickName = zzalInfo.getNickName();
                // read zzalInfo.recommends
                zzalInfoRecommends = zzalInfo.getRecommends();
                // read zzalInfo.sex
                zzalInfoSex = zzalInfo.getSex();
                // read zzalInfo.image
                zzalInfoImage = zzalInfo.getImage();
                // read zzalInfo.content
                zzalInfoContent = zzalInfo.getContent();
            } else {
                // With no item, age, sex and count become 0 and the texts stay null: the title
                // shows the age format filled with 0, and the name takes the male colour and icon.
                zzalInfoContent = null;
                zzalInfoAge = 0;
                zzalInfoRecommends = 0;
                zzalInfoSex = 0;
            }

            Resources resources = tvTitle.getResources();
            // The age formatted by R.string.user_age_format goes to tvTitle, not to tvName.
            zzalInfoAgeText = resources.getString(R.string.user_age_format, Integer.valueOf(zzalInfoAge));
            // read zzalInfo.sex == 0
            boolean zzalInfoSexZero = (zzalInfoSex) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(zzalInfoSexZero) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // Sex 0 selects male_color and male_icon, and any other value the female ones; for
            // example, sex 2 gives female_color on tvName and female_icon on ivIcon.
            textColorTvName = ViewDataBinding.getColorFromResource(tvName, (zzalInfoSexZero) ? R.color.male_color : R.color.female_color);
            ivIconDrawable = ViewDataBinding.getDrawableFromResource(ivIcon, (zzalInfoSexZero) ? R.drawable.male_icon : R.drawable.female_icon);
        } else {
            // These placeholders are never written, because the write block below uses the same
            // 0x5 mask.
            zzalInfoContent = null;
            zzalInfoAgeText = null;
            ivIconDrawable = null;
            zzalInfoRecommends = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // ivThumb loads the item's image URL, which is null when there is no item; content
            // goes to tvCount and the recommends number, through setFormattedValue, to tvDate.
            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.ivThumb, zzalInfoImage);
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, ivIconDrawable);
            TextViewBindingAdapter.setText(this.tvTitle, zzalInfoAgeText);
            TextViewBindingAdapter.setText(this.tvCount, zzalInfoContent);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.tvDate, zzalInfoRecommends);
            TextViewBindingAdapter.setText(this.tvName, zzalInfoNickName);
            this.tvName.setTextColor(textColorTvName);
        }
    }
}
