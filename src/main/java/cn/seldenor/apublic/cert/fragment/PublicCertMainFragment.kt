package cn.seldenor.apublic.cert.fragment

import androidx.fragment.app.Fragment
import cn.seldenor.apublic.cert.R

/**
 * The main screen's certification tab, for a driver not yet certified: the way in is the main
 * screen's "apply to join".
 */
class PublicCertMainFragment : Fragment(R.layout.public_cert_fragment_main)
