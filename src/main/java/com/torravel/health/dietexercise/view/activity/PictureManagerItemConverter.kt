/*
 * Builds and binds one food row of the picture manager list and handles taps on it, sharing state
 * with PictureManagerActivity. createView lays out a hidden tick icon, a round picture, the name
 * and meal text, and the calories at the right. initData fills these from FoodData and shows the
 * tick icon only while the activity's title bar reads "完成". In that mode a tap toggles the row's
 * flag in choseIndexAry and adds or removes the item in deleteList. In "编辑" mode a tap copies the
 * record into a FoodModel and opens UpdateRecordActivity.
 */
package com.torravel.health.dietexercise.view.activity

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.clubcircle.apiresult.FoodData
import com.torravel.health.clubcircle.view.activity.UpdateRecordActivity
import com.torravel.health.dietexercise.constant.FoodQueryConstant
import com.torravel.health.dietexercise.model.FoodModel
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.pictureUrl
import com.torravel.health.extension.viewId
import com.torravel.health.other.image.ImageUtils

import org.jetbrains.anko.*

class PictureManagerItemConverter(val activity: PictureManagerActivity) : HolderConverter<FoodData>() {

    // These views are set once in createView and then used by initData and onClick, so each
    // converter instance stays tied to the row view it created.
    lateinit var choseIv: ImageView
    lateinit var imageIv: ImageView
    lateinit var nameTv: TextView
    lateinit var kcalTv: TextView
    lateinit var categoryTv : TextView
    override fun createView(context: Context): View {
        return context.relativeLayout {
            layoutParams = ViewGroup.LayoutParams(matchParent, dip(70))
            // Hidden by default; initData makes it visible only in selection mode.
            choseIv = imageView {
                id = viewId()
                imageResource = R.drawable.individuation_select_normal1
                visibility = View.GONE
            }.lparams {
                marginStart = dip(15)
                centerVertically()
            }
            imageIv = circleImageView {
                id = viewId()
                setImageResource(R.drawable.default_picture_image)
            }.lparams(width = dip(50), height = dip(50)) {
                centerVertically()
                // Because the picture is placed right of choseIv, the picture, name and calories
                // shift right whenever the tick icon becomes visible.
                rightOf(choseIv)
                marginStart = dip(20)
            }
            nameTv = textView {
                id = viewId()
                text = "鸡蛋"
                textSize = 16f
                singleLine = true // a long name ends before the kcal, one line above its meal
                ellipsize = android.text.TextUtils.TruncateAt.END
            }.lparams {
                rightOf(imageIv)
                marginStart = dip(20)
                sameTop(imageIv)
            }
            categoryTv = textView {
                id = viewId()
                text = "早餐"
                textSize = 15f
                textColor = Color.LTGRAY
            }.lparams{
                below(nameTv)
                topMargin = dip(15)
                sameLeft(nameTv)
            }
            kcalTv = textView {
                id = viewId()
                text = "200kcal"
                textSize = 16f
            }.lparams {
                alignParentEnd()
                marginEnd = dip(30)
                centerVertically()
            }
            (nameTv.layoutParams as android.widget.RelativeLayout.LayoutParams).leftOf(kcalTv)
        }
    }

    override fun initData(data: FoodData, i: Int) {
        // If the label matches neither string, the icon keeps its current visibility.
        if (activity.mTitleBar.rightTv.text.toString() == "完成") {
            choseIv.visibility = View.VISIBLE
        } else if (activity.mTitleBar.rightTv.text.toString() == "编辑") {
            choseIv.visibility = View.GONE
        }
        imageIv.pictureUrl = data.imageUrl
        nameTv.text = data.foodName
        categoryTv.text = data.categoryName
        kcalTv.text = "${data.calories}kcal"
        // A position not yet in the map is only recorded as unticked, and the icon is left as created.
        if (activity.choseIndexAry[i] == null) {
            activity.choseIndexAry.put(i, Pair(data.recordId, false))
        } else if (activity.choseIndexAry[i].second) {
            // For a ticked row, the selected drawable is decoded and its non-white pixels are
            // recoloured with the activity's theme colour on every bind.
            choseIv.imageBitmap = ImageUtils.replaceColorPixExceptWhite(BitmapFactory.decodeResource(context.resources, R.drawable.individuation_select_normal2), activity.themeColor)
        } else {
            choseIv.imageResource = R.drawable.individuation_select_normal1
        }
    }


    override fun onClick(data: FoodData, i: Int) {
        if (activity.mTitleBar.rightTv.text.toString() == "完成") {
            // This assumes initData has already put an entry for position i, otherwise the lookup
            // gives null and .second throws.
            if (activity.choseIndexAry[i].second) {
                choseIv.imageResource = R.drawable.individuation_select_normal1
                activity.choseIndexAry.put(i, Pair(data.recordId, false))
                // Removes the first item equal to data, which undoes the add in the other branch.
                activity.deleteList.remove(data)
            }else{
                choseIv.imageBitmap = ImageUtils.replaceColorPixExceptWhite(BitmapFactory.decodeResource(context.resources, R.drawable.individuation_select_normal2), activity.themeColor)
                activity.choseIndexAry.put(i, Pair(data.recordId, true))
                activity.deleteList.add(data)
            }
        }else if(activity.mTitleBar.rightTv.text.toString() == "编辑"){
            var foodModel = FoodModel()
            foodModel.name = data.foodName
            // The category becomes the index of the entry equal to foodCode, and the last match
            // wins; with no match, the FoodModel default is kept.
            FoodQueryConstant.categoryNamesEn.indices.forEach {
                if (data.foodCode.equals(FoodQueryConstant.categoryNamesEn[it])) {
                    foodModel.category = it
                }
            }
            foodModel.recordId = data.recordId
            foodModel.localImage = data.imageUrl
            foodModel.recordCal = data.calories
            foodModel.serverId = data.foodId
            // Passes the activity's recordId from its launching intent, not the row's recordId,
            // which travels inside foodModel.
            activity.startActivity<UpdateRecordActivity>("key_food_model" to foodModel, "key_record_id" to activity.recordId)

        }
    }

}
