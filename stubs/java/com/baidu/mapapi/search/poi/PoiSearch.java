// Stand-in for the Baidu map SDK's PoiSearch: nearby keyword search over the local place table, answered on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK, this searches PlaceTable, not the online service. A place matches if it lies
 * within radius metres and either its name or address contains the trimmed keyword, or the keyword
 * contains its name. There is no city or detail search.
 */
public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        double lat = option.location.latitude;
        double lon = option.location.longitude;
        List<PlaceTable.Place> candidates = option.sortType == PoiSortType.distance_from_near_to_far
                ? PlaceTable.byDistance(lat, lon) : PlaceTable.all();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        List<PoiInfo> found = new ArrayList<>();
        int total = 0;
        for (PlaceTable.Place place : candidates) {
            if (PlaceTable.distance(lat, lon, place.lat, place.lon) > option.radius) {
                continue;
            }
            if (!keyword.isEmpty() && !place.name.contains(keyword) && !place.address.contains(keyword)
                    && !keyword.contains(place.name)) {
                continue;
            }
            total++;
            if (found.size() < option.pageCapacity) {
                found.add(place.toPoiInfo());
            }
        }
        final PoiResult result = new PoiResult();
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = found;
            result.totalPoiNum = total;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
