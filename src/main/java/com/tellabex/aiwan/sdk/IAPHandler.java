/*
 * Turns the init-result message into a toast and closes the launcher's progress dialog. Binding to
 * the main looper makes handleMessage run on the UI thread from whichever thread posts. Any other
 * message code is ignored.
 */
package com.tellabex.aiwan.sdk;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tellabex.aiwan.fs007_3.xjcy.jwwhYDJD.yyh.FirstSightActivity;

/**
 * Receives IAPListener's messages on the main thread; 10000 carries the init result text.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;

	private FirstSightActivity context;

	public IAPHandler(FirstSightActivity context) {
		super(context.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
			context.dismissProgressDialog();
		}
	}
}
