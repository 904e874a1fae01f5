/*
 * Shows UnitData entries as 50dp rows, each with a name and, for chosen entries, a circle marker
 * tinted with the theme color; a tap passes the entry and its position to the caller's
 * clickListener. The adapter starts with an empty list, and the lambda creates a fresh
 * HolderConverter for each call. createView builds the views and assigns nameTv and chooseIv, and
 * initData then fills them. Because those fields are lateinit, initData throws if it runs before
 * createView.
 */
package com.torravel.foreign.system.view.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.torravel.foreign.system.presentation.impl.UnitData
import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.font3
import com.torravel.health.extension.horizontalLayout
import com.torravel.health.other.image.ImageUtils
import com.dravanex.tian.R
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.centerVertical
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.space
import org.jetbrains.anko.textView

class UnitAdapter(context: Context, themeColor: Int, clickListener: (UnitData, Int) -> Unit) : AmazingAdapter<UnitData, Any>(emptyList(), { pos ->
    object : HolderConverter<UnitData>() {
        lateinit var nameTv: TextView
        lateinit var chooseIv: ImageView
        // Selection marker tinted with the theme color
        val bm by lazy {
            // Lazy, so the tinted bitmap is first built when createView calls setImageBitmap; each
            // converter object keeps its own copy.
            ImageUtils.replaceColorPix(context, R.drawable.system_persinalize_themecolor_cricle_red, themeColor)
        }

        override fun createView(context: Context): _LinearLayout {
            return context.horizontalLayout {
                // The row height of 50dp matches the inner relative layout's height.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(50))
                relativeLayout {
                    nameTv = textView {
                        font3()
                    }.lparams {
                        width = matchParent
                        marginStart = dip(40)
                        gravity = Gravity.CENTER_VERTICAL
                        centerVertical()
                    }

                    space().lparams(width = 1, height = matchParent) {
                        marginStart = dip(40)
                        rightMargin = dip(30)
                        alignParentBottom()
                    }

                    chooseIv = imageView {
                        // The marker starts hidden, and initData decides whether it shows.
                        visibility = View.GONE
                        setImageBitmap(bm)
                    }.lparams {
                        alignParentRight()
                        centerVertical()
                        rightMargin = dip(30)
                    }

                }.lparams {
                    width = matchParent
                    height = dip(50)
                }
            }
        }

        override fun initData(data: UnitData, position: Int) {
            nameTv.text = data.name
            // This sets both VISIBLE and GONE, so views filled again with an unchosen entry do not
            // keep an earlier marker.
            chooseIv.visibility = if (data.choose) View.VISIBLE else View.GONE
        }

        override fun onClick(data: UnitData, position: Int) {
            // The marker is not changed here; it changes only when choose changes and initData
            // runs again.
            clickListener(data, position)
        }

    }
})
