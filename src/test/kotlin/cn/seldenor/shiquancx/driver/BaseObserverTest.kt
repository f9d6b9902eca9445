/*
 * Checks how BaseObserver sorts Results codes and errors. Successes reach onSuccess, other codes
 * toast their message, and an ended session clears the stored user. It then either posts 259 to
 * the observer's operationState or, when that is null, opens LoginActivity. Recorder subscribes
 * with an optional LiveData that plays the part of a screen and records each success code, while
 * storeUser inserts a user first so that the clearing can be seen. Observable.just and fromArray
 * deliver synchronously, so results are asserted right after subscribe, but the database clearing
 * is awaited.
 */
package cn.seldenor.shiquancx.driver

import androidx.lifecycle.MutableLiveData
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.mlogin.LoginActivity
import io.reactivex.Observable
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class BaseObserverTest {

    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    private class Recorder(state: MutableLiveData<Int>? = null) : BaseObserver<Results<String>>() {
        val successes = mutableListOf<Int>()

        init {
            // A null state means no screen is attached, which sends an ended session to the login
            // screen instead.
            operationState = state
        }

        override fun onSuccess(result: Results<String>) {
            successes.add(result.code)
        }
    }

    private fun storeUser() = app.getAppDatabase().userDao().insert(UserBean().apply { uid = 1; tokenType = "Bearer"; accessToken = "t" })

    @Test
    fun codesZeroAndOneSucceedAndOthersShowTheirMessage() {
        val recorder = Recorder()
        // Codes 0 and 1 go to onSuccess even when they carry a message; code 5 toasts its message
        // "refused".
        Observable.fromArray(Results(0, data = "a"), Results(1, "notice"), Results<String>(5, "refused")).subscribe(recorder)
        assertEquals(listOf(0, 1), recorder.successes)
        assertEquals("refused", ShadowToast.getTextOfLatestToast())

        // A blank message is replaced by the generic service-exception text.
        Observable.just(Results<String>(7, " ")).subscribe(Recorder())
        assertEquals(app.getString(R.string.public_service_exception), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEndedSessionClearsTheDriverAndAsksTheScreenToSignInAgain() {
        storeUser()
        val state = MutableLiveData<Int>()
        Observable.just(Results<String>(-1)).subscribe(Recorder(state))
        waitUntil { state.value == 259 && app.getAppDatabase().userDao().queryLastUser() == null }

        // so does an HTTP 424, whatever its reason phrase
        storeUser()
        val expired = MutableLiveData<Int>()
        // The 424 status alone is enough here, since the body is empty.
        Observable.error<Results<String>>(HttpException(Response.error<Any>(424, ResponseBody.create(null, "")))).subscribe(Recorder(expired))
        waitUntil { expired.value == 259 && app.getAppDatabase().userDao().queryLastUser() == null }
    }

    @Test
    fun anEndedSessionWithoutAScreenOpensTheLoginUnlessItShows() {
        storeUser()
        // With no screen attached, code 3 ends the session just as -1 does, and the application
        // starts LoginActivity.
        Observable.just(Results<String>(3, "token 过期")).subscribe(Recorder())
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        waitUntil { app.getAppDatabase().userDao().queryLastUser() == null }

        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // With LoginActivity already set up, a further ended session starts no second login
        // screen.
        Observable.just(Results<String>(-1)).subscribe(Recorder())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun errorsAreReadFromTheBodyOrShownAsNetworkTrouble() {
        val state = MutableLiveData<Int>()
        val body = ResponseBody.create(null, """{"code":-1,"msg":"expired"}""")
        // A 500 answer whose body carries code -1 is read as that code, so it ends the session as
        // well.
        Observable.error<Results<String>>(HttpException(Response.error<Any>(500, body))).subscribe(Recorder(state))
        waitUntil { state.value == 259 }

        Observable.error<Results<String>>(UnknownHostException()).subscribe(Recorder())
        assertEquals(app.getString(R.string.public_network_anomalies), ShadowToast.getTextOfLatestToast())
    }
}
