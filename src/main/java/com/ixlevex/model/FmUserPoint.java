/*
 * Moshi reads result_data into Body, whose point is the single balance value, 0 when omitted;
 * getBody returns null without result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply carrying the user's point balance.
 */
public final class FmUserPoint extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmUserPoint() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private int point;

        public Body() {
        }

        public int getPoint() {
            return point;
        }
    }
}
