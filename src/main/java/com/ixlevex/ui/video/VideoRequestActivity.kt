/*
 * Sends a direct video-chat request to a peer and shows the peer's chat and review statistics
 * while waiting for the answer. onCreate reads the peer and the stats from the intent, registers
 * for XMPP messages, binds the views, observes view-model events and only then calls
 * doVideoRequest. An "accept" message or startVideoChatEvent launches VideoChatChildActivity for a
 * result. onActivityResult hands the chat duration to doEndVideoChat, sometimes after a point-lack
 * popup, and endVideoChatEvent then opens a review or closes the screen. onDestroy undoes the
 * listener registration and the directVideo flag that initData set.
 */
package com.ixlevex.ui.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.ixlevex.AppConfig
import com.ixlevex.MyApplication
import com.ixlevex.charge.dialog.AlertBoxFragment
import com.ixlevex.binding.VideoRequestBinding as ActivityVideoRequestBinding
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.repository.remote.model.FmAverageVideoChatTimeAndReviewValuesInfo
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.ui.more.charge.ChargeActivity
import com.ixlevex.web.R
import com.ixlevex.xmpp.MessagingListener
import com.ixlevex.xmpp.XmppEndPoint
import com.ixlevex.xmpp.XmppPacket
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VideoRequestActivity : BaseActivity(), MessagingListener {

    /**
     * The layout is inflated and set as the content view on first access, which onCreate reaches
     * through initDataBinding.
     */
    private val dataBinding by lazy {
        DataBindingUtil.setContentView<ActivityVideoRequestBinding>(this, R.layout.activity_video_request)
    }

    private val vModel by lazy {
        getViewModel<VideoRequestViewModel>()
    }

    private val xmpp: XmppEndPoint = get()
    val me : MyInfo = get()

    /**
     * Set in initData and read by initDataBinding, so initData must run first or this throws.
     */
    private lateinit var userStats: FmAverageVideoChatTimeAndReviewValuesInfo

    /**
     * Deducts the charged minutes from the shared me.points, then asks whether to recharge. Either
     * button ends the chat with the duration as it was received.
     */
    private fun showPointLackPopup(
            strTime: String,
            fromUser: Int,
            toUser: Int,
            nTimeInSeconds: Int
    ) {
        // Handler() binds to the main looper here, so the popup is shown on a later pass of the
        // loop rather than inside onActivityResult.
        Handler().post {
            // 1분 단위 과금에서 5초 미만의 초과분은 제외한다
            var nCalc: Int = nTimeInSeconds % 60
            var nChargeSeconds: Int = nTimeInSeconds
            // Worked cases: 123 s has remainder 3, so 120 s and 2 minutes are charged. 125 s has
            // remainder 5, so ceil(125/60) gives 3 minutes. 60 s has remainder 0 and is charged 1
            // minute.
            if (nCalc > 0 && nCalc < 5)
            {
                nChargeSeconds = nTimeInSeconds - nCalc
            }
            val nMinutes = Math.ceil(nChargeSeconds / 60.0).toInt()
            // The local balance is clamped at zero rather than going negative.
            me.points -= nMinutes * AppConfig.videoMinutePoint
            if (me.points < 0)
            {
                me.points = 0
            }
            val popup =
                AlertBoxFragment.newInstance("포인트가 부족합니다. 지금 충전하시겠습니까?", View.OnClickListener {
                    // Only the OK button opens the charge screen. doEndVideoChat below runs for
                    // any click.
                    if (it?.id == R.id.btOk) {
                        startActivity(
                            Intent(
                                this@VideoRequestActivity,
                                ChargeActivity::class.java
                            )
                        )
                    }
                    vModel.doEndVideoChat(
                        strTime,
                        toUser,
                        fromUser,
                        nTimeInSeconds
                    )
                })
            popup.show(supportFragmentManager, null)
        }
    }

    companion object {
        /**
         * Lives in the companion object, so every instance matches results against the same code.
         */
        private var chatRequestCode = 10
    }

    /**
     * Hides the waiting buttons and stops the wait timer, so the timeout cannot fire once the chat
     * starts.
     */
    private fun gotoVideoChatting() {
        dataBinding.run {
            buttonLayout.setVisibility(View.GONE)
        }

        vModel.stopWaitingTimer()
        var nMaxTimeInSeconds: Int = vModel.maxVideoTime

        // A max time of zero is treated as unknown and replaced by the free allowance.
        if (nMaxTimeInSeconds == 0) nMaxTimeInSeconds = AppConfig.freeVideoTime

        val intent = Intent(this, VideoChatChildActivity::class.java)
        // onActivityResult reads DeviceTime, ToUser and FromUser back from the result as strings,
        // and ToUser and FromUser are parsed with toInt. They are therefore passed here as
        // strings.
        intent.putExtra("peer_user", vModel.userInfo)
        intent.putExtra("receiver", vModel.userInfo.userId.toString())
        intent.putExtra("sender", me.userId.toString())
        intent.putExtra("roomId", vModel.roomId)
        intent.putExtra("MaxTimeInSeconds", nMaxTimeInSeconds)
        intent.putExtra("DeviceTime", vModel.deviceTime)
        intent.putExtra("ToUser", vModel.userInfo.userId.toString())
        intent.putExtra("FromUser", me.userId.toString())
        intent.putExtra("MyUserId", me.userId.toString())
        intent.putExtra("MeMale", me.sex == 0)
        intent.putExtra("MyCash", me.cash)
        intent.putExtra("MyPoint", me.points)
        intent.putExtra("MyPartner", vModel.userInfo.nickName)
        intent.putExtra("FreeChatingTime", AppConfig.freeVideoTime)

        startActivityForResult(intent, chatRequestCode)
    }


    private fun initData() {
        vModel.run {
            // Both extras are required: a missing or wrong-typed value makes these casts throw
            // during onCreate.
            userInfo = intent.getSerializableExtra("peer") as UserInfo
            this@VideoRequestActivity.userStats = intent.getSerializableExtra("userStats") as FmAverageVideoChatTimeAndReviewValuesInfo
        }
        // Paired with removeMessagingListener and directVideo = false in onDestroy.
        xmpp.addMessagingListener(this)
        xmpp.directVideo = true
    }

    private fun initDataBinding() {
        dataBinding.run {
            setActivity(this@VideoRequestActivity)
            setUserInfo(vModel.userInfo)
            setViewModel(vModel)
            lifecycleOwner = this@VideoRequestActivity

            buttonLayout.setVisibility(View.VISIBLE)    // 화상대기창

            //------- VideoRequestActivity 의 상단부분의 데이터를 세팅한다.
            incomeText.setText("10초")

            // The average chat time fills two views, and the review average fills two more,
            // formatted to one decimal.
            ageText.setText(""+userStats.body.video_chat_time + "초")
            descriptionText.setText("" + userStats.body.video_chat_time + "초")
            titleText.setText(String.format("%.1f", userStats.body.review_value))
            subtitleText.setText(String.format("%.1f", userStats.body.review_value))
            religionText.setText(userStats.body.maxReviewParameterName)
            smokingText.setText("" + userStats.body.gift_count)

            //----- 나머지 데이터는 VideoRequestActivity 의 하단부분에 세팅
            //------- 모든 막대바의 최대 길이를 여기서 적용
            var guidelines: Array<Guideline> = arrayOf(guidelineStart, guidelineTop, guidelineEnd, guidelineBottom)
            // These arrays and guidelines are indexed together: bucket i drives guideline i, count
            // text i, star bar i and rating text i. Each needs exactly four entries.
            var statusViews: Array<TextView> = arrayOf(heightText, locationText, jobText, educationText)
            var countViews: Array<TextView> = arrayOf(countText, statusText, messageText, footerText)
            var starViews: Array<SimpleRatingBar> = arrayOf(ratingLooks, ratingPersonality, ratingManners, ratingOverall)
            var rateViews: Array<TextView> = arrayOf(interestText, dateText, timeText, priceText)

            //----- 모든 막대바의 길이 지정하기 //
            var counts: IntArray = intArrayOf(userStats.body.video_chat_counts_by_duration.below_15secs,
                userStats.body.video_chat_counts_by_duration.below_1min,
                userStats.body.video_chat_counts_by_duration.below_3mins,
                userStats.body.video_chat_counts_by_duration.above_3mins)
            // Takes the largest bucket count. For counts 2, 8, 4 and 0 the max is 8, giving guide
            // percents of 0.25, 1.0, 0.5 and 0.0.
            var nMaxCount: Int = counts[0]
            for (i in 1..3)
            {
                if (counts[i] > nMaxCount)
                {
                    nMaxCount = counts[i]
                }
            }
            // When every bucket is zero this keeps the float division from producing NaN, so all
            // bars get 0.
            if (nMaxCount == 0) nMaxCount = 1
            for (i in 0..3)
            {
                countViews[i].setText(String.format("(%d)", counts[i]))
                // review_values_by_paramter must hold at least four entries, or indexing throws.
                starViews[i].setRating(userStats.body.review_values_by_paramter[i].review_value)
                rateViews[i].setText(String.format("(%d)", userStats.body.review_values_by_paramter[i].review_count))
                val guideline: Guideline = guidelines[i]
                // The cast requires each guideline to sit directly in a ConstraintLayout.
                val layoutParams: ConstraintLayout.LayoutParams = guideline.getLayoutParams() as ConstraintLayout.LayoutParams
                layoutParams.guidePercent = counts[i].toFloat() / nMaxCount
                guideline.setLayoutParams(layoutParams)
            }
        }
    }

    /**
     * Replies from anyone other than the requested peer are ignored. "accept" starts the chat,
     * "refuse" and "busy" show a toast and close the screen, and any other content is dropped.
     */
    override fun onNewMessageVideo(
        packet: XmppPacket,
        fromUserInfo: UserInfo,
        strContent: String
    ) {
        if (fromUserInfo.userId != vModel.userInfo.userId) return

        val stringId = when (strContent) {
            "refuse" -> R.string.video_12
            "busy" -> R.string.video_14
            "accept" -> {
                gotoVideoChatting()
                return
            }
            else -> return
        }

        Toast.makeText(this@VideoRequestActivity, getString(stringId), Toast.LENGTH_LONG).show()
        MyApplication.setStartTime(System.currentTimeMillis())
        finish()
    }

    /**
     * Gift, text and image messages are ignored while the request is pending.
     */
    override fun onNewMessageGift(
        packet: XmppPacket,
        fromUserInfo: UserInfo,
        strContent: String
    ) {}

    override fun onNewMessageText(
        packet: XmppPacket,
        fromUserInfo: UserInfo,
        strContent: String
    ) {}

    override fun onNewMessageImage(
        packet: XmppPacket,
        fromUserInfo: UserInfo,
        strImageUrl: String
    ) {}

    /**
     * Back presses are swallowed, so this screen closes only through onCancel, the view-model
     * events or a reply.
     */
    override fun onBackPressed() {}

    /**
     * Records the start time and notifies the peer of the cancellation for this room before
     * closing.
     */
    fun onCancel() {
        MyApplication.setStartTime(System.currentTimeMillis())
        xmpp.sendDirectVideoCancel(vModel.userInfo, vModel.roomId)
        finish()
    }

    /**
     * Both handlers toggle between two panels, so exactly one of them is visible.
     */
    fun onSimpleStatsClick() {
        dataBinding.actionLayout.visibility = View.VISIBLE
        dataBinding.contentLayout.visibility = View.GONE
    }

    fun onDetailStatsClick() {
        dataBinding.actionLayout.visibility = View.GONE
        dataBinding.contentLayout.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a non-OK result or missing data closes the screen. With an OK
        // result, a missing DeviceTime, ToUser or FromUser extra makes the !! throw.
        if (requestCode == chatRequestCode && resultCode == Activity.RESULT_OK && data != null)
        {
            val nTimeoutSeconds = data.getIntExtra("ChatTimeInSeconds", 0)
            val bAutoDisconnected = data.getBooleanExtra("AutoDisconnected", false)
            val strTime: String = data.getStringExtra("DeviceTime")!!
            val toUser: Int = data.getStringExtra("ToUser")!!.toInt()
            val fromUser: Int = data.getStringExtra("FromUser")!!.toInt()

            // After an automatic disconnect, when me.sex is not 1 the popup path ends the chat
            // itself, hence the return. Otherwise a toast names the peer and control falls through
            // to doEndVideoChat.
            if (bAutoDisconnected) {
                if (me.sex != 1/*남성*/) {
                    showPointLackPopup(strTime, fromUser, toUser, nTimeoutSeconds)
                    return
                }
                else
                {
                    Toast.makeText(this@VideoRequestActivity, String.format(getString(R.string.video_09), vModel.userInfo.nickName), Toast.LENGTH_SHORT).show()
                }
            }
            vModel.doEndVideoChat(
                    strTime,
                    toUser,
                    fromUser,
                    nTimeoutSeconds
            )
        }
        else
        {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // Order matters: binding reads userInfo and userStats set by initData, and the observers
        // are attached before the request starts.
        initData()
        initDataBinding()
        initViewModel()
        vModel.doVideoRequest()
    }

    override fun onDestroy() {
        // Stops the wait timer so it cannot fire after destruction, then detaches from XMPP.
        vModel.stopWaitingTimer()
        xmpp.run {
            directVideo = false
            removeMessagingListener(this@VideoRequestActivity)
        }
        super.onDestroy()

    }

    fun initViewModel() {
        vModel.run {
            toastMessage.observe(this@VideoRequestActivity, Observer { msg ->
                Toast.makeText(this@VideoRequestActivity, msg, Toast.LENGTH_SHORT).show()
            })
            timeoutEvent.observe(this@VideoRequestActivity, Observer {
                Toast.makeText(this@VideoRequestActivity, R.string.video_12, Toast.LENGTH_SHORT).show()
                MyApplication.setStartTime(System.currentTimeMillis())
                finish()
            })
            requestFailedEvent.observe(this@VideoRequestActivity, Observer {
                finish()
            })
            requestWaitingEvent.observe(this@VideoRequestActivity, Observer {
                // The close button becomes usable only once the request is reported as waiting.
                dataBinding.closeButton.isEnabled = true
            })
            startVideoChatEvent.observe(this@VideoRequestActivity, Observer {
                gotoVideoChatting()
            })
            // Running out of points sends the user to recharge and abandons the request.
            pointLackEvent.observe(this@VideoRequestActivity, Observer {
                startActivity(Intent(this@VideoRequestActivity, ChargeActivity::class.java))
                finish()
            })
            // A positive chat time opens the review of the peer; otherwise the screen closes.
            endVideoChatEvent.observe(this@VideoRequestActivity, Observer {nTimeInSeconds ->
                if (nTimeInSeconds > 0) {
                    VideoReviewFragment.newInstance(vModel.userInfo).show(supportFragmentManager, null)
                } else {
                    finish()
                }
            })

        }
    }
}
