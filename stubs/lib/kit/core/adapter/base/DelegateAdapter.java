// Stand-in for the offerwall SDK's adapter kit: one row type of a MultiTypeAdapter.
package kit.core.adapter.base;

public interface DelegateAdapter<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ItemViewHolder holder, T item, int position);
}
