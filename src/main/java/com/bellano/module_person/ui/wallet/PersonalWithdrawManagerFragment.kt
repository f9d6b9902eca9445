package com.bellano.module_person.ui.wallet

import androidx.fragment.app.Fragment
import com.bellano.module_person.R

/**
 * The driver's ways to be paid out.
 */
class PersonalWithdrawManagerFragment : Fragment(R.layout.personal_withdrawmanager_fragment)
