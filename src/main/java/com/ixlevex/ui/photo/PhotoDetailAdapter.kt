/*
 * Shows a photo detail screen as one list. Position 0 is a header bound to a ZzalInfo and the
 * current user's MyInfo, and every later position is a comment row bound to a ZzalbeCommentInfo.
 * Callers set the listener properties, and the adapter only forwards clicks to them. The submitted
 * list must hold the ZzalInfo first and only comments after it, because binding casts each item by
 * its position.
 */
package com.ixlevex.ui.photo

import androidx.recyclerview.widget.DiffUtil
import com.ixlevex.binding.CommentItemBinding as ItemPhotoCommentBinding
import com.ixlevex.binding.FeedItemBinding as ItemPhotoDetailHeaderBinding
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.model.ZzalInfo
import com.ixlevex.model.ZzalbeCommentInfo
import com.ixlevex.util.BindingListAdapter as DataBindingAdapter
import com.ixlevex.util.BindingViewHolder as DataBindingViewHolder
import com.ixlevex.web.R
import org.koin.core.KoinComponent
import org.koin.core.get

class PhotoDetailAdapter : DataBindingAdapter<UserInfo>(DiffCallback()), KoinComponent {

    /**
     * Receives the thumbnail index from 0 to 5, not the adapter position.
     */
    var photoImageClickListener: ((position: Int) -> Unit)? = null
    var photoDeleteClickListener: (() -> Unit)? = null
    var photoGiftClickListener: (() -> Unit)? = null
    var photoLikeClickListener: (() -> Unit)? = null
    var photoReportClickListener: (() -> Unit)? = null
    var photoMessageClickListener: (() -> Unit)? = null

    var commentDeleteClickListener: ((ZzalbeCommentInfo) -> Unit)? = null
    var commentMessageClickListener: ((ZzalbeCommentInfo) -> Unit)? = null

    /**
     * Resolved once from Koin when the adapter is constructed, so a MyInfo definition must already
     * be registered by then.
     */
    val me: MyInfo = get()

    class DiffCallback : DiffUtil.ItemCallback<UserInfo>() {
        override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
            return when {
                // There is only one header, so any two ZzalInfo items match and the header is
                // updated in place rather than removed and reinserted.
                oldItem is ZzalInfo && newItem is ZzalInfo -> true
                oldItem is ZzalbeCommentInfo && newItem is ZzalbeCommentInfo -> oldItem.comment_id == newItem.comment_id
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
            return when {
                // The header is rebound only when comments or recommends differ, so changes to
                // other ZzalInfo fields alone do not refresh it through DiffUtil.
                oldItem is ZzalInfo && newItem is ZzalInfo -> (oldItem.comments == newItem.comments) && (oldItem.recommends == newItem.recommends)
                else -> oldItem == newItem
            }
        }
    }

    /**
     * The layout resource id doubles as the view type, so position 0 gets the header layout
     * whatever the item's class is.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> R.layout.item_photo_detail_header
            else -> R.layout.item_photo_comment
        }
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<UserInfo>, position: Int) {
        when {
            position == 0 -> {
                // This cast and the ZzalInfo cast both depend on getItemViewType sending position
                // 0 here, and a different item at index 0 throws ClassCastException.
                val binding = holder.binding as ItemPhotoDetailHeaderBinding
                binding.myInfo = me
                binding.zzalInfo = getItem(0) as ZzalInfo
                binding.thumbnail0.setOnClickListener { photoImageClickListener?.invoke(0) }
                binding.thumbnail1.setOnClickListener { photoImageClickListener?.invoke(1) }
                binding.thumbnail2.setOnClickListener { photoImageClickListener?.invoke(2) }
                binding.thumbnail3.setOnClickListener { photoImageClickListener?.invoke(3) }
                binding.thumbnail4.setOnClickListener { photoImageClickListener?.invoke(4) }
                binding.thumbnail5.setOnClickListener { photoImageClickListener?.invoke(5) }
                // The share button fires the gift listener and the edit button the message
                // listener.
                binding.btnShare.setOnClickListener { photoGiftClickListener?.invoke() }
                binding.btnDelete.setOnClickListener { photoDeleteClickListener?.invoke() }
                binding.btnLike.setOnClickListener { photoLikeClickListener?.invoke() }
                binding.btnReport.setOnClickListener { photoReportClickListener?.invoke() }
                binding.btnEdit.setOnClickListener { photoMessageClickListener?.invoke() }
            }
            else -> {
                val binding = holder.binding as ItemPhotoCommentBinding

                binding.setMyInfo(me)
                binding.comment = getItem(position) as ZzalbeCommentInfo

                // Own comments go to the delete listener, others' to the message listener.
                binding.menuButton.setOnClickListener {
                    // binding.comment is read at click time, so a recycled holder acts on the comment
                    // it is currently bound to.
                    val listener =
                        if (binding.comment!!.userId == me.userId) commentDeleteClickListener else commentMessageClickListener
                    listener?.invoke(binding.comment!!)
                }
            }
        }
    }
}
