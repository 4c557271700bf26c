// Stand-in for the Baidu map SDK's PoiInfo: one place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class PoiInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String address;
    public String city;
    public LatLng location;

    public PoiInfo() {
    }
}
