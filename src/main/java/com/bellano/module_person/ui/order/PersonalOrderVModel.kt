/*
 * Fetches the order list one page at a time for PersonalOrderFragment. BaseListVModel calls
 * loadData, which requests a page with the user's token and passes the records to setListData
 * together with a status number. The fragment reads location and pageSize to decide which screen a
 * tapped order opens.
 */
package com.bellano.module_person.ui.order

import android.location.Location

import app.base.common.config.AppConfig
import app.base.common.util.PreferenceStore
import app.base.common.util.ToastUtils

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.base.withToken
import cn.seldenor.lpublic.data.BaseListEntity
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.OrderItemEntity

import com.bellano.module_person.base.BaseListVModel

import java.lang.reflect.InvocationTargetException

class PersonalOrderVModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor() : BaseListVModel() {

    /**
     * Read once when the model is built, with 2 as the default; toString().toInt() throws
     * NumberFormatException if the stored value is not numeric. The same value is sent as the page
     * size of each request.
     */
    val pageSize = PreferenceStore.get(getApplication(), AppConfig.pageSizeKey(), 2).toString().toInt()
    override var page: Int = 0
    var location: Location? = null

    override fun loadData(page: Int) {
        requestOrderList(page)
    }

    /**
     * 获取订单列表
     */
    private fun requestOrderList(page: Int) {
        // withToken supplies the token for the call; its first callback argument is not used.
        withToken { _, token ->
            api.getOrderList(token, page, pageSize)
                .subscribe(object : BaseObserver<Results<BaseListEntity<OrderItemEntity>>>() {

                    override fun onSuccess(t: Results<BaseListEntity<OrderItemEntity>>) {
                        if (t.code == 0 && t.data != null) {
                            // Exactly 10 records sends status 0; fewer, more or null records send
                            // 1, so a page of 7 records sends 1.
                            if (t.data?.records != null && (t.data?.records?.size == 10)) {
                                setListData(t.data?.records, 0)
                            } else {
                                setListData(t.data?.records, 1)
                            }

                        } else if (t.code == 1) {
                            // Code 1 only shows the server message and leaves the list as it is;
                            // any other non-zero code is ignored.
                            ToastUtils.show(getApplication(), t.msg ?: "")
                        }
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // After the base observer's error handling, status -1 is passed with no
                        // list data.
                        setListData(status = -1)
                    }
                })

        }
    }

}
