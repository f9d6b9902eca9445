/*
 * Loads the user's cars through the token-wrapped API, turns each CarItemEntity into a
 * CarItemModel and keeps them in the observable carList that the bound list shows. selectCar sends
 * the chosen car to the server and, on code 0, calls loadCarList again so every item's chosen flag
 * is refreshed. Both requests report through BaseObserver with the shared state. Code 1 shows the
 * server's message, or a generic error when it is empty. CarItemModel is an inner class, so it can
 * read switchState and call selectCar and getApplication of its view model.
 */
package com.bellano.module_person.ui.car

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import app.base.common.bean.BaseListItem
import app.base.common.config.AppConfig
import app.base.common.util.PreferenceStore
import app.base.common.util.ToastUtils
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.base.withToken
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.CarItemEntity
import com.bellano.module_person.BR
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseViewModel

class CarListVModel : PersonalBaseViewModel() {

    /**
     * The stored preference goes through toString().toInt() and defaults to 2 when nothing is
     * stored. It is sent as the page size on every getCarList call.
     */
    val pageSize = PreferenceStore.get(getApplication(), AppConfig.pageSizeKey(), 2).toString().toInt()
    var carList = ObservableArrayList<BaseListItem>()

    /**
     * Read once when the view model is built and shared by every CarItemModel for its switch icon.
     * A later change to the preference is not seen until a new view model is made.
     */
    var switchState = PreferenceStore.get(getApplication(), AppConfig.switchStateKey(), 0).toString().toInt()

