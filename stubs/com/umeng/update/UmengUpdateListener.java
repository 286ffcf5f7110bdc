/*
 * Small working replacement for the Umeng update SDK (no registry serves it): the update check's
 * listener.
 */
package com.umeng.update;

public interface UmengUpdateListener {

	/** @param updateStatus 0 newer version, 1 none, 3 time out (no answer from the server) */
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
