/*
 * Handles a nearby-order response for SpeciallyMainViewModel. On code 0 it either trims the view
 * model's item list, when no data came back, or passes the records to updateOrders. On code 1 it
 * shows the message as a toast, and other codes are ignored.
 */
package cn.seldenor.mspecially.viewmodel

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import app.base.common.bean.BaseListItem
import app.base.common.util.ToastUtils

class NearOrderObserver(private val viewModel: SpeciallyMainViewModel) : BaseObserver<Results<NearOrderBean>>() {

    override fun onSuccess(t: Results<NearOrderBean>) {
        when (t.code) {
            0 -> {
                if (t.data == null) {
                    // Only the running-order item at the top survives, and only outside list mode 2
                    val tempList = ArrayList<BaseListItem>()
                    if (viewModel.itemList.size > 0
                        && viewModel.itemList[0] is SpeciallyMainViewModel.RunningOrderItem
                        && viewModel.listMode != 2
                    ) {
                        tempList.add(viewModel.itemList[0])
                    }
                    // The list is emptied and refilled in place rather than replaced, so anything
                    // holding the itemList reference sees the change; for example, a list of
                    // [running item, a, b] becomes [running item].
                    viewModel.itemList.clear()
                    viewModel.itemList.addAll(tempList)
                } else {
                    val records = t.data?.records!!
                    viewModel.updateOrders(records)

                }

            }
            // A null message is shown as an empty toast.
            1 -> ToastUtils.show(viewModel.getApplication(), t.msg ?: "")
        }
    }

}
