/*
 * Shows one chart fragment inside a tab container, choosing whose data it charts from the launch
 * intent's extras. The companion builds those intents: one carries a plain user id, the other a
 * user model plus a friend flag. initData reads the extras, falling back to the logged-in user's
 * id, then creates the fragment and displays it. That order matters, because
 * createNewChartFragment reads mFromFriendInfo, mUserModel and chartUserId, which are only set
 * once the extras are read.
 */
package com.torravel.health.chart.view.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.torravel.health.R
import com.torravel.health.base.view.activity.TabActivity
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.other.widget.titlebar.TitleBar
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.UserModel

class WristChartActivity : TabActivity() {

    override public var titleBar: TitleBar? = null

    public var mUserModel: UserModel? = null

    var mFromFriendInfo = false

    /**
     * Read once when the activity is constructed; 10000 is used when no goal is stored.
     */
    public var goalStep: Int = SpHelper.getInstance().getInt("sp_key_goal_step", 10000)

    public var chartUserId: Long? = 0

    fun createNewChartFragment(): NewChartFragment {
        // Friend mode requires mUserModel to be set, since the fragment's user id is taken from
        // its serverId through !!.
        if (mFromFriendInfo) {
            return NewChartFragment().apply {
                userModel = mUserModel
                fromFriendInfo = mFromFriendInfo
                userId = userModel!!.serverId
            }
        } else {
            return NewChartFragment().apply {
                userId = chartUserId!!
            }
        }
    }

    override fun initData() {
        // Starts from the current user's id so that a KEY_USER_ID extra, if present, overrides it.
        chartUserId = CurUser.getCurUser()?.serverId

        if (intent.hasExtra(KEY_USER_ID)) {
            chartUserId = intent.getLongExtra(KEY_USER_ID, 0)
        }

        if (intent.hasExtra(KEY_USER_MODEL)) {
            mUserModel = intent.getParcelableExtra<Parcelable>(KEY_USER_MODEL) as UserModel
        }

        if (intent.hasExtra(KEY_FROM_FRIENDINFO)) {
            mFromFriendInfo = intent.getBooleanExtra(KEY_FROM_FRIENDINFO, false)
        }

        val titles = arrayOf("图表曲线")

        // There is only one tab, so its title doubles as the caption.
        titleBar!!.setCaptionText(titles[0]).initThemeColor(themeColor)

        // Index 0 here is the fragment that setFragment(0) then displays.
        val fragments = arrayOf<Fragment>(createNewChartFragment())
        initFragment(R.id.fragmentContainer, fragments)
        setFragment(0)
    }

    override fun getResId(): Int = R.layout.wrist_sport_sweep_activity

    companion object {

        public const val KEY_USER_ID = "key_user_id"
        public const val KEY_USER_MODEL = "key_user"
        public const val KEY_FROM_FRIENDINFO = "KEY_FROM_FRIENDINFO"

        fun getCallIntent(context: Context, userId: Long): Intent {
            return Intent(context, WristChartActivity::class.java)
                    .putExtra(KEY_USER_ID, userId)
        }

        /**
         * fromFriendInfo defaults to true, so passing only a model opens friend mode.
         */
        fun getCallIntent(context: Context, userModel: UserModel, fromFriendInfo: Boolean = true): Intent {
            return Intent(context, WristChartActivity::class.java)
                    .putExtra(KEY_USER_MODEL, userModel)
                    .putExtra(KEY_FROM_FRIENDINFO, fromFriendInfo)
        }
    }
}
