/*
 * Stand-in for the Domob ads SDK (an ad service, not rebuilt here): the type of the failure
 * callbacks' argument. The stand-in never fails, so it names no error.
 */
package cn.domob.android.ads;

public class DomobAdManager {

	public enum ErrorCode {
	}
}
