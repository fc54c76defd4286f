package com.ixlevex.ui.photo

import androidx.recyclerview.widget.DiffUtil
import com.ixlevex.databinding.ItemPhotoCommentBinding
import com.ixlevex.databinding.ItemPhotoDetailHeaderBinding
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.model.ZzalInfo
import com.ixlevex.model.ZzalbeCommentInfo
import com.ixlevex.util.DataBindingAdapter
import com.ixlevex.util.DataBindingViewHolder
import com.ixlevex.web.R
import org.koin.core.KoinComponent
import org.koin.core.get

class PhotoDetailAdapter : DataBindingAdapter<UserInfo>(DiffCallback()), KoinComponent {

    var photoImageClickListener: ((position: Int) -> Unit)? = null
    var photoDeleteClickListener: (() -> Unit)? = null
    var photoGiftClickListener: (() -> Unit)? = null
    var photoLikeClickListener: (() -> Unit)? = null
    var photoReportClickListener: (() -> Unit)? = null
    var photoMessageClickListener: (() -> Unit)? = null

    var commentDeleteClickListener: ((ZzalbeCommentInfo) -> Unit)? = null
    var commentMessageClickListener: ((ZzalbeCommentInfo) -> Unit)? = null

    /**
     * Resolved from Koin once, when the adapter is created.
     */
    val me: MyInfo = get()

    class DiffCallback : DiffUtil.ItemCallback<UserInfo>() {
        override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
            return when {
                // Any two ZzalInfo count as the same item because only the single header at
                // position 0 holds one, so a new ZzalInfo rebinds the header in place instead of
                // removing and reinserting it.
                oldItem is ZzalInfo && newItem is ZzalInfo -> true
                oldItem is ZzalbeCommentInfo && newItem is ZzalbeCommentInfo -> oldItem.comment_id == newItem.comment_id
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
            return when {
                // Only the comments and recommends fields are compared, so a ZzalInfo differing in
                // any other field does not rebind the header.
                oldItem is ZzalInfo && newItem is ZzalInfo -> (oldItem.comments == newItem.comments) && (oldItem.recommends == newItem.recommends)
                else -> oldItem == newItem
            }
        }
    }

    /**
     * Layout ids serve as view types. Position 0 is always the header, so the list must start with
     * a ZzalInfo and hold only ZzalbeCommentInfo after it, or the casts in onBindViewHolder throw.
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
                val binding = holder.binding as ItemPhotoDetailHeaderBinding
                binding.myInfo = me
                binding.zzalInfo = getItem(0) as ZzalInfo
                // Each button passes its own index, 0 through 5.
                binding.imageButton0.setOnClickListener { photoImageClickListener?.invoke(0) }
                binding.imageButton1.setOnClickListener { photoImageClickListener?.invoke(1) }
                binding.imageButton2.setOnClickListener { photoImageClickListener?.invoke(2) }
                binding.imageButton3.setOnClickListener { photoImageClickListener?.invoke(3) }
                binding.imageButton4.setOnClickListener { photoImageClickListener?.invoke(4) }
                binding.imageButton5.setOnClickListener { photoImageClickListener?.invoke(5) }
                binding.photoGiftButton.setOnClickListener { photoGiftClickListener?.invoke() }
                binding.photoDeleteButton.setOnClickListener { photoDeleteClickListener?.invoke() }
                binding.photoLikeButton.setOnClickListener { photoLikeClickListener?.invoke() }
                binding.photoReportButton.setOnClickListener { photoReportClickListener?.invoke() }
                binding.photoMessageButton.setOnClickListener { photoMessageClickListener?.invoke() }
            }
            else -> {
                val binding = holder.binding as ItemPhotoCommentBinding

                binding.myInfo = me
                binding.item = getItem(position) as ZzalbeCommentInfo

                // Own comments go to the delete listener, others' to the message listener.
                binding.menuButton.setOnClickListener {
                    // binding.item is read at click time, so a recycled holder acts on the comment
                    // it is currently bound to.
                    val listener =
                        if (binding.item!!.userId == me.userId) commentDeleteClickListener else commentMessageClickListener
                    listener?.invoke(binding.item!!)
                }
            }
        }
    }
}
