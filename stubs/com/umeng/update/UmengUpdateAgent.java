/*
 * Small working replacement for the Umeng update SDK (no registry serves it). The update server is
 * the address in the system property umeng.update.url (a file: address or one on this machine);
 * its answer is properties text: versionCode, version, updateLog and path (the apk's address).
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

public class UmengUpdateAgent {

	public static final int DOWNLOAD_FAIL = 0;
	public static final int DOWNLOAD_SUCCESS = 1;
	private static final String TAG = "UmengUpdateAgent";
	private static final int TIMEOUT_MILLIS = 5000;
	private static boolean updateAutoPopup = true;
	private static UmengUpdateListener updateListener;
	private static UmengDownloadListener downloadListener;

	/** Asks the update server for the newest release; the answer comes on the main thread. */
	public static void update(final Context context) {
		new Thread() {
			@Override
			public void run() {
				int status = 3;
				UpdateResponse response = null;
				try (InputStream in = open(System.getProperty("umeng.update.url"))) {
					Properties answer = new Properties();
					answer.load(new InputStreamReader(in, "UTF-8"));
					UpdateResponse newest = new UpdateResponse(
							Integer.parseInt(answer.getProperty("versionCode").trim()),
							answer.getProperty("version"), answer.getProperty("updateLog"),
							answer.getProperty("path"));
					int installed = context.getPackageManager()
							.getPackageInfo(context.getPackageName(), 0).versionCode;
					status = newest.versionCode > installed ? 0 : 1;
					response = status == 0 ? newest : null;
				} catch (Exception e) {
					Log.w(TAG, "no answer from the update server", e);
				}
				final int updateStatus = status;
				final UpdateResponse updateInfo = response;
				onMainThread(new Runnable() {
					@Override
					public void run() {
						if (updateListener != null) {
							updateListener.onUpdateReturned(updateStatus, updateInfo);
						}
						if (updateAutoPopup && updateStatus == 0) {
							showUpdateDialog(context, updateInfo);
						}
					}
				});
			}
		}.start();
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
		updateAutoPopup = autoPopup;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setOnDownloadListener(UmengDownloadListener listener) {
		downloadListener = listener;
	}

	/** The version and its log; one button downloads the apk, the other closes the dialog. */
	public static void showUpdateDialog(final Context context, final UpdateResponse response) {
		new AlertDialog.Builder(context)
				.setTitle("发现新版本 " + response.version)
				.setMessage(response.updateLog)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download(context, response.path);
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}

	/** Saves the apk into the app's cache, then tells the download listener how it went. */
	private static void download(final Context context, final String path) {
		new Thread() {
			@Override
			public void run() {
				int result = DOWNLOAD_FAIL;
				try (InputStream in = open(path);
						OutputStream out = new FileOutputStream(new File(context.getCacheDir(), "update.apk"))) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
					result = DOWNLOAD_SUCCESS;
				} catch (Exception e) {
					Log.w(TAG, "download failed: " + path, e);
				}
				final int downloadResult = result;
				onMainThread(new Runnable() {
					@Override
					public void run() {
						if (downloadListener != null) {
							downloadListener.OnDownloadEnd(downloadResult);
						}
					}
				});
			}
		}.start();
	}

	private static InputStream open(String address) throws Exception {
		URLConnection connection = new URL(address).openConnection();
		connection.setConnectTimeout(TIMEOUT_MILLIS);
		connection.setReadTimeout(TIMEOUT_MILLIS);
		return connection.getInputStream();
	}

	private static void onMainThread(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}
}
