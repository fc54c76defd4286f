package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply to a PG charge request: the order, still unpaid, and the PG page that takes the payment.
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
        private int order_id;
        private String pay_url = "";

        public Body() {
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getPay_url() {
            return pay_url;
        }
    }
}
