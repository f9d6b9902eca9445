package cn.seldenor.lbaidu.viewmodel

import cn.seldenor.lbaidu.model.BaiduModel
import cn.seldenor.lpublic.base.BaseViewModel

/**
 * The base of the map module's view models; onDestroy runs when the view model is cleared.
 */
open class BaiduBaseViewModel : BaseViewModel<BaiduModel>() {

    override fun getModelClass() = BaiduModel::class.java

    open fun onDestroy() {}

    override fun onCleared() = onDestroy()
}
