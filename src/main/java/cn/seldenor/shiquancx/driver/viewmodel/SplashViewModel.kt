/*
 * Runs the splash screen's startup flow. It fetches system settings from the server, saves them to
 * a database config row and to preferences, checks for an app update, and decides where to go next
 * from the locally stored user and city. Every outcome reaches the UI as an integer code on
 * uiEvent. A code-0 settings reply with data calls checkUserInfo and then loadSystemSettings, and
 * each runs in its own coroutine. checkUpdate fills downloadUrl, appVersion, updatedInstructions
 * and mandatoryUpdate before it posts 4112, so CheckUpdateDialog must be built after that code
 * arrives, because it reads those fields when it is created.
 */
package cn.seldenor.shiquancx.driver.viewmodel

import android.annotation.SuppressLint
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import cn.hutool.crypto.asymmetric.KeyType
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.UpdateInfoBean
import cn.seldenor.lpublic.data.entry.data.system.SystemSettings
import cn.seldenor.shiquancx.driver.R
import app.base.common.bean.BaseListItem
import app.base.common.config.AppConfig
import app.mqtt.MqttManager
import app.base.common.util.ApkInstaller
import app.base.common.util.DebugConfig
import app.base.core.util.DeviceInfo
import app.base.common.util.JsonHelper
import app.base.common.util.PreferenceStore
import app.base.common.util.ToastUtils
import cn.hutool.core.codec.Base64
import cn.hutool.core.util.CharsetUtil
import cn.hutool.core.util.StrUtil
import cn.hutool.crypto.asymmetric.RSA
import kotlinx.coroutines.launch
import java.io.IOException
import storage.data.local.db.entity.ConfigEntity
import org.apache.commons.lang3.StringUtils

/**
 * 闪屏
 * --- 1、去请求服务器获取系统配置信息及更新信息
 * --- 2、获取本地用户信息
 */
class SplashViewModel : MainBaseViewModel() {

    /**
     * 下载链接
     */
    var downloadUrl = ""

    /**
     * APP版本号
     */
    var appVersion = ""

    /**
     * 是否强制更新：1.强制更新
     */
    var mandatoryUpdate = 0

    /**
     * 更新说明
     */
    var updatedInstructions = ""


