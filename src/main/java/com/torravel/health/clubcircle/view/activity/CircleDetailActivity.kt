/*
 * Shows one club circle's details read-only and offers a single join/exit action button at the
 * bottom. setupViews builds the whole layout in code with Anko and keeps references to the widgets
 * that are filled later. Each onResume reads the launch intent (a deep-link code, or an id or code
 * extra) and asks the presenter to load the circle. The presenter calls back showCircle, which
 * fills the views, configures the title-bar buttons and refreshes the bottom button. Join and exit
 * success callbacks update the cached circle's joinStatus, broadcast the change locally and redraw
 * the button.
 */
package com.torravel.health.clubcircle.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.airhealth.view.activity.CircleCardActivity
import com.torravel.health.airhealth.view.activity.CircleHomeActivity
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.clubcircle.view.adapter.ImageAdapter
import com.torravel.health.clubcircle.view.presenter.CircleDetailPresenter
import com.torravel.health.clubcircle.view.presenter.CircleDetailView
import com.torravel.health.clubcircle.widget.ThreeHeadView
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.circleAvatarUrl
import com.torravel.health.extension.divider
import com.torravel.health.extension.font
import com.torravel.health.extension.roundBg
import com.torravel.health.extension.threeHeadView
import com.torravel.health.extension.viewId
import com.torravel.health.main.view.activity.PhotoViewActivity
import com.torravel.health.other.widget.dialog.MessageDialog
import com.dravanex.tian.R

import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * 俱乐部详情
 */
class CircleDetailActivity : BaseActivity(), CircleDetailView {
    // 不同入口，传递不同的数据
    companion object {
        /**
         * Opens the screen by numeric id; onResume treats an id of 0 as absent, so an id of 0
         * cannot be loaded this way.
         */
        fun start(context: Context, circleId: Long) =
                context.startActivity<CircleDetailActivity>("key_circle_id" to circleId)

        /**
         * The extra key here has a double underscore and must stay identical to the key read in
         * onResume; otherwise showMainFlag silently falls back to false.
         */
        fun startWithMainFlag(context: Context, circleId: Long, showCircleMainFlag: Boolean) =
                context.startActivity<CircleDetailActivity>("key_circle_id" to circleId, "key_show_circle__main_flag" to showCircleMainFlag)

        /**
         * Opens by circle code only; the id extra is missing, so onResume reads it as 0 and passes
         * null for the id.
         */
        fun startByCode(context: Context, code: String) =
                context.startActivity<CircleDetailActivity>("key_circle_code" to code)

        /**
         * circleFlag lets a member who has already joined get a title-bar action that jumps to the
         * circle home page.
         */
        fun startByCodeWithFlag(context: Context, code: String, circleFlag: Boolean) =
                context.startActivity<CircleDetailActivity>("key_circle_code" to code, "key_circle_flag" to circleFlag)

    }

    /**
     * Set only in showCircle; updateBottomButton, openCircleHome and the success callbacks throw
     * UninitializedPropertyAccessException if they run before the first load completes.
     */
    lateinit var circle: CircleModel
    lateinit var avatarView: ImageView
    lateinit var institutionLogoIv: ImageView
    /**
     * These EditTexts are made non-editable and unfocusable in setupViews, so they act only as
     * value labels.
     */
    lateinit var createNameEt: EditText
    lateinit var attributeEt: EditText
    lateinit var contactNameEt: EditText
    lateinit var contactPhoneEt: EditText
    lateinit var addressEt: EditText
    lateinit var websiteEt: EditText
    lateinit var cattleCodeTv: TextView
    lateinit var introduceTv: TextView
    lateinit var authenticationTv: TextView
    lateinit var bottomTv: TextView
    lateinit var threeHeadView: ThreeHeadView
    lateinit var imageRecycleView: RecyclerView


    /**
     * Read from the intent on every onResume; used in showCircle together with isJoined.
     */
    private var circleFlag: Boolean = false

    //是否不需要展示加入和退出状态的标记
    private var showMainFlag: Boolean = false
    /**
     * Created with this activity as its view while the activity object is being constructed, so it
     * exists before getBasePresenter is first called.
     */
    val presenter = CircleDetailPresenter(this)

    override fun getBasePresenter() = presenter


