/*
 * Hosts the native game engine in an Android NativeActivity and links it to Java-side services:
 * touch and key input, dialogs and toasts, local notifications, web pages, and optional channel
 * SDKs that are found by reflection at startup. onCreate probes for a set of optional classes and
 * stores what it finds in static fields. It then initialises UbiCNSDKManager with a listener and
 * the billing tables, and derives the channel name from which classes were found. Native code
 * calls the static entry points for payment, sharing, tracking and account operations; these keep
 * opaque native pointers in static fields and hand them back through native callbacks when results
 * arrive. Static helpers that call getActivity, getOnyxActivity or getAppContext need onCreate to
 * have run first, because those references are null before it.
 */
package com.calranor.OnyxEngine;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NativeActivity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.calranor.MonkeyKingEscape.UMC.egame.R;
import com.calranor.interfaces.IUbiCNSDKListener;
import com.calranor.main.UbiCNSDKManager;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lifecycle callbacks forward to UbiCNSDKManager and Tracking. The extra native hooks for stop,
 * restart and activity results fire only when MsdkCommon was loaded in onCreate.
 */
public class OnyxActivity extends NativeActivity
{
	// A Message object will be received by the UI thread through handling of message.
	public enum OnyxMessage // Messages are received by the main thread via "handleMessage" overridden function
	{
		/**
		 * The only message kind. The handler compares msg.what against this value, so other
		 * messages sent to the handler, such as the payment notices from the SDK listener, are
		 * passed to the base Handler without any action.
		 */
		Terminate(0x2200);
		
		private int m_value; 
		OnyxMessage(int value)
		{
			m_value = value;
		}
		
		int getValue()
		{
			return m_value;
		}
	};
	
	// Native callbacks; their names and signatures are bound to the native code.
	public static native void OnUserNameEntered(String txt);
	
	/**
	 * Result codes sent through here are 1 for success, 2 for failure and 3 for cancel, from the
	 * listener in onCreate and from xiaomiPayFinished; ptr is the pointer that native passed to
	 * the latest CnMsdkPay or CnMsdkPayOnline call.
	 */
	private static native void onUbisoftSDKPayFinished(String itemID, String productID, String ext, int resultCode, long ptr);
	private static native void onUbisoftSDKSocialPostFinish(boolean isSuccess, long ptr);
	private static native void onUbisoftSDKSocialLoginFinish(boolean isSuccess, String userId, String token, long expireTime);
	private static native void onUbisoftSDKInitSuccess();
	public static native void on360OperationFinished(int opCode, int result, long ptr);
	public static native void onBaiduOperationFinished(int opCode, boolean success, long ptr);
	/**
	 * A single slot for the native pointer of the latest pay call. If a second purchase starts
	 * before the first reports, the slot is overwritten, and both results then carry the newer
	 * pointer.
	 */
	private static long mPayCallBack;
	/**
	 * Native pointer from the latest share call, returned through onUbisoftSDKSocialPostFinish
	 * when the post result arrives.
	 */
	private static long mPostCallBack;
	/**
	 * Written by C360AccountOperation just before it invokes c360AccountOperation, which takes no
	 * arguments, so these public statics are how the opcode and pointer of the pending operation
	 * are made available outside this class.
	 */
	public static int c360OpCode;
	public static long c360OpPtr;
	/**
	 * Written by BaiduAccountOperation before each reflective call; they hold the last operation
	 * requested.
	 */
	public static int baiduOpCode;
	public static long baiduOpPtr;
	/**
	 * Set once at the end of onCreate from getChannelID; CnMsdkPayOnline compares it with "xiaomi"
	 * to pick the payment route.
	 */
	public static String cnMsdkChannel;

	/**
	 * Both point at the same instance once onCreate runs and stay null before it, so static
	 * helpers that dereference them before then throw NullPointerException.
	 */
	private static OnyxActivity localActivity = null;
	private static OnyxActivity localOnyxActivity = null;
	// Root view of the activity's view hierarchy.
	private static View rootView = null;
	
	/**
	 * Application context, set in onCreate; used for resources, toasts and the input field of
	 * InputBox.
	 */
	private static Context context;


	/**
	 * Both detectors share m_gestureListener, so the pinch callbacks and the tap, drag and fling
	 * callbacks all run on one listener object.
	 */
	private ScaleGestureDetector m_scaleGestureDetector;
	private OnyxGestureListener m_gestureListener;
	private GestureDetector m_gestureDetector;

	// For ids library
	private static Class<?> idsClass = null;
	/**
	 * Method names looked up on IdsCommon. The first four are resolved with an OnyxActivity
	 * parameter, and the last two with no parameters.
	 */
	private static final String idsInitMethodName = "init";
	private static final String idsOnResumeMethodName = "onResume";
	private static final String idsOnExitMethodName = "onExit";
	private static final String idsShowActivityMethodName = "showActivityPage";
	private static final String idsGetChannelIdMethodName = "getChannelID";
	private static final String idsGetUserIdMethodName = "getUserId";
	/**
	 * Resolved in onCreate. A null value means the ids class was absent or this lookup was not
	 * reached, and each caller in this class checks for null before invoking.
	 */
	private static Method idsInitMethod = null;
	private static Method idsOnResumeMethod = null;
	private static Method idsOnExitMethod = null;
	private static Method idsShowActivityMethod = null;
	private static Method idsGetChannelIdMethod = null;
	private static Method idsGetUserIdMethod = null;
	/**
	 * Non-null only in the msdk build; it gates onActivityStopNative, onActivityRestartNative and
	 * onActivityResultNative.
	 */
	private static Class<?> msdkClass = null;

	/**
	 * Helper class with static methods. Its onCreate is invoked once from onCreate here, and
	 * baiduAccountOperation is looked up lazily on first use and then cached.
	 */
	private static Class<?> baiduActivityClass = null;
	private static Method baiduInitMethod = null;
	private static Method baiduExitMethod = null;
	private static Method baiduOperationMethod = null; 
	
	/**
	 * The 360 helper's onCreate is invoked in onCreate, c360AccountOperation is looked up lazily
	 * and cached, and onDestroy is looked up again in this activity's onDestroy.
	 */
	private static Class<?> c360ActivityClass = null;
	private static Method c360InitMethod = null;
	private static Method c360OperationMethod = null;
	private static Method c360DestroyMethod = null;
	/**
	 * Period of runnable360 in milliseconds, and also the delay before its first run.
	 */
	private static int  intervalMs360=1000;
			
	/**
	 * Only the helper's onCreate is used for this class.
	 */
	private static Class<?> anzhiActivityClass = null;
	private static Method anzhiInitMethod = null;
	
	/**
	 * xiaomiPayMethod is looked up again on every online payment rather than cached.
	 */
	private static Class<?> xiaomiActivityClass = null;
	private static Method xiaomiInitMethod = null;
	private static Method xiaomiPayMethod = null;
	
	/**
	 * Wall-clock milliseconds of the last payment failure that reported the background-billing
	 * text. It starts at 0, which makes CnMsdkIsBillingInBackground return false.
	 */
	public static long lastBillingInBackground = 0;
		
	 /**
	  * Presence markers for the channel classes; only whether each one is null matters, and
	  * getChannelID reads them in a fixed order.
	  */
	 private static Class<?> cnmsdkClass360 = null;
	 private static Class<?> cnmsdkClassTencent = null;
	 private static Class<?> cnmsdkClassDownjoy = null;
	 private static Class<?> cnmsdkClass4399 = null;
	 private static Class<?> cnmsdkClassUnicom = null;
	 private static Class<?> cnmsdkClassCmgc = null;
	 private static Class<?> cnmsdkClassTelecom = null;
	 private static Class<?> cnmsdkClassBaidu = null;
	 private static Class<?> cnmsdkClassAnzhi = null;
	 private static Class<?> cnmsdkClassXiaomi = null;
	 private static Class<?> cnmsdkClassOppo = null;
	 private static Class<?> cnmsdkClassAppchina = null;
	 private static Class<?> cnmsdkClassUc = null;
	 private static Class<?> cnmsdkClassWandoujia = null;

