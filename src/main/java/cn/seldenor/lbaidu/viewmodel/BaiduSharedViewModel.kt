package cn.seldenor.lbaidu.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import app.config.data.Resource

import com.baidu.mapapi.model.LatLng

/**
 * 百度地图共享viewModel
 * */
class BaiduSharedViewModel : BaiduBaseViewModel(){
    /**
     * Values are wrapped in Resource; this class only holds the LiveData and sets none itself.
     */
    val bundleLiveData = MutableLiveData<Resource<Bundle>>()
    val latLngsLiveData = MutableLiveData<Resource<ArrayList<LatLng>>>()
    val booleanLiveData = MutableLiveData<Resource<Boolean>>()
}
