/* Stand-in for Weibo's SDK, which can't be had here: the content of a share. */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public abstract class BaseMediaObject {
    public String title;
    public String description;
    public String identify;
    public String actionUrl;
    public byte[] thumbData;

    static byte[] toPng(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public void setThumbImage(Bitmap thumb) {
        thumbData = toPng(thumb);
    }

    /** The object as the extras sent to the Weibo app. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("identify", identify);
        bundle.putString("actionUrl", actionUrl);
        bundle.putByteArray("thumbData", thumbData);
        return bundle;
    }
}
