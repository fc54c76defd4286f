/*
 * Moshi reads result_data into Body, whose zzalbes hold one page as ZzalInfo; getBody returns null
 * without result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply with a page of photo posts.
 */
public final class FmZzalbeList extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmZzalbeList() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        /**
         * Starts empty, so a reply that omits zzalbes reads as an empty page.
         */
        private List<ZzalInfo> zzalbes = new ArrayList<>();

        public Body() {
        }

        public List<ZzalInfo> getZzalbes() {
            return zzalbes;
        }
    }
}
