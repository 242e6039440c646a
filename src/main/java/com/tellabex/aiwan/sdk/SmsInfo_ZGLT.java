package com.tellabex.aiwan.sdk;

public class SmsInfo_ZGLT {
	/**
	 * Unicom paycodes, indexed by chargeSMSId like SmsInfo_YDMM.mPaycode.
	 */
	public static final String[] mPaycode = {
		"001",
		"002",
		"003",
		"004",
		"005",
		"006",
		"007",
		"008",
		"009",
		"010",
		"011",
		"012",
		"013",
		"014",
		"015"
	};
}
