/*
 * Robolectric tests of the two home screens, each started as from the launcher. They cover grid
 * taps and the pages or screens these open, the back-key exit alert, interstitial ads, and the
 * update and feedback checks, whose servers are temporary files named in system properties.
 * Results of background work are awaited by polling and draining the main looper.
 */
package com.normelor.netease;

import static com.normelor.netease.Start.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import cn.domob.android.ads.DomobAdView;

import com.qiaobaida.lxzh65.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

	/**
	 * Runs before each test, because a property set by serve would otherwise stay in the JVM for
	 * later tests. With none set, the update check fails to open and reports status 3, and the
	 * feedback check does nothing.
	 */
	@Before
	public void noServers() {
		System.clearProperty("umeng.update.url");
		System.clearProperty("umeng.feedback.url");
	}

	/** Taps a grid cell and returns the screen it opened. */
	private static Intent tapCell(Activity home, int position) {
		GridView grid = home.findViewById(R.id.grid_index);
		// The view from getView with no recycled cell only fills performItemClick's argument;
		// position also serves as the id.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		// Null when the tap started no activity.
		return shadowOf(home).getNextStartedActivity();
	}

	private static String loadedAddress(Intent page) {
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		// Builds the page from the same intent in order to read what its WebView loaded.
		WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
		return shadowOf(screen.mWebView).getLastLoadedUrl();
	}

	private static void serve(String setting, String text) throws Exception {
		File file = File.createTempFile("served", ".txt");
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		// The update and feedback code read this file: URI as their server address.
		System.setProperty(setting, file.toURI().toString());
	}

	/** Lets the SDKs' background work answer on the main thread. */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Up to 200 rounds of 20 ms, about four seconds, each draining the main looper so tasks
		// posted by background threads run; fails if the condition never held.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static boolean dialogShowing() {
		return getLatestAlertDialog() != null && getLatestAlertDialog().isShowing();
	}

	@Test
	public void startShowsHeaderGridBannerAndSession() {
		for (Class<? extends Activity> screen : new Class[] { NineGrid.class, NineGridAds.class }) {
			Activity home = launch(screen).pause().get();
			assertEquals("新军事", ((TextView) home.findViewById(R.id.main_head_title)).getText());
			assertEquals(9, ((GridView) home.findViewById(R.id.grid_index)).getAdapter().getCount());
			// Entry 1 is the session end logged by onPause, after the start logged by onResume at
			// entry 0.
			assertTrue(ShadowLog.getLogsForTag("MobclickAgent").get(1).msg.startsWith("session end: " + screen.getName() + ","));
			ShadowLog.clear();
		}
		NineGrid home = launch(NineGrid.class).get();
		assertTrue(((ViewGroup) home.findViewById(R.id.adcontainer)).getChildAt(0) instanceof DomobAdView);
		// Three seconds covers the interstitial's load delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(home.mInterstitialAd.isInterstitialAdReady());
	}

	@Test
	public void backKeyAsksBeforeExit() {
		for (Activity home : new Activity[] { launch(NineGrid.class).get(), launch(NineGridAds.class).get() }) {
			assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			AlertDialog exit = getLatestAlertDialog();
			assertEquals("确定退出吗？", shadowOf(exit).getTitle());
			assertEquals("确定", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText());
			exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// The negative button must close the alert and leave the screen running.
			assertFalse(exit.isShowing() || home.isFinishing());
		}
	}

	@Test
	public void cellsOpenPages() throws Exception {
		NineGrid home = launch(NineGrid.class).get();
		assertEquals("http://m.xinjunshi.com/a/redian/", loadedAddress(tapCell(home, 1)));
		assertEquals("file:///android_asset/hao.htm", loadedAddress(tapCell(home, 8)));
		// Fails if hao.htm, the page cell 8 loads, is not in the assets.
		home.getAssets().open("hao.htm").close();
		assertEquals("http://m.sohu.com/c/8/?_once_=000025_top_junshi_v3",
				loadedAddress(tapCell(launch(NineGridAds.class).get(), 7)));
	}

	@Test
	public void settingsCellChecksForUpdate() throws Exception {
		Intent settings = tapCell(launch(NineGrid.class).get(), 7);
		assertEquals(Setting.class.getName(), settings.getComponent().getClassName());
		// versionCode 2 must exceed the installed code for the agent's dialog to show.
		serve("umeng.update.url", "versionCode=2\nversion=1.1\n");
		// Setting does not use the view, so null is enough; 0 is its only entry.
		Robolectric.buildActivity(Setting.class, settings).setup().get().getListView().performItemClick(null, 0, 0);
		idleUntil(HomeScreensTest::dialogShowing);
		assertEquals("发现新版本 1.1", shadowOf(getLatestAlertDialog()).getTitle());
	}

	@Test
	public void nineGridPublicCalls() throws Exception {
		NineGrid home = launch(NineGrid.class).get();
		home.ShowDuoMengAd();
		assertEquals("亲，还没准备好呢，稍后再试哦！", getTextOfLatestToast());
		home.UMengUpdate();
		// No update address is set, so this check is expected to end in the time-out toast.
		idleUntil(() -> "超时".equals(getTextOfLatestToast()));
		WebView view = new WebView(home);
		home.loadurl(view, "http://m.xinjunshi.com/zhanyi/");
		idleUntil(() -> "http://m.xinjunshi.com/zhanyi/".equals(shadowOf(view).getLastLoadedUrl()));
	}

	@Test
	public void interstitialFromLastCellAndHeaderButton() {
		NineGridAds home = launch(NineGridAds.class).get();
		// Before the load delay ends, the last cell only toasts; afterwards it shows the ad, which
		// is then no longer ready.
		tapCell(home, 8);
		assertTrue(ShadowToast.showedToast("亲，人家还没准备好呢，稍后再试哦！"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		tapCell(home, 8);
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing() && !home.mInterstitialAd.isInterstitialAdReady());
		ad.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		// Idle runs the dismiss callback, and three more seconds let a new load finish; the header
		// button is then expected to show a new dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		home.findViewById(R.id.main_head_set).performClick();
		assertTrue(ShadowDialog.getLatestDialog() != ad && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void newerVersionShowsDialogAndDownloads() throws Exception {
		// The apk is an empty file, so the copy loop ends at once and still reports
		// DOWNLOAD_SUCCESS, which is 1.
		serve("umeng.update.url", "versionCode=2\nupdateLog=修复\npath=" + File.createTempFile("app", ".apk").toURI());
		launch(NineGridAds.class);
		idleUntil(HomeScreensTest::dialogShowing);
		assertEquals("修复", shadowOf(getLatestAlertDialog()).getMessage());
		getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleUntil(() -> "download result : 1".equals(getTextOfLatestToast()));
	}

	@Test
	public void noUpdateServerTimesOut() throws Exception {
		launch(NineGridAds.class);
		idleUntil(() -> "超时".equals(getTextOfLatestToast()));
	}

	@Test
	public void sameVersionStaysSilentAndRepliesShow() throws Exception {
		// versionCode 1 is not above the installed code, so there is no update dialog; the
		// feedback lines are trimmed and the blank one is dropped.
		serve("umeng.update.url", "versionCode=1\n");
		serve("umeng.feedback.url", "谢谢反馈\n\n已修复\n");
		launch(NineGridAds.class);
		idleUntil(HomeScreensTest::dialogShowing);
		assertEquals("谢谢反馈\n已修复", shadowOf(getLatestAlertDialog()).getMessage());
		// Waits a little longer so that a late update answer would show before the dialogs are
		// counted.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(null, getTextOfLatestToast());
	}
}