    /**
     * 加载车辆列表
     */
    fun loadCarList() {
        withToken { _, token ->
            api.getCarList(token, pageSize)
                .subscribe(object : BaseObserver<Results<*>>(state) {
                    override fun onSuccess(t: Results<*>) {
                        when (t.code) {
                            0 -> {
                                val beans = ArrayList<BaseListItem>()
                                // 没有车辆列表
                                if (t.data == null) {
                                    // Clearing before the early return removes stale cars, and
                                    // state is set just as on the normal path.
                                    carList.clear()
                                    state.value = 4097
                                    return
                                }
                                // Every entity is copied field by field into a new CarItemModel,
                                // and beans is built in full before carList is touched.
                                for (i in (t.data as List<CarItemEntity>).indices) {
                                    beans.add(
                                        CarItemModel(
                                            (t.data as List<CarItemEntity>)[i].carId,
                                            (t.data as List<CarItemEntity>)[i].serviceType,
                                            (t.data as List<CarItemEntity>)[i].state,
                                            (t.data as List<CarItemEntity>)[i].carCertifyId,
                                            (t.data as List<CarItemEntity>)[i].coDriverName,
                                            (t.data as List<CarItemEntity>)[i].coDriverMobile,
                                            (t.data as List<CarItemEntity>)[i].isChoose,
                                            (t.data as List<CarItemEntity>)[i].licencePlate,
                                            (t.data as List<CarItemEntity>)[i].vehicleBrand,
                                            (t.data as List<CarItemEntity>)[i].carLevelId
                                        )
                                    )
                                }
                                // Replacing the contents rather than the list object keeps the
                                // same ObservableArrayList that the layout is bound to.
                                if (carList.isNotEmpty()) {
                                    carList.clear()
                                }
                                carList.addAll(beans)
                                state.value = 4097
                            }
                            // Codes other than 0 and 1 fall through this when with no effect.
                            1 -> {
                                if (t.msg.isNullOrEmpty()) {
                                    ToastUtils.show(
                                        getApplication(),
                                        getApplication().getString(R.string.public_server_request_exception)
                                    )
                                } else {
                                    ToastUtils.show(getApplication(), t.msg ?: "")
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * 选中车辆
     * @param id String
     */
    fun selectCar(id: String) {
        // userId goes through toInt, so a non-numeric id throws NumberFormatException before any
        // request is sent.
        withToken { userId, token ->
            api.putSelectCar(
                userId.toInt(),
                token,
                id
            )
                .subscribe(object : BaseObserver<Results<Any?>>(state) {
                    override fun onSuccess(t: Results<Any?>) {
                        when (t.code) {
                            0 -> {
                                // Reloading instead of editing the local items lets the server
                                // decide which car now has chosen equal to 1.
                                loadCarList()
                            }
                            1 -> {
                                if (t.msg.isNullOrEmpty()) {
                                    ToastUtils.show(
                                        getApplication(),
                                        getApplication().getString(R.string.public_server_request_exception)
                                    )
                                } else {
                                    ToastUtils.show(getApplication(), t.msg ?: "")
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * desc:车辆里列表的条目
     */
    inner class CarItemModel(
        val carId: String,
        val serviceType: Int?,
        val state: Int?,
        val carCertifyId: String,
        val coDriverName: String?,
        val coDriverMobile: String?,
        val chosen: Int?,
        val licencePlate: String,
        val vehicleBrand: String?,
        val carLevelId: Int
    ) : BaseListItem() {

        /**
         * 车牌+车型
         */
        fun getLicenceLabel(): String {
            // A null brand is left out, for example "ABC123  ".
            return "$licencePlate  ${vehicleBrand ?: ""}"
        }

        fun getSubDriverText(): String {
            // A null mobile is left out. The row is hidden by getCoDriverVisibility when the name
            // is null or empty.
            return "${BaseApplication.get().getString(R.string.person_sub_driver)} $coDriverName  ${coDriverMobile ?: ""}"
        }

        /**
         * 根据车辆的状态显示状态图标：招募中，审核不通过
         */
        fun getStateIcon(): Int {
            // Any other state, null included, returns 0 rather than a drawable id.
            return when (state) {
                // 招募中
                1 -> R.mipmap.driver_recruitment_hot
                // 审核不通过
                3 -> R.mipmap.driver_audit_failure
                else -> 0
            }
        }

        /**
         * 开关图标
         */
        fun getSwitchIcon(): Int {
            // The result depends on the view model's switchState, not on this item, so every row
            // shows the same icon. For example, switchState 2 falls to else and shows the off
            // icon.
            return when (switchState) {
                // 关闭
                0 -> R.mipmap.icon_switch_off
                // 开启
                1 -> R.mipmap.icon_switch
                else -> R.mipmap.icon_switch_off
            }
        }

        /**
         * 是否是被选中的车辆
         */
        fun isChosen(): Boolean {
            // A null chosen counts as not chosen.
            return chosen == 1
        }

        /**
         * 副驾
         */
        fun getCoDriverVisibility(): Int {
            // TextUtils.isEmpty treats null and "" alike, so both hide the co-driver row.
            return if (TextUtils.isEmpty(coDriverName)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        override fun getLayout(): Int {
            return R.layout.person_item_car
        }

        /**
         * BR.modeCar is the binding variable under which the item layout receives this model.
         */
        override fun getvariableId(): Int {
            return BR.modeCar
        }

        /**
         * 状态为2且服务类型为2时返回1，否则返回0
         */
        fun getSelfServiceFlag(): Int {
            // For example, state 2 with serviceType 1 gives 0, and a null in either field also
            // gives 0.
            return if (state == 2 && serviceType == 2) {
                1
            } else {
                0
            }
        }

        override fun onClickView(which: Int): Boolean {
            // When the base class does not accept the click, nothing below runs and false is
            // returned.
            if (!super.onClickView(which)) {
                return false
            }
            if (which == 1) {
                // Only a car with chosen exactly 0 can be selected. A null or any other value,
                // such as 1 for the car already chosen, shows the person_car_check toast instead.
                if (chosen == null || chosen != 0) {
                    ToastUtils.show(
                        getApplication(),
                        getApplication().getString(R.string.person_car_check)
                    )
                } else {
                    selectCar(carId)
                }
            }
            return super.onClickView(which)
        }
    }
}
