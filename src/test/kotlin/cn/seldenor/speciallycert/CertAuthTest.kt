/*
 * Drives CertAuthActivity and its second step, CertAuthTwoFragment, against the backend's
 * certification store. open builds the activity from an intent, and step2 builds that intent for a
 * given flag, certifyId and isReauth. stepTwo finds the current fragment in the cert_auth_nav
 * host, and main gives a plain activity to start the screen from. The header labels and the view
 * model's eighth field show which step is current, while photos and vehicle fields go to the
 * backend under driver 1001.
 */
package cn.seldenor.speciallycert

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import app.sdk.callback.PermissionCallback
import app.sdk.callback.PermissionRequester
import cn.seldenor.apublic.cert.CertBrandActivity
import cn.seldenor.apublic.cert.fragment.CertAuthTwoFragment
import cn.seldenor.shiquancx.driver.signedIn
import cn.seldenor.shiquancx.driver.waitUntil
import cn.seldenor.speciallycert.databinding.CertActivityAuthBindingImpl
import io.github.prototypez.appjoint.AppJoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CertAuthTest {

    private fun open(intent: Intent) = Robolectric.buildActivity(CertAuthActivity::class.java, intent).setup().get()

    private fun step2(flag: Int, certifyId: String, isReauth: Boolean = false) =
        open(Intent(RuntimeEnvironment.getApplication(), CertAuthActivity::class.java)
            .putExtra("flag", flag).putExtra("certifyId", certifyId).putExtra("isReauth", isReauth))

    private fun stepTwo(activity: CertAuthActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.cert_auth_nav)!!.childFragmentManager.primaryNavigationFragment as CertAuthTwoFragment

    private fun destination(activity: CertAuthActivity) = activity.findNavController(R.id.cert_auth_nav).currentDestination!!.id

    /**
     * The plain activity only starts the cert screen. Robolectric records that intent, and open
     * builds the screen from it.
     */
    private fun main() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun anUncertifiedDriverUploadsAPhotoAndSubmitsTheVehicleStep() {
        val backend = signedIn()
        backend.state.drivers[1001L]!!.certifyStatus = 0
        val main = main()
        AppJoint.service(PermissionRequester::class.java).startCert(main, "C1001")
        val cert = open(shadowOf(main).nextStartedActivity)
        val header = cert.binding as CertActivityAuthBindingImpl
        // A new certification opens at step one, which is marked by the fourth label.
        assertTrue(header.fourthLabel.isSelected)

        cert.findViewById<View>(R.id.cert_auth_one_next)!!.performClick()
        // Idling lets the navigation to step two finish before the fifth label is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(header.fifthLabel.isSelected)
        val step = stepTwo(cert)
        step.getBinding().ivTwoVehicleLicensePositive.performClick()
        answerPicker(cert)
        // The front licence photo is stored under code 4357, the same code the photo test pairs
        // with this view.
        waitUntil { backend.state.cert.certs[1001L]?.images?.containsKey("4357") == true }
        // stored is the backend's record, which is read again after the submit.
        val stored = backend.state.cert.certs[1001L]!!
        step.getViewModel().licensePlate().set("京A88888")
        // Action 8192 submits the step, as it does in the reauth test.
        step.getViewModel().onViewClick(8192)

        waitUntil { header.sixthLabel.isSelected }
        assertEquals(R.id.cert_reauthing_fragment, destination(cert))
        // After the submit, the record holds travel 2 and the entered plate, and the screen has
        // moved to the reauthing step.
        assertEquals(2, stored.travel)
        assertEquals("京A88888", stored.vehicle["licensePlate"])
    }

    @Test
    fun eachFlagOpensItsStepAndMarksItInTheHeader() {
        signedIn()
        val main = main()
        // Each event passed to openCertStep maps to a destination and a header step number: 16
        // gives step one, 17 gives step two, and 19 gives the reauthing step as 3.
        val steps = listOf(Triple(16, R.id.cert_auth_one_fragment, 1), Triple(17, R.id.cert_auth_two_fragment, 2), Triple(19, R.id.cert_reauthing_fragment, 3))
        for ((event, destination, step) in steps) {
            AppJoint.service(PermissionCallback::class.java).openCertStep(main, event, "C1001", false)
            val cert = open(shadowOf(main).nextStartedActivity)
            assertEquals(destination, destination(cert))
            assertEquals(step, cert.viewModel.eighth.get())
        }
    }

    @Test
    fun eachDocumentPhotoIsUploadedUnderItsOwnCode() {
        val backend = signedIn()
        val cert = step2(0x11, "C1001")
        val binding = stepTwo(cert).getBinding()
        val photos = listOf(binding.ivTwoVehicleLicensePositive, binding.ivTwoVehicleLicenseDeputy, binding.ivTwoCommercialPolicy,
            binding.ivTwoDriverLicense, binding.ivTwoVehicleOperatingLicense, binding.ivTwoBodyImage1, binding.ivTwoBodyImage2)
        // The seven photo views pair in order with seven codes, and each upload is awaited before
        // the next click.
        photos.zip(listOf("4357", "4358", "4359", "4360", "4361", "4368", "4369")).forEach { (photo, code) ->
            photo.performClick()
            answerPicker(cert)
            waitUntil { backend.state.cert.certs[1001L]?.images?.containsKey(code) == true }
        }
        assertEquals(7, backend.state.cert.certs[1001L]!!.images.size)
        // Every view then shows the picked image as a bitmap.
        assertTrue(photos.all { it.drawable is BitmapDrawable })
    }

    @Test
    fun thePickersFillTheVehicleFields() {
        signedIn()
        val cert = step2(0x11, "C1001")
        val viewModel = stepTwo(cert).getViewModel()
        // Action 4104 opens the brand picker for a result, which the test delivers back by hand.
        viewModel.onViewClick(4104)
        val request = shadowOf(cert).nextStartedActivityForResult
        val brands = Robolectric.buildActivity(CertBrandActivity::class.java, request.intent).setup().get()
        brands.findViewById<EditText>(cn.seldenor.apublic.cert.R.id.cert_model)!!.setText("帕萨特")
        brands.findViewById<EditText>(cn.seldenor.apublic.cert.R.id.cert_color)!!.setText("黑色")
        brands.findViewById<EditText>(cn.seldenor.apublic.cert.R.id.cert_brand)!!.setText("大众")
        brands.findViewById<View>(cn.seldenor.apublic.cert.R.id.cert_brand_confirm)!!.performClick()
        shadowOf(cert).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(brands).resultIntent)

        // answer clicks an action, idles so that its dialog is shown, finds the dialog by tag,
        // types the input if one is given and confirms.
        fun answer(action: Int, dialog: String, input: String? = null) {
            viewModel.onViewClick(action)
            shadowOf(Looper.getMainLooper()).idle()
            val view = (cert.supportFragmentManager.findFragmentByTag(dialog) as DialogFragment).requireView()
            input?.let { view.findViewById<EditText>(R.id.cert_dialog_input)!!.setText(it) }
            view.findViewById<View>(R.id.cert_dialog_confirm)!!.performClick()
        }
        answer(4112, "CertSeatsDialog", "5")
        answer(4103, "CertLicensePlateDialog", "京A88888")
        // The time picker is confirmed without changes, so it yields today's date.
        answer(4105, "PublicCertTimePickerDialog")

        // The brand screen's three fields come back joined as brand, model and colour, separated
        // by spaces.
        assertEquals("大众 帕萨特 黑色", viewModel.brandModelColor().get())
        assertEquals("5", viewModel.seats().get())
        assertEquals("京A88888", viewModel.licensePlate().get())
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), viewModel.registrationDate().get())
    }

    @Test
    fun aReauthSubmissionClosesTheScreenAndAnUnknownCertificationIsRefused() {
        signedIn()
        // With isReauth true, a successful submit finishes the screen with RESULT_OK.
        val reauth = step2(0x11, "C1001", isReauth = true)
        stepTwo(reauth).getViewModel().onViewClick(8192)
        waitUntil { reauth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(reauth).resultCode)

        // The backend refuses an unknown certifyId with a toast, and the screen stays on step two.
        val unknown = step2(0x11, "C9999")
        stepTwo(unknown).getViewModel().onViewClick(8192)
        waitUntil { ShadowToast.getTextOfLatestToast() == "认证不存在" }
        assertEquals(R.id.cert_auth_two_fragment, destination(unknown))
    }
}
