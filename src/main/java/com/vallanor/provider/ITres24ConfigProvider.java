/*
 * Callback that receives a loaded configuration with its source URL, or a notice that it could not
 * be loaded.
 */
package com.vallanor.provider;

import com.vallanor.model.Tres24Config;

import java.net.URL;

public interface ITres24ConfigProvider {
	
	public void configReady(Tres24Config config, URL url);
	
	public void configNotReady();
}
