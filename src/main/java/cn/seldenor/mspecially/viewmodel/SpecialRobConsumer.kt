/*
 * On every timer tick, launches pollSpecialRob in the view model's viewModelScope, ignoring the
 * tick value.
 */
package cn.seldenor.mspecially.viewmodel

import androidx.lifecycle.viewModelScope
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

class SpecialRobConsumer(private val viewModel: SpeciallyMainViewModel) : Consumer<Long> {

    override fun accept(l: Long?) {
        viewModel.viewModelScope.launch { viewModel.pollSpecialRob() }
    }

}
