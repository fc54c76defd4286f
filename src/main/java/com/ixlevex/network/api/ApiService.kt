/*
 * Declares the app server's endpoints for Retrofit, which builds the implementation. Each method
 * only describes a request; the returned Call sends it when the caller executes or enqueues it.
 * FormUrlEncoded POSTs send their Field arguments as a form body, and GETs put their Query
 * arguments in the URL. The two Multipart uploads send parts instead. Apart from the start-up,
 * login and sign-up calls, every method passes a uid, and the list endpoints page with offset and
 * limit.
 */
package com.ixlevex.network.api

import com.ixlevex.model.FmAlbum
import com.ixlevex.model.FmBase
import com.ixlevex.model.FmCountryList
import com.ixlevex.model.FmJjimList
import com.ixlevex.model.FmLogList
import com.ixlevex.model.FmLogin
import com.ixlevex.model.FmMotto
import com.ixlevex.model.FmSendMessagePoint
import com.ixlevex.model.FmTopicCreate
import com.ixlevex.model.FmTopicList
import com.ixlevex.model.FmUpdateInfo
import com.ixlevex.model.FmUserList
import com.ixlevex.model.FmUploadFile
import com.ixlevex.model.FmUserPoint
import com.ixlevex.model.FmUserPointCash
import com.ixlevex.model.FmVideoEnd
import com.ixlevex.model.FmVideoRequest
import com.ixlevex.model.FmZzalbeCommentItem
import com.ixlevex.model.FmZzalbeItem
import com.ixlevex.model.FmZzalbeList
import com.ixlevex.model.FmZzalbeRecommend
import com.ixlevex.repository.remote.model.FmAverageVideoChatTimeAndReviewValuesInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The app server's REST API, relative to AppConfig.appUrl. Replies are JSON: {"app_token": ..,
 * "result_data": {..}} on success, {"error_code": .., "msg": ..} with a non-200 status on error.
 */
interface ApiService {

    // ---- start-up and account ----

    @GET("app/update")
    fun getUpdateInfo(): Call<FmUpdateInfo>

    /**
     * Takes no parameters, like getUpdateInfo, so it needs no user id.
     */
    @GET("app/mottos")
    fun getMottos(): Call<FmMotto>

    /**
     * Sends no uid; the request carries device_id, fcm_token and the position, and signup repeats
     * the same first three fields. Retrofit writes non-string fields as text, so a latitude of
     * 37.5f goes out as "37.5".
     */
    @FormUrlEncoded
    @POST("user/login")
    fun login(
        @Field("html_version") htmlVersion: Int,
        @Field("device_id") deviceId: String,
        @Field("fcm_token") fcmToken: String,
        @Field("latitude") latitude: Float,
        @Field("longitude") longitude: Float
    ): Call<FmLogin>

    /**
     * The video_alarm value travels with the logout request, next to the device id.
     */
    @FormUrlEncoded
    @POST("user/logout")
    fun logout(
        @Field("uid") userId: Int,
        @Field("device_id") deviceId: String,
        @Field("video_alarm") videoAlarm: Int
    ): Call<FmBase>

    /**
     * Sends only the uid.
     */
    @FormUrlEncoded
    @POST("user/leave")
    fun leaveUser(@Field("uid") userId: Int): Call<FmBase>

    /**
     * All ten profile fields are sent together in one form. The reply type is the same FmLogin
     * that login and signup return.
     */
    @FormUrlEncoded
    @POST("user/info")
    fun setUserInfo(
        @Field("uid") userId: Int,
        @Field("nickname") nickname: String,
        @Field("sex") sex: Int,
        @Field("age") age: Int,
        @Field("motto") motto: String,
        @Field("profile_image") profileImage: String,
        @Field("profile_video") profileVideo: String,
        @Field("area") area: Int,
        @Field("video_alarm") videoAlarm: Int,
        @Field("video_alarm_global") videoAlarmGlobal: Int
    ): Call<FmLogin>

    /**
     * Changes only the video_alarm value, without the full set of profile fields that setUserInfo
     * sends.
     */
    @FormUrlEncoded
    @POST("user/video_notify")
    fun setVideoNotify(
        @Field("uid") userId: Int,
        @Field("video_alarm") videoAlarm: Int
    ): Call<FmBase>

    /**
     * Sends the position by uid, separately from the one that login sends.
     */
    @FormUrlEncoded
    @POST("user/location")
    fun setUserLocation(
        @Field("uid") userId: Int,
        @Field("latitude") latitude: Float,
        @Field("longitude") longitude: Float
    ): Call<FmBase>

    /**
     * Sends the token by uid, whereas login pairs it with device_id.
     */
    @FormUrlEncoded
    @POST("user/device_token")
    fun setUserDeviceToken(
        @Field("uid") userId: Int,
        @Field("fcm_token") fcmToken: String
    ): Call<FmBase>

