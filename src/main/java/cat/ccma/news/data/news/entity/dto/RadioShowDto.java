/*
 * Holds one radio show entry read by Gson from JSON, and serves as the element type of the radio
 * show list in NewsHomeDto. All five fields are strings bound to their JSON keys, including id,
 * which stays text here unlike the int id in NewsHomeDto. equals, hashCode and toString walk the
 * same five fields in the same order, so a field added to one must go into all three.
 */
package cat.ccma.news.data.news.entity.dto;

import com.google.gson.annotations.SerializedName;

public class RadioShowDto {

    /**
     * A key missing from the JSON leaves its field null. Nothing in this class checks for that, so
     * readers of the getters must.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("desc")
    private String desc;
    @SerializedName("nom")
    private String nom;
    @SerializedName("nom_bonic")
    private String nom_bonic;
    @SerializedName("tipologia")
    private String tipologia;

    /**
     * equals asks the other object this question, so a subclass can refuse equality with a plain
     * RadioShowDto while keeping equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof RadioShowDto;
    }

    /**
     * Two shows are equal only when all five strings match, with null matching only null. The
     * comparison is case-sensitive, because it uses String.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof RadioShowDto))
            return false;
        RadioShowDto other = (RadioShowDto) o;
        if (!other.canEqual((Object) this))
            return false;
        Object this$id = this.getId(), other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id))
            return false;
        Object this$desc = this.getDesc(), other$desc = other.getDesc();
        if (this$desc == null ? other$desc != null : !this$desc.equals(other$desc))
            return false;
        Object this$nom = this.getNom(), other$nom = other.getNom();
        if (this$nom == null ? other$nom != null : !this$nom.equals(other$nom))
            return false;
        Object this$nom_bonic = this.getNom_bonic(), other$nom_bonic = other.getNom_bonic();
        if (this$nom_bonic == null ? other$nom_bonic != null : !this$nom_bonic.equals(other$nom_bonic))
            return false;
        Object this$tipologia = this.getTipologia(), other$tipologia = other.getTipologia();
        if (this$tipologia == null ? other$tipologia != null : !this$tipologia.equals(other$tipologia))
            return false;
        return true;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getId() {
        return this.id;
    }

    public String getNom() {
        return this.nom;
    }

    public String getNom_bonic() {
        return this.nom_bonic;
    }

    public String getTipologia() {
        return this.tipologia;
    }

    /**
     * Each field adds result * 59 + its hash, or 43 when it is null. With all five fields null,
     * the chain runs 102, 6061, 357642 and on, wrapping silently once it passes the int range.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $desc = this.getDesc();
        result = result * PRIME + ($desc == null ? 43 : $desc.hashCode());
        Object $nom = this.getNom();
        result = result * PRIME + ($nom == null ? 43 : $nom.hashCode());
        Object $nom_bonic = this.getNom_bonic();
        result = result * PRIME + ($nom_bonic == null ? 43 : $nom_bonic.hashCode());
        Object $tipologia = this.getTipologia();
        result = result * PRIME + ($tipologia == null ? 43 : $tipologia.hashCode());
        return result;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setNom_bonic(String nom_bonic) {
        this.nom_bonic = nom_bonic;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
    }

    /**
     * Null fields print as the text null, so an absent value and the literal string "null" look
     * the same here.
     */
    @Override
    public String toString() {
        return "RadioShowDto(id=" + this.getId() + ", desc=" + this.getDesc() + ", nom=" + this.getNom() + ", nom_bonic=" + this.getNom_bonic() + ", tipologia=" + this.getTipologia() + ")";
    }
}
