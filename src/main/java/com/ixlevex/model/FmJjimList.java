package com.ixlevex.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * Reply listing one page of the jjim (favourite) users of a tab.
 */
public final class FmJjimList extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmJjimList() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private List<UserInfo> users;

        public Body() {
        }

        public List<UserInfo> getUsers() {
            return users;
        }
    }
}
