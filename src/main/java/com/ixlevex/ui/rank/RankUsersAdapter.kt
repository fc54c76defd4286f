/*
 * Binds a ranked list of users in a RecyclerView, giving the first three positions one
 * data-binding layout and every later position another. The layout choice in getItemViewType and
 * the binding casts in onBindViewHolder use the same position-below-three test, so the two must
 * change together or the casts fail. Each bind also puts the MyInfo from the Koin root scope into
 * the row and wires row and button clicks to the optional listeners.
 */
package com.ixlevex.ui.rank

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.binding.MyInfoBinding as ItemRankUser1Binding
import com.ixlevex.binding.ProfileBinding as ItemRankUser2Binding
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.util.BindingListAdapter as DataBindingAdapter
import com.ixlevex.util.BindingViewHolder as DataBindingViewHolder
import com.ixlevex.web.R
import org.koin.core.KoinComponent

class RankUsersAdapter() : DataBindingAdapter<UserInfo>(
    DiffCallback()
), KoinComponent {
    var itemClickListener: ((UserInfo) -> Unit)? = null
    var itemMessageClickListener: ((UserInfo) -> Unit)? = null
    var itemVideoClickListener: ((UserInfo) -> Unit)? = null

    class DiffCallback : DiffUtil.ItemCallback<UserInfo>() {
        /**
         * Rows are matched by userId, and a matched row is rebound only when its UserInfo is no
         * longer equal.
         */
        override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean = oldItem.userId == newItem.userId

        override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean = oldItem == newItem
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<UserInfo>, position: Int) {
        super.onBindViewHolder(holder, position)

        if (position<3)
        {
            (holder.binding as ItemRankUser1Binding).let {
                // The badge gets the zero-based position, so the top row receives 0.
                it.setBadgeCount(position)
                it.setMyInfo(getKoin().rootScope.get<MyInfo>())

                it.btnEdit.setOnClickListener{
                    itemAt(holder)?.let { user -> itemMessageClickListener?.invoke(user) }
                }
                it.btnSettings.setOnClickListener{
                    itemAt(holder)?.let { user -> itemVideoClickListener?.invoke(user) }
                }
            }
        }else
            (holder.binding as ItemRankUser2Binding).let {
                it.tabIndex = position
                it.myInfo = getKoin().rootScope.get<MyInfo>()

                it.backButton.setOnClickListener{
                    itemAt(holder)?.let { user -> itemMessageClickListener?.invoke(user) }
                }
                it.settingsButton.setOnClickListener{
                    itemAt(holder)?.let { user -> itemVideoClickListener?.invoke(user) }
                }
            }

        holder.itemView.setOnClickListener {
            itemAt(holder)?.let { user -> itemClickListener?.invoke(user) }
        }
    }

    /**
     * Clicks resolve the user from the holder's current adapter position rather than the bound
     * position. A moved row therefore reports its present item, and a row being removed reports
     * nothing.
     */
    private fun itemAt(holder: DataBindingViewHolder<UserInfo>): UserInfo? {
        val pos = holder.adapterPosition
        return if (pos == RecyclerView.NO_POSITION) null else getItem(pos)
    }

    // The top three ranks use their own layout
    override fun getItemViewType(position: Int): Int
    {
        return if (position<3) R.layout.item_rank_user_1 else R.layout.item_rank_user_2
    }
}
