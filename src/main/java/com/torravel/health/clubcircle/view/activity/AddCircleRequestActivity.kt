/*
 * Builds a screen, in code with Anko, for asking to join a circle: a header with the circle's
 * avatar and name, a column of permission rows with switches, and a send button. setupViews reads
 * the CircleModel extra and creates every view, and it must run before refreshView and
 * showPurviews, because they write into the lateinit views it assigns. refreshView loads the
 * avatar, sets the institution badge and asks the presenter for this circle's permission list.
 * showPurviews takes such a list, reveals the rows it recognises and binds each switch to its
 * PurViewModel. The send button hands the filtered list and the my_topic flag to the presenter,
 * and onSendSuccess closes the screen.
 */
package com.torravel.health.clubcircle.view.activity

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.BasePresenter
import com.torravel.health.clubcircle.apiresult.PurViewModel
import com.torravel.health.clubcircle.view.contract.AddCircleRequestPresenter
import com.torravel.health.clubcircle.view.contract.AddCircleRequestView
import com.torravel.health.clubcircle.view.presenter.CircleDetailPresenter
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.dividerColor
import com.torravel.health.extension.divider as setDivider
import com.torravel.health.extension.font as toTextCircleInfo
import com.torravel.health.extension.font2 as formatCircleName
import com.torravel.health.extension.getGray999999
import com.torravel.health.extension.style as formatButton
import com.torravel.health.extension.viewId as generateViewId
import com.torravel.health.other.widget.imageview.CircleImageView
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.dravanex.tian.R

import org.jetbrains.anko.*

class AddCircleRequestActivity : BaseActivity(), AddCircleRequestView {
    companion object {
        fun start(context: Context, circle: CircleModel) {
            // CircleModel is passed as a Parcelable extra under "key_circle", which setupViews
            // reads back.
            context.startActivity<AddCircleRequestActivity>("key_circle" to circle)
        }
    }

    override fun getBasePresenter(): BasePresenter = presenter

    // Set from the intent extra at the start of setupViews, before any view reads circle.name.
    lateinit var circle: CircleModel
    lateinit var avatarIv: CircleImageView
    //底部角标
    lateinit var clubFlag: CircleImageView
    lateinit var circleNameTv: TextView
    //切换按钮们
    lateinit var userInfoSB: SwitchButton
    lateinit var lookMeasureDataSB: SwitchButton
    lateinit var autoPublishMeasureDataSB: SwitchButton
    lateinit var showMeasureDataSB: SwitchButton
    //权限项
    lateinit var userInfoRly: RelativeLayout
    lateinit var lookMeasureDataRly: RelativeLayout
    lateinit var autoPublishMeasureDataRly: RelativeLayout
    lateinit var showMeasureDataRly: RelativeLayout
    // Built with this activity as its view, so the presenter can call showPurviews and
    // onSendSuccess here.
    val presenter: AddCircleRequestPresenter = AddCircleRequestPresenter(this)

    // Assigned only in showPurviews, so the send button checks isInitialized before reading it.
    lateinit var newPurViewList: List<PurViewModel>
    // Holds the switches of the visible rows, in the order their keys appear in newPurViewList, so
    // the pairing loop in showPurviews can match them by index.
    private var switchButtons = arrayListOf<SwitchButton>()
    // Stays false unless the unfiltered list holds a my_topic entry with value 1.
    var myTopicEnabled = false

