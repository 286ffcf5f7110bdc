/*
 * Small working replacement for the Umeng analytics SDK's calls that the screens make (no registry
 * serves them): crash reporting and each screen's session, written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";
	private static boolean errorReporting;
	private static long sessionStart;

	/** Logs each uncaught crash, then hands it on to the handler that was there before. */
	public static synchronized void onError(Context context) {
		if (errorReporting) {
			return;
		}
		errorReporting = true;
		final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable error) {
				Log.e(TAG, "crash in " + thread.getName(), error);
				if (before != null) {
					before.uncaughtException(thread, error);
				}
			}
		});
	}

	public static void onResume(Context context) {
		sessionStart = SystemClock.elapsedRealtime();
		Log.i(TAG, "session start: " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "session end: " + context.getClass().getName() + ", "
				+ (SystemClock.elapsedRealtime() - sessionStart) + " ms");
	}
}
