/*
 * Signs the driver in. A tap on submit sends the typed phone and password to the backend on an IO
 * thread, and the answer is handled on the main thread. On success, the driver's id, name and
 * token go into the local database. The phone, role and company type are saved as preferences.
 * Then the main screen is opened through the platform service and this screen finishes. An answer
 * without data only shows its message.
 */
package cn.seldenor.mlogin

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.base.common.config.AppConfig
import app.base.common.util.PreferenceStore
import app.base.common.util.ToastUtils
import app.sdk.callback.PlatformSdk
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.shiquancx.driver.R
import io.github.prototypez.appjoint.AppJoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The sign-in screen: phone and password, then the driver is stored and the main screen opens.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        findViewById<Button>(R.id.login_submit)!!.setOnClickListener {
            // The fields are read at tap time, so each tap sends what is typed then; empty fields
            // go out as empty strings, with no check here.
            login(findViewById<EditText>(R.id.login_phone)!!.text.toString(), findViewById<EditText>(R.id.login_password)!!.text.toString())
        }
    }

    private fun login(phone: String, password: String) {
        BaseApplication.get().holder.apiService.login(mapOf("phone" to phone, "password" to password))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Results<LoginBean>>() {
                    override fun onSuccess(result: Results<LoginBean>) {
                        // No data means the sign-in failed: the backend's message is shown (an
                        // empty one when msg is null), and nothing is stored or opened.
                        val login = result.data ?: return ToastUtils.show(this@LoginActivity, result.msg ?: "")
                        BaseApplication.get().getAppDatabase().userDao().insert(UserBean().apply {
                            uid = login.uid
                            userName = login.userName
                            tokenType = login.tokenType
                            accessToken = login.accessToken
                        })
                        PreferenceStore.put(this@LoginActivity, "userPhone", phone)
                        PreferenceStore.put(this@LoginActivity, AppConfig.roleKey(), login.role)
                        PreferenceStore.put(this@LoginActivity, AppConfig.companyTypeKey(), login.companyType)
                        // The main screen is asked for only after the user row and the three
                        // preferences are written; finish then closes sign-in.
                        AppJoint.service(PlatformSdk::class.java).openMain(this@LoginActivity)
                        finish()
                    }
                })
    }
}
