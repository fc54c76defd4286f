/*
 * Plain mutable holder for one offer: every field starts null, or false for parted, and each
 * setter stores its argument unchecked.
 */
package com.allavan.offerwall.bean;

/**
 * An offer of the offerwall. adid is the campaign id (empty for the beacon row); partId is set once
 * the user has joined it (parted).
 */
public class DPAdInfo {
    private String adid;
    private String partId;
    private String title;
    private String description;
    private String icon;
    /**
     * rwd, like every field except parted, is kept as text, so any numeric use must parse it
     * first.
     */
    private String rwd;
    private String revenue_type;
    /**
     * revenue_type_str is stored separately from revenue_type; setting one leaves the other
     * unchanged.
     */
    private String revenue_type_str;
    private String package_name;
    /**
     * landing_url is held exactly as given; nothing here checks that it is a URL.
     */
    private String landing_url;
    /**
     * parted is independent of partId: setParted and setPartId each change only their own field,
     * so the two can be set in either order.
     */
    private boolean parted;

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRwd() {
        return rwd;
    }

    public void setRwd(String rwd) {
        this.rwd = rwd;
    }

    public String getRevenue_type() {
        return revenue_type;
    }

    public void setRevenue_type(String revenue_type) {
        this.revenue_type = revenue_type;
    }

    public String getRevenue_type_str() {
        return revenue_type_str;
    }

    public void setRevenue_type_str(String revenue_type_str) {
        this.revenue_type_str = revenue_type_str;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getLanding_url() {
        return landing_url;
    }

    public void setLanding_url(String landing_url) {
        this.landing_url = landing_url;
    }

    public boolean isParted() {
        return parted;
    }

    public void setParted(boolean parted) {
        this.parted = parted;
    }
}
