/*
 * Turns a carpool-list reply into the view model's route rows. Rows are rebuilt only on code 0
 * with a non-null payload. When rebuilt, the transfer count is stored, routeItems is cleared, and
 * then either event code 12288 is posted for an empty list or one RouteItemViewModel is added per
 * entry, in list order.
 */
package cn.seldenor.order.ui.route

import androidx.lifecycle.MutableLiveData

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.CarPoolListBean

class CarPoolListObserver(
    private val viewModel: OrderRouteDetailedViewModel,
    data: MutableLiveData<Int>
) : BaseObserver<Results<CarPoolListBean>>(data) {
    override fun onSuccess(t: Results<CarPoolListBean>) {
        when (t.code) {
            0 -> {
                // Returning here, before anything is cleared, leaves the previous rows and
                // transfer count in place when the payload is null.
                if (t.data == null) {
                    return
                }

                viewModel.carpoolTransferNum = t.data?.carpoolTransferNum ?: 0
                // Clearing first means a refresh replaces the rows instead of appending
                // duplicates, and an empty reply leaves no rows at all.
                viewModel.routeItems.clear()
                if (t.data!!.list.isEmpty()) {
                    viewModel.uiEvent.value = 12288
                } else {

                    t.data?.list?.forEach {
                        viewModel.routeItems.add(
                            viewModel.RouteItemViewModel(
                                it.orderId,
                                it.passengerName,
                                it.seatNum,
                                it.passengerMobile,
                                it.originAddress,
                                it.destAddress,
                                it.strokeStatus,
                                it.isAppointment,
                                it.isOnePrice,
                                it.carType
                            )
                        )
                    }
                }
            }
        }
    }
}
