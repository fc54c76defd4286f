package com.ixlevex.ui.message;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.binding.MessageInputBinding;
import com.ixlevex.web.R;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 \u00182\u00020\u0001:\u0001\u0018B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0007\u001a\u00020\bH\u0002J\u0006\u0010\t\u001a\u00020\bJ\u0006\u0010\n\u001a\u00020\bJ\u0006\u0010\u000b\u001a\u00020\bJ$\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0016J\u0006\u0010\u0014\u001a\u00020\bJ\u0006\u0010\u0015\u001a\u00020\bJ\u0006\u0010\u0016\u001a\u00020\bJ\b\u0010\u0017\u001a\u00020\bH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019", d2 = {"Lcom/ixlevex/ui/message/MessageMenuFragment;", "Landroidx/fragment/app/DialogFragment;", "()V", "dataBinding", "Lcom/ixlevex/databinding/FragmentMessageMenuBinding;", "m_listener", "Landroid/view/View$OnClickListener;", "initDataBinding", "", "onBlock", "onCamera", "onClose", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onFriend", "onJjim", "onPhoto", "onStart", "Companion", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class MessageMenuFragment extends androidx.fragment.app.DialogFragment {
    private com.ixlevex.binding.MessageInputBinding dataBinding;
    private android.view.View.OnClickListener m_listener;
    private java.util.HashMap _$_findViewCache;
    public static final com.ixlevex.ui.message.MessageMenuFragment.Companion Companion = new Companion();
    
    private final void initDataBinding() {
        dataBinding.setViewModel(this);
    }
    
    public final void onFriend() {
        dismiss();
        View.OnClickListener listener = this.m_listener;
        if (listener != null) {
            listener.onClick(dataBinding.imageButton);
        }
    }
    
    public final void onPhoto() {
        dismiss();
        View.OnClickListener listener = this.m_listener;
        if (listener != null) {
            listener.onClick(dataBinding.moreButton);
        }
    }
    
    public final void onCamera() {
        dismiss();
        View.OnClickListener listener = this.m_listener;
        if (listener != null) {
            listener.onClick(dataBinding.sendButton);
        }
    }
    
    public final void onJjim() {
        dismiss();
        View.OnClickListener listener = this.m_listener;
        if (listener != null) {
            listener.onClick(dataBinding.voiceButton);
        }
    }
    
    public final void onBlock() {
        dismiss();
        View.OnClickListener listener = this.m_listener;
        if (listener != null) {
            listener.onClick(dataBinding.backButton);
        }
    }
    
    public final void onClose() {
        dismiss();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
    android.view.ViewGroup container, @androidx.annotation.Nullable()
    android.os.Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_menu, container, false);
        dataBinding = (MessageInputBinding) binding;
        initDataBinding();
        return dataBinding.getRoot();
    }
    
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
    
    @java.lang.Override()
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                }
            }
        }
        Dialog backgroundDialog = getDialog();
        if (backgroundDialog != null) {
            Window window = backgroundDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
    
    public MessageMenuFragment() {
        super();
    }
    
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public static com.ixlevex.ui.message.MessageMenuFragment create(@org.jetbrains.annotations.NotNull()
        android.view.View.OnClickListener m_listener) {
            MessageMenuFragment fragment = new MessageMenuFragment();
            fragment.m_listener = m_listener;
            return fragment;
        }
        
        private Companion() {
            super();
        }
    }
}
