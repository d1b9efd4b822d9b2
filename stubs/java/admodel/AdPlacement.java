// Stand-in for the Smart AdServer 7 ad SDK (an ad service, not rebuilt): where an ad would be requested.
package admodel;

public class AdPlacement {

    public final long siteId;
    public final String pageId;
    public final long formatId;
    public final String keywordTargeting;

    public AdPlacement(long siteId, String pageId, long formatId, String keywordTargeting) {
        this.siteId = siteId;
        this.pageId = pageId;
        this.formatId = formatId;
        this.keywordTargeting = keywordTargeting;
    }

    @Override
    public String toString() {
        return siteId + "/" + pageId + "/" + formatId;
    }
}
