/*
 * Dialog view model that maps clicks on views 1 to 6 to uiEvent values 4096 to 4101 in order, so
 * view 3 posts 4098; other ids post nothing.
 */
package cn.seldenor.shiquancx.driver.viewmodel.dialog

import cn.seldenor.shiquancx.driver.viewmodel.MainBaseViewModel

class ServiceTypeViewModel : MainBaseViewModel() {

    override fun onViewClick(viewId: Int): Boolean {
        if (!super.onViewClick(viewId)) return false
        when (viewId) {
            1 -> uiEvent.value = 4096
            2 -> uiEvent.value = 4097
            3 -> uiEvent.value = 4098
            4 -> uiEvent.value = 4099
            5 -> uiEvent.value = 4100
            6 -> uiEvent.value = 4101
        }
        return super.onViewClick(viewId)
    }


}
