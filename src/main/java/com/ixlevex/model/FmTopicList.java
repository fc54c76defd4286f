/*
 * Moshi reads result_data into Body, whose topics hold one page of TopicInfo; getBody returns null
 * without result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply with a page of talk topics.
 */
public final class FmTopicList extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmTopicList() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        /**
         * Starts empty, so a reply that omits topics reads as an empty page.
         */
        private List<TopicInfo> topics = new ArrayList<>();

        public Body() {
        }

        public List<TopicInfo> getTopics() {
            return topics;
        }
    }
}
