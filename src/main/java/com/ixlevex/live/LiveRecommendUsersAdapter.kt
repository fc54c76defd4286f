/*
 * Lists recommended users, each row typed by the item_live_recommend_user layout id, and passes
 * the tapped UserInfo to the listener from setOnItemClick. It reuses LiveUsersAdapter's
 * DiffCallback, so rows match by userId.
 */
package com.ixlevex.live

import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.model.UserInfo
import com.ixlevex.util.BindingListAdapter
import com.ixlevex.util.BindingViewHolder
import com.ixlevex.web.R

/**
 * The recommended users list; a tap hands the user to the click listener.
 */
class LiveRecommendUsersAdapter : BindingListAdapter<UserInfo>(LiveUsersAdapter.DiffCallback()) {
    private var itemClickListener: ((UserInfo) -> Unit)? = null

    fun setOnItemClick(listener: (UserInfo) -> Unit) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: BindingViewHolder<UserInfo>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // Reads the position at tap time, since rows may have moved after binding;
            // NO_POSITION, as during a removal, drops the tap.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) itemClickListener?.invoke(getItem(currentPosition))
        }
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_live_recommend_user
}
