/*
 * Shows server-supplied notices in a full-screen dialog that pages through them. The companion's
 * load sends a GET with category, class and market parameters, and NoticeResponseHandler reads the
 * "auto" and "manual" arrays from result_data. It passes each non-empty array to showPopupIfDue,
 * which returns early while the stored "day_after" time is still ahead unless the date check is
 * skipped. The dialog keeps the array in notices; its pager adapter turns each entry into a
 * NoticeContentFragment, while initViews and setIndicator tie the previous and next buttons and
 * one dot per page to the selected position. Choosing not to show today writes a timestamp that
 * later calls compare against.
 */
package app.charge

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils

import com.ixlevex.AppConfig
import com.loopj.android.http.AsyncHttpClient as a
import com.loopj.android.http.JsonHttpResponseHandler as j_2
import com.loopj.android.http.RequestParams as r

import cz.msebera.android.httpclient.Header as e_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.util.Calendar

/**
 * Has to be created through showPopupIfDue or restored from saved state so that notices is set
 * before onCreateView runs; it handles its own button clicks through onClick.
 */
class NoticeFragment : DialogFragment(), View.OnClickListener {
    lateinit var viewPager: ViewPager
    private var activity: AppCompatActivity? = null
    /**
     * Each element is a JSON object read for image_url, text and link_url; it is kept across
     * recreation as a string in the Bundle.
     */
    private var notices: JSONArray? = null
    lateinit var previousButton: ImageButton
    lateinit var nextButton: ImageButton
    lateinit var indicatorLayout: LinearLayout
    /**
     * One indicator view per page, filled by setIndicator; onPageSelected indexes it up to the
     * adapter count, so both rely on the same count.
     */
    lateinit var dots: Array<ImageView?>
    lateinit var pagerAdapter: NoticePagerAdapter

