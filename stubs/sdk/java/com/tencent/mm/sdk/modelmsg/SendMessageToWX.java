/* Stand-in for WeChat's SDK, which can't be had here: the request that shares a message. */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        public WXMediaMessage message;

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            message.serialize(bundle);
        }
    }
}
