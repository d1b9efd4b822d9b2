/*
 * Sends analytics to two services side by side: Flurry and Adobe measurement (SiteCatalyst,
 * through TrackingHelper). Each of startEvent, trackEvent and endEvent runs the Flurry step first
 * and then the SiteCatalyst step, so callers run start, any number of tracks, then end. The
 * eventId picks the SiteCatalyst route: "SC" records a view built from fixed props and per-title
 * values in Tres24Application.evarsSiteCatalyst, "SC_EVENT" fires a named event with one numbered
 * evar, and "SC_TRACKLINK" tracks a link. Flurry logs every non-empty eventId with its title,
 * source and name. The Flurry key is read lazily from flurry.properties and cached.
 */
package com.vallanor.analysis;

import android.app.Activity;
import android.content.Context;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.flurry.android.FlurryAgent;
import com.dormedor.aam.analysis.ILIAnalyticsManager;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;
import com.vallanor.Tres24Application;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Tres24FlurryManager implements ILIAnalyticsManager {

	private static final String TAG = Tres24FlurryManager.class.getSimpleName();

	
	/**
	 * Stays null while the asset is missing or is not a Properties, so each later call tries the
	 * lookup again.
	 */
	private Properties flurryProperties;
	
	// Properties
	private static final String FLURRY_FILE_PROPERTIES = "flurry.properties";
	private static final String PRO_KEY_PROPERTY = "productionAppKey";
	
	
	/***
	 * Start events with Flurry and SiteCatalyst
	 */
	public void startEvent(Context context) {
		// Flurry start
		startFlurry(context);
					
		// SiteCatalyst start
		startSiteCatalyst(context);
	}
	
	/***
	 * Track events with Flurry and SiteCatalyst
	 */
	public void trackEvent(Context context, String eventId, 
			String title, String source, String name) {
		// Flurry track
		trackFlurry(context, eventId, title, source, name);
		
		// SiteCatalyst track
		trackSiteCatalyst(context, eventId, title, source, name);
	}
	
	/***
	 * End events with Flurry and SiteCatalyst
	 */
	public void endEvent(Context context) {
		// Flurry end
		endFlurry(context);
		
		// SiteCatalyst end
		endSiteCatalyst(context);
	}
	
	private void startSiteCatalyst(Context context) {
		// Both calls cast the context to Activity, so startEvent must be given an Activity.
		TrackingHelper.configureAppMeasurement((Activity) context);
		TrackingHelper.startActivity((Activity) context);
	}
	
	private void trackSiteCatalyst(Context context, String eventId, 
			String title, String source, String name) {
		Log.d(TAG, "[trackViewSiteCatalyst][trackSiteCatalyst]");
		// All three route methods are called, but each compares eventId with its own value, so at
		// most one of them records anything.
		if (LIUtils.hasValue(eventId)) {
			//View track
			trackViewSiteCatalyst(context, eventId, title, source, name);
			//Event track
			trackEventSiteCatalyst(context, eventId, title, source, name);
			//Link track
			trackLinkSiteCatalyst(context, eventId, title, source, name);
		}
	}
	
	private void trackViewSiteCatalyst(Context context, String eventId, 
			String title, String source, String name) {
		Log.d(TAG, "[trackViewSiteCatalyst][trackViewSiteCatalyst]");
		if (eventId.equals("SC")) {
			// If this event is a view event
        	if (LIUtils.hasValue(title) && LIUtils.hasValue(source)) {
        		ADMS_Measurement measure = ADMS_Measurement.sharedInstance(context);
        		
        		// Set measurement parameters
        		int varCount = 4;
        		// Fixed props and evars 1 to 3
    			measure.setProp(1, "TV3");
    			measure.setEvar(1, "TV3");
    			measure.setProp(2, "TV3");
    			measure.setEvar(2, "TV3");
    			measure.setProp(3, "324");
    			measure.setEvar(3, "324");
    			
    			// Values for the following props and evars
    			String[] evarValues;
    			// Get the values configured for the title
    			evarValues = Tres24Application.evarsSiteCatalyst.get(title);
    			// Put each value into the next prop and evar, replacing "@" with the name
    			if (evarValues != null) {
    				// Example: values {"news@", "home"} with name "X" set slots 4 and 5 to "newsX"
    				// and "home", and the source lands in slot 6; with no values for the title it
    				// lands in slot 4.
    				for (String evarValue : evarValues) {
    					if (evarValue.contains("@") && LIUtils.hasValue(name)) {
    						evarValue = evarValue.replace("@", name);
    					}
    					// Viewed section (EVARS)
    					measure.setProp(varCount, evarValue);
    					measure.setEvar(varCount, evarValue);
    					varCount++;
    				}
    			}
    			// Uses the first configured value as stored, before any name substitution, because
    			// the loop above only changed its local copy.
    			if (source.contains("@") && (evarValues != null) && evarValues.length>0) {
    				source = source.replace("@", evarValues[0]);
    			}
    			// Viewed section (EVARS)
				measure.setProp(varCount, source);
				measure.setEvar(varCount, source);
				
				// Channel
				measure.setChannel("CCMA");
				
				// AppState
				measure.setAppState(source);
				
				// Summary for logging
				String analytics = (measure.getProp(1) + " | "
					+ measure.getProp(2) + " | "
					+ measure.getProp(3) + " | "
					+ ((measure.getProp(4) != null) ? measure.getProp(4) : "null") + " | "
					+ ((measure.getProp(5) != null) ? measure.getProp(5) : "null") + " | "
					+ ((measure.getProp(6) != null) ? measure.getProp(6) : "null"));
					Log.d(TAG, "[trackViewSiteCatalyst][SC] " + analytics);
				
				// SITE TRACK
				measure.track();
				// Clearing after the track stops these props and evars from carrying over into the
				// next call on the shared measurement instance.
				measure.clearVars();
			}
		}
	}
	
	private void trackEventSiteCatalyst(Context context, String eventId, 
			String title, String source, String name) {
		if (eventId.equals("SC_EVENT") && LIUtils.hasValue(name)) {
			// If this event is an event event
        	try {
	        	ADMS_Measurement measure = ADMS_Measurement.sharedInstance(context);
	        	
	        	if (LIUtils.hasValue(title) && LIUtils.hasValue(source)) {
	        		// title holds the evar index as text; a non-numeric title throws
	        		// NumberFormatException, which is caught below, so neither the evar nor the
	        		// event is sent.
	        		measure.setEvar(Integer.parseInt(title), source);
	        	}
	        	measure.trackEvents(name);
	        	measure.clearVars();
	        	// Parsing title again here means that an event sent without a numeric title still
	        	// ends in the catch, after trackEvents and clearVars have run.
	        	Log.d(TAG, "[trackViewSiteCatalyst][SC_EVENT] " + Integer.parseInt(title) + " " + source);
        	} catch (NumberFormatException e) {
        		// Ignore a non-numeric evar index
        	}
        }
	}
	
	private void trackLinkSiteCatalyst(Context context, String eventId, 
			String title, String source, String name) {
		if (eventId.equals("SC_TRACKLINK") && LIUtils.hasValue(title)) {
			// If this event is a link event
            ADMS_Measurement measure = ADMS_Measurement.sharedInstance(context);
            // Sends title as the link name with link type "e" and no extra variables.
            measure.trackLink(title, "e", "", null, null);
            Log.d(TAG, "[trackViewSiteCatalyst][SC_TRACKLINK] " + title);
        }
	}
	
	private void endSiteCatalyst(Context context) {
		Log.d(TAG, "[trackViewSiteCatalyst][endSiteCatalyst]");
		TrackingHelper.stopActivity();
	}
	
	private void startFlurry(Context context) {
		// Flurry is built and a session started only when LIUtils.hasValue accepts the key; the
		// second lookup reuses the cached properties.
		if (LIUtils.hasValue(getFlurryKey(context))) {
			// Initialize Flurry
			String flurryKey = getFlurryKey(context);
			Log.d(TAG, "FlurryAgent.onStartSession");
			// Init Flurry
			new FlurryAgent.Builder().build(context, flurryKey);
			// Start session
			FlurryAgent.onStartSession(context);
		}
	}
	
	private void trackFlurry(Context context, String eventId, 
			String title, String source, String name) {
		if (LIUtils.hasValue(eventId)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("title", title);
			params.put("source", source);
			params.put("name", name);
			
			Log.d(TAG, 
				"FlurryAgent.onEvent - EvenId: '" + eventId + "' Map:{" + title + "," + source + "," + name + "}");
			
			// Missing title, source or name values go into the map as null entries.
			FlurryAgent.logEvent(eventId, params);
		}
	}
	
	private void endFlurry(Context context) {
		// Called whether or not startFlurry found a key and opened a session.
		FlurryAgent.onEndSession(context);
	}
	
	private Properties getFlurryProperties(Context context) {
		if (flurryProperties == null) {
			Object oAsset = LIResourceManager.getAssets(
					context, FLURRY_FILE_PROPERTIES, LIResourceManager.LIResourceType.PROPERTIES_FILE);
			// Only a Properties result is cached; anything else leaves the field null.
			if (oAsset != null && oAsset instanceof Properties) {
				flurryProperties = ((Properties) oAsset);
			}
		}
		return flurryProperties;
	}
	
	private String getFlurryKey(Context context) {
		Properties properties = getFlurryProperties(context);
		String key = null;
		if (properties !=  null) {
			// A file without the productionAppKey entry yields an empty key rather than null.
			key = properties.getProperty(PRO_KEY_PROPERTY, "");
		}
		return key;
	}

}
