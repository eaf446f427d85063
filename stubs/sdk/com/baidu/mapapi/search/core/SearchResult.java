// Stand-in for the Baidu place-search service: small local replacement over pois.txt; not the real SDK.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        /**
         * Only two error codes exist here; the Baidu SDK's enum has more.
         */
        NO_ERROR, RESULT_NOT_FOUND
    }
}
