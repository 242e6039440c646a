/*
 * Stand-in for China Mobile's billing SDK (not served by any registry); no carrier is reached.
 * init checks the app info; order checks init and the paycode, then answers unpaid unless a test
 * has called setNextResult for that one order. Each order is logged under the tag "Purchase".
 */
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int INIT_NO_APP_INFO = 101;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 103;
	public static final int ORDER_NOT_INIT = 104;
	public static final int ORDER_NO_PAYCODE = 105;

	private static Purchase instance;
	private static int nextResult = ORDER_UNPAID;

	private String appId;
	private String appKey;
	private boolean ready;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** The carrier's answer to the next order only; tests alone call this. */
	public static void setNextResult(int code) {
		nextResult = code;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		ready = appId != null && appId.length() > 0 && appKey != null && appKey.length() > 0;
		listener.onInitFinish(ready ? INIT_OK : INIT_NO_APP_INFO);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		int code = nextResult;
		nextResult = ORDER_UNPAID;
		if (!ready) {
			code = ORDER_NOT_INIT;
		} else if (paycode == null || paycode.length() == 0) {
			code = ORDER_NO_PAYCODE;
		}
		HashMap<String, String> info = new HashMap<String, String>();
		if (code == ORDER_OK) {
			info.put("Paycode", paycode);
			info.put("TradeID", UUID.randomUUID().toString().replace("-", ""));
		}
		Log.i("Purchase", "order " + paycode + ": " + getReason(code));
		listener.onBillingFinish(code, info);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case INIT_NO_APP_INFO:
			return "初始化失败，缺少应用信息";
		case ORDER_OK:
			return "订购成功";
		case ORDER_UNPAID:
			return "订购失败，未付费";
		case ORDER_NOT_INIT:
			return "订购失败，未初始化";
		case ORDER_NO_PAYCODE:
			return "订购失败，计费代码无效";
		default:
			return "未知结果 " + code;
		}
	}
}
