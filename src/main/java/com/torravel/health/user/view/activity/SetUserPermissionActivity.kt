/*
 * Shows and edits how the signed-in user relates to one contact: the remark, the group, three
 * sharing switches and a delete button. A UserDetailResult arrives in the intent or the saved
 * state, and initView copies its flags into a mutable UserPermission. Each switch edits that
 * object and sends all of it to the presenter. Remark and group edits change userData itself,
 * while switch edits live only in userSettingPermission until onSaveInstanceState folds them back
 * into a copy of userData. The measure switch governs the measure-data switch: while measuring is
 * allowed, viewing measure data is forced on and locked.
 */
package com.torravel.health.user.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.torravel.health.R
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.domain.base.exception.BizErrorException
import com.torravel.health.extension.font
import com.torravel.health.extension.gray4D4D4D
import com.torravel.health.extension.themeBg
import com.torravel.health.other.widget.dialog.BaseDialog
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.other.widget.dialog.TextInputDialog
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.torravel.health.user.presenter.SetUserPermissionPresenter
import com.torravel.health.user.presenter.SetUserPermissionView
import com.torravel.health.user.result.UserDetailResult
import com.torravel.health.user.result.UserPermission
import com.torravel.health.user.store.UserDao
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.button
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.space
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class SetUserPermissionActivity : KotlinActivityWithPresenter<SetUserPermissionPresenter, SetUserPermissionView>(), SetUserPermissionView {

    /**
     * The three switches are assigned only in initView. The measure switch's listener reads
     * dataSwitchButton, so it must not run before initView has built the measure-data row.
     */
    lateinit var userSwitchButton: SwitchButton
    lateinit var dataSwitchButton: SwitchButton
    lateinit var measureSwitchButton: SwitchButton
    /**
     * Holds the contact detail read from the intent. Remark edits replace it with a copy and group
     * edits change its groupId in place, so it always carries those edits. Switch changes are not
     * written into it.
     */
    var userData: UserDetailResult? = null
    /**
     * Working copy of the permission flags that every switch listener mutates and resends whole.
     * It is built once in initView from userData's flags.
     */
    lateinit var userSettingPermission: UserPermission
    lateinit var nickNameTv: TextView
    companion object {
        const val KEY_USER_DETAIL = "key_user_detail"
        /**
         * Builds the launch intent carrying the contact detail under KEY_USER_DETAIL, which
         * initView later reads back.
         */
        fun getCallIntent(context: Context, data: UserDetailResult): Intent {
            return Intent(context, SetUserPermissionActivity::class.java).putExtra(KEY_USER_DETAIL, data)
        }
    }

    /** Created again (the phone turned, or the app brought back), the screen is built from the detail as the user left it. */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The restored detail overwrites the launch extra and must be written before
        // super.onCreate runs, so the screen is rebuilt from the saved copy rather than the one
        // the activity was first started with.
        savedInstanceState?.getParcelable<UserDetailResult>(KEY_USER_DETAIL)?.let { intent.putExtra(KEY_USER_DETAIL, it) }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Folds the switch state back into a copy of userData. The names differ between the two
        // types: lookInfoFlag is saved as infoFlag and lookMeasureData as measuringFlag. The
        // remark and group need no copying, because userData already holds them.
        userData?.let { outState.putParcelable(KEY_USER_DETAIL, it.copy(measureFlag = userSettingPermission.measureFlag,
                infoFlag = userSettingPermission.lookInfoFlag, measuringFlag = userSettingPermission.lookMeasureData)) }
    }

    fun deleteFriend() {
        // Asks for confirmation with the contact's display remark. The delete request is made only
        // from the confirm button.
        MessageDialog.Builder().setMessage("您确定要删除 ${userData?.showUserRemark}  么？").setContext(this@SetUserPermissionActivity).setDialogButtonClickListener(object : BaseDialog.DefaultDialogButtonClickListener() {
            override fun onConfirmClick() {
                try {
                    // A BizErrorException thrown while converting or deleting is caught here and
                    // its message shown as a short toast. Any other exception is not caught.
                    presenter.deleteUser(userData!!.toUserModel())
                } catch (e: BizErrorException) {
                    Toast.makeText(this@SetUserPermissionActivity, e.message!!, Toast.LENGTH_SHORT).show()
                }
            }
        }).build().show()
    }

    override fun initView() {
        userData = intent.getParcelableExtra(KEY_USER_DETAIL)

        // The constructor takes five flags in this order: measure, info, measuring, attention,
        // topic. Only the first three are tied to switches on this screen.
        userSettingPermission = UserPermission(userData!!.measureFlag, userData!!.infoFlag, userData!!.measuringFlag, userData!!.attentionFlag, userData!!.topicFlag)
        // The contact id is captured once and reused by every permission request below.
        val userId = userData!!.userId
        verticalLayout {
            backgroundColor = Color.parseColor("#F4F4F4")
            titleBar {
                setCaptionText("资料设置")
            }
            verticalLayout {
                backgroundColor = Color.WHITE
                relativeLayout {
                    textView {
                        text = "备注"
                        font(15F, gray4D4D4D)
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }
                    // The row label shows showUserRemark, while the edit dialog is prefilled with
                    // userRemark.
                    nickNameTv = textView {
                        singleLine = true
                        ellipsize = TextUtils.TruncateAt.END
                        text = userData?.showUserRemark
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_right_arrow, 0)
                        compoundDrawablePadding = dip(10)
                    }.lparams {
                        alignParentEnd()
                        marginStart = dip(50)
                        marginEnd = dip(20)
                        centerVertically()
                    }
                    // The click listener is set on the whole row, so a tap anywhere on it opens
                    // the remark editor.
                    onClick {
                        TextInputDialog.Builder().setText(userData?.userRemark).textInputConfirmListener { s: String ->
                            nickNameTv.text = s
                            userData = userData?.copy(userRemark = s)
                            // Sends the master user's serverId, the contact's userId, the new
                            // remark and the contact's usernameIm. The label and userData have
                            // already been updated before this request.
                            presenter.setUserRemark(curUser.masterUser!!.serverId, userData!!.userId, s, userData!!.usernameIm)
                            true
                        }.setContext(ctx).build().show()
                    }
                }.lparams(width = matchParent, height = dip(50)) {
                    dip(10)
                }
                view {
                    backgroundColor = Color.parseColor("#E6E6E6")
                }.lparams(width = matchParent, height = dip(1)) {
                    marginStart = dip(20)
                }
                relativeLayout {
                    textView {
                        text = "分组"
                        font(15F, gray4D4D4D)
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    var groupName = textView {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_right_arrow, 0)
                        compoundDrawablePadding = dip(10)
                        // If UserDao finds no group for the stored groupId, the label is left
                        // without text.
                        text = UserDao.getGroupModel(userData!!.groupId)?.groupName
                    }.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }
                    onClick {
                        //弹出分组选择
                        val groupList = UserDao.allGroupModel
                        // Picker rows are built in the same order as groupList, so the index the
                        // picker returns selects the matching group. For example, options1 = 2
                        // means groupList[2].
                        var data = arrayListOf<String>()
                        for (i in 0 until groupList.size) {
                            data.add(groupList[i].groupName)
                        }
                        com.bigkoo.pickerview.builder.OptionsPickerBuilder(context) { options1, option2, options3, v ->
                            //更改分组
                            groupName.text = groupList[options1].groupName
                            // The group's serverId is converted to Long to fit userData.groupId.
                            // This is a local change, made before the presenter request below.
                            userData!!.groupId = groupList[options1].serverId.toLong()
                            //请求更新分组
                            presenter.changeGroup(userData!!.userId, groupList[options1])

                        }.setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setSubmitColor(themeColor).setCancelColor(themeColor).setTextColorCenter(themeColor).build<String>().apply {
                            setPicker(data)
                        }.show()
                    }
                }.lparams(width = matchParent, height = dip(50))
                linearLayout {
                    backgroundColor = Color.parseColor("#F4F4F4")
                    textView {
                        text = "设置向对方开放的权限:"
                    }.lparams {
                        topMargin = dip(10)
                        bottomMargin = dip(3)
                        marginStart = dip(20)
                    }
                }.lparams(width = matchParent, height = dip(33))
                relativeLayout {
                    textView {
                        text = "测量(您可在对方账户下测量)"
                        font(15F, gray4D4D4D)
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }
                    measureSwitchButton = ankoView({ SwitchButton(it) }, 0) {
                        setThemeColor(themeColor)
                        setChecked(userSettingPermission.isMeasure)
                        setChangeListener {
                            // Turning measuring on forces the measure-data switch on and locks it,
                            // and sets lookMeasureData to 1. Turning it off only unlocks that
                            // switch and leaves lookMeasureData as it was. For example, going from
                            // on to off keeps lookMeasureData at 1 until the user turns it off.
                            userSettingPermission.measureFlag = if (it) 1 else 0
                            if (it) {
                                dataSwitchButton.setChecked(true)
                                dataSwitchButton.setTouchDisable(true)
                                userSettingPermission.lookMeasureData = if (it) 1 else 0
                            } else {
                                dataSwitchButton.setTouchDisable(false)
                            }
                            // The whole permission object is sent, not just the flag that changed.
                            presenter.setUserPermission(userSettingPermission, userId)
                        }
                    }.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()

                    }
                }.lparams(width = matchParent, height = dip(50)) {
                    dip(10)
                }
                view {
                    backgroundColor = Color.parseColor("#E6E6E6")
                }.lparams(width = matchParent, height = dip(1)) {
                    marginStart = dip(20)
                }

                //个人资料
                relativeLayout {
                    textView {
                        text = "个人资料(对方可查看您的个人资料)"
                        font(15F, gray4D4D4D)
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }
                    userSwitchButton = ankoView({ SwitchButton(it) }, 0) {
                        setThemeColor(themeColor)
                        setChecked(userSettingPermission.isLookInfo)
                        setChangeListener {
                            // Only lookInfoFlag changes here. The object sent also carries the
                            // current measure flags.
                            userSettingPermission.lookInfoFlag = if (it) 1 else 0
                            presenter.setUserPermission(userSettingPermission, userId)
                        }
                    }.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()

                    }
                }.lparams(width = matchParent, height = dip(50))
                view {
                    backgroundColor = Color.parseColor("#E6E6E6")
                }.lparams(width = matchParent, height = dip(1)) {
                    marginStart = dip(20)
                }
                //测量数据
                relativeLayout {
                    textView {
                        text = "测量数据(对方可查看您的测量数据)"
                        font(15F, gray4D4D4D)
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }
                    dataSwitchButton = ankoView({ SwitchButton(it) }, 0) {
                        setThemeColor(themeColor)
                        setChecked(userSettingPermission.isLookMeasureData)
                        // Applies the same lock at startup. With measureFlag 1 and lookMeasureData
                        // 0 on load, the switch shows unchecked but cannot be touched until
                        // measuring is turned off.
                        if (userSettingPermission.measureFlag == 1) {
                            setTouchDisable(true)
                        } else {
                            setTouchDisable(false)
                        }
                        setChangeListener {
                            // This listener writes only lookMeasureData. The measure switch's
                            // listener also writes this flag, but only when measuring is turned
                            // on.
                            userSettingPermission.lookMeasureData = if (it) 1 else 0
                            presenter.setUserPermission(userSettingPermission, userId)
                        }
                    }.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()

                    }
                }.lparams(width = matchParent, height = dip(50))
            }.lparams(width = matchParent, height = wrapContent) {
                topMargin = dip(20)
            }

            // A weighted space of zero height takes up the leftover height, pushing the delete bar
            // to the bottom of the screen.
            space().lparams(width = matchParent, height = 0) {
                weight = 1F
            }
            linearLayout {
                backgroundColor = Color.parseColor("#E6E6E6")
                orientation = LinearLayout.HORIZONTAL
                horizontalPadding = dip(20)
                button {
                    textColor = Color.WHITE
                    text = "删除"
                    font(15F, Color.WHITE)
                    themeBg(themeColor)
                    onClick {
                        // Deletion always goes through the confirmation dialog in deleteFriend.
                        deleteFriend()
                    }
                }.lparams(width = matchParent, height = dip(40)) {
                    topMargin = dip(5)
                }
            }.lparams(width = matchParent, height = dip(50)) {
                gravity = Gravity.BOTTOM
            }

        }
    }

    /**
     * Each read of presenter constructs a new SetUserPermissionPresenter bound to this activity,
     * so no presenter state carries over between calls.
     */
    override val presenter: SetUserPermissionPresenter
        get() = SetUserPermissionPresenter(this)

    /**
     * No data is loaded here. Everything the screen shows comes from the detail passed in the
     * intent and from UserDao.
     */
    override fun initData() {

    }
}
