/*
 * Holds one gifticon as read from a reply; its string fields start empty and price and fee at 0,
 * so omitted keys never read as null. Being Serializable, it can travel whole in an Intent extra
 * or a Bundle.
 */
package com.ixlevex.model;

import java.io.Serializable;

/**
 * A gifticon for sale. The points it costs are price plus fee.
 */
public final class GifticonInfo implements Serializable {
    private String good_id = "";
    private String good_name = "";
    private String good_img_url = "";
    private String good_memo = "";
    private String brand_name = "";
    private String brand_memo = "";
    /**
     * Kept apart from fee; per the class note the cost is their sum, for example price 4500 plus
     * fee 500 is 5000 points.
     */
    private int price;
    private int fee;
    private String exdate = "";

    public GifticonInfo() {
    }

    public String getGood_id() {
        return good_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getGood_img_url() {
        return good_img_url;
    }

    public String getGood_memo() {
        return good_memo;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_memo() {
        return brand_memo;
    }

    public int getPrice() {
        return price;
    }

    public int getFee() {
        return fee;
    }

    /** Expiry, as the server writes it. */
    public String getExdate() {
        return exdate;
    }
}
