/*
 * Fetches charge notices for a category, class and package from a remote JSON endpoint, then shows
 * them in a full-screen dialog with one page per notice, previous and next buttons, and a row of
 * dots. load() stores the caller's Handler, sends an asynchronous GET, and lets
 * NoticeResponseHandler decide the outcome: it either opens the dialog through showNoticesPopup or
 * sends message 0 to the stored handler. Inside the dialog, notices must be set before the view is
 * built, because the pager adapter, the dots and the button states all read it. notices is saved
 * as a string in the instance state so a recreated dialog can rebuild its pages.
 */
package app.charge

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.ixlevex.AppConfig
import com.loopj.android.http.AsyncHttpClient as a
import com.loopj.android.http.JsonHttpResponseHandler as j_2
import com.loopj.android.http.RequestParams as r
import cz.msebera.android.httpclient.Header as e_2
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Dialog that shows charge notices as pageable images with a dot page indicator.
 */
class ChargeNoticeDialog : DialogFragment(), View.OnClickListener {
    lateinit var vpImages : ViewPager
    lateinit var llPageIndicator : LinearLayout
    /**
     * Set by showNoticesPopup and set again in onCreate from the host activity. Used as the
     * context for the indicator ImageViews.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Each element must be an object with string keys image_url, text and link_url, because
     * NoticePagerAdapter.getItem reads all three.
     */
    private var notices : JSONArray? = null

    lateinit var btPrevious : ImageButton
    lateinit var btNext : ImageButton
    /**
     * Holds one dot per notice, indexed by page position. It is created in setIndicator, and
     * onPageSelected relies on it already existing.
     */
    lateinit var dots : Array<ImageView?>

    lateinit var pagerAdapter: NoticePagerAdapter

