package com.ixlevex.ui.more.charge;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ixlevex.AppConfig;
import com.ixlevex.web.R;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 \u001a2\u00020\u0001:\u0002\u001a\u001bB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0002J\u0006\u0010\u000b\u001a\u00020\nJ\b\u0010\f\u001a\u00020\nH\u0002J$\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016J\u0006\u0010\u0015\u001a\u00020\nJ\u0006\u0010\u0016\u001a\u00020\nJ\b\u0010\u0017\u001a\u00020\nH\u0016J\u001a\u0010\u0018\u001a\u00020\n2\u0006\u0010\u0019\u001a\u00020\u000e2\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c", d2 = {"Lcom/ixlevex/ui/more/charge/SelectPayMethodFragment;",
        "Landroidx/fragment/app/DialogFragment;", "()V", "dataBinding",
        "Lcom/ixlevex/databinding/FragmentSelectPayMethodBinding;", "m_listener",
        "Lcom/ixlevex/ui/more/charge/SelectPayMethodFragment$OnActionListener;", "m_nMethod", "", "deselectAll", "",
        "onConfirm", "onConfirmPayMethod", "onCreateView", "Landroid/view/View;", "inflater",
        "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState",
        "Landroid/os/Bundle;", "onSelect1", "onSelect2", "onStart", "onViewCreated", "view", "Companion",
        "OnActionListener", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class SelectPayMethodFragment extends androidx.fragment.app.DialogFragment {
    private com.ixlevex.binding.ChargeBindingBase dataBinding;
    private com.ixlevex.ui.more.charge.SelectPayMethodFragment.OnActionListener m_listener;
    private int m_nMethod = -1;
    private java.util.HashMap _$_findViewCache;
    public static final com.ixlevex.ui.more.charge.SelectPayMethodFragment.Companion Companion = new com.ixlevex.ui.more.charge.SelectPayMethodFragment.Companion();
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
    
    /**
     * Passes the selected method to the listener and closes the dialog.
     * Card payment is refused with a notice while it is not available.
     */
    private final void onConfirmPayMethod() {
        if (m_nMethod == -1) {
            return;
        }
        if (m_nMethod != PGChargeActivity.Companion.getPayMethodCard() && m_nMethod != PGChargeActivity.Companion.getPayMethodPhone()) {
            if (m_nMethod == 2) {
                if (m_listener != null) {
                    m_listener.onConfirm();
                }
            }
        } else {
            if (AppConfig.getCardPayFlag() == 0 && m_nMethod == PGChargeActivity.Companion.getPayMethodCard()) {
                Toast.makeText(getContext(), R.string.common_preparing, Toast.LENGTH_SHORT).show();
                return;
            }
            if (m_listener != null) {
                m_listener.onConfirmPayMethod(m_nMethod);
            }
        }
        dismiss();
    }
    
    public final void onConfirm() {
        onConfirmPayMethod();
    }
    
    /**
     * Selects the phone payment item.
     */
    public final void onSelect1() {
        m_nMethod = PGChargeActivity.Companion.getPayMethodPhone();
        deselectAll();
        dataBinding.rlMethodItem1.setBackgroundColor(getResources().getColor(com.fpang.R.color.colorPrimary));
        dataBinding.ivMethodItem1.setImageResource(R.drawable.pay_phone_select);
        dataBinding.tvMethodItem1.setTextColor(Color.WHITE);
        dataBinding.btnConfirm.setBackgroundColor(getResources().getColor(com.fpang.R.color.colorPrimary));
    }
    
    /**
     * Selects the credit card payment item.
     */
    public final void onSelect2() {
        m_nMethod = PGChargeActivity.Companion.getPayMethodCard();
        deselectAll();
        dataBinding.rlMethodItem2.setBackgroundColor(getResources().getColor(com.fpang.R.color.colorPrimary));
        dataBinding.ivMethodItem2.setImageResource(R.drawable.pay_creditcard_select);
        dataBinding.tvMethodItem2.setTextColor(Color.WHITE);
        dataBinding.btnConfirm.setBackgroundColor(getResources().getColor(com.fpang.R.color.colorPrimary));
    }
    
    private final void deselectAll() {
        dataBinding.rlMethodItem1.setBackground(getResources().getDrawable(R.drawable.pay_select_round_border));
        dataBinding.ivMethodItem1.setImageResource(R.drawable.pay_phone);
        dataBinding.tvMethodItem1.setTextColor(Color.BLACK);
        dataBinding.rlMethodItem2.setBackground(getResources().getDrawable(R.drawable.pay_select_round_border));
        dataBinding.ivMethodItem2.setImageResource(R.drawable.pay_creditcard);
        dataBinding.tvMethodItem2.setTextColor(Color.BLACK);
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
                    attributes.horizontalMargin = 10.0F;
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    attributes.gravity = Gravity.BOTTOM;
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
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_pay_method, container, false);
        dataBinding.setFragment(this);
        return dataBinding.getRoot();
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deselectAll();
    }
    
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    public SelectPayMethodFragment() {
        super();
    }
    
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final com.ixlevex.ui.more.charge.SelectPayMethodFragment newInstance(@org.jetbrains.annotations.NotNull()
        com.ixlevex.ui.more.charge.SelectPayMethodFragment.OnActionListener listener) {
            SelectPayMethodFragment fragment = new SelectPayMethodFragment();
            fragment.m_listener = listener;
            return fragment;
        }
        
        private Companion() {
            super();
        }
    }
    
    public static abstract interface OnActionListener {
        
        public abstract void onConfirmPayMethod(int method);
        
        public abstract void onConfirm();
    }
}
