/*
 * Shared test support and a hand-run walkthrough. Game shadows AppActivity, and its recorder
 * methods replace the native methods, so every callback to the game is printed and appended to the
 * static calls list. launch() starts AppActivity through the package's launch intent and runs it
 * up to resume. idle() runs the work queued on the main looper. start() plays a short session that
 * prints what happens and asserts nothing.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AresPlatformIter.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The start: opens the app and calls the bridge as the game does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.Game.class)
public class GameStart {

	/** Stands in for the game's C++ side: records each call that reaches it. */
	@Implements(AppActivity.class)
	public static class Game extends ShadowActivity {
		/**
		 * Static, so it is shared by every test in the JVM and never cleared here. Each entry is
		 * the method name followed by its arguments, for example "PurchaseComplete 1 gem".
		 */
		public static final List<String> calls = new ArrayList<>();

		/**
		 * Also printed, so start() shows the calls in its output.
		 */
		private static void call(String line) {
			System.out.println(line);
			calls.add(line);
		}
		@Implementation protected static void RewardADFinish(int adType) { call("RewardADFinish " + adType); }
		@Implementation protected static void PurchaseComplete(int result, String productId) { call("PurchaseComplete " + result + " " + productId); }
		@Implementation protected static void CheckPayFinish(int result, String productId) { call("CheckPayFinish " + result + " " + productId); }
		@Implementation protected static void RateFinish(String award) { call("RateFinish " + award); }
		@Implementation protected static void ConvertSuccess(int productId) { call("ConvertSuccess " + productId); }
	}

	static AppActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		// Uses the launcher intent from the manifest, so the activity starts as it would from the
		// home screen.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() moves the activity through create, start, post-create and resume before
		// returning it.
		return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
	}

	static void idle() {
		// Runs every task due on the main looper. Without it, callbacks posted there would not yet
		// be in calls.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void start() {
		AppActivity activity = launch();
		System.out.println("hasADCatch: " + AresAd.hasADCatch());
		AresAd.ShowVideo(activity, "gift", true);
		idle();
		// Buys one of "gem_100" at price 600 with the flag true.
		buyPurchaseItem(activity, "gem_100", "100 gems", "A bag of gems", 600, true);
		idle();
		checkPay(activity);
		idle();
		activity.onBackPressed();
		idle();
		System.out.println("finishing: " + activity.isFinishing());
	}
}
