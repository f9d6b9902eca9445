/*
 * Hosts the certification flow and picks its first step from the launching intent. handleIntent
 * reads certifyId and flag into CertAuthViewModel. It then either hands certifyId to an
 * activity-scoped BaiduSharedViewModel or sends the cert_auth_nav host to the second-step or
 * reauthing fragment, with certifyId in the arguments. Request code 258 opens the main screen
 * through the PlatformSdk service.
 */
package cn.seldenor.speciallycert

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import cn.seldenor.lpublic.inter.ActivityHost
import app.config.core.event.Event
import app.sdk.callback.PlatformSdk
import cn.seldenor.apublic.cert.CertBaseActivity
import cn.seldenor.lbaidu.viewmodel.BaiduSharedViewModel
import cn.seldenor.speciallycert.databinding.CertActivityAuthBinding
import cn.seldenor.speciallycert.viewmodel.CertAuthViewModel
import io.github.prototypez.appjoint.AppJoint

class CertAuthActivity : CertBaseActivity<CertAuthViewModel, CertActivityAuthBinding>(), ActivityHost {

    /**
     * Set in init and read by notifyCertifyId, so init must run before handleIntent handles flag
     * 0x10, or the lateinit access throws.
     */
    lateinit var model: BaiduSharedViewModel

    /**
     * 获取 ViewModel Class
     */
    override fun getModelClass(): Class<CertAuthViewModel> {
        return CertAuthViewModel::class.java
    }

    override fun getActivityIntent(): Intent = intent

    override fun getLayout(): Int {
        return R.layout.cert_activity_auth
    }

    override fun onRequestCode(code: Int) {
        super.onRequestCode(code)
        when (code) {
            258 -> {
                AppJoint.service(PlatformSdk::class.java).openMain(this)
            }
        }
    }

    override fun init() {
        model = run {
            ViewModelProvider(this)[BaiduSharedViewModel::class.java]
        }
    }

    /**
     * A missing certifyId becomes an empty string and a missing flag counts as 0x10. Flags other
     * than 0x10, 0x11 and 0x13 trigger nothing but are still stored on the view model.
     */
    override fun handleIntent() {
        viewModel.certifyId = intent.getStringExtra("certifyId") ?: ""
        val flag = intent.getIntExtra("flag", 0x10)
        when (flag) {
            0x10 -> {
                notifyCertifyId()
            }
            0x11 -> {
                navigateToAuthTwo()
            }
            0x13 -> {
                navigateToReauthing()
            }
        }
        viewModel.flag = flag

    }

    /**
     * 数据绑定
     */
    override fun bindModel(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun handleNewIntent(data: Intent) {
        // A new intent only updates flag, which defaults to 0x00 here; it neither re-reads
        // certifyId nor navigates.
        viewModel.flag = data.getIntExtra("flag", 0x00)
    }

    override fun getNavHostId() = R.id.cert_auth_nav

    /**
     * 跳转到第二步认证页面
     */
    private fun navigateToAuthTwo() {
        val args = Bundle()
        args.putString("certifyId", viewModel.certifyId)
        // isReauth is passed on from the launching intent and is false if absent.
        args.putBoolean("isReauth", intent.getBooleanExtra("isReauth", false))
        findNavController(R.id.cert_auth_nav).navigate(R.id.cert_action_global_cert_auth_two_fragment, args)
    }

    /**
     * 跳转到重新认证页面
     */
    private fun navigateToReauthing() {
        val args = Bundle()
        args.putString("certifyId", viewModel.certifyId)
        findNavController(R.id.cert_auth_nav).navigate(R.id.cert_action_global_cert_reauthing_fragment, args)
    }

    /**
     * 将 certifyId 发送给共享 ViewModel
     */
    private fun notifyCertifyId() {
        val args = Bundle()
        args.putString("certifyId", viewModel.certifyId)
        model.bundleLiveData.setValue(Event(args))
    }

}
