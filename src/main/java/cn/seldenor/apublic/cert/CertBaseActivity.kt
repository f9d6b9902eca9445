package cn.seldenor.apublic.cert

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.lpublic.inter.IHaveFragment

/**
 * The base of the certification screens: binds the layout to the view model, hands the view
 * model's events to onRequestCode, and the intents that its fragments send to handleNewIntent as
 * if the screen had been started again.
 */
abstract class CertBaseActivity<VM : BaseViewModel<*>, B : ViewDataBinding> : AppCompatActivity(), IHaveFragment {

    lateinit var viewModel: VM

    lateinit var binding: B

    abstract fun getModelClass(): Class<VM>

    abstract fun getLayout(): Int

    /** The navigation host that holds the screen's steps. */
    abstract fun getNavHostId(): Int

    abstract fun init()

    /** Acts on the intent that started the screen. */
    abstract fun handleIntent()

    abstract fun bindModel(savedInstanceState: Bundle?)

    abstract fun handleNewIntent(data: Intent)

    /** An event of the view model; -1 is the title bar's back arrow. */
    open fun onRequestCode(code: Int) {
        if (code == -1) onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayout())
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[getModelClass()]
        bindModel(savedInstanceState)
        viewModel.uiEvent.observe(this) { onRequestCode(it) }
        init()
        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNewIntent(intent)
    }

    override fun sendIntent(intent: Intent) = handleNewIntent(intent)
}