    /**
     * Layout is a title bar, a scrolling body (header, info rows, image strip), a weighted space
     * and the bottom button. Widgets are stored in lateinit fields or the list so that showCircle
     * can fill them later.
     */
    override fun setupViews() {
        val margin10 = dip(10)
        val labelWidth = dip(80)
        // Value fields start 15dp past the 80dp label column, so with 80 + 15 = 95dp the text sits
        // to the right of the label without overlapping it.
        val inputMarginStart = labelWidth + dip(15)
        verticalLayout {

            // Its height is set from the bar's own TITLE_BAR_HEIGHT, and it is passed to
            // setupTitleBar so showCircle can reach it as titleBar.
            val bar = titleBar { }
            bar.initThemeColor(themeColor)
            bar.layoutParams.height = bar.TITLE_BAR_HEIGHT
            bar.backBtn.onClick { finish() }
            setupTitleBar(bar)

            scrollView {
                verticalLayout {

                    relativeLayout {
                        layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                        backgroundColor = Color.WHITE
                        padding = dip(10)

                        // Each RelativeLayout child gets a generated id because the siblings below
                        // position themselves relative to these ids; without them addRule would
                        // have no anchor.
                        circleImageView {
                            id = viewId()
                        }.lparams(dip(60), dip(60)) {
                            topMargin = dip(15)
                            setMarginStart(dip(30))
                        }.apply {
                            avatarView = this
                        }
                        // The small badge is pinned to the avatar's bottom-right corner and stays
                        // hidden unless the circle is an institution or authenticated.
                        imageView {
                            id = viewId()
                            setImageResource(R.drawable.circle_small_image)
                            visibility = View.GONE
                        }.lparams {
                            addRule(RelativeLayout.ALIGN_BOTTOM, avatarView.id)
                            addRule(RelativeLayout.ALIGN_RIGHT, avatarView.id)
                        }.apply {
                            institutionLogoIv = this
                        }

                        // Fills the width to the right of the avatar; the two level values are
                        // filled in by showCircle.
                        threeHeadView {
                            id = viewId()
                            gravity = Gravity.CENTER_VERTICAL
                        }.lparams(matchParent, dip(60)) {
                            topMargin = dip(10)
                            addRule(RelativeLayout.RIGHT_OF, avatarView.id)
                            setMarginStart(dip(10))
                        }.apply {
                            threeHeadView = this
                        }

                        // Shown only for institution or authenticated circles; the text views
                        // below chain under it with BELOW rules.
                        textView {
                            id = viewId()
                            textColor = Color.BLACK
                            text = "认证: 机构圈子"
                        }.lparams {
                            addRule(RelativeLayout.ALIGN_LEFT, avatarView.id)
                            addRule(RelativeLayout.BELOW, avatarView.id)
                            topMargin = dip(10)
                        }.apply {
                            authenticationTv = this
                        }
                        // The next two lines are placed below this one, so removing an id here
                        // breaks the vertical chain.
                        textView {
                            id = viewId()
                            textColor = 0xff999999.toInt()
                        }.lparams {
                            addRule(RelativeLayout.ALIGN_LEFT, avatarView.id)
                            addRule(RelativeLayout.BELOW, authenticationTv.id)
                            topMargin = dip(5)
                        }.apply {
                            cattleCodeTv = this
                        }
                        textView {
                            id = viewId()
                            textColor = 0xff999999.toInt()
                        }.lparams {
                            addRule(RelativeLayout.ALIGN_LEFT, avatarView.id)
                            addRule(RelativeLayout.BELOW, cattleCodeTv.id)
                            topMargin = dip(5)
                        }.apply {
                            introduceTv = this
                        }
                    }

                    // Each info row is a FrameLayout holding a label TextView and a read-only
                    // EditText; the style is applied afterwards by applyRecursively instead of
                    // inside each row.
                    verticalLayout {
                        divider(dip(1), margin = margin10)
                        frameLayout {
                            textView { text = "" }
                            createNameEt = editText { }
                        }
                        frameLayout {
                            textView { text = "" }
                            attributeEt = editText { }
                        }
                        // The four contact rows are collected in contactViews so showCircle can
                        // show or hide them together. The list is a property initialized when the
                        // activity is constructed, so it already exists when these rows are added.
                        contactViews.add(frameLayout {
                            textView { text = "" }
                            contactNameEt = editText {
                                hint = ""
                            }
                        })
                        contactViews.add(frameLayout {
                            textView { text = "" }
                            contactPhoneEt = editText { }
                        })
                        contactViews.add(frameLayout {
                            textView { text = "" }
                            addressEt = editText { }
                        })
                        contactViews.add(frameLayout {
                            textView { text = "" }
                            websiteEt = editText {
                                maxLines = 3
                            }
                        })
                    }.lparams(matchParent, wrapContent) {
                    }.applyRecursively {
                        // 统一设置每一行的标签和只读输入框的样式
                        if (it is TextView) {
                            // Runs for labels and EditTexts alike, because EditText is a subclass
                            // of TextView; the branches below then refine each kind.
                            it.textSize = 14f
                            it.textColor = 0xff999999.toInt()
                            it.verticalPadding = 0
                        }
                        // Rows get full width and a 45dp minimum height; the layout params are
                        // replaced to fit the LinearLayout parent.
                        if (it is FrameLayout) {
                            it.horizontalPadding = margin10
                            it.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                            it.minimumHeight = dip(45)
                        } else if (it is EditText) {
                            it.background = null
                            it.layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent).apply {
                                setMarginStart(inputMarginStart)
                                gravity = Gravity.CENTER_VERTICAL
                            }
                            it.textColor = Color.BLACK
                            it.isCursorVisible = false
                            it.isFocusable = false
                            it.isEnabled = false
                            it.isFocusableInTouchMode = false
                        } else if (it is TextView) {
                            // Labels get the fixed 80dp column that inputMarginStart is computed
                            // from.
                            it.layoutParams = FrameLayout.LayoutParams(labelWidth, wrapContent).apply {
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        }
                    }


                    // A horizontal 130dp strip of circle images; showCircle hides it when there
                    // are none.
                    recyclerView {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    }.lparams(matchParent, dip(130)) {
                        topMargin = dip(10)
                        bottomMargin = dip(10)
                    }.apply {
                        imageRecycleView = this
                    }
                }
                // Called while the ScrollView is being built, so the content starts at the top
                // position.
                scrollTo(0, 0)
            }
            // Takes all leftover vertical space, so the bottom button stays at the bottom of the
            // screen.
            space { }.lparams(matchParent, 0) {
                weight = 1.0f
            }
            // Visibility, text and click behaviour are set later by updateBottomButton.
            bottomTv = textView {
                roundBg(themeColor, height)
                font(16f, -1)
                gravity = Gravity.CENTER
            }.lparams(matchParent, dip(42)) {
                gravity = Gravity.BOTTOM
                horizontalMargin = dip(20)
                bottomMargin = dip(5)
            }

        }

    }

