// Stand-in for the DPAD offerwall SDK's offer bean.
package com.allavan.offerwall.bean;

public class DPAdInfo {
    private final String adid;
    private final String title;
    private final String description;
    private final String rwd;
    private final String revenue_type;
    private final String revenue_type_str;
    private final String package_name;
    private final String landing_url;
    private final String icon;
    private String partId = "";
    private boolean parted;

    public DPAdInfo(String adid, String title, String description, String rwd, String revenue_type,
                    String revenue_type_str, String package_name, String landing_url, String icon) {
        this.adid = adid;
        this.title = title;
        this.description = description;
        this.rwd = rwd;
        this.revenue_type = revenue_type;
        this.revenue_type_str = revenue_type_str;
        this.package_name = package_name;
        this.landing_url = landing_url;
        this.icon = icon;
    }

    public String getAdid() { return adid; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getRwd() { return rwd; }
    public String getRevenue_type() { return revenue_type; }
    public String getRevenue_type_str() { return revenue_type_str; }
    public String getPackage_name() { return package_name; }
    public String getLanding_url() { return landing_url; }
    public String getIcon() { return icon; }
    public String getPartId() { return partId; }
    public boolean isParted() { return parted; }

    public void setPartId(String partId) { this.partId = partId; }
    public void setParted(boolean parted) { this.parted = parted; }
}
