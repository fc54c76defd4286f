/*
 * Turns incoming Firebase data messages into app actions according to their numeric "type" field.
 * onMessageReceived logs each message and passes it to processMessage. processMessage sends
 * call-related types (100 and up, when AppConfig.useCallPush is 1) to handlePushCall; for other
 * types it may show a notification that opens SplashActivity, update fields on the MyInfo held in
 * `me`, store a message from a fixed sender in ChatDao on a background coroutine, and post
 * EventBus events so screens can refresh. onNewToken sends a new device token to the server once
 * the user is valid.
 */
package com.ixlevex.fcm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.widget.Toast
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixlevex.AppConfig
import com.ixlevex.MyApplication
import com.ixlevex.model.ExtUserInfo
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.model.ZzalInfo
import com.ixlevex.network.api.ApiService
import com.ixlevex.network.api.EmptyCallback
import com.ixlevex.repository.local.ChatDao
import com.ixlevex.repository.local.entity.Message2
import com.ixlevex.ui.startup.SplashActivity
import com.ixlevex.ui.video.VideoReceiveFromOutActivity
import com.ixlevex.util.CounterState
import com.ixlevex.util.MessageSender
import com.ixlevex.util.PointsChangedEvent
import com.ixlevex.util.IndexState as PointsUpdateState
import com.ixlevex.util.ProfileChangedEvent
import com.ixlevex.xmpp.XmppEndPoint
import java.text.SimpleDateFormat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.KoinComponent

/**
 * The TYPE_ constants in the companion object are matched against the "type" value of the payload;
 * a value with no constant, such as 18, passes through processMessage without any action.
 */
class MyFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {
    /**
     * Both dependencies are resolved from the Koin root scope once, when the service is
     * constructed; `me` is changed in place by many branches below and persisted with save(this)
     * only where that call appears.
     */
    private val me: MyInfo = getKoin().rootScope.get()
    private val dao: ChatDao = getKoin().rootScope.get()

