package cat.tv3.mvp.players;

public interface MVPMediaInterface {
	/**
	 * Asks the JS player to load its core from src.
	 */
	void loadPlayerCore(String src);
	
	/**
	 * Envia al reproductor JS l'estat de pantalla completa.
	 * @param fullscreen
	 */
	void setFullscreen(boolean fullscreen);
	
	/**
	 * Envia una petició al reproductor JS per activar l'execució automàtica de la reproducció.
	 * @param autoplay
	 */
	void setAutoplay(boolean autoplay);
}
