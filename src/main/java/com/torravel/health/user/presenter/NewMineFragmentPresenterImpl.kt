/*
 * Builds the mine screen's menu and routes taps on it to other screens. setView must run before
 * initData, because initData renders and captures mContext only when a view is set. onClickItem
 * and setUserGoal read mContext and throw if initData never found a view. Each menu entry is keyed
 * by its string resource id, which onClickItem switches on. The diet/sport and goal entries check
 * the current user first and may show a toast instead of navigating.
 */
package com.torravel.health.user.presenter

import android.content.Context
import android.content.Intent
import com.torravel.foreign.system.view.activity.WeightUnitShiftActivity
import com.torravel.health.R
import com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity
import com.torravel.health.main.view.activity.MigrateTipActivity
import com.torravel.health.measure.store.MeasuredDataStore
import com.torravel.health.measure.view.activity.NewMyDeviceActivity
import com.torravel.health.measure.view.activity.SetGoalWeightActivity
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.widget.dialog.BaseDialog
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.system.view.activity.FeedBackTypeActivity
import com.torravel.health.system.view.activity.SystemSetTianActivity
import com.torravel.health.system.view.activity.UserGuideActivity
import com.torravel.health.system.view.activity.WeighRemindActivity
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.NewMineModel
import com.torravel.health.user.view.activity.UserGirthActivity
import com.torravel.health.user.view.activity.UserManagementActivity
import com.torravel.health.user.view.behavior.INewMineFragemntView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.ArrayList

class NewMineFragmentPresenterImpl(view: INewMineFragemntView) : NewMineFragmentPresenter(view) {
    /**
     * Assigned only in initData from the view's context; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    var showRedGog=false
    var mPresenterView: INewMineFragemntView? = null

    fun setRedDog(showRedGog: Boolean) {
        this.showRedGog=showRedGog
    }

    fun buildNewMineModel(itemImg: Int, itemName: Int, newVersion: Int, skip: Boolean, isShow: Boolean): NewMineModel {
        return NewMineModel(itemImg, itemName, newVersion, skip, isShow)
    }

    fun initData() {
        // The list order is the order the view receives. Only the feedback entry passes newVersion
        // 1; all others pass 0.
        val dataList = ArrayList<NewMineModel>()
        dataList.add(buildNewMineModel(R.drawable.user_manage_icon, R.string.user_management, 0, false, false))
        dataList.add(buildNewMineModel(R.drawable.device_manage_icon, R.string.device_management, 0, false, true))
        dataList.add(buildNewMineModel(R.drawable.menu_diet_sport, R.string.user_diet_sport, 0, true, false))
        dataList.add(buildNewMineModel(R.drawable.menu_goal, R.string.user_goal, 0, false, false))
        dataList.add(buildNewMineModel(R.drawable.user_girth, R.string.user_girth, 0, false, false))
        dataList.add(buildNewMineModel(R.drawable.menu_weight_change, R.string.user_unit_setting, 0, false, false))
        dataList.add(buildNewMineModel(R.drawable.measuring_remind_icon, R.string.measuring_remind, 0, false, true))
        dataList.add(buildNewMineModel(R.drawable.menu_help, R.string.user_helper, 0, true, false))
        dataList.add(buildNewMineModel(R.drawable.menu_topic, R.string.user_feedback, 1, false, false))
        dataList.add(buildNewMineModel(R.drawable.menu_setting, R.string.system_setting, 0, false, true))
        dataList.add(buildNewMineModel(R.drawable.menu_logout, R.string.user_logout, 0, true, true))
        // With no view set, nothing is rendered and mContext stays unassigned.
        if (mPresenterView!=null){
            mContext = mPresenterView!!.context
            mPresenterView!!.renderNewMineModel(dataList)
        }
    }

    fun onClickItem(itemName: Int) {
        // The id is the string resource stored in each model. An id with no branch does nothing.
        // native_test has a branch but no entry in initData's list.
        when (itemName) {
            R.string.device_management -> {
                mContext.startActivity(NewMyDeviceActivity.getCallIntent(mContext))
            }
            R.string.measuring_remind -> {
                mContext.startActivity(WeighRemindActivity.getCallIntent(mContext))
            }
            R.string.user_diet_sport -> {
                // Only the master user may open diet and exercise. curUser!! throws if no current
                // user is set.
                if(!CurUser.curUser!!.isMaster){
                    ToastMaker.show(mContext,"只有主用户才能进入饮食与运动")
                    return
                }
                mContext.startActivity(DietExerciseTabActivity.getCallIntent(mContext))
            }
            R.string.system_setting -> {
                mContext.startActivity(SystemSetTianActivity.getCallIntent(mContext))
            }
            R.string.user_feedback -> {
                mContext.startActivity(FeedBackTypeActivity.getCallIntent(mContext, true))
            }
            R.string.user_girth -> {
                mContext.startActivity(UserGirthActivity.getCallIntent(mContext))
            }
            R.string.user_goal -> {
                // Goal setting has its own checks, so it goes through setUserGoal instead of
                // starting an activity here.
                setUserGoal()
            }
            R.string.user_helper -> {
                mContext.startActivity(UserGuideActivity.getCallIntent(mContext))
            }
            R.string.user_logout -> {
                // Logout needs confirmation. Confirming hands an Intent with action
                // "action_user_logout" to LocalBroadcastManager, and nothing here logs out directly.
                MessageDialog.Builder()
                        .setMessage("您确定要注销么?")
                        .setContext(mContext)
                        .setDialogButtonClickListener(object : BaseDialog.DefaultDialogButtonClickListener() {
                            override fun onConfirmClick() {
                                LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent("action_user_logout"))
                            }
                        })
                        .build()
                        .show()
            }
            R.string.user_management -> {
                mContext.startActivity(UserManagementActivity.getCallIntent(mContext))
            }
            R.string.user_unit_setting -> {
                mContext.startActivity(WeightUnitShiftActivity.getCallIntent(mContext))
            }
            R.string.native_test -> {
                mContext.startActivity(Intent(mContext,MigrateTipActivity::class.java))
            }
        }
    }

    /**
     * Stores the view that initData renders into. Passing null makes later initData calls skip
     * rendering and leave mContext as it was.
     */
    override fun setView(view: INewMineFragemntView?) {
        this.mPresenterView=view
    }

    /**
     * Refuses baby users, then needs the current user's latest measurement, whose serverId and
     * weight are handed to SetGoalWeightActivity.
     */
    private fun setUserGoal(){
        if(CurUser.curUser!!.isBaby){
            ToastMaker.show(mContext,"宝宝用户不能设置目标")
            return
        }
        // Looked up by the current user's server id. A null result leads to the toast asking the
        // user to measure first, not to the goal screen.
        val lastMeasuredData = MeasuredDataStore.lastMeasuredData(CurUser.curUser!!.serverId)
        if (lastMeasuredData!=null){
            val callIntent = SetGoalWeightActivity.getCallIntent(mContext, lastMeasuredData.serverId, lastMeasuredData.weight)
            mContext.startActivity(callIntent)
        }else{
            ToastMaker.show(mContext,"测量之后才可以进入设置目标哦")
        }
    }
}
