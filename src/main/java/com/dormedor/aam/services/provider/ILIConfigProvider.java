package com.dormedor.aam.services.provider;

import com.dormedor.aam.model.config.LIConfig;

import java.net.URL;

/**
 * Receives a config from LIConfigProvider.
 */
public interface ILIConfigProvider {

	void configDataReady(LIConfig config, URL url);
}
