package com.calranor.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by UbiCNSDKManager for ACTION_CLOSE_SYSTEM_DIALOGS; only the home key's reason
 * reaches the components.
 */
public class UbiBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
				&& "homekey".equals(intent.getStringExtra("reason"))) {
			UbiCNSDKManager.getInstance().onHomePressed();
		}
	}
}
