package app.map.util

import android.content.Context
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.core.SearchResult

/**
 * The map's lookups.
 */
object MapUtil {
    /**
     * Type 1 names the point (reverse geocoding): the callback hears its area code, address, city
     * and the place's name; nothing when it cannot be named.
     */
    @JvmStatic
    fun getGeoCoder(context: Context, type: Int, lat: Double, lon: Double, callback: (adCode: String, address: String, city: String, name: String) -> Unit) {
        if (type != 1) return
        val coder = GeoCoder.newInstance()
        coder.setOnGetGeoCodeResultListener { result ->
            coder.destroy()
            if (result.error == SearchResult.ERRORNO.NO_ERROR) callback(result.adcode, result.address, result.city, result.name)
        }
        coder.reverseGeoCode(ReverseGeoCodeOption().location(LatLng(lat, lon)))
    }
}
