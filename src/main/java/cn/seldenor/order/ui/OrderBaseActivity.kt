package cn.seldenor.order.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.sdk.callback.ContextHandler
import app.sdk.callback.LocationSdk
import app.sdk.callback.PlatformSdk
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.lpublic.data.entry.data.person.DriverBalancePay
import cn.seldenor.lpublic.other.LocationForegroundService
import io.github.prototypez.appjoint.AppJoint

/**
 * The base of the order and trip screens: binds the layout to the view model and hands the view
 * model's events to onActionCode.
 */
abstract class OrderBaseActivity<VM : BaseViewModel<*>, B : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mBinding: B

    abstract fun getLayout(): Int

    abstract fun getViewModelClass(): Class<VM>

    /** Receivers and listeners, before the data loads. */
    abstract fun init()

    /** The screen's data, from the intent. */
    abstract fun initData()

    /** Hands the view model to the binding. */
    open fun bindViewModel(savedInstanceState: Bundle?) {}

    /** An event that the view model posted. */
    open fun onActionCode(actionCode: Int) {
        if (actionCode == 259) AppJoint.service(ContextHandler::class.java).onEvent(this, 9)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getLayout())
        mBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this)[getViewModelClass()]
        bindViewModel(savedInstanceState)
        mViewModel.uiEvent.observe(this) { onActionCode(it) }
        mViewModel.state.observe(this) { if (it == 259) onActionCode(it) }
        init()
        initData()
    }

    /** Whether the app may read the location. */
    fun isLocationEnabled(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Opens the device's location settings; the screen checks again when they close (0x3030). */
    fun showLocationDisabled() {
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x3030)
    }

    fun startLocationUpdates() {
        AppJoint.service(LocationSdk::class.java).initLocation(this)
    }

    fun stopLocationUpdates() {
        stopService(Intent(this, LocationForegroundService::class.java))
    }

    /** Opens the dialler with the number. */
    fun dial(phone: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** Pays with the pay request through WeChat; once paid, payorder.action tells the screens. */
    fun navPayment(payParams: DriverBalancePay) {
        AppJoint.service(PlatformSdk::class.java).pay(payParams.partnerId ?: "", payParams.prepayId ?: "", payParams.nonceStr ?: "",
            payParams.timeStamp ?: "", payParams.sign ?: "", object : PlatformSdk.PayCallback {
                override fun onResult(code: Int) {
                    if (code == 0) sendBroadcast(Intent("payorder.action").setPackage(packageName))
                }
            })
    }
}
