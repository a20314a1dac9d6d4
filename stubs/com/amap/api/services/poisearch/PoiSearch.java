/*
 * Stand-in for AMap's place search (a remote service): the places it answers are computed from the
 * query, spread inside the search bound around its centre, each named by its direction and
 * distance from the centre. Answers come on the main thread with AMap's success code 1000.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public int getPageSize() { return pageSize; }
        public void setPageSize(int size) { pageSize = size; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int num) { pageNum = num; }
    }

    public static class SearchBound {
        final LatLonPoint centre;
        final int radius;

        public SearchBound(LatLonPoint centre, int radiusInMeters) {
            this.centre = centre;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public SearchBound getBound() { return bound; }
    public void setBound(SearchBound searchBound) { bound = searchBound; }

    public void setOnPoiSearchListener(OnPoiSearchListener poiSearchListener) {
        listener = poiSearchListener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> pois = new ArrayList<>();
        if (bound != null) {
            // Every page gives the same places here, as pageNum is unused; AMap returns further
            // results per page.
            int count = query.getPageSize();
            for (int i = 0; i < count; i++) {
                int distance = bound.radius * (i + 1) / (count + 1);
                String name = query.keyword.isEmpty() ? "地点" : query.keyword;
                pois.add(new PoiItem(name + " " + Places.direction(i, count) + distance + "米",
                        Places.onRing(bound.centre, i, count, distance)));
            }
        }
        PoiResult result = new PoiResult(pois);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, Places.SUCCESS));
    }
}
