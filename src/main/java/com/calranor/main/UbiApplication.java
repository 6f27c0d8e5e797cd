/*
 * Loads the native library, runs its native entry point in debug or normal form, then lets
 * components do their application-level setup.
 */
package com.calranor.main;

import android.app.Application;
import android.content.Context;

import com.calranor.util.ULoger;

public class UbiApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		init(this);
	}

	public static void init(Context context) {
		ULoger.d("ubisoftSDK application init begin");
		// Must come before dmain or main, which are native and cannot link without it.
		System.loadLibrary("UBICNSDK");
		if(UbiCNSDKManager.getInstance().isDebug()) {
			ULoger.d("try init jni in debug mode");
			dmain(context);
		} else {
			main(context);
		}


		UbiComponentManager.onApplicationCreate(context);
		ULoger.d("ubisoftSDK application init end");
	}

	public static native void dmain(Context context);

	public static native void main(Context context);
}
