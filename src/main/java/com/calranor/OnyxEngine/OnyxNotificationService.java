/*
 * Service that, each time it is started, posts a notification whose text comes from the start
 * intent and which reopens OnyxActivity when tapped.
 */
package com.calranor.OnyxEngine;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.calranor.MonkeyKingEscape.UMC.egame.R;

public class OnyxNotificationService extends Service
{
	@Override
	public IBinder onBind(Intent intent) {
		// Binding yields no binder; all the work happens in onStart.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();	
	}

	private NotificationManager m_manager;

	/**
	 * Expects the extra "com.calranor.OnyxEngine.message". Missing extras throw inside the try, so
	 * no notification is posted and only a warning is logged.
	 */
	@Override
	public void onStart(final Intent intent, final int startId) {
		try {
			super.onStart(intent, startId);
			String msg = intent.getExtras().get("com.calranor.OnyxEngine.message").toString();
			m_manager = (NotificationManager)getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
			Intent intent_notification = new Intent(getApplicationContext(), OnyxActivity.class);


			Notification notification = new Notification(R.drawable.notify,msg,System.currentTimeMillis());

			// CLEAR_TOP with SINGLE_TOP brings an existing OnyxActivity to the front instead of
			// stacking a new instance.
			intent_notification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);

			// With request code 0 and FLAG_UPDATE_CURRENT, every notification reuses one
			// PendingIntent, updated in place.
			PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent_notification,
					PendingIntent.FLAG_UPDATE_CURRENT);

			// Tapping dismisses the notification, and reposting it alerts only once.
			notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_SHOW_LIGHTS;

			notification.setLatestEventInfo(getApplicationContext(),"MonkeyKing", msg, pendingNotificationIntent);

			// The fixed ID 0 means each new message replaces the previous notification rather than
			// adding another.
			m_manager.notify(0, notification);
		} catch (Exception e) {
			Log.w("Onyx Engine"," Caught Java exception : " + Log.getStackTraceString(e));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
