/*
 * Common base for SDK components. init stores the host Activity and listener in public fields, and
 * each subclass implements the lifecycle and application hooks that UbiComponentManager sends to
 * every component.
 */
package com.calranor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calranor.interfaces.IUbiCNSDKListener;

abstract public class UbiComponentBase {
	public Activity mActivity;
	public IUbiCNSDKListener mListener;
	
	public UbiComponentBase(){
		
	}
	
	/**
	 * Subclasses that override this must call it, or these fields stay unset.
	 */
	public void init(Activity activity, IUbiCNSDKListener listener){
		mActivity = activity;
		mListener = listener;
	}
	
	public abstract void onStop();

	public abstract void onStart(); 
	
	public abstract void onPause();

	public abstract void onResume();

	public abstract void onDestroy();
	
	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onHomePressed();
	
	public abstract void onApplicationCreate(Context context);

}
