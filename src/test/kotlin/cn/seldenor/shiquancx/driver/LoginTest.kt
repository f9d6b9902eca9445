/*
 * Signs in through LoginActivity against a fresh backend state and checks what lands in the app
 * database. The phone and password are the ones the backend's signIn accepts. A successful sign-in
 * stores driver 1001 with a Bearer token, finishes the login screen and starts MainActivity. A
 * wrong password only toasts the server's message.
 */
package cn.seldenor.shiquancx.driver

import android.widget.EditText
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.mlogin.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun signingInStoresTheDriverAndOpensTheMainScreen() {
        Backend.fresh()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_phone)!!.setText("13800000001")
        login.findViewById<EditText>(R.id.login_password)!!.setText("123456")
        login.findViewById<android.view.View>(R.id.login_submit)!!.performClick()
        // The sign-in answers on a background thread, so the test idles the main looper until the
        // screen finishes.
        waitUntil { login.isFinishing }
        val user = (RuntimeEnvironment.getApplication() as BaseApplication).getAppDatabase().userDao().queryLastUser()!!
        assertEquals(1001L to "Bearer", user.uid to user.tokenType)
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun aWrongPasswordIsRefusedAndStoresNoDriver() {
        Backend.fresh()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_phone)!!.setText("13800000001")
        login.findViewById<EditText>(R.id.login_password)!!.setText("wrong")
        login.findViewById<android.view.View>(R.id.login_submit)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        // A refused sign-in writes no user row.
        assertNull((RuntimeEnvironment.getApplication() as BaseApplication).getAppDatabase().userDao().queryLastUser())
    }
}
