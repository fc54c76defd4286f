/*
 * Moshi reads result_data into Body, whose brands hold one page of GifticonBrandInfo; brands has
 * no default, so it stays null when the key is absent, as body does without result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * Reply with a page of gifticon brands of one category.
 */
public final class FmGifticonBrands extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmGifticonBrands() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private List<GifticonBrandInfo> brands;

        public Body() {
        }

        public List<GifticonBrandInfo> getBrands() {
            return brands;
        }
    }
}
