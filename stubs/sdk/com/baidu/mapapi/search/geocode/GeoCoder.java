// Stand-in for the Baidu place-search service: small local replacement over pois.txt; not the real SDK.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Answers from the places of PoiData, once per request, on the main thread. */
public class GeoCoder {
    /** How far around the point places are listed, in metres, and how many at most. */
    private static final double NEARBY_RADIUS = 1000;
    private static final int NEARBY_COUNT = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The answer comes from the local place list, not the Baidu service: a place counts as nearby
     * only within 1000 m, at most 10 are listed, and true is always returned.
     */
    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        List<PoiInfo> sorted = new ArrayList<PoiInfo>(PoiData.all());
        Collections.sort(sorted, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(PoiData.distance(a.location, option.location),
                        PoiData.distance(b.location, option.location));
            }
        });
        List<PoiInfo> nearby = new ArrayList<PoiInfo>();
        for (PoiInfo poi : sorted) {
            if (nearby.size() == NEARBY_COUNT
                    || PoiData.distance(poi.location, option.location) > NEARBY_RADIUS) {
                break;
            }
            nearby.add(poi);
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location,
                sorted.isEmpty() ? null : sorted.get(0), nearby);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
