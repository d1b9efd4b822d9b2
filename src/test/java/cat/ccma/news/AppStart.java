package cat.ccma.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as its host would: the content stand-in, then the launcher activity and each activity it starts. */
public final class AppStart {

    private static Process server;

    /** Starts stubs/content-server once per test JVM and points the app's catalogue setting at it. */
    public static synchronized String startServer() throws Exception {
        if (server == null) {
            File root = new File(System.getProperty("project.root", ".."));
            server = new ProcessBuilder("python3", "stubs/content-server/server.py", "--port", "0")
                    .directory(root).redirectErrorStream(false).start();
            String first = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            if (first == null || !first.startsWith("PORT ")) throw new IllegalStateException("content server did not start: " + first);
            System.setProperty("news.catalogue.url", "http://127.0.0.1:" + first.substring(5).trim() + "/conf/");
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        }
        return System.getProperty("news.catalogue.url");
    }

    /** Runs the main looper until the activity starts another one (returned) or the time is up (null). */
    public static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    /** Android binds the audio service for the shared player; Robolectric needs to be handed its binder. */
    public static void bindAudioService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MVPAudioMediaPlayerClientInterface.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MVPAudioMediaPlayerClientInterface.class),
                Robolectric.buildService(MVPAudioMediaPlayerClientInterface.class, intent).create().get().onBind(intent));
    }

    /**
     * Launches the launcher activity and follows each activity it starts until one of the given class shows,
     * answering a dialog that holds the start (the consent notice of a first run) with its positive button.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launchUntil(Class<? extends Activity> launcher, Class<T> target) throws Exception {
        bindAudioService();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), launcher.getName());
        while (true) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            if (target.isInstance(activity)) return (T) activity;
            intent = nextStarted(activity, 8000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (intent == null && dialog instanceof AlertDialog && dialog.isShowing()) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                intent = nextStarted(activity, 20000);
            }
            if (intent == null) throw new AssertionError(type.getSimpleName() + " started no activity");
        }
    }

    /** The text of every shown TextView under the activity's window, one per line. */
    public static String visibleText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private AppStart() {
    }
}
