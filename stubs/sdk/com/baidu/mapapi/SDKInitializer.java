// Stand-in for the Baidu map SDK: local, plain replacement; not the real SDK.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /** The stand-in map draws nothing and needs no key or native library, so there is nothing to set up. */
    public static void initialize(Context context) {
    }
}
