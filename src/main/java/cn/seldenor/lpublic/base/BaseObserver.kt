/*
 * Turns the events of an RxJava stream into UI feedback: integer states written into an optional
 * LiveData, toasts, and a jump to the login screen. onNext routes each Results by code, sending 0
 * or 1 to the subclass's onSuccess and every other code to dealResults. onError treats HTTP 401 or
 * 424 as an expired session, parses any other HTTP error body into a Results for dealResults, and
 * shows a toast for other failures. On an expired session the user table is cleared in a
 * coroutine. Then 259 is posted when operationState is set, or ContextHandler receives event 9
 * when it is not.
 */
package cn.seldenor.lpublic.base

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.sdk.callback.ContextHandler
import app.base.common.util.DebugConfig
import app.base.common.util.ToastUtils
import cn.seldenor.lpublic.R
import cn.seldenor.lpublic.data.entry.Results
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.github.prototypez.appjoint.AppJoint
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.UnknownHostException

/**
 *  Observer基类.重写onNext，onError方法
 *
 */
abstract class BaseObserver<T> : Observer<T> {

    /**
     * Set only in onSubscribe; onError and onComplete dispose it, so onSubscribe must run before
     * either one, or the lateinit read throws.
     */
    lateinit var mDisposable: Disposable

    /**
     * Stays null with the no-argument constructor; that null is what makes the session-expired
     * paths call ContextHandler instead of posting 259.
     */
    var operationState: MutableLiveData<Int>? = null


    constructor()

    /**
     * Posts 256 through postValue, so the value reaches observers later on the main thread rather
     * than at once.
     */
    constructor(state: MutableLiveData<Int>) {
        val log = "---->constructor==${state.value}"
        if (DebugConfig.isDebug()) {
            Log.d("GLOBL_LOG_PREFIX-->" + Application::class.simpleName, log)
        }
        if (null == operationState) {
            operationState = state
        }
        state.postValue(256)
    }

    /**
     * 是否显示Loading
     */
    constructor(state: MutableLiveData<Int>, showLoading: Boolean) {
        val log = "---->constructor==${state.value}"
        if (DebugConfig.isDebug()) {
            Log.d("GLOBL_LOG_PREFIX-->" + Application::class.simpleName, log)
        }
        if (null == operationState) {
            operationState = state
        }
        if (showLoading) {
            // 256 is posted only when showLoading is true; the single-argument constructor always
            // posts it.
            state.postValue(256)
        }
    }

    override fun onSubscribe(d: Disposable) {
        mDisposable = d
    }

    /**
     * Uses setValue, which LiveData only allows on the main thread, so events must be observed
     * there whenever operationState is set.
     */
    override fun onNext(t: T) {
        operationState?.value = 257
        // A value that is not a Results sets 257 but never reaches onSuccess or dealResults.
        if (t is Results<*>) {
            val log = "---->onNext${t}"
            if (DebugConfig.isDebug()) {
                Log.d("GLOBL_LOG_PREFIX-->" + Application::class.simpleName, log)
            }
            // For example, code 1 calls onSuccess, while code 2 or -1 goes to dealResults.
            when (t.code) {
                0 -> onSuccess(t)
                //code是1的时候表示接口请求成功
                1 -> onSuccess(t)
                else -> dealResults(t)
            }
        }
    }

