/*
 * Shows chat messages in a RecyclerView, choosing one of four row layouts from each message's
 * isSent flag and whether its text contains the point-gift marker. getItemViewType makes that
 * choice, and onBindViewHolder repeats the same tests to cast the holder's binding and fill it in.
 * Gift rows show the formatted point amount, while image rows open ImageViewActivity with the
 * message text as the image URL. DiffCallback matches rows by rowId and compares their contents
 * with equality.
 */
package com.ixlevex.ui.message

import android.content.Intent
import androidx.recyclerview.widget.DiffUtil
import com.ixlevex.binding.PointMessageItemBinding as ItemMessageReceivedGiftItemBinding
import com.ixlevex.binding.PointItemBinding as ItemMessageReceivedItemBinding
import com.ixlevex.binding.UserStatusBinding as ItemMessageSentGiftItemBinding
import com.ixlevex.binding.ItemBinding as ItemMessageSentItemBinding
import com.ixlevex.repository.local.entity.Message2 as Message
import com.ixlevex.ui.common.ImageViewActivity
import com.ixlevex.util.BindingListAdapter as DataBindingAdapter
import com.ixlevex.util.BindingViewHolder as DataBindingViewHolder
import com.ixlevex.web.R
import org.koin.core.KoinComponent

/**
 * Keeps the activity so that any row tap can call its onHideKeyboard.
 */
class MessageAdapter(
    var context: MessageActivity
) : DataBindingAdapter<Message>(DiffCallback()), KoinComponent {

    override fun onBindViewHolder(holder: DataBindingViewHolder<Message>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItem(position)
        // The gift tests run before the image tests, so a gift message never gets an image click
        // handler, even when isImage is 1.
        if (item.isSent == 0 && item.message.contains("포인트 선물전송###")) {
            val binding = holder.binding as ItemMessageReceivedGiftItemBinding
            // For example, the marker text followed by 1500 splits into two parts, and data[1] is
            // 1500. Dropping trailing empty parts means a final ### still leaves two parts.
            val data = item.message.split("###".toRegex()).dropLastWhile { it.isEmpty() }

            if (data.size == 2) {
                val point = data[1]
                // The %,d format groups digits with the default locale's separator, so 1500 is
                // shown as 1,500.
                binding.valueText.text = String.format("%,d", point.toInt())
            }
        } else if (item.isSent == 1 && item.message.contains("포인트 선물전송###")) {
            val binding = holder.binding as ItemMessageSentGiftItemBinding
            val data = item.message.split("###".toRegex()).dropLastWhile { it.isEmpty() }

            if (data.size == 2) {
                val point = data[1]
                binding.tvTime.text = String.format("%,d", point.toInt())
            }
        } else if (item.isSent == 0 && item.isImage == 1) {
            val binding = holder.binding as ItemMessageReceivedItemBinding
            binding.coinIcon.setOnClickListener { view ->
                val intent = Intent(view.context, ImageViewActivity::class.java)
                // The message text itself is passed as the image address.
                intent.putExtra("ImageUrl", item.message)
                intent.putExtra("IsSaveEnable", true)
                view.context.startActivity(intent)
            }
        } else if (item.isSent == 1 && item.isImage == 1) {
            val binding = holder.binding as ItemMessageSentItemBinding
            binding.imgIcon2.setOnClickListener { view ->
                val intent = Intent(view.context, ImageViewActivity::class.java)
                intent.putExtra("ImageUrl", item.message)
                intent.putExtra("IsSaveEnable", true)
                view.context.startActivity(intent)
            }
        }

        // This listener is set on every row type, so tapping any row hides the keyboard.
        holder.binding.root.setOnClickListener {

            context.onHideKeyboard()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val isSent = item.isSent
        val isGift = item.message.contains("포인트 선물전송###")
        // Any isSent value other than 0 gets a sent layout here, but onBindViewHolder fills in
        // only rows whose isSent is exactly 0 or 1.
        val viewType = if(isSent == 0) { //받은 쪽지
            if(isGift) {
                R.layout.item_message_received_gift_item
            } else {
                R.layout.item_message_received_item
            }
        } else {
            if(isGift) {
                R.layout.item_message_sent_gift_item
            } else {
                R.layout.item_message_sent_item
            }
        }
        return viewType
    }

    class DiffCallback : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
            // Rows with the same rowId count as the same message, so an edited message updates in
            // place.
            return oldItem.rowId == newItem.rowId
        }

        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
            // Message's equals decides whether a matched row must be bound again.
            return oldItem == newItem
        }
    }

}
