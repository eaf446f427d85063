// Stand-in for the Baidu map SDK: local, plain replacement; not the real SDK.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** A marker or window image: a drawable resource id, or a bitmap drawn from a view. */
public class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The image drawn from a view; null for one made from a resource id. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
