package cn.seldenor.lbaidu

import cn.seldenor.lbaidu.viewmodel.BaiduSelectAddressViewModel
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.shiquancx.driver.events
import cn.seldenor.shiquancx.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressSearchTest {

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
        assertEquals(3, search.items.size)
    }
}
