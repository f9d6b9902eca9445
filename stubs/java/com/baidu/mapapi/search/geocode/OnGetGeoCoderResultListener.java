/*
 * Stand-in for the Baidu map SDK's OnGetGeoCoderResultListener (not served here): only the reverse
 * geocoding answer that the app asks for.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
