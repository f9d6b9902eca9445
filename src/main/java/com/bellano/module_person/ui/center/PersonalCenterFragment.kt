/*
 * Shows the personal information screen, binding it to PersonalCenterVModel and acting on the
 * integer event codes that model posts. Click codes open the phone, car or withdrawal screens
 * through SimpleFragmentActivity. Code 8193 copies the loaded real name into the name field. A
 * portrait change runs album pick, then compression, then upload through the view model, and every
 * resume reloads the profile and sets which rows are visible.
 */
package com.bellano.module_person.ui.center

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.yanzhenjie.album.Album
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseFragment
import com.bellano.module_person.databinding.PersonFragmentInfoBinding
import com.bellano.module_person.ui.car.CarListFragment
import com.bellano.module_person.ui.center.updatephone.PersonalCenterUpdatePhoneFragment
import com.bellano.module_person.ui.simple.SimpleClazzEntity
import com.bellano.module_person.ui.simple.SimpleFragmentActivity
import com.bellano.module_person.ui.wallet.PersonalWithdrawManagerFragment

import app.module.common.util.AlbumHelper

import cn.seldenor.lpublic.util.ImageCompressor

import java.io.File

import top.zibin.luban.OnCompressListener

class PersonalCenterFragment : PersonalBaseFragment<PersonalCenterVModel, PersonFragmentInfoBinding>() {

    override fun getLayout(): Int {
        return R.layout.person_fragment_info
    }

    override fun getViewModelClass(): Class<PersonalCenterVModel> {
        return PersonalCenterVModel::class.java
    }

    override fun bindViewModel(bundle: Bundle?) {
        setTitle(getString(R.string.person_personal_information))
        // Attaches vm to the binding so layout expressions can read its observable fields.
        mBinding.setViewModel(vm)
    }

    override fun init() {

    }

    private fun updatePortrait(path: String) {
        vm.editPortrait(path)
    }

    override fun onEvent(type: Int) {
        when (type) {
            4098 -> {
                val bundle = Bundle()
                // The mobile comes from the last loaded user info and is null until a fetch
                // succeeds; the phone screen receives it under the key PHONE.
                val phone = vm.userInfo.get()?.mobile
                bundle.putString("PHONE", phone)
                SimpleFragmentActivity.start(requireContext(), SimpleClazzEntity(PersonalCenterUpdatePhoneFragment::class.java), bundle)
            }
            4099 -> {
                SimpleFragmentActivity.start(requireContext(), SimpleClazzEntity(CarListFragment::class.java))
            }
            4101 -> {
                SimpleFragmentActivity.start(requireContext(), SimpleClazzEntity(PersonalWithdrawManagerFragment::class.java))
            }
            8193 -> {
                // Posted after user info loads; the !! makes a missing ed_name view throw instead
                // of being skipped.
                val tvName = requireView().findViewById<TextView>(R.id.ed_name)!!
                tvName.text = vm.realName.get()
            }
            8194 -> {
                requireActivity().setResult(Activity.RESULT_OK)
            }
            // Click types 5 and 10 in the view model both lead here.
            4112 -> openAlbum()
        }
        super.onEvent(type)
    }

    private fun openAlbum() {
        // Request code 1 must match the check in onActivityResult, or the picked image is never
        // handled.
        AlbumHelper.open(this, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Compress the picked image, then upload it as the new portrait
            ImageCompressor.compress(requireContext(), File(Album.parseResult(data)[0]), object : OnCompressListener {
                override fun onStart() {

                }

                override fun onError(e: Throwable?) {

                }

                override fun onSuccess(file: File?) {
                    file?.let { updatePortrait(it.absolutePath) }
                }
            })
        }
    }

    override fun initListener() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        vm.fetchUserInfo()
        // Role and companyType are read once, when the view model is built. With role 1 and any
        // other company type, the three rows keep their current visibility, while any other role
        // hides all three.
        if(vm.role==1){
            if(vm.companyType==2){
                mBinding.flWithdrawalWay.visibility = View.VISIBLE
                mBinding.flCar.visibility = View.VISIBLE
                mBinding.flChangeCompany.visibility = View.GONE
            }
        }else{
            mBinding.flCar.visibility = View.GONE
            mBinding.flWithdrawalWay.visibility = View.GONE
            mBinding.flChangeCompany.visibility = View.GONE
        }
    }
}
