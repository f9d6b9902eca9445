package cn.seldenor.order.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.common.config.AppConfig
import app.base.common.util.PreferenceStore
import app.base.common.util.ToastUtils
import app.specially.repository.SpecialOrderRepository
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrderPrice
import cn.seldenor.order.R
import io.reactivex.Observable
import kotlinx.coroutines.launch

/**
 * The base of the order and special-car view models: their model is the order repository.
 */
open class OrderBaseViewModel : BaseViewModel<SpecialOrderRepository>() {

    override fun getModelClass(): Class<SpecialOrderRepository> = SpecialOrderRepository::class.java

    /** Called when the screen that holds this view model is gone for good (the view model is cleared). */
    open fun onDestroy() {}

    override fun onCleared() {
        super.onCleared()
        onDestroy()
    }

    /** The service type that the driver works in (2 when none is stored). */
    fun currentServiceType() = PreferenceStore.get(getApplication(), AppConfig.serviceTypeKey(), 2).toString().toInt()

    /**
     * Sends the request with the signed-in driver's token (nothing when no one is signed in). Code 0
     * hands the answer's data on; another code shows the backend's message.
     */
    fun <T> request(call: (UserBean) -> Observable<Results<T>>, onData: (T?) -> Unit) {
        viewModelScope.launch {
            val user = getApplication().getAppDatabase().userDao().queryLastUser() ?: return@launch
            call(user).subscribe(object : BaseObserver<Results<T>>(state) {
                override fun onSuccess(result: Results<T>) {
                    if (result.code == 0) onData(result.data)
                    else ToastUtils.show(getApplication(), result.msg ?: getApplication().getString(R.string.public_server_request_exception))
                }
            })
        }
    }

    /** The order's price and its parts. */
    fun loadOrderPrice(orderId: String, onPrice: (OrderPrice) -> Unit) =
        request({ api.getOrderPrice(it.tokenType, it.accessToken, orderId, currentServiceType()) }) { it?.let(onPrice) }
}
