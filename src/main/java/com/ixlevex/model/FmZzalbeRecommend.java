/*
 * Moshi reads result_data into Body; recommends is a plain int, 0 when omitted, and getBody
 * returns null without result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply to a recommendation: the post's recommend count.
 */
public final class FmZzalbeRecommend extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmZzalbeRecommend() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private int recommends;

        public Body() {
        }

        public int getRecommends() {
            return recommends;
        }
    }
}
