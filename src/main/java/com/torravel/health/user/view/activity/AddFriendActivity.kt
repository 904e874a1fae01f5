/*
 * Builds the add-friend screen in code with Anko layouts and sends a friend request for the user
 * passed in through the launch intent. initView reads that UserModel and shows its avatar and
 * account name. It then wires a group picker and three permission switches, and those controls
 * write into the shared fields groupId and userPermission. The send button hands those fields to
 * the presenter's requestAddFriend. The presenter reports back through the AddFriendView
 * callbacks, and rendSuccess closes the screen.
 */
package com.torravel.health.user.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.torravel.health.R
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.roundBg
import com.torravel.health.extension.circleAvatarUrl
import com.torravel.health.other.umengutil.UmengUtils
import com.torravel.health.other.widget.dialog.TextInputDialog
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.presentation.impl.AddFriendPresenter
import com.torravel.health.user.presentation.impl.AddFriendView
import com.torravel.health.user.result.UserPermission
import com.torravel.health.user.store.UserDao
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.button
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.onClick
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.space
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
class AddFriendActivity : KotlinActivityWithPresenter<AddFriendPresenter, AddFriendView>(), AddFriendView {
    override val presenter: AddFriendPresenter

        get() {
            return AddFriendPresenter(this@AddFriendActivity)
        }

    /**
     * Set in initView from the personal-info switch; lateinit, so it must not be read before
     * initView has run.
     */
    lateinit var userSwitchButton: SwitchButton

    lateinit var measureSwitchButton: SwitchButton

    /**
     * Written in initView after the measure switch is built, yet that switch's listener reads it.
     * This only works because the listener fires on user toggles, after the whole layout exists.
     */
    lateinit var dataSwitchButton: SwitchButton

    lateinit var remarkEt: EditText

    lateinit var groupNameTv: TextView

    /**
     * Holds the permission flags the switches edit in place; the same instance is sent with the
     * friend request.
     */
    var userPermission = UserPermission()

    var userModel: UserModel? = null

    /**
     * Stays 0 unless a default group is found or the user picks one.
     */
    var groupId: Long = 0

