// Stand-in for the Baidu map SDK's GeoCoder: reverse geocodes against the local place table and answers on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's online reverse geocoding, this answers from PlaceTable: it gives the nearest
 * place's address if that place is within 50 km, else RESULT_NOT_FOUND, and lists the places
 * within 1 km as POIs. It has no forward geocode call.
 */
public class GeoCoder {

    /** Places closer than this are listed as the point's surroundings. */
    private static final double NEARBY_METRES = 1000;
    /** Points farther than this from every known place have no address. */
    private static final double KNOWN_AREA_METRES = 50000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        double lat = option.location.latitude;
        double lon = option.location.longitude;
        List<PlaceTable.Place> sorted = PlaceTable.byDistance(lat, lon);
        PlaceTable.Place nearest = sorted.isEmpty() ? null : sorted.get(0);
        if (nearest == null || PlaceTable.distance(lat, lon, nearest.lat, nearest.lon) > KNOWN_AREA_METRES) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = nearest.address;
            result.sematicDescription = nearest.name + "附近";
            List<PoiInfo> pois = new ArrayList<>();
            for (PlaceTable.Place place : sorted) {
                if (PlaceTable.distance(lat, lon, place.lat, place.lon) <= NEARBY_METRES) {
                    pois.add(place.toPoiInfo());
                }
            }
            result.poiList = pois;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
