/*
 * A process-wide gate between activities and one pluggable ILIAnalyticsManager handler. Activities
 * call start, track and end; each call is forwarded only when a handler has been set and, apart
 * from splash screens, when the LIViewActivity reports tracking enabled. Event names for page
 * views come from the activity's type or its view definition. Any context other than a splash
 * screen is cast to LIViewActivity, so callers must be such activities.
 */
package com.dormedor.aam.analysis;

import android.content.Context;

import com.dormedor.aam.activity.LIGalleryViewActivity;
import com.dormedor.aam.activity.LIHTMLViewActivity;
import com.dormedor.aam.activity.LISplashActivity;
import com.dormedor.aam.activity.LIViewActivity;
import com.dormedor.aam.activity.overriden.LIListActivity;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

/**
 * Handles the different analytic providers to use.
 *
 */
public class LIAnalyticsManager {
	
	/**
	 * The tag is the fully qualified class name, not the short name used by the adapters.
	 */
	private final static String TAG = LIAnalyticsManager.class.getName();

	private final static String GALLERY 	= "Gallery";
	private final static String ARTICLE 	= "Article";
	private final static String LIST 		= "List";
	
	/**
	 * Stays null until setAnalyticsHandler is called; until then every public method is a no-op
	 * apart from the casts.
	 */
	private ILIAnalyticsManager analyticsHandler;
	private static LIAnalyticsManager INSTANCE = null;

	private static synchronized LIAnalyticsManager createInstance() {
		return new LIAnalyticsManager();
	}

	/**
	 * Lazily creates the single instance under the class lock, so concurrent first calls still get
	 * one object.
	 */
	public static synchronized LIAnalyticsManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = createInstance();
		}
		return INSTANCE;
	}
	
	public void startEvent(Context context) {
		// A splash screen with a handler set is forwarded without checking the tracking flag,
		// since it is not treated as an LIViewActivity here.
		if (context instanceof LISplashActivity && getAnalyticsHandler() != null ) {
			Log.d(TAG, "startEvent");
			analyticsHandler.startEvent(context);					
		}
		else {
			if(((LIViewActivity)context).isTrackEnabled())
			{
				if(getAnalyticsHandler() != null)
				{
					Log.d(TAG, "startEvent");
					analyticsHandler.startEvent(context);	
				}
			}
		}
	}
	
	/**
	 * Forwards with a null sub-event, which makes the two-argument overload send the bare event
	 * id.
	 */
	public void trackEvent(Context context) {
		if(((LIViewActivity)context).isTrackEnabled())
		{
			if(getAnalyticsHandler() != null) {
				trackEvent(context, null);
			}
		}
	}
	
	public void trackEvent(Context context, String subEventId) {
		if(((LIViewActivity)context).isTrackEnabled())
		{
			if(getAnalyticsHandler() != null) {
				LIViewActivity viewActivity = (LIViewActivity)context;
				if ( viewActivity.isTrackEnabled() && viewActivity != null) {
					String title = "";
					String name = "";
					String eventId = "";
	
					// The event id comes from the activity type: articles map to "Article", lists
					// to "List", galleries to "Gallery". Other activities use their view
					// definition title, or an empty string if they have none.
					if ( context instanceof LIHTMLViewActivity )
						eventId = ARTICLE;
					else if ( context instanceof LIListActivity )
						eventId = LIST;
					else if ( context instanceof LIGalleryViewActivity )
						eventId = GALLERY;
					else if (viewActivity.getViewDefinition() != null ){
						eventId = viewActivity.getViewDefinition().getTitle();
					}
	
					if (viewActivity.getViewDefinition() != null ){
						title = viewActivity.getViewDefinition().getTitle();
						name = viewActivity.getViewDefinition().getName();
					}
	
					String source = viewActivity.getSource();
					// A sub-event is joined with a dash, so "share" on an article is sent as
					// "Article - share".
					if (LIUtils.hasValue(subEventId))
						analyticsHandler.trackEvent(context, eventId + " - " + subEventId, title, source, name);
					else 
						analyticsHandler.trackEvent(context, eventId, title, source, name);
				}
			}
		}
	}
	
	public void endEvent(Context context) {
		if (context instanceof LISplashActivity && getAnalyticsHandler() != null ) {
			Log.d(TAG, "endEvent");
			analyticsHandler.endEvent(context);
		}
		else {
			if(((LIViewActivity)context).isTrackEnabled())
			{
				if(getAnalyticsHandler() != null) {
					Log.d(TAG, "endEvent");
					analyticsHandler.endEvent(context);	
				}
			}
		}
	}

	/**
	 * Sends caller-supplied values straight to the handler, still subject to the tracking flag and
	 * a set handler.
	 */
	public void trackEvent(Context context, String eventId, String title, String source, String name) {

		if(((LIViewActivity)context).isTrackEnabled()) {
			
			if(getAnalyticsHandler() != null) {
				getAnalyticsHandler().trackEvent(context, eventId, title, source, name);
			}
		}
	}

	public ILIAnalyticsManager getAnalyticsHandler() {
		return analyticsHandler;
	}

	public void setAnalyticsHandler(ILIAnalyticsManager analyticsHandler) {
		this.analyticsHandler = analyticsHandler;
	}

}
