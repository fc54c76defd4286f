/*
 * Moshi reads result_data into Body, whose gifticons hold one page of GifticonInfo; with no
 * default, gifticons is null when its key is absent, and body is null without result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * Reply with a page of the gifticons of one brand.
 */
public final class FmGifticons extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmGifticons() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private List<GifticonInfo> gifticons;

        public Body() {
        }

        public List<GifticonInfo> getGifticons() {
            return gifticons;
        }
    }
}
