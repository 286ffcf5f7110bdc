/*
 * Small working replacement for the Umeng update SDK (no registry serves it): the download's
 * listener.
 */
package com.umeng.update;

public interface UmengDownloadListener {

	/** @param result UmengUpdateAgent.DOWNLOAD_SUCCESS or DOWNLOAD_FAIL */
	void OnDownloadEnd(int result);
}
