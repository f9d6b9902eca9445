/*
 * Fragment for the message tab. It binds a MessageViewModel, and on each resume it loads the last
 * stored user, asks the backend for the order under way, copies that order's fields onto the view
 * model and calls refreshItems. The order id stays in this fragment. When the view model posts
 * event 20480, the order's detail screen opens through the AppJoint ShareListener service, using
 * the location held by the activity's MainViewModel.
 */
package cn.seldenor.shiquancx.driver.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.common.config.AppConfig
import app.base.common.util.PreferenceStore
import app.base.common.util.ToastUtils
import app.sdk.callback.ShareListener
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.shiquancx.driver.BR
import cn.seldenor.shiquancx.driver.R
import cn.seldenor.shiquancx.driver.viewmodel.MainViewModel
import cn.seldenor.shiquancx.driver.viewmodel.MessageViewModel
import io.github.prototypez.appjoint.AppJoint
import kotlinx.coroutines.launch

/**
 * The message tab: a row for the order under way, which opens its trip screen.
 */
class MessageFragment : Fragment() {

    /**
     * Set in onCreateView, which the lifecycle runs before onResume and before any uiEvent can
     * reach openRunningOrder.
     */
    private lateinit var viewModel: MessageViewModel

    /**
     * Id of the order last loaded; it stays null until a load returns data, and a tap before then
     * opens nothing.
     */
    private var orderId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_message, container, false)
        viewModel = ViewModelProvider(this)[MessageViewModel::class.java]
        binding.setVariable(BR.vm_message, viewModel)
        viewModel.uiEvent.observe(viewLifecycleOwner) { if (it == 20480) openRunningOrder() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Without a stored user the coroutine ends and nothing is requested.
            val user = viewModel.getApplication().getAppDatabase().userDao().queryLastUser() ?: return@launch
            // Read with 2 as the fallback argument, then forced through its text form to an Int,
            // so stored text that is not a number throws NumberFormatException.
            viewModel.serviceType = PreferenceStore.get(requireContext(), AppConfig.serviceTypeKey(), 2).toString().toInt()
            viewModel.api.getOrderRunning(user.tokenType, user.accessToken, viewModel.serviceType)
                .subscribe(object : BaseObserver<Results<OrderRunning>>() {
                    override fun onSuccess(result: Results<OrderRunning>) {
                        // A result without data leaves the view model and orderId as they were.
                        val running = result.data ?: return
                        orderId = running.orderId
                        viewModel.unreadCount = running.exist
                        viewModel.orderTitle = running.originAddress
                        viewModel.subtitle = running.destinationAddress
                        viewModel.price = running.date
                        viewModel.orderStatus = running.strokeStatus
                        viewModel.refreshItems()
                    }
                })
        }
    }

    private fun openRunningOrder() {
        // Without a location in the activity-scoped MainViewModel, a toast is shown and nothing
        // opens.
        val location = ViewModelProvider(requireActivity())[MainViewModel::class.java].location
            ?: return ToastUtils.show(requireContext(), R.string.person_not_location)
        AppJoint.service(ShareListener::class.java).openOrderDetail(requireActivity(), orderId ?: return, location, 8192)
    }
}
