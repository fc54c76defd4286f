package com.ixlevex.charge.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.ixlevex.binding.GiftOptionBinding;
import com.ixlevex.model.UserInfo;
import com.ixlevex.ui.dialog.GiftSendViewModel;
import com.ixlevex.web.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 !2\u00020\u0001:\u0001!B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0012\u001a\u00020\u0005H\u0002J\b\u0010\u0013\u001a\u00020\u0005H\u0002J\u0006\u0010\u0014\u001a\u00020\u0005J$\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00182\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0016J\u000e\u0010\u001d\u001a\u00020\u00052\u0006\u0010\u001e\u001a\u00020\u0011J\u0006\u0010\u001f\u001a\u00020\u0005J\b\u0010 \u001a\u00020\u0005H\u0016R\u0016\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\n\u001a\u00020\u000b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000e\u0010\u000f\u001a\u0004\b\f\u0010\rR\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\"", d2 = {"Lcom/ixlevex/ui/dialog/GiftSendFragment;",
        "Landroidx/fragment/app/DialogFragment;", "()V", "callback", "Lkotlin/Function0;", "", "dataBinding",
        "Lcom/ixlevex/databinding/FragmentGiftSendBinding;", "userInfo", "Lcom/ixlevex/model/UserInfo;", "vModel",
        "Lcom/ixlevex/ui/dialog/GiftSendViewModel;", "getVModel", "()Lcom/ixlevex/ui/dialog/GiftSendViewModel;",
        "vModel$delegate", "Lkotlin/Lazy;", "zid", "", "initDataBinding", "initViewModel", "onCancel", "onCreateView",
        "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;",
        "savedInstanceState", "Landroid/os/Bundle;", "onItemSelect", "index", "onSend", "onStart", "Companion",
        "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class GiftSendFragment extends DialogFragment {
    private final Lazy vModel$delegate = LazyKt.lazy(new ViewModelLoader(this, null, null));
    private int zid = -1;
    private Function0<Unit> callback;
    private UserInfo userInfo;
    private GiftOptionBinding dataBinding;
    private HashMap _$_findViewCache;
    public static final GiftSendFragment.Companion Companion = new GiftSendFragment.Companion(null);
    
    private final GiftSendViewModel getVModel() {
        return (GiftSendViewModel) vModel$delegate.getValue();
    }
    
    private final void initDataBinding() {
        dataBinding.setPresenter(this);
        dataBinding.setViewModel(getVModel());
        dataBinding.setLifecycleOwner(this);
    }
    
    private final void initViewModel() {
        getVModel().setUserInfo(userInfo);
        getVModel().setZid(zid);
        getVModel().getToastMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
        getVModel().getSentEvent().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public final void onChanged(Object o) {
                dismiss();
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
    }
    
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    public final void onItemSelect(int index) {
        getVModel().getSelectedItemIndex().setValue(index);
    }
    
    public final void onCancel() {
        dismiss();
    }
    
    public final void onSend() {
        Integer value = getVModel().getSelectedItemIndex().getValue();
        // -1 means no point amount has been picked yet
        if (value == null || value.intValue() != -1) {
            getVModel().send();
            return;
        }
        Toast.makeText(getContext(),
                "\uc120\ubb3c \ubcf4\ub0b4\uc2e4 \ud3ec\uc778\ud2b8\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.",
                Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            zid = savedInstanceState.getInt("zid", zid);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("userInfo", userInfo);
        outState.putInt("zid", zid);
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
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gift_send, container, false);
        initDataBinding();
        initViewModel();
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
    
    public GiftSendFragment() {
        super();
    }
    
    /** The Companion call for Kotlin callers, which cannot reach a Java Companion field: a chat gift. */
    public static GiftSendFragment newInstance(UserInfo p_userInfo) {
        return Companion.newInstance(p_userInfo, -1, null);
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Bit 2 of the mask defaults zid to -1, bit 4 defaults callback to null
        public static GiftSendFragment newInstance$default(Companion companion, UserInfo p_userInfo, int zid,
                Function0 callback, int mask, Object marker) {
            return companion.newInstance(p_userInfo, (mask & 2) != 0 ? -1 : zid, (mask & 4) != 0 ? null : callback);
        }

        public final GiftSendFragment newInstance(UserInfo p_userInfo, int zid, Function0<Unit> callback) {
            GiftSendFragment fragment = new GiftSendFragment();
            fragment.userInfo = p_userInfo;
            fragment.zid = zid;
            fragment.callback = callback;
            return fragment;
        }
    }
}
