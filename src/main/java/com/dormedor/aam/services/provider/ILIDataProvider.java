package com.dormedor.aam.services.provider;

import java.net.URL;

/**
 * Receives what a data provider downloaded (null data when it failed) and its error.
 */
public interface ILIDataProvider {

	void dataReady(Object data, URL url);

	void dataError(LIDataProvider.ErrorMessage message);
}
