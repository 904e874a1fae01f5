/*
 * Builds one member cell with Anko: a horizontally centred vertical layout holding a 50 dp
 * circular avatar and a single-line name. Both views are kept in lateinit fields. initData writes
 * the member's avatar and name into them, so it must follow createView.
 */
package com.torravel.health.clubcircle.view.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.clubcircle.apiresult.ClassMember
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.font6
import com.torravel.health.other.image.ImageUtils
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

/**
 * One cell of the circle settings' member grid: the member's avatar with the name below it.
 */
class MemberAdapterItem : HolderConverter<ClassMember>() {
    lateinit var avatarIv: ImageView
    lateinit var nameTv: TextView

    override fun createView(context: Context): View = with(context) {
        verticalLayout {
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The 10 dp top margin spaces the cell from the row above it.
            avatarIv = circleImageView { }.lparams(dip(50), dip(50)) { topMargin = dip(10) }
            // A 5 dp top margin separates the name from the avatar.
            nameTv = textView {
                font6()
                // setSingleLine stops a long name from adding lines and growing the cell.
                setSingleLine()
            }.lparams { topMargin = dip(5) }
        }
    }

    override fun initData(data: ClassMember, position: Int) {
        // The member's own defaultAvatar goes to ImageUtils with the url, so the fallback image
        // can differ from member to member.
        ImageUtils.displayImage(data.avatarUrl, avatarIv, data.defaultAvatar)
        nameTv.text = data.name
    }
}
