// Stand-in for the offerwall SDK's adapter kit: adds footer views after the wrapped list.
package kit.core.adapter.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = -200;
    private final RecyclerView.Adapter inner;
    private final List<View> footers = new ArrayList<>();

    public HeaderFooterWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    public void addFooterView(View view) {
        footers.add(view);
    }

    @Override
    public int getItemViewType(int position) {
        int count = inner.getItemCount();
        return position < count ? inner.getItemViewType(position) : TYPE_FOOTER - (position - count);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_FOOTER) return new RecyclerView.ViewHolder(footers.get(TYPE_FOOTER - viewType)) {
        };
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) inner.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + footers.size();
    }
}
