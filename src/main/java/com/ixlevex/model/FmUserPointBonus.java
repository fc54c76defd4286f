/*
 * Moshi reads result_data into Body with two separate ints, point and bonus, each 0 when its key
 * is omitted; getBody returns null if result_data is absent.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply carrying the user's point balance and bonus after a gift.
 */
public final class FmUserPointBonus extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmUserPointBonus() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private int point;
        private int bonus;

        public Body() {
        }

        public int getPoint() {
            return point;
        }

        public int getBonus() {
            return bonus;
        }
    }
}
