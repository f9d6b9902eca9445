package cn.seldenor.lpublic.other

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.base.common.util.OrderListManager
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableInterval
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Keeps the nearby orders coming while the app is in the background: the special-car list hands
 * its refresh over with RefreshList.Action (extras timer_period in seconds and serviceType) and
 * takes it back with RefreshList.stop.Action. While it runs, its announcer is the app's one
 * OrderListManager, reached through any instance.
 */
class GlobOrderListService : Service() {

    companion object {
        const val ACTION_REFRESH = "cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.Action"
        const val ACTION_STOP = "cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.stop.Action"

        private var orderListManager: OrderListManager? = null
    }

    fun getOrderListManager(): OrderListManager? = orderListManager

    private var location: Location? = null

    private var refresh: Disposable? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                LocationForegroundService.ACTION -> location = intent.getParcelableExtra("location")
                ACTION_REFRESH -> startRefresh(intent.getLongExtra("cn.seldenor.shiquancx.driver.timer_period", 15L),
                    intent.getIntExtra("cn.seldenor.shiquancx.driver.serviceType", 2))
                ACTION_STOP -> refresh?.dispose()
            }
        }
    }

    /** Polls the nearby orders every period seconds as the special-car list does, announcing the new ones. */
    private fun startRefresh(period: Long, serviceType: Int) {
        refresh?.dispose()
        val model = SpeciallyMainViewModel()
        model.serviceType = serviceType
        model.initOrderListManager()
        refresh = ObservableInterval(0, period, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
            model.location = location
            model.viewModelScope.launch { model.pollSpecialRob() }
        }
    }

    override fun onCreate() {
        super.onCreate()
        orderListManager = OrderListManager().also { it.attach(this) }
        val filter = IntentFilter(LocationForegroundService.ACTION)
        filter.addAction(ACTION_REFRESH)
        filter.addAction(ACTION_STOP)
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        refresh?.dispose()
        orderListManager?.destroy()
        orderListManager = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
