/*
 * Runs the second vehicle-certification screen. onClickAction either opens a dialog, whose
 * callback writes the choice into an observable field of CertAuthTwoViewModel, or launches the
 * album or brand picker under a request code. Results come back through onActivityResult, which
 * maps each album request code to an image type. compressAndShow then compresses the chosen file,
 * shows it in the matching ImageView and uploads it through the view model. The dialogs are
 * created in init, so init must run before any click action reaches them, and the submit action
 * either finishes the host activity with RESULT_OK or passes the certifyId on to the reauth
 * screen.
 */
package cn.seldenor.apublic.cert.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.navigation.fragment.findNavController

import app.base.common.config.AppConfig
import cn.seldenor.lpublic.inter.IHaveFragment
import cn.seldenor.lpublic.inter.ResultCallback
import cn.seldenor.lpublic.service.DriverService
import app.base.common.util.DebugConfig
import cn.seldenor.lpublic.util.ImageCompressor
import cn.seldenor.lpublic.util.ImageLoader
import app.base.common.util.PreferenceStore
import app.base.common.util.StorageUtil

import cn.seldenor.apublic.cert.CertBrandActivity
import cn.seldenor.apublic.cert.R
import cn.seldenor.apublic.cert.databinding.CertFragmentAuthTwoBinding
import cn.seldenor.apublic.cert.dialog.CertLicensePlateDialog
import cn.seldenor.apublic.cert.dialog.CertSeatsDialog
import cn.seldenor.apublic.cert.dialog.PublicCertTimePickerDialog
import cn.seldenor.apublic.cert.viewmodel.CertAuthTwoViewModel
import cn.seldenor.lpublic.config.setImagePath
import cn.seldenor.lpublic.util.StringUtils

import com.yanzhenjie.album.Album
import io.github.prototypez.appjoint.AppJoint
import top.zibin.luban.OnCompressListener

import java.io.File
import java.util.Date

