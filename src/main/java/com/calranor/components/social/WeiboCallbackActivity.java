/*
 * Sends a Weibo share built from intent extras and relays the Weibo client's result to
 * UbiSocialComponent. onCreate reads the text, title, description and two bitmaps. onStart sends
 * once, choosing a multi-part message when the client's supported API level is at least 10351 and
 * a single-object message otherwise. The response returns through onNewIntent, or through onCreate
 * after recreation, into onResponse, which reports the result and finishes.
 */
package com.calranor.components.social;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.calranor.main.UbiComponentManager;
import com.calranor.util.UConfig;
import com.calranor.util.ULoger;

public class WeiboCallbackActivity extends Activity implements IWeiboHandler.Response{

	private IWeiboShareAPI weiboShareAPI = null;
	private String weiboShareText = null;
	private Bitmap weiboShareImage = null;
	private String weiboShareTitle = null;
	private String weiboShareDescription = null;
	private Bitmap weiboShareThumbImage = null;
	/**
	 * Not written to the saved bundle; after recreation onCreate sets it again because
	 * savedInstanceState is non-null.
	 */
	private boolean weiboShareSent = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String WEIBO_APPKEY = UConfig.getString("WEIBO_APPKEY");
		weiboShareAPI = WeiboShareSDK.createWeiboAPI(this, WEIBO_APPKEY);
		weiboShareAPI.registerApp();

		// The response is read from the intent only when recreated from saved state, whose share
		// was sent already. A fresh launch goes on to send the share.
		if (savedInstanceState != null) {
			weiboShareSent = true;
			weiboShareAPI.handleWeiboResponse(getIntent(), this);
		}

		// The text fields are read only when extras exist, while the bitmaps come from
		// getParcelableExtra and stay null when absent.
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			weiboShareText = bundle.getString(UbiSocialComponent.WEIBO_SHARE_TAG.TEXT.toString(), null);
			weiboShareTitle = bundle.getString(UbiSocialComponent.WEIBO_SHARE_TAG.URL_TITLE.toString(), null);
			weiboShareDescription = bundle.getString(UbiSocialComponent.WEIBO_SHARE_TAG.URL_DESCRIPTION.toString(), null);
		}
		weiboShareImage = getIntent().getParcelableExtra(UbiSocialComponent.WEIBO_SHARE_TAG.IMAGE.toString());
		weiboShareThumbImage = getIntent().getParcelableExtra(UbiSocialComponent.WEIBO_SHARE_TAG.URL_THUMBIMAGE.toString());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs every time the activity becomes visible, but the request is sent only the
		// first time: a restart, as when the user comes back from the Weibo client, sends nothing.
		if (weiboShareSent) {
			return;
		}
		weiboShareSent = true;
		// A lower level falls back to a message that carries only one object.
		if (weiboShareAPI.getWeiboAppSupportAPI() >= 10351) {
			sendMultiMessage(); // 支持微博客户端版本支持多种类型分享
		} else {
			sendSingleMessage(); // 不支持微博客户端版本只支持分享单个消息类型一条
		}
	}

	/**
	 * Adds each part only when its value is present, so text, image and webpage can all travel
	 * together.
	 */
	private void sendMultiMessage() {
		WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();

		if(weiboShareText != null) {
			TextObject textObject = new TextObject();
			textObject.text = weiboShareText;
			weiboMultiMessage.textObject = textObject;
		}

		if(weiboShareImage != null) {
			ImageObject imageObject = new ImageObject();
			imageObject.setImageObject(weiboShareImage);
			weiboMultiMessage.imageObject = imageObject;
		}

		// The webpage part is attached whenever the WEIBO_CALLBACK setting is non-null, even if
		// its title, description or thumbnail is null.
		String WEIBO_CALLBACK = UConfig.getString("WEIBO_CALLBACK");
		if(WEIBO_CALLBACK != null) {
			WebpageObject mediaObject = new WebpageObject();
			mediaObject.title = weiboShareTitle;
			mediaObject.description = weiboShareDescription;
			mediaObject.setThumbImage(weiboShareThumbImage);
			mediaObject.identify = Utility.generateGUID();
			mediaObject.actionUrl = WEIBO_CALLBACK;
			weiboMultiMessage.mediaObject = mediaObject;
		}

		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMultiMessage;
        weiboShareAPI.sendRequest(this, request);
	}

	/**
	 * Carries exactly one object, chosen in the order webpage, then image, then text. For example,
	 * with text and an image but no callback setting, the image is sent and the text is dropped;
	 * with none of them, mediaObject stays unset.
	 */
	private void sendSingleMessage() {
		WeiboMessage weiboMessage = new WeiboMessage();

		String WEIBO_CALLBACK = UConfig.getString("WEIBO_CALLBACK");
		if(WEIBO_CALLBACK != null) {
			WebpageObject mediaObject = new WebpageObject();
			mediaObject.title = weiboShareTitle;
			mediaObject.description = weiboShareDescription;
			mediaObject.setThumbImage(weiboShareThumbImage);
			mediaObject.identify = Utility.generateGUID();
			mediaObject.actionUrl = WEIBO_CALLBACK;
			weiboMessage.mediaObject = mediaObject;
		}
		else if(weiboShareImage != null) {
			ImageObject imageObject = new ImageObject();
			imageObject.setImageObject(weiboShareImage);
			weiboMessage.mediaObject = imageObject;
		}
		else if(weiboShareText != null) {
			TextObject textObject = new TextObject();
			textObject.text = weiboShareText;
			weiboMessage.mediaObject = textObject;
		}

        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;
        weiboShareAPI.sendRequest(this, request);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(weiboShareAPI != null) {
			// The result arrives here when the Weibo client returns to this existing instance.
			weiboShareAPI.handleWeiboResponse(intent, this);
		}
	}

	@Override
	public void onResponse(BaseResponse response) {
		ULoger.d("weibo Resp " + response.errCode + "," + response.errMsg);

		// Codes 0, 1 and 2 report true, false and false; any other code reports nothing but still
		// finishes.
		switch (response.errCode) {
		case 0:
			((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).socialPostFinish(true);
			break;
		case 1:
			((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).socialPostFinish(false);
			break;

		case 2:
			((UbiSocialComponent)UbiComponentManager.getInstance(UbiSocialComponent.class)).socialPostFinish(false);
			break;
		}

		// The activity closes after every response, whatever its code.
		finish();
	}
}
