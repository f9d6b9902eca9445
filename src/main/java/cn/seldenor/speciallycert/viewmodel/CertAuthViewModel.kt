package cn.seldenor.speciallycert.viewmodel

import androidx.databinding.ObservableInt
import app.config.BaseRepository
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.speciallycert.R

/**
 * The certification host's header: three step numbers coloured up to the step reached and three
 * step names, the present one (eighth) marked. The step follows the flag: 0x11 the vehicle, 0x13
 * in review, anything else the driver.
 */
class CertAuthViewModel : BaseViewModel<BaseRepository>() {

    override fun getModelClass() = BaseRepository::class.java

    var certifyId = ""

    var flag = 0x10
        set(value) {
            field = value
            showStep(
                when (value) {
                    0x11 -> 2
                    0x13 -> 3
                    else -> 1
                }
            )
        }

    /** The step numbers' texts and colours. */
    val fourth = ObservableInt(R.string.cert_step_1)
    val tenth = ObservableInt()
    val ninth = ObservableInt(R.string.cert_step_2)
    val seventh = ObservableInt()
    val second = ObservableInt(R.string.cert_step_3)
    val first = ObservableInt()

    /** The step names. */
    val sixth = ObservableInt(R.string.cert_step_driver)
    val fifth = ObservableInt(R.string.cert_step_vehicle)
    val third = ObservableInt(R.string.cert_step_review)

    /** The present step, 1 to 3. */
    val eighth = ObservableInt()

    init {
        title.set(getApplication().getString(R.string.cert_title))
        showStep(1)
    }

    private fun showStep(step: Int) {
        eighth.set(step)
        tenth.set(stepColor(1, step))
        seventh.set(stepColor(2, step))
        first.set(stepColor(3, step))
    }

    private fun stepColor(number: Int, step: Int) = if (number <= step) R.color.public_app_color else R.color.public_black_9

    /** The title bar's back arrow goes to the screen. */
    override fun onViewClick(tag: Int): Boolean {
        uiEvent.value = tag
        return true
    }
}
