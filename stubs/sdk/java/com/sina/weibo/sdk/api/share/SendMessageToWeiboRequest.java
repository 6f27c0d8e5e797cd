/* Stand-in for Weibo's SDK, which can't be had here: the request that shares one part. */
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {
    public WeiboMessage message;

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        message.toBundle(bundle);
    }
}
