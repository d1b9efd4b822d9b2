package com.dormedor.aam.services.provider;

import android.graphics.drawable.Drawable;

import java.net.URL;

/**
 * Receives an image from LIImageProvider.
 */
public interface ILIImageProvider {

	void imageDataReady(Drawable image, URL url);
}
