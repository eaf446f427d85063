// Stand-in for the Baidu place-search service: small local replacement over pois.txt; not the real SDK.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** One place: its name, address, city and position. */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
