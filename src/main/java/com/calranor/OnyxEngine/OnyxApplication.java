/*
 * Application startup that loads a native library when one marker class is absent, turns on debug
 * logging when another marker class is present, initialises UbiApplication, and then calls a
 * static init on each optional channel class it finds by name. The Class objects it finds stay in
 * static fields. The static SdkOnResume, SdkOnPause and SdkExit hooks use reflection to forward
 * lifecycle events to those channels, passing OnyxActivity.getActivity(). onCreate has to run
 * before the hooks, because a channel whose field is still null is skipped. Each channel sits in
 * its own try block, so a missing class or method only logs a warning and the following channels
 * are still tried.
 */
package com.calranor.OnyxEngine;

import android.app.Application;
import android.util.Log;

import com.calranor.main.UbiApplication;
import com.calranor.main.UbiCNSDKManager;

import java.lang.reflect.Method;

public class OnyxApplication extends Application
{	
	/**
	 * Set in onCreate when the class is found and left null otherwise; a null field makes the
	 * hooks skip that channel.
	 */
	private static Class<?> oppoClass =null;
	private static Class<?> baiduClass =null;
	private static Class<?> anzhiClass =null;
	private static Class<?> xiaomiClass = null;
    /**
     * Each Method is cached by hook name and looked up again when the channel it came from is not
     * the one being called.
     */
    private static Method initMethod   = null;
    /**
     * Shared by the oppo and baidu branches, so when both classes exist each SdkOnResume call
     * looks the method up twice: oppo's block replaces the baidu method left by the previous call,
     * then baidu's block replaces oppo's.
     */
    private static Method onResumeMethod   = null;
    private static Method onPauseMethod   = null;
    /**
     * Shared by three channels in SdkExit, with the same re-lookup whenever consecutive branches
     * use different classes.
     */
    private static Method onExitMethod   = null;
	@Override
	public void onCreate() {
		super.onCreate(); 
		// The native library is only loaded when the telecom SDK marker class is absent
		Class<?> onyxCnmsdkTelecom = null;
		try {
			// Class.forName throws rather than returning null when the class is absent, so null
			// after this block means the lookup failed.
			onyxCnmsdkTelecom = Class.forName("com.calranor.OnyxEngine.CnmsdkTelecom");
		}  catch (Exception e) {
			Log.w("onyx", "lqs: Can't find class com.calranor.OnyxEngine.CnmsdkTelecom.");
		}
		if(onyxCnmsdkTelecom==null) {
			System.loadLibrary("megjb");	
		}
		
		Log.d("Onyx","ZHM::HERE start to init CNMSDK...");
		Class<?> onyxCnmsdkCmgc = null;
		try {
			onyxCnmsdkCmgc = Class.forName("com.calranor.OnyxEngine.CnmsdkCmgc");
		}  catch (Exception e) {
			Log.w("onyx", "lqs: Can't find class com.calranor.OnyxEngine.CnmsdkCmgc.");
		}
		if(onyxCnmsdkCmgc!=null) {
			UbiCNSDKManager.getInstance().openDebugLog();
		}
		UbiApplication.init(this);
		// oppo
        try
        {
            oppoClass = Class.forName("com.calranor.OnyxEngine.CnmsdkOppoApplication");
            if(oppoClass!=null)
            {
                Log.w("onyx", "ZHM::HERE oppo application file exist....");
                // init must be public and static and take an OnyxApplication. It is invoked with a
                // null receiver, so a missing or non-static method throws into the catch and logs
                // the same "not oppo" warning as a missing class.
                initMethod = oppoClass.getMethod("init"  ,  new Class[]{OnyxApplication.class});
        		initMethod.invoke(null, this);
            }
        }
        catch (Exception e)
        {
            Log.w("onyx", "OnyxApplication: Can't find class com.calranor.OnyxEngine.CnmsdkOppoApplication. This is  not oppo application.");
        }
        
        // baidu
        try
        {
        	baiduClass = Class.forName("com.calranor.OnyxEngine.CnmsdkBaiduApplication");
            if(baiduClass!=null)
            {
            	Log.w("onyx", "ZHM::HERE  baidu application file exist....");	
                initMethod = baiduClass.getMethod("init"  ,  new Class[]{OnyxApplication.class});
        		initMethod.invoke(null, this);
            }
        }
        catch (Exception e)
        {
            Log.w("onyx", "OnyxApplication: Can't find class com.calranor.OnyxEngine.CnmsdkBaiduApplication. This is  not baidu application.");
        }
        
        // anzhi
        try
        {
        	// Only looked up, with no init call; its one use in this class is in SdkExit.
        	anzhiClass =  Class.forName("com.calranor.OnyxEngine.CnmsdkAnzhiApplication");
        }
        catch (Exception e)
        {
            Log.w("onyx", "OnyxApplication: Can't find class com.calranor.OnyxEngine.CnmsdkAnzhiApplication. This is  not anzhi application.");
        }

        // xiaomi
        try
        {
        	xiaomiClass = Class.forName("com.calranor.OnyxEngine.CnmsdkXiaomiApplication");
            if(xiaomiClass!=null)
            {
            	Log.w("onyx", "wangwei::HERE xiaomi application file exist....");	
                // initMethod is overwritten by each channel that has an init, so afterwards it
                // holds only the last one found.
                initMethod = xiaomiClass.getMethod("init"  ,  new Class[]{OnyxApplication.class});
        		initMethod.invoke(null, this);
            }
        }
        catch (Exception e)
        {
            Log.w("onyx", "OnyxApplication: Can't find class com.calranor.OnyxEngine.CnmsdkXiaomiApplication. This is  not xiaomi application.");
        }
		
	}
	
