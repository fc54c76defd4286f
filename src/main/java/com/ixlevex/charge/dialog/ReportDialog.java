package com.ixlevex.charge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.ixlevex.binding.LoginBinding;
import com.ixlevex.model.UserInfo;
import com.ixlevex.web.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u001d2\u00020\u0001:\u0001\u001dB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u000f\u001a\u00020\u0010J\u0006\u0010\u0011\u001a\u00020\u0010J\u0006\u0010\u0012\u001a\u00020\u0010J$\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\u00182\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J\u0006\u0010\u001b\u001a\u00020\u0010J\b\u0010\u001c\u001a\u00020\u0010H\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\t\u001a\u00020\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\u001e"}, d2 = {"Lcom/ixlevex/ui/dialog/ReportFragment;", "Landroidx/fragment/app/DialogFragment;", "()V", "dataBinding", "Lcom/ixlevex/databinding/FragmentReportBinding;", "m_peerUserInfo", "Lcom/ixlevex/model/UserInfo;", "m_reportListener", "Landroid/view/View$OnClickListener;", "vModel", "Lcom/ixlevex/ui/dialog/ReportViewModel;", "getVModel", "()Lcom/ixlevex/ui/dialog/ReportViewModel;", "vModel$delegate", "Lkotlin/Lazy;", "initDataBinding", "", "initViewModel", "onClose", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onReport", "onStart", "Companion", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class ReportDialog extends DialogFragment {
    private final Lazy vModel$delegate = LazyKt.lazy(new ViewModelInitializer(this, null, null));
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReportDialog.class), "vModel", "getVModel()Lcom/ixlevex/ui/dialog/ReportViewModel;"))};
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;
    private LoginBinding dataBinding;
    private UserInfo m_peerUserInfo;
    private View.OnClickListener m_reportListener;

    private final ReportViewModel getVModel() {
        Lazy delegate = vModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (ReportViewModel)delegate.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public final void initDataBinding() {
        LoginBinding binding = this.dataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
        }

        binding.setSettingsModel(this);
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding.setAccountModel(this.getVModel());
    }

    public final void initViewModel() {
        this.getVModel().getMessage().observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object message) {
                Context context = ReportDialog.this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }

                Toast.makeText(context, (CharSequence)message, Toast.LENGTH_SHORT).show();
            }
        }));
        this.getVModel().getReportDone().observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object it) {
                if (ReportDialog.this.m_reportListener != null) {
                    View.OnClickListener listener = ReportDialog.this.m_reportListener;
                    if (listener == null) {
                        Intrinsics.throwNpe();
                    }

                    listener.onClick((View)null);
                }

                ReportDialog.this.dismiss();
            }
        }));
    }

    public final void onClose() {
        this.dismiss();
    }

    public final void onReport() {
        LoginBinding binding = this.dataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
        }

        Spinner spinner = binding.countrySpinner;
        int position = spinner.getSelectedItemPosition();
        // nothing selected in the reason spinner
        if (position < 0) {
            Toast.makeText(this.getActivity(), getString(R.string.report_01), Toast.LENGTH_SHORT).show();
        } else {
            ReportViewModel viewModel = this.getVModel();
            UserInfo peerUserInfo = this.m_peerUserInfo;
            if (peerUserInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("m_peerUserInfo");
            }

            binding = this.dataBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            }

            spinner = binding.countrySpinner;
            String reason = spinner.getSelectedItem().toString();
            viewModel.report(peerUserInfo, reason);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            m_peerUserInfo = (UserInfo) savedInstanceState.getSerializable("m_peerUserInfo");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("m_peerUserInfo", m_peerUserInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 1 = Window.FEATURE_NO_TITLE
                window.requestFeature(1);
            }
        }

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report, container, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate<…t, container, false\n    )");
        this.dataBinding = (LoginBinding)binding;
        this.initDataBinding();
        this.initViewModel();
        binding = this.dataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.horizontalMargin = 10.0F;
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

    }

    /** The Companion call for Kotlin callers, which cannot reach a Java Companion field. */
    public static ReportDialog newInstance(UserInfo p_peerUserInfo) {
        return Companion.newInstance(p_peerUserInfo);
    }

    public static final class Companion {
        public final ReportDialog newInstance(UserInfo p_peerUserInfo) {
            Intrinsics.checkParameterIsNotNull(p_peerUserInfo, "p_peerUserInfo");
            ReportDialog dialog = new ReportDialog();
            dialog.m_peerUserInfo = p_peerUserInfo;
            dialog.m_reportListener = null;
            return dialog;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