    inner class NoticePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // getString throws JSONException if image_url, text or link_url is missing, and
            // nothing here catches it. The image path is appended to getBaseUrl with no separator
            // added.
            val notice = notices!!.getJSONObject(position)
            val noticeContentFragment = NoticeContentFragment()
            val imageUrl = getBaseUrl() + notice.getString("image_url")
            val text = notice.getString("text")
            val linkUrl = notice.getString("link_url")
            noticeContentFragment.setNoticeData(imageUrl, text, linkUrl)
            return noticeContentFragment
        }

        override fun getCount(): Int {
            return notices!!.length()
        }
    }

    private fun initViews(view: View) {
        indicatorLayout = view.findViewById(R.id.llIndicator1)
        previousButton = view.findViewById(R.id.btPrevious1)
        nextButton = view.findViewById(R.id.btNext1)
        previousButton.setOnClickListener(this)
        nextButton.setOnClickListener(this)
        view.findViewById<View>(R.id.btDontShowToday1).setOnClickListener(this)
        view.findViewById<View>(R.id.btClose1).setOnClickListener(this)

        viewPager = view.findViewById(R.id.container1) as ViewPager
        // childFragmentManager is used because the page fragments live inside this dialog;
        // FragmentStatePagerAdapter may drop off-screen pages and call getItem again when they
        // come back.
        pagerAdapter = NoticePagerAdapter(childFragmentManager)
        viewPager.setAdapter(pagerAdapter)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Example with 3 notices and position 2: previous becomes visible, next is hidden
            // because it is the last page, and only dot 2 gets the selected drawable. 0 is the
            // value of View.VISIBLE.
            override fun onPageSelected(position: Int) {
                var visibility = 0
                previousButton.setVisibility(if (position == 0) View.GONE else 0)
                val imageButton: ImageButton = nextButton
                if (position != pagerAdapter.getCount() - 1) {
                    visibility = 0
                } else {
                    visibility = View.GONE
                }
                imageButton.visibility = visibility
                val count = pagerAdapter.getCount()
                for (index in 0 until count) {
                    dots[index]!!.setImageDrawable(
                        resources.getDrawable(
                            if (index == position) R.drawable.selecteditem_dot else R.drawable.nonselecteditem_dot
                        )
                    )
                }
            }
        })
        // Must come after setAdapter, because setIndicator reads the adapter count.
        setIndicator()
    }

    private fun setIndicator() {
        val count = pagerAdapter.getCount()
        dots = arrayOfNulls(count)
        for (i in 0 until count) {
            dots[i] = ImageView(activity)
            dots[i]!!.setImageDrawable(resources.getDrawable(R.drawable.nonselecteditem_dot))
            val layoutParams = LinearLayout.LayoutParams(-2, -2)
            layoutParams.setMargins(4, 0, 4, 0)
            indicatorLayout.addView(dots.get(i), layoutParams)
        }
        // Page 0 starts selected; this index needs at least one notice, and the response handler
        // only passes non-empty arrays.
        dots!![0]!!.setImageDrawable(resources.getDrawable(R.drawable.selecteditem_dot))
        previousButton!!.visibility = View.GONE
        // With a single notice neither the next button nor the dots are shown, since there is
        // nowhere to page.
        nextButton!!.visibility = if (notices!!.length() > 1) View.VISIBLE else View.GONE
        indicatorLayout!!.visibility = if (notices!!.length() > 1) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View) {
        var targetItem: Int
        val id = view.id
        if (id == R.id.btPrevious1) {
            // At the first or last page the press is ignored rather than wrapping around.
            if (viewPager!!.currentItem == 0) {
                return
            }
            targetItem = viewPager!!.currentItem - 1
        } else if (id == R.id.btNext1) {
            if (viewPager!!.currentItem == pagerAdapter!!.count - 1) {
                return
            }
            targetItem = viewPager!!.currentItem + 1
        } else {
            if (id == R.id.btDontShowToday1) {
                // Hide the popup for the next 24 hours
                val calendar = Calendar.getInstance()
                // Stores an absolute epoch-millisecond time; showPopupIfDue skips the popup while
                // that time is later than the current clock.
                val timeInMillis = calendar.timeInMillis + 86400000
                SPUtils.getInstance("matenotice").put("day_after", timeInMillis)
            } else if (id != R.id.btClose1) {
                return
            }
            dismiss()
            return
        }
        viewPager!!.setCurrentItem(targetItem, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A popup rebuilt after a rotation has only what it saved.
        savedInstanceState?.getString("notices")?.let { notices = JSONArray(it) }
        // Taken from the host on every creation, replacing the value set in showPopupIfDue, so a
        // restored dialog also has it before setIndicator builds its dot views.
        activity = requireActivity() as AppCompatActivity
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved as JSON text because a Bundle cannot hold a JSONArray directly; a null array
        // stores a null string, which onCreate skips.
        outState.putString("notices", notices?.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features have to be requested before the dialog's content is set, so this runs
        // before the layout is inflated and attached.
        dialog!!.window?.requestFeature(1)
        val view: View = inflater.inflate(R.layout.fragment_notice1, container, false)
        initViews(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Sizes the dialog window to fill the screen in both directions with no horizontal margin
        // and replaces its background with a ColorDrawable; this is done in onStart, when the
        // dialog and its window exist.
        val attributes: WindowManager.LayoutParams? =
            if (dialog != null) dialog!!.window?.attributes else null
        if (attributes != null) {
            attributes.horizontalMargin = 0f
        }
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (dialog != null) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    companion object NoticeLoader {
        private fun showPopupIfDue(
            activity: AppCompatActivity,
            notices: JSONArray,
            skipDateCheck: Boolean
        ) {
            // Example: a "day_after" written at noon holds back every popup until noon the next
            // day, unless skipDateCheck is true. A missing key returns SPUtils's default of -1, so
            // the popup shows.
            if (!skipDateCheck && SPUtils.getInstance("matenotice").getLong("day_after") > Calendar.getInstance().timeInMillis) {
                return
            }
            // Besides onCreate's restore, this is the only place notices is assigned. getCount,
            // getItem and setIndicator dereference it with !!, so an instance created any other
            // way fails once its view is built.
            val noticeFragment = NoticeFragment()
            noticeFragment.activity = activity
            noticeFragment.notices = notices
            noticeFragment.setStyle(0, android.R.style.Theme)
            // show can throw if the activity has already saved its state; the exception is printed
            // and the popup is simply not shown.
            try {
                noticeFragment.show(activity.supportFragmentManager, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * getBaseUrl prefixes each notice's image_url with this value, and apiUrl is the endpoint
         * load requests; the init block assigns both from AppConfig.noticeUrl again.
         */
        private var baseUrl = AppConfig.noticeUrl
        private var apiUrl = "${AppConfig.noticeUrl}api/notice/getNotices"

        fun getBaseUrl(): String {
            return baseUrl
        }

        init {
            baseUrl = AppConfig.noticeUrl
            apiUrl = "${baseUrl}api/notice/getNotices"
        }

        class NoticeResponseHandler(
            private val activity: AppCompatActivity,
            private val skipDateCheck: Boolean
        ) : BaseNoticeHandler() {

            /**
             * Called when the body cannot be read as JSON; the "(2)" suffix sets this message
             * apart from the JSON failure below.
             */
            override fun onFailure(i: Int, headers: Array<e_2?>?, responseString: String?, throwable: Throwable) {
                val message = activity.getString(R.string.msg_network_error) + "(2)"
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(i: Int, headers: Array<e_2?>?, error: Throwable, response: JSONObject?) {
                Toast.makeText(activity, R.string.msg_network_error, Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(i: Int, headers: Array<e_2?>?, response: JSONObject?) {
                var resultData: JSONObject
                var string: String?
                try {
                    // A result_code other than 0 makes the server's result_msg the toast instead.
                    // Example: if auto has two entries and manual has one, two separate popups
                    // open, one per array.
                    if (response!!.getInt("result_code") == 0) {
                        resultData = response["result_data"] as JSONObject

                        if (resultData.has("auto")) {
                            val autoNotices = resultData.getJSONArray("auto")
                            if (autoNotices.length() > 0) {
                                showPopupIfDue(activity, autoNotices, skipDateCheck)
                            }
                        }
                        if (resultData.has("manual")) {
                            val manualNotices = resultData.getJSONArray("manual")
                            if (manualNotices.length() > 0) {
                                showPopupIfDue(activity, manualNotices, skipDateCheck)
                                return
                            }
                            return
                        }
                        return
                    }
                    string = response.getString("result_msg")
                    Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
                    return
                } catch (e: JSONException) {
                    Toast.makeText(activity, R.string.msg_jsonparse_error, Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }

        abstract class BaseNoticeHandler : j_2() {
            /**
             * Returning false keeps the handler in asynchronous mode, so the callbacks are posted
             * to the looper of the thread that created it; the Toasts and show calls here depend
             * on that being the main thread.
             */
            override fun getUseSynchronousMode(): Boolean {
                return false
            }
        }

        /**
         * Should be called from the main thread, because the handler is created here and its
         * Toasts and show calls run on that thread.
         */
        fun load(
            context: AppCompatActivity,
            appCategory: Int,
            appClass: Int,
            appMarket: String,
            skipDateCheck: Boolean = false
        ) {
            // Initialises the utility library with the application context so that SPUtils in
            // showPopupIfDue can reach shared preferences.
            Utils.init(context.applicationContext as Application)
            val client = a()
            // Uses the JVM http.proxyHost and http.proxyPort properties when a host is set; a
            // missing or non-numeric port then throws here.
            if (System.getProperty("http.proxyHost") != null) {
                if (System.getProperty("http.proxyHost")!!.length != 0) {
                    client.setProxy(System.getProperty("http.proxyHost")!!, System.getProperty("http.proxyPort")!!.toInt())
                }
            }
            val params = r()
            params.put("category", appCategory)
            params.put("class", appClass)
            params.put("market", appMarket)
            // The request is asynchronous, so load returns before any popup appears.
            client.get(apiUrl, params, NoticeResponseHandler(context, skipDateCheck))
        }
    }
}