    /**
     * Calls onResume on the oppo channel, then on the baidu channel, each in a separate try so a
     * failure in the first still lets the second run; with neither class found it does nothing.
     */
    public static void SdkOnResume()
    {
        try
        {
        	if(oppoClass!=null)
        	{
        		if(onResumeMethod==null || onResumeMethod.getDeclaringClass()!=oppoClass)
        		{
        			onResumeMethod = oppoClass.getMethod("onResume"  ,  new Class[]{OnyxActivity.class});
        		}
    			onResumeMethod.invoke(null, OnyxActivity.getActivity());
        	}
        }
        catch (Exception e)
        {
            Log.w("onyx", "OnyxApplication: can't load specific SDK onResume function...");
        }
        try
        {
        	if(baiduClass!=null)
        	{
        		if(onResumeMethod==null || onResumeMethod.getDeclaringClass()!=baiduClass)
        		{
        			onResumeMethod = baiduClass.getMethod("onResume"  ,  new Class[]{OnyxActivity.class});
        		}
        		onResumeMethod.invoke(null, OnyxActivity.getActivity());
        	}
        }
        catch (Exception e)
        {
            Log.w("onyx", "OnyxApplication: can't load specific SDK onResume function...");
        }
    }

    /**
     * Follows the same pattern as SdkOnResume for onPause: oppo first, then baidu, each failure
     * caught separately.
     */
    public static void SdkOnPause()
    {
        try
        {
        	if(oppoClass!=null)
        	{
        		if(onPauseMethod==null || onPauseMethod.getDeclaringClass()!=oppoClass)
        		{
        			onPauseMethod = oppoClass.getMethod("onPause"  ,  new Class[]{OnyxActivity.class});
        		}
    			onPauseMethod.invoke(null, OnyxActivity.getActivity());
        	}
        }
        catch (Exception e)
        {
            Log.w("onyx", "OnyxApplication: can't load specific SDK SdkOnPause function...");
        }
        try
        {
        	if(baiduClass!=null)
        	{
        		if(onPauseMethod==null || onPauseMethod.getDeclaringClass()!=baiduClass)
        		{
        			onPauseMethod = baiduClass.getMethod("onPause"  ,  new Class[]{OnyxActivity.class});
        		}
        		onPauseMethod.invoke(null, OnyxActivity.getActivity());
        	}
        }
        catch (Exception e)
        {
            Log.w("onyx", "OnyxApplication: can't load specific SDK onResume function...");
        }
    }

    /**
     * Calls onExit on oppo, baidu and then anzhi, the only hook that reaches the anzhi channel;
     * each branch catches its own failure.
     */
    public static void SdkExit()
    {
        try
        {
        	if(oppoClass!=null)
        	{
    			if(onExitMethod==null || onExitMethod.getDeclaringClass()!=oppoClass)
    			{
    				onExitMethod = oppoClass.getMethod("onExit"  ,  new Class[]{OnyxActivity.class});
    			}
        		onExitMethod.invoke(null, OnyxActivity.getActivity());
        	}
        }
        catch (Exception e)
        {
            Log.w("onyx", "OnyxApplication: can't load specific SDK onExit function...");
        }
        
        try
        {
        	if(baiduClass!=null)
        	{
        		if(onExitMethod==null || onExitMethod.getDeclaringClass()!=baiduClass)
        		{
        			onExitMethod = baiduClass.getMethod("onExit"  ,  new Class[]{OnyxActivity.class});
        		}
        		onExitMethod.invoke(null, OnyxActivity.getActivity());
        	}
        }
        catch (Exception e)
        {
        	e.printStackTrace();
            Log.w("onyx", "OnyxApplication: can't load specific SDK onExit function...");
        }
        
        try
        {
        	if(anzhiClass!=null)
        	{
        		if(onExitMethod==null || onExitMethod.getDeclaringClass()!=anzhiClass)
        		{
        			onExitMethod = anzhiClass.getMethod("onExit"  ,  new Class[]{OnyxActivity.class});
        		}
        		onExitMethod.invoke(null, OnyxActivity.getActivity());
        	}
        }
        catch (Exception e)
        {
        	e.printStackTrace();
            Log.w("onyx", "OnyxApplication: can't load specific SDK onExit function...");
        }
    }
}
