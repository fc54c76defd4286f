/*
 * Shows a notice image in a fragment and opens its link when the image is tapped. A caller stores
 * the image and link URLs with setNoticeData, then onCreateView inflates the layout and passes it
 * to initUI, which binds the click handler, sets clickability from the link and starts the Glide
 * load.
 */
package app.charge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

class NoticeContentFragment : Fragment() {
    private var imageUrl: String? = null
    private var linkUrl: String? = null
    lateinit var ivNotice: ImageView

    internal fun initUI(view: View) {
        ivNotice = view.findViewById<View>(R.id.ivNotice1) as ImageView
        // Setting a listener marks the view clickable, so the clickability line below must follow
        // it.
        ivNotice.setOnClickListener {
            onNoticeClick()
        }
        // Only clickable when there is a link to open
        ivNotice.isClickable = !linkUrl.isNullOrEmpty()
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this)
            .load(imageUrl)
            .into(ivNotice)
    }

    /**
     * Call before the view is created: initUI reads linkUrl, and the image is not clickable
     * while it is still null.
     */
    fun setNoticeData(imageUrl: String, text: String, linkUrl: String) {
        this.imageUrl = imageUrl
        this.linkUrl = linkUrl
    }

    fun onNoticeClick() {
        try {
            // If no installed app handles the URI, the exception is caught and the tap does
            // nothing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_notice_content1, container, false)
        initUI(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
