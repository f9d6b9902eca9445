package cn.seldenor.order.viewmodel

import app.specially.repository.SpecialOrderRepository
import cn.seldenor.lpublic.base.BaseViewModel

/**
 * The base of the order and special-car view models: their model is the order repository.
 */
open class OrderBaseViewModel : BaseViewModel<SpecialOrderRepository>() {

    override fun getModelClass(): Class<SpecialOrderRepository> = SpecialOrderRepository::class.java

    /** Called when the screen that holds this view model is destroyed. */
    open fun onDestroy() {}
}
