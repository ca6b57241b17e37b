// Stand-in for the AMap search SDK (com.amap.api.services): the served one asks AMap's servers, so
// this one answers from a small list of places (poisearch/Places.java).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Place search by keyword, in a city or within a circle. A place matches when its name or address
 * holds the keyword. Without a circle, places in the query's city come first; with one, only
 * places inside it are kept, nearest first when asked.
 */
public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Searches and posts the page found to the listener on the main thread, with code
     * AMapException.CODE_AMAP_SUCCESS (an empty page when nothing matches).
     */
    public void searchPOIAsyn() {
        // In this stub the search runs synchronously during this call and only the callback is
        // posted, so the result reflects the query and bound as they are now. It never reports a
        // code other than success, unlike the AMap SDK, which searches its servers off the calling
        // thread and can answer with error codes.
        final PoiResult result = new PoiResult(query, search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.keyword == null ? "" : query.keyword;
        ArrayList<PoiItem> found = new ArrayList<>();
        ArrayList<PoiItem> inCity = new ArrayList<>();
        for (PoiItem item : Places.ALL) {
            if (!item.getTitle().contains(keyword) && !item.getSnippet().contains(keyword)) {
                continue;
            }
            if (bound != null && distance(bound.center, item.getLatLonPoint()) > bound.radius) {
                continue;
            }
            found.add(item);
            if (query.city != null && (query.city.equals(item.getCityCode()) || query.city.equals(item.getCityName()))) {
                inCity.add(item);
            }
        }
        if (bound != null) {
            if (bound.distanceSort) {
                Collections.sort(found, new Comparator<PoiItem>() {
                    @Override
                    public int compare(PoiItem a, PoiItem b) {
                        return Float.compare(distance(bound.center, a.getLatLonPoint()), distance(bound.center, b.getLatLonPoint()));
                    }
                });
            }
        } else if (!inCity.isEmpty()) {
            found.removeAll(inCity);
            found.addAll(0, inCity);
        }
        // Pages count from 1; page 0 is taken as the first.
        int from = Math.min(found.size(), (Math.max(query.pageNum, 1) - 1) * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        return new ArrayList<>(found.subList(from, to));
    }

    /** Metres between two points. */
    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] results = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), results);
        return results[0];
    }

    /**
     * What to look for: a keyword and a city (code or name, "" for the whole country), one page at
     * a time. The places here have no categories, so the category narrows nothing.
     */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * A circle to search in: centre, radius in metres, and whether results are sorted by distance.
     */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = isDistanceSort;
        }
    }

    /**
     * Gets the results of searchPOIAsyn.
     */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
