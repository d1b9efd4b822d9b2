// Stand-in for the Cast framework's CastContext, which needs Google Play services (not on these machines):
// reads the app's OptionsProvider like the real one and hands out the stand-in SessionManager.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext instance;

    private final Context context;
    private final CastOptions options;
    private final SessionManager sessionManager;
    private final List<CastStateListener> stateListeners = new ArrayList<>();

    private CastContext(Context context, CastOptions options) {
        this.context = context;
        this.options = options;
        this.sessionManager = new SessionManager(this, context);
    }

    public static CastContext getSharedInstance(Context context) {
        Context app = context.getApplicationContext();
        // The real CastContext keeps one instance and must be called on the main thread. This stub
        // checks no thread and builds a new instance, with a new SessionManager, whenever the
        // application context differs.
        if (instance == null || instance.context != app) {
            instance = new CastContext(app, loadOptions(app));
        }
        return instance;
    }

    private static CastOptions loadOptions(Context context) {
        try {
            String name = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
            OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (Exception e) {
            throw new IllegalStateException("The manifest names no usable " + OPTIONS_PROVIDER_CLASS_NAME_KEY, e);
        }
    }

    public CastOptions getCastOptions() {
        return options;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        CastSession session = sessionManager.getCurrentCastSession();
        // Only CONNECTED or NOT_CONNECTED come out here, while the real one also reports
        // NO_DEVICES_AVAILABLE and CONNECTING.
        return session != null && session.isConnected() ? CastState.CONNECTED : CastState.NOT_CONNECTED;
    }

    public void addCastStateListener(CastStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        stateListeners.remove(listener);
    }

    void notifyCastState() {
        int state = getCastState();
        for (CastStateListener listener : new ArrayList<>(stateListeners)) {
            listener.onCastStateChanged(state);
        }
    }
}
