package cn.seldenor.shiquancx.driver.viewmodel

import app.main.viewmodel.MainViewModel2
import cn.seldenor.lpublic.base.BaseViewModel

open class MainBaseViewModel : BaseViewModel<MainViewModel2>() {

    /**
     * Every view model in this package shares MainViewModel2 as its model class.
     */
    override fun getModelClass(): Class<MainViewModel2> {
        return MainViewModel2::class.java
    }


}
