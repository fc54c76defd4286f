package com.ixlevex.ui.more.history;

import com.ixlevex.web.R;

import kotlin.Metadata;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001\bB\u0005\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u0006H\u0016\u00a8\u0006\t", d2 = {"Lcom/ixlevex/ui/more/history/HistoryAdapter;",
        "Lcom/ixlevex/util/DataBindingAdapter;", "Lcom/ixlevex/model/LogInfo;", "Lorg/koin/core/KoinComponent;", "()V",
        "getItemViewType", "", "position", "DiffCallback", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class HistoryAdapter extends com.ixlevex.util.BindingListAdapter<com.ixlevex.model.LogInfo> implements org.koin.core.KoinComponent {
    
    @java.lang.Override()
    public int getItemViewType(int position) {
        return R.layout.item_history;
    }
    
    @java.lang.Override()
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
    
    public HistoryAdapter() {
        super(new DiffCallback());
    }
    
    public static final class DiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<com.ixlevex.model.LogInfo> {
        
        @java.lang.Override()
        public boolean areItemsTheSame(@org.jetbrains.annotations.NotNull()
        com.ixlevex.model.LogInfo oldItem, @org.jetbrains.annotations.NotNull()
        com.ixlevex.model.LogInfo newItem) {
            return oldItem.getUpdate_date() == newItem.getUpdate_date();
        }
        
        @java.lang.Override()
        public boolean areContentsTheSame(@org.jetbrains.annotations.NotNull()
        com.ixlevex.model.LogInfo oldItem, @org.jetbrains.annotations.NotNull()
        com.ixlevex.model.LogInfo newItem) {
            return oldItem.equals(newItem);
        }
        
        public DiffCallback() {
            super();
        }
    }
}
