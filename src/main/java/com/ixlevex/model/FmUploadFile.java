package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply to an upload: where the stored file can be fetched.
 */
public final class FmUploadFile extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmUploadFile() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private String file_url = "";

        public Body() {
        }

        public String getFile_url() {
            return file_url;
        }
    }
}
