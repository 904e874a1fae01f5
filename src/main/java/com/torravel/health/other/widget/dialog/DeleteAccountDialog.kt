/*
 * Shows a centered, dimmed confirmation dialog for deleting the account, with a grey cancel button
 * and a confirm button tinted with themeColor. Confirming turns the reasons list into a request:
 * the 1-based positions of the checked entries, plus the last entry's free-text reason, are passed
 * to DeleteUserPresenterImpl.deleteUser.
 */
package com.torravel.health.other.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import com.torravel.health.R
import com.torravel.health.domain.other.drawable.GradientDrawableUtils
import com.torravel.health.user.presentation.impl.DeleteUserPresenterImpl
import com.torravel.health.user.view.adapter.DeleteReasonBean

class DeleteAccountDialog(
    val mContext: Context,
    val themeColor: Int,
    val reasons: ArrayList<DeleteReasonBean>
) : Dialog(mContext, R.style.myDialogTheme) {

    private var thinkMoreBt: Button? = null
    private var sureDeleteBt: Button? = null

    /**
     * Built on the first confirm, so opening and then dismissing the dialog never creates the
     * presenter.
     */
    private val presenter: DeleteUserPresenterImpl by lazy {
        DeleteUserPresenterImpl(mContext)
    }

    private fun doDelete() {
        var reason = ""
        var tips = ""
        // If entries 1 and 3 are checked, reason becomes "1,3," with a trailing comma; it stays
        // empty when nothing is checked.
        reasons.forEachIndexed { index, it ->
            if (it.checked) {
                reason += "${index + 1},"
            }
            // Only the last entry's otherReason is read, with null becoming an empty string; free
            // text on other entries is ignored.
            if (index == reasons.size - 1) {
                tips = it.otherReason ?: ""
            }
        }
        Log.d("yd", "${reason}      ${tips}")
        presenter.deleteUser(reason, tips)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.delete_dialog)
        setCanceledOnTouchOutside(false)

        thinkMoreBt = findViewById(R.id.thinkMoreBt)
        sureDeleteBt = findViewById(R.id.sureDeleteBt)
        val window = getWindow()!!
        val layoutParams = window.attributes
        layoutParams.dimAmount = 0.6f
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        thinkMoreBt?.background = GradientDrawableUtils.getDrawable(Color.parseColor("#E6E7F0"))
        sureDeleteBt?.background = GradientDrawableUtils.getDrawable(themeColor)

        Log.d("yd", reasons.toString())

        thinkMoreBt?.setOnClickListener {
            dismiss()
        }

        sureDeleteBt?.setOnClickListener {
            doDelete()
        }
    }

}
