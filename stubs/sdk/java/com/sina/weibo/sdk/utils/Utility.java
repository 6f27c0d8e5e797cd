/* Stand-in for Weibo's SDK, which can't be had here: a new id for each shared object. */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