    /**
     * Also fed by onError with a Results parsed from an HTTP error body, so codes 0 or 1 found
     * there end up in the toast branch, not in onSuccess.
     */
    fun dealResults(res: Results<*>) {
        val log = "--------进来这里---$res"
        if (DebugConfig.isDebug()) {
            Log.e("GLOBL_LOG_PREFIX-->" + Application::class.simpleName, log)
        }
        when (res.code) {
            -1 -> {
                //进来这里,请求有问题,or token过期,重新登录
                GlobalScope.launch {
                    // The deletion is launched and not awaited, so the login step or the 259 post
                    // below may happen before the table is empty.
                    BaseApplication.get().getAppDatabase().userDao().deleteAll()
                }
                if (null == operationState) {
                    // If the login screen is already showing, it returns early so login is not
                    // opened a second time.
                    val mContextHandler = AppJoint.service(ContextHandler::class.java)
                    if (mContextHandler.isLoginShowing()) {
                        //已经在登录模块,不需要做别的操作了
                        if (DebugConfig.isDebug()) {
                            Log.i(
                                "GLOBL_LOG_PREFIX-->" + Application::class.simpleName,
                                "toLogin---->已经在登录模块，无需再次跳转操作"
                            )
                        }
                        return
                    }
                    mContextHandler.onEvent(BaseApplication.get(), 9)
                } else {
                    operationState?.postValue(259)
                }
            }
            else -> {
                // A null, empty or single-space message shows the generic service error; two
                // spaces would be shown as they are.
                if (res.msg.isNullOrEmpty() || res.msg == " ") {
                    ToastUtils.show(
                        BaseApplication.get(),
                        BaseApplication.get().getString(R.string.public_service_exception)
                    )
                } else {
                    // An exact match of this message triggers the same session reset as code -1,
                    // whatever the code is.
                    if (res.msg == "token 过期") {
                        //进来这里,请求有问题,or token过期,重新登录
                        GlobalScope.launch {
                            BaseApplication.get().getAppDatabase().userDao().deleteAll()
                        }
                        if (null == operationState) {
                            val mContextHandler = AppJoint.service(ContextHandler::class.java)
                            if (mContextHandler.isLoginShowing()) {
                                //已经在登录模块,不需要做别的操作了
                                if (DebugConfig.isDebug()) {
                                    Log.i(
                                        "GLOBL_LOG_PREFIX-->" + Application::class.simpleName,
                                        "toLogin---->已经在登录模块，无需再次跳转操作"
                                    )
                                }
                                return
                            }
                            mContextHandler.onEvent(BaseApplication.get(), 9)
                        } else {
                            operationState?.postValue(259)
                        }
                        // Returns so that the expired-token message is not also shown as a toast.
                        return
                    }

                    // The null check above guarantees msg is non-null here.
                    ToastUtils.show(BaseApplication.get(), res.msg!!)
                }

            }
        }
    }

    /**
     * 请求成功并且code为0或1
     */
    abstract fun onSuccess(result: T)

    /**
     * 请求异常中
     */
    override fun onError(e: Throwable) {
        val log = "---->进来这里onError---" + e.message
        if (DebugConfig.isDebug()) {
            Log.d("GLOBL_LOG_PREFIX-->" + Application::class.simpleName, log)
        }
        // The subscription is disposed before anything else, so no further events reach this
        // observer.
        mDisposable.dispose()
        operationState?.value = 257
        // HTTP 401 or 424 takes the session-reset path and returns, so the error body is never
        // parsed for these codes.
        when {
            // token过期
            e is HttpException && (e.code() == 401 || e.code() == 424) -> {
                //进来这里,请求有问题,or token过期,重新登录
                GlobalScope.launch {
                    BaseApplication.get().getAppDatabase().userDao().deleteAll()
                }
                if (null == operationState) {
                    val mContextHandler = AppJoint.service(ContextHandler::class.java)
                    if (mContextHandler.isLoginShowing()) {
                        //已经在登录模块,不需要做别的操作了
                        if (DebugConfig.isDebug()) {
                            Log.i(
                                "GLOBL_LOG_PREFIX-->" + Application::class.simpleName,
                                "toLogin---->已经在登录模块，无需再次跳转操作"
                            )
                        }
                        return
                    }
                    mContextHandler.onEvent(BaseApplication.get(), 9)
                } else {
                    operationState?.postValue(259)
                }
                return
            }
        }

        when {
            // A 500 response whose body is {"code":-1} follows the -1 branch of dealResults, while
            // a body with no code or message shows the generic error toast.
            e is HttpException -> {
                // 解析返回的错误信息
                val responseBody = e.response()?.errorBody()
                // With no error body nothing is shown and no state beyond 257 is set.
                if (responseBody != null) {
                    try {
                        // The error body can be read only once; a parse failure shows the
                        // generic service error.
                        val results = Gson().fromJson(responseBody.string(), Results::class.java)
                        // Gson returns null for an empty body, which leads to a toast of the
                        // exception message instead.
                        if (results == null) {
                            ToastUtils.show(BaseApplication.get(), e.message!!)
                            return
                        }
                        dealResults(results)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        ToastUtils.show(BaseApplication.get(), BaseApplication.get().getString(R.string.public_service_exception))
                    }
                }
            }
            // Shown when the host name cannot be resolved, for example when there is no network.
            e is UnknownHostException -> ToastUtils.show(
                BaseApplication.get(),
                R.string.public_network_anomalies
            )
            else -> {
                // Any other throwable, including timeouts or parse failures thrown upstream, falls
                // through to the generic service-error toast.
                val elseLog = "---->onError---else----$e"
                if (DebugConfig.isDebug()) {
                    Log.d("GLOBL_LOG_PREFIX-->" + Application::class.simpleName, elseLog)
                }
                ToastUtils.show(
                    BaseApplication.get(),
                    BaseApplication.get().getString(R.string.public_service_exception)
                )
            }
        }
    }

    /**
     * Like onError, this sets 257 with setValue, so completion must also be delivered on the main
     * thread.
     */
    override fun onComplete() {
        mDisposable.dispose()
        operationState?.value = 257
    }

}