    /**
     * Only a code-0 reply with non-null data goes on to the user check and to saving settings.
     * Code 1 shows a toast, and any other code is ignored. This observer has no onError of its
     * own, so a failed request is handled only by BaseObserver and posts no uiEvent.
     */
    fun fetchSystemSettings() {
        api.getSystemSettings().subscribe(object : BaseObserver<Results<SystemSettings>>() {
            @SuppressLint("CheckResult")
            override fun onSuccess(results: Results<SystemSettings>) {
                when (results.code) {
                    0 -> {
                        if (results.data == null) return

                        // The user check starts before the settings are saved and runs in a
                        // separate coroutine, so it does not wait for loadSystemSettings to write
                        // the config row or preferences.
                        checkUserInfo()

                        // 用公钥解密内置的配置
                        // No key for the built-in config ships with this build: reading it fails, and
                        // the settings below come from the server's copy alone.
                        runCatching {
                        // The RSA object gets only a public key and decrypts with
                        // KeyType.PublicKey, and the bytes become a UTF-8 string. Any exception in
                        // this block is caught by runCatching, so a failure here never prevents
                        // the server data from being saved below.
                        val result = StrUtil.str(RSA(null, AppConfig.getPublicKey())
                                .decrypt(Base64.decode("iM2vrIIPL72McN3w0v4eDsyUKdRH5hno2hhkZ1EBqxx1MEyUBvt2vUKitylXVaHV/U7+WA8sy/PB8pLos1hI/9e2MjZZ3gWCkfsJb5WKLnowEDhKUW7cRd8edC97K3tbbXMjOf95w4k7ns4xoAQAngdQyDfq2iZhoWyhhQFVCEAq3qgD4kf1nErLSRYzBhdQhC8czK/LD0A0sohBuGTB0talgl7CumUo6SJ5Fzbpt/PCAeKfQDP0bdQTuKXTZlTA5fYT8UGgClKQf60De9h0cb2KMT1P7DANtHW/lCv8G7+18zH3Y92/FPOtvhaJruZwR3doLkl48Vvx1G0HBPFxdxoYMh1ssxron1H1Dm19tiTviUhz51dWXpN18/cQ90hP8H00ufUEkqGQTHuj1i+nSOaxLNCQD9Y7MOzevPPCMiRCOOyQksR33/nUUS2GkLTmcTtTallEIoDLxIIKwVm5Baxtqps8dwiDRM/V7tudXN/WOWTlz2zEvb5tFxI7xXB/O1/HOfMSKXPQ1z2iE7IV3ENugWvxx3jntxHJ2sFG4/h1pX53beCzHSzfL/KU95KH3kyrCN+dVHnSQ3AZjaP1m9go1FmU5C6dP23gtzdSEvXrKkpVgmqJzWtOWef37IS73h7GM9fafVfIcVQIaDsulQo5jkmvy5wbrLuu7p9lcS0PzsQbbHXOGiGXfEs2qt9BAALE8aU3zDwm8Obu94iv45V9L/MLyoAgbx00pWOT7zjslv5wBR2XqVrs399H5aDcpJ3jP5wckmc7XXaJSeTlogkYo5CfFfHakA+6RRaojmAhSxI0hoK3/uaMRZ7pYAmp6++dEc5M2NWa1v30imd8UoXeXGeP9VdxNfYwbvrSHjEHvEqmnDxVE7Oyx9TxqT8ePR5I23nm16PbFYRxJTinNXF2iWufgJ4ICi/nM4jyNwQ9jtwec3ZwH1wYvkCQ6OjlZmcwNUS7rwABuWFGeVIYzjJ9N7KDkDpeYwyR7mRg2PaTojuzlDbERzSF1THeXeQeVBfmWGqCTbwwLZhig8g1gxPqUBAHBnHvBD4hXogWI1sAT2AU+QtYnq5ojpcvnCv10Cu8yQvO1y51WlpCyBcTX4R906beiykwU7Z72qXhJM9y+UTLShAkkroPzvPZgpJiUM4vI1UitpCSLt3nI1Cex2uwcPIpNMaX9T1HRyp9GIkPa7ES/e6H/DWf+KJYwdmOJqIiNVsn90GpY89VGVo+6VplNSWN8YQpCPUCRjq7DKUy2WQ2THAe+BaQmKe6GXvdEmdNQ3B/6xzjGAVGByxqIzNPlLkSLEuvYo0O0ys5HsoF/ySylztvMV8wBB5xmDdXvo+Uxy6F/tVpl7z03Rk9l3jekp8KNzBRYYT5uxj/EcJgn4hsRQMy8HdeSUGJHzc/kFNQyUghwnmUU1P53xy57Lj3UNy5vhBHL5nKDufszWut8WwVA/MZU/YTaduZKE6pVO/CQk9Jet7PFKtb/ks4BZmjS5FOXwvEpWDOHBV8g/av5xZJ/Q4lGu+OL1RbGH/ZN04rd9DYXV08mm8rpWjI0PiWJtUX74NFHDXZ/V1vWIBS1LDKTx8Iy0KvrEeTxxz7bJuimFoNY7C7hlaZvU9MRneTDAID/dUBFRrfgYjWRb8RQwjtTKmVr/whqoxl+csvtctsjQxHUquugE0ECmEGJYkUxHIUhqLAgBY8RRs4Fy0Su495W0IdAaGyQwEBTdRGQgh4G2SQ25Y6h2a+/ldelvmZ4o7NQIqvs9J9Vy/av7Qjn8EAWcKbaicyqtHtUxFOm2hHKHwnPbXtgSW1V+p1gh7xQNzdwSS5Uri7wm/AjP5ITwqEfL7nJtJ89c4jBpYMVtF1CCsUn2IgUzzWu7CQ5A4opU91JnLizBkdMLb0Oe8wFWzqtnlpHqiStY6IKUixUTqbAPbvtGeKQaL5qA5Tm26MiF/fA3JgA1Nz8r+Yo5XD1oNouObl/Y6dhCZTlKmqupgPeftAPTZNzUNaWZDUJXCUb8wkyS5yEoggQww9fmVWdscVTcTeFpJBK7lRUneKhQjhCzSVdV4Brlao++d5z/CxdluJ/+70M/g4Bwt4BvOrotspVdL9u50r/XhY/JJ3s/nIj0JkKzEF4r/WGHEjccohimUSJNsGj+UaXkzb2BLHpEv0fx+WQ/SvkrxEqxLXTmCDCTsl9J9D7GF2estjBMuUaYDWmBfdkwOtvqpEinF1LErYRiLqn7bdqJTuqAUdz86c1jzlRmKmYco9myERM/3ik28vgSjBTyW2fPB4e+qEh9vi0VO6jPDA5ZD2jogKrwA1E87i5OrW/btR164KKGDyz2P3NbyAj0dddHUDau7ECYYteGkxyv2psgrSxpK2EoL0qnhtdBZQAHBG2D4xl2ho7LWX7O2mP8MX1Z0xcVoacoES/T6cxx8RbJOBV8lO/ymvIu9x9xLxfJn3y67G3pviE5WepROIzxoVmV7QXZRp3OnesMabKjbpLU0oPd5QSfJ88uUgGFIj1P0k/tKuivI8woHkrDAPSplQOE/gXjih8EqwUARAnBHDA+ZN4LrHPJSaOvlzl7n35IeXGCgb5EMpptp5aQNo731B3m3jytqsFcRGk31mHqdRx91ButPrip7MYjO87rI7ysqoZw0Xk1PNXVuSoZOaK1lZ6YdoqbMWf20+nakSRrjdfFFU82R6/kecEaOgoJLUy8LUjrfcGszrF8St+0HFis+gQM6yyTt1efTqu8TSuqdVUIUgisNnoxZtB8kCTCfJpo+7UllTUH8A8upYSTBhfhOKrvtaQUlg/9CPZLH626OE6pGxoB0W43DOkYMYw5qA2r55goy7cNZRClh1nFmd1V/uIA6B7CPDenpgtTBvLDTB8kKqwGt4r4x61OCyZnOgx46+V1VWr2o596jx4kL6psVw1USwfcNGRR5+aVH12lmIBPrIWP5GMBPenrTOFFVKNwBQgUo8QmwRZICEpXjxRfFaDgFRZxQQgFPMxDiWesxTsA5HxYiuUw58CTDltsT8gNiFU9JiEyQCslUjTjUpyf8jvKcfuFDThQdvvAegvb0RPgYQ23yQfGH94albincw2AJYBhkEqkkDjKTPBtVVDt/Ae11MYZuJEXqO2CAVvDQ40FnXd3HFPXbN/AQakb2mQL3OwNIIHCRBzUePQTVepkvtseaiL+3Swf/aRM3cDQD4lkIC5k7UJBn2qXu46fMZyyoxTNQEN7WxbpW1GCYF1YYIydGJLG4hdszq3DOXAvhFRQ4PRS3Sc/wihhBLM5vfE5oUMB+gRhyCcvcsu5oPulyLbW7Hlm7pCHZc8VSgjrYT2PehQDIxRcaKz/OAVxGFjWw5RA1EPrYkbj8KVkwS1pyLBNOMbNqcZSUzrbLlafqsjNOyG6Ob7Q1TfhRaPtDf17V5xXXvaH6v+Q91OYYHKJLdd2+EAQ8L9/gQ8tqJSYfVf+SqigAPQnRp88c57IobfB18GPsjUwIawOOiwPuCcjSSi+tkiNnUJ6whQYwWJbzsKK2gpcgMUtLcoNJfnksgpG0v4T/Rqs2sCT6Bgup4v/NH7jRkxzLknStLihQAVIjNfWhd+D+OUFOwTQv2Zw3HL1kCuLfQg+uH9Q1MHbJ8w/l3OSmfv2PYD8b8JbaANLLfoKRgwNVxR9Eh0CBBNUDQe3gJcDqhp+yKJIKvBTsbUeC/r/iy2rJ5hZpD3XRxkOtGuwE3R26l1WsFA8E9rOXDz+dFePbmaawPNIiJ1D2naG0p8Sl+ys9kyNRB5Nr0gFOIE1tc821Ix/9fVE62FHs4+q+iLxCKDkcGwudTFBoY8Kvmo1namDS47CpZC4YElT0f4xZeAlKs0hLPdRieMj5bJejOUQL+vnwR3AMciKctN6WCR0qyPgjLwSy5tz1WnsvAK9v/ZGZ5W8SlEh0Wyp09RQX3uyDFRQ=="),
                                        KeyType.PublicKey), CharsetUtil.CHARSET_UTF_8)
                        // The decrypted text is logged only in debug builds.
                        if (DebugConfig.isDebug()) {
                            Log.i("GLOBL_LOG_PREFIX-->" + SplashViewModel::class.simpleName, "---------$result")
                        }
                        val infoEntity = JsonHelper.fromJson(result, SystemSettings::class.java) as SystemSettings
                        }

                        // The non-null assertion holds because a null data field already returned
                        // at the check above.
                        loadSystemSettings(results.data!!)
                    }
                    // The server's msg is shown when it is non-empty; otherwise a generic
                    // request-error string resource is shown. No uiEvent is posted on this path.
                    1 -> if (results.msg.isNullOrEmpty()) ToastUtils.show(getApplication(), getApplication().getString(R.string.public_server_request_exception)) else ToastUtils.show(getApplication(), results.msg
                            ?: "")
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * 保存系统设置信息
     */
    @SuppressLint("CheckResult")
    private fun loadSystemSettings(data: SystemSettings) {
        // Saving runs in viewModelScope, so the work is cancelled if the view model is cleared
        // partway through; some preferences may then be written and others not.
        viewModelScope.launch {
            // The DAO is fetched once for the write at the end. The lookup just below fetches it
            // again from the same database.
            val systemConfigDao = getApplication().getAppDatabase().configDao()
            // Redis配置
            val configEntity = getApplication().getAppDatabase().configDao().query(1314)
            // isUpdate stays true only when row 1314 already exists, which gives an upsert. An
            // existing row is updated in place, while a first run builds a fresh
            // ConfigEntity(1314), flips the flag to false and inserts it.
            var isUpdate = true
            val config = configEntity ?: ConfigEntity(1314).apply { isUpdate = false }
            // Each connection field falls back to its own literal when serverThirdConfigurationVO
            // or that field is null. If the whole VO is absent, all five defaults are written
            // together.
            config.redisHost = data.serverThirdConfigurationVO?.redisHost
                    ?: "redis.example"
            config.redisPassword = data.serverThirdConfigurationVO?.redisPassword
                    ?: "REDIS_PASSWORD"
            config.redisPort = data.serverThirdConfigurationVO?.redisPort
                    ?: "6379"
            config.socketHost = data.serverThirdConfigurationVO?.socketHost
                    ?: "ws://socket.example"
            config.socketPort = data.serverThirdConfigurationVO?.socketPort
                    ?: ":9099"
            // Update and insert are kept separate because the row may not exist yet. Calling
            // update on a missing row would leave no config stored.
            if (isUpdate) {
                systemConfigDao.update(config)
            } else {
                systemConfigDao.insert(config)
            }
            // 可签约几天
            PreferenceStore.put(getApplication(), "bookingDay", data.interCityConfigurationVO?.bookingDay
                    ?: 15)

            // Each voice-prompt text uses the server's special-voice value or, if that is null, a
            // local string resource, so these keys always hold non-empty text.
            PreferenceStore.put(getApplication(), "driver_destination", data.specialVoiceConfigurationVO?.specialDriverDestination
                    ?: getApplication().getString(R.string.order_end_of_the_trip))
            PreferenceStore.put(getApplication(), "driver_out", data.specialVoiceConfigurationVO?.specialDriverOut
                    ?: getApplication().getString(R.string.public_start_taking_orders))
            // The second tips resource is appended in both cases. A server value "X" is stored as
            // "X" followed by that resource's text, not as "X" alone.
            PreferenceStore.put(getApplication(), "driver_remind", (data.specialVoiceConfigurationVO?.specialDriverRemind
                    ?: getApplication().getString(R.string.order_order_running_tips)) + getApplication().getString(R.string.order_order_running_tips2))
            PreferenceStore.put(getApplication(), "driver_collect", data.specialVoiceConfigurationVO?.specialDriverCollect
                    ?: getApplication().getString(R.string.public_stop_taking_orders))
            PreferenceStore.put(getApplication(), "driver_get_on", data.specialVoiceConfigurationVO?.specialDriverGetOn
                    ?: getApplication().getString(R.string.order_confirm_passenger_is_on_board))
            PreferenceStore.put(getApplication(), "driver_arrive", data.specialVoiceConfigurationVO?.specialDriverArrive
                    ?: getApplication().getString(R.string.order_arrive_at_passenger_departure_point))
            // 轨迹采集
            PreferenceStore.put(getApplication(), "hawkEye", data.systemConfigurationVO?.hawkEye ?: 0)
            // 下载地址
            PreferenceStore.put(getApplication(), "appUrl", data.systemConfigurationVO?.appUrl ?: "")
            // 现金支付
            PreferenceStore.put(getApplication(), "offlinePay", data.specialConfigurationVO?.offlinePay
                    ?: 0)
            // 人脸
            PreferenceStore.put(getApplication(), "faceVerification", data.systemConfigurationVO?.faceId
                    ?: 0)
            // 是否启用扫码
            PreferenceStore.put(getApplication(), "sweepOrder", data.specialConfigurationVO?.sweepOrder
                    ?: 0)
            PreferenceStore.put(getApplication(), "stsFlag", data.otherThirdConfigurationVO?.stsFlag
                    ?: 0)
            // 预缴费状态
            PreferenceStore.put(getApplication(), "prepay", data.specialConfigurationVO?.prepay
                    ?: 0)
            // 司机是否可以抢乘客单
            PreferenceStore.put(getApplication(), "driPubOrder", data.specialConfigurationVO?.driPubOrder
                    ?: 0)

            // 司机托收费
            PreferenceStore.put(getApplication(), "driCollection", data.specialConfigurationVO?.driCollection
                    ?: 0)
            // 申报状态
            PreferenceStore.put(getApplication(), "isEnabledDeclare", data.systemConfigurationVO?.isEnabledDeclare
                    ?: 0)
            //  提现金额
            PreferenceStore.put(getApplication(), "withdrawalAmount", data.systemConfigurationVO?.withdrawalAmount
                    ?: "")
            //  提现周期
            data.systemConfigurationVO?.takeCashDate?.let {
                // This block runs only when takeCashDate is non-null. Otherwise no takeCashDate
                // write happens, and any value saved on an earlier run stays in place.
                val list = ArrayList<String>()
                it.forEach {
                    // Values 1 to 7 map to weekday labels and 8 maps to the "all" resource. Any
                    // other number is dropped without a trace, so [0, 9] yields an empty list.
                    when (it) {
                        1 -> list.add("周一")
                        2 -> list.add("周二")
                        3 -> list.add("周三")
                        4 -> list.add("周四")
                        5 -> list.add("周五")
                        6 -> list.add("周六")
                        7 -> list.add("周天")
                        8 -> list.add(getApplication().getString(R.string.personal_all))
                    }
                }
                // The labels are joined with "、" in the server's order. For example, [1, 3] is
                // stored as "周一、周三", and an empty list is stored as an empty string.
                StringUtils.join(list, "、").let {
                    if (DebugConfig.isDebug()) {
                        Log.e("GLOBL_LOG_PREFIX-->" + SplashViewModel::class.simpleName, "------list=$it")
                    }
                    PreferenceStore.put(getApplication(), "takeCashDate", it)
                }
            }
            // 提现次数
            PreferenceStore.put(getApplication(), "takeCashSize", data.systemConfigurationVO?.takeCashSize
                    ?: 0)
            // 申报/夺单返佣
            PreferenceStore.put(getApplication(), "claimSwitch", data.interCityConfigurationVO?.claimSwitch
                    ?: 0)
            //  是否受邀码限制注册
            PreferenceStore.put(getApplication(), "loginCode", data.systemConfigurationVO?.loginCode
                    ?: 0)
            //  当前版本是否支持扣费打款
            PreferenceStore.put(getApplication(), "isDeclaration", data.interCityConfigurationVO?.isDeclaration
                    ?: 0)
            // 是否支持现金收入
            PreferenceStore.put(getApplication(), "isCash", data.interCityConfigurationVO?.isCash
                    ?: 0)
            // 是否显示我的邀请 余额
            PreferenceStore.put(getApplication(), "defendData", data.systemConfigurationVO?.defendData
                    ?: 0)
            // 支付宝
            PreferenceStore.put(getApplication(), "aliModule", data.systemConfigurationVO?.aliModule
                    ?: 0)
            // 微信
            PreferenceStore.put(getApplication(), "weChatModule", data.systemConfigurationVO?.weChatModule
                    ?: 0)
            // 银行卡
            PreferenceStore.put(getApplication(), "bankModule", data.systemConfigurationVO?.bankModule
                    ?: 0)
            // 支付宝
            PreferenceStore.put(getApplication(), "aliPaid", data.systemConfigurationVO?.aliPaid
                    ?: 0)
            // 微信
            PreferenceStore.put(getApplication(), "weChatPaid", data.systemConfigurationVO?.weChatPaid
                    ?: 0)
            // 客服电话
            PreferenceStore.put(getApplication(), "customerPhone", data.otherThirdConfigurationVO?.customerPhone
                    ?: "")
            // 拼车提示
            PreferenceStore.put(getApplication(), "carpoolPrompt", data.specialConfigurationVO?.carpoolPrompt
                    ?: "")
        }
    }

    /**
     * 获取版本更新信息
     */
    @SuppressLint("CheckResult")
    fun checkUpdate() {
        // The current version code is sent so the server can decide whether an update applies. A
        // reply with no data means there is nothing newer.
        val versionCode = ApkInstaller.getVersionCode(getApplication())
        api
                .getUpdateInfo(versionCode)
                .subscribe(object : BaseObserver<Results<UpdateInfoBean>>() {
                    override fun onSuccess(results: Results<UpdateInfoBean>) {
                        when (results.code) {
                            0 -> {
                                // A null payload posts 4113 and returns before any update field
                                // changes, so values from an earlier check stay as they were.
                                val data = results.data ?: kotlin.run {
                                    // 无更新数据
                                    uiEvent.value = 4113
                                    return
                                }
                                // 下载地址
                                downloadUrl = data.downloadUrl!!
                                // 版本号
                                appVersion = data.appVersion!!
                                // 更新说明
                                updatedInstructions = data.updatedInstructions!!
                                // 是否强制更新
                                mandatoryUpdate = data.whetherMandatoryUpdate!!
                                // The four fields are assigned before 4112 is posted, so an
                                // observer reacting to 4112 reads the new values. Each non-null
                                // assertion throws if the server omits that field, and then 4112
                                // is never posted.
                                uiEvent.value = 4112
                            }
                            // Code 1 only shows a toast and posts no uiEvent. Unlike the error
                            // path below, it does not post 4113.
                            1 -> if (results.msg.isNullOrEmpty()) ToastUtils.show(getApplication(), getApplication().getString(R.string.public_server_request_exception)) else ToastUtils.show(getApplication(), results.msg
                                    ?: "")
                            else -> {
                            }
                        }
                    }

                    // A transport or parsing failure first goes through BaseObserver's handling
                    // and then posts 4113. A failed check is therefore reported the same way as a
                    // reply with no update data.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        uiEvent.value = 4113
                    }
                })
    }

    /**
     * 1. 检查是否第一次登录
     * 2. 获取登录人信息
     * 3. 设置登录人信息
     */
    @SuppressLint("CheckResult")
    fun checkUserInfo() {
        viewModelScope.launch {
            // 检查是否第一次登录
            val isFirstTimeLogin = PreferenceStore.get(getApplication().getContext(), "isFirstInstall", true).toString().toBoolean()
            // 获取最后一位登录人的信息
            when {
                // A first install posts 4096 right away and skips the user database and the city
                // check.
                isFirstTimeLogin -> uiEvent.value = 4096
                else -> {
                    // queryLastUser returns null when no user has been stored, which posts 259.
                    val last = getApplication().getAppDatabase().userDao().queryLastUser()
                    if (null == last) uiEvent.value = 259
                    else {
                        // 如果存在最后一个登录信息，设置用户名
                        MqttManager.getInstance(getApplication())?.setUserInfo(last.userName, last.uid)
                        if (DebugConfig.isDebug()) {
                            Log.d("GLOBL_LOG_PREFIX-->" + SplashViewModel::class.simpleName, "当前的用户信息是--->$last")
                        }
                        // 查询城市
                        val city = PreferenceStore.get(getApplication(), "city", "").toString()
                        // An empty stored city posts 4097 straight away without reporting device
                        // info. Any non-empty city goes through loginLog, which posts 4097 itself
                        // once the report completes.
                        when (city.length) {
                            0 -> uiEvent.value = 4097
                            else -> loginLog()
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取用户信息
     */
    @SuppressLint("CheckResult")
    private fun loginLog() {
        // The last user is queried again here. If it is null at this point, the block does nothing
        // and no uiEvent is posted.
        viewModelScope.launch {
            getApplication().getAppDatabase().userDao().queryLastUser().apply {
                this?.let {
                    // 自动登录
                    val city = PreferenceStore.get(getApplication(), "city", "").toString()
                    // The device values are read just before the call, and the city comes from the
                    // same key that checkUserInfo checked.
                    val deviceId = PreferenceStore.get(getApplication(), "DeviceId", "").toString()
                    val deviceIp = DeviceInfo.getIp(getApplication())
                    val imei = DeviceInfo.getImei(getApplication())
                    val mac = DeviceInfo.getMac(getApplication())
                    val versionCode = ApkInstaller.getVersionCode(getApplication())
                    val channel = ApkInstaller.getChannel()
                    val versionName = ApkInstaller.getVersionName()
                    // The stored user's tokenType and accessToken authenticate the report. The
                    // remaining arguments are passed in the order the api method declares.
                    api.reportDeviceInfo(it.tokenType, it.accessToken, versionCode, city, deviceId, imei, deviceIp, mac, channel, versionName).subscribe(object : BaseObserver<Results<Any>>() {
                        override fun onSuccess(results: Results<Any>) {
                            // Codes other than 0 and 1 match no branch and post no event.
                            @Suppress("NON_EXHAUSTIVE_WHEN")
                            when (results.code) {
                                0 -> {
                                    // The loginLog flag is set only on code 0. Code 1 shows a
                                    // toast; the driver goes on (4097) in both cases.
                                    PreferenceStore.put(getApplication(), "loginLog", true)
                                    uiEvent.value = 4097
                                }
                                1 -> {
                                    if (results.msg.isNullOrEmpty()) ToastUtils.show(getApplication(), getApplication().getString(R.string.public_server_request_exception)) else ToastUtils.show(getApplication(), results.msg
                                        ?: "")
                                    uiEvent.value = 4097
                                }
                            }
                        }

                        // A report that does not reach the server does not hold the driver on the
                        // splash screen.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // Other exception types post no event.
                            if (e is IOException) uiEvent.value = 4097
                        }
                    })
                }
            }
        }
    }

    /**
     * An inner class, so it reads the outer view model's update fields and posts to the same
     * uiEvent.
     */
    inner class CheckUpdateDialog : BaseListItem() {

        /**
         * The instructions are copied into the ObservableField once, at construction. A later
         * checkUpdate does not change what an existing dialog shows.
         */
        private val content = ObservableField<String>(updatedInstructions)

        fun getContent() = content

        /**
         * Only a mandatoryUpdate of exactly 1 makes the dialog non-optional. The default 0, or any
         * other value, leaves it optional.
         */
        fun isOptional() = mandatoryUpdate != 1

        override fun getvariableId() = 75


        override fun getLayout() = R.layout.dialog_check_update


        /**
         * If the base class rejects the click, false is returned and nothing is posted. Position 1
         * posts 8224 and position 2 posts 8225. Any other position posts nothing, and the result
         * comes from a second call to super.
         */
        override fun onClickView(position: Int): Boolean {
            if (!super.onClickView(position))
                return false
            when (position) {
                1 -> uiEvent.value = 8224
                2 -> uiEvent.value = 8225
            }
            return super.onClickView(position)
        }
    }

}
