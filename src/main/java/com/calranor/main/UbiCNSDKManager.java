/*
 * Gives the game one entry point to billing, social sharing and event tracking. init fetches or
 * creates the billing, social and tracking components from UbiComponentManager and gives each the
 * same Activity and listener. It then reports success and registers a receiver for
 * system-dialog-close broadcasts. Activity lifecycle callbacks are forwarded to every component
 * already in the manager's registry. Every other public method looks up a component by class and
 * passes its call on. The single instance holds the Activity set by init, which onDestroy later
 * uses to unregister the receiver.
 */
package com.calranor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.calranor.components.billing.UbiBillingComponent;
import com.calranor.components.social.UbiSocialComponent;
import com.calranor.components.tracking.UbiTrackingComponent;
import com.calranor.interfaces.IUbiCNSDKListener;
import com.calranor.util.ULoger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UbiCNSDKManager {
	/**
	 * Set by registerBroadcasetReceiver and null until init runs, which lets onDestroy skip
	 * unregistering.
	 */
	private UbiBroadcastReceiver mReceiver;
	private IUbiCNSDKListener mListener;	
	private Activity mActivity;
	/**
	 * Turned on by openDebug; openDebugLog enables logging without setting it.
	 */
	private boolean mDebug = false;
	
	/**
	 * Created eagerly when the class loads, so getInstance needs no null check or locking.
	 */
	private static UbiCNSDKManager mInstance = new UbiCNSDKManager();
	private UbiCNSDKManager(){}
	
	public static UbiCNSDKManager getInstance(){
		return mInstance;
	}
	
	/**
	 * Run this with the host Activity before the forwarding methods. The listener is invoked
	 * directly here, so it must be non-null.
	 */
	public void init(Activity activity, IUbiCNSDKListener listener){
		mActivity = activity;
		mListener = listener;
		// getInstance creates the component on first request and caches it by class name, so later
		// calls such as pay reach this same initialised object.
		final UbiBillingComponent billingComponent = (UbiBillingComponent) UbiComponentManager.getInstance(UbiBillingComponent.class);
		billingComponent.init(mActivity, mListener);
		
		final UbiSocialComponent socialComponent = (UbiSocialComponent) UbiComponentManager.getInstance(UbiSocialComponent.class);
		socialComponent.init(mActivity, mListener);
		
		final UbiTrackingComponent trackingComponent = (UbiTrackingComponent) UbiComponentManager.getInstance(UbiTrackingComponent.class);
		trackingComponent.init(mActivity, mListener);
		
		// Success is reported after all three components are initialised but before the receiver
		// is registered.
		mListener.UbisoftSDKInitSuccess();
		// The receiver is registered on the Activity, and onDestroy unregisters it from the same
		// stored mActivity.
		registerBroadcasetReceiver(mActivity);
	}
	
	public Activity getActivity(){
		return mActivity;
	}
	
	/**
	 * Only components already created in the manager's registry receive lifecycle calls; after
	 * init these include billing, social and tracking.
	 */
	public void onStop() {
		UbiComponentManager.onStop();
	}

	public void onStart() {
		UbiComponentManager.onStart();
	}
	
	public void onPause() {
		UbiComponentManager.onPause();
	}

	public void onResume() {
		UbiComponentManager.onResume();
	}

	/**
	 * Components are torn down first, then the receiver is unregistered from the Activity stored
	 * by init.
	 */
	public void onDestroy() {
		UbiComponentManager.onDestroy();
		unregisterBroadcasetReceiver(mActivity);
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		UbiComponentManager.onActivityResult(requestCode, resultCode, data);
	}
	
	public void onHomePressed(){
		UbiComponentManager.onHomePressed();
	}
	
	public void moreGame(){
		((UbiBillingComponent) UbiComponentManager.getInstance(UbiBillingComponent.class)).moreGame();
	}
	
	public void exitGame(){
		((UbiBillingComponent) UbiComponentManager.getInstance(UbiBillingComponent.class)).exitGame();
	}
	
	private void registerBroadcasetReceiver(Context context){
		mReceiver = new UbiBroadcastReceiver();
		// ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs should close, such as on a
		// Home press.
		IntentFilter mHomeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		context.registerReceiver(mReceiver, mHomeFilter);
	}
	
	private void unregisterBroadcasetReceiver(Context context){
		// mReceiver is null when init never ran, so nothing is unregistered in that case.
		if(null != mReceiver)
			context.unregisterReceiver(mReceiver);
	}
	
	public void pay(int productidx, String productid){
		((UbiBillingComponent) UbiComponentManager.getInstance(UbiBillingComponent.class)).pay(productidx, productid);
	}
	
	/**
	 * isWifi true takes the billing component's online payment path; false falls back to the
	 * two-argument pay.
	 */
	public void pay(int productidx, String productid, boolean isWifi){
		if(isWifi){
			((UbiBillingComponent) UbiComponentManager.getInstance(UbiBillingComponent.class)).payOnline(productidx, productid);
		}else{
			pay(productidx, productid);
		}
	}
	
	/**
	 * Copies the array into a list in the same order, because the billing component takes a List.
	 * For example, {"a","b"} becomes ["a","b"]. codes must be non-null, and an empty array passes
	 * an empty list.
	 */
	public void setCMGCBillingCode(String[] codes) {
		List<String> codeList = new ArrayList<String>();
		int codeLength = codes.length;
		for (int idx = 0; idx < codeLength; idx++) {
			// Adding at idx appends, since the list holds exactly idx entries at this point.
			codeList.add(idx, codes[idx]);
		}
		((UbiBillingComponent)UbiComponentManager.getInstance(UbiBillingComponent.class)).setCMGCBillingCodes(codeList);
	}
	
	/**
	 * Same array-to-list copy as setCMGCBillingCode, passed to the UNICOM setter.
	 */
	public void setUNICOMBillingCode(String[] codes) {
		List<String> codeList = new ArrayList<String>();
		int codeLength = codes.length;
		for (int idx = 0; idx < codeLength; idx++) {
			codeList.add(idx, codes[idx]);
		}
		((UbiBillingComponent)UbiComponentManager.getInstance(UbiBillingComponent.class)).setUNICOMBillingCodes(codeList);
	}
	
	/**
	 * Same array-to-list copy, passed to the TELECOM setter.
	 */
	public void setTELECOMBillingCode(String[] codes) {
		List<String> codeList = new ArrayList<String>();
		int codeLength = codes.length;
		for (int idx = 0; idx < codeLength; idx++) {
			codeList.add(idx, codes[idx]);
		}
		((UbiBillingComponent)UbiComponentManager.getInstance(UbiBillingComponent.class)).setTELECOMBillingCodes(codeList);
	}
	
	/**
	 * Same array-to-list copy, passed to the CMMM setter.
	 */
	public void setCMMMBillingCode(String[] codes) {
		List<String> codeList = new ArrayList<String>();
		int codeLength = codes.length;
		for (int idx = 0; idx < codeLength; idx++) {
			codeList.add(idx, codes[idx]);
		}
		((UbiBillingComponent)UbiComponentManager.getInstance(UbiBillingComponent.class)).setCMMMBillingCodes(codeList);
	}
	
	/**
	 * Same array-to-list copy, passed to the MIPAD setter.
	 */
	public void setMIPADBillingCode(String[] codes) {
		List<String> codeList = new ArrayList<String>();
		int codeLength = codes.length;
		for (int idx = 0; idx < codeLength; idx++) {
			codeList.add(idx, codes[idx]);
		}
		((UbiBillingComponent)UbiComponentManager.getInstance(UbiBillingComponent.class)).setMIPADBillingCodes(codeList);
	}
	
	/**
	 * Boxes each int into an Integer list in array order; for example, {6, 12} gives [6, 12].
	 * prices must be non-null.
	 */
	public void setPrices(int[] prices) {
		List<Integer> priceList = new ArrayList<Integer>();
		int priceLength = prices.length;
		for(int idx = 0; idx < priceLength; idx++){
			priceList.add(idx, prices[idx]);
		}
		((UbiBillingComponent)UbiComponentManager.getInstance(UbiBillingComponent.class)).setPrices(priceList);
	}
	
	/**
	 * Both payEvent overloads also call this to tag tracked payments with the carrier.
	 */
	public String getCurrentCarrier(){
		return ((UbiBillingComponent)UbiComponentManager.getInstance(UbiBillingComponent.class)).getCurrentCarrier();
	}
	
	/**
	 * Full form of the call. The shorter overloads below call the same social method and pass null
	 * in each slot they leave out.
	 */
	public void sendToWechat(String message, Bitmap image, String title, String content, Bitmap title_thumb){
		((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).sendMessageToWechat(message, image, title, content, title_thumb);
	}
	
	public void sendToWechat(String title, String content, Bitmap title_thumb){
		((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).sendMessageToWechat(null, null, title, content, title_thumb);
	}
	
	public void sendToWechat(Bitmap image){
		((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).sendMessageToWechat(null, image, null, null, null);
	}
	
	public void sendToWechat(String message){
		((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).sendMessageToWechat(message, null, null, null, null);
	}
	
	
	
	/**
	 * Uses the same null-filling scheme as sendToWechat, sent through the Weibo method.
	 */
	public void sendToWeibo(String message, Bitmap image, String title, String content, Bitmap title_thumb){
		((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).sendMessageToWeibo(message, image, title, content, title_thumb);
	}
	
	public void sendToWeibo(String title, String content, Bitmap title_thumb){
		((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).sendMessageToWeibo(null, null, title, content, title_thumb);
	}
	
	public void sendToWeibo(String message, Bitmap image){
		((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).sendMessageToWeibo(message, image, null, null, null);
	}
	
	public void sendToWeibo(Bitmap image){
		((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).sendMessageToWeibo(null, image, null, null, null);
	}
	
	public void sendToWeibo(String message){
		((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).sendMessageToWeibo(message, null, null, null, null);
	}

	/**
	 * Reports the pending social post as finished with false instead of sending anything.
	 */
	public void cancelSendToSocial(){
		((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).socialPostFinish(false);
	}
	
	
	public boolean isWechatAppInstalled(){
		return ((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).isWechatAppInstalled();
	}
	
	public boolean isWeiboAppInstalled(){
		return ((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).isWeiboAppInstalled();
	}

	public void loginToWeibo(){
		((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).loginToWeibo();
	}
	
	
	public void startLevelEvent(String level){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).startLevel(level);
	}
	
	public void failLevelEvent(String level){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).failLevel(level);
	}
	
	public void finishLevelEvent(String level){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).finishLevel(level);
	}
	
	/**
	 * The carrier is read from the billing component each time an event is logged.
	 */
	public void payEvent(double cash, double coin){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class))
			.pay(cash, coin, getCurrentCarrier());
	}
	
	public void payEvent(double cash, String source, int item_num, double item_price){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class))
			.pay(cash, source, item_num, item_price, getCurrentCarrier());
	}
	
	public void buyEvent(String item, int item_num, double item_price){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).buy(item, item_num, item_price);
	}
	
	public void useEvent(String item, int item_num, double item_price){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).use(item, item_num, item_price);
	}
	
	public void bonusEvent(double coin, int reason){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).bonus(coin, reason);
	}
	
	public void bonusEvent(String item, int item_num, double item_price, int reason){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).bonus(item, item_num, item_price, reason);
	}
	
	/**
	 * Passes false as the tracking component's third logEvent argument, as the array overload does
	 * too.
	 */
	public void logEvent(String eventId, Map<String, String> params){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).logEvent(eventId, params, false);
	}
	
	/**
	 * The tracking component's stringToMap pairs keys with values into the map. The timed-event
	 * overloads below convert their arrays the same way.
	 */
	public void logEvent(String eventId, String[] keys, String[] values){
		Map<String, String> params = ((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).stringToMap(keys, values);
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).logEvent(eventId, params, false);
	}
	
	public void startTimedEvent(String eventId, Map<String, String> params){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).startTimedEvent(eventId, params);
	}
	
	public void startTimedEvent(String eventId, String[] keys, String[] values){
		Map<String, String> params = ((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).stringToMap(keys, values);
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).startTimedEvent(eventId, params);
	}

	public void endTimedEvent(String eventId, Map<String, String> params){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).endTimedEvent(eventId, params);
	}
	
	public void endTimedEvent(String eventId, String[] keys, String[] values){
		Map<String, String> params = ((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).stringToMap(keys, values);
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).endTimedEvent(eventId, params);
	}
	
	public void onErrorEvent(String description, String version, Throwable exception){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).onError(description, version, exception);
	}
	
	public void addFragmentViewTracking(){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).addFragmentViewTracking();
	}
	public void onPageStartEvent(Context context, String pageName){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).onPageStart(context, pageName);
	}
	
	public void onPageEndEvent(Context context, String pageName){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).onPageEnd(context, pageName);
	}
	
	public void onSocialEvent(UbiTrackingComponent.SOCIAL_PLATFORM platform, String rewardDetail, UbiTrackingComponent.USER_GENDER gender, int age){
		((UbiTrackingComponent)UbiComponentManager.getInstance(UbiTrackingComponent.class)).onSocialEvent(platform, rewardDetail, gender, age);
	}
	
	/**
	 * Enables ULoger debug output only; the flag read by isDebug is left as it was.
	 */
	public void openDebugLog(){
		ULoger.openDebugLog();
	}

	/**
	 * Logs the message, sets the flag that isDebug reports and enables ULoger debug output.
	 */
	public void openDebug() {
		ULoger.d("open debug mode");
		mDebug = true;
		ULoger.openDebugLog();
	}
	
	public boolean isDebug() {
		return mDebug;
	}
}