    override fun refreshView() {

    }

    /**
     * The circle is loaded again on every resume, so changes made on screens opened from here
     * (edit, join request) appear when the user returns.
     */
    override fun onResume() {
        super.onResume()
        // Missing extras default to 0 and false; the code extra is null when absent.
        val circleId = intent.getLongExtra("key_circle_id", 0L)
        val circleCode = intent.getStringExtra("key_circle_code")
        circleFlag = intent.getBooleanExtra("key_circle_flag", false)
        showMainFlag = intent.getBooleanExtra("key_show_circle__main_flag", false)

        with(intent) {
            // A deep-link URI takes priority: only its code query parameter is used, and any id
            // extra is ignored.
            if (this != null && data != null) {
                val code = data.getQueryParameter("code")
                presenter.loadCircle(null, code)
            } else {
                // Example: start(ctx, 42) gives loadCircle(42, null); startByCode(ctx, "x") reads
                // id 0 and gives loadCircle(null, "x").
                presenter.loadCircle(if (circleId != 0L) circleId else null, if (circleCode != null) circleCode else null)

            }
        }


    }

    //展示俱乐部数据
    override fun showCircle(data: CircleModel) {
        // Cached for the button logic, openCircleHome and the success callbacks.
        circle = data

        titleBar.setCaptionText(data.name)
        createNameEt.setText(data.creator?.name ?: "")
        attributeEt.setText(data.attribute)

//        机构认证隐藏
        if (data.isInstitution || data.isAuthenticated) {
            // Contact details are filled and shown only for institution or authenticated circles;
            // for other circles the rows are hidden and keep whatever text they had.
            authenticationTv.visibility = View.VISIBLE
            institutionLogoIv.visibility = View.VISIBLE
            contactViews.forEach { it.visibility = View.VISIBLE }
            contactNameEt.setText(data.contactName)
            contactPhoneEt.setText(data.contactPhone)
            websiteEt.setText(data.website)
            addressEt.setText(data.address)
        } else {
            authenticationTv.visibility = View.GONE
            institutionLogoIv.visibility = View.GONE
            contactViews.forEach { it.visibility = View.GONE }
        }

//        增加图片列表
        if (data.images.isEmpty()) {
            // The adapter is left untouched when there are no images; the strip is only hidden.
            imageRecycleView.visibility = View.GONE
        } else {
            imageRecycleView.visibility = View.VISIBLE
            // Each image uses its enlarged URL when present and falls back to the thumbnail
            // otherwise.
            imageRecycleView.setAdapter(ListAdapter(data.images.map { it ->
               it.enlarge ?: it.thumb
            }) { ImageAdapter() })
        }




        threeHeadView.initNames("", "")
        threeHeadView.initValues(data.memberLevel, data.circleLevel)
        avatarView.circleAvatarUrl = data.avatar
        // Clicking the avatar opens the photo viewer with the same avatar URL.
        avatarView.onClick { context.startActivity(PhotoViewActivity.getCallIntent(context, data.avatar)) }
        cattleCodeTv.text = "${data.cattleCode}"
        introduceTv.text = "${data.introduce}"

        // Must run after circle is assigned above, because it reads joinStatus from it.
        updateBottomButton()

        // isBackHome is true when the right title slot is taken by either the open-home action
        // (joined and circleFlag) or the edit icon (canEdit). Joined plus circleFlag wins over
        // canEdit.
        val isBackHome: Boolean = if (data.isJoined && circleFlag) {
            titleBar.setRightText("").initThemeColor(themeColor).apply { setRightClickAction { openCircleHome() } }
            true
        } else if (data.canEdit) {
            titleBar.setRightIvResId(R.drawable.diary_logo_edit).initThemeColor(themeColor).apply {
                setRightClickAction {
                    startActivity(EditClubCircleActivity.createIntent(this@CircleDetailActivity, data))
                }
            }
            true
        } else false
        // The card screen is always reachable. It goes into the second right slot when the first
        // slot is taken; otherwise it takes the right slot itself. Example: canEdit true puts edit
        // on the right and the card in the second slot.
        val cardListener = Runnable { startActivity(CircleCardActivity.getCallIntent(this, data)) }
        if (isBackHome) titleBar.setSecondRightIvResId(R.drawable.circle_detail_card).initThemeColor(themeColor).apply { setSecondRightClickAction(cardListener) }
        else titleBar.setRightIvResId(R.drawable.circle_detail_card).initThemeColor(themeColor).apply { setRightClickAction(cardListener) }
    }

