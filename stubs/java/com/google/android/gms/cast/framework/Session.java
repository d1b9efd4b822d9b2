// Stand-in for the Cast framework's Session (the real one binds to Google Play services): an id and a connected flag.
package com.google.android.gms.cast.framework;

import android.content.Context;

public abstract class Session {
    private final String sessionId;
    boolean connected;

    protected Session(Context context, String category, String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }
}
