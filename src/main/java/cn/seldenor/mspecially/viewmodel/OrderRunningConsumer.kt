/*
 * Acts on each timer tick from RxJava.
 */
package cn.seldenor.mspecially.viewmodel

import androidx.lifecycle.viewModelScope
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

class OrderRunningConsumer(private val viewModel: SpeciallyMainViewModel) : Consumer<Long> {

    override fun accept(l: Long?) {
        // Ticks before a location is known return here and leave the subscription running. Once
        // one is present, the subscription is disposed and cleared, and fetchOrderRunning is
        // launched in viewModelScope.
        if (viewModel.location == null) return
        if (!viewModel.orderRunningSubscription!!.isDisposed) {
            viewModel.orderRunningSubscription?.dispose()
            viewModel.orderRunningSubscription = null
        }
        viewModel.viewModelScope.launch {
            viewModel.fetchOrderRunning()
        }
    }

}
