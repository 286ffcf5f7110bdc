/*
 * Small working replacement for the Umeng update SDK (no registry serves it): the newest release
 * as the update server gives it.
 */
package com.umeng.update;

public class UpdateResponse {

	public final int versionCode;
	public final String version;
	public final String updateLog;
	public final String path;

	public UpdateResponse(int versionCode, String version, String updateLog, String path) {
		this.versionCode = versionCode;
		this.version = version;
		this.updateLog = updateLog;
		this.path = path;
	}
}
