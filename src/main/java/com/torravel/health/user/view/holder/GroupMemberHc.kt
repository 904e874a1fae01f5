/*
 * Builds and binds one member row under a group section. createView nests a white RelativeLayout
 * holding an avatar, a name, baby and measure marks, a sign line and a score inside a
 * SwipeItemView, so the row can be slid. initData fills these views from a GroupUserModel and tags
 * the row with its position. onClick routes a tap by the kind of member: local family members and
 * babies become the current user and start a data sync before their measure screen opens, and
 * everyone else opens the friend info screen.
 */
package com.torravel.health.user.view.holder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.base.adapter.RowHolderConverter
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.viewId
import com.torravel.health.measure.service.MeasureDataSyncHelper
import com.torravel.health.measure.view.activity.BabyMeasureActivity
import com.torravel.health.measure.view.activity.FamilyMeasureActivityTian
import com.torravel.health.other.widget.swipeitemview.SwipeItemView
import com.torravel.health.other.widget.swipeitemview.SwipeOnItemListener
import com.torravel.health.user.mapper.UserModelMapper
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.GroupModel
import com.torravel.health.user.model.GroupUserModel
import com.torravel.health.user.store.UserDao
import com.torravel.health.user.view.activity.FriendInfoActivity
import org.jetbrains.anko.*

class GroupMemberHc(val swipeOnItemListener:SwipeOnItemListener) : RowHolderConverter<GroupModel, GroupUserModel>() {
    lateinit var nameTv: TextView
    lateinit var avatarImageView: ImageView
    lateinit var isMeasureFlag:ImageView
    lateinit var isBabyFlag:ImageView//是否是宝宝标志
    lateinit var signTv:TextView
    lateinit var scoreTv:TextView
    // This is the row's outermost view, and initData writes the position tag onto it rather than
    // onto the inner layout.
    lateinit var swipeItemView: SwipeItemView
    override fun createView(context: Context): View {
        val linearLayout = context.relativeLayout {
            backgroundColor = Color.WHITE
            lparams(width =  matchParent, height = dip(60))

            circleImageView{
                // The avatar, name and baby mark get ids so later siblings can anchor to them with
                // rightOf, sameTop and below.
                id = viewId()
            }.lparams(width = dip(45), height = dip(45)){
                centerVertically()
                horizontalMargin = dip(20)
            }.apply {
                avatarImageView = this
            }

            textView{
                id = viewId()
                textSize = 16f
                textColor = Color.BLACK
                ellipsize = TextUtils.TruncateAt.END
                singleLine = true
                // a long name ends in ... and leaves room for the baby and measure marks before the score
                maxWidth = dip(140)
            }.lparams(width =  wrapContent, height = wrapContent){
                marginEnd = dip(5)
                sameTop(avatarImageView)
                rightOf(avatarImageView)
            }.apply {
                nameTv = this
            }
            imageView(){
                id = viewId()
                imageResource = R.drawable.mine_is_baby
            }.lparams(width = wrapContent, height = wrapContent){
                rightOf(nameTv)
                topMargin = dip(4)
                marginStart = dip(3)
                sameTop(nameTv)
            }.apply {
                isBabyFlag = this
            }
            imageView(){
                imageResource = R.drawable.mine_is_measure_flag
                id = viewId()
            }.lparams(width = wrapContent, height = wrapContent){
                marginStart = dip(3)
                // It is placed after the baby mark, so the top line reads name, baby mark, measure
                // mark.
                rightOf(isBabyFlag)
                topMargin = dip(4)
                sameTop(nameTv)

            }.apply {
                isMeasureFlag = this
            }
            textView{
                textSize = 13f
                textColor = Color.parseColor("#999999")
            }.lparams(width = wrapContent, height = wrapContent){
                below(nameTv)
                topMargin = dip(3)
                sameLeft(nameTv)
            }.apply {
                signTv = this
            }
            textView{
                textSize = 14f
                textColor = Color.GRAY
            }.lparams(width = wrapContent, height = wrapContent){
                centerVertically()
                alignParentEnd()
                marginEnd = dip(20)
            }.apply {
                scoreTv = this
            }
        }

        // The inner layout becomes the swipe item's content, and the listener passed to the
        // constructor is set on every row built here.
        swipeItemView = SwipeItemView(context)
        // RecyclerView.LayoutParams are used because this wrapper, not the RelativeLayout, is the
        // view the list holds as the row.
        swipeItemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        swipeItemView.setContentView(linearLayout)
        swipeItemView.setOnSlideListener(swipeOnItemListener)
        swipeItemView.setItemCanSlide(true)
        return swipeItemView
    }

    override fun initData(section: GroupModel, sectionIndex: Int, row: GroupUserModel, rowIndex: Int) {
        row.setAvatarInImageView(avatarImageView)
        nameTv.text = row.getShowName()
        signTv.text = row.userSign
        isBabyFlag.visibility = if(row.isBaby()) View.VISIBLE else View.GONE
        // The measure mark shows when any of three checks holds, so a baby shows both marks while
        // a local family member or a flagged member shows only this one.
        isMeasureFlag.visibility = if(row.isBaby() ||row.isLocalFamily() || row.isMeasureFlag()) View.VISIBLE else View.GONE
        // Only a positive score is shown with its unit, e.g. 85.5 gives "85.5 分" and 0.0 gives an
        // empty text.
        scoreTv.text = if(row.score > 0.0f) "${row.score} 分" else ""
        //记录分组和行的位置
        swipeItemView.tag = Pair<Int, Int>(sectionIndex-2, rowIndex)
    }

    override fun onClick(section: GroupModel, sectionIndex: Int, row: GroupUserModel, rowIndex: Int) {
        val userMapper = UserModelMapper()
        // The local family check comes first, so a row that is both local family and baby opens
        // the family measure screen.
        if(row.isLocalFamily()) {
            // The stored user record is mapped and made the current user before the sync starts
            // and the screen opens, and the baby branch below follows the same order.
            CurUser.initCurUser(userMapper.transform(UserDao.getUserModel(row.userId)))
            MeasureDataSyncHelper.startSyn(row.userId)
            context.startActivity(FamilyMeasureActivityTian.getCallIntent(context))
        }else if(row.isBaby()){
            CurUser.initCurUser(userMapper.transform(UserDao.getUserModel(row.userId)))
            MeasureDataSyncHelper.startSyn(row.userId)
            context.startActivity(BabyMeasureActivity.getCallIntent(context))
        }else{
            // Any other member opens the friend info screen, with this row passed along.
            context.startActivity(FriendInfoActivity.getCallIntent(context, row))
        }
    }
}