    override fun initView() {

        // Precondition: the activity is started with a UserModel under KEY_USER_MODEL, as
        // getCallIntent does. Every userModel!! read below throws otherwise.
        userModel = intent.getParcelableExtra(KEY_USER_MODEL)

        //根布局
        verticalLayout {
            backgroundColor = Color.parseColor("#F4F4F4")
            //标题栏
            titleBar {
                setCaptionText("添加好友")
            }

            //中间上部分，头像，账号，备注，分组
            verticalLayout {
                backgroundColor = Color.WHITE
                //头像
                circleImageView {
                    circleAvatarUrl = userModel!!.avatar
                }.lparams(width = dip(80), height = dip(80)) {
                    topMargin = dip(20)
                    gravity = Gravity.CENTER
                }

                //账号
                textView {

                    text = userModel!!.accountName

                }.lparams(width = wrapContent, height = wrapContent) {
                    topMargin = dip(10)
                    gravity = Gravity.CENTER
                }

                editText {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_friend_remark, 0, 0, 0)

                    compoundDrawablePadding = dip(10)

                    background = null

                    hint = "备注(选填)"

                    textSize = 14f


                }.lparams(width = matchParent) {
                    marginStart = dip(13)
                    topMargin = dip(20)
                }.run {
                    remarkEt = this
                }

                view{
                    backgroundColor = Color.parseColor("#F4F4F4")
                }.lparams(width = matchParent, height = dip(1)) {
                    marginStart = dip(20)
                    marginEnd = dip(20)
                }

                relativeLayout {
                    textView {
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_friend_group, 0, 0, 0)

                        compoundDrawablePadding = dip(10)

                        hint = "选择分组"
                        // Presets groupId to the group whose defaultFlag is 1; if several match,
                        // the last one wins. Example: flags [0,1,1] give the third group's
                        // serverId. With no match, or an empty list, groupId keeps its earlier
                        // value (0 on first build). The hint text is left unchanged, so no group
                        // name is shown yet.
                        var groupModelList = UserDao.allGroupModel
                        for (i in 0..groupModelList.size - 1) {
                            if (groupModelList.get(i).defaultFlag == 1) {
                                groupId = groupModelList.get(i).serverId.toLong()
                            }
                        }
                    }.lparams(width = wrapContent, height = wrapContent) {
                        centerVertically()
                        marginStart = dip(20)
                    }.run {
                        groupNameTv= this
                    }

                    imageView {
                        imageResource = R.drawable.common_right_arrow
                    }.lparams(width = wrapContent, height = wrapContent) {
                        centerVertically()
                        marginEnd = dip(20)
                        alignParentEnd()
                    }

                    onClick {
                        // The list is read fresh on each click, so groups added earlier show up
                        // here. The picker callback below uses this same snapshot.
                        var groupModelList = UserDao.allGroupModel
                        // Holds one slot per group plus a trailing "添加分组" (add group) entry.
                        // Example: 3 groups fill indices 0–2 with names, and index 3 is the
                        // add-group entry.
                        val options = Array(groupModelList.size + 1) {
                            ""
                        }
                        for (i in 0..groupModelList.size - 1) {
                            options[i] = groupModelList[i].groupName
                        }
                        options[groupModelList.size] = "添加分组"
                        //条件选择器
                        val pvOptions = OptionsPickerBuilder(this@AddFriendActivity, { options1, option2, options3, v ->
                            if (options1 == groupModelList.size) {
                                TextInputDialog.Builder()
                                        .setTitle("添加分组")
                                        .textInputConfirmListener {
                                            presenter.addGroup(it,groupModelList.size)
                                            // The confirm listener returns true; nothing in this
                                            // activity uses that value.
                                            true
                                        }
                                        .setContext(ctx)
                                        .build()
                                        .show()
                            } else {
                                groupNameTv.text=groupModelList[options1].groupName
                                groupId = groupModelList[options1].serverId.toLong()
                            }
                        })
                                .setTitleBgColor(Color.WHITE)
                                .setBgColor(Color.WHITE)
                                .setSubmitColor(themeColor)
                                .setCancelColor(themeColor)
                                .setTextColorCenter(themeColor)
                                .build<String>()

                        // options is converted to a List because setPicker takes a list of items;
                        // the picker is rebuilt and shown on every tap.
                        pvOptions.setPicker(options.asList())
                        pvOptions.show()
                    }


                }.lparams(width = matchParent, height = dip(40)) {
                    topMargin = dip(5)
                    bottomMargin = dip(5)
                }
            }.lparams(width = matchParent, height = wrapContent)

            //请设置您开放给该好友的权限
            textView {
                text = "请设置您开放给该好友的权限:"
            }.lparams(width = wrapContent, height = wrapContent) {
                marginStart = dip(20)
                topMargin = dip(10)
                bottomMargin = dip(5)
            }

