// Stand-in for the Baidu map SDK: local, plain replacement; not the real SDK.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Converts between points on the map and pixels of the MapView, in a Mercator projection centred
 * on the map status target. At zoom level 18 one pixel is one metre at the equator; each level
 * halves or doubles that.
 */
public class Projection {
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize();
        double x = mercatorX(latLng.longitude) - mercatorX(status.target.longitude);
        double y = mercatorY(latLng.latitude) - mercatorY(status.target.latitude);
        return new Point((int) Math.round(x * size + width / 2.0),
                (int) Math.round(y * size + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        double x = mercatorX(status.target.longitude) + (point.x - width / 2.0) / size;
        double y = mercatorY(status.target.latitude) + (point.y - height / 2.0) / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360.0 - 180.0);
    }

    private double worldSize() {
        return EARTH_CIRCUMFERENCE * Math.pow(2, status.zoom - 18);
    }

    /** Fraction of the world's width, 0 at 180°W. */
    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Fraction of the world's height, 0 at the top. */
    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }
}
