/*
 * Holds configuration values as strings in a single key-value map, keyed by fixed lowercase
 * property names, and exposes each value through a named accessor. Every accessor reads or writes
 * that same map, so values added through setAttributes or through the returned map are visible to
 * the getters, and the reverse is also true. Values stay as raw strings except publiActiva, which
 * isPubliActiva turns into a boolean. Several keys have getters but no setters, so they can only
 * be filled through the map itself. The class is Serializable, and its map is a HashMap, which
 * Java can also serialize.
 */
package com.vallanor.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Tres24Config implements Serializable {
	
	/**
	 * HERE's ALL different PROPERTIES we can get from Tres24 Config.xml
	 */
	private static final String TS = "ts";
	private static final String URL_BASE = "urlbase";
	private static final String NOTICIES = "noticies";
	private static final String VIDEOS = "videos";
	private static final String GALERIA = "galeria";
	private static final String TEMPS = "temps";
	private static final String CAMERES = "cameres";
	/**
	 * The key strings do not always match the constant names. RADIO looks up "directeCI" and
	 * DIRECTE looks up "directe324", so code that fills the map must use these string values.
	 */
	private static final String RADIO = "directeCI";
	private static final String DIRECTE = "directe324";
	private static final String ALTRES_APLICACIONS = "altresAplicacions";
	private static final String PUBLI_ACTIVA = "publiActiva";
	private static final String INFO_NOTIF = "infoNotif";
	private static final String DIRECTE_FLV = "directeflv";
	private static final String ESPECIAL = "especial";
	private static final String BLOG_ELTEMPS = "blog_eltemps";
	private static final String RADIO_BUTLLETI = "radio_butlleti";
	private static final String MVP = "mvp";
	private static final String MAP = "map";
	private static final String ATENCIO = "atencio";
	private static final String BEAUTIES = "beauties";
	private static final String PARTICIPA = "participa";
	private static final String TEMPS_PREVISIO = "temps_previsio";
	private static final String TEMPS_MAPA = "temps_mapa";
	private static final String LLISTA_PORTALS = "llista_portals";
	
    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = -3638552306359183940L;
    
    /** The attributes. */
    private HashMap<String, String> attributes = new HashMap<String, String>();
    
    /**
     * Gets the attributes.
     *
     * @return the attributes
     */
    public Map<String, String> getAttributes() {
        // Returns the live map, not a copy, so a put through it changes what every getter returns.
        return attributes;
    }
    
    /**
     * Sets the attributes.
     *
     * @param attributes the attributes to set
     */
    public void setAttributes(HashMap<String, String> attributes) {
        // Replaces the map reference, so earlier values are dropped and later calls use the new
        // map. A null argument makes every later getter and setter throw NullPointerException.
        this.attributes = attributes;
    }
    
    public String getTimestamp() {
        // Like every getter here, this returns null when the key has never been set.
        return attributes.get(TS);
    }
    
    public void setTimestamp(String timestamp) {
    	attributes.put(TS, timestamp);
    }
    
    public String getURLBase() {
        return attributes.get(URL_BASE);
    }
    
    public void setURLBase(String urlbase) {
    	attributes.put(URL_BASE, urlbase);
    }
    
    public String getNoticies() {
        return attributes.get(NOTICIES);
    }
    
    public void setNoticies(String noticies) {
    	attributes.put(NOTICIES, noticies);
    }
    
    public String getVideos() {
        return attributes.get(VIDEOS);
    }
    
    public void setVideos(String videos) {
    	attributes.put(VIDEOS, videos);
    }
    
    public String getGaleria() {
        return attributes.get(GALERIA);
    }
    
    public void setGaleria(String galeria) {
    	attributes.put(GALERIA, galeria);
    }
    
    public String getTemps() {
        return attributes.get(TEMPS);
    }
    
    public void setTemps(String temps) {
    	attributes.put(TEMPS, temps);
    }
    
    public String getCameres() {
        return attributes.get(CAMERES);
    }
    
    public void setCameres(String cameres) {
    	attributes.put(CAMERES, cameres);
    }
    
    public String getRadio() {
        return attributes.get(RADIO);
    }
    
    public void setRadio(String radio) {
    	attributes.put(RADIO, radio);
    }
    
    public String getDirecte() {
        return attributes.get(DIRECTE);
    }
    
    public void setDirecte(String directe) {
    	attributes.put(DIRECTE, directe);
    }
    
    public String getAltresAplicacions() {
        return attributes.get(ALTRES_APLICACIONS);
    }
    
    public void setAltresAplicacions(String altresAplicacions) {
    	attributes.put(ALTRES_APLICACIONS, altresAplicacions);
    }
    
    /**
     * Returns the raw text. Use isPubliActiva for the parsed flag.
     */
    public String getPubliActiva() {
        return attributes.get(PUBLI_ACTIVA);
    }
    
    public boolean isPubliActiva() {
    	// Boolean.parseBoolean is true only for "true" in any letter case. For example, "TRUE"
    	// gives true, but "1", "yes" or an absent key (null) give false.
    	return Boolean.parseBoolean(getPubliActiva());
    }
    
    public void setPubliActiva(String publiActiva) {
    	attributes.put(PUBLI_ACTIVA, publiActiva);
    }
    
    /**
     * From here to the end, each key has a getter only, so its value can only come from
     * getAttributes() or setAttributes().
     */
    public String getDirecteFLV() {
        return attributes.get(DIRECTE_FLV);
    }
    
    public String getEspecial() {
        return attributes.get(ESPECIAL);
    }

    public String getInfoNotif() {
        return attributes.get(INFO_NOTIF);
    }

    public String getBlogElTemps() {
    	return attributes.get(BLOG_ELTEMPS);
    }
    
    public String getRadioButlleti() {
    	return attributes.get(RADIO_BUTLLETI);
    }
    
    public String getMVP() {
    	return attributes.get(MVP);
    }
    
    public String getMAP() {
    	return attributes.get(MAP);
    }
    
    public String getAtencio() {
    	return attributes.get(ATENCIO);
    }

    public String getBeauties() {
    	return attributes.get(BEAUTIES);
    }

    public String getParticipa() {
    	return attributes.get(PARTICIPA);
    }
    
    public String getTempsPrevisio() {
    	return attributes.get(TEMPS_PREVISIO);
    }
    
    public String getTempsMapa() {
    	return attributes.get(TEMPS_MAPA);
    }

    public String getLlistaPortals() {
    	return attributes.get(LLISTA_PORTALS);
    }
}
