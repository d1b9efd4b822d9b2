package com.dormedor.aam.security;

/**
 * The auth delegate named by the config (authDelegate): gets the token that feed sources carry.
 */
public interface ILIAuthManager {

	void refreshAuth();

	String getAuthToken();
}
