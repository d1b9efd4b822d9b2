/*
 * Holds the detail view of a news item as Gson reads it from JSON. It adds body text, an author
 * string, featured media, themes, groupings, images, a permalink title and lists of related
 * videos, audios and news to what BaseItemDto already carries. Each @SerializedName ties a field
 * to a JSON key, so renaming a Java field changes nothing, but changing a key string changes what
 * gets filled. equals, hashCode and toString all read the fields through the getters and cover the
 * same ten fields in the same order. A field added to one of them must be added to all three, or
 * equal objects may stop hashing alike.
 */
package cat.ccma.news.data.news.entity.dto;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.DescriptionItemDto;
import cat.ccma.news.data.base.entity.GroupingItemDto;
import cat.ccma.news.data.base.entity.ImageItemDto;
import cat.ccma.news.data.base.entity.MediaFeaturedDto;
import cat.ccma.news.data.base.entity.NewsMediaDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsDetailDto extends BaseItemDto {

    /**
     * Gson fills each field by reflection from its key, and a key absent from the JSON leaves the
     * field null. Every reader must therefore allow null for any of these strings and lists.
     */
    @SerializedName("cos")
    private String body;
    @SerializedName("redactor")
    private String redactor;
    @SerializedName("mediadestacats")
    private List<MediaFeaturedDto> mediasfeatured;
    @SerializedName("tematiques")
    private List<DescriptionItemDto> themes;
    @SerializedName("agrupacions")
    private List<GroupingItemDto> groupings;
    @SerializedName("imatges")
    private List<ImageItemDto> images;
    @SerializedName("permatitol")
    private String permaTitleNews;
    @SerializedName("videos")
    private List<NewsMediaDto> videos;
    @SerializedName("audios")
    private List<NewsMediaDto> audios;
    @SerializedName("noticies")
    private List<NewsMediaDto> news;

    /**
     * Lets equals refuse a match when the other object's class narrows equality further. equals
     * asks the other side's canEqual, so a subclass that overrides this to demand its own type
     * keeps a.equals(b) and b.equals(a) in agreement.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof NewsDetailDto;
    }

    /**
     * Compares only the ten fields declared here, not those inherited from BaseItemDto, so two
     * details that differ only in base fields count as equal. A null field matches only null.
     * Lists compare with List.equals, element by element and in order, so the same items reordered
     * are unequal, and the result rests on the equals of each element type.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof NewsDetailDto))
            return false;
        NewsDetailDto other = (NewsDetailDto) o;
        if (!other.canEqual((Object) this))
            return false;
        Object this$body = this.getBody(), other$body = other.getBody();
        if (this$body == null ? other$body != null : !this$body.equals(other$body))
            return false;
        Object this$redactor = this.getRedactor(), other$redactor = other.getRedactor();
        if (this$redactor == null ? other$redactor != null : !this$redactor.equals(other$redactor))
            return false;
        Object this$mediasfeatured = this.getMediasfeatured(), other$mediasfeatured = other.getMediasfeatured();
        if (this$mediasfeatured == null ? other$mediasfeatured != null : !this$mediasfeatured.equals(other$mediasfeatured))
            return false;
        Object this$themes = this.getThemes(), other$themes = other.getThemes();
        if (this$themes == null ? other$themes != null : !this$themes.equals(other$themes))
            return false;
        Object this$groupings = this.getGroupings(), other$groupings = other.getGroupings();
        if (this$groupings == null ? other$groupings != null : !this$groupings.equals(other$groupings))
            return false;
        Object this$images = this.getImages(), other$images = other.getImages();
        if (this$images == null ? other$images != null : !this$images.equals(other$images))
            return false;
        Object this$permaTitleNews = this.getPermaTitleNews(), other$permaTitleNews = other.getPermaTitleNews();
        if (this$permaTitleNews == null ? other$permaTitleNews != null : !this$permaTitleNews.equals(other$permaTitleNews))
            return false;
        Object this$videos = this.getVideos(), other$videos = other.getVideos();
        if (this$videos == null ? other$videos != null : !this$videos.equals(other$videos))
            return false;
        Object this$audios = this.getAudios(), other$audios = other.getAudios();
        if (this$audios == null ? other$audios != null : !this$audios.equals(other$audios))
            return false;
        Object this$news = this.getNews(), other$news = other.getNews();
        if (this$news == null ? other$news != null : !this$news.equals(other$news))
            return false;
        return true;
    }

    public List<NewsMediaDto> getAudios() {
        return this.audios;
    }

    public String getBody() {
        return this.body;
    }

    public List<GroupingItemDto> getGroupings() {
        return this.groupings;
    }

    /**
     * Overrides the BaseItemDto accessor, so code holding the base type gets this class's images
     * list. The list is handed out as stored, and changes made through it change this object.
     */
    @Override
    public List<ImageItemDto> getImages() {
        return this.images;
    }

    public List<MediaFeaturedDto> getMediasfeatured() {
        return this.mediasfeatured;
    }

    public List<NewsMediaDto> getNews() {
        return this.news;
    }

    public String getPermaTitleNews() {
        return this.permaTitleNews;
    }

    public String getRedactor() {
        return this.redactor;
    }

    public List<DescriptionItemDto> getThemes() {
        return this.themes;
    }

    public List<NewsMediaDto> getVideos() {
        return this.videos;
    }

    /**
     * Folds each field into result as result * 59 + h, where h is the field's hash or 43 when the
     * field is null. With the first two fields null the steps give 1 * 59 + 43 = 102, then 102 *
     * 59 + 43 = 6061. Later steps overflow int and wrap without error. Base fields are left out
     * here, matching equals.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $body = this.getBody();
        result = result * PRIME + ($body == null ? 43 : $body.hashCode());
        Object $redactor = this.getRedactor();
        result = result * PRIME + ($redactor == null ? 43 : $redactor.hashCode());
        Object $mediasfeatured = this.getMediasfeatured();
        result = result * PRIME + ($mediasfeatured == null ? 43 : $mediasfeatured.hashCode());
        Object $themes = this.getThemes();
        result = result * PRIME + ($themes == null ? 43 : $themes.hashCode());
        Object $groupings = this.getGroupings();
        result = result * PRIME + ($groupings == null ? 43 : $groupings.hashCode());
        Object $images = this.getImages();
        result = result * PRIME + ($images == null ? 43 : $images.hashCode());
        Object $permaTitleNews = this.getPermaTitleNews();
        result = result * PRIME + ($permaTitleNews == null ? 43 : $permaTitleNews.hashCode());
        Object $videos = this.getVideos();
        result = result * PRIME + ($videos == null ? 43 : $videos.hashCode());
        Object $audios = this.getAudios();
        result = result * PRIME + ($audios == null ? 43 : $audios.hashCode());
        Object $news = this.getNews();
        result = result * PRIME + ($news == null ? 43 : $news.hashCode());
        return result;
    }

    /**
     * Setters keep the caller's list reference rather than a copy and accept null, so later
     * changes to that list show up in this object.
     */
    public void setAudios(List<NewsMediaDto> audios) {
        this.audios = audios;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setGroupings(List<GroupingItemDto> groupings) {
        this.groupings = groupings;
    }

    public void setImages(List<ImageItemDto> images) {
        this.images = images;
    }

    public void setMediasfeatured(List<MediaFeaturedDto> mediasfeatured) {
        this.mediasfeatured = mediasfeatured;
    }

    public void setNews(List<NewsMediaDto> news) {
        this.news = news;
    }

    public void setPermaTitleNews(String permaTitleNews) {
        this.permaTitleNews = permaTitleNews;
    }

    public void setRedactor(String redactor) {
        this.redactor = redactor;
    }

    public void setThemes(List<DescriptionItemDto> themes) {
        this.themes = themes;
    }

    public void setVideos(List<NewsMediaDto> videos) {
        this.videos = videos;
    }

    /**
     * Builds the text through the getters. Null fields print as null, lists print through their
     * own toString, and a long body makes the whole string long.
     */
    @Override
    public String toString() {
        return "NewsDetailDto(body=" + this.getBody() + ", redactor=" + this.getRedactor() + ", mediasfeatured=" + this.getMediasfeatured() + ", themes=" + this.getThemes() + ", groupings=" + this.getGroupings() + ", images=" + this.getImages() + ", permaTitleNews=" + this.getPermaTitleNews() + ", videos=" + this.getVideos() + ", audios=" + this.getAudios() + ", news=" + this.getNews() + ")";
    }
}
