/*
 * Wraps the Baidu map SDK calls used by the map screens: map control visibility, starting a
 * location client, a city place search, reverse geocoding, moving the map and adding markers. The
 * search and geocode helpers come in two forms. One takes the SDK listener directly. The other
 * wraps it and converts each result into ItemInfo rows for list adapters, reusing ItemInfo's
 * product fields for names, address parts and coordinates. Results arrive asynchronously, so
 * callers act in the callback, not after the call returns.
 */
package com.aldelia.logic.utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.kd.logic.api.model.ItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Baidu map helpers shared by the map screens: control setup, one-call location, city POI search,
 * reverse geocoding, moving the map and adding a marker.
 */
public class MapUtils {

    /** Coordinates are asked for in bd09ll, the system the map draws in. */
    private static final String COORD_TYPE_BD09LL = "bd09ll";
    /** "all" asks the location client for the address text too. */
    private static final String ADDR_TYPE_ALL = "all";

    /**
     * Hides the zoom buttons and/or the scale bar of a map view.
     */
    public static void initMapView(MapView mapView, boolean hideZoomControls, boolean hideScaleControl) {
        // The flags say what to hide, so each is negated for the show calls.
        mapView.showZoomControls(!hideZoomControls);
        mapView.showScaleControl(!hideScaleControl);
    }

    /** The same as initMapView. */
    public static void configureMapView(MapView mapView, boolean hideZoomControls, boolean hideScaleControl) {
        initMapView(mapView, hideZoomControls, hideScaleControl);
    }

    /** The same as initMapView. */
    public static void configureMap(MapView mapView, boolean hideZoomControls, boolean hideScaleControl) {
        initMapView(mapView, hideZoomControls, hideScaleControl);
    }

    /**
     * Starts a new location client (GPS on, bd09ll, with address) that reports to the listener.
     * scanSpan is the wanted interval between fixes, in milliseconds. The client is returned so
     * that the caller can stop it.
     */
    public static LocationClient startLocation(Context context, int scanSpan, BDLocationListener listener) {
        // Every call builds a new client, which keeps running until the caller stops it.
        LocationClient client = new LocationClient(context);
        // The listener is registered before start, so the first fix reaches it.
        client.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType(COORD_TYPE_BD09LL);
        option.setAddrType(ADDR_TYPE_ALL);
        option.setScanSpan(scanSpan);
        client.setLocOption(option);
        client.start();
        return client;
    }

    /**
     * Searches the places of a city whose name or address holds the keyword; pageNum counts from
     * 0. The result reaches the listener later, on the main thread.
     */
    public static void searchInCity(String city, String keyword, int pageNum,
            OnGetPoiSearchResultListener listener) {
        // Each search makes its own PoiSearch, so concurrent searches do not share a listener.
        PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(listener);
        // pageNum picks the result page; 2 asks for the third page.
        search.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(pageNum));
    }

    /**
     * searchInCity with the places found as rows: name in sku, address in category, city in
     * brand, latitude in price and longitude in marketPrice. No place found is a failure.
     */
    public static void searchInCity(String city, String keyword, int pageNum,
            final PoiSearchCallback callback) {
        searchInCity(city, keyword, pageNum, new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // A null result or any error code, including no place found, goes to
                // onSearchFailed and no rows are built.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    callback.onSearchFailed();
                    return;
                }
                List<ItemInfo> rows = new ArrayList<ItemInfo>();
                // Rows follow the order of the SDK result, so row i matches the i-th place in
                // result.
                for (PoiInfo poi : result.getAllPoi()) {
                    ItemInfo row = new ItemInfo();
                    row.setSku(poi.name);
                    row.setCategory(poi.address);
                    row.setBrand(poi.city);
                    // Coordinates are bd09ll, as the location option asks; price holds the
                    // latitude and marketPrice the longitude.
                    row.setPrice(poi.location.latitude);
                    row.setMarketPrice(poi.location.longitude);
                    rows.add(row);
                }
                // The raw result goes along for anything the rows do not carry.
                callback.onSearchResult(rows, result);
            }

            // No detail search is started in this class, so this callback stays empty.
            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }
        });
    }

    /**
     * Asks for the address of a point and the places around it. The result reaches the listener
     * later, on the main thread.
     */
    public static void reverseGeoCode(double latitude, double longitude,
            OnGetGeoCoderResultListener listener) {
        // A new GeoCoder per call gives each request its own listener.
        GeoCoder coder = GeoCoder.newInstance();
        coder.setOnGetGeoCodeResultListener(listener);
        coder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
    }

    /**
     * reverseGeoCode with the point as a row: its address parts in title (province), brand (city),
     * model (district), color (street) and size (number), its latitude in price and longitude in
     * marketPrice. A municipality is its own province, so its title is left empty.
     */
    public static void reverseGeoCode(final double latitude, final double longitude,
            final NearbyCallback callback) {
        reverseGeoCode(latitude, longitude, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null result or any error code goes to onNearbyFailed.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    callback.onNearbyFailed();
                    return;
                }
                ReverseGeoCodeResult.AddressComponent parts = result.getAddressDetail();
                ItemInfo point = new ItemInfo();
                // When province and city are the same name, such as province X and city X, title
                // is empty and only brand carries the name.
                point.setTitle(parts.city.equals(parts.province) ? "" : parts.province);
                point.setBrand(parts.city);
                point.setModel(parts.district);
                point.setColor(parts.street);
                point.setSize(parts.streetNumber);
                // The row keeps the coordinates that were asked about, not a point taken from the
                // result.
                point.setPrice(latitude);
                point.setMarketPrice(longitude);
                // getPoiList is passed on as the SDK returns it.
                callback.onNearbyResult(point, result.getPoiList());
            }
        });
    }

    /** Centres the map on a point, keeping the zoom level. */
    public static void moveTo(double latitude, double longitude, BaiduMap baiduMap) {
        // newLatLng changes only the centre, and the move is animated.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    /** Adds a marker with a drawable resource as its icon and returns it. */
    public static Marker addMarker(double latitude, double longitude, int iconRes, BaiduMap baiduMap,
            int zIndex, boolean draggable) {
        // zIndex orders overlapping overlays, with higher values on top; draggable lets the user
        // move the marker.
        MarkerOptions options = new MarkerOptions().position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromResource(iconRes)).zIndex(zIndex).draggable(draggable);
        // An overlay built from MarkerOptions is a Marker, hence the cast.
        return (Marker) baiduMap.addOverlay(options);
    }

    /** Receives the places found for a search text, as rows and as the raw result. */
    public interface PoiSearchCallback {
        /**
         * resp holds one row per place, in the same order as result.
         */
        void onSearchResult(List<ItemInfo> resp, PoiResult result);

        /**
         * Called for a null result or an error code, which includes no place found.
         */
        void onSearchFailed();
    }

    /** Receives a located point, as a row. */
    public interface LocationCallback {
        void onLocationResult(ItemInfo resp);

        void onLocateFinished();

        void onLocateFailed();
    }

    /** Receives the point asked about, as a row, and the places around it. */
    public interface NearbyCallback {
        /**
         * resp carries the address parts and the asked-for coordinates; poiList is the result's
         * own list.
         */
        void onNearbyResult(ItemInfo resp, List<PoiInfo> poiList);

        /**
         * Called for a null result or an error code.
         */
        void onNearbyFailed();
    }
}
