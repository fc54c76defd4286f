/*
 * Moshi reads result_data into Body; sender_point reads 0 when the key is omitted, so a missing
 * value looks like an empty balance, and getBody returns null without result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply to a paid message: the sender's points left.
 */
public final class FmSendMessagePoint extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmSendMessagePoint() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private int sender_point;

        public Body() {
        }

        public int getSender_point() {
            return sender_point;
        }
    }
}
