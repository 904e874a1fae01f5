/*
 * Builds the rows of a settings-style list by handing AmazingAdapter a lambda that returns a
 * HolderConverter object; that converter builds a 45dp white row with Anko, then fills it from a
 * NewMineModel on each bind. The presenter supplies the red-dot flag and receives clicks. The
 * adapter forwards RecyclerView attach and detach events to the converter. createView must run
 * before initData, which writes to views that createView assigns.
 */
package com.torravel.health.user.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.base.adapter.BaseSectionViewHolder
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.extension.font2
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.torravel.health.system.presentation.ThemeColorPresenter
import com.torravel.health.user.model.NewMineModel
import com.torravel.health.user.presenter.NewMineFragmentPresenterImpl
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * themeColor tints each row icon and the switch's initial color; the list starts empty, and each
 * call of the lambda yields a new converter with its own view fields.
 */
class NewMineAdapter(
                val themeColor: Int, val presenter: NewMineFragmentPresenterImpl) : AmazingAdapter<Any, Any>(emptyList(), {
    object : HolderConverter<NewMineModel>() {
        /**
         * Assigned in createView; reading any of these before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var itemLayout: ViewGroup
        lateinit var iconIv: ImageView
        lateinit var nameTv: TextView
        lateinit var redDogIv:ImageView
        lateinit var newVersionIv:ImageView
        lateinit var arrowIv:ImageView
        lateinit var soundBtn:SwitchButton

        override fun createView(context: Context): View {
            var themeColor = themeColor
            itemLayout = context.frameLayout {
                layoutParams = ViewGroup.LayoutParams(matchParent, dip(45))
                backgroundColor = Color.WHITE
                iconIv = imageView().lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER_VERTICAL
                    marginStart = dip(15)
                }
                nameTv = textView {
                    font2()
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER_VERTICAL
                    marginStart = dip(50)
                }
                arrowIv = imageView {
                    imageResource = R.drawable.system_item_arrow
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    marginEnd = dip(15)
                }
                // End margins stack the right-side views: arrow at 15dp, red dot at 40dp, version
                // badge at 50dp.
                redDogIv=imageView {
                    imageResource = R.drawable.red_dog_bg
                    visibility= View.GONE
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    marginEnd = dip(40)
                }
                newVersionIv= imageView {
                    imageResource = R.drawable.system_new_version
                    visibility= View.GONE
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    marginEnd= dip(50)
                }
                // Built with a plain constructor, not a DSL call, so it is not added to the frame
                // automatically; lparams only sets its layout parameters, and addView below
                // attaches it.
                soundBtn=SwitchButton(context).apply {
                    visibility= View.GONE
                    setThemeColor(themeColor)
                }.lparams(wrapContent, wrapContent) {
                    gravity= Gravity.END or Gravity.CENTER_VERTICAL
                    marginEnd= dip(15)
                }
                addView(soundBtn)
            }
            return itemLayout

        }

        override fun initData(data: NewMineModel, position: Int) {
            // The switch takes the stored color, defaulting to emerald green, while the icon below
            // is tinted with the constructor value, so the two can differ.
            val savedThemeColor = SpHelper.getInstance().getInt("theme_color", ThemeColorPresenter.COLOR_VALUE_EMERALD_GREEN, true)
            soundBtn.setThemeColor(savedThemeColor)

            // Views are reused across positions, so each bind resets arrow, switch and badge
            // first; otherwise a previous row's visibility would carry over.
            arrowIv.setImageResource(R.drawable.system_item_arrow)
            arrowIv.visibility= View.VISIBLE
            soundBtn.visibility= View.GONE
            newVersionIv.visibility= View.GONE
            // The dot shows only for type 1 with showRedGog true, e.g. type 2 hides it whatever
            // the flag; the flag is read only when the row is bound.
            if (data.type==1){
                LogUtils.log("NewMineAdapter","我的界面:"+presenter.showRedGog)
                if (presenter.showRedGog){
                    redDogIv.visibility=View.VISIBLE
                }else{
                    redDogIv.visibility=View.GONE
                }
            }else{
                redDogIv.visibility=View.GONE
            }
            iconIv.setImageResource(data.iconRes)
            iconIv.setColorFilter(themeColor)
            nameTv.text=context.getString(data.nameStringRes)
            // The string resource id serves as the item key for the presenter; replacing the
            // listener on each bind keeps it tied to the current data.
            itemLayout.setOnClickListener {
                presenter.onClickItem(data.nameStringRes)
            }
        }

        /**
         * Empty: this row holds nothing to start or release when attached or detached.
         */
        override fun onViewAttached() {

        }

        override fun onViewDetached() {

        }


    }
}) {

    // The safe cast skips holders whose converter is not a HolderConverter instead of throwing.
    override fun onViewAttachedToWindow(holder: BaseSectionViewHolder) {
        (holder.converter as? HolderConverter<*>)?.onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: BaseSectionViewHolder) {
        (holder.converter as? HolderConverter<*>)?.onViewDetached()
    }


}
