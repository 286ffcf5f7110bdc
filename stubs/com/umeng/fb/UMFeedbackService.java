/*
 * Small working replacement for the Umeng feedback SDK's calls that NineGridAds makes (no registry
 * serves them). The feedback server is the address in the system property umeng.feedback.url (a
 * file: address or one on this machine); its answer holds the new replies, one a line.
 */
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class UMFeedbackService {

	private static final String TAG = "UMFeedbackService";

	/** Asks the feedback server for new replies and shows them, if any, in a dialog. */
	public static void enableNewReplyNotification(final Context context, NotificationType type) {
		final String address = System.getProperty("umeng.feedback.url");
		if (address == null) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				final StringBuilder replies = new StringBuilder();
				try (BufferedReader in = new BufferedReader(
						new InputStreamReader(new URL(address).openStream(), "UTF-8"))) {
					for (String line; (line = in.readLine()) != null;) {
						if (line.trim().length() > 0) {
							replies.append(line.trim()).append('\n');
						}
					}
				} catch (Exception e) {
					Log.w(TAG, "no answer from the feedback server", e);
				}
				if (replies.length() == 0) {
					return;
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						new AlertDialog.Builder(context).setTitle("新回复")
								.setMessage(replies.toString().trim())
								.setPositiveButton("确定", null).show();
					}
				});
			}
		}.start();
	}

	/** The app has no feedback screen for this to act on: a plain stand-in. */
	public static void setGoBackButtonVisible() {
	}
}
