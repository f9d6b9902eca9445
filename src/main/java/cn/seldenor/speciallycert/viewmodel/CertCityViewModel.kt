package cn.seldenor.speciallycert.viewmodel

import androidx.databinding.ObservableArrayList
import app.base.common.bean.BaseListItem
import app.config.BaseRepository
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.speciallycert.BR
import cn.seldenor.speciallycert.R

/**
 * The city picker: the cities where drivers are taken on, and the hot ones.
 */
class CertCityViewModel : BaseViewModel<BaseRepository>() {

    override fun getModelClass() = BaseRepository::class.java

    val list = ObservableArrayList<BaseListItem>()
    val hotList = ObservableArrayList<BaseListItem>()

    init {
        val resources = getApplication().resources
        resources.getStringArray(R.array.cert_cities).mapTo(list) { CityItem(it) }
        resources.getStringArray(R.array.cert_hot_cities).mapTo(hotList) { CityItem(it) }
    }

    /** Hands a click of the page to its screen; -1 is the title. */
    fun postEvent(event: Int) {
        uiEvent.value = event
    }

    class CityItem(val name: String) : BaseListItem() {
        override fun getLayout() = R.layout.cert_activity_city_item_hot_item

        override fun getvariableId() = BR.item
    }
}
