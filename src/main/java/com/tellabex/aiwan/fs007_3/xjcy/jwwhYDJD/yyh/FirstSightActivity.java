/*
 * Hosts the game: loading the class loads the native library "game" before any instance exists,
 * and onCreate publishes the instance through the static field before starting SdkManager. Resume
 * and pause are passed on to SdkManager.
 */
package com.tellabex.aiwan.fs007_3.xjcy.jwwhYDJD.yyh;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.tellabex.aiwan.sdk.SdkManager;

/**
 * Launcher activity: loads the native game library and starts SdkManager on the main thread.
 */
public class FirstSightActivity extends Activity {
	public static FirstSightActivity activity;

	public ProgressDialog mProgressDialog;

	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before sdk_init, so anything that reaches the activity through the static field
		// during init already finds this instance.
		activity = this;
		SdkManager.sdk_init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SdkManager.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SdkManager.pause();
	}

	/**
	 * Both dialog helpers do nothing while the dialog is null, and they do nothing when it is
	 * already in the target state.
	 */
	public void showProgressDialog() {
		if (mProgressDialog != null && !mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
