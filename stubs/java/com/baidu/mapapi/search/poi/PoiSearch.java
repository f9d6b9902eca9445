/*
 * Stand-in for the Baidu map SDK's PoiSearch (not served here): filters the stand-in's POI data
 * (PoiData) by city and keyword, in the name or the address, up to the page capacity. The result
 * arrives on the main thread, as the SDK delivers it.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo info : PoiData.all()) {
            boolean inCity = info.city.startsWith(option.city) || option.city.startsWith(info.city);
            boolean matches = info.name.contains(option.keyword) || info.address.contains(option.keyword);
            if (inCity && matches && found.size() < option.pageCapacity) {
                found.add(info);
            }
        }
        final OnGetPoiSearchResultListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onGetPoiResult(new PoiResult(found)));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
