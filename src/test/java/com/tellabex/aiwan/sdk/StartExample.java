/*
 * Runs one session and reports on it instead of asserting. The SIM operator comes from the sim
 * property (default 46000) and the item from item (default 0). It prints the carrier, the music
 * flag, the vibration and what sendSms returns, then the carrier and bridge logs, the latest
 * toast, each shown dialog and the started intent. The looper is idled only once, after all calls,
 * so queued billing, URL and exit work runs before the report.
 */
package com.tellabex.aiwan.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import com.tellabex.aiwan.fs007_3.xjcy.jwwhYDJD.yyh.FirstSightActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches FirstSightActivity with the SIM operator -Dsim and plays the native game's
 * part with the item -Ditem, then prints what came back. The exit dialog is left unanswered.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void run() {
		ActivityController<FirstSightActivity> controller = Robolectric.buildActivity(FirstSightActivity.class);
		TelephonyManager tm = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
		// Set before setup, so onCreate already sees the chosen operator.
		shadowOf(tm).setSimOperator(System.getProperty("sim", "46000"));
		FirstSightActivity activity = controller.setup().get();
		int item = Integer.getInteger("item", 0);
		System.out.println("SIM operator " + tm.getSimOperator() + ", CardService " + SdkManager.CardService);

		System.out.println("GetMusicEnabled() = " + SdkManager.GetMusicEnabled());
		CocosVibrator.Vibrate(300);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		System.out.println("vibrated " + shadowOf(vibrator).getMilliseconds() + " ms");
		System.out.println("sendSms(" + item + ") = " + SdkManager.sendSms(item));
		SdkManager.openUrl(0);
		SdkManager.exitGame();
		shadowOf(Looper.getMainLooper()).idle();

		List<String> tags = Arrays.asList("Purchase", "EgamePay", "Unipay", "EgameAgent", "NativeGame");
		// Only the tags written by the carrier stubs and the game bridge are echoed, in logging
		// order.
		for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
			if (tags.contains(log.tag)) {
				System.out.println(log.tag + ": " + log.msg);
			}
		}
		if (ShadowToast.shownToastCount() > 0) {
			System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
		}
		// Every shown dialog, the progress dialog included, is cast to AlertDialog to read its
		// title; showing or dismissed tells whether it is still open.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			System.out.println(dialog.getClass().getSimpleName() + " \"" + shadowOf((AlertDialog) dialog).getTitle()
					+ "\"" + (dialog.isShowing() ? " showing" : " dismissed"));
		}
		// Reads the intent started by openUrl(0), which ends the report.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		System.out.println("started " + intent.getAction() + " " + intent.getDataString());
	}
}