    /**
     * Passes the cached circle to the home screen and closes this one, so Back does not return
     * here.
     */
    fun openCircleHome() {
        startActivity<CircleHomeActivity>("key_circle" to circle)
        finish()
    }

    /**
     * Called after every load and after join or exit success. The click listener is replaced on
     * each call.
     */
    fun updateBottomButton() {
        // joinStatus 3 or 4 always hides the button. Any other status shows it unless showMainFlag
        // is set.
        val buttonVisible = when (circle.joinStatus) {
            3 -> {
                false
            }
            4 -> {
                false
            }
            else -> {
                if (showMainFlag) false
                else true
            }
        }
        bottomTv.visibility = if (buttonVisible) View.VISIBLE else View.GONE
        // The text is updated only when the button is visible, so a hidden button keeps its old
        // label.
        if (buttonVisible) bottomTv.text = circle.joinStatusText
        // Dispatches on the label currently displayed; when compares the label to each branch
        // label in order and runs only the first match.
        bottomTv.onClick {
            when (bottomTv.text) {
                "" -> {
                    // In this branch, status 2 opens the join request screen and status 1 joins
                    // directly through the presenter; other statuses do nothing.
                    if (circle.joinStatus == 2) {
                        AddCircleRequestActivity.start(context, circle)
                    } else if (circle.joinStatus == 1) {
                        presenter.joinCircle(circle.circleId, 0)
                    }

                }
                "" -> {
                    // Asks for confirmation first; exitCircle is called only when the dialog
                    // reports button index 1.
                    MessageDialog.Builder()
                            .setMessage("您确定要退出 ${circle.name} ?")
                            .setDialogButtonClickListener { index ->
                                if (index == 1) presenter.exitCircle(circle.circleId, 0)
                            }
                            .setContext(context)
                            .build()
                            .show()
                }
                "" -> toast("您已申请加入了，请等待审核")
                "" -> toast("您已请求退出了，请等待审核")
                "" -> openCircleHome()
            }
        }

    }

    /**
     * Status 4 hides the bottom button. The local broadcast lets other screens listening for
     * action_circle_join update the same circle.
     */
    override fun onJoinSuccess() {
        circle.joinStatus = 4
        LocalBroadcastManager.getInstance(this@CircleDetailActivity).sendBroadcast(Intent("action_circle_join").putExtra("key_circle", circle))
        updateBottomButton()
        toast("")
        // Leaves for the circle home and finishes this screen right after the join.
        openCircleHome()
    }

    /**
     * Status 1 makes the button visible again with that status's text. The action_circle_exit
     * broadcast carries the updated circle.
     */
    override fun onExitSuccess() {
        circle.joinStatus = 1
        LocalBroadcastManager.getInstance(this@CircleDetailActivity).sendBroadcast(Intent("action_circle_exit").putExtra("key_circle", circle))
        updateBottomButton()
        toast("")
    }

    //认证后才显示的联系信息控件
    private val contactViews = ArrayList<View>()
}
