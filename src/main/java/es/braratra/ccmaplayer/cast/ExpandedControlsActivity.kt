/*
 * Full-screen Cast controller screen that adds the items from R.menu.expanded_controls to its
 * options menu and turns the media_route_menu_item into a Cast button.
 */
package es.braratra.ccmaplayer.cast

import android.view.Menu
import app.player.R
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

class ExpandedControlsActivity : ExpandedControllerActivity() {
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controls, menu)
        CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)
        return true
    }
}
