package com.ixlevex.model;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply with a page of users (live, recommended and ranked lists).
 */
public final class FmUserList extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmUserList() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private List<UserInfo> users = new ArrayList<>();

        public Body() {
        }

        public List<UserInfo> getUsers() {
            return users;
        }
    }
}
