package com.ixlevex.ui.more.history;

import android.widget.RadioButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.binding.HistoryActivityBinding;
import com.ixlevex.model.LogInfo;

import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

@Metadata(bv = {1, 0, 3}, d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010(\u001a\u00020)J\u0006\u0010*\u001a\u00020)J\u0012\u0010+\u001a\u00020)2\b\u0010,\u001a\u0004\u0018\u00010-H\u0014J\u0006\u0010.\u001a\u00020)J\u000e\u0010/\u001a\u00020)2\u0006\u00100\u001a\u00020\u0018R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001b\u0010\t\u001a\u00020\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000b\u0010\fR\u001a\u0010\u000f\u001a\u00020\u0010X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0017\u001a\u00020\u0018X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u001a\u0010\u001d\u001a\u00020\u0018X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u001a\"\u0004\b\u001f\u0010\u001cR\u001b\u0010 \u001a\u00020!8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b$\u0010\u000e\u001a\u0004\b\"\u0010#R\u001a\u0010%\u001a\u00020\u0018X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010\u001a\"\u0004\b'\u0010\u001c\u00a8\u00061", d2 = {"Lcom/ixlevex/ui/more/history/HistoryActivity;",
        "Lcom/ixlevex/ui/common/BaseActivity;", "()V", "adapter", "Lcom/ixlevex/ui/more/history/HistoryAdapter;",
        "getAdapter", "()Lcom/ixlevex/ui/more/history/HistoryAdapter;", "setAdapter",
        "(Lcom/ixlevex/ui/more/history/HistoryAdapter;)V", "dataBinding",
        "Lcom/ixlevex/databinding/ActivityHistoryBinding;", "getDataBinding",
        "()Lcom/ixlevex/databinding/ActivityHistoryBinding;", "dataBinding$delegate", "Lkotlin/Lazy;", "layoutManager",
        "Landroidx/recyclerview/widget/LinearLayoutManager;", "getLayoutManager",
        "()Landroidx/recyclerview/widget/LinearLayoutManager;", "setLayoutManager",
        "(Landroidx/recyclerview/widget/LinearLayoutManager;)V", "loading", "", "pastVisiblesItems", "",
        "getPastVisiblesItems", "()I", "setPastVisiblesItems", "(I)V", "totalItemCount",
        "getTotalItemCount", "setTotalItemCount", "vModel",
        "Lcom/ixlevex/ui/more/history/HistoryViewModel;", "getVModel", "()Lcom/ixlevex/ui/more/history/HistoryViewModel;",
        "vModel$delegate", "visibleItemCount", "getVisibleItemCount",
        "setVisibleItemCount", "initDataBinding", "", "initViewModel", "onCreate", "savedInstanceState",
        "Landroid/os/Bundle;", "onRefresh", "onSelectCategory", "category", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class HistoryActivity extends com.ixlevex.ui.common.BaseActivity {
    private final kotlin.Lazy<HistoryActivityBinding> dataBinding$delegate;
    private int visibleItemCount;
    private int pastVisiblesItems;
    private int totalItemCount;
    private final kotlin.Lazy<HistoryViewModel> vModel$delegate;
    @org.jetbrains.annotations.NotNull()
    private com.ixlevex.ui.more.history.HistoryAdapter adapter;
    @org.jetbrains.annotations.NotNull()
    public androidx.recyclerview.widget.LinearLayoutManager layoutManager;
    private boolean loading;
    
    private final com.ixlevex.binding.HistoryActivityBinding getDataBinding() {
        return dataBinding$delegate.getValue();
    }
    
    private final com.ixlevex.ui.more.history.HistoryViewModel getVModel() {
        return vModel$delegate.getValue();
    }
    
    /**
     * on select category
     * @param category
     */
    public final void onSelectCategory(int category) {
        getVModel().getCategory().setValue(category);
        onRefresh();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.ui.more.history.HistoryAdapter getAdapter() {
        return adapter;
    }
    
    /**
     * reload log data from the first item
     *
     */
    public final void onRefresh() {
        loading = true;
        getVModel().loadLogs(true, 0, 50);
    }
    
    public final int getVisibleItemCount() {
        return visibleItemCount;
    }
    
    public final void setVisibleItemCount(int value) {
        visibleItemCount = value;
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
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.recyclerview.widget.LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }
    
    /**
     * initialize data binding
     *
     */
    public final void initDataBinding() {
        getDataBinding().setActivity(this);
        getDataBinding().setViewModel(getVModel());
        getDataBinding().setLifecycleOwner(this);
        RadioButton radioButton;
        if (getVModel().getUserInfo().getSex() == 0) {
            radioButton = getDataBinding().radioButtonFirst;
        } else {
            radioButton = getDataBinding().radioButtonSecond;
        }
        radioButton.setChecked(true);
        layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = getDataBinding().recyclerView;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Loads the next page once the list is scrolled down to its end
        getDataBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    setVisibleItemCount(getLayoutManager().getChildCount());
                    setTotalItemCount(getLayoutManager().getItemCount());
                    setPastVisiblesItems(getLayoutManager().findFirstVisibleItemPosition());
                    if (!loading && getTotalItemCount() != 0
                            && getVisibleItemCount() + getPastVisiblesItems() >= getTotalItemCount()) {
                        loading = true;
                        getVModel().loadLogs(false, getTotalItemCount(), 50);
                    }
                }
            }
        });
    }
    
    /**
     * initialize view model with live data
     *
     */
    public final void initViewModel() {
        getVModel().getToastMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                Toast.makeText(HistoryActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        getVModel().getLogList().observe(this, new Observer<ArrayList<LogInfo>>() {
            @Override
            public final void onChanged(ArrayList<LogInfo> list) {
                getAdapter().submitList(list);
                getAdapter().notifyDataSetChanged();
            }
        });
        getVModel().getDataLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean dataLoading) {
                loading = dataLoading.booleanValue();
            }
        });
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();
        initViewModel();
        onRefresh();
    }
    
    public HistoryActivity() {
        super();
        dataBinding$delegate = LazyKt.lazy(new Function0<HistoryActivityBinding>() {
            @Override
            public HistoryActivityBinding invoke() {
                return DataBindingUtil.setContentView(HistoryActivity.this, com.ixlevex.web.R.layout.activity_history);
            }
        });
        vModel$delegate = LazyKt.lazy(new HistoryViewModelInitializer(this, null, null));
        adapter = new HistoryAdapter();
    }
}
