/* Stand-in for Weibo's SDK, which can't be had here: a failed Weibo operation. */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
