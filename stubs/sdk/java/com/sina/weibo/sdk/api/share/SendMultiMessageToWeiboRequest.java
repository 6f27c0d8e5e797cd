/* Stand-in for Weibo's SDK, which can't be had here: the request that shares several parts. */
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        multiMessage.toBundle(bundle);
    }
}
