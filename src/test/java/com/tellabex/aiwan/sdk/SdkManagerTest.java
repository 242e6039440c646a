/*
 * Drives the launcher activity under Robolectric with the SIM operator chosen before creation. The
 * tests call SdkManager's static entry points and check the outcome through shadows: logs from the
 * stub carrier SDKs and the native-game bridge, toasts, dialogs, the vibrator and started intents.
 * Helpers build the activity, drain the main looper so posted work runs, and capture what billing
 * prints to standard output. Tests that need a paid result queue it through the stubs' one-shot
 * setters, which reset after a single payment.
 */
package com.tellabex.aiwan.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import cn.egame.terminal.paysdk.EgamePay;

import com.tellabex.aiwan.fs007_3.xjcy.jwwhYDJD.yyh.FirstSightActivity;
import com.tellabex.aiwan.fs007_3.xjcy.jwwhYDJD.yyh.R;
import com.unicom.dcLoader.Utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each entry point as the native game and Android start it, with the SIM operator set first. */
@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
	/**
	 * Keeps the latest launch, so tests can drive pause and resume after setup.
	 */
	private ActivityController<FirstSightActivity> controller;

	/**
	 * The operator must be on the shadow before setup, because setup runs onCreate and sdk_init,
	 * and CardService is checked right after. A null operator is passed through as it is.
	 */
	private FirstSightActivity launch(String operator) {
		controller = Robolectric.buildActivity(FirstSightActivity.class);
		TelephonyManager tm = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperator(operator);
		return controller.setup().get();
	}

	/**
	 * Runs everything posted to the main looper, so results delivered through handlers or dialog
	 * listeners arrive before the assertions.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Keeps only the message texts for one tag, in logging order, so whole call sequences can be
	 * compared as lists.
	 */
	private static List<String> logs(String tag) {
		List<String> found = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			found.add(item.msg);
		}
		return found;
	}

	/**
	 * Idles after the click, so any work the listener posts to the main looper has run before the
	 * caller asserts.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	/** Runs sendSms(index) to its end and returns what billing printed. */
	private static String buy(int index) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is swapped for a buffer to catch the order result printed during
		// sendSms. The finally block restores the real stream even when the assertion fails.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			// sendSms must return 1 at once; the carrier outcome comes later, which is why the
			// idle sits inside the capture window.
			assertEquals(1, SdkManager.sendSms(index));
			idle();
		} finally {
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void startOnMobileShowsInitResultAndDismissesProgress() {
		FirstSightActivity activity = launch("46000");
		assertSame(activity, FirstSightActivity.activity);
		assertEquals(SdkManager.CARD_YIDONG, SdkManager.CardService);
		// The progress dialog must have been shown during start and then closed once the init
		// result arrived.
		assertTrue(ShadowDialog.getShownDialogs().contains(activity.mProgressDialog));
		assertFalse(activity.mProgressDialog.isShowing());
		assertEquals("初始化结果：" + Purchase.getReason(Purchase.INIT_OK), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void carrierComesFromSimOperator() {
		// Pairs checked in order: 46000 and 46002 give mobile, 46001 gives unicom and 46003 gives
		// telecom. Null gives mobile, while the unknown 99999 gives unicom. The second 46001 comes
		// after null, so it proves a new launch switches carrier again.
		String[] operators = { "46000", "46001", "46002", "46003", null, "46001", "99999" };
		int[] cards = { SdkManager.CARD_YIDONG, SdkManager.CARD_LIANTONG, SdkManager.CARD_YIDONG,
				SdkManager.CARD_DIANXIN, SdkManager.CARD_YIDONG, SdkManager.CARD_LIANTONG, SdkManager.CARD_LIANTONG };
		for (int i = 0; i < operators.length; i++) {
			launch(operators[i]);
			assertEquals(operators[i], cards[i], SdkManager.CardService);
		}
	}

	@Test
	public void pauseAndResumeReachEgameAgentOnlyOnTelecom() {
		// A mobile launch with a full pause and resume logs nothing under EgameAgent. The telecom
		// launch then logs its setup onResume followed by the pause, in that order.
		launch("46000");
		controller.pause().resume();
		assertTrue(logs("EgameAgent").isEmpty());
		launch("46003");
		controller.pause();
		assertEquals(Arrays.asList("onResume", "onPause"), logs("EgameAgent"));
	}

	@Test
	public void mobileUnpaidOrderReportsFailure() {
		FirstSightActivity activity = launch("46000");
		// Shown first, so the test can prove that the billing result closes it.
		activity.showProgressDialog();
		// Item 3 orders paycode 30000877789904. With no result queued, the stub answers unpaid,
		// and the game receives -1.
		String printed = buy(3);
		assertEquals(Arrays.asList("order 30000877789904: " + Purchase.getReason(Purchase.ORDER_UNPAID)), logs("Purchase"));
		assertEquals(Arrays.asList("GetSmsResult(3, -1)"), logs("NativeGame"));
		assertEquals("订购结果：" + Purchase.getReason(Purchase.ORDER_UNPAID), printed.trim());
		assertFalse(activity.mProgressDialog.isShowing());
	}

	@Test
	public void mobilePaidOrderReportsPaycodeAndTrade() {
		FirstSightActivity activity = launch("46002");
		activity.showProgressDialog();
		// Queued for this one order only; on success the stub adds a random hex trade id, hence
		// the word-character pattern.
		Purchase.setNextResult(Purchase.ORDER_OK);
		String printed = buy(0);
		assertTrue(printed, printed.matches("订购结果：订购成功,Paycode:30000877789901,tradeid:\\w+\\s*"));
		assertEquals(Arrays.asList("GetSmsResult(0, 1)"), logs("NativeGame"));
		assertFalse(activity.mProgressDialog.isShowing());
	}

	@Test
	public void telecomPaysTheItemAndReportsEachOutcome() {
		launch("46003");
		// Items 3, 4 and 5 are paired with success, failure and cancel. Only success reaches the
		// game as 1; failure and cancel both arrive as -1.
		int[] answers = { EgamePay.PAY_SUCCESS, EgamePay.PAY_FAILED, EgamePay.PAY_CANCEL };
		for (int i = 0; i < answers.length; i++) {
			EgamePay.setNextResult(answers[i]);
			buy(i + 3);
		}
		assertEquals(Arrays.asList("pay 5115947 21000金币礼包", "pay 5115948 30000金币礼包", "pay 5115949 40000金币礼包"),
				logs("EgamePay"));
		assertEquals(Arrays.asList("GetSmsResult(3, 1)", "GetSmsResult(4, -1)", "GetSmsResult(5, -1)"), logs("NativeGame"));
	}

	@Test
	public void unicomFlagsNineAndFifteenSucceed() {
		launch("46001");
		// Flags 9 and 15 both count as paid, while FLAG_UNPAID does not. Item 14 is sent with
		// Unicom paycode 015, as the first Unipay log shows.
		int[] flags = { 9, 15, Utils.FLAG_UNPAID };
		String[] toasts = { "支付成功", "支付成功", "支付失败" };
		for (int i = 0; i < flags.length; i++) {
			Utils.setNextFlag(flags[i]);
			buy(14);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
		assertEquals("pay 015: 9 已付费", logs("Unipay").get(0));
		assertEquals(Arrays.asList("GetSmsResult(14, 1)", "GetSmsResult(14, 1)", "GetSmsResult(14, -1)"), logs("NativeGame"));
	}

	@Test
	public void confirmDialogShowsItemAndCancelReportsFailure() {
		launch("46000");
		// checlFeesDialog takes no argument, so the item it shows is chosen through chargeSMSId.
		SdkManager.chargeSMSId = 7;
		SdkManager.checlFeesDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(SmsInfo_YDMM.SmsName[7], shadowOf(dialog).getTitle());
		assertEquals(SmsInfo_YDMM.SmsDISC[7], ((TextView) shadowOf(dialog).getView()).getText().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// Cancelling places no order at all, yet it still reports failure for item 7 to the game.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(logs("Purchase").isEmpty());
		assertEquals(Arrays.asList("GetSmsResult(7, -1)"), logs("NativeGame"));

		// With success queued, the confirm button places the order, and the game's second call is
		// item 7 with 1.
		Purchase.setNextResult(Purchase.ORDER_OK);
		SdkManager.checlFeesDialog();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("GetSmsResult(7, 1)", logs("NativeGame").get(1));
	}

	@Test
	public void openUrlStartsViewIntent() {
		FirstSightActivity activity = launch("46000");
		SdkManager.openUrl(0);
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Only the URL prefix is checked, so anything appended after it does not matter.
		assertTrue(intent.getDataString().startsWith("http://mm.10086.cn/android/info/300004056059.html"));
	}

	@Test
	public void exitDialogAsksAndCancelKeepsTheGame() {
		FirstSightActivity activity = launch("46001");
		SdkManager.exitGame();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// On Unicom the exit dialog's title is built from the app name, and the dialog can't be
		// dismissed without a button.
		assertEquals("退出" + activity.getString(R.string.app_name) + "?", shadowOf(dialog).getTitle());
		assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
		assertFalse(shadowOf(dialog).isCancelable());
		// Cancel closes the dialog and sends nothing to the game.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertTrue(logs("NativeGame").isEmpty());
	}

	@Test
	public void exitOnTelecomUsesCheckToolDialog() {
		// On telecom, exit goes through CheckTool, whose dialog carries the stub's own title.
		launch("46003");
		SdkManager.exitGame();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出", shadowOf(dialog).getTitle());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertTrue(logs("NativeGame").isEmpty());
	}

	@Test
	public void musicIsEnabled() {
		// Needs no launch: the value is read without an activity.
		assertEquals(1, SdkManager.GetMusicEnabled());
	}

	@Test
	public void vibratesOnceOrWithPattern() {
		FirstSightActivity activity = launch("46000");
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// A duration gives a single vibration. True plays the four-step pattern and repeats it
		// from index 1, and false makes the same call with repeat -1, meaning it plays once.
		CocosVibrator.Vibrate(250);
		assertEquals(250, shadowOf(vibrator).getMilliseconds());
		CocosVibrator.Vibrate(true);
		assertArrayEquals(new long[] { 100, 10, 100, 1000 }, shadowOf(vibrator).getPattern());
		assertEquals(1, shadowOf(vibrator).getRepeat());
		CocosVibrator.Vibrate(false);
		assertEquals(-1, shadowOf(vibrator).getRepeat());
	}
}
