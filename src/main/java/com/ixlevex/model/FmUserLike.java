/*
 * Moshi reads result_data into Body; like_count is 0 when omitted, and getBody returns null
 * without result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply to a like: the user's like count.
 */
public final class FmUserLike extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmUserLike() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private int like_count;

        public Body() {
        }

        public int getLike_count() {
            return like_count;
        }
    }
}
