// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, status, location data and listeners the app sets; taps on the MapView reach its listeners.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new CopyOnWriteArrayList<>();
    private OnMapClickListener mapClickListener;
    private volatile MapStatus mapStatus = new MapStatus(new LatLng(39.915119, 116.403963), 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private volatile MyLocationData myLocationData;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return myLocationConfiguration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        if (data != null && myLocationEnabled && myLocationConfiguration != null
                && myLocationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            mapStatus = new MapStatus(new LatLng(data.latitude, data.longitude), mapStatus.zoom);
        }
        mapView.postInvalidate();
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) {
            markerClickListeners.add(listener);
        }
    }

    public void removeMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.remove(listener);
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        mapView.postInvalidate();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        mapView.postInvalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null || update.status == null) {
            return;
        }
        MapStatus next = update.status;
        mapStatus = new MapStatus(next.target != null ? next.target : mapStatus.target, next.zoom);
        mapView.postInvalidate();
    }

    void zoomBy(float delta) {
        MapStatus status = mapStatus;
        mapStatus = new MapStatus(status.target, Math.max(3f, Math.min(21f, status.zoom + delta)));
        mapView.postInvalidate();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /** Metres covered by one density-independent pixel at the current zoom. */
    double metresPerDp() {
        return Math.pow(2, 18 - mapStatus.zoom);
    }

    LatLng toLatLng(float dx, float dy) {
        LatLng centre = mapStatus.target;
        double mpp = metresPerDp();
        double lat = centre.latitude - dy * mpp / 111320d;
        double lon = centre.longitude + dx * mpp / (111320d * Math.cos(Math.toRadians(centre.latitude)));
        return new LatLng(lat, lon);
    }

    /** Handles a tap given in dp from the view's centre: a marker first, then a known place, else the bare point. */
    void onTap(float dx, float dy, float toleranceDp) {
        LatLng point = toLatLng(dx, dy);
        double tolerance = toleranceDp * metresPerDp();
        Marker hit = null;
        double best = Double.MAX_VALUE;
        for (Marker marker : getMarkers()) {
            double d = PlaceTable.distance(point.latitude, point.longitude,
                    marker.position.latitude, marker.position.longitude);
            if (d <= tolerance && d < best) {
                hit = marker;
                best = d;
            }
        }
        if (hit != null) {
            for (OnMarkerClickListener listener : markerClickListeners) {
                if (listener.onMarkerClick(hit)) {
                    break;
                }
            }
            return;
        }
        if (mapClickListener == null) {
            return;
        }
        PlaceTable.Place place = PlaceTable.nearest(point.latitude, point.longitude);
        if (place != null && PlaceTable.distance(point.latitude, point.longitude, place.lat, place.lon) <= tolerance) {
            mapClickListener.onMapPoiClick(new MapPoi(place.name, new LatLng(place.lat, place.lon)));
        } else {
            mapClickListener.onMapClick(point);
        }
    }
}
