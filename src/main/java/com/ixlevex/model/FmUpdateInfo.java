/*
 * Moshi reads result_data into Body; its strings start empty and its ints at zero, so omitted keys
 * read as "" or 0 rather than null, and getBody returns null without result_data.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

/**
 * Reply of the update check: the newest and oldest supported versions and where to get the update.
 */
public final class FmUpdateInfo extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmUpdateInfo() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private String strPackage = "";
        private String update_msg = "";
        private String update_market_code = "";
        private int force_update;
        /**
         * version_min and version_max are the server's raw ints; this class compares neither with
         * the installed version.
         */
        private int version_min;
        private int version_max;
        private String version_name = "";

        public Body() {
        }

        public String getStrPackage() {
            return strPackage;
        }

        public String getUpdate_msg() {
            return update_msg;
        }

        public String getUpdate_market_code() {
            return update_market_code;
        }

        public int getForce_update() {
            return force_update;
        }

        public int getVersion_min() {
            return version_min;
        }

        public int getVersion_max() {
            return version_max;
        }

        public String getVersion_name() {
            return version_name;
        }
    }
}
