/*
 * A RecyclerView list adapter for the recent-conversation rows built from RecentMessageInfo. It
 * fills each row through data binding and then sets the last message text, the block and friend
 * tags and the two click handlers. The tags come from ChatDao count queries run while the row is
 * bound. DiffCallback matches rows by user, so a new message for the same user updates that row
 * rather than adding one.
 */
package com.ixlevex.ui.message

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.ixlevex.binding.RecentMessageItemBindingBase
import com.ixlevex.model.RecentMessageInfo
import com.ixlevex.repository.local.ChatDao
import com.ixlevex.util.BindingListAdapter as DataBindingAdapter
import com.ixlevex.util.BindingViewHolder as DataBindingViewHolder
import com.ixlevex.web.R
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * The recent conversations: a tap on a row opens it, a tap on the avatar shows the picture. A row
 * shows the block tag and the friend mark only for a user in Room's Block / Friend list.
 */
class RecentMessagesAdapter : DataBindingAdapter<RecentMessageInfo>(DiffCallback()), KoinComponent {

    /**
     * Taken from Koin when the adapter is built.
     */
    private val dao: ChatDao = get()

    var onItemClickListener: ((RecentMessageInfo) -> Unit)? = null
    var onImageClickListener: ((RecentMessageInfo) -> Unit)? = null

    override fun onBindViewHolder(holder: DataBindingViewHolder<RecentMessageInfo>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItem(position)
        val binding = holder.binding as RecentMessageItemBindingBase
        binding.tvLastMsg.text = item.message.message
        // Two count queries run on every bind. A count above zero shows the tag.
        binding.tvBlockTag.visibility = if (dao.countBlockByUid(item.user.userId) > 0) View.VISIBLE else View.GONE
        binding.ivFriendTag.visibility = if (dao.countFriendByUid(item.user.userId) > 0) View.VISIBLE else View.GONE
        // Listeners are read at click time, so setting them after binding still takes effect.
        binding.root.setOnClickListener { onItemClickListener?.invoke(item) }
        binding.profileImageView.setOnClickListener { onImageClickListener?.invoke(item) }
    }

    /**
     * The layout id doubles as the only view type.
     */
    override fun getItemViewType(position: Int) = R.layout.item_message_list

    class DiffCallback : DiffUtil.ItemCallback<RecentMessageInfo>() {
        override fun areItemsTheSame(oldItem: RecentMessageInfo, newItem: RecentMessageInfo) =
            oldItem.user.userId == newItem.user.userId

        /**
         * Block and friend state are not compared here, so a change in them alone does not rebind
         * the row.
         */
        override fun areContentsTheSame(oldItem: RecentMessageInfo, newItem: RecentMessageInfo) =
            oldItem.user == newItem.user && oldItem.message == newItem.message &&
                    oldItem.unreadNumber == newItem.unreadNumber
    }
}
