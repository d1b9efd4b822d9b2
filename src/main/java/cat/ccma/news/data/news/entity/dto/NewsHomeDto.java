/*
 * Carries one news entry of a home listing as Gson reads it from JSON: a numeric id, title texts,
 * dates kept as raw strings, several lists of ChannelNewDto entries, authors, images and radio
 * shows. Each @SerializedName binds a field to its JSON key, so only the key strings decide what
 * gets filled. equals, hashCode and toString read every field through its getter in the same
 * order. Any new field must go into all three so that equal objects keep equal hashes.
 */
package cat.ccma.news.data.news.entity.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsHomeDto {

    /**
     * A primitive int, so when the key is missing Gson leaves it at 0, and 0 cannot be told apart
     * from an absent id. The reference fields below stay null when their keys are missing.
     */
    @SerializedName("id")
    private int id;
    /**
     * groups, channel, regions and tematic all hold ChannelNewDto elements, filled from four
     * different JSON keys. Which list an element came from is known only by the field that holds
     * it.
     */
    @SerializedName("agrupacions")
    private List<ChannelNewDto> groups;
    @SerializedName("autors")
    private List<AuthorNewDto> authors;
    @SerializedName("avantitol")
    private String avantitol;
    @SerializedName("canals")
    private List<ChannelNewDto> channel;
    @SerializedName("comarques")
    private List<ChannelNewDto> regions;
    /**
     * Both dates are kept as the raw JSON text with no parsing. equals therefore compares them as
     * strings, and the same moment written in two formats counts as different.
     */
    @SerializedName("data_modificacio")
    private String modificationDate;
    @SerializedName("data_publicacio")
    private String publicationDate;
    @SerializedName("domini")
    private String domini;
    @SerializedName("entradeta")
    private String lead;
    @SerializedName("imatges")
    private List<ImageNewDto> images;
    /**
     * Filled from the key permatitle rather than a key named subtitle. The Java name and the JSON
     * key are linked only by this annotation.
     */
    @SerializedName("permatitle")
    private String subtitle;
    @SerializedName("programes_radio")
    private List<RadioShowDto> radioShow;
    @SerializedName("tematiques")
    private List<ChannelNewDto> tematic;
    @SerializedName("tipologia")
    private String typology;
    @SerializedName("titol")
    private String title;

    /**
     * equals calls this on the other object, so a subclass that overrides it can decline equality
     * with a plain NewsHomeDto. This keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof NewsHomeDto;
    }

    /**
     * The int id is compared first with !=, a cheap check before the fifteen reference fields.
     * Each reference field matches null only to null and otherwise uses equals. Lists compare
     * element by element in order, relying on the equals of ChannelNewDto, AuthorNewDto,
     * ImageNewDto and RadioShowDto.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof NewsHomeDto))
            return false;
        NewsHomeDto other = (NewsHomeDto) o;
        if (!other.canEqual((Object) this))
            return false;
        if (this.getId() != other.getId())
            return false;
        Object this$groups = this.getGroups(), other$groups = other.getGroups();
        if (this$groups == null ? other$groups != null : !this$groups.equals(other$groups))
            return false;
        Object this$authors = this.getAuthors(), other$authors = other.getAuthors();
        if (this$authors == null ? other$authors != null : !this$authors.equals(other$authors))
            return false;
        Object this$avantitol = this.getAvantitol(), other$avantitol = other.getAvantitol();
        if (this$avantitol == null ? other$avantitol != null : !this$avantitol.equals(other$avantitol))
            return false;
        Object this$channel = this.getChannel(), other$channel = other.getChannel();
        if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel))
            return false;
        Object this$regions = this.getRegions(), other$regions = other.getRegions();
        if (this$regions == null ? other$regions != null : !this$regions.equals(other$regions))
            return false;
        Object this$modificationDate = this.getModificationDate(), other$modificationDate = other.getModificationDate();
        if (this$modificationDate == null ? other$modificationDate != null : !this$modificationDate.equals(other$modificationDate))
            return false;
        Object this$publicationDate = this.getPublicationDate(), other$publicationDate = other.getPublicationDate();
        if (this$publicationDate == null ? other$publicationDate != null : !this$publicationDate.equals(other$publicationDate))
            return false;
        Object this$domini = this.getDomini(), other$domini = other.getDomini();
        if (this$domini == null ? other$domini != null : !this$domini.equals(other$domini))
            return false;
        Object this$lead = this.getLead(), other$lead = other.getLead();
        if (this$lead == null ? other$lead != null : !this$lead.equals(other$lead))
            return false;
        Object this$images = this.getImages(), other$images = other.getImages();
        if (this$images == null ? other$images != null : !this$images.equals(other$images))
            return false;
        Object this$subtitle = this.getSubtitle(), other$subtitle = other.getSubtitle();
        if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle))
            return false;
        Object this$radioShow = this.getRadioShow(), other$radioShow = other.getRadioShow();
        if (this$radioShow == null ? other$radioShow != null : !this$radioShow.equals(other$radioShow))
            return false;
        Object this$tematic = this.getTematic(), other$tematic = other.getTematic();
        if (this$tematic == null ? other$tematic != null : !this$tematic.equals(other$tematic))
            return false;
        Object this$typology = this.getTypology(), other$typology = other.getTypology();
        if (this$typology == null ? other$typology != null : !this$typology.equals(other$typology))
            return false;
        Object this$title = this.getTitle(), other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title))
            return false;
        return true;
    }

    /**
     * Getters hand out the stored list itself, not a copy, so a caller that changes the returned
     * list changes this object.
     */
    public List<AuthorNewDto> getAuthors() {
        return this.authors;
    }

    public String getAvantitol() {
        return this.avantitol;
    }

    public List<ChannelNewDto> getChannel() {
        return this.channel;
    }

    public String getDomini() {
        return this.domini;
    }

    public List<ChannelNewDto> getGroups() {
        return this.groups;
    }

    public int getId() {
        return this.id;
    }

    public List<ImageNewDto> getImages() {
        return this.images;
    }

    public String getLead() {
        return this.lead;
    }

    public String getModificationDate() {
        return this.modificationDate;
    }

    public String getPublicationDate() {
        return this.publicationDate;
    }

    public List<RadioShowDto> getRadioShow() {
        return this.radioShow;
    }

    public List<ChannelNewDto> getRegions() {
        return this.regions;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public List<ChannelNewDto> getTematic() {
        return this.tematic;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTypology() {
        return this.typology;
    }

    /**
     * Starts from 1 and folds each field in as result * 59 + value. The id enters as its own int
     * value, and a null reference field adds 43. For id 5 with all other fields null, the first
     * steps give 1 * 59 + 5 = 64, then 64 * 59 + 43 = 3819. Later steps overflow int and wrap,
     * which Java allows without error.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getId();
        Object $groups = this.getGroups();
        result = result * PRIME + ($groups == null ? 43 : $groups.hashCode());
        Object $authors = this.getAuthors();
        result = result * PRIME + ($authors == null ? 43 : $authors.hashCode());
        Object $avantitol = this.getAvantitol();
        result = result * PRIME + ($avantitol == null ? 43 : $avantitol.hashCode());
        Object $channel = this.getChannel();
        result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
        Object $regions = this.getRegions();
        result = result * PRIME + ($regions == null ? 43 : $regions.hashCode());
        Object $modificationDate = this.getModificationDate();
        result = result * PRIME + ($modificationDate == null ? 43 : $modificationDate.hashCode());
        Object $publicationDate = this.getPublicationDate();
        result = result * PRIME + ($publicationDate == null ? 43 : $publicationDate.hashCode());
        Object $domini = this.getDomini();
        result = result * PRIME + ($domini == null ? 43 : $domini.hashCode());
        Object $lead = this.getLead();
        result = result * PRIME + ($lead == null ? 43 : $lead.hashCode());
        Object $images = this.getImages();
        result = result * PRIME + ($images == null ? 43 : $images.hashCode());
        Object $subtitle = this.getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        Object $radioShow = this.getRadioShow();
        result = result * PRIME + ($radioShow == null ? 43 : $radioShow.hashCode());
        Object $tematic = this.getTematic();
        result = result * PRIME + ($tematic == null ? 43 : $tematic.hashCode());
        Object $typology = this.getTypology();
        result = result * PRIME + ($typology == null ? 43 : $typology.hashCode());
        Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        return result;
    }

    /**
     * Setters store the given reference without copying or checking it. Null is accepted, and a
     * list shared with the caller stays shared.
     */
    public void setAuthors(List<AuthorNewDto> authors) {
        this.authors = authors;
    }

    public void setAvantitol(String avantitol) {
        this.avantitol = avantitol;
    }

    public void setChannel(List<ChannelNewDto> channel) {
        this.channel = channel;
    }

    public void setDomini(String domini) {
        this.domini = domini;
    }

    public void setGroups(List<ChannelNewDto> groups) {
        this.groups = groups;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<ImageNewDto> images) {
        this.images = images;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public void setModificationDate(String modificationDate) {
        this.modificationDate = modificationDate;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public void setRadioShow(List<RadioShowDto> radioShow) {
        this.radioShow = radioShow;
    }

    public void setRegions(List<ChannelNewDto> regions) {
        this.regions = regions;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTematic(List<ChannelNewDto> tematic) {
        this.tematic = tematic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypology(String typology) {
        this.typology = typology;
    }

    /**
     * Prints every field through its getter. The int id always prints as a number, null references
     * print as null, and lists use their own toString, which in turn calls toString on each
     * element.
     */
    @Override
    public String toString() {
        return "NewsHomeDto(id=" + this.getId() + ", groups=" + this.getGroups() + ", authors=" + this.getAuthors() + ", avantitol=" + this.getAvantitol() + ", channel=" + this.getChannel() + ", regions=" + this.getRegions() + ", modificationDate=" + this.getModificationDate() + ", publicationDate=" + this.getPublicationDate() + ", domini=" + this.getDomini() + ", lead=" + this.getLead() + ", images=" + this.getImages() + ", subtitle=" + this.getSubtitle() + ", radioShow=" + this.getRadioShow() + ", tematic=" + this.getTematic() + ", typology=" + this.getTypology() + ", title=" + this.getTitle() + ")";
    }
}