	/**
	 * Billing tables handed to UbiCNSDKManager in onCreate. Each has 17 entries, matching the 17
	 * row values 0 to 16 stored in productBillingCodeIndex.
	 */
	private static String[] telecomCode =  {"016","017","015","001","002","003","004","005","006","007","008","009","010","011","012","013","014"};
	/**
	 * Prices in the same row order; for example bag_of_coins maps to row 5, and itemPrices[5] is
	 * 1200.
	 */
	private static int[] itemPrices = {1000,800,400,100,600,1200,2000,3000,100,600,1200,2000,3000,800,600,800,600};
	/**
	 * Maps a product id to its row in the billing tables. If an id is not in the map, get returns
	 * null, and unboxing that null to int throws NullPointerException in the pay methods.
	 */
	private static Map<String, Integer> productBillingCodeIndex = new HashMap<String, Integer>();
	
	// The billing code arrays are indexed by the values of productBillingCodeIndex.
	private static String[] cmmmBillingCode = {
					"30000843106705","30000843106706", "30000843106707",
		            "30000843106708","001",
		            "001","30000843106701", "30000843106702","30000843106703",
		            "30000843106704","001","001", "30000843106719","30000843106710",
		            "001", "30000843106711","001"};
	
	/**
	 * Read directly by CnMsdkPayOnline on the xiaomi channel, where mipadBillingCode[row] becomes
	 * the first argument of xiaomiPay; for example discount3 maps to row 0 and sends the first
	 * element.
	 */
	private static String[] mipadBillingCode = {
		"MKE15","017","015","MKE01","MKE02","MKE03","MKE04","MKE05","MKE06","MKE07","MKE08",
		"MKE09","MKE10","MKE11","MKE12","MKE13","MKE14" };

	/**
	 * Fills the row map when the class loads, so it is ready before any pay call; each of the
	 * values 0 to 16 appears exactly once.
	 */
	static
	{
		productBillingCodeIndex.put("com.calranor.mkd.double_coins", 13);
		productBillingCodeIndex.put("com.calranor.mkd.discount", 14);
		productBillingCodeIndex.put("com.calranor.mkd.discount2", 15);
		productBillingCodeIndex.put("com.calranor.mkd.discount5", 16);
		productBillingCodeIndex.put("com.calranor.mkd.discount3", 0);
		productBillingCodeIndex.put("com.calranor.mkd.discount4", 1);
		productBillingCodeIndex.put("com.calranor.mkd.half_price_double_coin", 2);
		productBillingCodeIndex.put("com.calranor.mkd.stack_of_coins", 3);
		productBillingCodeIndex.put("com.calranor.mkd.pile_of_coins", 4);
		productBillingCodeIndex.put("com.calranor.mkd.bag_of_coins", 5);
		productBillingCodeIndex.put("com.calranor.mkd.chest_of_coins", 6);
		productBillingCodeIndex.put("com.calranor.mkd.vault_of_coins", 7);
		productBillingCodeIndex.put("com.calranor.mkd.plate_of_peaches", 8);
		productBillingCodeIndex.put("com.calranor.mkd.bunch_of_peaches", 9);
		productBillingCodeIndex.put("com.calranor.mkd.basket_of_peaches", 10);
		productBillingCodeIndex.put("com.calranor.mkd.bag_of_peaches", 11);
		productBillingCodeIndex.put("com.calranor.mkd.chest_of_peaches", 12);
	}

	/**
	 * Instance fields, unlike the other tables, so they exist only once the activity object is
	 * constructed; onCreate passes them to the manager.
	 */
	private String[] unicomCode =  {"022","0023","021","001","002","003","004","005","006","007","008","009","010","011","018","019","020"};
	private String[] cmgcCode =  {"016","017","015","001","002","003","004","005","006","007","008","009","010","011","012","013","014"};
	
	
	/**
	 * Returns null until onCreate has stored the application context.
	 */
	public static Context getAppContext() {
		return context;
    }

	@Override
	protected void onStart()
	{
		// Starts the tracking session and notifies the manager; onStop ends the session and
		// notifies it in turn.
		super.onStart();
		Tracking.startSession(this);
		UbiCNSDKManager.getInstance().onStart();
	}
	
	@Override
	protected void onStop()
	{
		// The native stop hook runs only when MsdkCommon was found in onCreate.
		if (msdkClass != null )
			onActivityStopNative();
		
		Tracking.endSession(this);
		super.onStop();
		UbiCNSDKManager.getInstance().onStop();
	}
	
	/**
	 * Returns the instance stored in onCreate, or null before that.
	 */
	public static OnyxActivity getActivity()
	{
		return localActivity;
	}
	
	/**
	 * Same instance as getActivity; both are assigned together in onCreate.
	 */
	public static OnyxActivity getOnyxActivity()
	{
		return localOnyxActivity;
	}

	/**
	 * Typed as Object, although it holds the root View that onCreate finds from the content frame.
	 */
	public static Object getRootView()
	{
		return rootView;
	}
	
