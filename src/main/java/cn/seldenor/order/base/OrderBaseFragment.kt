package cn.seldenor.order.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.sdk.callback.ContextHandler
import cn.seldenor.lpublic.base.BaseViewModel
import io.github.prototypez.appjoint.AppJoint

/**
 * The base of the order pages shown inside another screen: binds the layout to the view model
 * and hands the view model's events to handleEvent.
 */
abstract class OrderBaseFragment<VM : BaseViewModel<*>, B : ViewDataBinding> : Fragment() {

    lateinit var viewModel: VM

    lateinit var binding: B

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getLayout(): Int

    /** Receivers and listeners, before the data loads. */
    abstract fun init()

    /** Hands the view model to the binding. */
    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initListener()

    /** An event that the view model posted. */
    open fun handleEvent(msg: Int) {
        if (msg == 259) AppJoint.service(ContextHandler::class.java).onEvent(requireContext(), 9)
    }

    /** The page has handed over to another screen; a page among the main screen's tabs stays where it is. */
    open fun dismiss() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        viewModel.uiEvent.observe(viewLifecycleOwner) { handleEvent(it) }
        viewModel.state.observe(viewLifecycleOwner) { if (it == 259) handleEvent(it) }
        init()
        initData(savedInstanceState)
        initListener()
        return binding.root
    }
}
