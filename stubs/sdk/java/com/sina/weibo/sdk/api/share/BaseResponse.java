/* Stand-in for Weibo's SDK, which can't be had here: Weibo's reply to a share. */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public static final String ERROR_CODE = "_weibo_resp_errcode";
    public static final String ERROR_TEXT = "_weibo_resp_errstr";

    public int errCode;
    public String errMsg;
}
