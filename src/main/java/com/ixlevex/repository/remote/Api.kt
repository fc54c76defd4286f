package com.ixlevex.repository.remote

import com.ixlevex.model.FmBankDirect
import com.ixlevex.model.FmBase
import com.ixlevex.model.FmGifticonBrands
import com.ixlevex.model.FmGifticons
import com.ixlevex.model.FmPgOrder
import com.ixlevex.model.FmUserPoint
import com.ixlevex.model.FmUserLike
import com.ixlevex.model.FmUserPointBonus
import com.ixlevex.model.FmUserPointCash
import com.ixlevex.repository.remote.model.FmAverageVideoChatTimeAndReviewValuesInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Point, gift and user-relation calls of the app server, built from the same Retrofit as
 * ApiService.
 */
interface Api {

    // ---- points and charging ----

    /**
     * index picks the conversion tier; the server applies its own amounts.
     */
    @FormUrlEncoded
    @POST("point/cash_to_point")
    fun cashToPoint(
        @Field("uid") userId: Int,
        @Field("index") index: Int
    ): Call<FmUserPointCash>

    @FormUrlEncoded
    @POST("point/point_to_cash")
    fun transferPointToCash(
        @Field("uid") userId: Int,
        @Field("index") index: Int,
        @Field("point") point: Int,
        @Field("cash") cash: Int
    ): Call<FmUserPointCash>

    @FormUrlEncoded
    @POST("charge/bank_direct")
    fun requestBankDirect(
        @Field("uid") userId: Int,
        @Field("name") name: String,
        @Field("phone") phoneNumber: String,
        @Field("money") money: Int
    ): Call<FmBankDirect>

    // ---- gifts ----

    @FormUrlEncoded
    @POST("gift/message")
    fun sendGiftInMessage(
        @Field("uid") userId: Int,
        @Field("to_uid") toUserId: Int,
        @Field("point") point: Int
    ): Call<FmUserPointBonus>

    @FormUrlEncoded
    @POST("gift/zzalbe")
    fun sendGiftInZzalbe(
        @Field("uid") userId: Int,
        @Field("zzalbe_id") zzalbeId: Int,
        @Field("point") point: Int
    ): Call<FmUserPointBonus>

    /**
     * A gift during a video chat; box is the chosen gift.
     */
    @FormUrlEncoded
    @POST("gift/video")
    fun sendGift(
        @Field("uid") userId: Int,
        @Field("device_time") deviceTime: String,
        @Field("from_uid") fromUserId: Int,
        @Field("to_uid") toUserId: Int,
        @Field("box") box: Int
    ): Call<FmUserPointBonus>

    // ---- other users ----

    @FormUrlEncoded
    @POST("jjim/create")
    fun createJjim(
        @Field("uid") userId: Int,
        @Field("target_uid") targetUserId: Int
    ): Call<FmBase>

    @FormUrlEncoded
    @POST("user/like")
    fun likeUser(
        @Field("uid") userId: Int,
        @Field("target_uid") targetUserId: Int
    ): Call<FmUserLike>

    @GET("video/stats")
    fun getAverageVideoChatTimesAndReviewValues(
        @Query("uid") userId: Int,
        @Query("target_uid") targetUserId: Int
    ): Call<FmAverageVideoChatTimeAndReviewValuesInfo>

    // ---- charge (PG) and gifticons ----

    /**
     * Opens a PG order for the charge item index; it stays unpaid until the PG reports the
     * payment.
     */
    @FormUrlEncoded
    @POST("charge/pg")
    fun requestPgCharge(
        @Field("uid") userId: Int,
        @Field("method") method: Int,
        @Field("index") index: Int
    ): Call<FmPgOrder>

    @GET("gifticon/brands")
    fun getGifticonBrands(
        @Query("uid") userId: Int,
        @Query("category") category: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<FmGifticonBrands>

    @GET("gifticon/items")
    fun getGifticons(
        @Query("uid") userId: Int,
        @Query("brand_id") brandId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<FmGifticons>

    /**
     * Pays the gifticon from the user's points; the reply has the points left.
     */
    @FormUrlEncoded
    @POST("gifticon/purchase")
    fun purchaseGifticon(
        @Field("uid") userId: Int,
        @Field("good_id") goodId: String,
        @Field("phone") phoneNumber: String
    ): Call<FmUserPoint>
}
