/*
 * Runs a keyword place search and returns the tapped place to the calling screen. On create it
 * reverse-geocodes the optional "location" extra into the view model's cityName. It gives the
 * adapter the view model's item list and turns a tap on the search button into view model click 2.
 * The view model then answers on uiEvent: 4112 runs the search with the typed keyword, and 8224
 * returns the selected item.
 */
package cn.seldenor.lbaidu

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.base.common.bean.IBean
import app.map.util.MapUtil
import cn.seldenor.lbaidu.viewmodel.BaiduSelectAddressViewModel
import cn.seldenor.lpublic.view.BindingRecycleView
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter

/**
 * Picks an address: the driver searches the places of the city where they are (extra "location")
 * by keyword and taps one; the screen answers result 1001 with RESULT_TITLE, RESULT_LAT,
 * RESULT_LON and RESULT_ADCODE.
 */
class BaiduSelectAddressActivity : AppCompatActivity(), BindingRecycleViewAdapter.OnItemSelectedListener {

    private val viewModel by lazy { ViewModelProvider(this)[BaiduSelectAddressViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.baidu_activity_select_address)
        intent.getParcelableExtra<Location>("location")?.let {
            MapUtil.getGeoCoder(this, 1, it.latitude, it.longitude) { _, _, city, _ -> viewModel.cityName = city }
        }
        (findViewById<BindingRecycleView>(R.id.baidu_address_list)!!.adapter as BindingRecycleViewAdapter).apply {
            setOnItemSelectedListener(this@BaiduSelectAddressActivity)
            // The adapter shares the view model's list, so rows that the search adds to that list
            // show up here.
            setItems(viewModel.items)
        }
        findViewById<View>(R.id.baidu_search)!!.setOnClickListener { viewModel.onViewClick(2) }
        viewModel.uiEvent.observe(this) { event ->
            when (event) {
                4112 -> viewModel.searchPoi(viewModel.cityName, findViewById<EditText>(R.id.baidu_keyword)!!.text.toString())
                8224 -> {
                    val item = viewModel.selectedItem!!
                    // The title, the coordinates and the view model's adCode go back under result
                    // code 1001; the !! calls throw if lat or lon is unset.
                    setResult(1001, Intent().putExtra("RESULT_TITLE", item.title.get()).putExtra("RESULT_LAT", item.lat.get()!!)
                        .putExtra("RESULT_LON", item.lon.get()!!).putExtra("RESULT_ADCODE", viewModel.adCode))
                    finish()
                }
            }
        }
    }

    /**
     * Each row is cast to AddressItem and handed to the view model; the result is only sent once
     * 8224 arrives and reads selectedItem.
     */
    override fun onItemSelected(iBean: IBean) = viewModel.selectAddress(iBean as BaiduSelectAddressViewModel.AddressItem)
}
