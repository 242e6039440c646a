/*
 * Routes game purchase, link and exit requests to one of three carrier billing SDKs, chosen from
 * the SIM operator code. sdk_init must run first: it takes FirstSightActivity.activity as the
 * context, builds the PayHandler, detects the card and initializes only the matching SDK. Game
 * code calls sendSms, openUrl or exitGame, which store an index or type in static fields and post
 * a message. PayHandler then runs checkFees, openUrl or exitGameDialog on its own thread. Every
 * billing path ends in onPaySuccess or onPayFailure, which pass chargeSMSId and the result to the
 * native GetSmsResult.
 */
package com.tellabex.aiwan.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.tellabex.aiwan.fs007_3.xjcy.jwwhYDJD.yyh.FirstSightActivity;
import com.tellabex.aiwan.fs007_3.xjcy.jwwhYDJD.yyh.R;
import com.unicom.dcLoader.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

public class SdkManager {
	/**
	 * Created in initYidongMM and reused by checkFeesYidongMM, so orders on that path need that
	 * init to have run first.
	 */
	private static IAPListener mListener;
	
	public static Context context; 

	public static Purchase purchase;

	public static final int CARD_YIDONG = 0;
	public static final int CARD_DIANXIN = 1;
	public static final int CARD_LIANTONG = 2;

	public static final int MSG_TYPE_SEND_SMS = 0;
	public static final int MSG_TYPE_OPEN_URL = 1;
	public static final int MSG_TYPE_EXIT_GAME = 2;
	
	/**
	 * Index into the SmsInfo tables, set by sendSms. It stays -1 until then, and checkFees would
	 * use -1 as an array index and throw.
	 */
	static public int chargeSMSId = -1;
	static public int smsRet = -1;
	
	static public final int smsResultFailed = -1;
	static public final int smsResultCancel = 0;
	static public final int smsResultSucc = 1;

	public static Handler handler = null;
	
	static public int url_open_type = 0;
	
	/**
	 * Starts at 0, which equals CARD_YIDONG, so that path is the default until initCardInfo
	 * changes it.
	 */
	static public int CardService = 0;
	
	public static void sdk_init(){
		context = FirstSightActivity.activity;
		// PayHandler uses Handler's no-looper constructor, which binds it to the calling thread's
		// Looper, so sdk_init must run on a thread that has one, such as the UI thread.
		handler = new PayHandler((FirstSightActivity)context);
		initAllServices();
	}
	
	public static void initAllServices(){
		initCardInfo();
		switch( CardService ){
			case CARD_YIDONG:
				initYidongMM();
				break;
			case CARD_DIANXIN:
				initDxayx();
				break;
			case CARD_LIANTONG:
				initZglt();
				break;
			default:
				break;
		}
	}
	
	public static void initCardInfo(){
		TelephonyManager telManager;
		telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSimOperator();
		// Codes map to cards as the inline comments say. A null operator forces CARD_YIDONG, while
		// an unmatched code leaves CardService as it was.
		if (operator != null) {
			if (operator.equals("46000") || operator.equals("46002")) { // 移动
				CardService = CARD_YIDONG;
			} else if (operator.equals("46001")) { // 联通
				CardService = CARD_LIANTONG;
			}  else if (operator.equals("46003")) { // 电信
				CardService = CARD_DIANXIN;
			}
		}else{
			CardService = CARD_YIDONG;
		}
	}

