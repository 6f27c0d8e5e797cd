/* Stand-in for Weibo's SDK, which can't be had here: a share of one part. */
package com.sina.weibo.sdk.api;

import android.os.Bundle;

public class WeiboMessage {
    public BaseMediaObject mediaObject;

    public void toBundle(Bundle bundle) {
        if (mediaObject != null)
            bundle.putBundle("_weibo_message_media", mediaObject.toBundle());
    }
}
