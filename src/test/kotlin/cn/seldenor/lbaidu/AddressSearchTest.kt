/*
 * Robolectric tests and helpers for the address picker. pickAddress drives a picker that another
 * screen opened, and search types a keyword and presses search. The tests check that a keyword
 * outside the driver's city yields a toast and an empty list. They also check that the view model
 * lists a city's places, fills the area code and address on selection, and keeps its list when a
 * later search fails.
 */
package cn.seldenor.lbaidu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.seldenor.lbaidu.viewmodel.BaiduSelectAddressViewModel
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.mspecially.location
import cn.seldenor.shiquancx.driver.events
import cn.seldenor.shiquancx.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The driver picks an address in the picker that the screen opened for request 2: searches the
 * keyword, taps the result at index, and the picker's answer comes back to the screen.
 */
fun pickAddress(screen: Activity, keyword: String, index: Int) {
    // Takes the launch the screen recorded; it must have been started for result with request code
    // 2.
    val request = shadowOf(screen).nextStartedActivityForResult
    assertEquals(2, request.requestCode)
    val picker = Robolectric.buildActivity(BaiduSelectAddressActivity::class.java, request.intent).setup().get()
    val list = search(picker, keyword)
    // Results arrive asynchronously, so it waits until the list has a child at the index before
    // clicking it.
    waitUntil { list.childCount > index }
    list.getChildAt(index).performClick()
    waitUntil { picker.isFinishing }
    // Hands the picker's result code and intent back to the screen as if the system had delivered
    // the result.
    shadowOf(screen).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}

private fun search(picker: BaiduSelectAddressActivity, keyword: String): RecyclerView {
    picker.findViewById<EditText>(R.id.baidu_keyword)!!.setText(keyword)
    picker.findViewById<View>(R.id.baidu_search)!!.performClick()
    return picker.findViewById(R.id.baidu_address_list)!!
}

@RunWith(RobolectricTestRunner::class)
class AddressSearchTest {

    @Test
    fun aKeywordWithNoPlaceInTheDriversCityIsToldSo() {
        // The picker is started with the driver's location, which sets the city the search is
        // confined to.
        val intent = Intent(BaseApplication.get(), BaiduSelectAddressActivity::class.java).putExtra("location", location())
        val picker = Robolectric.buildActivity(BaiduSelectAddressActivity::class.java, intent).setup().get()
        // 北京南站 is a place, but not in 深圳市, where the driver is
        search(picker, "北京南站")
        waitUntil { ShadowToast.getTextOfLatestToast() == picker.getString(R.string.baidu_the_result_could_not_be_found) }
        assertEquals(0, picker.findViewById<RecyclerView>(R.id.baidu_address_list)!!.adapter!!.itemCount)
    }

    @Test
    fun searchesPlacesOfTheCityAndPicksOneWithItsAreaAndAddress() {
        val search = BaiduSelectAddressViewModel()
        val events = events(search)

        search.searchPoi("北京", "站")
        waitUntil { search.items.isNotEmpty() }
        val places = search.items.map { it as BaiduSelectAddressViewModel.AddressItem }
        assertEquals(listOf("北京南站", "北京西站", "首都国际机场T3航站楼"), places.map { it.title.get() })

        search.selectAddress(places[1])
        waitUntil { 8224 in events }
        assertEquals("110106", search.adCode)
        assertEquals("丰台区莲花池东路118号", search.address)

        search.searchPoi("上海", "北京")
        waitUntil { ShadowToast.getTextOfLatestToast() == BaseApplication.get().getString(R.string.baidu_the_result_could_not_be_found) }
        // The failed search leaves the three earlier places in the list.
        assertEquals(3, search.items.size)
    }
}