	/**
	 * Order matters here. The static activity references are set before any reflective onCreate or
	 * init call, because each of those calls receives getOnyxActivity(). The channel classes are
	 * probed before getChannelID runs at the end. Each optional class has its own try block, so a
	 * missing one only logs a warning and the remaining classes are still probed.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);

		byte[] hmacKey = new byte[2];
		hmacKey[0] = 0x0005;
		hmacKey[0] = 0x0006;

		new SecretKeySpec(hmacKey, "HmacSHA1");

		// Create a gesture listener
		m_gestureListener = new OnyxGestureListener();
		// The listener handles taps, drags and flings here, and pinches in the scale detector on
		// the next line.
		m_gestureDetector = new GestureDetector(this, m_gestureListener);
		m_scaleGestureDetector = new ScaleGestureDetector(this, m_gestureListener);

		// The application context is stored rather than the activity, and the static helpers below
		// use it for resources and toasts.
		context = getApplicationContext();

		// Must come before the reflective init calls below, which each pass getOnyxActivity().
		localActivity = this;
		localOnyxActivity = this;

		// Walks up from the content frame to the root of the window's view hierarchy.
		rootView = findViewById(android.R.id.content).getRootView();
		
		// A Class.forName failure throws ClassNotFoundException, which is logged and leaves the
		// field null; getChannelID later treats null as absent.
		try{
			cnmsdkClass360 = Class.forName("com.calranor.OnyxEngine.Cnmsdk360");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.Cnmsdk360");
		}
        
		try{
			cnmsdkClassTencent = Class.forName("com.calranor.OnyxEngine.CnmsdkTencent");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkTencent");
		}
        
		try{
			cnmsdkClassDownjoy = Class.forName("com.calranor.OnyxEngine.CnmsdkDownjoy");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkDownjoy");
		}
        
		try{
			cnmsdkClass4399 = Class.forName("com.calranor.OnyxEngine.Cnmsdk4399");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.Cnmsdk4399");
		}
        
		try{
			cnmsdkClassUnicom = Class.forName("com.calranor.OnyxEngine.CnmsdkUnicom");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkUnicom");
		}
        
		try{
			cnmsdkClassCmgc = Class.forName("com.calranor.OnyxEngine.CnmsdkCmgc");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkCmgc");
		}
		
		try{
			cnmsdkClassTelecom = Class.forName("com.calranor.OnyxEngine.CnmsdkTelecom");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkTelecom");
		}
        
		try{
			cnmsdkClassBaidu = Class.forName("com.calranor.OnyxEngine.CnmsdkBaidu");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkBaidu");
		}
		
		try{
			cnmsdkClassAnzhi = Class.forName("com.calranor.OnyxEngine.CnmsdkAnzhi");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkAnzhi");
		}
		
		try{
			cnmsdkClassXiaomi = Class.forName("com.calranor.OnyxEngine.CnmsdkXiaomi");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkXiaomi");
		}
		
		try{
			cnmsdkClassOppo = Class.forName("com.calranor.OnyxEngine.CnmsdkOppo");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkOppo");
		}
		
		try{
			cnmsdkClassAppchina = Class.forName("com.calranor.OnyxEngine.CnmsdkAppchina");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkAppchina");
		}
		
		try{
			cnmsdkClassUc = Class.forName("com.calranor.OnyxEngine.CnmsdkUc");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkUc");
		}
                
	    try{
			cnmsdkClassWandoujia = Class.forName("com.calranor.OnyxEngine.CnmsdkWandoujia");
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkWandoujia");
		}
		
		// Class.forName throws rather than returning null. Any failure, whether in loading, in
		// getMethod or inside the helper's onCreate, therefore lands in the catch. If loading
		// succeeded, the class field stays set, so BaiduAccountOperation will still try to use it
		// later.
		try{
			baiduActivityClass = Class.forName("com.calranor.OnyxEngine.CnmsdkBaiduActivity");
			if(baiduActivityClass != null)
			{
				Log.w("onyx","TKR::HERE CnmsdkBaiduActivity file exist....");
				baiduInitMethod = baiduActivityClass.getMethod("onCreate", OnyxActivity.class);
				baiduInitMethod.invoke(null, getOnyxActivity());
			}
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkBaiduActivity");
		}	
		
		
		try{
			c360ActivityClass = Class.forName("com.calranor.OnyxEngine.Cnmsdk360Activity");
			if(c360ActivityClass != null)
			{
				Log.w("onyx","mira::HERE Cnmsdk360Activity file exist....");
				c360InitMethod = c360ActivityClass.getMethod("onCreate", OnyxActivity.class);
				c360InitMethod.invoke(null, getOnyxActivity());
				
				// The preference loop starts only after the 360 helper's onCreate returns without
				// throwing; onDestroy removes it again.
				handler.postDelayed(runnable360, intervalMs360);
			}
		}catch(Exception e){
			Log.w("onyx","mira::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.Cnmsdk360Activity");
		}	
		
		try{
			anzhiActivityClass = Class.forName("com.calranor.OnyxEngine.CnmsdkAnzhiActivity");
			if(anzhiActivityClass != null)
			{
				Log.w("onyx","TKR::HERE CnmsdkAnzhiActivity file exist....");
				anzhiInitMethod = anzhiActivityClass.getMethod("onCreate", OnyxActivity.class);
				anzhiInitMethod.invoke(null, getOnyxActivity());
			}
		}catch(Exception e){
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkAnzhiActivity");
		}
		
		
		try{
			xiaomiActivityClass = Class.forName("com.calranor.OnyxEngine.CnmsdkXiaomiActivity");
			if(xiaomiActivityClass != null)
			{
				Log.w("onyx","mira::HERE CnmsdkXiaomiActivity file exist....");
				xiaomiInitMethod = xiaomiActivityClass.getMethod("onCreate", OnyxActivity.class);
				xiaomiInitMethod.invoke(null, getOnyxActivity());
			}
		}catch(Exception e){
			Log.w("onyx","mira::HERE OnyxActivity: Can't find class com.calranor.OnyxEngine.CnmsdkXiaomiActivity");
		}
		
		// Check if we are in msdk build.
		try {
			// If this class exists, we are in msdk build
			msdkClass = Class.forName("com.calranor.OnyxEngine.MsdkCommon");
		} catch (Exception e) {
			Log.w("onyx", "OnyxActivity: Can't find class com.calranor.OnyxEngine.MsdkCommon. This is non-msdk version.");
		}
			
		// All six ids methods are resolved before init is called. If any lookup throws, init is
		// skipped, but the methods resolved before the failure stay set, and onResume and
		// startShowActivityPage still use them.
		try {
			idsClass = Class.forName("com.calranor.OnyxEngine.IdsCommon");
			if (idsClass != null)
			{
				idsInitMethod = idsClass.getMethod(idsInitMethodName, OnyxActivity.class);
				idsOnResumeMethod = idsClass.getMethod(idsOnResumeMethodName, OnyxActivity.class);
				idsOnExitMethod = idsClass.getMethod(idsOnExitMethodName, OnyxActivity.class);
				idsShowActivityMethod = idsClass.getMethod(idsShowActivityMethodName, OnyxActivity.class);
				idsGetChannelIdMethod = idsClass.getMethod(idsGetChannelIdMethodName);
				idsGetUserIdMethod = idsClass.getMethod(idsGetUserIdMethodName);

				idsInitMethod.invoke(null, getOnyxActivity());
			}
		} catch (Exception e) {
			Log.w("onyx", "OnyxActivity: Can't find class com.calranor.OnyxEngine.IdsCommon. This is non-ids version.");
		}
		
		//UbisoftSDK init
		Tracking.create(this);
		// The listener turns SDK results into native callbacks. Each pay, post or login result
		// first queues a plain Message whose what is 0, which the handler does not act on. Pay and
		// post results then call native with the pointer saved by the most recent pay or share
		// call.
		UbiCNSDKManager.getInstance().init(this, new IUbiCNSDKListener(){

			@Override
			public void UbisoftSDKInitSuccess() {
				// Initialisation success is only logged; onUbisoftSDKInitSuccess is not called
				// from here.
				Log.d("onyx", " TKR::HERE UbisoftSDK init success");
			}

			@Override
			public void UbisoftSDKisMusicEnabled(boolean isEnabled)
			{
				
			}

			@Override
			public void UbisoftSDKOnExit() {
				
			}

			@Override
			public void UbisoftSDKOnExitCanceled() {
				
			}

			@Override
			public void UbisoftSDKPayCancel(String itemID, String productID, String ext) {
				Message msg = new Message();
				Bundle bd = new Bundle();
				bd.putString("msg", "cancel..." + itemID + "," + productID + "," + ext);
				msg.setData(bd);
				handler.sendMessage(msg);
				Log.d("onyx", " TKR::HERE UbisoftSDKPayCancel:" + itemID + "," + productID + "," + ext);
				// A cancelled purchase reports result code 3.
				onUbisoftSDKPayFinished(itemID, productID, ext, 3, mPayCallBack);
			}

			@Override
			public void UbisoftSDKPayFailed(String itemID, String productID, String ext) {
				Message msg = new Message();
				Bundle bd = new Bundle();
				bd.putString("msg", "failed..." + itemID + "," + productID + "," + ext);
				msg.setData(bd);
				handler.sendMessage(msg);
				Log.d("onyx", " TKR::HERE UbisoftSDKPayFailed:" + itemID + "," + productID + "," + ext);
				// A failed purchase reports result code 2.
				onUbisoftSDKPayFinished(itemID, productID, ext, 2, mPayCallBack);
				
				// This exact ext text marks a billing that is already in progress. The native
				// callback above runs first in every case, and the timestamp lets
				// CnMsdkIsBillingInBackground answer true for the next 3500 ms.
				if ("one billing is in the background".equals(ext)) {
					lastBillingInBackground = System.currentTimeMillis();
				}
			}

			@Override
			public void UbisoftSDKPaySuccess(String itemID, String productID, String ext) {
				Message msg = new Message();
				Bundle bd = new Bundle();
				bd.putString("msg", "success..." + itemID + "," + productID + "," + ext);
				msg.setData(bd);
				handler.sendMessage(msg);
				Log.d("onyx", " TKR::HERE UbisoftSDKPaySuccess:" + itemID + "," + productID + "," + ext);
				// A successful purchase reports result code 1.
				onUbisoftSDKPayFinished(itemID, productID, ext, 1, mPayCallBack);
			}

			@Override
			public void UbisoftSDKSocialPostFinish(boolean isSuccess) {
				Message msg = new Message();
				Bundle bd = new Bundle();
				bd.putString("msg", "TKR::HERE post:" + (isSuccess ? "success" : "failed"));
				msg.setData(bd);
				handler.sendMessage(msg);
				onUbisoftSDKSocialPostFinish(isSuccess,mPostCallBack);
			}

			@Override
			public void UbisoftSDKSocialLoginFinish(boolean isSuccess, String userID,
					String token, Long expire) {
				Message msg = new Message();
				Bundle bd = new Bundle();
				bd.putString("msg", "login:" + (isSuccess ? "success" : "failed") + "," + userID + "," + token + "," + expire);
				msg.setData(bd);
				handler.sendMessage(msg);
				// expire arrives as a Long and is unboxed for the native long parameter, so a null
				// expire throws NullPointerException here.
				onUbisoftSDKSocialLoginFinish(isSuccess, userID, token, expire);
			}
			
		});
		
		// The billing tables and prices are registered after init has returned.
		UbiCNSDKManager.getInstance().setCMGCBillingCode(cmgcCode);
		UbiCNSDKManager.getInstance().setUNICOMBillingCode(unicomCode);
		UbiCNSDKManager.getInstance().setTELECOMBillingCode(telecomCode);
		UbiCNSDKManager.getInstance().setCMMMBillingCode(cmmmBillingCode);
		UbiCNSDKManager.getInstance().setMIPADBillingCode(mipadBillingCode);
		UbiCNSDKManager.getInstance().setPrices(itemPrices);

		// Computed last, after every channel class probe above has run.
		cnMsdkChannel = getChannelID();
	}
	
	@Override
	protected void onResume() 
	{	
		// Resume is forwarded to the manager, the application's SDK hook and, if loaded, the ids
		// library; an ids failure is logged and does not stop the resume.
		super.onResume();
		UbiCNSDKManager.getInstance().onResume();
		Log.w("Onyx Engine", "! onResume !");
		
		OnyxApplication.SdkOnResume();
		
		// If IDS Library is avaiable,
		// Call IDS lib method.
		if (idsOnResumeMethod != null) {
			try {
				idsOnResumeMethod.invoke(null, getOnyxActivity());
			} catch (Exception e) {
				Log.e("onyx", "exception:" + Log.getStackTraceString(e));
			}
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		UbiCNSDKManager.getInstance().onPause();
		OnyxApplication.SdkOnPause();
	}
	
	@Override
	protected void onDestroy()
	{
		// Removing runnable360 first means no pending run executes after teardown. The 360 helper
		// class is then loaded again and its static no-argument onDestroy is invoked; if the class
		// or method is missing, only a warning is logged.
		super.onDestroy();
		UbiCNSDKManager.getInstance().onDestroy();
		handler.removeCallbacks(runnable360);
		try{
			c360ActivityClass = Class.forName("com.calranor.OnyxEngine.Cnmsdk360Activity");
			if(c360ActivityClass != null)
			{
				c360DestroyMethod = c360ActivityClass.getMethod("onDestroy");
				c360DestroyMethod.invoke(null);
			}
		}catch(Exception e){
			Log.w("onyx","mira::HERE OnyxActivity: Can't find method com.calranor.OnyxEngine.Cnmsdk360Activity.onDestroy()");
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every event reaches the scale detector first so it can track all pointers. The
		// detectors' return values are ignored, and the result is whatever the superclass returns.
		m_scaleGestureDetector.onTouchEvent(event);

		// Other gestures are only detected while no pinch is in progress.
		if (!m_scaleGestureDetector.isInProgress())
		{
			m_gestureDetector.onTouchEvent(event);
		}

		return super.onTouchEvent(event);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) 
	{
		// Each typed character is sent to native as a char. The event is always passed to super
		// afterwards, so normal dispatch still happens.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
		{	
			// Either a repeated key or a sequence of characters.
	        if (event.getKeyCode() != KeyEvent.KEYCODE_UNKNOWN)
	        {
	            // A repeat count of 3 sends the same character 3 times, and a count of 0 sends
	            // nothing.
	            for (int i = 0; i < event.getRepeatCount(); i++)
	            {
	            	char keyPressed = (char)event.getUnicodeChar();
	        	    onKeyPressed(keyPressed);
	            }
	        }
	        else
	        {
	            // ACTION_MULTIPLE with KEYCODE_UNKNOWN carries a string instead of a key. Each
	            // UTF-16 unit is sent unless it is half of a surrogate pair, so characters outside
	            // the basic plane are dropped entirely.
	            String characters = event.getCharacters();
	            for (int i = 0; i < characters.length(); i++)
	            {
	            	char keyPressed = characters.charAt(i);
	            	
	            	// No character that we want to support are High/Low surrogate, just ignore them so.
	            	if ((Character.isLowSurrogate(keyPressed)) || (Character.isHighSurrogate(keyPressed)))
	            	{
	            	}
	            	else
	            	{
	            		onKeyPressed(keyPressed);
	            	}
	            }
	        }
	    }
		else if (event.getAction() == KeyEvent.ACTION_DOWN)
		{
			// Shift keys alone are not forwarded.
			if ((event.getKeyCode() != KeyEvent.KEYCODE_SHIFT_LEFT) && (event.getKeyCode() != KeyEvent.KEYCODE_SHIFT_RIGHT))
			{
				// getUnicodeChar returns 0 for keys with no character, such as arrows or volume,
				// so native receives '\0' for those key presses.
				char keyPressed = (char)event.getUnicodeChar();
   				onKeyPressed(keyPressed);
			}
		}
	
		return super.dispatchKeyEvent(event);
	}
	
    @Override
    public void onBackPressed() 
    {
    	onBackPressedNative();
    	Log.w("Onyx Engine", "! Back Pressed Native !");
    	// The super class is not called; the native side handles the back key.
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
    	onCreateOptionsMenuNative();
        // Returning false keeps the options menu from being shown, while the native hook still
        // runs on each request.
        return false;
    }
    
    private static native void onPinchDetected(float x, float y, float scaleFactor, int gestureState);
    private static native void onDragDetected(float startX, float startY, float x, float y, int gestureState);
    private static native void onSwipeDetected(float x, float y, int direction);
    private static native void onLongPressDetected(float x, float y);
    private static native void onDoubleTapDetected(float x, float y);
   	private static native void onSingleTapDetected(float x, float y);
    
    private static native void onQuitApplication();
    private static native void onKeyPressed(char keyCode);
    private static native void onBackPressedNative();
    private static native void onCreateOptionsMenuNative();
    
    private static native void onActivityResultNative(int reqCode, int resultCode, Object data);
    private static native void onActivityStopNative();
    private static native void onActivityRestartNative();
    

    /**
     * Created when the activity object is constructed on the main thread, so it is bound to the
     * main looper and handleMessage runs on the UI thread.
     */
    private Handler handler = new Handler() {  
        public void handleMessage(Message msg) 
        {  
            if (msg.what == OnyxMessage.Terminate.getValue())
            {  
            	handleTerminateApplicationExecution();
            }  

            super.handleMessage(msg);  
        };  
    };  

