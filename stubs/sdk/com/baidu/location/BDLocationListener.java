// Stand-in for the Baidu location SDK: local, plain replacement; not the real SDK.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
