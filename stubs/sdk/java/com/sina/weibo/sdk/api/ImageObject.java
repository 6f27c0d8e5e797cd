/* Stand-in for Weibo's SDK, which can't be had here: an image to share. */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;
import android.os.Bundle;

public class ImageObject extends BaseMediaObject {
    public byte[] imageData;

    public void setImageObject(Bitmap image) {
        imageData = toPng(image);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putByteArray("imageData", imageData);
        return bundle;
    }
}
