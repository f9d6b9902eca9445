/*
 * Events posted by the view model drive the launch: 4112 shows the update dialog, 8224 starts the
 * download, and 4113 or 8225 close the dialog and load the system settings. Events 4096, 4097 and
 * 259 lead to the user check, the main screen or the end of the session. updateItem is kept so
 * that the download can write its progress into the dialog's content.
 */
package cn.seldenor.shiquancx.driver

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.common.util.PreferenceStore
import app.download.progress.ProgressListener
import app.sdk.callback.ContextHandler
import app.update.http.UpdateHttpClient
import app.sdk.callback.PlatformSdk
import cn.seldenor.shiquancx.driver.viewmodel.SplashViewModel
import io.github.prototypez.appjoint.AppJoint

/**
 * The launcher: checks for an update, then loads the system settings and goes on to the sign-in
 * or the main screen.
 */
class SplashActivity : AppCompatActivity() {

    lateinit var viewModel: SplashViewModel

    private var updateDialog: Dialog? = null

    private var updateItem: SplashViewModel.CheckUpdateDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_splash)
        viewModel.uiEvent.observe(this) { handleEventType(it) }
        viewModel.checkUpdate()
    }

    private fun handleEventType(eventType: Int) {
        when (eventType) {
            // first install: no driver can be stored yet
            4096 -> {
                // The first-install flag is stored as false before the view model checks for a
                // stored driver.
                PreferenceStore.put(this, "isFirstInstall", false)
                viewModel.checkUserInfo()
            }
            259 -> {
                AppJoint.service(ContextHandler::class.java).onEvent(this, 9)
                finish()
            }
            4097 -> {
                AppJoint.service(PlatformSdk::class.java).openMain(this)
                finish()
            }
            4112 -> showUpdateDialog()
            8224 -> downloadUpdate()
            4113, 8225 -> {
                updateDialog?.dismiss()
                viewModel.fetchSystemSettings()
            }
        }
    }

    /** Downloads the new version, showing the progress in the dialog, and installs it. */
    private fun downloadUpdate() {
        // Read once before the download starts; if the dialog was never shown it is null, and
        // progress is then not displayed.
        val content = updateItem?.getContent()
        UpdateHttpClient.downloadApk(this, viewModel.downloadUrl, object : ProgressListener {
            override fun onProgress(current: Long, total: Long, done: Boolean) {
                // Progress is a whole percent: 512 of 2048 bytes gives 25. A zero or negative
                // total shows nothing, which also avoids dividing by zero. The text is set through
                // runOnUiThread so that it is applied on the main thread.
                if (total > 0) runOnUiThread { content?.set(getString(R.string.main_downloading, (current * 100 / total).toInt())) }
            }
        })
    }

    private fun showUpdateDialog() {
        val item = viewModel.CheckUpdateDialog().also { updateItem = it }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, item.getLayout(), null, false)
        binding.setVariable(item.getvariableId(), item)
        binding.executePendingBindings()
        updateDialog = Dialog(this).apply {
            setContentView(binding.root)
            // An optional update can be dismissed with back or a tap outside the dialog; a
            // required one cannot be dismissed that way.
            setCancelable(item.isOptional())
            show()
        }
    }
}
