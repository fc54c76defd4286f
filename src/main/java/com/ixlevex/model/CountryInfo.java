package com.ixlevex.model;

/**
 * A country in the live lists; country_code doubles as the flag drawable's name.
 */
public final class CountryInfo {
    private String country_code = "";
    private String country_name = "";

    public CountryInfo() {
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_name() {
        return country_name;
    }
}
