/*
 * Shows TopicInfo rows in the item_talk layout and binds each row to the current user's MyInfo,
 * obtained from Koin. Button clicks go to optional callbacks. The position is read when the click
 * happens, not when the row is bound, so a shifted list still hands over the right item.
 * DiffCallback treats equal ids as the same row and uses TopicInfo equality to decide whether it
 * must be redrawn.
 */
package com.ixlevex.talk

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.binding.ItemTalkBinding
import com.ixlevex.model.MyInfo
import com.ixlevex.model.TopicInfo
import com.ixlevex.util.BindingListAdapter as DataBindingAdapter
import com.ixlevex.util.BindingViewHolder as DataBindingViewHolder
import com.ixlevex.web.R
import org.koin.core.KoinComponent
import org.koin.core.get

class TalkAdapter : DataBindingAdapter<TopicInfo>(DiffCallback()), KoinComponent {

    /**
     * Fetched once when the adapter is built; every row compares its owner against this userId.
     */
    val me : MyInfo = get()

    var itemDeleteClickListener: ((TopicInfo) -> Unit)? = null
    var itemImageClickListener: ((TopicInfo) -> Unit)? = null
    var itemVideoClickListener: ((TopicInfo) -> Unit)? = null
    var itemMessageClickListener: ((TopicInfo) -> Unit)? = null

    override fun onBindViewHolder(holder: DataBindingViewHolder<TopicInfo>, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as ItemTalkBinding

        binding.setMyInfo(me)
        // NO_POSITION means the row is being removed or is not yet laid out, so the click is
        // dropped.
        binding.btnOptions.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) itemMessageClickListener?.invoke(getItem(pos))
        }
        binding.btnVideoCall.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // own topics can be deleted, others open the video action
            val listener = if (getItem(pos).userId == me.userId) itemDeleteClickListener else itemVideoClickListener
            listener?.invoke(getItem(pos))
        }
    }

    override fun getItemViewType(position: Int): Int  = R.layout.item_talk

    class DiffCallback : DiffUtil.ItemCallback<TopicInfo>() {

        override fun areItemsTheSame(oldItem: TopicInfo, newItem: TopicInfo): Boolean {
            // Same id means the same topic, so the row is kept and only rebound if its contents
            // differ.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TopicInfo, newItem: TopicInfo): Boolean {
            // Uses TopicInfo's equals; an unequal item triggers a rebind.
            return oldItem == newItem
        }
    }
}
