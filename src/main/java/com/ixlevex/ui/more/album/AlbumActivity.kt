/*
 * Shows one user's images in a RecyclerView grid. The column count comes from the view model's
 * columnCount LiveData, and more images load 50 at a time as the user scrolls down. onCreate calls
 * initData, initDataBinding, initViewModel and onRefresh in that order: userInfo must be read
 * before the other steps use it, and layoutManager must exist before the columnCount observer sets
 * its span count. The loading flag is shared by the scroll listener, onRefresh and the view
 * model's loading observer, which keeps the scroll listener from asking for another page while one
 * is pending.
 */
package com.ixlevex.ui.more.album

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.AppConfig
import com.ixlevex.charge.dialog.MessageInputDialogFragment
import com.ixlevex.binding.AlbumBinding as ActivityAlbumBinding
import com.ixlevex.model.UserInfo
import com.ixlevex.model.ZzalInfo
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.ui.common.ImageViewActivity
import com.ixlevex.ui.video.UserProfileDialog as VideoCallPresenter
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AlbumActivity : BaseActivity() {

    /**
     * The content view is only set on first access, which is the first line of initDataBinding.
     */
    private val dataBindingDelegate = lazy { DataBindingUtil.setContentView<ActivityAlbumBinding>(this, R.layout.activity_album) }
    private val dataBinding: ActivityAlbumBinding by dataBindingDelegate

    private val vModelDelegate = lazy { getViewModel<AlbumViewModel>() }
    private val vModel: AlbumViewModel by vModelDelegate

    private val adapter: AlbumAdapter = AlbumAdapter()

    private lateinit var layoutManager: GridLayoutManager
    /**
     * Set to true before each page request and then overwritten by whatever the view model's
     * loading LiveData emits.
     */
    private var loading = false
    internal var pastVisiblesItems: Int = 0
    internal var visibleItemCount: Int = 0
    internal var totalItemCount: Int = 0

    private lateinit var userInfo: UserInfo

    fun initData() {
        // The cast throws if the extra is missing or is not a UserInfo.
        userInfo = intent.getSerializableExtra("UserInfo") as UserInfo
    }

    fun initViewModel() {
        vModel.setUserInfo(userInfo)

        vModel.toast.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })

        vModel.columnCount.observe(this, Observer {
            // Only safe because initDataBinding has already created layoutManager before this
            // observer is registered.
            layoutManager.spanCount = it
        })

        vModel.list.observe(this, Observer {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        })

        vModel.loading.observe(this, Observer {
            // Throws if the LiveData ever holds null.
            loading = it!!
        })
    }

    fun onRefresh() {
        loading = true
        // Asks for the first page of 50 images from offset 0.
        vModel.loadImages(true,0,50)
    }

    fun initDataBinding() {
        dataBinding.activity = this
        dataBinding.viewModel = vModel
        dataBinding.lifecycleOwner = this

        adapter.activity = this
        adapter.columnCount = vModel.columnCount
        // The callback receives a position that is used as an index into the view model's current
        // list.
        adapter.albumImageClickListener = {
            val intent = Intent(this, ImageViewActivity::class.java)
            val zzalList = vModel.list.value!! as ArrayList<ZzalInfo>
            intent.putExtra("ImageUrl", zzalList[it].image)
            startActivity(intent)
        }

        adapter.profileImageClickListener = {
            val intent = Intent(this, ImageViewActivity::class.java)
            intent.putExtra("ImageUrl", userInfo.profileImage)
            startActivity(intent)
        }

        adapter.messageClickListener = {
            val dialog = MessageInputDialogFragment()
            dialog.show(userInfo,supportFragmentManager,AppConfig.messagePoint)
        }

        adapter.videoClickListener = {
            VideoCallPresenter.newInstance(userInfo).show(supportFragmentManager, null)
        }

        // Changing columnCount fires the observer in initViewModel, which updates the span count.
        adapter.listClickListener = {
            vModel.columnCount.value = 1
        }

        adapter.gridClickListener = {
            vModel.columnCount.value = 2
        }

        // Throws if columnCount has no value yet when the layout is built.
        layoutManager = GridLayoutManager(this, vModel.columnCount.value!!)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With 2 columns, position 0 returns 2 and fills a whole row while every other item
            // takes one cell. With 1 column, every item returns 1.
            override fun getSpanSize(position: Int): Int {
                // In the two-column layout the first item spans the full width
                if (vModel.columnCount.value!! == 2 && position == 0) {
                    return 2
                }
                return 1
            }
        }

        dataBinding.rvAlbum.layoutManager = layoutManager
        dataBinding.rvAlbum.adapter = adapter
        dataBinding.rvAlbum.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) { //check for scroll down
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()

                    if (loading == false) {
                        // Example: 50 items are loaded, the first visible position is 44 and 6
                        // rows are on screen, so 44 + 6 = 50 ≥ 50 and the next 50 are requested
                        // from offset 50. The non-zero check stops a request before the first page
                        // has arrived.
                        if (totalItemCount != 0 && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = true
                            vModel.loadImages(false,totalItemCount,50)
                        }
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initData()
        initDataBinding()
        initViewModel()
        onRefresh()
    }
}