    // Keeps the 360 floating sdk window switched off.
    Runnable runnable360=new Runnable(){
    	 @Override
         public void run() {
        	// Get the shared preferences
        	SharedPreferences lPrefs = OnyxActivity.getActivity().getSharedPreferences("qlocal_float_sdk_share_preference", Context.MODE_PRIVATE);
        	         	 
        	// Reads the switch with a default of 0 and writes -1 whenever the stored value
        	// differs. commit writes synchronously, so the file is updated before the next run.
        	int lSwitchingType = lPrefs.getInt("qlocal_float_switch", 0);
        	     	 
        	if (lSwitchingType != -1)
        	{
        		lPrefs.edit().putInt("qlocal_float_switch", -1).commit();
        	}
            
            // Reposting from inside run repeats the check every intervalMs360 after the end of the
            // previous run, until onDestroy removes the callback.
            handler.postDelayed(this, intervalMs360);
    	 }
    };
    
        
    // Shows the exit confirmation dialog; the texts replace the defaults when not empty.
    public void handleTerminateApplication(final String outputString, final String outputString1, final String outputString2)
    {
    	// The three strings are stored on the UI thread before the Terminate message is queued.
    	// handleTerminateApplicationExecution runs later on the same thread, so it reads the new
    	// values.
    	getActivity().runOnUiThread(new Runnable() 
		{
			public void run()
			{
				try
				{
					exitMessageStr = outputString;
					exitPositiveStr = outputString1;
					exitNegativeStr = outputString2;
					// The dialog itself is shown from the handler.
					Message msg = new Message();
					msg.what = OnyxMessage.Terminate.getValue();
					handler.sendMessage(msg);
				}
				catch (Exception e)
				{
					Log.e("onyx", "Ver msdk exception:" + Log.getStackTraceString(e));
				}
			}
		});
    }
    
    /**
     * Each keeps the last value passed to handleTerminateApplication; an empty value makes the
     * dialog use its built-in default.
     */
    private String exitMessageStr = "";
    private String exitPositiveStr = "";
    private String exitNegativeStr = "";

