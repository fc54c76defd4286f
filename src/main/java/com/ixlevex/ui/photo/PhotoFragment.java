package com.ixlevex.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.model.ZzalInfo;
import com.ixlevex.util.SingleLiveEvent;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import java.util.ArrayList;

/**
 * A simple [Fragment] subclass.
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0005\u0018\0 72\u00020\u0001:\u00017B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010%\u001a\u00020&J\u0006\u0010'\u001a\u00020&J&\u0010(\u001a\u0004\u0018\u00010)2\u0006\u0010*\u001a\u00020+2\b\u0010,\u001a\u0004\u0018\u00010-2\b\u0010.\u001a\u0004\u0018\u00010/H\u0016J\u0006\u00100\u001a\u00020&J\u000e\u00101\u001a\u00020&2\u0006\u00102\u001a\u000203J\u001a\u00104\u001a\u00020&2\u0006\u00105\u001a\u00020)2\b\u0010.\u001a\u0004\u0018\u00010/H\u0016J\u0006\u00106\u001a\u00020&R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0R\u001a\u0010\u000b\u001a\u00020\fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0013\u001a\u00020\u0014X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001a\u0010\u0019\u001a\u00020\u0014X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u0016\"\u0004\b\u001b\u0010\u0018R\u001b\u0010\u001c\u001a\u00020\u001d8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b \u0010!\u001a\u0004\b\u001e\u0010\u001fR\u001a\u0010\"\u001a\u00020\u0014X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b#\u0010\u0016\"\u0004\b$\u0010\u0018\u00a8\u00068", d2 = {"Lcom/ixlevex/ui/photo/PhotoFragment;", "Landroidx/fragment/app/Fragment;", "()V", "adapter", "Lcom/ixlevex/ui/photo/PhotoAdapter;", "getAdapter", "()Lcom/ixlevex/ui/photo/PhotoAdapter;", "setAdapter", "(Lcom/ixlevex/ui/photo/PhotoAdapter;)V", "dataBinding", "Lcom/ixlevex/databinding/FragmentPhotoBinding;", "layoutManager", "Landroidx/recyclerview/widget/GridLayoutManager;", "getLayoutManager", "()Landroidx/recyclerview/widget/GridLayoutManager;", "setLayoutManager", "(Landroidx/recyclerview/widget/GridLayoutManager;)V", "loading", "", "pastVisiblesItems", "", "getPastVisiblesItems", "()I", "setPastVisiblesItems", "(I)V", "totalItemCount", "getTotalItemCount", "setTotalItemCount", "vModel", "Lcom/ixlevex/ui/photo/PhotoViewModel;", "getVModel", "()Lcom/ixlevex/ui/photo/PhotoViewModel;", "vModel$delegate", "Lkotlin/Lazy;", "visibleItemCount", "getVisibleItemCount", "setVisibleItemCount", "initDataBinding", "", "initViewModel", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onRefresh", "onSelectType", "type", "", "onViewCreated", "view", "onWrite", "Companion", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class PhotoFragment extends androidx.fragment.app.Fragment {
    private com.ixlevex.binding.PhotoSelectBinding dataBinding;
    private java.util.HashMap _$_findViewCache;
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy vModel$delegate = kotlin.LazyKt.lazy(() -> LifecycleOwnerExtKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(com.ixlevex.ui.photo.PhotoViewModel.class), null, null));
    @org.jetbrains.annotations.NotNull()
    private com.ixlevex.ui.photo.PhotoAdapter adapter = new com.ixlevex.ui.photo.PhotoAdapter();
    private boolean loading;
    public androidx.recyclerview.widget.GridLayoutManager layoutManager;
    private int pastVisiblesItems;
    private int visibleItemCount;
    private int totalItemCount;
    public static final com.ixlevex.ui.photo.PhotoFragment.Companion Companion = new com.ixlevex.ui.photo.PhotoFragment.Companion();
    
    private final com.ixlevex.ui.photo.PhotoViewModel getVModel() {
        return (com.ixlevex.ui.photo.PhotoViewModel) vModel$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.ui.photo.PhotoAdapter getAdapter() {
        return adapter;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.recyclerview.widget.GridLayoutManager getLayoutManager() {
        return layoutManager;
    }
    
    public final int getPastVisiblesItems() {
        return pastVisiblesItems;
    }
    
    public final void setPastVisiblesItems(int value) {
        pastVisiblesItems = value;
    }
    
    public final int getTotalItemCount() {
        return totalItemCount;
    }
    
    public final void setTotalItemCount(int value) {
        totalItemCount = value;
    }
    
    public final int getVisibleItemCount() {
        return visibleItemCount;
    }
    
    public final void setVisibleItemCount(int value) {
        visibleItemCount = value;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, com.ixlevex.web.R.layout.fragment_photo, container, false);
        initDataBinding();
        initViewModel();
        return dataBinding.getRoot();
    }
    
    public final void initDataBinding() {
        dataBinding.setPhotoHandler(this);
        dataBinding.setPhotoViewModel(getVModel());
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        RadioButton rbAll = dataBinding.allRadio;
        rbAll.setChecked(true);
        adapter.setOnItemClick((ZzalInfo photoInfo) -> {
            startActivity(new Intent(getActivity(), PhotoDetailActivity.class).putExtra("photoInfo", photoInfo));
            return Unit.INSTANCE;
        });
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        layoutManager = new GridLayoutManager(activity, 2);
        RecyclerView rvPhoto = dataBinding.photoList;
        rvPhoto.setAdapter(adapter);
        rvPhoto.setLayoutManager(layoutManager);
        // Loads the next page once the list is scrolled down to its end
        dataBinding.photoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    setVisibleItemCount(getLayoutManager().getChildCount());
                    setTotalItemCount(getLayoutManager().getItemCount());
                    setPastVisiblesItems(getLayoutManager().findFirstVisibleItemPosition());
                    if (!loading && getTotalItemCount() != 0
                            && getVisibleItemCount() + getPastVisiblesItems() >= getTotalItemCount()) {
                        loading = true;
                        getVModel().loadPhotos(false, getTotalItemCount(), 50);
                    }
                }
            }
        });
    }
    
    public final void initViewModel() {
        SingleLiveEvent<String> message = getVModel().getMessage();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        message.observe(viewLifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Context context = getContext();
                if (context == null) {
                    throw new NullPointerException();
                }
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }
        });
        getVModel().getPhotoList().observe(getViewLifecycleOwner(), new Observer<ArrayList<ZzalInfo>>() {
            @Override
            public void onChanged(ArrayList<ZzalInfo> list) {
                getAdapter().submitList(list, () -> getAdapter().notifyDataSetChanged());
            }
        });
        getVModel().getDataLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean dataLoading) {
                loading = dataLoading.booleanValue();
            }
        });
    }
    
    public final void onWrite() {
        DialogFragment dialog = CreatePhotoFragment.Companion.newInstance(new CreatePhotoFragment.OnCreatePhotoListener() {
            @Override
            public void onPhotoCreated() {
                PhotoFragment.this.onRefresh();
            }
        });
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            throw new NullPointerException();
        }
        dialog.show(fragmentManager, null);
    }
    
    public final void onRefresh() {
        loading = true;
        getVModel().loadPhotos(true, 0, 50);
    }
    
    public final void onSelectType(@org.jetbrains.annotations.NotNull()
    java.lang.String type) {
        getVModel().getType().setValue(type);
        onRefresh();
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onRefresh();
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
    
    public PhotoFragment() {
        super();
    }
    
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final com.ixlevex.ui.photo.PhotoFragment newInstance() {
            return new com.ixlevex.ui.photo.PhotoFragment();
        }
        
        private Companion() {
            super();
        }
    }
}
