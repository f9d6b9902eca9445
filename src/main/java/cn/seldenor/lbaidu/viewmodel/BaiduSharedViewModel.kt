package cn.seldenor.lbaidu.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import app.config.core.event.Event

import com.baidu.mapapi.model.LatLng

/**
 * 百度地图共享viewModel
 * */
class BaiduSharedViewModel : BaiduBaseViewModel(){
    /**
     * Values are wrapped in Event; this class only holds the LiveData and sets none itself.
     */
    val bundleLiveData = MutableLiveData<Event<Bundle>>()
    val latLngsLiveData = MutableLiveData<Event<ArrayList<LatLng>>>()
    val booleanLiveData = MutableLiveData<Event<Boolean>>()
}
