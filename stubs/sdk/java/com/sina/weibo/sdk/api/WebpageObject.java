/* Stand-in for Weibo's SDK, which can't be had here: a web page to share. */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
