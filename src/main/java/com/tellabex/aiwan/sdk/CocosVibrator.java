/*
 * Drives the device vibrator through the Vibrator service of FirstSightActivity.activity, which
 * must be set before either method is called.
 */
package com.tellabex.aiwan.sdk;

import android.content.Context;
import android.os.Vibrator;

import com.tellabex.aiwan.fs007_3.xjcy.jwwhYDJD.yyh.FirstSightActivity;

public class CocosVibrator {

	/**
	 * 震动,只震动一次
	 * @param milliseconds 震动的时长，单位是毫秒
	 */
	public static void Vibrate(int milliseconds){
		Vibrator vib = (Vibrator)FirstSightActivity.activity.getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}
	/**
	 * 震动,重复震动
	 * @param isRepeat true表示重复震动，false表示震动一次
	 */
	public static void Vibrate(boolean isRepeat){
		long[] pattern = {100, 10, 100, 1000};
		Vibrator vib = (Vibrator)FirstSightActivity.activity.getSystemService(Context.VIBRATOR_SERVICE);
		// The pattern alternates off and on: wait 100 ms, buzz 10 ms, pause 100 ms, buzz 1000 ms.
		// Repeat index 1 loops from the 10 ms buzz, and -1 plays the pattern once.
		vib.vibrate(pattern, isRepeat ? 1 : -1);
	}		
}
