package com.dormedor.aam.security;

/**
 * Hands token requests to the auth delegate; without one there is no token.
 */
public class LIAuthManager {

	private static LIAuthManager instance;
	private ILIAuthManager authHandler;

	public static synchronized LIAuthManager getInstance() {
		if (instance == null) instance = new LIAuthManager();
		return instance;
	}

	public void setAuthHandler(ILIAuthManager authHandler) {
		this.authHandler = authHandler;
	}

	public void refreshAuth() {
		if (authHandler != null) authHandler.refreshAuth();
	}

	public String getAuthToken() {
		String token = authHandler != null ? authHandler.getAuthToken() : null;
		return token != null ? token : "";
	}
}
