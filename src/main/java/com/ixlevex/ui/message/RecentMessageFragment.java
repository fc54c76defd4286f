package com.ixlevex.ui.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.binding.AbstractMessageBinding;
import com.ixlevex.charge.dialog.AlertBoxFragment;
import com.ixlevex.model.RecentMessageInfo;
import com.ixlevex.model.UserInfo;
import com.ixlevex.ui.common.ImageViewActivity;
import com.ixlevex.util.SingleLiveEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0  2\u00020\u0001:\u0001 B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0011\u001a\u00020\u0012J\u0006\u0010\u0013\u001a\u00020\u0012J&\u0010\u0014\u001a\u0004\u0018\u00010\u00152\u0006\u0010\u0016\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u00192\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0016J\u0006\u0010\u001c\u001a\u00020\u0012J\u0006\u0010\u001d\u001a\u00020\u0012J\b\u0010\u001e\u001a\u00020\u0012H\u0016J\u0006\u0010\u001f\u001a\u00020\u0012R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\u000b\u001a\u00020\f8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000f\u0010\u0010\u001a\u0004\b\r\u0010\u000e\u00a8\u0006!", d2 = {"Lcom/ixlevex/ui/message/RecentMessageFragment;", "Landroidx/fragment/app/Fragment;", "()V", "adapter", "Lcom/ixlevex/ui/message/RecentMessagesAdapter;", "getAdapter", "()Lcom/ixlevex/ui/message/RecentMessagesAdapter;", "setAdapter", "(Lcom/ixlevex/ui/message/RecentMessagesAdapter;)V", "dataBinding", "Lcom/ixlevex/databinding/FragmentRecentMessageBinding;", "vModel", "Lcom/ixlevex/ui/message/RecentMessageViewModel;", "getVModel", "()Lcom/ixlevex/ui/message/RecentMessageViewModel;", "vModel$delegate", "Lkotlin/Lazy;", "initDataBinding", "", "initViewModel", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onDeleteAll", "onReadAll", "onResume", "onTypeChanged", "Companion", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class RecentMessageFragment extends androidx.fragment.app.Fragment {
    private com.ixlevex.binding.AbstractMessageBinding dataBinding;
    private final kotlin.Lazy vModel$delegate = LazyKt.lazy(new ViewModelLazyInitializer(this, null, null));
    @org.jetbrains.annotations.NotNull()
    private com.ixlevex.ui.message.RecentMessagesAdapter adapter = new RecentMessagesAdapter();
    private java.util.HashMap _$_findViewCache;
    public static final com.ixlevex.ui.message.RecentMessageFragment.Companion Companion = new Companion();
    
    private final com.ixlevex.ui.message.RecentMessageViewModel getVModel() {
        Lazy delegate = vModel$delegate;
        return (RecentMessageViewModel) delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.ui.message.RecentMessagesAdapter getAdapter() {
        return adapter;
    }
    
    public final void initDataBinding() {
        AbstractMessageBinding binding = this.dataBinding;
        binding.setMessageHandler(getVModel());
        binding.setMessage(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        String[] items = getResources().getStringArray(com.ixlevex.web.R.array.message_fragment_freind_spinner_items);
        Context context = getContext();
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, com.ixlevex.web.R.layout.item_spinner_live_gender, items);
        spinnerAdapter.setDropDownViewResource(com.ixlevex.web.R.layout.item_spinner_dropdown);
        Spinner spType = dataBinding.messageSpinner;
        spType.setAdapter(spinnerAdapter);
        Integer type = getVModel().getType().getValue();
        dataBinding.messageSpinner.setSelection(type.intValue());
        RecyclerView rvMessages = dataBinding.messageList;
        rvMessages.setAdapter(adapter);
        adapter.setOnItemClickListener(new Function1<RecentMessageInfo, Unit>() {
            @Override
            public Unit invoke(RecentMessageInfo recentMessageInfo) {
                getVModel().deleteMessage(recentMessageInfo.getUser().getUserId());
                Intent intent = new Intent(getContext(), MessageActivity.class);
                intent.putExtra("userInfo", UserInfo.Companion.fromDaoEntity(recentMessageInfo.getUser()));
                startActivity(intent);
                return Unit.INSTANCE;
            }
        });
        adapter.setOnImageClickListener(new Function1<RecentMessageInfo, Unit>() {
            @Override
            public Unit invoke(RecentMessageInfo recentMessageInfo) {
                Intent intent = new Intent(getContext(), ImageViewActivity.class);
                intent.putExtra("ImageUrl", recentMessageInfo.getUser().getProfileImage());
                intent.putExtra("VideoUrl", recentMessageInfo.getUser().getProfileVideo());
                startActivity(intent);
                return Unit.INSTANCE;
            }
        });
    }
    
    public final void initViewModel() {
        getVModel().getMessages().observe(getViewLifecycleOwner(), new Observer<List<RecentMessageInfo>>() {
            @Override
            public void onChanged(List<RecentMessageInfo> list) {
                getAdapter().submitList(list);
                getAdapter().notifyDataSetChanged();
            }
        });
        SingleLiveEvent<String> toast = getVModel().getToast();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        toast.observe(viewLifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    public final void onDeleteAll() {
        DialogFragment fragment = AlertBoxFragment.Companion.newInstance("\ubaa8\ub4e0 \ucabd\uc9c0\ub97c \uc0ad\uc81c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null && view.getId() == com.ixlevex.web.R.id.btOk) {
                    getVModel().deleteAll();
                }
            }
        });
        FragmentManager fragmentManager = getFragmentManager();
        fragment.show(fragmentManager, null);
    }
    
    public final void onReadAll() {
        DialogFragment fragment = AlertBoxFragment.Companion.newInstance("\ubaa8\ub4e0 \ucabd\uc9c0\ub97c \uc77d\uc74c\ucc98\ub9ac \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null && view.getId() == com.ixlevex.web.R.id.btOk) {
                    getVModel().readAll();
                }
            }
        });
        FragmentManager fragmentManager = getFragmentManager();
        fragment.show(fragmentManager, null);
    }
    
    public final void onTypeChanged() {
        RecentMessageViewModel vModel = getVModel();
        // The list source is replaced below, so the old one must no longer feed the adapter
        vModel.getMessages().removeObservers(getViewLifecycleOwner());
        Spinner spType = dataBinding.messageSpinner;
        vModel.filterMessages(spType.getSelectedItemPosition());
        initViewModel();
    }
    
    @androidx.annotation.Nullable()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
    android.view.ViewGroup container, @androidx.annotation.Nullable()
    android.os.Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, com.ixlevex.web.R.layout.fragment_recent_message, container, false);
        this.dataBinding = (AbstractMessageBinding) binding;
        initDataBinding();
        initViewModel();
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
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }
    
    public RecentMessageFragment() {
        super();
    }
    
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final com.ixlevex.ui.message.RecentMessageFragment newInstance() {
            return new RecentMessageFragment();
        }
        
        private Companion() {
            super();
        }
    }
}