    public void handleTerminateApplicationExecution()
    {
    	Log.w("Onyx Engine", "! handleTerminateApplication !");
        
    	// Builds the exit dialog with the dark Holo theme; this constructor taking a theme needs
    	// API level 11 or later.
    	AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        // TextUtils.isEmpty is true for null as well as for zero length, so either case falls back
        // to the built-in text.
        builder.setMessage( !TextUtils.isEmpty(exitMessageStr) ? exitMessageStr : "Exit Game Now?");

        builder.setPositiveButton( !TextUtils.isEmpty(exitPositiveStr) ? exitPositiveStr : "Yes",
            new DialogInterface.OnClickListener() {          	
                public void onClick(DialogInterface dialog, int which) 
                {
                    dialog.dismiss();
                    // Killing the process ends it at once, so onQuitApplication and the activity's
                    // teardown callbacks do not run on this path.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });      
        
        builder.setNegativeButton(!TextUtils.isEmpty(exitNegativeStr) ? exitNegativeStr : "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // A failure to show is logged, and the method still returns normally.
        try 
        {
        	builder.show();
        }
        catch (Exception e)
        {
        	Log.w("Onyx Engine", " Caught Java exception : " + e.getMessage() );
        }
        
        Log.w("Onyx Engine", "handleTerminateApplication Finished");
    }
                
    // Final application termination.
    public void onTerminateApp()
    {
    	// Notify the native side before finishing.
    	onQuitApplication();
    	finish();
    	System.exit(0);
    }

    public static boolean IsNetworkAvailable()
    {
    	// Goes through getActivity, so it needs onCreate to have run. It returns true only when an
    	// active network exists and reports connected; a network that is still connecting counts
    	// as unavailable.
    	ConnectivityManager connectivityManager = (ConnectivityManager)getActivity().getSystemService(CONNECTIVITY_SERVICE);
    	NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
    	return activeNetInfo != null && activeNetInfo.isConnected();
    }
    
    /**
     * Schedule a local notification delivered through OnyxNotificationReceiver.
     * @param intervalSec the delay in seconds from now.
     * @param requestCode the unique id for the notification.
     * @param messageString the message shown to the user on the notification.
     */
    public void PushNotification(int intervalSec, int requestCode, String messageString)
    {
    	try
    	{
    		// The receiver class and requestCode identify the alarm. FLAG_UPDATE_CURRENT replaces
    		// the message extra, and AlarmManager replaces an earlier alarm for a matching intent,
    		// so scheduling twice with the same code keeps only the later time and text.
    		Intent onClickIntent = new Intent(this, OnyxNotificationReceiver.class);
		    onClickIntent.putExtra("com.calranor.OnyxEngine.message", messageString);
		    PendingIntent pIntent = PendingIntent.getBroadcast(this, requestCode, onClickIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
		    AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
		    // ELAPSED_REALTIME counts from boot, including sleep, but does not wake the device, so
		    // an alarm that falls due during sleep fires on the next wake. For example,
		    // intervalSec 60 fires 60000 ms from now.
		    alarmManager.set(AlarmManager.ELAPSED_REALTIME, 
		    				 SystemClock.elapsedRealtime() + (intervalSec * 1000),
		    				 pIntent);
    	}
    	catch (Exception e)
    	{
    		Log.w("Onyx Engine", " Caught Java exception : " + Log.getStackTraceString(e));
    	}
    }
    
    /**
     * Cancel the local push notification.
     * @param requestCode the unique id for the notification.
     */
    public void CancelNotification(int requestCode)
    {
    	try
    	{
    		// Built without the message extra. PendingIntent matching ignores extras, so this
    		// still matches the one PushNotification created with the same requestCode.
    		Intent onClickIntent = new Intent(this, OnyxNotificationReceiver.class);
		    PendingIntent pIntent = PendingIntent.getBroadcast(this, requestCode, onClickIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
		    AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
		    alarmManager.cancel(pIntent);
    	}
    	catch (Exception e)
    	{
    		Log.w("Onyx Engine", " Caught Java exception : " + Log.getStackTraceString(e));
    	}
    }
    
    public void DisplayWebPage(String urlString)
    {
    	Intent intent;
    	try
    	{
    		// The parsed URI goes to whichever app handles ACTION_VIEW. With no handler,
    		// startActivity throws ActivityNotFoundException, which is logged.
    		intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(urlString));
			startActivity(intent);    			
    	}
    	catch (Exception e)
    	{
    		Log.w("Onyx Engine", " Caught Java exception : " + Log.getStackTraceString(e));
    	}
    }
    
    /**
     * Get the system language.
     * @return the language code of the default locale.
     */
    public static String GetSystemLanguage()
    {
		// Only the language part is returned, for example "zh" for a Chinese locale, without the
		// country.
		return Locale.getDefault().getLanguage();
    }

    /**
     * Show an error message or popup on screen to notify the user for something.
     * @param content the message shown to the user.
     * @param askForSure false to show a message, true to show a popup.
     */
	public static void startShowErrorMessage(final String content, final boolean askForSure) 
	{
    	Log.w("Onyx Engine", "StartShowErrorMessage: content=" + content);
		// Posts to the UI thread because ShowErrorMessage builds dialogs and toasts, so native
		// code can call this from any thread.
		getActivity().runOnUiThread(new Runnable()
		{
			public void run() 
			{
				getOnyxActivity().ShowErrorMessage(content, askForSure);
			}
		});
	}
	
	public static void startShowCanNotOpenActivityMessage(int activityId) 
	{
    	Log.w("Onyx Engine", "startShowCanNotOpenActivityMessage: ");
    	// Only 0 selects the first string; any other id, including a negative one, selects the
    	// second.
    	int resourceId = activityId == 0 ? R.string.can_not_open_activity_0 : R.string.can_not_open_activity_1;
    	final String content = getActivity().getString(resourceId);
		getActivity().runOnUiThread(new Runnable()
		{
			public void run() 
			{
				getOnyxActivity().ShowErrorMessage(content, false);
			}
		});
	}
	
	/**
     * Show an error message or popup on screen to notify the user for something.
     * @param text the message shown to the user.
     * @param askForSure false to show a message, true to show a popup.
     */
    public void ShowErrorMessage(final String text, boolean askForSure) 
    {
    	// Must run on the UI thread, which both static starters arrange. With askForSure, a modal
    	// dialog with one dismiss button is shown; otherwise a short centred toast. The title and
    	// button switch to Chinese text whenever IdsCommon was loaded.
    	Log.w("Onyx Engine", "ShowErrorMessage:text=" + text);
    	if (askForSure)
    	{
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setMessage(text);
    		String title = "Error";
    		String buttonName = "OK";
    		if (idsClass != null)
    		{
    			title = "错误";
    			buttonName = "确认";
    		}
    		builder.setTitle(title);
    		builder.setPositiveButton(buttonName, new DialogInterface.OnClickListener() 
    		{
    			public void onClick(DialogInterface dialog,int which) 
    			{
    				dialog.dismiss();
    			}
    		});
     
			builder.create().show();
    	}
    	else
    	{
    		// Uses the application context for the toast rather than the activity.
    		Toast toast = Toast.makeText(getAppContext(), text, Toast.LENGTH_SHORT);
    		toast.setGravity(Gravity.CENTER, 0, 0);
    		toast.show();    		
    	}
    }

    /**
     * Show the activity page of the ids library, if it is available.
     */
    public static void  startShowActivityPage()
    {
    	Log.w("Onyx Engine", "StartShowActivityMenu");
		// When the ids library or its method is absent, nothing beyond the log line happens;
		// failures inside the library call are logged.
		getActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				// If IDS Library is avaiable,
				// Call IDS lib method.
				if (idsShowActivityMethod != null) {
					try {
						idsShowActivityMethod.invoke(null, getOnyxActivity());
					} catch (Exception e) {
						Log.e("onyx", "exception:" + Log.getStackTraceString(e));
					}
				}
			}
		});
    }
    
    @Override
    public void onActivityResult(final int reqCode, final int resultCode, final Intent data) 
    {
        super.onActivityResult(reqCode, resultCode, data);
        UbiCNSDKManager.getInstance().onActivityResult(reqCode, resultCode, data);
        
		// The manager always receives the result, while native receives it only in the msdk build.
		if (msdkClass != null) 
			onActivityResultNative(reqCode, resultCode, data);
    }
    
	@Override
	public void onRestart()
	{
		super.onRestart();
        
		// The native restart hook, like the stop hook, runs only when MsdkCommon was found.
		if (msdkClass != null)
			onActivityRestartNative();
	}
    
    /**
     * Get the channel name from the first channel sdk class that is present.
     */
    public final String getChannelID() 
    {
		// Checks the classes in a fixed order and returns the name for the first one present. For
		// example, with both cnmsdkClassBaidu and cnmsdkClassXiaomi set, the result is "baidu"
		// because it is checked earlier; with none set, the result is "msdk_branch".
		String channelString = "msdk_branch";
		if(cnmsdkClass360 != null)
		{
			channelString = "360";
		}
		else if(cnmsdkClassTencent != null)
		{
			channelString = "tencent";
		}
		else if(cnmsdkClassDownjoy != null)
		{
			channelString = "downjoy";
		}
		else if(cnmsdkClass4399 != null)
		{
			channelString = "4399";
		}
		else if(cnmsdkClassUnicom != null)
		{
			channelString = "unicom";
		}
		else if(cnmsdkClassCmgc != null)
		{
			channelString = "cmgc";			
		}
		else if(cnmsdkClassTelecom != null)
		{
			channelString = "telecom";
		}
		else if(cnmsdkClassBaidu != null)
		{
			channelString = "baidu";
		}
		else if(cnmsdkClassAnzhi != null)
		{
			channelString = "anzhi";
		}
		else if(cnmsdkClassXiaomi != null)
		{
			channelString = "xiaomi";
		}
		else if(cnmsdkClassOppo != null)
		{
			channelString = "oppo";
		}
		else if(cnmsdkClassAppchina != null)
		{
			channelString = "appchina";
		}
		else if(cnmsdkClassUc != null)
		{
			channelString = "uc";
		}
		else if(cnmsdkClassWandoujia != null)
		{
			channelString = "wandoujia";
		}
		return channelString;
    }

    public final String getIdsUserId() 
    {
		// Stays "invalid" when the ids method is missing or throws; if the method itself returns
		// null, that null is passed on.
		String userId = "invalid";
		
		if (idsGetUserIdMethod != null)
		{
			try
			{
				userId = (String) idsGetUserIdMethod.invoke(null);
			} 
			catch (Exception e)
			{
				Log.e("onyx", "exception:" + Log.getStackTraceString(e));
			}
		}
		
		return userId;
    }
    
	/**
	 * Callback for InputBox. onTextEnter runs on the UI thread with the field's text once the
	 * positive button is pressed.
	 */
	interface TextInputListener 
	{
		public void onTextEnter(String text);
	}
	
	/**
	 * Turns detector callbacks into native gesture calls. For drags, onDown sets Began, the first
	 * onScroll reports Began and moves to Changed, and later scrolls report Changed until the next
	 * onDown. The pinch factor is reset in onScaleBegin and multiplied on each later step.
	 */
	class OnyxGestureListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener
	{
	    private static final String DEBUG_TAG = "Gestures";
	    
	    private static final float Epsilon = 0.1f;
	    
	    // State machine values.
	    private static final int GestureState_Possible = 0;
	    /**
	     * Numbers sent to native as gestureState. The pinch calls pass Began, Changed or Ended
	     * explicitly, while drags pass whatever m_gestureState holds.
	     */
	    private static final int GestureState_Began = 1;
	    private static final int GestureState_Changed = 2;
	    private static final int GestureState_Ended = 3;
	    private static final int GestureState_Cancelled = 4;
	    private static final int GestureState_Failed = 5;

	    /**
	     * Direction codes sent to onSwipeDetected; native code reads these same numbers.
	     */
	    private static final int SwipeGestureDirection_Right = 0;
	    private static final int SwipeGestureDirection_Left = 1;
	    private static final int SwipeGestureDirection_Up = 2;
	    private static final int SwipeGestureDirection_Down = 3;
	    
	    private int m_gestureState;
	    private float m_scaleFactor;

	    public OnyxGestureListener()
	    {
	    	// Starts at Cancelled with a factor of 1.0 until the first touch arrives.
	    	m_gestureState = GestureState_Cancelled;
	    	m_scaleFactor = 1.0f;
	    }

	    // OnGestureListener interface.

	    @Override
	    public boolean onDown(MotionEvent e)
	    {
	    	// Each new touch resets the drag state, so the next scroll reports Began.
	    	m_gestureState = GestureState_Began;

	        return true;
	    }
	    
	    @Override
	    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	    {
	    	// Sends the down point from e1 and the current point from e2, so native sees the total
	    	// displacement since the touch began rather than the per-step distanceX and distanceY.
	    	onDragDetected(e1.getX(), e1.getY(), e2.getX(), e2.getY(), m_gestureState);

	    	// State changes after the first drag recognition.	
	    	m_gestureState = GestureState_Changed;

	    	return true;
	    }

	    @Override
	    public void onLongPress(MotionEvent e)
	    {
	    	onLongPressDetected(e.getX(), e.getY());
	    }
	    
	    @Override
	    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	    {
	        int direction;
	        
	        // Ties go vertical: velocityX 300 and velocityY -300 give Up. Negative y means up
	        // because screen y grows downward. The position sent is where the fling ended, from
	        // e2.
	        if (Math.abs(velocityX) <= Math.abs(velocityY)) // Vertical
	        {
	        	if (velocityY < 0) // Up
	        	{
	        		direction = SwipeGestureDirection_Up;
	        	}
	        	else // Down
	        	{                   
	        		direction = SwipeGestureDirection_Down;
	        	}
	        }
	        else // Horizontal
	        {
	        	if (velocityX < 0) // Left
	        	{
	        		direction = SwipeGestureDirection_Left;
	        	}
	        	else // Right
	        	{
	        		direction = SwipeGestureDirection_Right;
	        	}
	        }
	        
	        onSwipeDetected(e2.getX(), e2.getY(), direction);
	        
	        return true;
	    }
		
		@Override
        public boolean onDoubleTap(MotionEvent e) 
        {
        	// Consuming the double tap means it is reported once, at the point of the second down.
        	onDoubleTapDetected(e.getX(), e.getY());
             
        	// true: the event is consumed
        	return true;
        }
		
		@Override
        public boolean onSingleTapConfirmed(MotionEvent e) 
        {
        	// The detector calls this only after it has ruled out a double tap, so a double tap
        	// yields onDoubleTapDetected with no single tap before it.
        	onSingleTapDetected(e.getX(), e.getY());
        	
        	// true: the event is consumed
        	return true;
        }
		
		@Override
		public boolean onScale(ScaleGestureDetector detector) 
		{
			// The factor is cumulative over the pinch. Steps of 1.1 and then 1.1 after a start of
			// 1.0 report 1.21.
			m_scaleFactor *= detector.getScaleFactor();

			onPinchDetected(detector.getFocusX(), detector.getFocusY(), m_scaleFactor, GestureState_Changed);

			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) 
		{
			// Begin sets the factor to the detector's current step instead of multiplying, so each
			// pinch starts from its own first step.
			m_scaleFactor = detector.getScaleFactor();
			
			onPinchDetected(detector.getFocusX(), detector.getFocusY(), m_scaleFactor, GestureState_Began);
			
	        return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) 
		{
			// The last step is folded in before Ended is reported, so the final value is the
			// product of every step since begin.
			m_scaleFactor *= detector.getScaleFactor();
			    	
			onPinchDetected(detector.getFocusX(), detector.getFocusY(), m_scaleFactor, GestureState_Ended);	
		}
	}

	/**
	 * Builds views and a dialog directly, so it must run on the UI thread; InputUserName posts it
	 * there. The listener receives the text only on the positive button, and the negative button
	 * has no listener and just closes the dialog.
	 */
	public static void InputBox(String title, String hint, TextInputListener listener)
	{
		final EditText inputField = new EditText(getAppContext());
		final TextInputListener myListener = listener;
		
		inputField.setHint(hint);
		inputField.setTextColor(Color.parseColor("#00ff00"));
		inputField.setBackgroundColor(Color.TRANSPARENT);
		new AlertDialog.Builder(getOnyxActivity())
		.setTitle(title)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setView(inputField)
		.setPositiveButton("确定", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				myListener.onTextEnter(inputField.getText().toString());
			}
		})
		.setNegativeButton("取消", null)
		.show();
		
		InputMethodManager inputManager = (InputMethodManager)inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(inputField, 0);				

	}
	
