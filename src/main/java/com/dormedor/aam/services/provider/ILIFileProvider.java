package com.dormedor.aam.services.provider;

import java.io.File;
import java.net.URL;

/**
 * Receives a downloaded file from LIFileProvider.
 */
public interface ILIFileProvider {

	void fileDataReady(File file, URL url);
}