class CertAuthTwoFragment :
    PublicCertBaseFragment<CertAuthTwoViewModel, CertFragmentAuthTwoBinding>() {

    /**
     * Each dialog is built in init, and its callback copies the picked value into one view-model
     * field and dismisses that same dialog. The lateinit reference inside the callback is
     * therefore only read after assignment, once the user acts.
     */
    private lateinit var certSeatsDialog: CertSeatsDialog
    private lateinit var certTimePickerDialog: PublicCertTimePickerDialog
    private lateinit var certTimePickerdeputyDialog: PublicCertTimePickerDialog
    private lateinit var certTimePickerCarTransportationDialog: PublicCertTimePickerDialog
    private lateinit var certLicensePlateDialog: CertLicensePlateDialog

    /******---------------------------north：init 方法初始化区----------------------------------------*/

    override fun getViewModelClass(): Class<CertAuthTwoViewModel> {
        return CertAuthTwoViewModel::class.java

    }

    override fun getLayout(): Int {
        return R.layout.cert_fragment_auth_two
    }


    /**
     * Copies the navigation arguments into the view model before the dialogs are created. A
     * missing certifyId becomes an empty string and missing flags become false. isReauth is only
     * logged here; the submit action reads it again from arguments.
     */
    override fun init() {

        val certifyId = arguments?.getString("certifyId") ?: ""
        getViewModel().setCertifyId(certifyId)
        val editVehicle = arguments?.getBoolean("editVehicle", false) ?: false
        getViewModel().setEditVehicle(editVehicle)
        val isReauth = arguments?.getBoolean("isReauth", false) ?: false
        if (DebugConfig.isDebug()) Log.e(
            "GLOBL_LOG_PREFIX-->" + CertAuthTwoViewModel::class.simpleName,
            "---isMainDriver===4444------" + isReauth + "---" + getViewModel().isEditVehicle() + "-"
        )
        getViewModel().certFalseText().set(getString(R.string.cert_false))

        // The plate and seat dialogs return the chosen text, which is stored unchanged in
        // licensePlate and seats.
        certLicensePlateDialog = CertLicensePlateDialog(object : ResultCallback<String> {
            override fun onCancel() {
                certLicensePlateDialog.dismiss()
            }

            override fun onResult(result: String) {
                getViewModel().licensePlate().set(result)
                certLicensePlateDialog.dismiss()
            }

        })

        certSeatsDialog = CertSeatsDialog(object : ResultCallback<String> {
            override fun onCancel() {
                certSeatsDialog.dismiss()
            }

            override fun onResult(result: String) {
                getViewModel().seats().set(result)
                certSeatsDialog.dismiss()
            }

        })

        // The registration-date and deputy-page-date pickers share one title resource but write to
        // different view-model fields, so each needs its own dialog instance.
        certTimePickerDialog = PublicCertTimePickerDialog(
            getString(R.string.cert_date_registration),
            object : ResultCallback<String> {
                override fun onCancel() {
                    certTimePickerDialog.dismiss()
                }

                override fun onResult(result: String) {
                    getViewModel().registrationDate().set(result)
                    certTimePickerDialog.dismiss()
                }

            })

        certTimePickerdeputyDialog = PublicCertTimePickerDialog(
            getString(R.string.cert_date_registration),
            object : ResultCallback<String> {
                override fun onCancel() {
                    certTimePickerdeputyDialog.dismiss()
                }

                override fun onResult(result: String) {
                    getViewModel().deputyRegistrationDate().set(result)
                    certTimePickerdeputyDialog.dismiss()
                }

            })

        // This picker has its own title and is the only one that writes
        // transportCertificateValidity.
        certTimePickerCarTransportationDialog = PublicCertTimePickerDialog(
            getString(R.string.cert_validity_of_transport_certificate),
            object : ResultCallback<String> {
                override fun onCancel() {
                    certTimePickerCarTransportationDialog.dismiss()
                }

                override fun onResult(result: String) {
                    getViewModel().transportCertificateValidity().set(result)
                    certTimePickerCarTransportationDialog.dismiss()
                }

            })
    }

    //相册选图及品牌选择----回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled, so a cancelled album or brand picker leaves every field as it
        // was. Album codes map to compressAndShow types as 16→1, 17→2, 33→3, 34→4, 20→5, 21→6,
        // 22→7, 23→8 and 24→9.
        super.onActivityResult(requestCode, resultCode, data)
        StorageUtil.getStorageDir(context!!).absolutePath
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                16 -> {
                    // Album.parseResult gives the selected paths; index 0 takes the first one and
                    // assumes at least one image was picked.
                    compressAndShow(Album.parseResult(data)[0], 1)
                }
                17 -> {
                    compressAndShow(Album.parseResult(data)[0], 2)
                }
                // The brand extra is split on '*' and indexed up to 2, so it must hold at least
                // three parts. For example "A*B*C" sets brand A, model B, colour C and the
                // combined text "A B C".
                32 -> {
                    // 返回格式：品牌*型号*颜色
                    val result: String? = data?.getStringExtra("brandModelColor")
                    getViewModel().brand().set(result!!.split("*")[0])
                    getViewModel().carModel().set(result.split("*")[1])
                    getViewModel().carColor().set(result.split("*")[2])
                    getViewModel().brandModelColor()
                        .set(getViewModel().brand().get() + " " + getViewModel().carModel().get() + " " + getViewModel().carColor().get())
                }
                33 -> {
                    compressAndShow(Album.parseResult(data)[0], 3)
                }
                34 -> {
                    compressAndShow(Album.parseResult(data)[0], 4)
                }
                20 -> {
                    compressAndShow(Album.parseResult(data)[0], 5)
                }
                21 -> {
                    compressAndShow(Album.parseResult(data)[0], 6)
                }
                22 -> {
                    compressAndShow(Album.parseResult(data)[0], 7)
                }
                23 -> {
                    compressAndShow(Album.parseResult(data)[0], 8)
                }
                24 -> {
                    compressAndShow(Album.parseResult(data)[0], 9)
                }
            }
        }

    }


    /*-----------------------------------------north：刷新数据初始化-----------------------------------------------*/
    override fun refreshData() {
        // Reloads using the certifyId argument, the same value init stored in the view model.
        val certifyId = arguments?.getString("certifyId") ?: ""
        getViewModel().loadData(certifyId)
    }
    /*-----------------------------------------south：初始化区结束---------------------------------------*/

    private fun compressAndShow(path: String, type: Int) {

        // requireContext throws if the fragment is detached when compression starts; the callbacks
        // below still reach the binding and view model through the fragment.
        val context = requireContext()
        ImageCompressor.compress(context, File(path), object : OnCompressListener {
            override fun onStart() {
                if (DebugConfig.isDebug()) Log.e(
                    "GLOBL_LOG_PREFIX-->" + CertAuthOneFragment::class.simpleName,
                    "Compress Start"
                )
            }

            override fun onSuccess(compressedFile: File?) {
                // A null compressed file yields an empty path, which is still set on the view and
                // passed to uploadImage.
                val absolutePath = compressedFile?.absolutePath ?: ""
                // Each type pairs one ImageView with one upload code. For example, a picture
                // returned for request 33 arrives as type 3, fills ivTwoCommercialPolicy and is
                // uploaded with 4359.
                when (type) {
                    1 -> {
                        val certMineIdcard = getBinding().ivTwoVehicleLicensePositive
                        setImagePath(certMineIdcard, absolutePath)
                        getViewModel().uploadImage(4357, absolutePath)

                    }
                    2 -> {
                        val certXxzBack = getBinding().ivTwoVehicleLicenseDeputy
                        setImagePath(certXxzBack, absolutePath)
                        getViewModel().uploadImage(4358, absolutePath)
                    }
                    3 -> {
                        val certSybxd = getBinding().ivTwoCommercialPolicy
                        setImagePath(certSybxd, absolutePath)
                        getViewModel().uploadImage(4359, absolutePath)
                    }

                    4 -> {
                        val certJszgz = getBinding().ivTwoDriverLicense
                        setImagePath(certJszgz, absolutePath)
                        getViewModel().uploadImage(4360, absolutePath)
                    }
                    5 -> {
                        val certCarYyz = getBinding().ivTwoVehicleOperatingLicense
                        setImagePath(certCarYyz, absolutePath)
                        getViewModel().uploadImage(4361, absolutePath)
                    }
                    6 -> {
                        val certBodyImage1 = getBinding().ivTwoBodyImage1
                        setImagePath(certBodyImage1, absolutePath)
                        getViewModel().uploadImage(4368, absolutePath)
                    }
                    7 -> {
                        val certBodyImage2 = getBinding().ivTwoBodyImage2
                        setImagePath(certBodyImage2, absolutePath)
                        getViewModel().uploadImage(4369, absolutePath)
                    }
                }

            }

            // Compression failures are only logged, and only in debug builds; the view and the
            // upload are left untouched.
            override fun onError(e: Throwable?) {
                if (DebugConfig.isDebug()) {
                    Log.e(
                        "GLOBL_LOG_PREFIX-->" + CertAuthOneFragment::class.simpleName,
                        "Compress Error ：$e"
                    )
                }
            }

        })

    }

    /**
     * Image actions pass a title string and an album request code to openAlbum, and that code
     * decides how onActivityResult handles the result. For example, 4100 opens request 20, which
     * becomes type 5, fills ivTwoVehicleOperatingLicense and uploads with 4361.
     */
    override fun onClickAction(action: Int) {
        super.onClickAction(action)
        when (action) {

            4096 -> { //行驶证正面
                val compressPath = getString(R.string.cert_vehicle_license_positive)
                openAlbum(compressPath, 16)
            }
            4097 -> { //行驶证副页
                val compressPath = getString(R.string.cert_vehicle_license_deputy)
                openAlbum(compressPath, 17)
            }
            4098 -> { //商业保单
                val compressPath = getString(R.string.cert_commercial_policy)
                openAlbum(compressPath, 33)
            }
            4099 -> { //驾驶证
                val compressPath = getString(R.string.cert_driver_license)
                openAlbum(compressPath, 34)
            }

            4100 -> { //车辆运营证
                val compressPath = getString(R.string.cert_vehicle_operating_license)
                openAlbum(compressPath, 20)
            }

            4101 -> { //车身相片1
                val compressPath = getString(R.string.cert_bodyImage1)
                openAlbum(compressPath, 21)
            }

            4102 -> { //车身相片2
                val compressPath = getString(R.string.cert_bodyImage2)
                openAlbum(compressPath, 22)
            }

            4104 -> { //选择品牌
                openBrandSelector()


            }

            4103 -> { //车牌号
                // activity!! throws if the fragment is detached. The dialogs are shown on the host
                // activity's fragment manager.
                certLicensePlateDialog.show(activity!!.supportFragmentManager)
            }
            4112 -> { //座位数
                certSeatsDialog.show(activity!!.supportFragmentManager)
            }

            4118 -> { //道路运输证有效期
                // Each date picker is reset to the current date before it is shown. The second
                // setDate argument is 2 here and 1 for both registration-date pickers.
                certTimePickerCarTransportationDialog.setDate(Date(),2)
                certTimePickerCarTransportationDialog.show(activity!!.supportFragmentManager)
            }

            4105 -> { //登记日期
                certTimePickerDialog.setDate(Date(),1)
                certTimePickerDialog.show(activity!!.supportFragmentManager)
            }

            4117 -> { //副页登记日期
                certTimePickerdeputyDialog.setDate(Date(),1)
                certTimePickerdeputyDialog.show(activity!!.supportFragmentManager)
            }


            // Submit. In edit mode the stored isMainDriver value, default 1, goes through
            // toString().toInt(), so it must be stored as something that prints as an integer.
            8192 -> {
                if (getViewModel().isEditVehicle()) {
                    // 编辑车辆：副驾标记为0时改回主驾并重新认证，否则直接返回
                    val isMainDriver = PreferenceStore.get(requireContext(), "isMainDriver", 1).toString().toInt()
                    // A stored 0 is switched back: mainDriverKey becomes 0, isMainDriver becomes
                    // 1, the DriverService listener is notified if present, and the flow goes to
                    // reauth. Any other value just finishes with RESULT_OK.
                    if (isMainDriver == 0) {
                        PreferenceStore.put(requireContext(), AppConfig.mainDriverKey(), 0)
                        PreferenceStore.put(requireContext(), "isMainDriver", 1)
                        AppJoint.service(DriverService::class.java).getMainDriverListener()?.onMainDriverChanged()
                        navigateToReauth()
                    } else {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                } else {
                    // Outside edit mode, a true isReauth argument finishes the activity with
                    // RESULT_OK and returns before navigateToReauth. With no arguments or a false
                    // flag, the flow navigates to reauth.
                    arguments?.let {
                        if (it.getBoolean("isReauth", false)) {
                            if (DebugConfig.isDebug()) Log.e(
                                "GLOBL_LOG_PREFIX-->" + CertAuthTwoViewModel::class.simpleName,
                                "---isMainDriver===3333------" + it.getBoolean("isReauth", false)
                            )
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()

                            return
                        }
                    }
                    navigateToReauth()
                }
            }

            // Refreshes every image view from the view model's URLs. Type 2 routes each call
            // through ImageLoader with its drawable as the placeholder.
            4116 -> {
                val certMineIdcard = getBinding().ivTwoVehicleLicensePositive
                val certXxzBack = getBinding().ivTwoVehicleLicenseDeputy
                val certBodyImage1 = getBinding().ivTwoBodyImage1
                val certBodyImage2 = getBinding().ivTwoBodyImage2
                val certSybxd = getBinding().ivTwoCommercialPolicy
                val certJszgz = getBinding().ivTwoDriverLicense
                val certCarYyz = getBinding().ivTwoVehicleOperatingLicense
                certMineIdcard.loadImage(2,getViewModel().vehicleLicensePositiveUrl(), R.mipmap.upload_image_xxz_home)
                certXxzBack.loadImage(2,getViewModel().vehicleLicenseDeputyUrl(), R.mipmap.upload_image_xxz_back)
                getViewModel().vehicleLicenseInfo()
                certSybxd.loadImage(2,getViewModel().commercialPolicyUrl(), R.mipmap.upload_image_sybxd)
                certJszgz.loadImage(2,getViewModel().driverLicenseUrl(), R.mipmap.upload_image_jszgz)
                certCarYyz.loadImage(2,getViewModel().vehicleOperatingLicenseUrl(), R.mipmap.upload_image_caryyz)
                certBodyImage1.loadImage(2,getViewModel().bodyImage1Url(), R.mipmap.upload_image_carimg1)
                certBodyImage2.loadImage(2,getViewModel().bodyImage2Url(), R.mipmap.upload_image_carimg)
            }

        }
    }

    override fun initBinding(savedInstanceState: Bundle?) {
        // Hands the view model to the layout binding so the layout works on the same instance the
        // dialogs and onActivityResult update.
        getBinding().setViewModel(getViewModel())
    }

    private fun navigateToReauth() {
        // beforeNavigate runs first. Next, a host implementing IHaveFragment receives an intent
        // with flag 19. Only then does navigation to the reauth destination happen, carrying the
        // view model's current certifyId.
        beforeNavigate()
        if ((activity is IHaveFragment)) {
            val intent = Intent()
            intent.putExtra("flag", 19)
            (activity as IHaveFragment).sendIntent(intent)
        }
        val bundle = Bundle()
        bundle.putString("certifyId", getViewModel().certifyId())
        findNavController().navigate(R.id.cert_action_global_cert_reauthing_fragment, bundle)
    }

    private fun openBrandSelector() {
        // A null or empty brand is sent as an empty string, so the extra is always present. The
        // picker's answer comes back through onActivityResult under request code 32.
        val intent = Intent(context, CertBrandActivity::class.java)
        if (!StringUtils.isEmpty(getViewModel().brand().get()))
            intent.putExtra("brand", getViewModel().brand().get())
        else
            intent.putExtra("brand", "")
        startActivityForResult(intent, 32)
    }

    private fun ImageView.loadImage(type:Int, url: String?, @DrawableRes placeholder: Int) {
        // Type 1 sets the path directly with setImagePath and ignores the placeholder; any other
        // type loads through ImageLoader. This file only calls it with 2.
        when (type) {
            1 -> setImagePath(this, url)
            else -> ImageLoader.load(this, url, placeholder)
        }
    }

}
