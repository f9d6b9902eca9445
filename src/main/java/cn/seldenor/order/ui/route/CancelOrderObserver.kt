/*
 * Handles the reply to a cancel-order request. Code 0 reloads the route list through the view
 * model. Code 1 shows the server message as a toast, or a generic request-error text when that
 * message is null or empty. Any other code is ignored.
 */
package cn.seldenor.order.ui.route

import androidx.lifecycle.MutableLiveData

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.order.R

import app.base.common.util.ToastUtils

class CancelOrderObserver(
    private val viewModel: OrderRouteDetailedViewModel,
    data: MutableLiveData<Int>
) : BaseObserver<Results<String>>(data) {
    override fun onSuccess(t: Results<String>) {
        when (t.code) {
            0 -> {
                viewModel.refreshRouteInfo()
            }
            1 -> {
                if (t.msg.isNullOrEmpty()) {
                    ToastUtils.show(viewModel.getApplication(), viewModel.getApplication().getString(R.string.public_server_request_exception))
                } else {
                    ToastUtils.show(viewModel.getApplication(), t.msg ?: "")
                }
            }
        }
    }
}
