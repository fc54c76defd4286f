/*
 * Registers two singles: MyInfo, which is restored by MyInfo.load or left as a default instance
 * when that returns null, and an XmppEndPoint built from three injected dependencies plus the
 * AppConfig host, port and conferenceHost.
 */
package com.ixlevex.di

import com.ixlevex.AppConfig
import com.ixlevex.model.MyInfo
import com.ixlevex.xmpp.XmppEndPoint
import org.koin.dsl.module

val appModule = module {
    single<MyInfo> {
        MyInfo.load(get())
            ?: MyInfo()
    }
    single<XmppEndPoint> {
        XmppEndPoint(
            get(),
            get(),
            get(),
            AppConfig.host,
            AppConfig.port,
            AppConfig.conferenceHost
        )
    }
}
