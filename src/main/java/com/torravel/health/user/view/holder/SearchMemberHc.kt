/*
 * Binds a GroupUserModel to a 60dp white row with a round avatar, the display name with optional
 * baby and measure badges, a signature line under the name and a score at the right edge.
 * createView builds the views and fills the lateinit fields, so it must run before initData copies
 * the model's values into them. A click picks its destination from the model. Local-family and
 * baby members are first loaded into CurUser and then open a measuring screen. Anyone else opens a
 * friend-info screen, with the model passed along.
 */
package com.torravel.health.user.view.holder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.viewId
import com.torravel.health.measure.view.activity.BabyMeasureActivity
import com.torravel.health.measure.view.activity.FamilyMeasureActivityTian
import com.torravel.health.user.mapper.UserModelMapper
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.GroupUserModel
import com.torravel.health.user.store.UserDao
import com.torravel.health.user.view.activity.FriendInfoActivity

import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class SearchMemberHc : HolderConverter<GroupUserModel>(){
    lateinit var avatarImageView: ImageView
    lateinit var nameTv: TextView
    lateinit var isBabyFlag: ImageView
    lateinit var isMeasureFlag: ImageView
    lateinit var scoreTv: TextView
    lateinit var signTv: TextView

    override fun initData(data: GroupUserModel, position: Int) {
        data.setAvatarInImageView(avatarImageView)
        nameTv.text = data.getShowName()
        signTv.text = data.userSign
        // The badges use GONE rather than INVISIBLE, so a hidden badge gives up its width in the
        // row.
        isBabyFlag.visibility = if (data.isBaby()) View.VISIBLE else View.GONE
        isMeasureFlag.visibility = if (data.isMeasureFlag()) View.VISIBLE else View.GONE
        // Only positive scores are shown: 87 becomes "87 分", while 0 or a negative score leaves
        // the text empty.
        scoreTv.text = if (data.score > 0) "${data.score} 分" else ""
    }

    override fun onClick(data: GroupUserModel, position: Int) {
        val userModelMapper = UserModelMapper()
        // The family test comes first, so a model that is both a local family member and a baby
        // opens the family screen, not the baby one.
        if( data.isLocalFamily()){
            // UserDao.mapperUser turns the model into a user record, and UserModelMapper turns
            // that record into the current user. The result is stored in CurUser before the
            // activity is started.
            CurUser.initCurUser(userModelMapper.transform(UserDao.mapperUser(data)))
            context.startActivity(FamilyMeasureActivityTian.getCallIntent(context))
        }else if(data.isBaby()){
            CurUser.initCurUser(userModelMapper.transform(UserDao.mapperUser(data)))
            context.startActivity(BabyMeasureActivity.getCallIntent(context))
        }else{
            // This branch leaves CurUser untouched and hands the model itself to the intent.
            context.startActivity(FriendInfoActivity.getCallIntent(context,data))}
    }

    override fun createView(context: Context): View {
        var hview = context.relativeLayout {
            backgroundColor = Color.WHITE
            layoutParams = RelativeLayout.LayoutParams(matchParent, dip(60))

            avatarImageView = circleImageView {
                // Ids are generated only for views that other views anchor to; signTv and scoreTv
                // get none because no rule refers to them.
                id = viewId()
            }.lparams(dip(45), dip(45)) {
                centerVertically()
                horizontalMargin = dip(20)
            }


            nameTv = textView {
                id = viewId()
                textSize = 16f
                textColor = Color.BLACK
            }.lparams(wrapContent,wrapContent){
                // The name shares the avatar's top edge, and the badges and the signature line are
                // all placed relative to the name.
                sameTop(avatarImageView)
                rightOf(avatarImageView)
            }

            isBabyFlag = imageView {
                id = viewId()
                setImageResource(R.drawable.mine_is_baby)
            }.lparams(wrapContent, wrapContent) {
                rightOf(nameTv)
                topMargin = dip(5)
                marginStart = dip(3)
                sameTop(nameTv)
            }

            isMeasureFlag = imageView {
                setImageResource(R.drawable.mine_is_measure_flag)
                id = viewId()
            }.lparams(wrapContent, wrapContent) {
                marginStart = dip(3)
                rightOf(isBabyFlag)
                topMargin = dip(5)
                marginStart = dip(3)
                sameTop(nameTv)
            }

            signTv = textView {
                textSize = 13f
            }.lparams(wrapContent,wrapContent){
                sameLeft(nameTv)
                below(nameTv)
                topMargin = dip(3)
            }

            scoreTv = textView {
                textSize = 14f
                textColor = Color.GRAY
            }.lparams(wrapContent,wrapContent){
                centerVertically()
                alignParentEnd()
                marginEnd = dip(20)
            }
        }

        return  hview
    }
}
