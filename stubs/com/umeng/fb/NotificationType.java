/*
 * Small working replacement for the Umeng feedback SDK (no registry serves it): how new replies are
 * shown.
 */
package com.umeng.fb;

public enum NotificationType {
	AlertDialog
}
