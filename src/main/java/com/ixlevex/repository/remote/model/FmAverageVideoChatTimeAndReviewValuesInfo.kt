package com.ixlevex.repository.remote.model

import com.ixlevex.model.FmBase
import f.h.a.e_2
import java.io.Serializable

/**
 * Starts as an empty info object, so body is non-null until replaced.
 */
data class FmAverageVideoChatTimeAndReviewValuesInfo (
        @field:e_2(name = "result_data")
        var body: AverageVideoChatTimeAndReviewValuesInfo = AverageVideoChatTimeAndReviewValuesInfo()

) : FmBase(), Serializable
