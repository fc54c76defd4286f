/*
 * Mutable holder for one joined campaign; all three fields are strings that start null and are
 * stored unchecked.
 */
package com.allavan.offerwall.bean;

/**
 * A campaign the user has joined: its part id and landing page.
 */
public class PartInfo {
    private String part_id;
    /**
     * Stored apart from part_id; neither setter touches the other field.
     */
    private String campaign_id;
    private String landingUrl;

    public String getPart_id() {
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }

    public String getCampaign_id() {
        return campaign_id;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }
}
