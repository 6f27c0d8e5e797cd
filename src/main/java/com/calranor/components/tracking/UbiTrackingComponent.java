/*
 * Forwards game analytics from the host game to the UMeng game agent and to Flurry, each gated by
 * a boolean read from the config. Flurry is set up in onApplicationCreate and UMeng in init. After
 * that, lifecycle callbacks keep their sessions going: UMeng through onPause/onResume, and Flurry
 * through onStart/onStop only below API 14. Level, payment, item, bonus and social calls go to
 * UMeng, events go to both, and timed-event ends and errors go to Flurry only. The
 * autoPageTracking flag, cleared by addFragmentViewTracking, decides whether manual page calls
 * reach UMeng.
 */
package com.calranor.components.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.flurry.android.FlurryAgent;
import com.calranor.interfaces.IUbiCNSDKListener;
import com.calranor.main.UbiComponentBase;
import com.calranor.util.UConfig;
import com.calranor.util.ULoger;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.social.UMPlatformData;

import java.util.HashMap;
import java.util.Map;

/**
 * Game tracking through UMeng and Flurry, each enabled by the "UMENG" / "FLURRY" config flags.
 *
 * About UMENG:
 * Pages that are not tracked automatically (see addFragmentViewTracking) are reported
 * manually with onPageStart() / onPageEnd(), each page with its own page name.
 *
 * About FLURRY:
 * On systems below API 14 the session is started and ended in onStart() / onStop().
 **/
public class UbiTrackingComponent extends UbiComponentBase {

    /**
     * Both service flags start true and are overwritten from config only by the setup methods, so
     * onApplicationCreate and init must run before any tracking call for the guards to reflect the
     * config.
     */
    private boolean isFlurryAvailable = true; //Flurry渠道服务
    private boolean isUMengAvailable = true;  //Umeng渠道服务
    /**
     * Passed to openActivityDurationTrack; while it is true, onPageStart and onPageEnd send
     * nothing to UMeng.
     */
    private boolean autoPageTracking = true;
    private boolean debugEnable = true;

    /**
     * Holds the SDK level read in init; until then the value 10 counts as below API 14 in onStart
     * and onStop.
     */
    private int systemVersion = 10;

    @Override
    public void onApplicationCreate(Context context) {
        // Runs with an application context before any activity exists, so Flurry is ready ahead of
        // the first onStart.
        isFlurryAvailable = UConfig.getBoolean("FLURRY");
        if( isFlurryAvailable == true ) {
            FlurryAgent.setLogEnabled(debugEnable);
            FlurryAgent.init(context, UConfig.getString("FLURRY_APPKEY"));
            ULoger.log("init flurry");
        }
    }

    @Override
    public void init(Activity activity, IUbiCNSDKListener listener) {
        super.init(activity, listener);
        systemVersion = Build.VERSION.SDK_INT;

        isUMengAvailable = UConfig.getBoolean("UMENG");
        if( isUMengAvailable ) {
            UMGameAgent.setDebugMode(debugEnable);
            // Starts as true, unless addFragmentViewTracking was already called, in which case
            // manual page tracking is kept from the start.
            UMGameAgent.openActivityDurationTrack(autoPageTracking);
            UMGameAgent.init(activity);
            ULoger.log("init umeng");
        }
    }

