package app.config

import android.app.Application
import app.base.net.api.ApiService
import cn.seldenor.lpublic.base.BaseApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The base of every repository: the backend service, called off the main thread and answered on it.
 */
open class BaseRepository(application: Application) {
    protected val service: ApiService = (application as BaseApplication).holder.apiService

    fun <T> Observable<T>.observe(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
