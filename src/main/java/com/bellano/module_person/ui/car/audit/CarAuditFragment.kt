package com.bellano.module_person.ui.car.audit

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bellano.module_person.R

/**
 * The audit of a car, by its certification's id ("ID").
 */
class CarAuditFragment : Fragment(R.layout.person_fragment_car_audit) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as TextView).text = getString(R.string.person_car_audit, arguments?.getString("ID"))
    }
}
