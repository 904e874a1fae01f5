/*
 * Builds one swipeable address row in code and fills it from an AddressModel. The root is a
 * horizontal LinearLayout with two children: an address area that is as wide as the row, and a
 * fixed-width white panel holding a tinted edit icon. Because the first child already takes the
 * full width, the panel sits just past the right edge. initData reveals the panel by scrolling the
 * row sideways and styles the default address in the theme color. createView must run before
 * initData, because initData reads the lateinit views that createView assigns.
 */
package com.torravel.health.user.presentation.holder

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.viewId
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.user.model.AddressModel

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * themeColor does two jobs: it tints the edit icon and it fills the background of a default
 * address row.
 */
class AddressHolderConverter(val themeColor: Int) : HolderConverter<AddressModel>() {
    //倒数控件右边向左滑动，露出的区域宽度
    var editLogoWidth: Int = 0
        private set

    lateinit var contactNameTv: TextView
    lateinit var contactPhoneTv: TextView
    lateinit var detailTv: TextView
    lateinit var chooseIv: ImageView
    lateinit var editIv: ImageView
    lateinit var addressShowVg: ViewGroup
    lateinit var editLogoVg: ViewGroup

    override fun createView(context: Context): LinearLayout {
        return context.linearLayout {
            // The value is in pixels; at a display density of 2.0, 50dp becomes 100px. The same
            // value sets the panel width and the scroll offset, so the panel is exposed exactly.
            editLogoWidth = context.dip(50)

            relativeLayout {
                padding = dip(10)

                // The mark is built first so that its id already exists when the views below call
                // leftOf(chooseIv).
                chooseIv = imageView {
                    imageResource = R.drawable.user_address_selected_logo
                    id = viewId()
                }.lparams(width = ViewGroup.LayoutParams.WRAP_CONTENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT) {
                    alignParentEnd()
                    centerVertically()
                }

                // The name gets no layout rules, so it sits at the top-start corner; detailTv is
                // anchored below it.
                contactNameTv = textView {
                    id = viewId()
                }

                contactPhoneTv = textView {
                    id = viewId()
                }.lparams(width = ViewGroup.LayoutParams.WRAP_CONTENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // The phone has no vertical rule, so it shares the top line with the name and
                    // stays 10dp clear of the mark.
                    leftOf(chooseIv)
                    marginEnd = dip(10)
                }

                detailTv = textView {
                    id = viewId()
                }.lparams(width = matchParent,
                        height = wrapContent) {
                    below(contactNameTv)
                    // Anchoring the detail left of the mark makes a long address wrap before it
                    // reaches the mark.
                    leftOf(chooseIv)
                }
            }.let {
                // Setting a full-width match_parent here is what pushes the edit panel outside the
                // visible width of the row.
                view ->
                view.layoutParams = LinearLayout.LayoutParams(matchParent,
                        ViewGroup.LayoutParams.WRAP_CONTENT)

                addressShowVg = view
            }

            frameLayout {
                backgroundColor = Color.WHITE

                editIv = imageView {
                    id = viewId()
                    var tempBitmap = BitmapFactory.decodeResource(this.resources,
                            R.drawable.diary_logo_edit)

                    // The decoded bitmap, Color.WHITE and themeColor go to
                    // ImageUtils.replaceColor, and the icon shows the bitmap that call returns.
                    tempBitmap = ImageUtils.replaceColor(tempBitmap, Color.WHITE, themeColor)
                    setImageDrawable(BitmapDrawable(this.resources, tempBitmap))
                }.lparams(width = dip(24),
                        height = dip(24)) {
                    // Centers the 24dp icon inside the 50dp panel.
                    gravity = Gravity.CENTER
                }
            }.let {
                view ->
                view.layoutParams = LinearLayout.LayoutParams(editLogoWidth,
                        matchParent)

                editLogoVg = view
            }
        }
    }

    /**
     * The detail line joins province, city, area and street with single spaces.
     */
    override fun initData(data: AddressModel, position: Int) {
        contactNameTv.text = data.contactName
        contactPhoneTv.text = data.contactPhone
        detailTv.text = "${data.province} ${data.city} ${data.area} ${data.street}"

        // Only a value of exactly 1 marks the default address. Each branch sets all three text
        // colors, the background and the mark's visibility, so every call fully overwrites what an
        // earlier call set.
        if (data.isDefault == 1) {
            contactNameTv.setTextColor(Color.WHITE)
            contactPhoneTv.setTextColor(Color.WHITE)
            detailTv.setTextColor(Color.WHITE)

            this.view.setBackgroundColor(themeColor)
            chooseIv.visibility = View.VISIBLE
        } else {
            contactNameTv.setTextColor(Color.BLACK)
            contactPhoneTv.setTextColor(Color.BLACK)
            detailTv.setTextColor(Color.GRAY)

            this.view.setBackgroundColor(Color.WHITE)
            // INVISIBLE keeps the mark's space, so text laid out leftOf it has the same width
            // whether or not the mark shows.
            chooseIv.visibility = View.INVISIBLE
        }

        // scrollTo(editLogoWidth, 0) shifts the content left by the panel width, so the panel
        // appears at the right edge and the left edge of the address scrolls out of view;
        // scrollTo(0, 0) resets it. The cast expects view to be the Anko linearLayout that
        // createView returns.
        if (data.inEdit) {
            (this.view as _LinearLayout).scrollTo(editLogoWidth, 0)
        } else {
            (this.view as _LinearLayout).scrollTo(0, 0)
        }
    }
}