    override fun setupViews() {
        // Reads the circle put in by start; circle.name is used below, so this has to come first.
        circle = intent.getParcelableExtra<CircleModel>("key_circle")
        relativeLayout {
            backgroundColor = 0xfff2f2f2.toInt()

            //标题
            val topBar = titleBar {
                // Views get generated ids because later RelativeLayout rules, such as BELOW
                // topBar.id, refer to them.
                id = generateViewId()
                title = "加入申请"
            }

            //圈子信息
            val circleInfoRly = relativeLayout {
                id = generateViewId()
                backgroundColor = Color.WHITE

                //头像
                avatarIv = circleImageView {
                    id = generateViewId()
                }.lparams(dip(60), dip(60)) {
                    centerHorizontally()

                    topMargin = dip(20)
                }

                //俱乐部标识
                clubFlag = circleImageView {
                    id = generateViewId()
                    visibility = View.GONE
                    setImageResource(R.drawable.circle_small_image)
                }.lparams(dip(10), dip(10)) {
                    // Pins the 10dp badge to the avatar's bottom-right corner, which works only
                    // because avatarIv was given an id above.
                    addRule(RelativeLayout.ALIGN_RIGHT, avatarIv.id)
                    addRule(RelativeLayout.ALIGN_BOTTOM, avatarIv.id)
                }

                //圈子名称
                circleNameTv = textView {
                    formatCircleName()
                    text = circle.name
                }.lparams {
                    addRule(RelativeLayout.BELOW, avatarIv.id)
                    topMargin = dip(10)

                    centerHorizontally()
                }
            }.lparams(matchParent, dip(150)) {
                addRule(RelativeLayout.BELOW, topBar.id)
            }

            //请求说明
            val permissionHintTv = textView {
                id = generateViewId()
                text = "请设置您在该圈子开放的权限"
                toTextCircleInfo(15f, this@AddCircleRequestActivity.getGray999999())
                setPaddingRelative(dip(20), 0, 0, 0)
                gravity = Gravity.CENTER_VERTICAL
            }.lparams(matchParent, dip(40)) {
                addRule(RelativeLayout.BELOW, circleInfoRly.id)
            }

            //权限设置
            val permissionLly = verticalLayout {
                id = generateViewId()
                backgroundColor = Color.WHITE
                // Draws a 1dp divider in the divider color between the permission rows of this
                // vertical layout.
                setDivider(dip(1), this@AddCircleRequestActivity.dividerColor, 0)

                userInfoRly = relativeLayout {
                    visibility = View.GONE

                    //标题
                    textView {
                        text = "个人资料"
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    //开关
                    userInfoSB = ankoView({ SwitchButton(it) }) {}.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }
                }.lparams(matchParent, dip(50))

                lookMeasureDataRly = relativeLayout {
                    visibility = View.GONE
                    //标题
                    textView {
                        text = "查看测量数据"
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    //开关
                    lookMeasureDataSB = ankoView({ SwitchButton(it) }) {}.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }
                }.lparams(matchParent, dip(50))

                autoPublishMeasureDataRly = relativeLayout {
                    visibility = View.GONE
                    //标题
                    textView {
                        text = "自动发布测量数据"
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    //开关
                    autoPublishMeasureDataSB = ankoView({ SwitchButton(it) }) {}.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }
                }.lparams(matchParent, dip(50))

                // Unlike the other three rows, this one has no fixed 50dp height and gets 10dp
                // margins above and below.
                showMeasureDataRly = relativeLayout {
                    visibility = View.GONE
                    //标题
                    textView {
                        text = "不显示测量数据话题"
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    //开关
                    showMeasureDataSB = ankoView({ SwitchButton(it) }) {}.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }
                }.lparams {
                    topMargin = dip(10)
                    bottomMargin = dip(10)
                }
            }.lparams {
                addRule(RelativeLayout.BELOW, permissionHintTv.id)
            }

            //说明
            textView {
                id = generateViewId()
                text = "打开权限后圈子成员可查看您的个人资料和测量数据。"
                toTextCircleInfo(15f, this@AddCircleRequestActivity.getGray999999())
                setPaddingRelative(dip(20), 0, dip(20), 0)
                gravity = Gravity.CENTER_VERTICAL
                // two lines on a narrow phone
                minHeight = dip(40)
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(5)
                addRule(RelativeLayout.BELOW, permissionLly.id)
            }

            //提交
            button {
                setPaddingRelative(0, 0, 0, 0)
                text = "发送"

                formatButton(presenterColor, Color.WHITE, 16f, cornerRadius = dip(21f))

                // Sends the filtered permission list with the switch values chosen so far, plus
                // the my_topic flag taken from the full list. curUser.masterUser must not be null here,
                // or !! throws.
                onClick {
                    // Taps made before showPurviews has set the list are ignored, so no request
                    // goes out with an empty permission set.
                    if (!::newPurViewList.isInitialized) return@onClick
                    presenter.doJoinRequest(CircleDetailPresenter.REQUEST_JOIN, curUser.masterUser!!.serverId, circle.circleId,
                            0, newPurViewList, myTopicEnabled)
                }
            }.lparams(dip(310), dip(42)) {
                // The button is placed against the parent's bottom edge rather than below the note
                // text above it.
                alignParentBottom()
                centerHorizontally()

                bottomMargin = dip(25)
            }
        }
    }

