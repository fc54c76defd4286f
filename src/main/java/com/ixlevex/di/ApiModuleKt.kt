/*
 * Declares the Koin networking graph. A header-adding Interceptor and a body-level logger feed one
 * OkHttpClient, which backs a single Retrofit that creates both ApiService and Api. Each request
 * passes the header interceptor first and the logger second, so the log shows the added headers
 * with the two credential values masked.
 */
package com.ixlevex.di

import android.annotation.SuppressLint
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.ixlevex.AppConfig
import com.ixlevex.model.MyInfo
import com.ixlevex.network.api.ApiService
import com.ixlevex.util.createDeviceToken
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

@SuppressLint("MissingPermission")
val apiModule = module {
    single<Interceptor> {
        // Rebuilds every request with identification headers. header() replaces any existing value
        // of the same name instead of appending. The MyInfo single is resolved on each request, so
        // a later change to its userId shows up in the next call's App-Uid.
        object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalHttpUrl: HttpUrl = chain.request().url

                val url = originalHttpUrl.newBuilder().build()
                val builder = chain.request().newBuilder()
                builder.url(url)

                builder.header("App-Package", AppUtils.getAppPackageName())
                builder.header("App-Class", AppConfig.htmlVersion.toString())
                builder.header("App-Market-Code", "web")
                builder.header("App-Version-Code", AppUtils.getAppVersionCode().toString())
                builder.header("App-Version-Name", AppUtils.getAppVersionName())
                builder.header("App-X-Authorization", createDeviceToken())

                builder.header("App-Did", PhoneUtils.getDeviceId())
                builder.header("App-Uid", get<MyInfo>().userId.toString())
                builder.header("App-Token", AppConfig.appToken)

                return chain.proceed(builder.build())
            }
        }
    }

    single<HttpLoggingInterceptor> {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY prints the headers and full bodies of every request and response, so only the
        // headers listed below are masked.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // keep credentials out of the request log
        httpLoggingInterceptor.redactHeader("App-Token")
        httpLoggingInterceptor.redactHeader("App-X-Authorization")
        httpLoggingInterceptor
    }

    single<OkHttpClient> {
        // Application interceptors run in the order added, which puts the headers on the request
        // before the logger sees it. Connect, read and write each allow 60 seconds.
        OkHttpClient().newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(get<Interceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }

    single<Retrofit> {
        Retrofit.Builder()
            .client(get())
            .baseUrl(AppConfig.appUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory())
            .build()
    }
    // Both services share this Retrofit and therefore the same client, headers and timeouts.
    single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
    single<com.ixlevex.repository.remote.Api> { get<Retrofit>().create(com.ixlevex.repository.remote.Api::class.java) }
}
