package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply to the end of a video call: the requester's balances after charging.
 */
public final class FmVideoEnd extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmVideoEnd() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private int requester_point;
        private int requester_cash;

        public Body() {
        }

        public int getRequester_point() {
            return requester_point;
        }

        public int getRequester_cash() {
            return requester_cash;
        }
    }
}
