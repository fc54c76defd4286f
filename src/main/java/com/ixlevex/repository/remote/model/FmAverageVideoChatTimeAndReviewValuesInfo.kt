/*
 * Response model that maps the JSON field "result_data" onto body, which starts as an empty
 * AverageVideoChatTimeAndReviewValuesInfo.
 */
package com.ixlevex.repository.remote.model

import com.ixlevex.model.FmBase
import com.squareup.moshi.Json
import java.io.Serializable

data class FmAverageVideoChatTimeAndReviewValuesInfo (
        @field:Json(name = "result_data")
        var body: AverageVideoChatTimeAndReviewValuesInfo = AverageVideoChatTimeAndReviewValuesInfo()

) : FmBase(), Serializable
