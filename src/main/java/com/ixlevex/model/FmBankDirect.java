package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply to a bank transfer charge request, with the point balance.
 */
public final class FmBankDirect extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmBankDirect() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private int points;

        public Body() {
        }

        public int getPoints() {
            return points;
        }
    }
}
