package cn.seldenor.apublic.cert.dialog

import cn.seldenor.apublic.cert.R
import cn.seldenor.lpublic.inter.ResultCallback

/** Asks for the number of seats. */
class CertSeatsDialog(callback: ResultCallback<String>) : CertInputDialog(R.layout.cert_dialog_seats, callback)