	public static void InputUserName()
    {
		getActivity().runOnUiThread(new Runnable()
		{
			public void run() 
			{
				// The entered text goes to OnUserNameEntered unchanged; no length or content check
				// happens on this side.
				InputBox("大王！小的怎么记住您？", "请输入昵称(2-10个字)", new TextInputListener()
    			{
    				public void onTextEnter(String txt)
    				{
    					Log.v("onyx", "InputUserName:" + txt);
    					OnUserNameEntered(txt);
    				}
    			});
			}
		});
    }	
	
	public static void ShowRegisterUserFailedMsg()
	{
		// The language follows whether IdsCommon was loaded, not the device locale; both messages
		// use the dialog form.
		if (idsClass != null)
		{
			startShowErrorMessage("注册失败！请检查用户名和网络连接后再试！", true);
		}
		else
		{
			startShowErrorMessage("Register Failed！Please check your input and network first!", true);
		}
	}
	
	public static void ShowNoInternetConnectionMsg()
	{
		if (idsClass != null)
		{
			startShowErrorMessage("错误！没有可用的网络连接！请检查网络连接后再试！", true);
		}
		else
		{
			startShowErrorMessage("Error！Please check your network connnection first!", true);
		}
	}
	
	public static void CnMsdkPay(int index, String id, long cb)
	{
		// The row comes from the product id, for example bag_of_coins gives row 5. An id missing
		// from the map throws NullPointerException on unboxing before the pointer is stored, so no
		// result reaches native for it.
		int billingIndex = productBillingCodeIndex.get(id);
		
		Log.w("Onyx", "TKR::HERE UbiCNSDKManager.getInstance().pay!");
		Log.w("Onyx", "produce id is:" + id + ",index is:" + billingIndex);
		// Stored before pay, so a result delivered while pay is still running already finds the
		// new pointer.
		mPayCallBack = cb;
		UbiCNSDKManager.getInstance().pay(billingIndex, id);
	}
	
