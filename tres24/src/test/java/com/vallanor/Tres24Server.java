package com.vallanor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

/**
 * Test helper: starts the stand-in server (stubs/tres24-server) on a free port, points the app at it
 * (the tres24.config.url and tres24.push.url settings), and waits for the app's background loads.
 */
public class Tres24Server {

	private static Process process;
	public static String base;

	public static synchronized void start() throws Exception {
		if (process != null) return;
		File dir = new File(".").getAbsoluteFile();
		while (!new File(dir, "stubs/tres24-server/server.py").exists()) dir = dir.getParentFile();
		process = new ProcessBuilder("python3", "stubs/tres24-server/server.py", "--port", "0").directory(dir)
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		String first = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		base = "http://127.0.0.1:" + first.split(" ")[1];
		System.setProperty("tres24.config.url", base + "/config.xml");
		System.setProperty("tres24.push.url", base + "/push");
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
	}

	/** Fetches the remote config as the splash does, for tests that open a screen directly. */
	public static void loadConfig(android.content.Context context) throws Exception {
		final boolean[] ready = new boolean[1];
		com.vallanor.services.manager.Tres24ConfigManager.getTres24Config(context, new com.vallanor.provider.ITres24ConfigProvider() {
			public void configReady(com.vallanor.model.Tres24Config config, java.net.URL url) {
				ready[0] = config != null;
			}

			public void configNotReady() {
			}
		});
		waitFor(() -> ready[0]);
	}

	/** Runs the main looper until the condition holds (background loads post back to it). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) return;
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}
}
