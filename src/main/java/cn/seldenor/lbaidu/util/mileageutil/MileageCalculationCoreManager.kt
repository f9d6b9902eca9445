/*
 * Records a driver's location fixes for an order into the app database and uploads thinned batches
 * of them over MQTT. attach stores the context, registers LocationReceiver and sets up driving
 * route search. startTracking then turns recording on. Each location broadcast passes the filters
 * in onLocationChanged and goes to recordTrack, which either stores the fix at once or asks route
 * search to fill a long gap, with points written by insertPoint on coroutines. recordTrack also
 * drives checkUploadTimer and uploadTracks, which read rows after cursorTime, publish them and
 * persist the cursor on success. The previous point, currentLocation and cursorTime are shared by
 * all these paths, and the code that reads context needs attach to have run first.
 */
package cn.seldenor.lbaidu.util.mileageutil

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.util.Log
import app.mqtt.MqttManager
import app.base.common.util.DebugConfig
import app.base.common.util.JsonHelper
import app.base.common.util.PreferenceStore
import app.track.simplify.LineSimplifier
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.database.bean.BDLocationBean
import cn.seldenor.lpublic.data.socket.Locations
import com.alibaba.ha.adapter.service.tlog.TLogService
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
import com.google.gson.JsonArray
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Comparator
import java.util.TreeSet
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class MileageCalculationCoreManager {
    //基准距离
    var baseDistance: Double = 0.toDouble()
    //基准时间
    var baseTime: Long = 0
    //当前距离
    var addDistance: Double = 0.toDouble()
    //插入时间
    var interpolatedTime: Long = 0
    //是否首次上传
    var firstPoint: Boolean = true
    //计算总点数
    var pointCount: Int = 0
    var active: Boolean = false
    //是否开启记录
    private var tracking: Boolean = false
    //是否开启上传
    private var uploadEnabled: Boolean = false
    //订单ID
    private var uniqueKey: String = ""
    /**
     * Sent as the "orderSn" field of every upload; set only by startTracking.
     */
    private var orderSn: String = ""
    //订单编号
    var ordersId: String = ""
    /**
     * Sent as the "ordersSn" field of every upload; set by setOrders.
     */
    var ordersSn: String = ""
    private var orderType = 0
    private var ordersInterval = 2
    private var speed: Double? = null
    /**
     * Created on the first "bdnavlocation.action" broadcast; until then uploadTracks gets null
     * from the safe call and publishes nothing.
     */
    private var trackFilter: LineSimplifier? = null

    var dirty: Boolean = false
    //对比位置信息
    private var previousLatitude = 0.0
    /**
     * previousLatitude and previousLongitude at 0.0 mean no point has been recorded yet;
     * onLocationChanged skips the speed filter and recordTrack skips the 200 m rule in that case.
     */
    private var previousLongitude = 0.0
    /**
     * insertPoint reads address, direction, cityCode and speed from this object when each row is
     * written, so route fill points get the extras of whichever fix is current at insert time.
     */
    private var currentLocation: Location? = null
    //上一个点和当前点的时间
    private var previousTimestamp = 0L
    /**
     * Wall-clock time when onLocationChanged accepted the fix, not the fix's own time; type 3
     * stores use it.
     */
    private var currentTimestamp = 0L
    //正常存点的数量
    private var savedPointCount = 0

    /**
     * Set by attach; checkUploadTimer, uploadTracks, resetState and the receiver dereference it
     * with !!.
     */
    private var context: Context? = null
    //计算总距离
    private var distance: Int = 0
    //计算总时间
    private var duration: Int = 0

    //上一次上传流程是否已结束
    var uploadFinished: Boolean = false

    private var routeSearch: RoutePlanSearch? = null

    private var routeListener: OnGetRoutePlanResultListener? = null

    private var receiver: LocationReceiver? = null

    /**
     * Lower bound of the next upload query; 0 means it is not loaded yet and checkUploadTimer
     * reads it from PreferenceStore.
     */
    private var cursorTime = 0L

    /**
     * Preference key for the stored cursor; startTracking appends the order key to it.
     */
    private var cursorKey = "redis_cursor_time"

    /**
     * Straight-line distance in metres from the previous point to currentLocation; a null
     * currentLocation counts as 0,0.
     */
    private val distanceFromPrevious: Double
        get() = DistanceUtil.getDistance(LatLng(previousLatitude, previousLongitude), LatLng(currentLocation?.latitude ?: 0.0, currentLocation?.longitude ?: 0.0))

    /**
     * From Android 13 (TIRAMISU) the receiver is registered not exported, so only broadcasts from
     * this app reach it; older versions use the plain overload.
     */
    private fun registerReceiver() {
        receiver = LocationReceiver()
        val filter = IntentFilter()
        filter.addAction("bdnavlocation.action")
        filter.addAction("getdataaftercorrection.action")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context?.registerReceiver(receiver, filter)
        }
    }

    /**
     * Does nothing if attach never created a receiver.
     */
    private fun unregisterReceiver() {
        if (receiver != null) context?.unregisterReceiver(receiver)
    }

    /**
     * The first call uploads at once. Later calls need uploadFinished and at least 300 000 ms (5
     * minutes) since cursorTime. cursorTime is the time of the last uploaded location, not when
     * the upload happened.
     */
    private fun checkUploadTimer() {
        if (cursorTime == 0L) cursorTime = PreferenceStore.get(context!!, cursorKey, 0L) as Long
        // 首次立即上传，之后上一次上传结束且间隔满5分钟再上传
        if (firstPoint) {
            firstPoint = false
            uploadTracks()
        } else if (System.currentTimeMillis() - cursorTime >= 300_000L && uploadFinished) {
            uploadFinished = false
            uploadTracks()
        }
    }

    /**
     * Only the driving callback does any work, because recordTrack only ever starts drivingSearch.
     */
    fun initRouteSearch() {
        routeSearch = RoutePlanSearch.newInstance()
        routeListener = object : OnGetRoutePlanResultListener {
            // Receives the result of the drivingSearch started in recordTrack. It reads
            // baseDistance and baseTime as they are now, so a newer jump that arrived before this
            // result overrides the ones the request was made with. A detour of more than 30 m over
            // the straight line stores every waypoint as a type 2 point. Otherwise the current fix
            // is stored as type 3, as it is when the search finds no route.
            override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {

                if (result?.routeLines != null && result.routeLines.size > 0) {

                    //规划两点之间的距离
                    val routeDistance = result.routeLines[0].distance
                    if (DebugConfig.isDebug())
                        Log.i("GLOBL_LOG_PREFIX-->${MileageCalculationCoreManager::class.simpleName}", "获取需要补点两点路径规划距离和直线距离 ${routeDistance}------${baseDistance}-----$baseTime")
                    TLogService.logd("MileageCalculationCoreManager", "获取需要补点两点路径规划距离和直线距离", "$routeDistance------$baseDistance-----$baseTime")
                    //路径规划距离比直线距离多出30米以上
                    if (routeDistance > baseDistance + 30) {
                        val step = result.routeLines[0].allStep//路径规划成功之后，allstep存储了路径的各种拐点位置信息
                        //计算出两段距离需要补点数量
                        if (step != null && step.size > 0) {
                            // Each route result counts its own waypoints and spreads the time from
                            // baseTime over them.
                            pointCount = 0
                            interpolatedTime = 0L
                            for (i in step.indices) {
                                val wayPoints = step[i].wayPoints//获取规划路线每段路的数量
                                if (DebugConfig.isDebug())
                                    Log.i("GLOBL_LOG_PREFIX-->${MileageCalculationCoreManager::class.simpleName}", "获取规划路线每段路的数量 ${wayPoints.size}---")
                                TLogService.logd("MileageCalculationCoreManager", "获取规划路线每段路的数量", "---------${wayPoints.size}---")
                                //每次执行方法将点的总数加上去
                                pointCount = pointCount + wayPoints.size
                            }

                            //每次调用接口都会重新计算增量时间
                            val timeIncrement = (System.currentTimeMillis() - baseTime) / pointCount
                            //将两点间的时间平均分配给每个点存入数据库 获取当前时间
                            val strLog = "获取规划路线有几段需要补点数量已经时间增量以及当前时间 ${step.size}-----------$pointCount------$timeIncrement-----${System.currentTimeMillis()}---"
                            if (DebugConfig.isDebug())
                                Log.i("GLOBL_LOG_PREFIX-->${MileageCalculationCoreManager::class.simpleName}", strLog)
                            TLogService.logd("MileageCalculationCoreManager", "获取规划路线有几段需要补点数量已经时间增量以及当前时间", "---------${step.size}--------$pointCount------$timeIncrement-----${System.currentTimeMillis()}---")
                            for (i in step.indices) {
                                //获取对应的拐点信息集合
                                val wayPoints = step[i].wayPoints
                                // Steps without waypoints add nothing to pointCount and are
                                // skipped here as well.
                                if (wayPoints == null || wayPoints.isEmpty()) continue
                                for (j in wayPoints.indices) {
                                    //最后一个点的位置时间
                                    //每个点增加的时间等于 平均数+基础时间上
                                    if (interpolatedTime == 0L) {
                                        // Each fill starts from baseTime. Example: the fix 60 000
                                        // ms ago with pointCount 30 gives a 2 000 ms step.
                                        interpolatedTime = baseTime + timeIncrement
                                    } else {
                                        interpolatedTime = interpolatedTime + timeIncrement
                                    }

                                    //记录规划路线出来的补点
                                    if (DebugConfig.isDebug())
                                        Log.i("GLOBL_LOG_PREFIX-->${MileageCalculationCoreManager::class.simpleName}", "获取补点所以点和对应时间 ${wayPoints[j]}------${interpolatedTime}")
                                    TLogService.logd("MileageCalculationCoreManager", "获取补点所以点和对应时间", "${wayPoints[j]}------${interpolatedTime}")
                                    // Timestamps climb evenly from baseTime and the last one lands
                                    // close to the time of the result. Example: 61 000 ms spread
                                    // over 30 points gives a 2 033 ms step (integer division), so
                                    // the last point is at baseTime + 60 990.
                                    recordPoint(2, wayPoints[j], interpolatedTime)

                                }
                            }

                        }
                    }//路径规划距离未比直线距离多出30米
                    else {
                        //直接存入当前点
                        recordPoint(3, LatLng(currentLocation?.latitude ?: 0.0, currentLocation?.longitude ?: 0.0), currentTimestamp)
                    }
                } else {
                    // A search that returns no route lines still stores the current fix, so the
                    // jump is not lost.
                    recordPoint(3, LatLng(currentLocation?.latitude ?: 0.0, currentLocation?.longitude ?: 0.0), currentTimestamp)
                }

            }

            // The other route types are never requested, so their results are ignored.
            override fun onGetBikingRouteResult(result: BikingRouteResult?) {
            }

            override fun onGetIndoorRouteResult(result: IndoorRouteResult?) {
            }

            override fun onGetMassTransitRouteResult(result: MassTransitRouteResult?) {
            }

            override fun onGetTransitRouteResult(result: TransitRouteResult?) {
            }

            override fun onGetWalkingRouteResult(result: WalkingRouteResult?) {
            }
        }
        routeSearch?.setOnGetRoutePlanResultListener(routeListener)
    }

    //停止跟踪方法
    fun stopTracking() {
        // Only stops broadcasts; tracking stays true, so a later attach resumes recording for the
        // same order.
        unregisterReceiver()
        currentLocation = null
    }

    //上传轨迹
    fun uploadTracks() {
        // Runs on GlobalScope, off the thread that delivers broadcasts, while it reads and writes
        // cursorTime and uploadFinished that checkUploadTimer also uses.
        GlobalScope.launch {
            val cursorCurrentTime = System.currentTimeMillis()
            // Reads rows from cursorTime up to now, as queryTime defines the range; every order's
            // rows share the table that insertPoint writes to.
            val result = queryLocations(cursorTime, cursorCurrentTime)
            //当查询到有值 进行抽稀 再上传
            val locations = ArrayList<Locations.Location>()
            if (result != null) {
                result.forEach {
                    // A null row becomes a point at 0,0 with time 0 rather than being dropped.
                    locations.add(Locations.Location(it?.latitude ?: 0.0, it?.longitude
                            ?: 0.0, it?.locationTime ?: 0L))
                }

                // With 2 or fewer rows nothing is sent and the cursor stays, so those rows are
                // queried again next time. uploadFinished is still set below whenever the query
                // returned a list.
                if (locations.size > 2) {
                    val filteredLocations = trackFilter?.simplify(locations)
                    filteredLocations?.let {
                        // Lists longer than two are sorted by time and collapsed by timestamp.
                        // Example: times 5, 3, 5 become 3, 5.
                        val uploadLocations = if (it.size > 2) smoothLocations(it) else it
                        // Taken from the last queried row before simplifying, so the cursor also
                        // passes rows the simplifier dropped.
                        val lastTimestamp = locations[locations.size - 1].time
                        val jsonLocations = JsonArray()
                        val timestamps = JsonArray()
                        uploadLocations.forEach { location ->
                            val point = JsonArray()
                            point.add(location.lng)
                            point.add(location.lat)
                            timestamps.add(location.time)
                            jsonLocations.add(point)
                        }
                        val top = JSONObject()
                        top.putOpt("topic", "tracks")
                        // The client id ends with the phone number saved under "userPhone"; an
                        // absent value leaves only the fixed prefix.
                        top.putOpt("clientId", "sqDriver_1_android_driver_${PreferenceStore.get(context!!, "userPhone", "")}")
                        top.putOpt("orderSn", orderSn)
                        top.putOpt("ordersSn", ordersSn)
                        top.putOpt("timestamps", timestamps)
                        top.putOpt("location", jsonLocations)
                        // The cursor moves in memory before publish reports back. It is persisted
                        // only on success; a failure moves it back to the stored one, so the batch
                        // is queried again.
                        cursorTime = lastTimestamp
                        // The payload is the nameValuePairs member that JsonHelper pulls from its
                        // serialization of top; the listener methods run when the broker reports
                        // back.
                        MqttManager.getInstance(context!!).publish("tracks", JsonHelper.getValue(JsonHelper.toJson(top), "nameValuePairs"), object : IMqttActionListener {
                            override fun onSuccess(asyncActionToken: IMqttToken?) {
                                if (DebugConfig.isDebug())
                                    Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", "-----发送成功---${top.get("topic")}")
                                // Persists the in-memory cursor, which a later upload may already
                                // have moved on.
                                PreferenceStore.put(context!!, cursorKey, cursorTime)
                            }

                            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                                // Falls back to the last persisted cursor, so the next upload
                                // sends this batch again.
                                cursorTime = PreferenceStore.get(context!!, cursorKey, 0L) as Long
                                val errorMsg = "-----发送失败---${top.get("topic")}---${exception?.message}"
                                if (DebugConfig.isDebug())
                                    Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", errorMsg)
                            }
                        })
                    }
                }

                // Set as soon as the publish is handed off, without waiting for its result, which
                // allows the next upload five minutes later.
                uploadFinished = true
            }
        }
    }

    /**
     * Changes only the ids sent in uploads; the rows' orderId comes from startTracking.
     */
    fun setOrders(ordersId: String, ordersSn: String) {
        this.ordersId = ordersId
        this.ordersSn = ordersSn
    }

    //设置里程 时长方法
    fun setDistanceAndDuration(distance: Int, duration: Int) {
        this.distance = distance
        this.duration = duration
    }

    /**
     * Skips a fix at exactly the previous coordinates. Once a previous point exists, a fix whose
     * speed is above 40 or below 1 (Android reports metres per second) is also skipped; for
     * example 0.5 is dropped. The receiver has already put the fix into currentLocation, so later
     * stores can still read its extras and position.
     */
    private fun onLocationChanged(location: Location) {
        if (previousLatitude == location.latitude && previousLongitude == location.longitude) return
        val now = System.currentTimeMillis()
        if (previousLatitude != 0.0 && previousLongitude != 0.0){
            if (DebugConfig.isDebug())
                Log.i("GLOBL_LOG_PREFIX-->${MileageCalculationCoreManager::class.simpleName}", "--speed---${location.speed}")
            if (location.speed > 40 || location.speed < 1) return
        }
        currentTimestamp = now
        currentLocation = location
        recordTrack(location.latitude, location.longitude, currentTimestamp)
    }

    /**
     * A fix with a zero latitude or longitude is never recorded and does not become the previous
     * point.
     */
    private fun recordTrack(latitude: Double, longitude: Double, timestamp: Long) {
        if (latitude == 0.0 || longitude == 0.0) return
        currentLocation?.latitude = latitude
        currentLocation?.longitude = longitude
        // With tracking off nothing is stored and the previous point stays as it was.
        if (tracking) {
            //当前距离
            addDistance = distanceFromPrevious
            // A jump of 200 m or more from a previous point is not stored directly. It goes to
            // driving route search, and the point is written only when the result arrives. The
            // first fix, with no previous point, is stored directly. savedPointCount counts only
            // these direct type 1 stores.
            if (addDistance >= 200 && previousLatitude != 0.0 && previousLongitude != 0.0) {
                // 到这里 就代表 当前点 需要通过路径规划去补点
                if (DebugConfig.isDebug())
                    Log.i("GLOBL_LOG_PREFIX-->${MileageCalculationCoreManager::class.simpleName}", "----22222--mPreviousLat---$previousLatitude---mPreviousLon--$previousLongitude---latitude---${currentLocation?.latitude}---longitude---${currentLocation?.longitude}--mAddDistance--$addDistance")
                TLogService.logd("MileageCalculationCoreManager", "--路径规划---", "----22222--mPreviousLat---$previousLatitude---mPreviousLon--$previousLongitude---latitude---${currentLocation?.latitude}---longitude---${currentLocation?.longitude}--mAddDistance--$addDistance")
                //基准距离
                baseDistance = addDistance
                //基准时间
                baseTime = previousTimestamp

                val fistPlanNode = PlanNode.withLocation(LatLng(previousLatitude, previousLongitude))

                val endPlaneNode = PlanNode.withLocation(LatLng(currentLocation?.latitude ?: 0.0, currentLocation?.longitude ?: 0.0))
                /**
                 * 发起路径规划之后将相关信息创建时间 点的数组存储下来，然后等成功后写入数据库
                 * 通过计算出时间间隔平均分摊到每个点上
                 */
                routeSearch?.drivingSearch(DrivingRoutePlanOption().from(fistPlanNode).to(endPlaneNode))

            } else {
                recordPoint(1, LatLng(latitude, longitude), timestamp)
                savedPointCount++
            }
            if (uploadEnabled) {
                // A distance of 0 from setDistanceAndDuration keeps uploads off even when
                // uploading is enabled.
                if (distance != 0) checkUploadTimer()
            }
            // The previous point moves forward for route-search jumps too, so the next distance is
            // measured from the end of the jump.
            previousLatitude = latitude
            previousLongitude = longitude
            previousTimestamp = timestamp
        }
    }

    /**
     * 1 普通存点
     * 2 存入路径规划补点
     * 3 路径规划距离未超出时存入当前点
     */
    private fun recordPoint(type: Int, latLng: LatLng, locationTime: Long) {
        // The type only picks the log message; every type is inserted the same way.
        when (type) {
            1 ->
                if (DebugConfig.isDebug())
                    Log.i("GLOBL_LOG_PREFIX-->${MileageCalculationCoreManager::class.simpleName}", "--正常存点--- ${latLng.latitude}--${latLng.longitude}---$locationTime---")
            2 ->
                if (DebugConfig.isDebug())
                    Log.i("GLOBL_LOG_PREFIX-->${MileageCalculationCoreManager::class.simpleName}", "--存入补点的经纬度和时间--- ${latLng.latitude}--${latLng.longitude}---$locationTime---")
            3 ->
                if (DebugConfig.isDebug())
                    Log.i("GLOBL_LOG_PREFIX-->${MileageCalculationCoreManager::class.simpleName}", "--路径规划里程大于2倍不符合正常存点--- ${latLng.latitude}--${latLng.longitude}---$locationTime---")
        }
        // Each point gets its own coroutine, so rows may be written in any order; their
        // locationTime keeps the sequence.
        GlobalScope.launch {
            insertPoint(type, latLng, locationTime)
        }
    }

    /**
     * Every row is tagged with uniqueKey from startTracking as orderId; bearing is the "direction"
     * extra parsed as a float.
     */
    suspend fun insertPoint(type: Int, latLng: LatLng, locationTime: Long) {
        if (DebugConfig.isDebug())
            Log.i("GLOBL_LOG_PREFIX-->${MileageCalculationCoreManager::class.simpleName}", "--mLocationTime---$locationTime")
        val bdLocationBeanDao = BaseApplication.get().getAppDatabase().bdLocationDao()
        val bdLocationBean = BDLocationBean(locationTime)
        bdLocationBean.orderId = uniqueKey
        bdLocationBean.address = currentLocation?.extras?.getString("address")
        bdLocationBean.bearing = currentLocation?.extras?.getString("direction")?.toFloat()
        bdLocationBean.cityCode = currentLocation?.extras?.getString("cityCode")
        bdLocationBean.distance = distance
        bdLocationBean.duration = duration
        bdLocationBean.latitude = latLng.latitude
        bdLocationBean.longitude = latLng.longitude
        bdLocationBean.speed = currentLocation?.speed
        bdLocationBean.locationTime = locationTime
        bdLocationBeanDao.insert(bdLocationBean)

    }

    /**
     * Deletes every row, whatever order it belongs to.
     */
    suspend fun clearAllRecords() {
        BaseApplication.get().getAppDatabase().bdLocationDao().deleteAll()
    }

    suspend fun queryLocations(from: Long, to: Long): List<BDLocationBean?>? {
        return BaseApplication.get().getAppDatabase().bdLocationDao().queryTime(from, to)
    }

    /**
     * Clears the table in the background and turns recording and uploads off. Only the persisted
     * cursor under the current key is zeroed; the cursorTime field keeps its value.
     */
    fun resetState(key: String) {
        GlobalScope.launch {
            clearAllRecords()
        }
        active = false
        tracking = false
        uploadEnabled = false
        PreferenceStore.put(context!!, cursorKey, 0L)
    }

    /**
     * Orders locations by ascending time; equal times compare as 0, so a TreeSet keeps only one of
     * them.
     */
    private class LocationTimeComparator : Comparator<Locations.Location> {
        override fun compare(o1: Locations.Location?, o2: Locations.Location?): Int {
            return if (o1!!.time < o2!!.time) -1 else if (o1.time == o2.time) 0 else 1
        }
    }

    /**
     * Keeps the first location met for each timestamp, because the TreeSet does not add
     * duplicates.
     */
    private fun smoothLocations(input: List<Locations.Location>): List<Locations.Location> {
        val collection = TreeSet(LocationTimeComparator())
        collection.addAll(input)
        return ArrayList(collection)
    }

    /**
     * The receiver is registered before route search exists, so a jump seen in between skips
     * drivingSearch through the safe call.
     */
    fun attach(context: Context?) {
        this.context = context
        registerReceiver()
        initRouteSearch()
    }

    /**
     * Inner class, so broadcasts update the manager's shared state directly.
     */
    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("bdnavlocation.action" == intent.action) {
                currentLocation = intent.getParcelableExtra("location")
                // The simplifier used by uploadTracks is created here, on the first location
                // broadcast.
                if (trackFilter == null) trackFilter = LineSimplifier()
                onLocationChanged(currentLocation!!)
            } else if ("getdataaftercorrection.action" == intent.action) {
                if (DebugConfig.isDebug())
                    Log.i("GLOBL_LOG_PREFIX-->${MileageCalculationCoreManager::class.simpleName}", "纠偏返回---")
                // Persists the cursor as it is in memory, even if the publish for that batch has
                // not reported back yet.
                PreferenceStore.put(this@MileageCalculationCoreManager.context!!, cursorKey, cursorTime)
            }

        }
    }

    /**
     * The one flag turns on both recording and uploading; orderType and interval are only stored.
     */
    fun startTracking(tracking: Boolean, uniqueKey: String, orderType: Int, interval: Int, orderSn: String) {
        this.tracking = tracking
        this.uploadEnabled = tracking
        this.uniqueKey = uniqueKey
        this.orderSn = orderSn
        this.orderType = orderType
        this.ordersInterval = interval
        // The cursor key becomes per order.
        cursorKey = "redis_cursor_time$uniqueKey"
    }
}
