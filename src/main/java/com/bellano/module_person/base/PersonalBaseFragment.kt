package com.bellano.module_person.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.sdk.callback.ContextHandler
import io.github.prototypez.appjoint.AppJoint

/**
 * The base of the personal centre's screens: binds the layout to the view model and hands the
 * view model's events and states to onEvent. Once the view is there: bindViewModel, init,
 * initListener, then setupTitleAndLoad.
 */
abstract class PersonalBaseFragment<VM : PersonalBaseViewModel, B : ViewDataBinding> : Fragment() {

    lateinit var vm: VM

    lateinit var mBinding: B

    abstract fun getLayout(): Int

    abstract fun getViewModelClass(): Class<VM>

    abstract fun init()

    /** Hands the view model to the binding. */
    open fun bindViewModel(bundle: Bundle?) {}

    open fun initListener() {}

    /** Sets the title and loads the screen's data: onRefresh unless the screen says otherwise. */
    open fun setupTitleAndLoad() = onRefresh()

    /** Loads the screen's data again. */
    open fun onRefresh() {}

    /** An event or state of the view model; 259, the session ended, goes to the login. */
    open fun onEvent(type: Int) {
        if (type == 259) AppJoint.service(ContextHandler::class.java).onEvent(requireContext(), 9)
    }

    fun setTitle(title: String) {
        requireActivity().title = title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        vm = ViewModelProvider(this)[getViewModelClass()]
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.lifecycleOwner = viewLifecycleOwner
        bindViewModel(savedInstanceState)
        vm.uiEvent.observe(viewLifecycleOwner) { onEvent(it) }
        vm.state.observe(viewLifecycleOwner) { onEvent(it) }
        init()
        initListener()
        setupTitleAndLoad()
    }
}
