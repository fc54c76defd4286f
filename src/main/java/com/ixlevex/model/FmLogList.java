package com.ixlevex.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * Reply listing one page of the point or cash ledger.
 */
public final class FmLogList extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmLogList() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private List<LogInfo> logs;

        public Body() {
        }

        public List<LogInfo> getLogs() {
            return logs;
        }
    }
}
