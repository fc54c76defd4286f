package com.ixlevex.charge.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.binding.DialogButtonsBinding2;
import com.ixlevex.web.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\r\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00192\u00020\u0001:\u0001\u0019B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\f\u001a\u00020\rH\u0002J\u0006\u0010\u000e\u001a\u00020\rJ$\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0016J\u0006\u0010\u0017\u001a\u00020\rJ\b\u0010\u0018\u001a\u00020\rH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a", d2 = {"Lcom/ixlevex/ui/dialog/AlertBoxFragment;",
        "Landroidx/fragment/app/DialogFragment;", "()V", "dataBinding",
        "Lcom/ixlevex/databinding/FragmentAlertBoxBinding;", "m_listener", "Landroid/view/View$OnClickListener;",
        "m_strCancelTitle", "", "m_strMessage", "", "m_strOkTitle", "initUI", "", "onCancel", "onCreateView",
        "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;",
        "savedInstanceState", "Landroid/os/Bundle;", "onOK", "onStart", "Companion", "app_webRelease"}, k = 1, mv = {1,
        1, 15})
public final class AlertBoxFragment extends DialogFragment {
    private DialogButtonsBinding2 dataBinding;
    private CharSequence message;
    private String okTitle;
    private String cancelTitle;
    private View.OnClickListener listener;
    private HashMap _$_findViewCache;
    public static final AlertBoxFragment.Companion Companion = new AlertBoxFragment.Companion(null);
    
    private final void initUI() {
        dataBinding.setDialogData(this);
        dataBinding.titleText.setText(message);
        // The cancel button is only shown when both button titles were given
        if (okTitle != null && cancelTitle != null) {
            dataBinding.cancelButton.setText(okTitle);
            dataBinding.confirmButton.setText(cancelTitle);
            dataBinding.confirmButton.setVisibility(View.VISIBLE);
        }
    }
    
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    public final void onCancel() {
        dismiss();
        if (listener != null) {
            listener.onClick(dataBinding.confirmButton);
        }
    }
    
    public final void onOK() {
        dismiss();
        if (listener != null) {
            listener.onClick(dataBinding.cancelButton);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_alert_box, container, false);
        initUI();
        return dataBinding.getRoot();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.horizontalMargin = 10.0F;
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
        Dialog backgroundDialog = getDialog();
        if (backgroundDialog != null) {
            Window window = backgroundDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }
    
    public AlertBoxFragment() {
        super();
    }

    /** For Kotlin callers, which reach the companion's factories as static members. */
    public static AlertBoxFragment newInstance(CharSequence message, View.OnClickListener listener) {
        return Companion.newInstance(message, listener);
    }

    public static AlertBoxFragment newInstance(CharSequence message, String okTitle, String cancelTitle,
            View.OnClickListener listener) {
        return Companion.newInstance(message, okTitle, cancelTitle, listener);
    }
    
    public static final class Companion {
        
        public final AlertBoxFragment newInstance(CharSequence p_strMessage, View.OnClickListener listener) {
            AlertBoxFragment fragment = new AlertBoxFragment();
            fragment.message = p_strMessage;
            fragment.listener = listener;
            return fragment;
        }
        
        public final AlertBoxFragment newInstance(CharSequence p_strMessage, String p_strOkTitle,
                String p_strCancelTitle, View.OnClickListener p_listener) {
            AlertBoxFragment fragment = new AlertBoxFragment();
            fragment.message = p_strMessage;
            fragment.listener = p_listener;
            fragment.okTitle = p_strOkTitle;
            fragment.cancelTitle = p_strCancelTitle;
            return fragment;
        }
        
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
