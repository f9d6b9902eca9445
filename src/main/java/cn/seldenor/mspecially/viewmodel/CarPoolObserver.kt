/*
 * Maps a car pool summary response onto SpeciallyMainViewModel state. With code 0 and data, a
 * positive totalNum switches the model to list mode 2 and fills the order and title fields;
 * otherwise only emptyVisibility becomes 0. Code 1 shows the message as a toast, and other codes
 * are ignored.
 */
package cn.seldenor.mspecially.viewmodel

import app.base.common.util.ToastUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.CarPoolTotal
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.mspecially.R
import org.apache.commons.lang3.StringUtils

class CarPoolObserver(private val model:SpeciallyMainViewModel):BaseObserver<Results<CarPoolTotal>>(){

    override fun onSuccess(results: Results<CarPoolTotal>) {
        when(results.code){
            0 ->{
                val data: CarPoolTotal? = results.data
                // A null payload leaves every model field unchanged.
                if (data == null){
                    return
                }
                if (data.totalNum > 0){
                    model.listMode = 2
                    model.orderSubtitle = StringUtils.join(data.orderIds, ",")
                    model.orderTitle = data.orderIds.elementAt(0)
                    model.carPoolStrokeStatus = data?.strokeStatus ?: 0
                    model.emptyVisibility.set(1)

                    // With totalNum 3 and remainingSeatNum 1, the text is tip1, "3", tip2, tip3,
                    // "1", tip4, and the two pieces "3"+tip2 and "1"+tip4 go to changeColor with
                    // public_app_color.
                    model.titleText.set(SpannableUtil.changeColor(model.getApplication(),
                        R.color.public_app_color, "${model.getApplication().getString(
                            R.string.order_car_pool_tip1)}${data.totalNum}${model.getApplication().getString(
                            R.string.order_car_pool_tip2)}${model.getApplication().getString(
                            R.string.order_car_pool_tip3)}${data.remainingSeatNum}${model.getApplication().getString(
                            R.string.order_car_pool_tip4)}","${data.totalNum}${model.getApplication().getString(
                            R.string.order_car_pool_tip2)}","${data.remainingSeatNum}${model.getApplication().getString(
                            R.string.order_car_pool_tip4)}"))
                }else{
                    model.emptyVisibility.set(0)
                }
            }
            1 -> ToastUtils.show(model.getApplication(),results.msg?:"")
        }
    }
}
