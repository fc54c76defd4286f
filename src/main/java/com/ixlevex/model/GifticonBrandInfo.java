/*
 * Holds one brand as read from a reply: an int brand_id, plus a name and image URL that start
 * empty, so omitted keys give 0 or "" rather than null.
 */
package com.ixlevex.model;

/**
 * A brand in the gifticon shop.
 */
public final class GifticonBrandInfo {
    private int brand_id;
    private String brand_name = "";
    private String brand_img_url = "";

    public GifticonBrandInfo() {
    }

    public int getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_img_url() {
        return brand_img_url;
    }
}
