package cat.ccma.news.view.listener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import cat.ccma.news.model.MenuTypeCheck;

/**
 * Interface to comunicate the activity layouts with MainActivity.
 */

public interface MainListener {
	/**
	 * Takes the caller's own toolbar and returns the resulting ActionBar.
	 */
	ActionBar restoreActionBar(Toolbar toolbar);

	void verifyAndParticipate(String uri);

    void updateDrawer(MenuTypeCheck checkType);
}
