// Stand-in for the Baidu place-search service: small local replacement over pois.txt; not the real SDK.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** One page of found places; with none found, error is RESULT_NOT_FOUND and getAllPoi() null. */
public class PoiResult extends SearchResult {
    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) {
        if (pois.isEmpty()) {
            error = ERRORNO.RESULT_NOT_FOUND;
            this.pois = null;
        } else {
            this.pois = pois;
        }
    }

    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
