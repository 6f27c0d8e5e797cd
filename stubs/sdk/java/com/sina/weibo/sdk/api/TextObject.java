/* Stand-in for Weibo's SDK, which can't be had here: text to share. */
package com.sina.weibo.sdk.api;

import android.os.Bundle;

public class TextObject extends BaseMediaObject {
    public String text;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("text", text);
        return bundle;
    }
}
