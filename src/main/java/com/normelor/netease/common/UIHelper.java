/*
 * Starts activities from any Context: every web address goes to WebViewActivity through its url
 * extra, and the settings screen opens with no extras.
 */
package com.normelor.netease.common;

import android.content.Context;
import android.content.Intent;

import com.normelor.netease.Setting;
import com.normelor.netease.WebViewActivity;

/**
 * 界面跳转帮助类：opens the app's screens.
 */
public class UIHelper {

	/** 在网页界面中打开地址 **/
	public static void showWebView(Context context, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra(WebViewActivity.EXTRA_URL, url);
		context.startActivity(intent);
	}

	/**
	 * The type argument is not used; this and showWebViewTao open the address exactly as
	 * showWebView does.
	 */
	public static void showNewBlogHtml3(Context context, String type, String url) {
		showWebView(context, url);
	}

	public static void showWebViewTao(Context context, String url) {
		showWebView(context, url);
	}

	/** 打开设置界面 **/
	public static void showSetting(Context context) {
		context.startActivity(new Intent(context, Setting.class));
	}
}
