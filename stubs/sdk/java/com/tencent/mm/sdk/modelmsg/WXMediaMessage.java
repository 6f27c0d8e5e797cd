/* Stand-in for WeChat's SDK, which can't be had here: one message to share. */
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public class WXMediaMessage {
    /** The content of a message: text, image or web page. */
    public interface IMediaObject {
        void serialize(Bundle bundle);
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    static byte[] toPng(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public void setThumbImage(Bitmap thumb) {
        thumbData = thumb == null ? null : toPng(thumb);
    }

    void serialize(Bundle bundle) {
        bundle.putString("_wxobject_title", title);
        bundle.putString("_wxobject_description", description);
        bundle.putByteArray("_wxobject_thumbdata", thumbData);
        if (mediaObject != null) {
            bundle.putString("_wxobject_type", mediaObject.getClass().getSimpleName());
            mediaObject.serialize(bundle);
        }
    }
}
