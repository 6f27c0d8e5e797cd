/* Stand-in for Weibo's SDK, which can't be had here: what Weibo's replies are handed to. */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
