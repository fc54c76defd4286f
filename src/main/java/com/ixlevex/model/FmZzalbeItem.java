/*
 * Moshi reads result_data into Body: content starts empty, so omitted text reads as "", while
 * zzalbe_comments has no default and is null when absent; getBody returns null without
 * result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * Reply with a photo post's text and a page of its comments.
 */
public final class FmZzalbeItem extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmZzalbeItem() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private String content = "";
        private List<ZzalbeCommentInfo> zzalbe_comments;

        public Body() {
        }

        public String getContent() {
            return content;
        }

        public List<ZzalbeCommentInfo> getZzalbe_comments() {
            return zzalbe_comments;
        }
    }
}
