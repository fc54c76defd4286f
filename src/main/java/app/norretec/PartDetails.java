/*
 * Mutable holder for a part's id, name, landing URL and campaign id, with plain getters and
 * setters.
 */
package app.norretec;

public class PartDetails
{
    /**
     * Fields start as empty strings rather than null, so getters return "" until a setter is
     * called. Setters store whatever they are given, including null.
     */
    private String partId = "";
    private String partName = "";
    private String landingUrl = "";
    private String campaignId = "";

    public String getLandingUrl()
    {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl)
    {
        this.landingUrl = landingUrl;
    }

    public String getPartId()
    {
        return partId;
    }

    public void setPartId(String partId)
    {
        this.partId = partId;
    }

    public String getCampaignId()
    {
        return campaignId;
    }

    public void setCampaignId(String campaignId)
    {
        this.campaignId = campaignId;
    }

    public String getPartName()
    {
        return partName;
    }

    public void setPartName(String partName)
    {
        this.partName = partName;
    }
}
