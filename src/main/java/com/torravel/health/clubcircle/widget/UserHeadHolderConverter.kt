/*
 * Fills a HeadView with one user's profile for a list holder: createView returns the HeadView's
 * view, and initData writes the user's data into it. initData sets the counts, the labels and the
 * visibility of rows gated by permission flags, and wires click handlers to the photo,
 * measurement-chart, measure and add-friend screens. The button set depends on strangerFlag and
 * the measure permission, and the button listener dispatches on the label text, so the two must
 * use the same strings.
 */
package com.torravel.health.clubcircle.widget

import android.content.Context
import android.view.View
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.chart.view.activity.WristChartActivity
import com.torravel.health.main.view.activity.PhotoViewActivity
import com.torravel.health.measure.service.MeasureDataSyncHelper
import com.torravel.health.measure.view.activity.FamilyMeasureActivityTian
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.result.UserDetailResult
import com.torravel.health.user.view.activity.AddFriendActivity

/**
 * Unless one is passed in, a HeadView is built from themeColor; createView and initData both work
 * on this same instance.
 */
class UserHeadHolderConverter(val strangerFlag:Boolean, val ctx:Context, val themeColor:Int, val viewCreator: HeadView = HeadView(themeColor)): HolderConverter<UserDetailResult>() {
    override fun initData(data:UserDetailResult,position:Int) {
        viewCreator.apply {
            data.setAvatarInImageView(avatarView)
            // Names are set first because initValues needs the columns; topicCount, userCount and
            // clubCount land under 动态, 好友 and 圈子 in that order.
            rightThree.initNames("动态", "好友", "圈子")
            rightThree.initValues(data.topicCount,data.userCount,data.clubCount)
            avatarView.setOnClickListener { ctx.startActivity(PhotoViewActivity.getCallIntent(ctx,data.userAvatar)) }
            // A stranger gets chat plus add-friend whatever the measure permission is; a
            // non-stranger with measure permission gets chat plus measure; everyone else gets chat
            // only.
            val butText = if(strangerFlag) arrayOf("会话", "加为好友")
                        else if (data.userPermission.isMeasure) arrayOf("会话", "测量")
                        else arrayOf("会话")
            viewCreator.initButtonText(*butText)
            gradeLinear.visibility = View.VISIBLE
            permissionLinearLayout.visibility = View.VISIBLE
            if(data.isSuperManage) {superManageTv.text = "认证: 超级管理员"} else {superManageTv.text = ""}
            remarkTv.text="昵称: ${data.showUserRemark}"
            clubTv.text="牛号: ${data.code}"
            genderTv.text=data.genderString
            gradeTv.text=data.gradeLevel.toString()
            if (data.userPermission.isLookInfo) {
                ageTv.text = "${data.age} 岁 "
                heightTv.text = "${data.userHeight}cm"
            } else{
                // Cleared explicitly so that a rebound view doesn't keep the previous user's age
                // and height.
                ageTv.text = ""
                heightTv.text = ""
            }
            signTv.text = "个性签名 : ${data.signString}"
            institutionLogoIv.visibility = if(data.isSuperManage) View.VISIBLE else View.GONE
            measureDataRly.visibility = if (data.userPermission.isLookMeasureData) View.VISIBLE else View.GONE
            // Overrides the VISIBLE set earlier, so this line alone decides whether the permission
            // row shows.
            permissionLinearLayout.visibility = if (data.userPermission.isAutoPublishMd || data.userPermission.isLookMeasureData) View.VISIBLE else View.GONE
            if (data.userPermission.isLookMeasureData) {
                measureDataRly.setOnClickListener {
                    MeasureDataSyncHelper.startSyn(data.userId)
                    val callIntent = WristChartActivity.getCallIntent(ctx, data.toUserModel())
                    ctx.startActivity(callIntent)
                }
            }
            // Matches the button labels from butText; 会话 has no branch here. For measure, the
            // current user is initialised and a sync started before the measurement screen opens.
            listener = {
               if(it == "测量"){
                    CurUser.initCurUser(data.fromBaseData())
                    MeasureDataSyncHelper.startSyn(data.userId)
                    ctx.startActivity(FamilyMeasureActivityTian.getCallIntent(ctx, true))
                }else if(it=="加为好友"){
                    ctx.startActivity(AddFriendActivity.getCallIntent(ctx,data.toUserModel()))
                }
            }
        }
    }


    override fun createView(context: Context): View {
        return viewCreator.createView(context)
    }


}
