// Stand-in for the Cast framework's SessionManager (the real one needs Google Play services and a Cast
// device): publishes one Cast device route to MediaRouter; selecting it (the cast button's dialog) starts a
// session with it, unselecting it or endCurrentSession ends the session, and the listeners hear each step.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final CastContext castContext;
    private final Context context;
    private final List<SessionManagerListener> listeners = new ArrayList<>();
    private final MediaRouter router; // MediaRouter keeps its routers, and their callbacks, only weakly
    private CastSession current;
    private int sessions;

    SessionManager(CastContext castContext, Context context) {
        this.castContext = castContext;
        this.context = context;
        String category = CastMediaControlIntent.categoryForCast(castContext.getCastOptions().getReceiverApplicationId());
        router = MediaRouter.getInstance(context);
        router.addProvider(new Device(context, category));
        router.addCallback(new MediaRouteSelector.Builder().addControlCategory(category).build(), new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
                startSession(null);
            }

            @Override
            public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
                endCurrentSession(true);
            }
        });
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    public Session getCurrentSession() {
        return current;
    }

    public void addSessionManagerListener(SessionManagerListener<Session> listener) {
        listeners.add(listener);
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        // The type is ignored, so every listener hears every session, while the real manager
        // passes on only sessions of the given type.
        listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<Session> listener) {
        listeners.remove(listener);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        listeners.remove(listener);
    }

    /** The device accepts at once: starting, then started. */
    @SuppressWarnings("unchecked")
    public void startSession(Intent intent) {
        if (current != null) {
            return;
        }
        CastSession session = new CastSession(context, "session-" + (++sessions));
        // Starting and started are both reported at once on the caller's thread.
        // onSessionStartFailed and the resume callbacks are never called, unlike the real manager,
        // which waits for the device.
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStarting(session);
        }
        session.connected = true;
        current = session;
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(session, session.getSessionId());
        }
        castContext.notifyCastState();
    }

    @SuppressWarnings("unchecked")
    public void endCurrentSession(boolean stopCasting) {
        // stopCasting is ignored, so the session always ends and the default route is selected,
        // while the real manager also stops the receiver app when it is true.
        CastSession session = current;
        if (session == null) {
            return;
        }
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionEnding(session);
        }
        session.connected = false;
        current = null;
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(session, 0);
        }
        castContext.notifyCastState();
        if (!router.getSelectedRoute().isDefault()) {
            router.getDefaultRoute().select();
        }
    }

    /** The one Cast device on the network. */
    private static class Device extends MediaRouteProvider {
        Device(Context context, String category) {
            super(context);
            IntentFilter filter = new IntentFilter();
            filter.addCategory(category);
            setDescriptor(new MediaRouteProviderDescriptor.Builder()
                    .addRoute(new MediaRouteDescriptor.Builder("cast-device", "Cast device")
                            .addControlFilter(filter)
                            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                            .build())
                    .build());
        }

        @Override
        public RouteController onCreateRouteController(String routeId) {
            return new RouteController() {
            };
        }
    }
}