    /**
     * Handles payloads of type 100 and above; only 100 (call request) and 103 (comment event) do
     * anything, and any other value here returns without effect.
     */
    private fun handlePushCall(data: Map<String, String>) {
        val application = applicationContext as MyApplication

        val title = data.get("title")
        val message = data.get("message")
        val typeStr = data.get("type")
        val customData = data.get("custom_data")

        val type: Int
        // A missing "type" becomes an empty string through orEmpty, which fails toInt, so the
        // method returns quietly instead of throwing.
        try {
            type = typeStr.orEmpty().toInt()
        } catch (e: NumberFormatException) {
            return
        }

        //통화요청
        if (type == TYPE_ADMIN_CALL) {
            // These defaults survive whenever parsing stops early: keys are read in order, so if
            // "target_class" is missing, rid already holds room_id while the remaining target
            // fields keep "" or -1.
            var extUserInfo: ExtUserInfo? = null
            var rid = ""
            var target_class = -1
            var target_uid = ""
            var target_nickname = ""
            var target_sex = -1

            try {
                val json = JSONObject(customData)

                rid = json.getString("room_id")
                target_class = json.getInt("target_class")
                target_uid = json.getString("target_user_id")
                target_nickname = json.getString("target_user_nickname")
                target_sex = json.getInt("target_user_gender")
                json.getInt("target_user_point")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // 임시로 상대를 만들어서 강제 주입한다.
            extUserInfo = ExtUserInfo()
            extUserInfo.classNum = target_class
            extUserInfo.userId = target_uid
            extUserInfo.nickName = target_nickname
            extUserInfo.sex = target_sex

            // 앱이 접속이 되어있는 상태라면 따로 안 보여준다.
            if (!getKoin().rootScope.get<XmppEndPoint>().isLoggedIn) {
                // Even then, it needs either videoAlarm equal to 0 or MyApplication.isStarted()
                // returning true.
                if (getKoin().rootScope.get<MyInfo>().videoAlarm == 0 || MyApplication.isStarted()) {
                    // 화상채팅 요청 화면을 띄우기
                    // 동영상 아이디 파싱해서
                    val reqeustTime = rid.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]

                    // 1분이내에 온 푸시만 전화 받기 활성화
                    val now = System.currentTimeMillis()
                    // With reqeustTime 5000 and now 50000, the difference is 45000, under 60000,
                    // so the screen opens; at now 70000 the difference is 65000 and the push is
                    // dropped.
                    if (now - reqeustTime.toLong() < 60000) {
                        // 전화를 받는 페이지를 따로 보여주기.
                        val intent = Intent(application, VideoReceiveFromOutActivity::class.java)
                        intent.putExtra("ext_user", extUserInfo)
                        intent.putExtra("roomid", rid)
                        // NEW_TASK is needed because the activity is started from the application
                        // context rather than from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        application.startActivity(intent)
                    }
                }
            }
        } else if (type == TYPE_COMMENT_EVENT) {
            // If custom_data cannot be parsed, the event is still posted, carrying an empty target
            // id.
            var target_uid = ""
            try {
                val json = JSONObject(customData)
                json.getString("room_id")
                target_uid = json.getString("target_user_id")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            EventBus.getDefault().post(MessageSender(target_uid))
        }
    }

    private fun processMessage(remoteMessage: RemoteMessage) {
        val application = applicationContext as MyApplication

        val data = remoteMessage.data

        val title = data.get("title")
        val message = data.get("message")
        val typeStr = data.get("type")
        val customData = data.get("custom_data")
        val type: Int

        try {
            // A non-numeric type ends processing with no notification or state change.
            type = typeStr!!.toInt()
        } catch (e: NumberFormatException) {
            return
        }

        //통화요청
        if (type >= TYPE_ADMIN_CALL && AppConfig.useCallPush == 1) {
            handlePushCall(data)
            return
        }
        // The "jjim_notify" preference defaults to true; when it is false, type 14 gets no
        // notification, although its branch further down still parses the payload.
        val prefs = getSharedPreferences("jjim_notify", Context.MODE_PRIVATE)
        val isJjimNotify = prefs.getBoolean("jjim_notify", true)
        //푸시 타입 (기본값은 마이페이지의 푸시셋팅을 참조하도록 함)
        if (type == TYPE_NOTICE || type == TYPE_PAID_POINTS || type == TYPE_SENT_POINTS ||
            type == TYPE_ADMIN_POINTS || type == TYPE_MESSAGE || type == TYPE_PROFILE_IMAGE ||
            type == TYPE_SEVEN || type == TYPE_EIGHT || type == TYPE_NINE ||
            type == TYPE_ZZAL || type == TYPE_CHAT_NICKNAME || type == TYPE_TWELVE ||
            type == TYPE_THIRTEEN || (type == TYPE_JJIM && isJjimNotify) || type == TYPE_TOAST ||
            type == TYPE_SENDER_INFO || type == TYPE_POINTS || type == TYPE_NICKNAME ||
            type == TYPE_NICKNAME_ALT || type == TYPE_MOTTO || type == TYPE_MOTTO_ALT) {
            val intent = Intent(this, SplashActivity::class.java)
            // CLEAR_TASK together with NEW_TASK makes a tap on the notification replace the app's
            // existing task with a fresh SplashActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

            // 쪽지받은 화면에서 다시한번 아닌 경우
            if (type == TYPE_NOTICE || type == TYPE_SENT_POINTS || type == TYPE_ADMIN_POINTS ||
                type == TYPE_MESSAGE || type == TYPE_PROFILE_IMAGE || type == TYPE_SEVEN ||
                type == TYPE_EIGHT || type == TYPE_NINE || type == TYPE_TWELVE || type == TYPE_THIRTEEN ||
                (type == TYPE_JJIM && isJjimNotify) || type == TYPE_TOAST ||
                type == TYPE_SENDER_INFO || type == TYPE_NICKNAME ||
                type == TYPE_NICKNAME_ALT || type == TYPE_MOTTO || type == TYPE_MOTTO_ALT) {
                intent.putExtra("Notification", "NewMessage")
            } else if (type == TYPE_ZZAL) {
                try {
                    val json = JSONObject(customData)
                    // All keys are read before either putExtra call, so a single missing or
                    // mistyped key makes the whole block fall into the catch and the intent
                    // carries no extras at all.
                    if (json.has("zzalbe_info") && !json.isNull("zzalbe_info")) {
                        val child = json.getJSONObject("zzalbe_info")
                        val zzalInfo = ZzalInfo()
                        zzalInfo.zzalbe_id = child.getInt("zzalbe_id")
                        zzalInfo.title = child.getString("title")
                        zzalInfo.content = child.getString("content")
                        zzalInfo.image = child.getString("image")
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        zzalInfo.regtime = child.getString("regtime")
                        zzalInfo.category = child.getInt("category")
                        zzalInfo._profile_image = child.getInt("is_profile_image")
                        zzalInfo._profile_video = child.getInt("is_profile_video")
                        zzalInfo.profile_video_url = child.getString("profile_video_url")
                        zzalInfo.hits = child.getInt("hits")
                        zzalInfo.recommends = child.getInt("recommends")
                        zzalInfo.comments = child.getInt("comments")
                        zzalInfo.event = child.getInt("event")
                        zzalInfo.event_point = child.getInt("event_point")
                        zzalInfo.userId = child.getInt("user_id")
                        zzalInfo.nickName = child.getString("nickname")
                        zzalInfo.sex = child.getInt("sex")
                        zzalInfo.age = child.getInt("age")
                        zzalInfo.online = child.getInt("online")
                        zzalInfo.profileImage = child.getString("profile_image")
                        // getString on a JSON null comes back as the text "null", and this line
                        // turns that into an empty string.
                        if (zzalInfo.profileImage == "null")
                            zzalInfo.profileImage = ""
                        zzalInfo.profileVideo = child.getString("profile_video")
                        intent.putExtra("Notification", "NewZzalbeComment")
                        intent.putExtra("ZzalbeInfo", zzalInfo)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }

            // Every notification here uses request code 0 and an intent with the same component,
            // so they share one PendingIntent; FLAG_UPDATE_CURRENT swaps in the newest extras, and
            // tapping an older notification opens with those.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
            // These notification types require both "title" and "message" in the payload, because
            // both are force-unwrapped.
            application.showNotification(this, title!!, message!!, title, pendingIntent)
        }

        //포인트 결제(포인트증정) 시 표시를 위한 데이터세트
        if (type == TYPE_PAID_POINTS) {
            // When parsing fails these zeros stay: if "paid_point" is read but "new_points" is
            // missing, me.points is set to 0 and the events carry that 0.
            var newPoints = 0
            var paidPoint = 0

            try {
                val json = JSONObject(customData)
                paidPoint = json.getInt("paid_point")
                newPoints = json.getInt("new_points")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            me.points = newPoints
            // CounterState carries the new balance and the paid amount, and PointsChangedEvent
            // follows as a separate event for listeners of balance changes.
            EventBus.getDefault().post(CounterState(newPoints, paidPoint))
            EventBus.getDefault().post(PointsChangedEvent())
        } else if(type == TYPE_POINTS) {
            var newPoints = 0
            var paidPoint = 0

            try {
                val json = JSONObject(customData)
                paidPoint = json.getInt("paid_point")
                newPoints = json.getInt("new_points")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            me.points = newPoints
            // Same parsing as type 2, but the detailed event posted is the class imported as
            // PointsUpdateState instead of CounterState.
            EventBus.getDefault().post(PointsUpdateState(newPoints, paidPoint))
            EventBus.getDefault().post(PointsChangedEvent())
        } else if (type == TYPE_MESSAGE || type == TYPE_PROFILE_IMAGE) {
            // A fixed sender with userId 0 is built so the push text can be stored as a chat
            // message from that id; the same construction is repeated in the branches for types 7
            // to 15 and 20 to 23, and for type 4.
            val userInfo = UserInfo()
            userInfo.userId = 0
            userInfo.profileImage = ""
            userInfo.age = 30
            userInfo.sex = 1
            userInfo.latitude = 0.0f
            userInfo.longitude = 0.0f
            userInfo.nickName = "관리자"


            // Inside one coroutine insertUser runs before insertMessage, so the sender row is
            // written before the message that uses its id; the work runs in GlobalScope, so it is
            // not tied to the service's lifetime.
            GlobalScope.launch {
                dao.insertUser(userInfo.daoEntity)
                dao.insertMessage(Message2(userInfo.userId, 0, message!!,
                    0, System.currentTimeMillis(), 1))
            }

            // Type 6 also copies the new profile image and video from custom_data into `me`, saves
            // them, and only then posts ProfileChangedEvent, so listeners read saved values.
            if (type == TYPE_PROFILE_IMAGE) {
                try {
                    val json = JSONObject(customData)
                    me.profileImage = json.getString("profile_image")
                    me.profileVideo = json.getString("profile_video")
                    me.save(this)

                    EventBus.getDefault().post(ProfileChangedEvent())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (type == TYPE_SEVEN || type == TYPE_EIGHT || type == TYPE_SEVEN || type == TYPE_NINE ||
            type == TYPE_CHAT_NICKNAME || type == TYPE_TWELVE || type == TYPE_THIRTEEN || type == TYPE_TOAST ||
            type == TYPE_NICKNAME || type == TYPE_NICKNAME_ALT || type == TYPE_MOTTO || type == TYPE_MOTTO_ALT) {
            val userInfo = UserInfo()
            userInfo.userId = 0
            userInfo.profileImage = ""
            userInfo.age = 30
            userInfo.sex = 1
            userInfo.latitude = 0.0f
            userInfo.longitude = 0.0f
            userInfo.nickName = "관리자"


            GlobalScope.launch {
                dao.insertUser(userInfo.daoEntity)
                dao.insertMessage(Message2(userInfo.userId, 0, message!!,
                    0, System.currentTimeMillis(), 1))
            }

            // Type 11 sets a fixed nickname without reading custom_data.
            if (type == TYPE_CHAT_NICKNAME) {
                me.nickName = "채팅하자~"
                me.save(this)

                EventBus.getDefault().post(ProfileChangedEvent())
            } else if (type == TYPE_NICKNAME || type == TYPE_NICKNAME_ALT) {
                try {
                    val json = JSONObject(customData)
                    me.nickName = json.getString("nickname")
                    me.save(this)

                    EventBus.getDefault().post(ProfileChangedEvent())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (type == TYPE_MOTTO || type == TYPE_MOTTO_ALT) {
                try {
                    val json = JSONObject(customData)
                    me.motto = json.getString("motto")
                    me.save(this)

                    EventBus.getDefault().post(ProfileChangedEvent())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (type == TYPE_ADMIN_POINTS) {
            // Type 4 reads only "new_points"; if that key is missing, the balance becomes 0 while
            // the admin message is still stored.
            var newPoints = 0

            try {
                val json = JSONObject(customData)
                newPoints = json.getInt("new_points")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            me.points = newPoints
            val userInfo = UserInfo()
            userInfo.userId = 0
            userInfo.profileImage = ""
            userInfo.profileVideo = ""
            userInfo.age = 30
            userInfo.sex = 1
            userInfo.latitude = 0.0f
            userInfo.longitude = 0.0f
            userInfo.nickName = "관리자"


            GlobalScope.launch {
                dao.insertUser(userInfo.daoEntity)
                dao.insertMessage(Message2(userInfo.userId, 0, message!!,
                    0, System.currentTimeMillis(), 1))
            }

            EventBus.getDefault().post(PointsChangedEvent())
        } else if (type == TYPE_SENT_POINTS) {
            // Here the message comes from the real sender in sender_user_info; if parsing stops
            // partway, userInfo keeps only the fields assigned before the failure.
            var newPoints = 0
            var paidPoint = 0
            val userInfo = UserInfo()

            try {
                val json = JSONObject(customData)
                newPoints = json.getInt("receiver_new_points")
                paidPoint = json.getInt("sent_points")

                val child = json.getJSONObject("sender_user_info")

                userInfo.userId = child.getInt("fd_id")
                userInfo.nickName = child.getString("fd_nickname")
                userInfo.profileImage = child.getString("profile_image")
                userInfo.profileVideo = child.getString("profile_video")
                userInfo.sex = child.getInt("fd_sex")
                userInfo.age = child.getInt("fd_age")
                userInfo.motto = child.getString("fd_motto")
                userInfo.latitude = child.getDouble("fd_latitude").toFloat()
                userInfo.longitude = child.getDouble("fd_longitude").toFloat()
                userInfo.likeCnt = child.getInt("like_cnt")

            } catch (e: Exception) {
                e.printStackTrace()
            }

            me.points = newPoints


            // The stored text is a fixed prefix, "###", and the amount, so sent_points 500 is
            // stored with "###500" at the end of the text.
            GlobalScope.launch {
                dao.insertUser(userInfo.daoEntity)
                dao.insertMessage(Message2(userInfo.userId, 0, "포인트 선물전송###" + paidPoint,
                    0, System.currentTimeMillis(), 1))
            }

            EventBus.getDefault().post(PointsChangedEvent())
        } else if (type == TYPE_JJIM) {
            var userInfo = UserInfo()

            try {
                val json = JSONObject(customData)
                val child = json.getJSONObject("jjim_user").getJSONObject("user_info")

                userInfo.userId = child.getInt("uid")
                userInfo.nickName = child.getString("user_nickname")
                userInfo.sex = child.getInt("user_sex")
                userInfo.age = child.getInt("user_age")
                userInfo.motto = child.getString("user_motto")
                userInfo.profileImage = child.getString("user_profile_image")
                if (userInfo.profileImage == "null")
                    userInfo.profileImage = ""
                userInfo.profileVideo = child.getString("user_profile_video")
                userInfo.area = child.getInt("user_area")
                userInfo.latitude = child.getDouble("user_latitude").toFloat()
                userInfo.longitude = child.getDouble("user_longitude").toFloat()

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 파싱한 정보는 더 이상 사용하지 않는다.
        } else if (type == TYPE_SENDER_INFO) {
            // Type 16 stores the push "message" as a chat message from the sender described in
            // sender_user_info.
            var userInfo = UserInfo()

            try {
                val json = JSONObject(customData)
                val child = json.getJSONObject("sender_user_info")

                userInfo.userId = child.getInt("fd_id")
                userInfo.nickName = child.getString("fd_nickname")
                userInfo.profileImage = child.getString("profile_image")
                userInfo.profileVideo = child.getString("profile_video")
                userInfo.sex = child.getInt("fd_sex")
                userInfo.age = child.getInt("fd_age")
                userInfo.motto = child.getString("fd_motto")
                userInfo.latitude = child.getDouble("fd_latitude").toFloat()
                userInfo.longitude = child.getDouble("fd_longitude").toFloat()
                userInfo.likeCnt = child.getInt("like_cnt")

            } catch (e: Exception) {
                e.printStackTrace()
            }

            GlobalScope.launch {
                dao.insertUser(userInfo.daoEntity)
                dao.insertMessage(Message2(userInfo.userId, 0, message!!,
                    0, System.currentTimeMillis(), 1))
            }
        }

        // Type 17 starts the XMPP connection only when `me` is valid and the endpoint is not
        // already connected, so repeated pushes do not start it twice.
        if ((type == TYPE_XMPP_CONNECT) && me.isValid()) {
            if (!getKoin().rootScope.get<XmppEndPoint>().isConnected) {
                getKoin().rootScope.get<XmppEndPoint>().start2()
            }
        }

        //토스트메시지 노출
        if (type == TYPE_TOAST) {
            // Toast needs the main thread, so the work is posted to the main looper.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                Toast.makeText(this@MyFirebaseMessagingService, message, Toast.LENGTH_LONG).show()
                // The no-argument Handler is created inside the main-thread runnable, so it is
                // bound to the main looper; the process is killed 3000 ms after the toast is
                // shown.
                val handler = Handler()
                handler.postDelayed({
                    //앱 종료
                    Process.killProcess(Process.myPid())
                }, 3000)
            }
        }
    }

    /**
     * Called when message is received.
     *

     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Both values are logged before processing, and a missing entry is logged as null.
        Log.d(MyFirebaseMessagingService::class.java.name, "From: " + remoteMessage.from)
        // A missing "message" entry prints as null here and does not stop processing.
        Log.d(MyFirebaseMessagingService::class.java.name, "Notification Message Body: " + remoteMessage.data["message"]
        )
        processMessage(remoteMessage)
    }


    /**
     * Runs when Firebase issues a new registration token.
     */
    override fun onNewToken(token: String) {
        // uid와 fcm token을 업데이트 한다.
        if (me.isValid()) {
            // The request is enqueued with EmptyCallback, so neither success nor failure is acted
            // on here; if `me` is not yet valid, the new token is not sent at this point.
            getKoin().rootScope.get<ApiService>().setUserDeviceToken(me.userId, token).enqueue(EmptyCallback())
        }
    }

    companion object {
        private const val TYPE_NOTICE = 1 // 개별 메시지
        private const val TYPE_PAID_POINTS = 2 // 포인트 결제
        private const val TYPE_SENT_POINTS = 3 //포인트 증정
        private const val TYPE_ADMIN_POINTS = 4 // 포인트 관리자(수동)
        private const val TYPE_MESSAGE = 5
        private const val TYPE_PROFILE_IMAGE = 6
        private const val TYPE_SEVEN = 7
        private const val TYPE_EIGHT = 8
        private const val TYPE_NINE = 9
        private const val TYPE_ZZAL = 10
        private const val TYPE_CHAT_NICKNAME = 11
        private const val TYPE_TWELVE = 12
        private const val TYPE_THIRTEEN = 13
        private const val TYPE_JJIM = 14
        private const val TYPE_TOAST = 15
        private const val TYPE_SENDER_INFO = 16
        private const val TYPE_XMPP_CONNECT = 17
        private const val TYPE_POINTS = 19
        private const val TYPE_NICKNAME = 20
        private const val TYPE_NICKNAME_ALT = 21
        private const val TYPE_MOTTO = 22
        private const val TYPE_MOTTO_ALT = 23
        /**
         * Values of 100 and above are sent to handlePushCall by the threshold check in
         * processMessage, not by exact match.
         */
        private const val TYPE_ADMIN_CALL = 100
        private const val TYPE_COMMENT_EVENT = 103
    }
}
