/*
 * RecyclerView adapter for brand rows, built on BindingListAdapter, which binds each
 * GifticonBrandInfo. Every row uses item_gifticon_brand, and a tap passes the row's brand to the
 * listener given to onBrandClick. DiffCallback treats rows as the same brand by brand_id and
 * redraws a row only when its name or image URL changes.
 */
package com.ixlevex.ui.more.gifticon

import androidx.recyclerview.widget.DiffUtil
import com.ixlevex.model.GifticonBrandInfo
import com.ixlevex.util.BindingListAdapter
import com.ixlevex.util.BindingViewHolder
import com.ixlevex.web.R

/** Brand rows (item_gifticon_brand); a tap hands the brand to the listener set by onBrandClick. */
class GifticonBrandsAdapter : BindingListAdapter<GifticonBrandInfo>(DiffCallback()) {
    /**
     * Stays null until onBrandClick is called, and taps before that do nothing.
     */
    private var brandClick: ((GifticonBrandInfo) -> Unit)? = null

    fun onBrandClick(listener: (GifticonBrandInfo) -> Unit) {
        brandClick = listener
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_gifticon_brand

    override fun onBindViewHolder(holder: BindingViewHolder<GifticonBrandInfo>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Looks up the item at click time through adapterPosition, not the bound position, so a
        // row shifted by a later list update reports the brand it now shows.
        holder.itemView.setOnClickListener { brandClick?.invoke(getItem(holder.adapterPosition)) }
    }

    class DiffCallback : DiffUtil.ItemCallback<GifticonBrandInfo>() {
        override fun areItemsTheSame(oldItem: GifticonBrandInfo, newItem: GifticonBrandInfo) =
            oldItem.brand_id == newItem.brand_id

        override fun areContentsTheSame(oldItem: GifticonBrandInfo, newItem: GifticonBrandInfo) =
            oldItem.brand_name == newItem.brand_name && oldItem.brand_img_url == newItem.brand_img_url
    }
}
