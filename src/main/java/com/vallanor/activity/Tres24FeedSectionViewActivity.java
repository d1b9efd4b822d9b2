/*
 * Picks a news section from the view definition's title and uses it in three places: the feed URL
 * loaded in onCreate, the ad page ID from getPageID, and the analytics page name sent by
 * trackEvent. All three compare the title with the same eleven case-sensitive strings, so a new
 * section must be added to every chain to be handled the same way. onCreate runs the parent setup
 * before it reads the title or sets the URL.
 */
package com.vallanor.activity;

import android.os.Bundle;

import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.dormedor.aam.model.config.LIViewDefinition;
import com.dormedor.aam.util.LIUtils;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

/**
 * Custom FeedViewActivity for Tres24 Application
 */
public class Tres24FeedSectionViewActivity extends Tres24FeedViewActivity {

    /*
     * (non-Javadoc)
     * @see com.vallanor.activity.Tres24FeedViewActivity#onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The configured news URL holds a $SECCIO$ placeholder that the matching branch below
        // replaces with the section slug.
        String url = Tres24ConfigManager.getTres24Config(this).getNoticies();
        // If no title matches, the URL keeps the literal placeholder and is still passed on to
        // setUrlSource.
        if (getViewDefinition().getTitle().equals("Catalunya")) {
            // replaceAll takes a regex, so each $ is escaped to match literally; for example
            // ".../$SECCIO$.xml" becomes ".../catalunya.xml".
            url = url.replaceAll("\\$SECCIO\\$", "catalunya");
        } else if (getViewDefinition().getTitle().equals("Societat")) {
            url = url.replaceAll("\\$SECCIO\\$", "societat");
        } else if (getViewDefinition().getTitle().equals("Política")) {
            url = url.replaceAll("\\$SECCIO\\$", "politica");
        } else if (getViewDefinition().getTitle().equals("Món")) {
            // Accented titles map to plain ASCII slugs, so "Món" gives "mon".
            url = url.replaceAll("\\$SECCIO\\$", "mon");
        } else if (getViewDefinition().getTitle().equals("Oci i cultura")) {
            url = url.replaceAll("\\$SECCIO\\$", "oci_cultura");
        } else if (getViewDefinition().getTitle().equals("Esports")) {
            url = url.replaceAll("\\$SECCIO\\$", "esports");
        } else if (getViewDefinition().getTitle().equals("Economia")) {
            url = url.replaceAll("\\$SECCIO\\$", "economia");
        } else if (getViewDefinition().getTitle().equals("Tecnologia")) {
            url = url.replaceAll("\\$SECCIO\\$", "tecnologia");
        } else if (getViewDefinition().getTitle().equals("Anàlisi")) {
            url = url.replaceAll("\\$SECCIO\\$", "analisi");
        } else if (getViewDefinition().getTitle().equals("comarques")) {
            // The comparison is exact, so the lowercase titles "comarques" and "temps" must be
            // spelled that way in the view definition.
            url = url.replaceAll("\\$SECCIO\\$", "comarques");
        } else if (getViewDefinition().getTitle().equals("temps")) {
            url = url.replaceAll("\\$SECCIO\\$", "temps");
        }

        // Setting the url
        if (LIUtils.hasValue(url)) {
            // Only replaces the parent's URL when LIUtils.hasValue accepts the result; otherwise
            // the URL set by the parent onCreate is kept.
            setUrlSource(url);
        }
    }

    /**
     * Return the current PageID
     * @return Id of the page
     */
    @Override
    protected String getPageID() {
        // The first matching title picks the ID from the shared pageIDs map; an unknown title
        // falls back to the MES_NOTICIES page, so every section still gets an ad page ID.
        return getViewDefinition().getTitle().equals("Catalunya") ? Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.CATALUNYA) :
                getViewDefinition().getTitle().equals("Societat") ? Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.SOCIETAT) :
                getViewDefinition().getTitle().equals("Política") ? Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.POLITICA) :
                getViewDefinition().getTitle().equals("Món") ? Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.MON) :
                getViewDefinition().getTitle().equals("Oci i cultura") ? Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.OCI_CULTURA) :
                getViewDefinition().getTitle().equals("Esports") ? Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.ESPORTS) :
                getViewDefinition().getTitle().equals("Economia") ? Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.ECONOMIA) :
                getViewDefinition().getTitle().equals("Tecnologia") ? Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.TECNOLOGIA) :
                getViewDefinition().getTitle().equals("Anàlisi") ? Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.ANALISI) :
                getViewDefinition().getTitle().equals("comarques") ? Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.COMARQUES) :
                getViewDefinition().getTitle().equals("temps") ? Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.EL_TEMPS) :
                Tres24Application.pageIDs.get(Tres24Application.AD_PAGE.MES_NOTICIES);
    }

    /**
     * Return the current AdPage
     * @return Ad Page
     */
    protected String getAdPage() {
        // Return name by page title
        return getViewDefinition().getTitle().equals("Catalunya") ? Tres24Application.AD_PAGE.CATALUNYA.name() :
                getViewDefinition().getTitle().equals("Societat") ? Tres24Application.AD_PAGE.SOCIETAT.name() :
                getViewDefinition().getTitle().equals("Política") ? Tres24Application.AD_PAGE.POLITICA.name() :
                getViewDefinition().getTitle().equals("Món") ? Tres24Application.AD_PAGE.MON.name() :
                getViewDefinition().getTitle().equals("Oci i cultura") ? Tres24Application.AD_PAGE.OCI_CULTURA.name() :
                getViewDefinition().getTitle().equals("Esports") ? Tres24Application.AD_PAGE.ESPORTS.name() :
                getViewDefinition().getTitle().equals("Economia") ? Tres24Application.AD_PAGE.ECONOMIA.name() :
                getViewDefinition().getTitle().equals("Tecnologia") ? Tres24Application.AD_PAGE.TECNOLOGIA.name() :
                getViewDefinition().getTitle().equals("Anàlisi") ? Tres24Application.AD_PAGE.ANALISI.name() :
                getViewDefinition().getTitle().equals("comarques") ? Tres24Application.AD_PAGE.COMARQUES.name() :
                getViewDefinition().getTitle().equals("temps") ? Tres24Application.AD_PAGE.EL_TEMPS.name() :
                null;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.vallanor.activity.Tres24FeedViewActivity#updateViewDefinition
     * (com.dormedor.aam.model.config.LIViewDefinition,
     * java.lang.String, java.lang.String)
     */
    @Override
    protected void updateViewDefinition(LIViewDefinition viewDefinition, String source, String title) {
        // The parent update runs first, and then the definition's title is replaced with the text
        // shown in the title view, which is the value the title chains above compare against.
        super.updateViewDefinition(viewDefinition, source, title);

        // Override the Title
        if(viewDefinition != null){
            viewDefinition.setTitle(getTitleViewText());
        }
    }

    /**
     * Runs the parent tracking, then sends an "SC" event with the page name and description from
     * the two helper methods.
     */
    @Override
    protected void trackEvent(){
        // The parent's tracking is kept, so this adds a second event instead of replacing it.
        super.trackEvent();

        // Event
        LIAnalyticsManager.getInstance().trackEvent(this, "SC", getAdPage(), getAdDescription(), null);
    }

    /**
     * Return the current AdDescription
     * @return Ad Description
     */
    protected String getAdDescription() {
        // Fixed description sent with every section list event; a subclass can override it to
        // change what trackEvent reports.
        return "Llistat @";
    }
}
