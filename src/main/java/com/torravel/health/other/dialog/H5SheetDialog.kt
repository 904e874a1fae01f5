package com.torravel.health.other.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Sheet at the bottom of the screen: one row per item, then the cancel row. A row closes the sheet
 * and reports its index; the cancel row reports items.size.
 */
class H5SheetDialog(context: Context, items: List<TextColorBean>, cancel: TextColorBean) : Dialog(context) {
    private var listener: ((Int) -> Unit)? = null

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        (items + cancel).forEachIndexed { which, item ->
            val row = TextView(context)
            row.text = item.text
            row.setTextColor(if (item.color.isEmpty()) Color.parseColor("#333333") else Color.parseColor(item.color))
            row.textSize = 16f
            row.gravity = Gravity.CENTER
            row.setPadding(0, 40, 0, 40)
            row.setOnClickListener {
                dismiss()
                listener?.invoke(which)
            }
            root.addView(row)
        }
        setContentView(root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setDialogClickListener(listener: (which: Int) -> Unit) {
        this.listener = listener
    }
}
