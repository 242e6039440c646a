/*
 * Stand-in for China Telecom's billing SDK (not served by any registry); no carrier is reached.
 * pay checks init and the item alias, then answers failed unless a test has called setNextResult
 * for that one payment. Each payment is logged under the tag "EgamePay".
 */
package cn.egame.terminal.paysdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILED = 1;
	public static final int PAY_CANCEL = 2;

	public static final int ERROR_UNPAID = -1;
	public static final int ERROR_NOT_INIT = -2;
	public static final int ERROR_NO_ALIAS = -3;

	private static boolean ready;
	private static int nextResult = PAY_FAILED;

	/** The carrier's answer to the next payment only; tests alone call this. */
	public static void setNextResult(int result) {
		nextResult = result;
	}

	public static void init(Context context) {
		ready = true;
	}

	public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
		int result = nextResult;
		nextResult = PAY_FAILED;
		String alias = params.get("toolsAlias");
		Log.i("EgamePay", "pay " + alias + " " + params.get("toolsDesc"));
		if (!ready) {
			listener.payFailed(params, ERROR_NOT_INIT);
		} else if (alias == null || alias.length() == 0) {
			listener.payFailed(params, ERROR_NO_ALIAS);
		} else if (result == PAY_SUCCESS) {
			listener.paySuccess(params);
		} else if (result == PAY_CANCEL) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, ERROR_UNPAID);
		}
	}
}
