/*
 * Dialog view model that turns clicks on views 1 and 2 into uiEvent values 4112 and 4128, once the
 * base class accepts the click.
 */
package cn.seldenor.shiquancx.driver.viewmodel.dialog

import cn.seldenor.shiquancx.driver.viewmodel.MainBaseViewModel

class GuideToOrderViewModel : MainBaseViewModel() {

    override fun onViewClick(viewId: Int): Boolean {
        if (!super.onViewClick(viewId)) return false
        when (viewId) {
            1 -> uiEvent.value = 4112
            2 -> uiEvent.value = 4128
        }
        return super.onViewClick(viewId)
    }


}
