/*
 * Adds itself as a listener to the shared cast session manager and turns both the started and
 * resumed callbacks into one onSessionStarted call. Every other session event is ignored, so
 * failures and endings never reach the listener.
 */
package app.loader;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import app.playservices.PlayServicesUtils;

/**
 * Tells the listener each time a cast session starts or resumes, so the media now playing can be
 * loaded on the cast device. Without Google Play services there is no cast session.
 */
public class SessionStarter implements SessionManagerListener<CastSession> {

    private final SessionListener listener;

    public SessionStarter(SessionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is registered until this runs, and without Google Play services it registers
     * nothing, so the listener is never called.
     */
    public void start(Context context) {
        if (PlayServicesUtils.isGooglePlayServicesAvailable(context)) {
            CastContext.getSharedInstance(context).getSessionManager().addSessionManagerListener(this, CastSession.class);
        }
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        listener.onSessionStarted();
    }

    /**
     * A resumed session is treated like a new one, whether or not it had been suspended, so the
     * listener can load the media on the cast device again.
     */
    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        listener.onSessionStarted();
    }

    /**
     * These empty bodies exist only because the listener interface declares them.
     */
    @Override public void onSessionStarting(CastSession session) { }
    @Override public void onSessionStartFailed(CastSession session, int error) { }
    @Override public void onSessionEnding(CastSession session) { }
    @Override public void onSessionEnded(CastSession session, int error) { }
    @Override public void onSessionResuming(CastSession session, String sessionId) { }
    @Override public void onSessionResumeFailed(CastSession session, int error) { }
    @Override public void onSessionSuspended(CastSession session, int reason) { }

    public interface SessionListener {
        void onSessionStarted();
    }
}
