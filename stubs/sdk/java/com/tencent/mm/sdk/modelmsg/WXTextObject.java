/* Stand-in for WeChat's SDK, which can't be had here: a text message. */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString("_wxtextobject_text", text);
    }
}
