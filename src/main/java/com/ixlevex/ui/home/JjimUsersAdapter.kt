/*
 * Shows UserInfo rows with one layout through a shared diffing list adapter. Taps on a row, and on
 * its btnAction button, go to two optional callbacks that the owner sets; while a callback is
 * null, its taps do nothing.
 */
package com.ixlevex.ui.home

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.binding.ItemJjimUserBinding
import com.ixlevex.model.UserInfo
import com.ixlevex.util.BindingListAdapter as DataBindingAdapter
import com.ixlevex.util.BindingViewHolder as DataBindingViewHolder
import com.ixlevex.web.R

class JjimUsersAdapter : DataBindingAdapter<UserInfo>(DiffCallback()) {
    var itemClickListener: ((UserInfo) -> Unit)? = null
    var itemDeleteClickListener: ((UserInfo) -> Unit)? = null

    override fun onBindViewHolder(holder: DataBindingViewHolder<UserInfo>, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.itemView.setOnClickListener {
            // The position is read at click time, so rows shifted by later list updates still
            // report their current item. NO_POSITION, which shows up during removal, is ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) itemClickListener?.invoke(getItem(pos))
        }
        (holder.binding as ItemJjimUserBinding).btnAction.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) itemDeleteClickListener?.invoke(getItem(pos))
        }
    }

    /**
     * Every position returns the same layout id, so all rows share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_jjim_user
    }

    class DiffCallback : DiffUtil.ItemCallback<UserInfo>() {
        override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
            // Rows with equal userId count as the same row, so a changed user updates in place
            // instead of being removed and re-added.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
            return oldItem == newItem
        }
    }
}
