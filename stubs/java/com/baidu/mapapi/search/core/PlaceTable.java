// Stand-in data for the Baidu map search stand-ins: a small fixed table of named places that GeoCoder, PoiSearch and LocationClient answer from.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every search answer in these stubs comes from the ten Beijing entries below, whereas the SDK's
 * searches query the online service.
 */
public final class PlaceTable {

    public static final class Place {
        public final String name;
        public final String address;
        public final String city;
        public final double lat;
        public final double lon;

        Place(String name, String address, String city, double lat, double lon) {
            this.name = name;
            this.address = address;
            this.city = city;
            this.lat = lat;
            this.lon = lon;
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.city = city;
            info.location = new LatLng(lat, lon);
            return info;
        }
    }

    private static final Place[] PLACES = {
            new Place("天安门", "北京市东城区东长安街", "北京市", 39.915119, 116.403963),
            new Place("故宫博物院", "北京市东城区景山前街4号", "北京市", 39.924091, 116.403414),
            new Place("人民大会堂", "北京市西城区西长安街", "北京市", 39.909187, 116.395645),
            new Place("中国国家博物馆", "北京市东城区东长安街16号", "北京市", 39.911016, 116.408185),
            new Place("王府井步行街", "北京市东城区王府井大街", "北京市", 39.919400, 116.417854),
            new Place("北京站", "北京市东城区毛家湾胡同甲13号", "北京市", 39.910150, 116.433855),
            new Place("北京西站", "北京市丰台区莲花池东路118号", "北京市", 39.902217, 116.328102),
            new Place("中关村", "北京市海淀区中关村大街", "北京市", 39.989580, 116.322056),
            new Place("北京大学", "北京市海淀区颐和园路5号", "北京市", 39.998877, 116.316833),
            new Place("清华大学", "北京市海淀区双清路30号", "北京市", 40.009645, 116.332860),
    };

    private PlaceTable() {
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static Place nearest(double lat, double lon) {
        List<Place> sorted = byDistance(lat, lon);
        return sorted.isEmpty() ? null : sorted.get(0);
    }

    public static List<Place> byDistance(final double lat, final double lon) {
        List<Place> list = all();
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(lat, lon, a.lat, a.lon), distance(lat, lon, b.lat, b.lon));
            }
        });
        return list;
    }

    public static List<Place> all() {
        List<Place> list = new ArrayList<>();
        Collections.addAll(list, PLACES);
        return list;
    }
}