    override fun refreshView() {
        // The avatar and badge are filled here, not in setupViews, once the views exist.
        circle.load(avatarIv)
        if (circle.isInstitution) clubFlag.visibility = View.VISIBLE
        else clubFlag.visibility = View.GONE
        // Requests this circle's permission list; the rows stay hidden until showPurviews receives
        // a list.
        presenter.getCirclePurviewList(circle.circleId)
    }

    override fun showPurviews(purViewList: List<PurViewModel>) {
        //把无需显示的权限项给去掉
        newPurViewList = purViewList.filter { it.nameFlag != "my_topic" && it.nameFlag != "my_attention" && it.nameFlag != "diary_show_flag" }

        //显示列表中包含的权限项
        // Each recognised key reveals its row and queues its switch. Keys outside these four show
        // nothing and add no switch.
        newPurViewList.forEach { purview ->

            if (purview.nameFlag == "my_info") {
                switchButtons.add(userInfoSB)
                userInfoRly.visibility = View.VISIBLE
            }
            if (purview.nameFlag == "my_measuring") {
                switchButtons.add(lookMeasureDataSB)
                lookMeasureDataRly.visibility = View.VISIBLE
            }
            if (purview.nameFlag == "topic_measuring") {
                switchButtons.add(autoPublishMeasureDataSB)
                autoPublishMeasureDataRly.visibility = View.VISIBLE
            }
            if (purview.nameFlag == "measurement_show_flag") {
                switchButtons.add(showMeasureDataSB)
                showMeasureDataRly.visibility = View.VISIBLE
            }

        }

        //设置开关状态和颜色，锁定的权限项不可切换并显示为灰色
        val shownPurviews = newPurViewList.filter {
            it.nameFlag == "my_info" || it.nameFlag == "my_measuring" ||
                    it.nameFlag == "topic_measuring" || it.nameFlag == "measurement_show_flag"
        }
        var i = 0
        // Pairs the i-th switch with shownPurviews[i]. Switches were appended in the same order
        // as the recognised entries of the filtered list, so both share one index.
        switchButtons.forEach {
            // Copies i into a val before it is incremented, so each change listener below keeps
            // its own fixed position instead of the counter's final value.
            val index = i
            // A locked item (required == 1) cannot be toggled, starts checked and is drawn in the
            // disabled text color. Unlocked items start unchecked in the theme color.
            it.setTouchDisable(shownPurviews[i++].required == 1)

            it.setChecked(shownPurviews[index].required == 1)
            it.setThemeColor(if (shownPurviews[index].required == 1) getGray999999() else presenterColor)

            // Writes the user's choice into the same PurViewModel objects that the send button later
            // passes to doJoinRequest.
            it.setChangeListener { isChecked ->
                shownPurviews[index].selectFlag = if (isChecked) 1 else 0
            }
        }

        //拿到我的话题的权限
        // Scans the unfiltered list, because my_topic was dropped from newPurViewList above. The
        // flag only ever goes from false to true here.
        purViewList.forEach {

            // Needs both the key and value 1, so a my_topic entry with any other value leaves
            // myTopicEnabled unchanged.
            if (it.nameFlag == "my_topic" && it.value == 1) {
                myTopicEnabled = true
            }
        }
    }

    // Shows a confirmation toast, then closes the screen.
    override fun onSendSuccess() {
        toast("发送成功")
        finish()
    }
}
