package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply to a new talk topic: points left and points paid for it.
 */
public final class FmTopicCreate extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmTopicCreate() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private int point;
        private int paid_points;

        public Body() {
        }

        public int getPoint() {
            return point;
        }

        public int getPaid_points() {
            return paid_points;
        }
    }
}