	public static void CnMsdkPayOnline(int index, String id, long cb)
	{
		Log.w("Onyx Engine", "TKR::HERE called static CnMsdkPayOnline!");
		
		final int billingIndex = productBillingCodeIndex.get(id);
		Log.w("Onyx", "produce id is:" + id + ",index is:" + billingIndex);
		mPayCallBack = cb;
		// On the xiaomi channel, payment goes to the helper's static xiaomiPay with
		// mipadBillingCode[row] and the product id; other channels use the manager's
		// three-argument pay. When the helper class or its init method is null, nothing is called
		// and no result reaches native. A lookup or invocation failure reports code 2 through
		// xiaomiPayFinished.
		if("xiaomi".equals(cnMsdkChannel)){
			try{
				if((xiaomiActivityClass != null) && (xiaomiInitMethod != null) ){
					xiaomiPayMethod = xiaomiActivityClass.getMethod("xiaomiPay", java.lang.String.class, java.lang.String.class);													
					xiaomiPayMethod.invoke(null, mipadBillingCode[billingIndex], id);						
				}
			}catch(Exception e3){
				Log.w("onyx","mira::HERE OnyxActivity: Can't find method productID");
				xiaomiPayFinished("", id, "Can not find xiaomi method", 2);
			}
		}else{
			UbiCNSDKManager.getInstance().pay(billingIndex, id, true);
		}
	}

	/**
	 * Forwards a result code with the pointer from the latest pay call; the failure path above
	 * uses it with code 2 and an empty item id.
	 */
	public static void xiaomiPayFinished(String itemID, String productID, String ext,
			int resultCode) {
		Log.d("onyx", " mira::HERE xiaomiSDKPayCancel:" + itemID + "," + productID + "," + ext);
		onUbisoftSDKPayFinished(itemID, productID, ext, resultCode, mPayCallBack);
	}
	
	public static boolean CnMsdkIsWeChatInstalled()
	{
		return UbiCNSDKManager.getInstance().isWechatAppInstalled();
	}
	
	public static void CnMsdkSendToWeChat(String text, String urlTitle, String urlDescription, long ptr)
	{
		Log.w("Onyx", "TKR::HERE==== called CnMsdkSendToWeChat!");
		
		// Looks up the drawable named "icon" in this package by name; getIdentifier returns 0 when
		// no such resource exists.
		Resources res = getAppContext().getResources();
		int picid = res.getIdentifier("icon","drawable",getAppContext().getPackageName());
		Bitmap pic = BitmapFactory.decodeResource(res, picid);
		
		// text, urlTitle and urlDescription must be non-null, because toString is called on each
		// of them for this log line.
		Log.w("onyx","TKR::HERE text[" + text.toString()  + "]urlTitel[" + urlTitle.toString()+"]des["+urlDescription.toString()+"]");
		Log.w("Onyx","TKR::HERE package name["+ getAppContext().getPackageName().toString() +"] picid["+ picid +"]");
		
		// This pointer is what native receives when the post result arrives, which can be at once.
		mPostCallBack = ptr;
		UbiCNSDKManager.getInstance().sendToWechat(text, null, urlTitle, urlDescription, pic);
	}	
	
	public static boolean CnMsdkIsWeboInstalled()
	{
		return UbiCNSDKManager.getInstance().isWeiboAppInstalled();
	}
	
	public static void CnMsdkloginToWeibo()
	{
		UbiCNSDKManager.getInstance().loginToWeibo();
	}

	public static void CnMsdkSendToWeibo(String text, String urlTitle, String urlDescription, long ptr)
	{
		Log.w("Onyx", "TKR::HERE==== called CnMsdkSendToWeibo!");
		
		Resources res = getAppContext().getResources();
		int picid = res.getIdentifier("icon","drawable",getAppContext().getPackageName());
		Bitmap pic = BitmapFactory.decodeResource(res, picid);
		
		Log.w("onyx","TKR::HERE text[" + text.toString()  + "]urlTitel[" + urlTitle.toString()+"]des["+urlDescription.toString()+"]");
		Log.w("Onyx","TKR::HERE package name["+ getAppContext().getPackageName().toString() +"] picid["+ picid +"]");
		
		UbiCNSDKManager.getInstance().sendToWeibo(text, null, urlTitle, urlDescription, pic);
		// On this path the pointer is stored after sendToWeibo returns, whereas the WeChat path
		// stores it before sending.
		mPostCallBack = ptr;
	}
	
	// Parses {"eventName":[{key:value,...},...]} and logs the event with keys suffixed by the array index.
	public static void CnMsdkTracking(String logEvent)
	{
		Map<String,String> newGIAttrs = new HashMap<String,String>();		
		try {
			JSONObject logJsonObject = new JSONObject(logEvent);  
			String logEventName = "";
			JSONArray logEventAttrArray = new JSONArray();
    
			// Only the first key returned by keys() is used. JSONObject does not guarantee key
			// order, so with several top-level keys, which one is used is unspecified.
			Iterator<?> logEventNameIterator = logJsonObject.keys();
			if(logEventNameIterator.hasNext())
			{
				logEventName = (String)logEventNameIterator.next();
				// A value that is not a JSONArray throws ClassCastException, which is caught
				// below, and nothing is logged to the manager.
				logEventAttrArray = (JSONArray) logJsonObject.get(logEventName);
			}
			
            // Each attribute key gets the index of its array element as a suffix. For
            // {"level":[{"id":3},{"id":4}]} the event is "level" with id_0=3 and id_1=4; without
            // the suffix, the second id would overwrite the first.
            int i = 0;            
            for (i = 0; i < logEventAttrArray.length(); i ++ )
            {
            	JSONObject logEventAttrObject = logEventAttrArray.getJSONObject(i);
            	Iterator<?> logEventAttrName = logEventAttrObject.keys();
            	
            	while(logEventAttrName.hasNext())
            	{
            		String tmpKey = (String) logEventAttrName.next();
            		String tmpValue = logEventAttrObject.get(tmpKey).toString();	    	                    		
            		tmpKey = tmpKey  + "_" + String.valueOf(i);
            		newGIAttrs.put(tmpKey, tmpValue);
            	}	            	
            }
            
            UbiCNSDKManager.getInstance().logEvent(logEventName, newGIAttrs);            
		} catch (Exception e) {
			Log.w("onyx", "TKR::HERE CnMsdkTracking GI json log parse Error...");
			return;
		}            	
	}
	
	/*
	* coinPrice:how much money was paid
	* coinNumber:how many coins the user purchased
	*/
	public static void CnMsdkTrackUmengPayMoneyGold(int coinPrice, int coinNumber)
	{
		Log.w("onyx","TKR::HERE CnMsdkTrackUmengPayMoneyGold money:"+ coinPrice +" and coin is:" + coinNumber);
		// Values are forwarded unchanged to the manager's payEvent; no unit conversion happens
		// here.
		UbiCNSDKManager.getInstance().payEvent(coinPrice, coinNumber);
	}
	
