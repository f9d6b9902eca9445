package cn.seldenor.apublic.cert.dialog

import cn.seldenor.apublic.cert.R
import cn.seldenor.lpublic.inter.ResultCallback

/** Asks for the licence plate. */
class CertLicensePlateDialog(callback: ResultCallback<String>) : CertInputDialog(R.layout.cert_dialog_license_number, callback)
