/*
 * Callbacks that receive either a parsed JSON object with its source URL or an error code.
 */
package com.dormedor.aam.services.provider;

import java.net.URL;

import org.json.JSONObject;

public interface ILIJSONProvider {
	public void jsonDataReady(JSONObject item, URL url);
	public void jsonDataError(LIDataProvider.ErrorMessage message);
}
