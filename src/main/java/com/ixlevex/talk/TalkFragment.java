package com.ixlevex.talk;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.AppConfig;
import com.ixlevex.charge.dialog.AlertBoxFragment;
import com.ixlevex.ui.video.ProfileDialog;
import com.ixlevex.model.TopicInfo;
import com.ixlevex.ui.common.ImageViewActivity;
import com.ixlevex.ui.video.VideoCallPresenter;
import com.ixlevex.web.R;

import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import java.util.ArrayList;
import java.util.Objects;

@Metadata(bv = {1, 0, 3}, d1 = "\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 62\u00020\u0001:\u00016B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010%\u001a\u00020&J\u0006\u0010'\u001a\u00020&J&\u0010(\u001a\u0004\u0018\u00010)2\u0006\u0010*\u001a\u00020+2\b\u0010,\u001a\u0004\u0018\u00010-2\b\u0010.\u001a\u0004\u0018\u00010/H\u0016J\u0006\u00100\u001a\u00020&J\u000e\u00101\u001a\u00020&2\u0006\u00102\u001a\u00020\u0014J\u001a\u00103\u001a\u00020&2\u0006\u00104\u001a\u00020)2\b\u0010.\u001a\u0004\u0018\u00010/H\u0016J\u0006\u00105\u001a\u00020&R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0R\u001a\u0010\u000b\u001a\u00020\fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0013\u001a\u00020\u0014X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001a\u0010\u0019\u001a\u00020\u0014X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u0016\"\u0004\b\u001b\u0010\u0018R\u001b\u0010\u001c\u001a\u00020\u001d8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b \u0010!\u001a\u0004\b\u001e\u0010\u001fR\u001a\u0010\"\u001a\u00020\u0014X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b#\u0010\u0016\"\u0004\b$\u0010\u0018\u00a8\u00067", d2 = {"Lcom/ixlevex/ui/talk/TalkFragment;", "Landroidx/fragment/app/Fragment;", "()V", "adapter", "Lcom/ixlevex/ui/talk/TalkAdapter;", "getAdapter", "()Lcom/ixlevex/ui/talk/TalkAdapter;", "setAdapter", "(Lcom/ixlevex/ui/talk/TalkAdapter;)V", "dataBinding", "Lcom/ixlevex/databinding/FragmentTalkBinding;", "layoutManager", "Landroidx/recyclerview/widget/LinearLayoutManager;", "getLayoutManager", "()Landroidx/recyclerview/widget/LinearLayoutManager;", "setLayoutManager", "(Landroidx/recyclerview/widget/LinearLayoutManager;)V", "loading", "", "pastVisiblesItems", "", "getPastVisiblesItems", "()I", "setPastVisiblesItems", "(I)V", "totalItemCount", "getTotalItemCount", "setTotalItemCount", "vModel", "Lcom/ixlevex/ui/talk/TalkViewModel;", "getVModel", "()Lcom/ixlevex/ui/talk/TalkViewModel;", "vModel$delegate", "Lkotlin/Lazy;", "visibleItemCount", "getVisibleItemCount", "setVisibleItemCount", "initDataBinding", "", "initViewModel", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onRefresh", "onSelectDistance", "distance", "onViewCreated", "view", "onWrite", "Companion", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class TalkFragment extends androidx.fragment.app.Fragment {
    private final kotlin.Lazy vModel$delegate = LazyKt.lazy(() -> LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(com.ixlevex.talk.TalkViewModel.class), null, null));
    private com.ixlevex.talk.TalkAdapter adapter = new com.ixlevex.talk.TalkAdapter();
    public androidx.recyclerview.widget.LinearLayoutManager layoutManager;
    private int pastVisiblesItems;
    private int visibleItemCount;
    private int totalItemCount;
    private boolean loading;
    private com.ixlevex.binding.FragmentFilterBinding dataBinding;
    private java.util.HashMap _$_findViewCache;
    static final kotlin.reflect.KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TalkFragment.class), "vModel", "getVModel()Lcom/ixlevex/ui/talk/TalkViewModel;"))};
    public static final com.ixlevex.talk.TalkFragment.Companion Companion = new Companion();
    
    public TalkFragment() {
        super();
    }
    
    private final com.ixlevex.talk.TalkViewModel getVModel() {
        return (com.ixlevex.talk.TalkViewModel) vModel$delegate.getValue();
    }
    
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.talk.TalkAdapter getAdapter() {
        return adapter;
    }
    
    public final int getPastVisiblesItems() {
        return pastVisiblesItems;
    }
    
    public final void setPastVisiblesItems(int value) {
        pastVisiblesItems = value;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.recyclerview.widget.LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }
    
    public final int getVisibleItemCount() {
        return visibleItemCount;
    }
    
    public final void setVisibleItemCount(int value) {
        visibleItemCount = value;
    }
    
    public final int getTotalItemCount() {
        return totalItemCount;
    }
    
    public final void setTotalItemCount(int value) {
        totalItemCount = value;
    }
    
    public final void initDataBinding() {
        dataBinding.setFilterItem(this);
        dataBinding.setSortItem(getVModel());
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        RadioButton rbAll = dataBinding.rbAll;
        rbAll.setChecked(true);
        adapter.setItemImageClickListener(talkInfo -> {
            Intent intent = new Intent(getContext(), ImageViewActivity.class);
            intent.putExtra("ImageUrl", talkInfo.getProfileImage());
            intent.putExtra("VideoUrl", talkInfo.getProfileVideo());
            startActivity(intent);
            return Unit.INSTANCE;
        });
        adapter.setItemMessageClickListener(talkInfo -> {
            ProfileDialog dialog = new ProfileDialog();
            dialog.show(talkInfo, Objects.requireNonNull(getFragmentManager()), AppConfig.getMyInfo());
            return Unit.INSTANCE;
        });
        adapter.setItemVideoClickListener(talkInfo -> {
            DialogFragment fragment = VideoCallPresenter.Companion.newInstance(talkInfo);
            fragment.show(Objects.requireNonNull(getFragmentManager()), null);
            return Unit.INSTANCE;
        });
        adapter.setItemDeleteClickListener(talkInfo -> {
            DialogFragment fragment = AlertBoxFragment.Companion.newInstance("\ud1a0\ud06c\ub97c \uc0ad\uc81c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
                    new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view != null && view.getId() == R.id.btOk) {
                        getVModel().deleteTalk(talkInfo);
                    }
                }
            });
            fragment.show(Objects.requireNonNull(getFragmentManager()), null);
            return Unit.INSTANCE;
        });
        layoutManager = new LinearLayoutManager(Objects.requireNonNull(getActivity()));
        RecyclerView recyclerView = dataBinding.rvUsers;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        dataBinding.rvUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    setVisibleItemCount(getLayoutManager().getChildCount());
                    setTotalItemCount(getLayoutManager().getItemCount());
                    setPastVisiblesItems(getLayoutManager().findFirstVisibleItemPosition());
                    // Load the next page once the end of the list is visible
                    if (!loading && getTotalItemCount() != 0
                            && getVisibleItemCount() + getPastVisiblesItems() >= getTotalItemCount()) {
                        loading = true;
                        getVModel().loadTalkList(false, getTotalItemCount(), 50);
                    }
                }
            }
        });
    }
    
    public final void initViewModel() {
        getVModel().getToastMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                Context context = Objects.requireNonNull(getContext());
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
        getVModel().getTalkList().observe(getViewLifecycleOwner(), new Observer<ArrayList<TopicInfo>>() {
            @Override
            public void onChanged(ArrayList<TopicInfo> list) {
                getAdapter().submitList(list, () -> getAdapter().notifyDataSetChanged());
            }
        });
        getVModel().getChangedEvent().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                getAdapter().notifyDataSetChanged();
            }
        });
        getVModel().getDataLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean dataLoading) {
                loading = dataLoading;
            }
        });
    }
    
    public final void onSelectDistance(int distance) {
        getVModel().getDistance().setValue(distance);
        onRefresh();
    }
    
    public final void onRefresh() {
        loading = true;
        getVModel().loadTalkList(true, 0, 50);
    }
    
    public final void onWrite() {
        DialogFragment fragment = CreateTalkFragment.Companion.newInstance(new CreateTalkFragment.OnCreateTalkListener() {
            @Override
            public void onCreateTalk() {
                onRefresh();
            }
        });
        fragment.show(Objects.requireNonNull(getFragmentManager()), null);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_talk, container, false);
        initDataBinding();
        initViewModel();
        return dataBinding.getRoot();
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onRefresh();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.ixlevex.talk.TalkFragment newInstance() {
            return new com.ixlevex.talk.TalkFragment();
        }
    }
}
