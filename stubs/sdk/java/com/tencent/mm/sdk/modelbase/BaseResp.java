/* Stand-in for WeChat's SDK, which can't be had here: WeChat's reply to a request. */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public class BaseResp {
    public static final String ERROR_CODE = "_wxapi_baseresp_errcode";
    public static final String ERROR_TEXT = "_wxapi_baseresp_errstr";

    public int errCode;
    public String errStr;

    /** Reads the reply from the extras of the intent WeChat sends back. */
    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(ERROR_CODE);
        errStr = bundle.getString(ERROR_TEXT);
    }
}
