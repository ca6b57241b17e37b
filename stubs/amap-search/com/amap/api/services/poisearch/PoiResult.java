// Stand-in for the AMap search SDK (com.amap.api.services): the served one asks AMap's servers, so
// this one answers from a small list of places (poisearch/Places.java).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * One page of places found for a query.
 */
public final class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    /**
     * The query this page answers, the same object the search was given.
     */
    public final PoiSearch.Query getQuery() {
        return query;
    }

    public final ArrayList<PoiItem> getPois() {
        return pois;
    }
}
