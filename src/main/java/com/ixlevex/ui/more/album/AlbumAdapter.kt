/*
 * Shows a user's album as a list whose first row is a profile header and whose other rows are
 * album items, with changes between lists worked out through DiffCallback. The header row binds
 * the MyInfo resolved from Koin, the activity as lifecycle owner and the columnCount LiveData.
 * Each header button tap is passed to one of the nullable click callbacks. Item rows report taps
 * on the photo with their current adapter position. The activity and columnCount must be assigned
 * before the header row is bound.
 */
package com.ixlevex.ui.more.album

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.binding.ZzalViewBinding as ItemAlbumBinding
import com.ixlevex.binding.MyProfileBinding as ItemAlbumHeaderBinding
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.model.ZzalInfo
import com.ixlevex.util.BindingListAdapter as DataBindingAdapter
import com.ixlevex.util.BindingViewHolder as DataBindingViewHolder
import com.ixlevex.web.R
import org.koin.core.KoinComponent
import org.koin.core.get

class AlbumAdapter : DataBindingAdapter<UserInfo>(DiffCallback()), KoinComponent {

    lateinit var activity: AlbumActivity

    var messageClickListener: (() -> Unit)? = null

    var listClickListener: (() -> Unit)? = null

    var gridClickListener: (() -> Unit)? = null

    var profileImageClickListener: (() -> Unit)? = null

    var videoClickListener: (() -> Unit)? = null

    var albumImageClickListener: ((albumIf: Int) -> Unit)? = null

    /**
     * Only position 0 gets the header layout, whatever item sits there; every other position gets
     * the item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) R.layout.item_album_header else R.layout.item_album
    }

    /**
     * Resolved from Koin once, when the adapter is constructed.
     */
    val me: MyInfo = get()
    lateinit var columnCount: LiveData<Int>

    override fun onBindViewHolder(holder: DataBindingViewHolder<UserInfo>, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding
        if (position == 0) {
            (binding as ItemAlbumHeaderBinding).apply {
                myInfo = me
                lifecycleOwner = activity
                followerCount = columnCount
                btnMore.setOnClickListener {
                    videoClickListener?.invoke()
                }
                btnBack.setOnClickListener {
                    gridClickListener?.invoke()
                }
                ivCover.setOnClickListener {
                    profileImageClickListener?.invoke()
                }
                btnSettings.setOnClickListener {
                    listClickListener?.invoke()
                }
                btnEdit.setOnClickListener {
                    messageClickListener?.invoke()
                }
            }
        } else {
            (binding as ItemAlbumBinding).apply {
                imgPhoto.setOnClickListener {
                    // Reads the position when the tap happens rather than capturing position,
                    // since rows can move after binding. The value counts the header, so the first
                    // album row reports 1.
                    val currentPosition = holder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        albumImageClickListener?.invoke(currentPosition)
                    }
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<UserInfo>() {
        override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
            return oldItem == newItem
        }

        /**
         * If either side is a ZzalInfo, both must be ZzalInfo with equal zzalbe_id, so an old
         * header paired with a new ZzalInfo gives false. Two items that are not ZzalInfo always
         * count as the same item.
         */
        override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {

            return if (oldItem is ZzalInfo || newItem is ZzalInfo) {
                if (oldItem is ZzalInfo && newItem is ZzalInfo) {
                    oldItem.zzalbe_id == newItem.zzalbe_id
                } else {
                    false
                }
            } else {
                true
            }
        }
    }

}
