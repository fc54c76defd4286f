/*
 * Moshi reads result_data into Body, whose mottos are the choices as plain strings; mottos is
 * null, not empty, when the key is absent, and body is null without result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * Reply listing the motto texts a user can pick.
 */
public final class FmMotto extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmMotto() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private List<String> mottos;

        public Body() {
        }

        public List<String> getMottos() {
            return mottos;
        }
    }
}
