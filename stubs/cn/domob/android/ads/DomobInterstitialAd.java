/*
 * Stand-in for the Domob ads SDK's interstitial: an ad service, not rebuilt here. A load readies
 * the ad a few seconds later; showing it opens a plain placeholder dialog of the requested size.
 */
package cn.domob.android.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

public class DomobInterstitialAd {

	static final long LOAD_MILLIS = 3000;
	private final String size;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private DomobInterstitialAdListener listener;
	private boolean ready;

	public DomobInterstitialAd(Context context, String publisherId,
			String placementId, String size) {
		this.size = size;
	}

	public void setInterstitialAdListener(DomobInterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadInterstitialAd() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				ready = true;
				if (listener != null) {
					listener.onInterstitialAdReady();
				}
			}
		}, LOAD_MILLIS);
	}

	public boolean isInterstitialAdReady() {
		return ready;
	}

	/** A shown ad is used up: it is not ready again until loaded again. */
	public void showInterstitialAd(Activity activity) {
		ready = false;
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(new DomobAdView(activity, null, null, size));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (listener != null) {
					listener.onInterstitialAdDismiss();
				}
			}
		});
		dialog.show();
		if (listener != null) {
			listener.onInterstitialAdPresent();
		}
	}
}
