// Stand-in for the Baidu place-search service: small local replacement over pois.txt; not the real SDK.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** The details of one place; the stand-in has no detail search, so none is ever made. */
public class PoiDetailResult extends SearchResult {
}