    public void addFragmentViewTracking(){
        // Nothing here sets the flag back to true, so manual page tracking stays on for the rest
        // of the process.
        autoPageTracking = false;
        if( isUMengAvailable ){
            UMGameAgent.openActivityDurationTrack(autoPageTracking);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onHomePressed() {
    }

    @Override
    public void onStart() {
        // Same threshold as onStop, so every session started here is also ended.
        if( isFlurryAvailable && systemVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH ){
            FlurryAgent.onStartSession(mActivity);
        }

    }

    @Override
    public void onStop() {
        if( isFlurryAvailable && systemVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH ){
            FlurryAgent.onEndSession(mActivity);
        }
    }


    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
        // Paired with onResume so UMeng can measure time in the activity; both calls pass the same
        // mActivity.
        if( isUMengAvailable ) {
            UMGameAgent.onPause(mActivity);
        }
    }

    @Override
    public void onResume() {
        if( isUMengAvailable ) {
            UMGameAgent.onResume(mActivity);
        }
    }


    /**
     * Maps a payment channel name to the numeric source code sent with UMeng pay calls; the pay
     * methods send 99 in place of NONE's value.
     */
    private enum CARRIER{
        //中国移动,中国联通,中国电信,小米支付,其他支付
        CM(5),UNICOM(6),TELECOM(7),MIPAD(21),NONE(0);
        private int value;
        CARRIER(int value){
            this.value = value;
        }
        private int getSource(){
            return this.value;
        }
    }

    /**
     * @Function 关卡开始
     * @param level
     */
    public void startLevel(String level) {
        if( level != null && isUMengAvailable ) {
            UMGameAgent.startLevel(level);
        }
    }

    /**
     * @Function 关卡失败
     * @param level
     */
    public void failLevel(String level) {
        if( level != null && isUMengAvailable ) {
            UMGameAgent.failLevel(level);
        }
    }

    /**
     * @Function 关卡通过
     * @param level
     */
    public void finishLevel(String level) {
        if( level != null && isUMengAvailable ) {
            UMGameAgent.finishLevel(level);
        }
    }

    /**
     * @Function 充值，非道具的一次性购买
     * @param money
     * @param coin
     * @param stringCarrier
     */
    public void pay(double money, double coin, String stringCarrier) {
        if( isUMengAvailable ) {
            CARRIER carrier = getCarrier(stringCarrier);
            // For stringCarrier "UNICOM" the log shows 6 and UMeng receives 6; for null or "xyz",
            // getCarrier yields NONE, the log shows 0 and UMeng receives 99.
            ULoger.log("tracking carrier:" + carrier.getSource());
            if( carrier == CARRIER.NONE ){
                UMGameAgent.pay(money, coin, 99);
            }else{
                UMGameAgent.pay(money, coin, carrier.getSource());
            }
        }
    }

    /**
     * @Function 充值，道具
     * @param money
     * @param item
     * @param number
     * @param price
     * @param stringCarrier
     */
    public void pay(double money, String item, int number, double price, String stringCarrier) {
        // A null item skips the report entirely, while an unknown carrier still reports with
        // source 99.
        if( item != null && isUMengAvailable ) {
            CARRIER carrier = getCarrier(stringCarrier);
            ULoger.log("tracking carrier:" + carrier.getSource());
            if( carrier == CARRIER.NONE  ){
                UMGameAgent.pay(money, item, number, price, 99);
            }else{
                UMGameAgent.pay(money, item, number, price, carrier.getSource());
            }
        }
    }

    /**
     * @Function 购买道具
     * @param item
     * @param number
     * @param price
     */
    public void buy(String item, int number, double price) {
        if( item != null && isUMengAvailable ) {
            UMGameAgent.buy(item, number, price);
        }
    }

    /**
     * @Function 消耗道具
     * @param item
     * @param number
     * @param price
     */
    public void use(String item, int number, double price) {
        if( item != null && isUMengAvailable ) {
            UMGameAgent.use(item, number, price);
        }
    }

    /**
     * @Function 运营活动，奖励虚拟币
     * @param coin
     * @param trigger
     */
    public void bonus(double coin, int trigger) {
        if( isUMengAvailable ) {
            UMGameAgent.bonus(coin, trigger);
        }
    }

    /**
     * @param item
     * @param num
     * @param price
     * @param trigger
     */
    public void bonus(String item, int num, double price, int trigger) {
        if( item != null && isUMengAvailable ) {
            UMGameAgent.bonus(item, num, price, trigger);
        }
    }

    /**
     * isTimedEvent only reaches Flurry; UMeng records every call as a plain event, with or without
     * the args map.
     */
    public void logEvent(String eventID,  Map<String, String> args , boolean isTimedEvent){
        if( eventID == null ){
            return;
        }

        if ( isFlurryAvailable ) {
            if(args == null){
                FlurryAgent.logEvent(eventID, isTimedEvent);
            }else {
                FlurryAgent.logEvent(eventID, args, isTimedEvent);
            }
        }

        if( isUMengAvailable ) {
            if(args == null){
                UMGameAgent.onEvent(mActivity, eventID);
            }else {
                UMGameAgent.onEvent(mActivity, eventID, args);
            }
        }
    }

    public void startTimedEvent(String eventID, Map<String, String> args){
        logEvent(eventID, args, true);
    }

    /**
     * Only Flurry is told the event ended; UMeng counted it once when startTimedEvent called
     * logEvent.
     */
    public void endTimedEvent(String eventID, Map<String, String> args){
        if( eventID == null ){
            return;
        }

        if ( isFlurryAvailable ) {
            if(args == null) {
                FlurryAgent.endTimedEvent(eventID);
            }else {
                FlurryAgent.endTimedEvent(eventID, args);
            }
        }
    }

    public void onError(String errorId, String message,
                        Throwable throwable){
        // Errors go to Flurry only; no UMeng call is made even when UMeng is enabled.
        if ( isFlurryAvailable ){
            FlurryAgent.onError(errorId, message, throwable);
        }
    }

    /**
     * @Function Flurry/umeng pageview
     */
    public void onPageStart(Context context, String name) {
        // Manual page reporting reaches UMeng only after addFragmentViewTracking; while automatic
        // tracking is on, only Flurry's page view is counted.
        if( isUMengAvailable  ){
            if( !autoPageTracking && name != null ) {
                UMGameAgent.onPageStart(name);
                // A context other than the tracked activity gets its own resume, paired with the
                // pause in onPageEnd.
                if(!context.equals(mActivity)){
                    UMGameAgent.onResume(context);
                }
            }
        }

        // Flurry gets a page view on every call, even when name is null; onPageEnd has no Flurry
        // counterpart.
        if( isFlurryAvailable ) {
            FlurryAgent.onPageView();
        }
    }

    public void onPageEnd(Context context, String name){
        if( isUMengAvailable ){
            if( !autoPageTracking && name != null ){
                UMGameAgent.onPageEnd(name);
                if(!context.equals(mActivity)){
                    UMGameAgent.onPause(context);
                }
            }
        }
    }

    /**
     * @Function 社交事件
     * @param socialPlatform
     * @param userID
     * @param argsGender
     * @param age
     */
    public void onSocialEvent( SOCIAL_PLATFORM socialPlatform,
                               String userID,
                               USER_GENDER argsGender,
                               int age) {
        if( isUMengAvailable ) {
            UMPlatformData.UMedia uMedia = getUMengSocialPlatform(socialPlatform);
            // without a known platform and user id no event is sent at all
            if (uMedia == null || userID == null) {
                return;
            }
            UMPlatformData uPlatform = new UMPlatformData(uMedia, userID);
            // UNKNOWN leaves the UMeng record without a gender.
            switch (argsGender) {
                case MALE:
                    uPlatform.setGender(UMPlatformData.GENDER.MALE);
                    break;
                case FEMALE:
                    uPlatform.setGender(UMPlatformData.GENDER.FEMALE);
                    break;
                default:
                    break;
            }

            UMGameAgent.onSocialEvent(mActivity, uPlatform);
            ULoger.log("umeng social event");
        }

        // With UMeng enabled, this block is reached only if the platform matched and userID was
        // non-null, because the earlier return leaves the whole method; with UMeng disabled,
        // Flurry is always updated.
        if( isFlurryAvailable ) {
            if (userID != null) {
                FlurryAgent.setUserId(userID);
            }
            switch (argsGender) {
                case MALE:
                    // Flurry's gender byte: MALE sends 1, FEMALE sends 0, and UNKNOWN leaves any
                    // gender set earlier untouched.
                    FlurryAgent.setGender((byte) 1);
                    break;
                case FEMALE:
                    FlurryAgent.setGender((byte) 0);
                    break;
                default:
                    break;
            }
            // Zero or negative ages are treated as unknown and are not sent.
            if (age > 0) {
                FlurryAgent.setAge(age);
            }
            ULoger.log("flurry social event");
        }
    }

    /**
     * Matches the lowercase tag from SOCIAL_PLATFORM.toString, not the constant name, against each
     * UMedia's toString; a null platform throws inside the try and yields null, the same as no
     * match.
     */
    private UMPlatformData.UMedia getUMengSocialPlatform(SOCIAL_PLATFORM platform) {
        try {
            for (UMPlatformData.UMedia uMedia : UMPlatformData.UMedia.values()) {
                if(platform.toString().equals(uMedia.toString())) {
                    return uMedia;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * @Function Flurry/umeng call sns event code
     */
    public enum SOCIAL_PLATFORM {
        UNKNOWN("unknown"), //unknown platform
        SINA_WEIBO("sina"), //sina weibo
        TENCENT_WEIBO("tencent"), //tencent weibo
        TENCENT_QZONE("qzone"),  //qq qzone
        TENCENT_QQ("qq"),   //tencent qq
        WEIXIN_FRIENDS("wxsesion"),  //weixin, friends
        WEIXIN_CIRCLE("wxtimeline"),  //weixin, friend circle
        RENREN("renren"),   //renren
        DOUBAN("douban");     //douban

        /**
         * Tag returned by toString and compared in getUMengSocialPlatform.
         */
        private String value;

        SOCIAL_PLATFORM(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum USER_GENDER {
        MALE, FEMALE, UNKNOWN
    }

    /**
     * Pairs keys and values by index, so {"a","b"} and {"1","2"} give a=1, b=2, and a repeated key
     * keeps its last value. Null arrays or unequal lengths return null, which logEvent treats as
     * an event without args.
     */
    public Map<String, String> stringToMap(String[] keyArray, String[] valueArray){
        Map<String,String> map = null;
        if(keyArray != null && valueArray != null && keyArray.length == valueArray.length){
            map = new HashMap<String,String>();
            int n = keyArray.length;

            for(int i = 0; i < n; i++){
                map.put(keyArray[i], valueArray[i]);
            }
        }
        return map;
    }

    /**
     * Compares against the enum's default toString, the constant name, so "CM" matches but "cm"
     * does not; a null string throws in equals and is caught, giving NONE like any unmatched name.
     */
    public CARRIER getCarrier(String stringCarrier){
        try{
            for(CARRIER carrier:CARRIER.values()){
                if(stringCarrier.equals(carrier.toString())){
                    return carrier;
                }
            }
        }catch (Exception e){
            return CARRIER.NONE;
        }
        return CARRIER.NONE;
    }
}