	/*
	* money:how much money the purchase cost
	* itemName:which item the user bought 
	* number:how many items
	* price:the price of each item
	*/
	public static void CnMsdkTrackUmengPayMoneyItem(int money, String itemName, int number, int price)
	{
		Log.w("onyx","TKR::HERE CnMsdkTrackUmengPayMoneyItem money:"+ money + " item:" + itemName + " number:" + number + " price:"+price);				
		UbiCNSDKManager.getInstance().payEvent(money, itemName, number, price);
	}
	
	/*
	* itemName:which item the user bought 
	* number:how many items
	* price:the price of each item
	*/
	public static void CnMsdkTrackUmengBuyItem(String itemName, int number, int price)
	{
		Log.w("onyx","TKR::HERE CnMsdkTrackUmengBuyItem item:" + itemName + " and number is:"+ number + " price"+ price);
		UbiCNSDKManager.getInstance().buyEvent(itemName, number, price);
	}
	
	/*
	* itemName:which item the user used 
	* number:how many the user used
	* price:the price of each item
	*/	
	public static void CnMsdkTrackUmengUseItem(String itemName, int number, int price)
	{
		// The device info is built only for the log line below, and it is null if building it
		// failed.
		String curDevice = getDeviceInfo(getAppContext());		
		Log.w("onyx","TKR::HERE CnMsdkTrackUmengUseItem item:" + itemName + " and number is:"+ number + " price"+ price + "device info:"+curDevice);	
		UbiCNSDKManager.getInstance().useEvent(itemName, number, price);
	}
	
	/*
	* taskId:the task that starts
	*/
	public static void CnMsdkTrackUmengStartTask(String taskId)
	{		
		Log.w("onyx","TKR::HERE CnMsdkTrackUmengStartTask"+taskId);
		// Task ids pass through as given; start, finish and fail each map to the manager's
		// matching level event.
		UbiCNSDKManager.getInstance().startLevelEvent(taskId);
	}
	
	/*
	* taskId:the task that is finished
	*/
	public static void CnMsdkTrackUmengFinishTask(String taskId)
	{		
		Log.w("onyx","TKR::HERE CnMsdkTrackUmengFinishTask[" + taskId + "]");
		UbiCNSDKManager.getInstance().finishLevelEvent(taskId);
	}

	/*
	* taskId:the task that failed
	*/
	public static void CnMsdkTrackUmengFailedTask(String taskId)
	{
		Log.w("onyx","TKR::HERE CnMsdkTrackUmengFailedTask"+taskId);
		UbiCNSDKManager.getInstance().failLevelEvent(taskId);
	}
	
	// Day of week in GMT+8, Monday = 1 ... Sunday = 7.
    public int GetWeekday(){
        // Setting the time zone makes the later get calls use GMT+8, so 20:00 on a Sunday in UTC
        // is 04:00 Monday there and returns 1.
        java.util.Calendar c=java.util.Calendar.getInstance();   
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00")); 
        String mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        int retVal = 0;
		
		// Calendar numbers the days from Sunday as 1 to Saturday as 7. Sunday becomes 7 and every
		// other day drops by one; for example, Wednesday, 4, becomes 3.
		if("1".equals(mWay)){
			retVal = 7;
		}else if("2".equals(mWay)){
			retVal = 1;
		}else if("3".equals(mWay)){
			retVal = 2;
		}else if("4".equals(mWay)){
			retVal = 3;
		}else if("5".equals(mWay)){
			retVal = 4;
		}else if("6".equals(mWay)){
			retVal = 5;
		}else if("7".equals(mWay)){
			retVal = 6;
		}
		
		return retVal;
    }
	
	public long GetDeviceTime()
	{
		long timeMillis = System.currentTimeMillis();
		long timeGetTime = new Date().getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());// 可以方便地修改日期格式
		String time1 = sdf.format(timeMillis); 
		Log.w("onyx","TKR::HERE GetDeviceTime time number["+(timeMillis/1000)+"] + time string+["+ time1.toString() +"]date time["+(timeGetTime/1000)+"]");
		// Unix time in whole seconds, truncated; for example, 1,500,999 ms gives 1500. The
		// formatted date is used only for logging.
		return (timeMillis/1000);
	}
	
	/**
	 * Returns JSON with mac and device_id. device_id falls back from the telephony id to the MAC
	 * address and then to ANDROID_ID when the previous value is empty. Any exception, such as one
	 * from a missing permission, yields null.
	 */
	public static String getDeviceInfo(Context context) {  
        try{  
            JSONObject json = new JSONObject();  
            TelephonyManager tm = (TelephonyManager) context  
                    .getSystemService(Context.TELEPHONY_SERVICE);  
            String device_id = tm.getDeviceId();  
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);  
     
            String mac = wifi.getConnectionInfo().getMacAddress();  
            json.put("mac", mac);  
     
            if( TextUtils.isEmpty(device_id) ){  
                device_id = mac;  
            }  
     
            if( TextUtils.isEmpty(device_id) ){  
                device_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);  
            }  
     
            json.put("device_id", device_id);  
     
            return json.toString();  
        }catch(Exception e){  
            e.printStackTrace();  
        }  
        return null;  
    }  

	public void StartTencentAD()
	{
		Log.w("onyx","TKR::HERE StartTencentAD...");
		// Starts a separate activity on top of this one, which is paused rather than finished.
		startActivity(new Intent(this, TencentAdActivity.class));
	}
	
	public void GetCurActivity()
	{
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);  
		 // Reads the top activity of the first running task and only logs its package and class.
		 ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
		 Log.d("onyx", "TKR::pkg:"+cn.getPackageName());  
		 Log.d("onyx", "TKR::cls:"+cn.getClassName());  
	}
	
	public void ExitCmgcApp()
	{
		Log.w("onyx", "TKR::HERE ExitCmgcApp called...");
		// The exit confirmation comes from GameInterface's own dialog. Confirming finishes the
		// activity and ends the process; cancelling shows a toast, and the game continues.
		GameInterface.exit(this, new GameInterface.GameExitCallback() {
	        public void onConfirmExit() {
	    		finish();
	            System.exit(0);
	        }
	        public void onCancelExit() {
	            Toast.makeText(OnyxActivity.this,"取消退出",Toast.LENGTH_SHORT).show();
	        }
	    });		
	}
	
	public void ThirdSdkExit()
	{
		OnyxApplication.SdkExit();
	}
	
	/**
	 * Stores the opcode and pointer in public statics, resolves baiduAccountOperation once and
	 * caches it, then calls it with the activity. Without the helper class, nothing happens and
	 * native gets no reply. Any lookup or call failure replies at once with success false and the
	 * same opcode and pointer.
	 */
	public static void BaiduAccountOperation(int opcode, long ptr)
	{
		try{
			if(baiduActivityClass != null)
			{
				baiduOpCode = opcode;
				baiduOpPtr = ptr;
				if (baiduOperationMethod == null){
					baiduOperationMethod = baiduActivityClass.getMethod("baiduAccountOperation", OnyxActivity.class);
				}
				baiduOperationMethod.invoke(null, getOnyxActivity());
			}
		}catch(Exception e){
			e.printStackTrace();
			onBaiduOperationFinished(opcode, false, ptr);
			Log.w("onyx","TKR::HERE OnyxActivity: Can't find class BaiduAccountOperation... ");
		}
	}

	/**
	 * Same pattern as the Baidu operation, but the 360 method takes no arguments and a failure
	 * replies with result 2.
	 */
	public static void  C360AccountOperation(int opcode, long ptr)
	{
		try{
			if(c360ActivityClass != null)
			{
				c360OpCode = opcode;
				c360OpPtr = ptr;				
				if (c360OperationMethod == null){
					c360OperationMethod = c360ActivityClass.getMethod("c360AccountOperation");
				}
				c360OperationMethod.invoke(null);
			}
		}catch(Exception e){
			e.printStackTrace();
			on360OperationFinished(opcode, 2, ptr);
			Log.w("onyx","mira::HERE OnyxActivity: Can't find class c360AccountOperation... ");
		}
	}

	/*
	 * True within 3500 ms after the sdk reported that a billing is already running in the background.
	 */
	public static boolean CnMsdkIsBillingInBackground(){
		boolean inBackgound = false;
		// Example: with the failure stamped at 10000 ms, a call at 12000 gives 2000 < 3500 and
		// returns true; at 13500 the difference equals 3500 and the result is false.
		if (System.currentTimeMillis() - lastBillingInBackground < 3500) {
			inBackgound = true;
		}
		
		return inBackgound;
	}


}
