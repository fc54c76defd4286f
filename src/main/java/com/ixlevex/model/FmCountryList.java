package com.ixlevex.model;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply with the countries the live tab offers: the busiest ones first, and the hot ones.
 */
public final class FmCountryList extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmCountryList() {
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private List<CountryInfo> traffic_countries = new ArrayList<>();
        private List<CountryInfo> hot_countries = new ArrayList<>();

        public Body() {
        }

        public List<CountryInfo> getTraffic_countries() {
            return traffic_countries;
        }

        public List<CountryInfo> getHot_countries() {
            return hot_countries;
        }
    }
}
