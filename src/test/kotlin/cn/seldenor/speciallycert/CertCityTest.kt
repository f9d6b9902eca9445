/*
 * Checks the city-picker page with Robolectric. The page layout and its hot-city item layout are
 * inflated through data binding and both are bound to one CertCityViewModel. The page's list is
 * laid out at a fixed size so that its rows can be compared with the cert_cities string array. The
 * hot list is checked by its adapter count against cert_hot_cities. The test then clicks the title
 * and expects -1 as the view model's UI event.
 */
package cn.seldenor.speciallycert

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import cn.seldenor.speciallycert.databinding.CertActivityCityBinding
import cn.seldenor.speciallycert.databinding.CertActivityCityBindingImpl
import cn.seldenor.speciallycert.databinding.CertActivityCityItemHotBinding
import cn.seldenor.speciallycert.databinding.CertActivityCityItemHotBindingImpl
import cn.seldenor.speciallycert.viewmodel.CertCityViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CertCityTest {

    @Test
    fun theCityPickerListsTheCitiesAndTheHotOnes() {
        // The layouts are inflated with a context themed by AppTheme, so theme attributes that the
        // layouts refer to resolve there and not against the bare application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val viewModel = CertCityViewModel()
        val page = DataBindingUtil.inflate<CertActivityCityBinding>(inflater, R.layout.cert_activity_city, null, false) as CertActivityCityBindingImpl
        val hot = DataBindingUtil.inflate<CertActivityCityItemHotBinding>(inflater, R.layout.cert_activity_city_item_hot, null, false) as CertActivityCityItemHotBindingImpl
        page.setViewModel(viewModel)
        hot.setViewModel(viewModel)
        // Without these calls, the binding expressions would wait for the next frame, and the list
        // below would be measured before its data and adapter were set.
        page.executePendingBindings()
        hot.executePendingBindings()

        val list = page.recyclerView
        // The list is not attached to a window, so it is measured and laid out by hand. A
        // RecyclerView only creates child views for rows that fit, so the 2000-pixel height has to
        // hold every city. With a shorter height the child count would fall short of the array,
        // and the comparison below would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        assertEquals(context.resources.getStringArray(R.array.cert_cities).toList(),
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        // The hot list is never laid out, so only its adapter's item count is compared.
        assertEquals(context.resources.getStringArray(R.array.cert_hot_cities).size, hot.recyclerView.adapter!!.itemCount)

        page.titleView.performClick()
        assertEquals(-1, viewModel.uiEvent.value)
    }
}
