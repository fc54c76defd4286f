/*
 * Moshi reads result_data into Body with two separate ints, point and cash, each 0 when its key is
 * omitted; getBody returns null if result_data is absent.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply carrying the user's point and cash balances after a conversion.
 */
public final class FmUserPointCash extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmUserPointCash() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private int point;
        private int cash;

        public Body() {
        }

        public int getPoint() {
            return point;
        }

        public int getCash() {
            return cash;
        }
    }
}
