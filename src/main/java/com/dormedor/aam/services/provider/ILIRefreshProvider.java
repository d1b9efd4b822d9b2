package com.dormedor.aam.services.provider;

/**
 * Reloads a list (pull to refresh).
 */
public interface ILIRefreshProvider {

	void refresh(boolean showLoadingDialog);
}
