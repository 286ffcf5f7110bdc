/*
 * Stand-in for the Domob ads SDK (an ad service, not rebuilt here): the banner's listener.
 */
package cn.domob.android.ads;

import android.content.Context;

public interface DomobAdEventListener {

	void onDomobAdReturned(DomobAdView adView);

	void onDomobAdOverlayPresented(DomobAdView adView);

	void onDomobAdOverlayDismissed(DomobAdView adView);

	void onDomobAdClicked(DomobAdView adView);

	void onDomobAdFailed(DomobAdView adView, DomobAdManager.ErrorCode errorCode);

	void onDomobLeaveApplication(DomobAdView adView);

	/** The context the ad view draws in. */
	Context onDomobAdRequiresCurrentContext();
}
