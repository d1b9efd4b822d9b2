/*
 * Loads the configuration through the base data provider and reports the outcome to an optional
 * listener. process parses the downloaded input with Tres24ConfigParser and returns null on any
 * I/O, parser-setup or SAX failure. dataReady casts the result and forwards it, and dataError
 * reports the failure. Cache reads here always miss, yet storeOnCache still writes results.
 */
package com.vallanor.provider;

import android.content.Context;

import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.services.provider.ILIDataProvider;
import com.dormedor.aam.services.provider.LIDataProvider;
import com.vallanor.model.Tres24Config;
import com.vallanor.services.provider.xml.Tres24ConfigParser;

import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Tres24ConfigProvider extends LIDataProvider implements ILIDataProvider {

    private ITres24ConfigProvider tres24Handler;

	public Tres24ConfigProvider(Context context) {
		super(context);

        // Registers this object as its own data handler, so that its dataReady and dataError
        // receive the outcome.
        setDataHandler(this);
	}

	@Override
    protected Object process(InputSource is) {
        Object data = null;
        Tres24ConfigParser urlParser = new Tres24ConfigParser();
        try {
            data = urlParser.getUrlContainer(is);
        } catch (IOException e) {
            data = null;
        } catch (ParserConfigurationException e) {
            data = null;
        } catch (SAXException e) {
            data = null;
        }

        return data;
    }

    @Override
    public void dataReady(Object data, URL url) {
        // With no handler set, the outcome is silently dropped.
        if(tres24Handler != null) {
            // A null result from process is passed to configReady as a null config; it is not
            // turned into configNotReady.
            tres24Handler.configReady((Tres24Config) data, url);
        }
    }

    @Override
    public void dataError(ErrorMessage errorMessage) {
        if(tres24Handler != null) {
            tres24Handler.configNotReady();
        }
    }

    /* SETTERS & GETTERS */
    public void setTres24Handler(ITres24ConfigProvider tres24Handler) {
        this.tres24Handler = tres24Handler;
    }

    @Override
    protected Tres24Config getFromCache() {
        // Do not use Cache for config
        return null;
    }

    @Override
    protected void storeOnCache(Object result) {
        // Writes the result under getCacheName(), even though getFromCache never reads it back.
        LIResourceManager.cacheObject(getContext(), result, getCacheName());
    }
}
