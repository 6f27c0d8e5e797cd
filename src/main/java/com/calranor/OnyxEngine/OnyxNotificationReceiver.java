package com.calranor.OnyxEngine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarm set by OnyxActivity.PushNotification and hands its message to
 * OnyxNotificationService, which posts the notification.
 */
public class OnyxNotificationReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent service = new Intent(context, OnyxNotificationService.class);
		service.putExtra("com.calranor.OnyxEngine.message", intent.getStringExtra("com.calranor.OnyxEngine.message"));
		context.startService(service);
	}
}