	public static void initYidongMM(){
		FirstSightActivity.activity.mProgressDialog = new ProgressDialog(FirstSightActivity.activity);
		FirstSightActivity.activity.mProgressDialog.setIndeterminate(true);
		FirstSightActivity.activity.mProgressDialog.setMessage("请稍候...");
		
		IAPHandler iapHandler = new IAPHandler(FirstSightActivity.activity);
		mListener = new IAPListener(context , iapHandler);
		
		purchase = Purchase.getInstance();
		// A failure in setAppInfo is only logged, so init still runs afterwards.
		try{
			purchase.setAppInfo(SmsInfo_YDMM.APPID, SmsInfo_YDMM.APPKEY);
			} catch (Exception e1){
				e1.printStackTrace();
			}
		try {
			// MMSDK初始化
			purchase.init(context , mListener);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// The progress dialog is shown only when purchase.init returned without throwing.
		FirstSightActivity.activity.showProgressDialog();
	}
	
	public static void initDxayx(){
		EgamePay.init(context);
	}
	
	public static void initZglt(){
		
	}
	
	/**
	 * Callers must set chargeSMSId first, because each branch uses it as an index into that card's
	 * paycode table.
	 */
	public static void checkFees(){
		switch( CardService ){
		case CARD_YIDONG:
			checkFeesYidongMM();
			break;
		case CARD_DIANXIN:
			checkFeesDxayx();
			break;
		case CARD_LIANTONG:
			checkFeesZglt();
			break;
		default:
			break;
		}
	}
	
	public static native void GetSmsResult(int smsid, int result);
	public static native void exitGameCallBack();
	
	public static void resume() {
		// Lifecycle events reach EgameAgent only on the CARD_DIANXIN path; the other cards ignore
		// them.
		if(CardService == CARD_DIANXIN ){
			EgameAgent.onResume(context);
		}
	}

	public static void pause() {
		if(CardService == CARD_DIANXIN ){
			EgameAgent.onPause(context);
		}
	}
	
	private static void checkFeesZglt(){
		Utils.getInstances().pay(context,SmsInfo_ZGLT.mPaycode[chargeSMSId],new Utils.UnipayPayResultListener() {
            @Override
            public void PayResult(String paycode, int flag, String desc) {
                // Flags 9 and 15 both count as success, and any other flag reports failure.
                if(flag == 9){
                	Toast.makeText(context, "支付成功", 1000).show();
                	onPaySuccess();
                }
                else if(flag == 15){
                	Toast.makeText(context, "支付成功", 1000).show();
                	onPaySuccess();
                }else{
                	Toast.makeText(context, "支付失败", 1000).show();
                	onPayFailure();
                }
            }
        });
	}

	private static void checkFeesDxayx(){
		// Alias and description come from the same index of the two parallel SmsInfo_DXAYX arrays;
		// for example, chargeSMSId 3 sends alias 5115947 with 21000金币礼包.
		HashMap<String, String> payParams = new HashMap<String, String>();
        payParams.put("toolsAlias", SmsInfo_DXAYX.mPaycode[chargeSMSId]);//计费点别名
        payParams.put("toolsDesc", SmsInfo_DXAYX.SmsName[chargeSMSId]);//计费点描述
        EgamePay.pay(context, payParams, new EgamePayListener() {

                @Override
                public void paySuccess(Map<String, String> params) {
                	onPaySuccess();
                }

                @Override
                public void payFailed(Map<String, String> params, int errorInt) {
                	onPayFailure();                   
                }

                @Override
                public void payCancel(Map<String, String> params) {
                	// Cancelling is also reported as smsResultFailed, so the native side gets no
                	// separate cancel result.
                	onPayFailure();
                }

            });
               
	}
	
	private static void checkFeesYidongMM(){
		try {
			// 执行订购接口
			purchase.order(context, SmsInfo_YDMM.mPaycode[chargeSMSId], mListener);
		} catch (Exception e) {
			// If order throws, the exception is only logged and no result is passed to
			// GetSmsResult.
			e.printStackTrace();
		}
	}

	public static int GetMusicEnabled(){
		return 1;
	}
	
	public static void openUrl(){
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW"); 
		Uri content_uri_browsers = Uri.parse("http://mm.10086.cn/android/info/300004056059.html?from=www&stag=cT0lRTUlQkQlQTklRTglOTklQjklRTYlQjMlQTElRTYlQjMlQTElRTUlQTQlQTclRTglODElOTQlRTclOUIlOUYmcD0xJnQ9JUU1JTg1JUE4JUU5JTgzJUE4JnNuPTEmYWN0aXZlPTE%3D"); 
		intent.setData(content_uri_browsers); 
		FirstSightActivity.activity.startActivity(intent);
	}
	
	public static void exitGameDialog() {
		if(CardService == CARD_DIANXIN ){
			((Activity) context).runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		        	// Runs on the UI thread through runOnUiThread. Confirming calls the native
		        	// exitGameCallBack before System.exit(0) ends the process, while cancel leaves
		        	// the game running.
		        	CheckTool.exit(context, new ExitCallBack() {
			            @Override
			            public void exit() {//退出的回调
			            	exitGameCallBack();
			                System.exit(0);
			            }
			            @Override
			            public void cancel() {   //取消的回调
			            }
			        });
		        }
		    });
			
		} else {
			AlertDialog.Builder ab = new AlertDialog.Builder(context);
			ab.setIcon(R.drawable.icon);
			ab.setTitle("退出"+ context.getString(com.unicom.dcLoader.R.string.app_name)+"?");
			ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					exitGameCallBack();
					System.exit(0);
				}
			});
			ab.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			ab.create();
			// The dialog can't be cancelled, so only its two buttons close it; 确定 notifies native
			// code before exiting.
			ab.setCancelable(false);
		ab.show();
		}
		
	}

	/**
	 * Both result helpers report the current chargeSMSId, so it must still hold the index of the
	 * purchase being finished.
	 */
	public static void onPaySuccess(){
		GetSmsResult(chargeSMSId, smsResultSucc);
	}
	
	public static void onPayFailure(){
		GetSmsResult(chargeSMSId, smsResultFailed);
	}
	
	/**
	 * Confirmation step that reads its title and text from SmsInfo_YDMM whatever the card. 确定 goes
	 * on to checkFees, and 取消 reports failure for chargeSMSId.
	 */
	static void checlFeesDialog() {
		AlertDialog.Builder ab = new AlertDialog.Builder(context);
		TextView tview = new TextView(context);
		ab.setTitle(SmsInfo_YDMM.SmsName[chargeSMSId]);
		tview.setText(SmsInfo_YDMM.SmsDISC[chargeSMSId]);
		ab.setView(tview);
		ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				checkFees();
			}
		});
		ab.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onPayFailure();
			}
		});
		ab.create();
		ab.setCancelable(false);
		ab.show();
	}
	
	
	/**
	 * exitGame, sendSms and openUrl only post messages, so the real work runs later on the
	 * PayHandler's thread.
	 */
	public static void exitGame(){
	    Message msg = new Message();
	    msg.what = MSG_TYPE_EXIT_GAME;
	    handler.sendMessage(msg);
	}
	
	public static int sendSms(int chargeId){
		Message msg = new Message();
	    msg.what = MSG_TYPE_SEND_SMS;
	    // The index is stored before posting because the handler reads it only when the message is
	    // processed. A second call before then overwrites it, and both messages use the newer
	    // index.
	    chargeSMSId = chargeId;
	    handler.sendMessage(msg); 
	    // Always returns 1, whether or not the payment later succeeds.
	    return 1;
	}
	
	public static void openUrl(int type){
		Message msg = new Message();
		url_open_type = type;
	    msg.what = MSG_TYPE_OPEN_URL;
	    handler.sendMessage(msg); 
	}
	
	public static class PayHandler extends Handler{   
		  WeakReference<FirstSightActivity> mActivity;   
		   
		  PayHandler(FirstSightActivity activity ){   
		    mActivity = new WeakReference<FirstSightActivity>(activity);   
		  }           
	        @Override   
	        public void handleMessage(Message msg){   
	            // Dispatches on msg.what and ignores unknown types.
	            switch (msg.what) {
	            case MSG_TYPE_SEND_SMS:	
	            	checkFees();
	            	break;
	            case MSG_TYPE_OPEN_URL:	
	            	openUrl();
	            	break;
	            case MSG_TYPE_EXIT_GAME:
	            	exitGameDialog();
	            	break;
	            default:
	                break;
	            }   
	        }   
	    }   
}
