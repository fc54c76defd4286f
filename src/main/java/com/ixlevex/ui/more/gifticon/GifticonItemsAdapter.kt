/*
 * RecyclerView adapter for gifticon rows on BindingListAdapter. Every row uses item_gifticon_item,
 * and a tap passes that row's GifticonInfo to the listener set with setOnItemClickListener.
 * DiffCallback matches rows by good_id and redraws a row when its name, price or fee changes.
 */
package com.ixlevex.ui.more.gifticon

import androidx.recyclerview.widget.DiffUtil
import com.ixlevex.model.GifticonInfo
import com.ixlevex.util.BindingListAdapter
import com.ixlevex.util.BindingViewHolder
import com.ixlevex.web.R

/** Gifticon rows (item_gifticon_item); a tap hands the gifticon to the item click listener. */
class GifticonItemsAdapter : BindingListAdapter<GifticonInfo>(DiffCallback()) {
    /**
     * Stays null until setOnItemClickListener is called, and taps before that are ignored.
     */
    private var itemClick: ((GifticonInfo) -> Unit)? = null

    fun setOnItemClickListener(listener: (GifticonInfo) -> Unit) {
        itemClick = listener
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_gifticon_item

    override fun onBindViewHolder(holder: BindingViewHolder<GifticonInfo>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Reads the item at click time through adapterPosition, so a row moved by a later update
        // still reports the gifticon it shows.
        holder.itemView.setOnClickListener { itemClick?.invoke(getItem(holder.adapterPosition)) }
    }

    class DiffCallback : DiffUtil.ItemCallback<GifticonInfo>() {
        override fun areItemsTheSame(oldItem: GifticonInfo, newItem: GifticonInfo) =
            oldItem.good_id == newItem.good_id

        /**
         * A change in fee alone is enough to redraw the row, even when name and price stay the
         * same.
         */
        override fun areContentsTheSame(oldItem: GifticonInfo, newItem: GifticonInfo) =
            oldItem.good_name == newItem.good_name && oldItem.price == newItem.price && oldItem.fee == newItem.fee
    }
}
