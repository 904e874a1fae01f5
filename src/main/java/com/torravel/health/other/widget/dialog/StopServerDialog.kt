/*
 * Shows a notice that the user cannot dismiss, whose single button calls
 * SystemUtils.goToDownloadQNPlus with the dialog's context.
 */
package com.torravel.health.other.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.torravel.health.R
import com.torravel.health.theme.SystemUtils

class StopServerDialog(val mContext: Context) : Dialog(mContext, R.style.myDialogTheme) {

    private var tipTv: TextView? = null
    private var downloadQNPlusBtn: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stop_server_dialog)
        tipTv = findViewById(com.dravanex.tian.R.id.tipTv)
        downloadQNPlusBtn = findViewById(R.id.downloadQNPlusBtn)
        // This blocks both the back key and outside taps, and no handler here calls dismiss, so
        // the dialog stays up until code dismisses it.
        setCancelable(false)
        downloadQNPlusBtn?.setOnClickListener {
            SystemUtils.goToDownloadQNPlus(context)
        }
    }
}
