/*
 * Keeps one lazily created instance per component class in a static map keyed by class name and
 * shared by all callers. getInstance builds a component with its no-argument constructor on first
 * request. Each lifecycle method forwards to every component created so far, in HashMap iteration
 * order, which is unspecified.
 */
package com.calranor.main;

import android.content.Context;
import android.content.Intent;

import com.calranor.components.billing.UbiBillingComponent;
import com.calranor.components.tracking.UbiTrackingComponent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UbiComponentManager {
	private static Map<String, UbiComponentBase> mComponents = new HashMap<String, UbiComponentBase>();
	
	
	/**
	 * If construction fails, the exception is printed, nothing is stored and null is returned. A
	 * class that is not a UbiComponentBase throws ClassCastException, which is not caught here.
	 */
	public static UbiComponentBase getInstance(@SuppressWarnings("rawtypes") Class clazz){
		if(mComponents.get(clazz.getName()) == null){
			try {
				mComponents.put(clazz.getName(), (UbiComponentBase) clazz.newInstance());
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			
		}
		return mComponents.get(clazz.getName());
	}
	
	public static void onStop() {
		Iterator<UbiComponentBase> iter = mComponents.values().iterator();
		while(iter.hasNext()){
			iter.next().onStop();
		}
	}

	public static void onStart() {
		Iterator<UbiComponentBase> iter = mComponents.values().iterator();
		while(iter.hasNext()){
			iter.next().onStart();
		}
	}
	
	public static void onPause() {
		Iterator<UbiComponentBase> iter = mComponents.values().iterator();
		while(iter.hasNext()){
			iter.next().onPause();
		}
	}

	public static void onResume() {
		Iterator<UbiComponentBase> iter = mComponents.values().iterator();
		while(iter.hasNext()){
			iter.next().onResume();
		}
	}

	public static void onDestroy() {
		Iterator<UbiComponentBase> iter = mComponents.values().iterator();
		while(iter.hasNext()){
			iter.next().onDestroy();
		}
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Iterator<UbiComponentBase> iter = mComponents.values().iterator();
		while(iter.hasNext()){
			iter.next().onActivityResult(requestCode, resultCode, data);
		}
	}

	public static void onHomePressed(){
		Iterator<UbiComponentBase> iter = mComponents.values().iterator();
		while(iter.hasNext()){
			iter.next().onHomePressed();
		}
	}

	/**
	 * Creates the billing and tracking components, but not social, and runs their application
	 * hook. Any exception is printed, and a failure in billing skips tracking.
	 */
	public static void onApplicationCreate(Context context){
		try{
			UbiComponentManager.getInstance(UbiBillingComponent.class).onApplicationCreate(context);
			UbiComponentManager.getInstance(UbiTrackingComponent.class).onApplicationCreate(context);
		}catch(Exception exception){
			exception.printStackTrace();
		}
	}
	

}
