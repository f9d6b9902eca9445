/*
 * The driver step's next button first sends the host a flag intent. It then navigates to the
 * vehicle step, passing the certifyId read from the activity's shared view model.
 */
package cn.seldenor.apublic.cert.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cn.seldenor.apublic.cert.R
import cn.seldenor.lbaidu.viewmodel.BaiduSharedViewModel
import cn.seldenor.lpublic.inter.IHaveFragment

/**
 * Certification step 1, the driver: goes on to the vehicle step with the certification's id that
 * the host shared.
 */
class CertAuthOneFragment : Fragment(R.layout.cert_fragment_auth_one) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is scoped to the activity, so this fragment reads the instance the host
        // filled, not a new one of its own.
        val shared = ViewModelProvider(requireActivity())[BaiduSharedViewModel::class.java]
        view.findViewById<View>(R.id.cert_auth_one_next)!!.setOnClickListener {
            (activity as? IHaveFragment)?.sendIntent(Intent().putExtra("flag", 0x11))
            val args = Bundle()
            // If no bundle has been posted, or it has no certifyId, the vehicle step receives a
            // null argument.
            args.putString("certifyId", shared.bundleLiveData.value?.peekContent()?.getString("certifyId"))
            findNavController().navigate(R.id.cert_action_global_cert_auth_two_fragment, args)
        }
    }
}
