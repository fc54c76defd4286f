/*
 * Prepares process-wide services: attachBaseContext installs MultiDex and creates the notification
 * channels, then onCreate initialises the utility library, starts Koin with four modules,
 * initialises DPAD and subscribes to two messaging topics. showNotification posts to the general
 * channel that initNotification creates. Because attachBaseContext runs before any other app code,
 * that channel already exists on Android O and later by the time a notification is posted.
 */
package com.ixlevex

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.Utils
import com.allavan.offerwall.DPAD
import com.ixlevex.di.apiModule
import com.ixlevex.di.appModule
import com.ixlevex.di.repositoryModule
import com.ixlevex.di.vmModule
import com.ixlevex.web.R
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class MyApplication : Application() {
    companion object {
        private var started = false
        fun isStarted() = started
        fun setStartTime(value: Long) {
        }
    }

    /**
     * From Lollipop the system draws small icons as a silhouette from their alpha channel, so
     * those releases get icon_white.
     */
    private val notificationIcon: Int
        get() =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> R.drawable.icon_white
                else -> R.drawable.icon
            }

    /**
     * Channels exist only from API 26. Creating a channel whose id is already registered updates
     * its name and description instead of adding a second one, so running this on every launch
     * leaves no duplicates.
     */
    fun initNotification() {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channelName: String
            var channelDescription: String
            var channelId: String
            var importance: Int

            channelName = getString(R.string.notification_channel_name_xmpp)
            channelDescription = getString(R.string.notification_channel_desc_xmpp)
            channelId = getString(R.string.notification_channel_id_xmpp)
            importance = NotificationManager.IMPORTANCE_DEFAULT

            var channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelDescription
            nm.createNotificationChannel(channel)

            channelName = getString(R.string.notification_channel_name_general)
            channelDescription = getString(R.string.notification_channel_desc_general)
            channelId = getString(R.string.notification_channel_id_general)
            importance = NotificationManager.IMPORTANCE_DEFAULT

            channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelDescription
            nm.createNotificationChannel(channel)
        }

        // Runs on every API level and clears any notifications left over from an earlier process.
        nm.cancelAll()
    }

    /**
     * The channel id is read from the same resource as the general channel in initNotification, so
     * the two must stay matched. Every call uses AppConfig.generalNotificationId, so a new
     * notification replaces the previous one instead of stacking. Auto-cancel dismisses it when
     * tapped and fires p_pi.
     */
    fun showNotification(p_context: Context, p_strTitle: String, p_strMessage: String, p_strTicker: String, p_pi: PendingIntent) {
        val channelId = getString(R.string.notification_channel_id_general)

        val builder = NotificationCompat.Builder(p_context, channelId)
            .setSmallIcon(notificationIcon)
            .setContentTitle(p_strTitle)
            .setContentText(p_strMessage)
            .setTicker(p_strTicker)
            .setAutoCancel(true)
            .setDefaults(0)
            .setContentIntent(p_pi)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(AppConfig.generalNotificationId, builder.build())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Must follow super so that classes in secondary dex files can load on pre-Lollipop
        // devices before any other code needs them.
        MultiDex.install(this)
        initNotification()
    }

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // Koin singles are built lazily on their first get, so nothing from these modules exists
        // until something requests it.
        startKoin {
            // Use Koin Android Logger
            androidLogger()

            // declare used Android context
            androidContext(this@MyApplication)

            // declare modules
            modules(listOf(appModule, repositoryModule, apiModule, vmModule))
        }


        DPAD.init(this, getString(R.string.areajoy_pubid), getString(R.string.areajoy_appid), com.ixlevex.util.SafeDeviceId.getDeviceId(this))


        // One topic reaches every install and the other only installs with one htmlVersion. For
        // example, htmlVersion 3 subscribes to server_message_3.
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("server_message")
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("server_message_${AppConfig.htmlVersion}")
    }
}
