// Stand-in for the AMap search SDK (an online service), written for this project. No server is asked: an
// around-search makes up eight places at growing distances (60 m to 900 m) and turning bearings from the
// bound's centre, kept within its radius, named after the keyword if there is one. They lie in the
// province/city/district where the location stand-in (AMapLocationClient's static fields) puts the device.
// The query's page size and number (from 1) pick the page; the page arrives on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Locale;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        public void setPageNum(int pageNum) { this.pageNum = pageNum; }

        public void setCityLimit(boolean cityLimit) { this.cityLimit = cityLimit; }

        /** Like the SDK: two queries are equal when they ask the same thing (same text, city and page). */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return keyword.equals(q.keyword) && category.equals(q.category) && city.equals(q.city)
                    && pageSize == q.pageSize && pageNum == q.pageNum && cityLimit == q.cityLimit;
        }

        @Override
        public int hashCode() {
            return ((keyword.hashCode() * 31 + category.hashCode()) * 31 + city.hashCode()) * 31 + pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private static final int PLACE_COUNT = 8;
    private static final String[] NAMES = {"和平", "新华", "建设", "人民", "光明", "文化", "友谊", "幸福"};
    private static final String[] KINDS = {"广场", "公园", "大厦", "小区", "超市", "医院", "中学", "银行"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }
    public void setBound(SearchBound bound) { this.bound = bound; }
    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void searchPOIAsyn() {
        final PoiResult result = search();
        final int code = result == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, code);
            }
        });
    }

    /** The page the query asks for, or null when the query cannot be served (no centre, bad paging). */
    private PoiResult search() {
        if (query == null || bound == null || bound.center == null || query.pageSize <= 0 || query.pageNum < 1) {
            return null;
        }
        ArrayList<PoiItem> all = new ArrayList<>();
        double lat = bound.center.getLatitude();
        double lon = bound.center.getLongitude();
        for (int i = 0; i < PLACE_COUNT; i++) {
            int distance = 60 + 120 * i;
            if (distance > bound.radius) {
                continue;
            }
            // Bearings turn by 135 degrees from one place to the next, so the places ring the centre.
            double bearing = Math.toRadians(i * 135);
            double pLat = lat + distance * Math.cos(bearing) / 111320.0;
            double pLon = lon + distance * Math.sin(bearing) / (111320.0 * Math.cos(Math.toRadians(lat)));
            String name = NAMES[i] + KINDS[i];
            String title = query.keyword.isEmpty() ? name : query.keyword + "(" + name + "店)";
            String snippet = NAMES[(i + 3) % PLACE_COUNT] + "路" + (8 + 13 * i) + "号";
            String id = String.format(Locale.US, "B0%08X", (title + pLat + "," + pLon).hashCode());
            PoiItem item = new PoiItem(id, new LatLonPoint(pLat, pLon), title, snippet);
            item.setProvinceName(AMapLocationClient.province);
            item.setCityName(AMapLocationClient.city);
            item.setAdName(AMapLocationClient.district);
            all.add(item);
        }
        // The places are made nearest first, so distance-sorted or not the order is the same.
        int from = (query.pageNum - 1) * query.pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + query.pageSize; i++) {
            page.add(all.get(i));
        }
        return new PoiResult(query, page);
    }
}
