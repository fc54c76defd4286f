package com.ixlevex.repository.remote.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A user's video chat statistics. The defaults stand for a user without any chat yet.
 */
data class AverageVideoChatTimeAndReviewValuesInfo(
        /** Average length of a chat, in seconds. */
        var video_chat_time: Int = 0,
        /** Average review score, 0 to 5. */
        var review_value: Float = 0f,
        @field:Json(name = "max_review_parameter_name")
        var maxReviewParameterName: String = "",
        var gift_count: Int = 0,
        var video_chat_counts_by_duration: VideoChatCountsByDuration = VideoChatCountsByDuration(),
        /** One entry per review category (four), in display order. */
        var review_values_by_paramter: List<ReviewValueByParameter> = List(4) { ReviewValueByParameter() }
) : Serializable {

    /**
     * How many chats fell into each length bucket.
     */
    data class VideoChatCountsByDuration(
            var below_15secs: Int = 0,
            var below_1min: Int = 0,
            var below_3mins: Int = 0,
            var above_3mins: Int = 0
    ) : Serializable

    /**
     * Average score and number of reviews of one review category.
     */
    data class ReviewValueByParameter(
            var review_value: Float = 0f,
            var review_count: Int = 0
    ) : Serializable
}