            verticalLayout {
                backgroundColor = Color.WHITE

                //测量权限
                relativeLayout {

                    textView {
                        text = "测量(您可在对方账户下测量)"
                    }.lparams(width = wrapContent, height = wrapContent) {
                        centerVertically()
                        marginStart = dip(20)
                    }


                    val switchButton = ankoView({ SwitchButton(it) }, theme = 0) {
                        setThemeColor(themeColor)
                        // The initial state is set before setChangeListener is attached, so any
                        // callback caused by setChecked cannot reach this listener.
                        setChecked(userPermission.isMeasure)

                        setChangeListener {
                            if (it) {
                                userPermission.measureFlag = 1
                            } else {
                                userPermission.measureFlag = 0
                            }

                            //当获取测量权限后，自动获取查看数据权限
                            if (it) {
                                dataSwitchButton.setChecked(true)
                                dataSwitchButton.setTouchDisable(true)
                                userPermission.lookMeasureData = if(it) 1 else 0
                            } else {
                                dataSwitchButton.setTouchDisable(false)
                            }
                        }
                    }

                    switchButton.lparams(width = wrapContent, height = wrapContent) {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }

                    switchButton.run {
                        measureSwitchButton = this
                    }
                }.lparams(width = matchParent, height = dip(50))

                //分割线
                view {
                    backgroundColor = Color.parseColor("#F4F4F4")
                }.lparams(width = matchParent, height = dip(1)) {
                    marginStart = dip(20)
                    marginEnd = dip(20)
                }

                //个人资料
                relativeLayout {
                    textView {
                        text = "个人资料(对方可查看您的个人资料)"
                    }.lparams(width = wrapContent, height = wrapContent) {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    val switchButton = ankoView({ SwitchButton(it) }, theme = 0) {
                        setThemeColor(themeColor)
                        setChecked(userPermission.isLookInfo)

                        setChangeListener {
                            // Maps the switch state straight to lookInfoFlag: checked gives 1,
                            // unchecked gives 0.
                            userPermission.lookInfoFlag = if(it) 1 else 0
                        }
                    }

                    switchButton.lparams(width = wrapContent, height = wrapContent) {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }

                    switchButton.run {
                        userSwitchButton = this
                    }

                }.lparams(width = matchParent, height = dip(50))

                //分割线
                view {
                    backgroundColor = Color.parseColor("#F4F4F4")
                }.lparams(width = matchParent, height = dip(1)) {
                    marginStart = dip(20)
                    marginEnd = dip(20)
                }

                //测量数据
                relativeLayout {
                    textView {
                        text = "测量数据(对方可查看您的测量数据)"
                    }.lparams(width = wrapContent, height = wrapContent) {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    val switchButton = ankoView({ SwitchButton(it) }, theme = 0) {
                        setThemeColor(themeColor)
                        setChecked(userPermission.isLookMeasureData)

                        // Sets the starting lock to match measureFlag, so a default permission
                        // that already allows measurement shows this switch locked. This is the
                        // same rule the measure switch's listener applies later.
                        if(userPermission.measureFlag==1){
                            setTouchDisable(true)
                        }else{
                            setTouchDisable(false)
                        }

                        setChangeListener {
                            // Runs only while the switch is unlocked; while measurement is on, the
                            // lock keeps this value at 1.
                            userPermission.lookMeasureData = if(it) 1 else 0
                        }
                    }

                    switchButton.lparams(width = wrapContent, height = wrapContent) {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }

                    switchButton.run {
                        dataSwitchButton = this
                    }
                }.lparams(width = matchParent, height = dip(50))
            }

            //下半部按钮，发送
            space().lparams(matchParent, 0) {
                weight = 1f
            }

            linearLayout {
                orientation = LinearLayout.HORIZONTAL

                horizontalPadding = dip(20)
                button {
                    textColor = Color.WHITE
                    text = "发送"
                    roundBg(themeColor, height)

                    onClick {
                        UmengUtils.onEvent(this@AddFriendActivity,"send_friend_request")
                        // autoPublishMd is reset to 0 just before every request, so the permission
                        // sent always carries 0 for it, whatever value it held before.
                        userPermission.autoPublishMd = 0
                        // groupId is the group picked, else the default group found while building the view.
                        presenter.requestAddFriend(userModel!!.cattleCode, groupId, userPermission)
                    }
                }.lparams(width = matchParent, height = dip(40))
            }.lparams(width = matchParent, height = dip(40)) {
                gravity = Gravity.BOTTOM
                bottomMargin = dip(20)
            }
        }
    }

    override fun navigate(intent: Intent) {
        // Delegates to AddFriendView's own navigate implementation. Kotlin requires the
        // super<AddFriendView> qualifier to pick which inherited implementation runs.
        super<AddFriendView>.navigate(intent)
    }

    /**
     * Left empty: all data this screen needs comes from the intent and UserDao during initView.
     */
    override fun initData() {

    }

    /**
     * View callback for a successful request; it finishes the activity and returns to the screen
     * that launched it.
     */
    override fun rendSuccess() {
        finish()
    }

    companion object {
        const val KEY_USER_MODEL = "key_user_model"

        /**
         * Builds the only kind of intent initView can read: the UserModel is stored under
         * KEY_USER_MODEL and read back with getParcelableExtra.
         */
        fun getCallIntent(context: Context, userModel: UserModel): Intent {
            return Intent(context, AddFriendActivity::class.java).putExtra(
                    KEY_USER_MODEL,
                    userModel
            )
        }
    }
}
