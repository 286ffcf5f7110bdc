/*
 * Launches the home screen named by the activity system property as from the launcher and waits
 * for its startup work. It then prints every visible text in its window and in any showing dialog,
 * and draws the 480×800 window to a PNG under target. The launch helper is shared with
 * HomeScreensTest.
 */
package com.normelor.netease;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part: starts a home screen (-Dactivity=NineGrid or NineGridAds) from its launcher
 * intent, prints the texts it shows and writes target/ACTIVITY.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		String name = System.getProperty("activity", "NineGrid");
		// Throws ClassNotFoundException for a name outside com.normelor.netease, and
		// ClassCastException for a class that is not an Activity.
		Activity activity = launch(Class.forName("com.normelor.netease." + name)
				.asSubclass(Activity.class)).get();
		// Real time lets background threads answer; one second of looper time then runs what they
		// posted.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		View root = activity.getWindow().getDecorView();
		// Fixes the window at 480×800, the bitmap's size, before it is printed and drawn.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		print(root);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			print(dialog.getWindow().getDecorView());
		}
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/" + name + ".png");
	}

	/** Starts a home screen from its launcher intent: create, start and resume. */
	static <T extends Activity> ActivityController<T> launch(Class<T> screen) {
		// Uses the same action, category and package as a tap on the home screen; setup runs
		// create, start, post-create, resume and visible.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.qiaobaida.lxzh65", screen.getName());
		return Robolectric.buildActivity(screen, launcher).setup();
	}

	private static void print(View view) {
		// Walks depth-first in child order; isShown leaves out texts in hidden subtrees.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
