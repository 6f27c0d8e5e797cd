/* Stand-in for Weibo's SDK, which can't be had here: a share of text, image and media together. */
package com.sina.weibo.sdk.api;

import android.os.Bundle;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;

    public void toBundle(Bundle bundle) {
        if (textObject != null)
            bundle.putBundle("_weibo_message_text", textObject.toBundle());
        if (imageObject != null)
            bundle.putBundle("_weibo_message_image", imageObject.toBundle());
        if (mediaObject != null)
            bundle.putBundle("_weibo_message_media", mediaObject.toBundle());
    }
}
