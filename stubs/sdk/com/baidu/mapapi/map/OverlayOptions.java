// Stand-in for the Baidu map SDK: local, plain replacement; not the real SDK.
package com.baidu.mapapi.map;

/** What BaiduMap.addOverlay builds an overlay from. */
public abstract class OverlayOptions {
    abstract Overlay getOverlay();
}
