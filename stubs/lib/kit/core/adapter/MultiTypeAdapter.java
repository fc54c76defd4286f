// Stand-in for the offerwall SDK's adapter kit: a list whose rows are drawn by the delegate that
// takes them; the delegate added last is asked first.
package kit.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kit.core.adapter.base.DelegateAdapter;
import kit.core.adapter.base.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    private final Context context;
    private final List<DelegateAdapter<T>> delegates = new ArrayList<>();
    private List<T> data;

    public MultiTypeAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void addDelegate(DelegateAdapter<T> delegate) {
        delegates.add(delegate);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = delegates.size() - 1; i >= 0; i--) {
            if (delegates.get(i).isForViewType(data.get(position), position)) return i;
        }
        throw new IllegalStateException("no delegate for position " + position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context)
                .inflate(delegates.get(viewType).getItemViewLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
