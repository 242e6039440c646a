/*
 * Stand-in for China Telecom's exit dialog service (not served by any registry): a plain exit
 * dialog whose buttons answer through ExitCallBack.
 */
package cn.play.dserv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class CheckTool {
	public static void exit(Context context, final ExitCallBack callBack) {
		AlertDialog.Builder ab = new AlertDialog.Builder(context);
		ab.setTitle("确认退出");
		ab.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callBack.exit();
			}
		});
		ab.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callBack.cancel();
			}
		});
		ab.setCancelable(false);
		ab.show();
	}
}
