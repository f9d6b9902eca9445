/*
 * Stand-in for the Baidu map SDK's PoiInfo (not served here): one place of the POI data.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String city;
    public String name;
    public String address;
    public LatLng location;
    public String adCode;
}
