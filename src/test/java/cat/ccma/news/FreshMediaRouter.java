package cat.ccma.news;

import androidx.mediarouter.media.MediaRouter;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test an application of its own in one JVM, where androidx's global media router (which the
 * app's Cast start creates) would outlive it, bound to the last test's system router: each test starts without one,
 * as a new process does.
 */
public final class FreshMediaRouter implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field global = MediaRouter.class.getDeclaredField("sGlobal");
            global.setAccessible(true);
            global.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
