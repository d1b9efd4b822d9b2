package com.dormedor.aam.analysis;

import android.content.Context;

/**
 * The analytics delegate named by the config (analyticsDelegate), driven by LIAnalyticsManager.
 */
public interface ILIAnalyticsManager {

	void startEvent(Context context);

	void trackEvent(Context context, String eventId, String title, String source, String name);

	void endEvent(Context context);
}
