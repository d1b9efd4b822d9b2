/*
 * Maps the common JSON fields of a media content item onto Java fields for Gson, which matches
 * each Catalan key named in @SerializedName to the English-named field below it. Lombok generates
 * getters, setters, toString, equals and hashCode from these fields at compile time. Concrete
 * subclasses add their own fields and decide how images are supplied through getImages.
 */
package cat.ccma.news.data.base.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated equals and hashCode use every field here, lists included, so two items are equal
 * only when all mapped values match element by element.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public abstract class BaseItemDto {

    @SerializedName("id")
    private String id;

    @SerializedName("entradeta")
    private String description;

    @SerializedName("titol")
    private String title;

    @SerializedName("avantitol")
    private String avanTitle;

    @SerializedName("durada")
    private String duration;

    @SerializedName("data_publicacio")
    private String publicationDate;

    @SerializedName("tipologia")
    private String typology;

    /**
     * Gson builds each list element as a DescriptionItemDto from the JSON array; when the key is
     * absent the list stays null rather than empty, so callers must check for null.
     */
    @SerializedName("codis_etics")
    private List<DescriptionItemDto> ethicCodes;

    @SerializedName("data_modificacio")
    private String modificationDate;

    @SerializedName("data_caducitat")
    private String expirationDate;

    @SerializedName("domini")
    private String domain;

    @SerializedName("permalink")
    private String permalink;

    @SerializedName("data_emissio")
    private String emissionDate;

    @SerializedName("tipus_contingut")
    private String contentType;

    @SerializedName("data_creacio")
    private String creationDate;

    @SerializedName("geolocalitzacions")
    private List<DescriptionItemDto> geolocations;

    @SerializedName("bbands")
    private List<DescriptionItemDto> bbands;

    @SerializedName("idiomes")
    private List<DescriptionItemDto> languages;

    @SerializedName("emisores")
    private List<DescriptionItemDto> emisores;

    @SerializedName("programes_radio")
    private List<ProgramDto> radioShows;

    @SerializedName("programes_tv")
    private List<ProgramDto> tvShows;

    @SerializedName("url")
    private String url;

    @SerializedName("url_facebook")
    private String facebookUrl;

    @SerializedName("url_twitter")
    private String twitterUrl;

    @SerializedName("url_spotify")
    private String spotifyUrl;

    @SerializedName("url_instagram")
    private String instagramUrl;

    @SerializedName("url_youtube")
    private String youtubeUrl;

    @SerializedName("url_telegram")
    private String telegramUrl;

    @SerializedName("url_tiktok")
    private String tiktokUrl;

    /**
     * For int fields a missing JSON key leaves the default 0, so a real value of 0 cannot be told
     * apart from an absent one.
     */
    @SerializedName("produccio")
    private int production;

    @SerializedName("capitol")
    private int chapter;

    @SerializedName("nom_friendly")
    private String friendlyName;

    @SerializedName("programa")
    private String program;

    @SerializedName("versio")
    private int version;

    @SerializedName("nombonic")
    private String shareTitle;

    @SerializedName("desc_curt")
    private String shortDescription;

    @SerializedName("nom")
    private String name;

    /**
     * The explicit null matches the default a field would get anyway, so an absent key still
     * yields null.
     */
    @SerializedName("emissora")
    private List<DescriptionItemDto> radioStations = null;

    @SerializedName("pucanal")
    private List<DescriptionItemDto> pucanal = null;

    @SerializedName("presentador")
    private String host;

    @SerializedName("hora")
    private String hour;

    @SerializedName("url_itunes")
    private String urlItunes;

    @SerializedName("url_podcast")
    private String urlPodcast;

    @SerializedName("permatitle")
    private String permaTitle;

    @SerializedName("logos_canals")
    private List<DescriptionItemDto> logosChannels;

    /**
     * No images field exists in this class, so Lombok generates no getter for it and each subclass
     * must implement this from its own mapped data.
     */
    public abstract List<ImageItemDto> getImages();
}
