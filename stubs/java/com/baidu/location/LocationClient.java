// Stand-in for the Baidu location SDK's LocationClient: reports a fixed test position (system properties zjn.test.lat / zjn.test.lon) on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final double DEFAULT_LAT = 39.915119;
    public static final double DEFAULT_LON = 116.403963;

    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliver();
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(scanTask);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scanTask);
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) {
            return 6;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    deliver();
                }
            }
        });
        return 0;
    }

    private void deliver() {
        BDLocation location = new BDLocation();
        double lat = readProperty("zjn.test.lat", DEFAULT_LAT);
        double lon = readProperty("zjn.test.lon", DEFAULT_LON);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setRadius(30f);
        location.setLocType(BDLocation.TypeGpsLocation);
        PlaceTable.Place nearest = PlaceTable.nearest(lat, lon);
        if (nearest != null) {
            if (option.needAddress) {
                location.setAddrStr(nearest.address);
            }
            if (option.needLocationDescribe) {
                location.setLocationDescribe("在" + nearest.name + "附近");
            }
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private static double readProperty(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
