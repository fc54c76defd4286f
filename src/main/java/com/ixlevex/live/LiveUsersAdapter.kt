/*
 * Lists live users, each row typed by the item_live_user layout id, and hands the tapped UserInfo
 * to the listener from setOnUserClick; with no listener set a tap does nothing. Its DiffCallback
 * also serves LiveRecommendUsersAdapter.
 */
package com.ixlevex.live

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.model.UserInfo
import com.ixlevex.util.BindingListAdapter
import com.ixlevex.util.BindingViewHolder
import com.ixlevex.web.R

/**
 * The live users grid; a tap hands the user to the click listener.
 */
class LiveUsersAdapter : BindingListAdapter<UserInfo>(DiffCallback()) {
    private var userClickListener: ((UserInfo) -> Unit)? = null

    fun setOnUserClick(listener: (UserInfo) -> Unit) {
        userClickListener = listener
    }

    override fun onBindViewHolder(holder: BindingViewHolder<UserInfo>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // Uses the current position, not the bound one, so a moved row reports the user it now
            // shows.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) userClickListener?.invoke(getItem(currentPosition))
        }
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_live_user

    class DiffCallback : DiffUtil.ItemCallback<UserInfo>() {
        /**
         * Same userId means same row, so edited fields show as a change to that row, not a removal
         * and an insert.
         */
        override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean = oldItem.userId == newItem.userId

        override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean = oldItem == newItem
    }
}
