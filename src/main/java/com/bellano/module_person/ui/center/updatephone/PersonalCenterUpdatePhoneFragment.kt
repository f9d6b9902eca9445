/*
 * Fills the layout's root TextView with the person_phone_now text, formatted with the number from
 * the "PHONE" argument.
 */
package com.bellano.module_person.ui.center.updatephone

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bellano.module_person.R

/**
 * Changing the driver's phone: the present number ("PHONE").
 */
class PersonalCenterUpdatePhoneFragment : Fragment(R.layout.person_fragment_center_updatephone_one) {
    /**
     * The cast fails unless the layout's root is a TextView; a missing PHONE argument leaves the
     * number blank.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as TextView).text = getString(R.string.person_phone_now, arguments?.getString("PHONE") ?: "")
    }
}
