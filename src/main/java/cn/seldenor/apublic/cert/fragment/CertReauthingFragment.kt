package cn.seldenor.apublic.cert.fragment

import androidx.fragment.app.Fragment
import cn.seldenor.apublic.cert.R

/**
 * The certification is in review: what the driver sees after submitting.
 */
class CertReauthingFragment : Fragment(R.layout.cert_fragment_reauthing)
