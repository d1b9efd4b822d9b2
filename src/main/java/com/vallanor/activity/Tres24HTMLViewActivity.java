package com.vallanor.activity;

import android.os.Bundle;

import com.comscore.analytics.comScore;
import com.dormedor.aam.activity.LIHTMLViewActivity;
import com.dormedor.aam.analysis.LIAnalyticsManager;
import com.vallanor.Tres24Application;
import com.vallanor.services.manager.Tres24ConfigManager;

/**
 * HTML view whose source is the "altres aplicacions" URL from the config.
 */
public class Tres24HTMLViewActivity extends LIHTMLViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSource(Tres24ConfigManager.getTres24Config(this)
				.getAltresAplicacions());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Notifying the resume to comScore;
		comScore.onEnterForeground();
	}

	/**
	 * When your application is no longer a foreground activity, call the static
	 * method to notify the comScore class.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Notifying the pause to comScore;
		comScore.onExitForeground();
	}

	protected void restartApplication() {
		// Restarting here just closes this activity.
		finish();
	}
	
    protected void trackEvent() {
        super.trackEvent();

        String _currentTitle = getTitleViewText();
        // equals is called on the title, so a null title would throw. The event is sent only for
        // the exact title "Altres Apps".
        if (_currentTitle.equals("Altres Apps")) {
            LIAnalyticsManager.getInstance().trackEvent(this, "SC",
                    Tres24Application.AD_PAGE.ALTRES_APPS.name(), _currentTitle, null);
        }
    }
}
