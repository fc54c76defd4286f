/*
 * Moshi reads result_data into Body; roomid and video_call_delay_message start empty and the ints
 * at 0, so omitted keys never read as null, and getBody returns null without result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply to a video call request: the room, the time limit and the caller's points.
 */
public final class FmVideoRequest extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmVideoRequest() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private String roomid = "";
        private int max_video_time;
        private int point;
        private int video_call_delay;
        private String video_call_delay_message = "";
        private int is_ai;

        public Body() {
        }

        public String getRoomid() {
            return roomid;
        }

        public int getMax_video_time() {
            return max_video_time;
        }

        public int getPoint() {
            return point;
        }

        public int getVideo_call_delay() {
            return video_call_delay;
        }

        public String getVideo_call_delay_message() {
            return video_call_delay_message;
        }

        /**
         * Named after its JSON key and returns the raw int, so callers compare it with a number
         * rather than test it as a boolean.
         */
        public int is_ai() {
            return is_ai;
        }
    }
}
