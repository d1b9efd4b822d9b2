package com.vallanor.model;

import java.io.Serializable;

/**
 * The current special: its title, the page or feed it opens, and its banner images (the home
 * banner and the one on top of the special's own screen).
 */
public class Tres24SpecialItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String titol;
	private String url;
	private String banner;
	private String bannerTop;

	public String getTitol() {
		return titol;
	}

	public void setTitol(String titol) {
		this.titol = titol;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getBannerTop() {
		return bannerTop;
	}

	public void setBannerTop(String bannerTop) {
		this.bannerTop = bannerTop;
	}
}
