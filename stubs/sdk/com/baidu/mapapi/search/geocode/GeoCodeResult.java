// Stand-in for the Baidu place-search service: small local replacement over pois.txt; not the real SDK.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** The point of an address; the stand-in has no forward geocoding, so none is ever made. */
public class GeoCodeResult extends SearchResult {
}
