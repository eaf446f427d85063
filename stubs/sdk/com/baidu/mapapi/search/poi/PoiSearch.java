// Stand-in for the Baidu place-search service: small local replacement over pois.txt; not the real SDK.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Searches the places of PoiData; each search answers its listener once, on the main thread. */
public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Nearest first. */
    public boolean searchNearby(final PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (PoiInfo poi : PoiData.all()) {
            if (matches(poi, option.keyword)
                    && PoiData.distance(poi.location, option.location) <= option.radius) {
                found.add(poi);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(PoiData.distance(a.location, option.location),
                        PoiData.distance(b.location, option.location));
            }
        });
        deliver(page(found, option.pageNum, option.pageCapacity));
        // Always true in this stub; in the Baidu SDK the returned value tells whether the search
        // request could be sent.
        return true;
    }

    /** In the order of the data file; "北京" finds the places of "北京市". */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (PoiInfo poi : PoiData.all()) {
            if (poi.city.contains(option.city) && matches(poi, option.keyword)) {
                found.add(poi);
            }
        }
        deliver(page(found, option.pageNum, option.pageCapacity));
        // Always true here as well, unlike the Baidu SDK, which returns false when the request
        // cannot be sent.
        return true;
    }

    private static boolean matches(PoiInfo poi, String keyword) {
        return poi.name.contains(keyword) || poi.address.contains(keyword);
    }

    private static List<PoiInfo> page(List<PoiInfo> found, int pageNum, int pageCapacity) {
        int from = Math.min(found.size(), pageNum * pageCapacity);
        int to = Math.min(found.size(), from + pageCapacity);
        return new ArrayList<PoiInfo>(found.subList(from, to));
    }

    private void deliver(final List<PoiInfo> pois) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(pois));
                }
            }
        });
    }
}
