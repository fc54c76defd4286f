/*
 * Moshi reads result_data into Body, whose images hold one album page as ZzalInfo; body and images
 * stay null when their keys are absent.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * Reply listing one page of a user's album pictures.
 */
public final class FmAlbum extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmAlbum() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private List<ZzalInfo> images;

        public Body() {
        }

        public List<ZzalInfo> getImages() {
            return images;
        }
    }
}
