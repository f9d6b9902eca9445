/*
 * Searches places by keyword within a city using Baidu POI search, fills a bindable list with the
 * results, and geocodes the item the user picks. A search request is sent by searchPoi, and its
 * answer arrives at poiListener, which replaces items with one AddressItem for each named place.
 * selectAddress stores the chosen item and geocodes its coordinates into adCode and address, then
 * posts a UI event. onDestroy releases the search instance.
 */
package cn.seldenor.lbaidu.viewmodel

import android.text.TextUtils
import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import app.base.common.bean.BaseListItem
import app.base.common.util.DebugConfig
import app.base.common.util.ToastUtils
import cn.seldenor.lbaidu.BR
import app.map.util.MapUtil

import cn.seldenor.lbaidu.R

import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch

/**
 * 地图搜索地址
 * */
class BaiduSelectAddressViewModel : BaiduBaseViewModel() {

    val poiSearch: PoiSearch = PoiSearch.newInstance()
    /**
     * These three fields are written only by the geocoder callback in selectAddress, and stay
     * empty until it has run.
     */
    var adCode = ""
    var cityName = ""
    var address = ""
    var addressField = ObservableField("")
    var selectedItem: AddressItem? = null
    val items = ObservableArrayList<BaseListItem>()

    /**
     * If super rejects the click, this returns false and sets no event. Types 1 and 2 each set
     * their own uiEvent code, while any other type sets none but still returns super's result.
     */
    override fun onViewClick(type: Int): Boolean {
        if (!super.onViewClick(type)) {
            return false
        }
        when (type) {
            1 -> uiEvent.value = 4096
            2 -> uiEvent.value = 4112
        }
        return super.onViewClick(type)
    }

    override fun onDestroy() {
        super.onDestroy()
        poiSearch.destroy()
    }

    /**
     * poi地点检索
     * */
    fun searchPoi(city: String, keyWord: String) {
        if (DebugConfig.isDebug()) {
            Log.e("GLOBL_LOG_PREFIX-->" + BaiduSelectAddressViewModel::class.simpleName, "poi检索---$city---$keyWord")
        }
        // With a page capacity of 20, at most 20 places come back for each request. The results
        // arrive asynchronously at poiListener, not as a return value.
        poiSearch.searchInCity(
            PoiCitySearchOption().pageCapacity(20)
                .city(city)
                .keyword(keyWord)
        )
    }

    fun selectAddress(iBean: AddressItem){
        selectedItem = iBean
        // A null latitude or longitude is sent as 0.0. postValue is used because it may be called
        // from any thread, not only the main one.
        MapUtil.getGeoCoder(getApplication(), 1, iBean.lat.get() ?: 0.0, iBean.lon.get() ?: 0.0) {
                adCode, address, _, _ ->
            this@BaiduSelectAddressViewModel.adCode = adCode
            this@BaiduSelectAddressViewModel.address = address
            uiEvent.postValue(8224)
        }
    }


    private val poiListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: PoiResult?) {
            // A null result or RESULT_NOT_FOUND shows a toast. Any other error code falls through
            // without a message and leaves items unchanged.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                ToastUtils.show(getApplication(), getApplication().getString(R.string.baidu_the_result_could_not_be_found))
                return
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                val poiInfoList = result.allPoi
                if (DebugConfig.isDebug()) {
                    Log.e("GLOBL_LOG_PREFIX-->" + BaiduSelectAddressViewModel::class.simpleName, "poi检索结果---$poiInfoList")
                }
                // An empty result shows the toast and keeps the previous list.
                if (poiInfoList.isEmpty()) {
                    ToastUtils.show(getApplication(), getApplication().getString(R.string.baidu_the_result_could_not_be_found))
                }else{
                    // The old list is cleared only when at least one place came back. If every
                    // place has an empty name, the list ends up empty.
                    items.clear()
                    poiInfoList.forEach {
                        if (DebugConfig.isDebug()) {
                            Log.i(
                                "GLOBL_LOG_PREFIX-->" + BaiduSelectAddressViewModel::class.simpleName,
                                "---name--" + it.name +
                                        "-----latitude--" + it.location.latitude +
                                        "-----longitude--" + it.location.longitude +
                                        "-----address--" + it.address
                            )
                        }
                        if (!(TextUtils.isEmpty(it.name))){
                            items.add(AddressItem(it.city, it.name, it.address, it.location.latitude, it.location.longitude))
                        }
                    }
                }
            }
        }
        // Detail and indoor results are ignored.
        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {}
        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {}
        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {}

    }


    /**
     * Property initializers and init blocks run in their written order. Because poiListener is
     * declared above this block, it is already set when it is registered here.
     */
    init {
        poiSearch.setOnGetPoiSearchResultListener(poiListener)
    }


    /**
     * Each field wraps its constructor value in an ObservableField, so the item layout can bind to
     * it through BR.item.
     */
    inner class AddressItem(
        city: String,
        title: String,
        address: String,
        lat: Double,
        lon: Double
    ) : BaseListItem() {
        val city = ObservableField(city)
        val title = ObservableField(title)
        val address = ObservableField(address)
        val lat = ObservableField(lat)
        val lon = ObservableField(lon)

        override fun getLayout() = R.layout.baidu_address_item
        override fun getvariableId() = BR.item
    }

}
