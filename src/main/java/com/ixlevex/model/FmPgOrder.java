package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply to a PG charge request: the PG page that takes the payment of the order, still unpaid.
 */
public final class FmPgOrder extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmPgOrder() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private String pay_url = "";

        public Body() {
        }

        public String getPay_url() {
            return pay_url;
        }
    }
}
