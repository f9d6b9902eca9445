package cn.seldenor.apublic.cert.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.module.common.util.AlbumHelper
import cn.seldenor.lpublic.base.BaseViewModel

/**
 * The base of the certification steps: binds the layout to the view model and hands the view
 * model's events to onClickAction; init, then refreshData, once the view is there.
 */
abstract class PublicCertBaseFragment<VM : BaseViewModel<*>, B : ViewDataBinding> : Fragment() {

    private lateinit var viewModel: VM

    private lateinit var binding: B

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getLayout(): Int

    abstract fun init()

    abstract fun refreshData()

    abstract fun initBinding(savedInstanceState: Bundle?)

    /** An action that the view model posted. */
    open fun onClickAction(action: Int) {}

    fun getViewModel(): VM = viewModel

    fun getBinding(): B = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        initBinding(savedInstanceState)
        viewModel.uiEvent.observe(viewLifecycleOwner) { onClickAction(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
        refreshData()
    }

    /** Opens the image picker; the photo comes back to onActivityResult under the request code. */
    fun openAlbum(title: String, requestCode: Int) = AlbumHelper.open(this, requestCode, title)

    /** Closes the keyboard before the step changes. */
    fun beforeNavigate() {
        val input = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.hideSoftInputFromWindow(requireView().windowToken, 0)
    }
}
