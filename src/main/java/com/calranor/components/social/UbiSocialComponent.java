/*
 * Shares a message to WeChat or Weibo and logs in to Weibo, reporting each outcome to the listener
 * passed to init. init must run first, because it is the only place that builds and registers the
 * two SDK handles that the install checks and sendMessageToWechat use. A WeChat share sends one
 * request directly. A Weibo share packs all its parts into an intent for WeiboCallbackActivity,
 * which reads them under the WEIBO_SHARE_TAG names. Weibo login keeps its SsoHandler in a field so
 * that onActivityResult can route the SSO reply back to it, and the other lifecycle hooks do
 * nothing.
 */
package com.calranor.components.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.calranor.interfaces.IUbiCNSDKListener;
import com.calranor.main.UbiComponentBase;
import com.calranor.util.UConfig;
import com.calranor.util.ULoger;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Shares to WeChat and Weibo and logs in with Weibo. WeChat's reply reaches
 * WechatCallbackActivity; Weibo shares go through WeiboCallbackActivity. Both report the post's
 * result through socialPostFinish.
 */
public class UbiSocialComponent extends UbiComponentBase {

	/**
	 * The intent-extra keys under which WeiboCallbackActivity reads the parts to share.
	 */
	public enum WEIBO_SHARE_TAG {
		/**
		 * toString() is not overridden, so each key is the constant's name, such as "TEXT" or
		 * "IMAGE"; renaming a constant changes the key the reading side must use.
		 */
		TEXT, IMAGE, URL_TITLE, URL_DESCRIPTION, URL_THUMBIMAGE
	}

	private IWXAPI wechatAPI;
	private IWeiboShareAPI weiboShareAPI;
	/**
	 * This stays null until loginToWeibo runs, and onActivityResult checks for that; each login
	 * replaces it with a new handler.
	 */
	private SsoHandler weiboSsoHandler;

	@Override
	public void init(Activity activity, IUbiCNSDKListener listener) {
		super.init(activity, listener);

		// One configured app id is used both to create the WeChat handle and to register the app
		// with it.
		String WECHAT_APPID = UConfig.getString("WECHAT_APPID");
		wechatAPI = WXAPIFactory.createWXAPI(activity, WECHAT_APPID, false);
		wechatAPI.registerApp(WECHAT_APPID);

		weiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, UConfig.getString("WEIBO_APPKEY"));
		weiboShareAPI.registerApp();
		ULoger.d("social component init finish");
	}

	/**
	 * Both install checks need init to have run, since the handles are set only there.
	 */
	public boolean isWechatAppInstalled() {
		return wechatAPI.isWXAppInstalled();
	}

	public boolean isWeiboAppInstalled() {
		return weiboShareAPI.isWeiboAppInstalled();
	}

	/**
	 * One message: a web page when a title or description is given, else the image, else the text.
	 */
	public void sendMessageToWechat(String message, Bitmap image, String title, String content, Bitmap titleThumb) {
		WXMediaMessage wxMessage = new WXMediaMessage();
		// Title or content wins over the image. For example, sendMessageToWechat("hi", bmp, "T",
		// null, thumb) sends a web page at WECHAT_WEBPAGE titled T and drops both bmp and "hi".
		if (title != null || content != null) {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = UConfig.getString("WECHAT_WEBPAGE");
			wxMessage.mediaObject = webpage;
			wxMessage.title = title;
			wxMessage.description = content;
			wxMessage.setThumbImage(titleThumb);
		} else if (image != null) {
			wxMessage.mediaObject = new WXImageObject(image);
		} else {
			WXTextObject text = new WXTextObject();
			text.text = message;
			wxMessage.mediaObject = text;
			// In the text case the message is also used as the description.
			wxMessage.description = message;
		}

		SendMessageToWX.Req request = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction tag, so two sends in the same
		// millisecond carry the same tag.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = wxMessage;
		// A request WeChat refuses gets no reply, so the post ends here.
		if (!wechatAPI.sendReq(request)) {
			ULoger.log("wechat refused the request");
			socialPostFinish(false);
		}
	}

	/**
	 * Every part, nulls included, goes to WeiboCallbackActivity, which chooses what to post.
	 * Nothing is reported from here.
	 */
	public void sendMessageToWeibo(String message, Bitmap image, String title, String content, Bitmap titleThumb) {
		Intent intent = new Intent(mActivity, WeiboCallbackActivity.class);
		intent.putExtra(WEIBO_SHARE_TAG.TEXT.toString(), message);
		intent.putExtra(WEIBO_SHARE_TAG.IMAGE.toString(), image);
		intent.putExtra(WEIBO_SHARE_TAG.URL_TITLE.toString(), title);
		intent.putExtra(WEIBO_SHARE_TAG.URL_DESCRIPTION.toString(), content);
		intent.putExtra(WEIBO_SHARE_TAG.URL_THUMBIMAGE.toString(), titleThumb);
		mActivity.startActivity(intent);
	}

	public void socialPostFinish(boolean isSuccess) {
		mListener.UbisoftSDKSocialPostFinish(isSuccess);
	}

	/**
	 * Weibo SSO; the reply comes back through onActivityResult.
	 */
	public void loginToWeibo() {
		AuthInfo authInfo = new AuthInfo(mActivity, UConfig.getString("WEIBO_APPKEY"), UConfig.getString("WEIBO_CALLBACK"));
		weiboSsoHandler = new SsoHandler(mActivity, authInfo);
		weiboSsoHandler.authorize(new WeiboAuthListener() {
			@Override
			public void onComplete(Bundle values) {
				Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
				// A parsed token that is not session-valid counts as a failed login. It is
				// reported the same way as an error or a cancel: false, with null ids and a zero
				// expiry.
				if (token.isSessionValid()) {
					mListener.UbisoftSDKSocialLoginFinish(true, token.getUid(), token.getToken(), token.getExpiresTime());
				} else {
					mListener.UbisoftSDKSocialLoginFinish(false, null, null, 0L);
				}
			}

			@Override
			public void onWeiboException(WeiboException e) {
				ULoger.log("weibo login failed: " + e.getMessage());
				mListener.UbisoftSDKSocialLoginFinish(false, null, null, 0L);
			}

			@Override
			public void onCancel() {
				mListener.UbisoftSDKSocialLoginFinish(false, null, null, 0L);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that arrive before any login are ignored; after a login, every activity result
		// is passed on, whatever its request code.
		if (weiboSsoHandler != null) {
			weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * These lifecycle hooks are empty, so neither SDK handle is released or registered again here.
	 */
	@Override
	public void onStop() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onHomePressed() {
	}

	@Override
	public void onApplicationCreate(Context context) {
	}
}
