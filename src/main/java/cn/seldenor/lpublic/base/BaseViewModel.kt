package cn.seldenor.lpublic.base

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.seldenor.lpublic.data.entry.Results

/**
 * The base of the view models: the screen's events, its model (a repository) and its title bar.
 */
abstract class BaseViewModel<M : Any> : ViewModel() {

    /** Events for the screen to act on. */
    val uiEvent = MutableLiveData<Int>()

    /** Loading and session states that BaseObserver posts. */
    val state = MutableLiveData<Int>()

    /** The title bar's text. */
    open val title = ObservableField<String>()

    abstract fun getModelClass(): Class<M>

    /** The model, built on the application. */
    val api: M by lazy { getModelClass().getConstructor(Application::class.java).newInstance(getApplication()) }

    fun getApplication(): BaseApplication = BaseApplication.get()

    /** A click that the layout hands on; false when the click is not to be handled. */
    open fun onViewClick(tag: Int): Boolean = true

    open fun onResume() {}

    /** Runs the callback when the result carries data. */
    fun <T> handleResults(result: Results<T>, callback: ResultCallback) {
        if (result.data != null) callback.onResult()
    }

    interface ResultCallback {
        fun onResult()
    }
}
