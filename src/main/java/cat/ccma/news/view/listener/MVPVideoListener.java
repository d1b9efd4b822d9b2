package cat.ccma.news.view.listener;

import cat.ccma.news.model.MvpModel;

/**
 * Interface that handles the embedded video players
 */

public interface MVPVideoListener {
	/**
	 * Loads the video player to launch it
	 */
	void loadVideoEmbed();

	/**
	 * Stops the video in the player
	 */
	void stopVideoEmbed();

	/**
	 * Plays the video in the embedded player
	 */
	void playVideoEmbed(MvpModel item);

}
