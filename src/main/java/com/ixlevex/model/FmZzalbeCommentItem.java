/*
 * Moshi reads result_data into Body, whose comment is the single stored ZzalbeCommentInfo; comment
 * stays null when the key is absent, and body is null without result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply to a new comment: the comment as stored.
 */
public final class FmZzalbeCommentItem extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmZzalbeCommentItem() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private ZzalbeCommentInfo comment;

        public Body() {
        }

        public ZzalbeCommentInfo getComment() {
            return comment;
        }
    }
}