    /**
     * iapHandler lives in the companion, so each call to load() replaces the handler that any
     * response still pending will signal.
     */
    companion object NoticeLoader {
        val baseUrl = AppConfig.noticeUrl

        /**
         * baseUrl is joined to the path with no separator, so it must already end in a slash. The
         * same prefix is applied to each image_url.
         */
        private val apiUrl = baseUrl + "api/charge/getNotices"

        private var iapHandler : Handler? = null

        /**
         * A stored day_after later than the current time stops the popup. Example: day_after =
         * 5,000 and now = 4,999 returns early, and in that case no message is sent to the handler
         * either.
         */
        private fun showNoticesPopup(activity: AppCompatActivity, notices: JSONArray, ignoreDate: Boolean) {
            if (ignoreDate == false) {
                val spps = SPUtils.getInstance("matenotice_charge")

                val dayAfter = spps.getLong("day_after")
                val calendar =  Calendar.getInstance();

                val nowTime = calendar.timeInMillis

                if (nowTime < dayAfter) {
                    return
                }
            }

            val dlg = ChargeNoticeDialog()
            dlg.activity = activity
            dlg.notices = notices

            // The normal style with the full-screen Theme works together with onStart, which
            // stretches the window to MATCH_PARENT and clears its background.
            dlg.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme)

            // show can throw when the activity has already saved its state. The exception is
            // printed, no dialog appears and the handler is not signalled.
            try {
                dlg.show(activity.supportFragmentManager, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun callInAppPurchaseProcess() {
            val iapHandler = iapHandler

            // Throws if load() has not set a handler. Message 0 is sent on every outcome that
            // shows no popup: an empty or missing list, a nonzero result_code, an empty body, a
            // JSON error or a failed request.
            iapHandler!!.sendEmptyMessage(0)
        }

        /**
         * skipDateCheck is passed through to showNoticesPopup as ignoreDate and bypasses the
         * day_after gate.
         */
        fun load(context: AppCompatActivity, category: Int, miscClass: Int, packageName: String, handler: android.os.Handler, skipDateCheck: Boolean = false) {
            iapHandler = handler

            // Utils.init must run before SPUtils is used in showNoticesPopup or onClick.
            Utils.init(context.applicationContext as Application)

            val client = a()

            // The proxy is used only when http.proxyHost is non-empty. In that case http.proxyPort
            // must also be set to an integer string.
            if (System.getProperty("http.proxyHost") != null
                && System.getProperty("http.proxyHost").isNotEmpty()) {
                val host = System.getProperty("http.proxyHost")
                val port = System.getProperty("http.proxyPort")

                client.setProxy(host!!, port!!.toInt())
            }

            val params = r()

            params.put("category", category)
            params.put("class", miscClass)
            params.put("package_name", packageName)

            // The reply arrives asynchronously in NoticeResponseHandler, so load() returns before
            // any popup or message.
            client.get(apiUrl, params, NoticeResponseHandler(context, skipDateCheck))
        }

        /**
         * Carries the activity and the date-skip flag from load() to the popup call, because the
         * response comes back later.
         */
        private class NoticeResponseHandler(activity: AppCompatActivity, ignoreDate: Boolean) : AsyncJsonResponseHandler() {
            private val activity = activity
            private val skipDateCheck = ignoreDate

            override fun onSuccess(statusCode: Int, headers: Array<e_2>?, response: JSONObject?) {
                try {
                    if (response != null) {
                        // A missing or non-integer result_code throws JSONException, which the
                        // catch below turns into message 0.
                        val resultCode = response.getInt("result_code")

                        // A result_code of 0 is the only success path. If "charge" is missing
                        // there, no popup is shown and the handler is signalled.
                        if (resultCode == 0) {
                            val loader = response.get("result_data") as JSONObject

                            if (loader.has("charge") == false) {
                                callInAppPurchaseProcess()
                                return
                            }

                            val notices = loader.getJSONArray("charge")
                            val noticeCount = notices.length()

                            if (noticeCount > 0) {
                                showNoticesPopup(activity, notices, skipDateCheck)
                            } else {
                                callInAppPurchaseProcess()
                            }
                        } else {
                            // If result_msg is missing, the JSONException path gives the same
                            // outcome as this branch.
                            response.getString("result_msg")

                            callInAppPurchaseProcess()
                        }
                    }
                    else {
                        callInAppPurchaseProcess()
                    }
                } catch (e: JSONException) {
                    callInAppPurchaseProcess()
                }
            }

            /**
             * Both failure overloads, one with a text body and one with a JSON body, end the same
             * way as an empty notice list.
             */
            override fun onFailure(statusCode: Int, headers: Array<e_2>?, responseBody: String?, error: Throwable) {
                callInAppPurchaseProcess()
            }

            override fun onFailure(statusCode: Int, headers: Array<e_2>?, error: Throwable, errorResponse: JSONObject?) {
                callInAppPurchaseProcess()
            }

        }
    }

    /**
     * Base JSON response handler for notice requests; always answers false to getUseSynchronousMode().
     */
    abstract class AsyncJsonResponseHandler : j_2() {
        /**
         * Returning false keeps the library in asynchronous mode, so callbacks are posted to the
         * thread whose Looper created the handler. The popup code needs this to reach the fragment
         * manager.
         */
        override fun getUseSynchronousMode(): Boolean {
            return false
        }
    }

    /**
     * The adapter must be attached before setIndicator, which reads its count. The dont-show-today
     * button is hidden and gets no listener here.
     */
    private fun initUI(view: View) {
        llPageIndicator = view.findViewById(R.id.llIndicator1) as LinearLayout
        btPrevious = view.findViewById(R.id.btPrevious1) as ImageButton
        btNext = view.findViewById(R.id.btNext1) as ImageButton

        btPrevious.setOnClickListener(this)
        btNext.setOnClickListener(this)

        (view.findViewById(R.id.btDontShowToday1) as View).visibility = View.GONE

        (view.findViewById(R.id.btClose1) as View).setOnClickListener(this)

        vpImages = view.findViewById(R.id.container1) as ViewPager
        pagerAdapter = NoticePagerAdapter(childFragmentManager)

        vpImages.adapter = pagerAdapter

        vpImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Example with 3 notices at position 2: previous is shown, next is hidden, and
                // dots[2] gets the selected drawable.
                btPrevious!!.visibility = if (position == 0) View.GONE else View.VISIBLE
                btNext!!.visibility = if (position == pagerAdapter!!.getCount() - 1) View.GONE else View.VISIBLE

                val noticeCount = pagerAdapter.getCount()

                for (i in 0..noticeCount - 1) {
                    dots[i]!!.setImageDrawable(resources.getDrawable(if (i == position)
                        R.drawable.selecteditem_dot
                    else
                        R.drawable.nonselecteditem_dot))
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        });

        setIndicator()
    }

    /**
     * Builds one dot per notice with 4 px side margins. Page 0 is marked selected directly,
     * because onPageSelected does not fire for the first page.
     */
    private fun setIndicator() {
        val noticeCount = pagerAdapter.getCount()

        dots = arrayOfNulls(noticeCount)

        for (i in 0..noticeCount - 1) {
            dots[i] = ImageView(activity)
            dots[i]!!.setImageDrawable(resources.getDrawable(R.drawable.nonselecteditem_dot))

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(4, 0, 4, 0)

            llPageIndicator!!.addView(dots!![i], params)
        }

        // This needs at least one notice. The response handler shows the popup only when the count
        // is above 0.
        dots!![0]!!.setImageDrawable(resources.getDrawable(R.drawable.selecteditem_dot))

        btPrevious!!.visibility = View.GONE
        // With a single notice, both arrows and the whole indicator row are hidden.
        btNext!!.visibility = if (notices!!.length() > 1) View.VISIBLE else View.GONE

        llPageIndicator!!.visibility = if (notices!!.length() > 1) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btPrevious1 -> {
                val currentItem = vpImages!!.currentItem

                // The guards at the first and last page keep setCurrentItem from being asked for
                // an index outside 0 to count - 1.
                if (currentItem != 0) {
                    vpImages!!.setCurrentItem(vpImages!!.currentItem - 1, true)
                }
            }

            R.id.btNext1 -> {
                val currentItem = vpImages!!.currentItem

                if (currentItem == pagerAdapter.getCount() - 1) {
                    return
                }

                vpImages!!.setCurrentItem(vpImages!!.currentItem + 1, true)
            }

            R.id.btDontShowToday1 -> {
                val calendar =  Calendar.getInstance();

                // Adds 24*60*60*1000 = 86,400,000 ms. For example, pressing at 1,000 stores
                // 86,401,000, and showNoticesPopup skips any call made before that time unless
                // ignoreDate is true.
                val dayAfter = calendar.timeInMillis + (24 * 60 * 60 * 1000)

                SPUtils.getInstance("matenotice_charge").put("day_after", dayAfter)

                dismiss()
            }

            R.id.btClose1 -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog rebuilt after a rotation has only what it saved.
        savedInstanceState?.getString("notices")?.let { notices = JSONArray(it) }
        // Re-read from the host because the assignment made in showNoticesPopup does not survive
        // recreation.
        activity = requireActivity() as AppCompatActivity
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // When notices is null, a null string is stored and onCreate leaves notices null on
        // restore.
        outState.putString("notices", notices?.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val dialog = dialog
        // requestFeature must run before the dialog's content is set, which DialogFragment does
        // after onCreateView returns.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        val view = inflater.inflate(R.layout.fragment_notice1, container, false)

        initUI(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Window attributes are applied here, after the dialog and its window exist. Together with
        // the transparent background, the layout covers the whole screen.
        val dlg = dialog

        if (dlg != null) {
            dialog!!.window!!.attributes.apply {
                horizontalMargin = 0f
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            dlg.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * getCount reads notices on each call, so the page count always matches the current array.
     */
    inner class NoticePagerAdapter(fm: androidx.fragment.app.FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return notices!!.length()
        }

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            val notices = this@ChargeNoticeDialog.notices!!
            val noticeData = notices.getJSONObject(position)
            val fragment = NoticeContentFragment()

            // Only image_url gets the baseUrl prefix; text and link_url pass through as they are.
            // Any missing key throws JSONException while the page is being created.
            val imageUrl = baseUrl + noticeData.getString("image_url")
            val content = noticeData.getString("text")
            val linkUrl = noticeData.getString("link_url")

            fragment.setNoticeData(imageUrl, content, linkUrl)

            return fragment
        }
    }
}
