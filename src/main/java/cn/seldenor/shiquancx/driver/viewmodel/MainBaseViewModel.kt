package cn.seldenor.shiquancx.driver.viewmodel

import app.main.viewmodel.MainModel
import cn.seldenor.lpublic.base.BaseViewModel

open class MainBaseViewModel : BaseViewModel<MainModel>() {

    /**
     * Every view model in this package shares MainModel as its model class.
     */
    override fun getModelClass(): Class<MainModel> {
        return MainModel::class.java
    }


}