    @FormUrlEncoded
    @POST("user/checkin")
    fun checkIn(@Field("uid") userId: Int): Call<FmUserPoint>

    /**
     * image_url is a plain string field, so no file travels with this form.
     */
    @FormUrlEncoded
    @POST("user/ask")
    fun askQuestion(
        @Field("uid") userId: Int,
        @Field("email") email: String,
        @Field("category") category: String,
        @Field("content") content: String,
        @Field("image_url") imageUrl: String
    ): Call<FmBase>

    // ---- uploads ----

    /**
     * The file part is named "file"; type tells what the picture is for.
     */
    @Multipart
    @POST("upload/image")
    fun uploadImage(
        @Part("uid") userId: RequestBody,
        @Part("type") type: Int,
        @Part file: MultipartBody.Part
    ): Call<FmUploadFile>

    /**
     * As in uploadImage, uid goes as a RequestBody part. The unnamed file part takes its form name
     * from the MultipartBody.Part the caller builds, because Retrofit rejects a part name in the
     * annotation for that type.
     */
    @Multipart
    @POST("upload/video")
    fun uploadVideo(
        @Part("uid") userId: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<FmUploadFile>

    // ---- video chat ----

    @GET("video/stats")
    fun getAverageVideoChatTimesAndReviewValues(
        @Query("uid") userId: Int,
        @Query("target_uid") targetUserId: Int
    ): Call<FmAverageVideoChatTimeAndReviewValuesInfo>

    /**
     * Sends both to_uid and from_uid besides uid, plus the device's time as a string; endVideoChat
     * sends the same four fields and adds seconds.
     */
    @FormUrlEncoded
    @POST("video/request")
    fun requestVideoChat(
        @Field("uid") userId: Int,
        @Field("device_time") deviceTime: String,
        @Field("to_uid") toUserId: Int,
        @Field("from_uid") fromUserId: Int
    ): Call<FmVideoRequest>

    @FormUrlEncoded
    @POST("video/end")
    fun endVideoChat(
        @Field("uid") userId: Int,
        @Field("device_time") deviceTime: String,
        @Field("to_uid") toUserId: Int,
        @Field("from_uid") fromUserId: Int,
        @Field("seconds") seconds: Int
    ): Call<FmVideoEnd>

    // ---- messages and talk ----

    @FormUrlEncoded
    @POST("message/send")
    fun sendMessageWithPoints(
        @Field("uid") userId: Int,
        @Field("to_uid") toUserId: Int
    ): Call<FmSendMessagePoint>

    /**
     * As in askQuestion, the image is sent as a URL string, not as a file.
     */
    @FormUrlEncoded
    @POST("topic/create")
    fun createTopic(
        @Field("uid") userId: Int,
        @Field("text") text: String,
        @Field("image_url") imageUrl: String,
        @Field("category") category: Int
    ): Call<FmTopicCreate>

    // ---- photo posts ----

    @GET("zzalbe/item")
    fun getZzalbeItem(
        @Query("uid") userId: Int,
        @Query("zzalbe_id") zzalbeId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<FmZzalbeItem>

    /**
     * Identifies the post only by its zzalbe_id, sent with the uid.
     */
    @FormUrlEncoded
    @POST("zzalbe/delete")
    fun deleteZzalbe(
        @Field("uid") userId: Int,
        @Field("zzalbe_id") zzalbeId: Int
    ): Call<FmBase>

    /**
     * Sends writer_uid next to zzalbe_id, so the caller supplies the post's author as well as the
     * post.
     */
    @FormUrlEncoded
    @POST("zzalbe/recommend")
    fun recommendZzalbe(
        @Field("uid") userId: Int,
        @Field("writer_uid") writerUserId: Int,
        @Field("zzalbe_id") zzalbeId: Int
    ): Call<FmZzalbeRecommend>

    /**
     * The comment text is sent as a form field; the reply type is FmZzalbeCommentItem rather than
     * FmBase.
     */
    @FormUrlEncoded
    @POST("zzalbe/comment/write")
    fun writeZzalbeComment(
        @Field("uid") userId: Int,
        @Field("zzalbe_id") zzalbeId: Int,
        @Field("comment") comment: String
    ): Call<FmZzalbeCommentItem>

    /**
     * Names both the post and the comment to remove.
     */
    @FormUrlEncoded
    @POST("zzalbe/comment/delete")
    fun deleteZzalbeComment(
        @Field("uid") userId: Int,
        @Field("zzalbe_id") zzalbeId: Int,
        @Field("comment_id") commentId: Int
    ): Call<FmBase>

    // ---- video chat review and user report ----

    /**
     * paramIndex is the review category (0 liking, 1 trust, 2 manners, 3 looks); rating is 0 to 5.
     */
    @FormUrlEncoded
    @POST("video/review")
    fun reviewVideoChat(
        @Field("uid") userId: Int,
        @Field("target_uid") targetUserId: Int,
        @Field("param_index") paramIndex: Int,
        @Field("rating") rating: Float
    ): Call<FmBase>

    /**
     * reason is free text, sent as a form field.
     */
    @FormUrlEncoded
    @POST("user/report")
    fun reportUser(
        @Field("uid") userId: Int,
        @Field("target_uid") targetUserId: Int,
        @Field("reason") reason: String
    ): Call<FmBase>

    // ---- live, ranking, talk and photo lists ----

    /**
     * sex: 0 all, 1 male, 2 female; rank: 0 by rank, 1 newest first; countryCode "" for all.
     */
    @GET("live/users")
    fun getLiveUsers(
        @Query("uid") userId: Int,
        @Query("sex") sex: Int,
        @Query("rank") rank: Int,
        @Query("country_code") countryCode: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<FmUserList>

    /**
     * Takes only the uid.
     */
    @GET("live/countries")
    fun getLiveCountries(@Query("uid") userId: Int): Call<FmCountryList>

    /**
     * Takes only the uid; the reply is the same FmUserList type that getLiveUsers and getRankUsers
     * return.
     */
    @GET("live/recommend")
    fun getRecommendUsers(@Query("uid") userId: Int): Call<FmUserList>

    /**
     * sex: 0 all, 1 male, 2 female; area: 0 all, 1 local, 2 global; sort: 0 likes, 1 newest.
     */
    @GET("rank/users")
    fun getRankUsers(
        @Query("uid") userId: Int,
        @Query("sex") sex: Int,
        @Query("area") area: Int,
        @Query("sort") sort: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<FmUserList>

    /**
     * distance in km from the user; -1 for any distance.
     */
    @GET("topic/list")
    fun getTopics(
        @Query("uid") userId: Int,
        @Query("distance") distance: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<FmTopicList>

    /**
     * Identifies the topic by topic_id, sent with the uid.
     */
    @FormUrlEncoded
    @POST("topic/delete")
    fun deleteTopic(
        @Field("uid") userId: Int,
        @Field("topic_id") topicId: Int
    ): Call<FmBase>

    /**
     * type: "all1", "gif", "me", "recommend" or "zzalbe".
     */
    @GET("zzalbe/list")
    fun getZzalbeList(
        @Query("uid") userId: Int,
        @Query("type") type: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<FmZzalbeList>

    /**
     * images: the uploaded image URLs, comma separated.
     */
    @FormUrlEncoded
    @POST("zzalbe/create")
    fun createZzalbe(
        @Field("uid") userId: Int,
        @Field("content") content: String,
        @Field("images") images: String
    ): Call<FmBase>

    // ---- sign-up, home, more (area home) ----

    @FormUrlEncoded
    @POST("user/signup")
    fun signup(
        @Field("html_version") htmlVersion: Int,
        @Field("device_id") deviceId: String,
        @Field("fcm_token") fcmToken: String,
        @Field("nickname") nickname: String,
        @Field("sex") sex: Int,
        @Field("age") age: Int,
        @Field("motto") motto: String
    ): Call<FmLogin>

    /**
     * The same integer type field is also sent by deleteJjim and deleteAllJjim.
     */
    @GET("jjim/list")
    fun getJjimList(
        @Query("uid") userId: Int,
        @Query("type") type: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<FmJjimList>

    /**
     * Removes one entry, identified by target_uid together with type.
     */
    @FormUrlEncoded
    @POST("jjim/delete")
    fun deleteJjim(
        @Field("uid") userId: Int,
        @Field("target_uid") targetUserId: Int,
        @Field("type") type: Int
    ): Call<FmBase>

    /**
     * Sends no target, only uid and type.
     */
    @FormUrlEncoded
    @POST("jjim/delete_all")
    fun deleteAllJjim(
        @Field("uid") userId: Int,
        @Field("type") type: Int
    ): Call<FmBase>

    /**
     * Sends both uid and target_uid, and pages with offset and limit.
     */
    @GET("user/album")
    fun getAlbum(
        @Query("uid") userId: Int,
        @Query("target_uid") targetUserId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<FmAlbum>

    /** category 0 is the point ledger, 1 the cash ledger. */
    @GET("user/logs")
    fun getLogs(
        @Query("uid") userId: Int,
        @Query("category") category: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<FmLogList>

    /** Pays out cash (1 cash = 1 won) plus the review bonus percent to the given account. */
    @FormUrlEncoded
    @POST("refund/request")
    fun requestRefund(
        @Field("uid") userId: Int,
        @Field("cash") cash: Int,
        @Field("bonus_percent") bonusPercent: Int,
        @Field("bank") bank: String,
        @Field("account_number") accountNumber: String,
        @Field("account_holder") accountHolder: String,
        @Field("phone") phone: String,
        @Field("resident_number") residentNumber: String,
        @Field("address") address: String,
        @Field("image_url") imageUrl: String
    ): Call<FmUserPointCash>
}
