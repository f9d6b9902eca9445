/*
 * Stand-in for the Baidu map SDK's ReverseGeoCodeResult (not served here): the place at a point.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final PoiInfo place;

    ReverseGeoCodeResult(PoiInfo place) {
        this.place = place;
        error = place == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public String getAdcode() {
        return place == null ? "" : place.adCode;
    }

    public String getAddress() {
        return place == null ? "" : place.address;
    }

    public String getCity() {
        return place == null ? "" : place.city;
    }

    public String getName() {
        return place == null ? "" : place.name;
    }
}
