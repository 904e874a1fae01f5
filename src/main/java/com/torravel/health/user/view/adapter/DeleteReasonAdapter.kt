/*
 * Shows delete-account reasons as rows that toggle on tap, writing each change back into the
 * caller's DeleteReasonBean list and then sending the local broadcast "action_select_reasons".
 * onBindViewHolder sets the row text, calls showChecked to draw the icon and the free-text field,
 * and wires a click listener and a text watcher to that row's position. Because the adapter
 * changes the same list objects it was given, a receiver of the broadcast can read the current
 * choices and typed text from that list.
 */
package com.torravel.health.user.view.adapter

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.other.image.ImageUtils
import java.util.ArrayList

/**
 * list is shared, not copied: checked and otherReason are changed in place on its elements.
 */
class DeleteReasonAdapter(val mContext: Context, val themeColor: Int, val list: ArrayList<DeleteReasonBean>) :
    RecyclerView.Adapter<DeleteReasonAdapter.DeleteAccountViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DeleteAccountViewHolder, position: Int) {
        // The row text comes from content, and showChecked then sets the icon and the field's
        // visibility from the stored state, so a recycled holder shows this position's state.
        holder.noHelpTv.text = list[position].content
        showChecked(holder, position)

        // A tap flips checked and broadcasts before the icon changes.
        holder.noHelpRl.setOnClickListener {
            list[position].checked = !list[position].checked
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent("action_select_reasons"))
            showChecked(holder, position)
        }

        // Each keystroke in the field stores the full current text as this row's otherReason and
        // broadcasts, so receivers see the text as it is typed.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                list[position].otherReason = s.toString()
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent("action_select_reasons"))
            }
        }
        // Holders are recycled, so the watcher from an earlier bind must be detached first;
        // otherwise typing would also write into the row that was bound before, and the EditText
        // would build up one watcher per bind.
        holder.watcher?.let { holder.otherEt.removeTextChangedListener(it) }
        holder.watcher = watcher
        holder.otherEt.addTextChangedListener(watcher)
    }

    /**
     * A checked row gets delete_reason_sel tinted with themeColor; an unchecked row gets its id as
     * a drawable resource id (delete_reason_nor). Only the last entry has a free-text field. It
     * shows while that entry is checked.
     */
    private fun showChecked(holder: DeleteAccountViewHolder, position: Int) {
        if (list[position].checked) {
            val srcBm = BitmapFactory.decodeResource(mContext.resources, R.drawable.delete_reason_sel)
            holder.noHelpIv.setImageBitmap(ImageUtils.replaceColorPixExceptWhite(srcBm, themeColor))
        } else {
            holder.noHelpIv.setImageResource(list[position].id)
        }
        holder.otherEt.visibility =
            if (position == list.size - 1 && list[position].checked) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteAccountViewHolder {
        // The layout must contain the four ids looked up in DeleteAccountViewHolder.
        var contentView = LayoutInflater.from(mContext).inflate(R.layout.delete_reason_item, parent, false);
        return DeleteAccountViewHolder(contentView)
    }


    inner class DeleteAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noHelpRl: RelativeLayout
        val noHelpTv: TextView
        val noHelpIv: ImageView
        val otherEt: EditText
        /**
         * Keeps the watcher currently attached to otherEt so the next bind can remove it.
         */
        var watcher: TextWatcher? = null

        init {
            // The !! makes holder creation throw if the inflated layout lacks one of these views.
            noHelpRl = itemView.findViewById<RelativeLayout>(R.id.noHelpRl)!!;
            noHelpTv = itemView.findViewById<TextView>(R.id.noHelpTv)!!;
            noHelpIv = itemView.findViewById<ImageView>(R.id.noHelpIv)!!;
            otherEt = itemView.findViewById<EditText>(R.id.otherEt)!!;
        }
    }
}
