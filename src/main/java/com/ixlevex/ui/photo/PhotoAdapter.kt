/*
 * Lists photo posts as item_photo rows and passes the tapped post to the listener set with
 * setOnItemClick. DiffCallback lets the list diff match posts by zzalbe_id and redraw a row when
 * the post is no longer equal.
 */
package com.ixlevex.ui.photo

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.model.ZzalInfo
import com.ixlevex.util.BindingListAdapter
import com.ixlevex.util.BindingViewHolder
import com.ixlevex.web.R

/**
 * The photo feed grid; a tap hands the post to the click listener.
 */
class PhotoAdapter : BindingListAdapter<ZzalInfo>(DiffCallback()) {
    private var itemClickListener: ((ZzalInfo) -> Unit)? = null

    fun setOnItemClick(listener: (ZzalInfo) -> Unit) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ZzalInfo>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The position is read when the tap happens, not when the row is bound, because rows can
        // move after binding. NO_POSITION is ignored, and nothing happens while no listener is
        // set.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) itemClickListener?.invoke(getItem(currentPosition))
        }
    }

    /**
     * Every row uses one layout, and its resource id serves as the view type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_photo

    class DiffCallback : DiffUtil.ItemCallback<ZzalInfo>() {
        override fun areItemsTheSame(oldItem: ZzalInfo, newItem: ZzalInfo): Boolean = oldItem.zzalbe_id == newItem.zzalbe_id

        override fun areContentsTheSame(oldItem: ZzalInfo, newItem: ZzalInfo): Boolean = oldItem == newItem
    }
}
