package cn.seldenor.shiquancx.driver

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.sdk.callback.ContextHandler
import cn.seldenor.lpublic.base.BaseViewModel
import io.github.prototypez.appjoint.AppJoint

/**
 * The base of the main screen: binds the layout to the view model, hands the view model's events
 * to handleEventType and asks for the permissions that the screen needs.
 */
abstract class MainBaseActivity<VM : BaseViewModel<*>, B : ViewDataBinding> : AppCompatActivity() {

    lateinit var viewModel: VM

    lateinit var mBinding: B

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getLayout(): Int

    abstract fun setStatusBar()

    abstract fun bindBinding(savedInstanceState: Bundle?)

    /** What the screen holds before its data arrives. */
    abstract fun init()

    /** Receivers, connections and the permission checks. */
    abstract fun registerReceivers()

    /** What the intent that opened the screen asks for. */
    abstract fun handleIntent(data: Intent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
        mBinding = DataBindingUtil.setContentView(this, getLayout())
        mBinding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        bindBinding(savedInstanceState)
        viewModel.uiEvent.observe(this) { handleEventType(it) }
        viewModel.state.observe(this) { handleEventType(it) }
        init()
        registerReceivers()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // back from the overlay permission's settings page
        if (requestCode == REQUEST_OVERLAY_PERMISSION) onPermissionGranted()
    }

    /** The screen's permissions are settled: its work may start. */
    open fun onPermissionGranted() {}

    /** An event that the view model posted; 259 ends the session. */
    open fun handleEventType(eventType: Int) {
        if (eventType == 259) {
            AppJoint.service(ContextHandler::class.java).onEvent(this, 9)
            finish()
        }
    }

    /** Whether the app may read the location. */
    fun isLocationEnabled(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Opens the device's location settings; the screen checks again when they close (0x3030). */
    fun openPermissionSettings() {
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x3030)
    }

    private companion object {
        const val REQUEST_OVERLAY_PERMISSION = 0
    }
}
