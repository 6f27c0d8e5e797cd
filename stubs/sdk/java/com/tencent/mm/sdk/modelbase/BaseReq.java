/* Stand-in for WeChat's SDK, which can't be had here: a request to the WeChat app. */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;

    /** Puts the request into the extras of the intent sent to WeChat. */
    public void toBundle(Bundle bundle) {
        bundle.putString("_wxapi_basereq_transaction", transaction);
    }
}
