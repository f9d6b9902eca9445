package common.base.driver.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.seldenor.lpublic.other.LocationForegroundService
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.utils.DistanceUtil

/**
 * The trip screen's in-app navigation: plans the driving route through the map SDK and, from each
 * location of the device, tells its host (a NavigationListener) where the car is and how far and
 * how long the rest of the route is, until the car reaches the route's end.
 */
class NavigationMap : Fragment() {

    private var listener: NavigationListener? = null

    /** The route's points still ahead of the car. */
    private var route: List<LatLng> = emptyList()

    private var mode = 0

    private val search = RoutePlanSearch.newInstance().apply {
        setOnGetRoutePlanResultListener(object : OnGetRoutePlanResultListener {
            override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
                val line = result?.routeLines?.firstOrNull() ?: return
                route = line.allStep.flatMap { it.wayPoints }
                if (mode == 1) listener?.onNavigationStart()
                report(route.first())
            }

            override fun onGetWalkingRouteResult(result: WalkingRouteResult?) {}
            override fun onGetTransitRouteResult(result: TransitRouteResult?) {}
            override fun onGetMassTransitRouteResult(result: MassTransitRouteResult?) {}
            override fun onGetIndoorRouteResult(result: IndoorRouteResult?) {}
            override fun onGetBikingRouteResult(result: BikingRouteResult?) {}
        })
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val location = intent.getParcelableExtra<Location>("location") ?: return
            listener?.onLocationChanged(location.latitude, location.longitude, location.speed, location.bearing)
            report(LatLng(location.latitude, location.longitude))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? NavigationListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContextCompat.registerReceiver(requireContext(), receiver, IntentFilter(LocationForegroundService.ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)

    override fun onDestroy() {
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    /** Plans the route between the two places: mode 1 starts the guidance, mode 2 plans it anew while guiding. */
    fun planRoute(mode: Int, from: Location, to: Location) {
        this.mode = mode
        search.drivingSearch(DrivingRoutePlanOption()
            .from(PlanNode.withLocation(LatLng(from.latitude, from.longitude)))
            .to(PlanNode.withLocation(LatLng(to.latitude, to.longitude))))
    }

    /** The rest of the route from the route's point nearest to the car; the end comes within ARRIVED metres. */
    private fun report(position: LatLng) {
        if (route.isEmpty()) return
        route = route.drop(route.indices.minBy { DistanceUtil.getDistance(position, route[it]) })
        val remaining = DistanceUtil.getDistance(position, route[0]) +
            route.zipWithNext { a, b -> DistanceUtil.getDistance(a, b) }.sum()
        if (remaining < ARRIVED) {
            route = emptyList()
            listener?.onNavigationEnd()
            return
        }
        listener?.onRemainInfo(remaining.toInt(), (remaining / AVERAGE_SPEED).toInt())
    }

    companion object {
        private const val ARRIVED = 30.0

        /** 30 km/h in metres a second, for the time still to drive. */
        private const val AVERAGE_SPEED = 30 / 3.6
    }
}
