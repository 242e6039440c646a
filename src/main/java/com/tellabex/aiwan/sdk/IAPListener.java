/*
 * Receives callbacks from the mm.purchasesdk Purchase SDK and turns them into results for the app.
 * Init results are posted as an IAPHandler.INIT_FINISH message carrying the SDK's reason text.
 * Billing results go to SdkManager.onPaySuccess or onPayFailure, and then the activity's progress
 * dialog is dismissed. The query, unsubscribe, apply and download hooks do nothing.
 */
package com.tellabex.aiwan.sdk;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.tellabex.aiwan.fs007_3.xjcy.jwwhYDJD.yyh.FirstSightActivity;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	final private String TAG = "IAPListener";
	
	private FirstSightActivity context;
	private IAPHandler iapHandler;
	public IAPListener(Context context, IAPHandler iapHandler){
		// Because of this cast, the context passed in must be a FirstSightActivity, or
		// construction throws ClassCastException.
		this.context = (FirstSightActivity)context;
		this.iapHandler = iapHandler;
	}
    
	/**
	 * 初始化接口，参数为初始化结果码
	 */
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		Message message = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		String result = "初始化结果：" + Purchase.getReason(code);
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, HashMap privateinfo) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：" + "订购成功";
		iapHandler.obtainMessage(10001);
		// Only code 102 counts as a successful order; every other code reports failure along with
		// the SDK's reason text.
		if(code == 102){
			if (privateinfo != null) {
				String tradeID = (String) privateinfo.get("Paycode");
				if (tradeID != null && tradeID.trim().length() != 0){
					result += ",Paycode:" + tradeID ;
				}
				// The same variable is reused, so a TradeID is appended after any Paycode already
				// added.
				tradeID = (String) privateinfo.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0){
					result += ",tradeid:" + tradeID ;
				}
			}
			SdkManager.onPaySuccess();
		}else {
			result = "订购结果：" + Purchase.getReason(code);
			SdkManager.onPayFailure();
		}
		context.dismissProgressDialog();
		System.out.println( result );
	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {
	}

	@Override
	public void onUnsubscribeFinish(int code) {
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}
}
