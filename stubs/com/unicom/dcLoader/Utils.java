/*
 * Stand-in for China Unicom's billing SDK (not served by any registry); no carrier is reached.
 * pay checks the paycode, then answers unpaid unless a test has called setNextFlag for that one
 * payment. Each payment is logged under the tag "Unipay".
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public static final int FLAG_UNPAID = 2;
	public static final int FLAG_NO_PAYCODE = 3;

	private static Utils instance;
	private static int nextFlag = FLAG_UNPAID;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, String desc);
	}

	public static synchronized Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	/** The carrier's flag for the next payment only; tests alone call this. */
	public static void setNextFlag(int flag) {
		nextFlag = flag;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		int flag = nextFlag;
		nextFlag = FLAG_UNPAID;
		if (paycode == null || paycode.length() == 0) {
			flag = FLAG_NO_PAYCODE;
		}
		String desc = flag == FLAG_NO_PAYCODE ? "计费代码无效" : flag == FLAG_UNPAID ? "未付费" : "已付费";
		Log.i("Unipay", "pay " + paycode + ": " + flag + " " + desc);
		listener.PayResult(paycode, flag, desc);
	}
}
