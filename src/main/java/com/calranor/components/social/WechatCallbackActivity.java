/*
 * Receives WeChat SDK results. The activity is created, or handed a new intent, by WeChat, passes
 * that intent to the API, and then reports the share's success or failure to UbiSocialComponent
 * before closing.
 */
package com.calranor.components.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.calranor.main.UbiComponentManager;
import com.calranor.util.UConfig;
import com.calranor.util.ULoger;

public class WechatCallbackActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wechatAPI;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String WECHAT_APPID = UConfig.getString("WECHAT_APPID");
		wechatAPI = WXAPIFactory.createWXAPI(this, WECHAT_APPID, false);
		wechatAPI.registerApp(WECHAT_APPID);
		wechatAPI.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent in step with the latest delivery.
		setIntent(intent);
		wechatAPI.handleIntent(intent, this);
	}

	/**
	 * Requests coming from WeChat are ignored.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		ULoger.d("wechat Resp " + resp.errCode + "," + resp.errStr);
		// Only errCode 0 counts as success; any other code, such as a cancel, reports false.
		if(resp.errCode == 0) {
			((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).socialPostFinish(true);
		}
		else {
			((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).socialPostFinish(false);
		}
		
		finish();
	}
}
