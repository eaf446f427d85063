// Stand-in for the Baidu map SDK: local, plain replacement; not the real SDK.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.widget.FrameLayout;

/** Places a child of MapView with its bottom centre at a screen point of the map. */
public class MapViewLayoutParams extends FrameLayout.LayoutParams {
    final Point point;

    MapViewLayoutParams(Point point) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.point = point;
    }

    public static class Builder {
        private Point point;

        /**
         * Only a screen point can be given here; the Baidu SDK builder can also place the child at
         * a LatLng.
         */
        public Builder point(Point point) {
            this.point = point;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(point);
        }
    }
}
