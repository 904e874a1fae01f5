/*
 * Lets the user compose and publish a topic to a circle: text with emoji and tags, uploaded
 * pictures, members to remind and, for publish type 5 with a plan id, a link to a measurement
 * report. Intents built by the companion carry a circle, or a shared image, text and plan id, as
 * extras. initData reads those extras, wires the views and the presenter, and may ask the
 * presenter to load a shared plan. The presenter answers through the PublishTopicView callbacks.
 * Submitting runs prepareTopic, which builds pendingTopic only when every check passes, then hands
 * it with the reminded member ids to the presenter.
 */
package com.torravel.health.airhealth.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.airhealth.model.CircleMemberGroupModel
import com.torravel.health.airhealth.model.RemindMember
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.model.TopicLinkInfo
import com.torravel.health.airhealth.presenter.impl.PublishTopicPresenter
import com.torravel.health.airhealth.view.behavior.PublishTopicView
import com.torravel.health.airhealth.view.adapter.PublishTopicMemberAdapter
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.base.view.adapter.MultiUploadImageAdapter
import com.torravel.health.clubcircle.apiresult.ImageData
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.cache.ACache
import com.torravel.health.airhealth.widget.zxing.ImageUtils
import com.torravel.health.domain.base.util.PhoneValidator
import com.torravel.health.measure.store.MeasuredDataStore
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.other.analytics.Analytics
import com.torravel.health.other.toast.ToastUtil
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendGridLayoutManager
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.model.CurUser
import com.dravanex.tian.R
import com.rockerhieu.emojicon.EmojiconEditText
import com.rockerhieu.emojicon.EmojiconsFragment
import com.rockerhieu.emojicon.emoji.Emojicon
import java.io.File
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.onClick
import org.jetbrains.anko.toast

/**
 * 发表圈子动态页面
 */
class PublishTopicActivity : BaseActivity(), PublishTopicView, EmojiconsFragment.OnEmojiconListener, Runnable {

    /**
     * Builds the intents this screen reads in initData; every extra key here must match the string
     * read there exactly.
     */
    companion object  Launcher {

        fun createIntent(context: Context): Intent {
            return Intent(context, PublishTopicActivity::class.java)
        }

        /**
         * Publish type 0 with a preset circle, which makes initData lock the circle choice. The
         * circle key ends with a space, and initData reads it with the same spaced string, so the
         * two must stay identical.
         */
        fun createCircleIntent(context: Context, circleModel: CircleModel): Intent {
            val intent = Intent(context, PublishTopicActivity::class.java)
            intent.putExtra("key_publish_type", 0)
            intent.putExtra("key_publish_circle ", circleModel)
            return intent
        }

        /**
         * Passes plan id 0, which initData and prepareTopic treat as no shared plan, so no report
         * is loaded or linked.
         */
        fun createShareIntentDefault(context: Context, publishType: Int, imageUrl: String ,name:String): Intent {
           return createShareIntent(context,publishType,imageUrl,name,0)
        }

        /**
         * imageUrl is a file path wrapped as a file Uri under EXTRA_STREAM; initData turns it back
         * into a path with ImageUtils.getPath and adds it to the picture grid. name becomes the
         * starting text.
         */
        fun createShareIntent(context: Context, publishType: Int, imageUrl: String, name: String, planId: Long): Intent {
            val intent = Intent(context, PublishTopicActivity::class.java)
            intent.putExtra("key_publish_type", publishType)
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(imageUrl)))
            intent.putExtra("key_share_history_plan_id", planId)
            intent.putExtra(Intent.EXTRA_TEXT,name)
            return intent
        }
    }

    internal val mContentEt: EmojiconEditText by lazy { findViewById(R.id.publishContentEd) as EmojiconEditText }
    internal val mImageGv: GridView by lazy { findViewById(R.id.publishAddGv) as GridView }
    internal val mLocationTv: TextView by lazy { findViewById(R.id.topicLocationTv) as TextView }

    internal val mChoosePushTv: TextView by lazy { findViewById(R.id.choosePushUserTv) as TextView }
    internal val mMemberGv: RecyclerView by lazy { findViewById(R.id.memberGv) as RecyclerView }
    /**
     * Both are set in initViews, which initData calls before anything reads them; reading either
     * one earlier throws.
     */
    lateinit var multiUploadImageAdapter: MultiUploadImageAdapter
    lateinit var memberAdapter: PublishTopicMemberAdapter

    //表情框部分
    internal val emojiFragmentContainer: FrameLayout  by lazy { findViewById(R.id.emojiFragmentContainer) as FrameLayout }

    /**
     * Circles last given by the presenter through showCircleList, filtered for admins when no
     * circle was preset. While this is null, showCirclePicker does nothing.
     */
    var circleList: List<CircleModel>? = null
    var selectedCircle: CircleModel? = null
    set(value) {
        field = value
    }
    /**
     * A non-zero value together with publishType 5 means a report is being shared: initData loads
     * the plan and prepareTopic attaches the link.
     */
    var sharePlanId: Long = 0
    var publishType: Int = 0
    /**
     * Output of prepareTopic; it stays null whenever a check fails, and submitTopic uses that as
     * its only signal.
     */
    var pendingTopic: TopicModel? = null

    /**
     * Position of selectedCircle in the list the picker shows; indexOfFirst gives -1 when the
     * circle is not found, and that value is clamped to 0 before it is used as the picker's start.
     */
    var circleIndex: Int = 0
    set(value) {
        field = value
    }

    val linkArea:FrameLayout by lazy { findViewById(R.id.linkArea) as FrameLayout }
    val linkIv:ImageView by lazy { findViewById(R.id.linkIv) as ImageView }
    val linkTv:TextView by lazy { findViewById(R.id.linkTv) as TextView }

    val presenter = PublishTopicPresenter()
    override fun getResId(): Int {
        return R.layout.air_topic_published_activity
    }

    /**
     * initViews must run first so the adapters exist before addImage and setText use them, and the
     * presenter is attached before init.
     */
    override fun initData() {
        Analytics.onEvent(this, "publish_topic")
        initViews()
        var content = intent.getStringExtra(Intent.EXTRA_TEXT)
        publishType = intent.getIntExtra("key_publish_type", 0)
        selectedCircle = intent.getParcelableExtra("key_publish_circle ")
        // A preset circle turns off the circle picker; circleType 2 also hides the remind-member
        // option.
        selectedCircle?.let {
            canChooseCircle = false
            if (it.circleType == 2) {
                mChoosePushTv.visibility = View.GONE
            }
            showSelectedCircle()
        }

        if (PhoneValidator.isNotEmpty(content)) {
            mContentEt.setText(content)
        }
        // When the screen is started with a Uri, its query parameters replace the plan id and
        // publish type read from the extras.
        intent?.data?.let {
            sharePlanId = it.getQueryParameter("key_share_history_plan_id").toLong()
            publishType = it.getQueryParameter("key_publish_type").toInt()
        }
        var shareImage: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
        shareImage?.let {
            val imgUrl = ImageUtils.getPath(this, it)
            if (!imgUrl.isBlank()) {
                multiUploadImageAdapter.addImage(listOf(imgUrl))
            }
        }

        // The Uri value is only the default here, so an explicit plan id extra wins over the query
        // parameter.
        sharePlanId = intent.getLongExtra("key_share_history_plan_id", sharePlanId)

        presenter.init()
        // The report is loaded only for type 5; showMeasurementLink then fills the link text that
        // prepareTopic copies.
        if (sharePlanId != 0L && publishType == 5) {
            Analytics.onEvent(getContext(), "share_report_topic")
            presenter.loadSharePlan(sharePlanId)
        }
    }


    /**
     * The title bar's right action publishes; no submit button exists apart from this.
     */
    fun initViews() {
        titleBar!!.setTitle("新动态").setRightText("发布")
            .setRightClickAction(Runnable { submitTopic() }).initThemeColor(themeColor)
        mMemberGv.layoutManager = ExtendGridLayoutManager(this, 5)
        memberAdapter = PublishTopicMemberAdapter()
        mMemberGv.adapter = memberAdapter
        multiUploadImageAdapter = MultiUploadImageAdapter(this)
        mImageGv.adapter = multiUploadImageAdapter
        mImageGv.onItemClickListener = null

        var emojiFt = EmojiconsFragment()
        emojiFt.setEmojiconListener(this)
        supportFragmentManager.beginTransaction().add(R.id.emojiFragmentContainer, emojiFt).commit()
        // Touching the text hides the emoji panel; returning false lets the touch still reach the
        // edit text.
        mContentEt.setOnTouchListener { v, event ->
            if(emojiFragmentContainer.visibility==View.VISIBLE){
                emojiFragmentContainer.visibility=View.GONE
            }
            false
        }

        findViewById<TextView>(R.id.topicLocationTv).onClick {
            showCirclePicker()
        }

        findViewById<TextView>(R.id.choosePushUserTv).onClick {
            openRemindMemberPicker()
        }

        findViewById<ImageView>(R.id.emojiIv).onClick {
            toggleEmojiPanel()
        }
        findViewById<TextView>(R.id.tagTv).onClick {
            openTopicTagPicker()
        }
        presenter.attachView(this)
    }

    fun showSelectedCircle() {
        selectedCircle?.let { mLocationTv.text = it.name }
    }


    /**
     * Empty when no circle is chosen; otherwise built from the circle id and the master user's
     * server id. Example: circle 7, server id 9 gives "topic_draft_7_9".
     */
    private fun getDraftKey(): String {
        return if (selectedCircle == null) {
            ""
        } else {
            "topic_draft_" + selectedCircle!!.circleId + "_" + CurUser.getMasterUser()!!.serverId
        }
    }

    /**
     * Checks run in order: all pictures uploaded, a circle chosen, content not empty. Each failure
     * returns with pendingTopic null. needToast false keeps these checks from showing messages.
     */
    private fun prepareTopic(needToast: Boolean = true) {
        pendingTopic = null
        if (!multiUploadImageAdapter.isAllOk) {
            if (needToast) {
                ToastUtil.show(this, R.string.there_are_some_pictures_are_not_upload_success)
            }
            return
        }

        if (selectedCircle == null) {
            if (needToast) {
                ToastUtil.show(getContext(), R.string.please_choose_inner_circle_first)
            }
            return
        }

        val topic = TopicModel()
        selectedCircle?.let {
            topic.content = mContentEt.text.toString()
            val images = multiUploadImageAdapter.imagesValue
            if (images != null && images.size > 0) {
                val imageList = ArrayList<ImageData>()
                for (localPath in images) {
                    // Each local path becomes an ImageData whose second value is empty; imgFlag 1
                    // marks that pictures are attached.
                    imageList.add(ImageData(localPath, ""))
                }
                topic.imageModelList = imageList
                topic.imgFlag = 1
            }
            if (PhoneValidator.isEmpty(topic.content)) {
                if (needToast) {
                    toast(R.string.air_topic_content_not_null)
                }
                return
            }
            topic.circleId = it.circleId
            topic.measuredDataId = sharePlanId
            topic.topicType = publishType


            if (sharePlanId != 0L && publishType == 5) {
                val shareLink = TopicLinkInfo()
                shareLink.url = "examplehealth://report/detail?id=" + sharePlanId//测评报告跳转链接
                shareLink.content = linkTv.text.toString()
                topic.linkInfo = shareLink
            }

            pendingTopic = topic
        }

    }


    private fun submitTopic() {
        prepareTopic()
        if (pendingTopic != null) {
            // Sends only the member ids; a null list passes null.
            var selected = remindMembers?.map { it.memberId }
            presenter.publishTopic(pendingTopic!!, selected)
        }
    }


    /**
     * Set to false in initData when the intent preset a circle.
     */
    private var canChooseCircle = true

    fun showCirclePicker() {
        if (!canChooseCircle) {
            return
        }
        if (circleList == null) {
            return
        }
        var visibleList=circleList!!
        // When the master user's last measurement exists and isValid, hidden circles are left out
        // of the choices; otherwise every circle is offered.
        var record: MeasuredDataModel? = MeasuredDataStore.lastMeasuredData(CurUser.getMasterUser()!!.serverId)
        if(record!=null && record.isValid){
            visibleList= circleList!!.filter { !it.isHidden() }
        }
        circleIndex = visibleList.indexOfFirst { it.circleId == selectedCircle?.circleId }
        val namesList = visibleList.map { it.name }
        var circlePicker: com.bigkoo.pickerview.view.OptionsPickerView<String> = com.bigkoo.pickerview.builder.OptionsPickerBuilder(getContext(), object : com.bigkoo.pickerview.listener.OnOptionsSelectListener {
            override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, v: View?) {
                // Choosing a different circle clears the @ members picked for the old one.
                if (circleIndex != option1) {
                    remindMembers?.clear()//不同的圈子则清除已被@的成员
                }
                circleIndex = option1
                // option1 indexes visibleList, the same list the names came from, so positions
                // line up.
                selectedCircle = visibleList.get(option1)
                showSelectedCircle()
            }
        }).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setSubmitColor(themeColor).setCancelColor(themeColor)
            .setTextColorCenter(themeColor).setSelectOptions(circleIndex.coerceAtLeast(0)).build<String>()
        circlePicker.setPicker(namesList)
        circlePicker.show()
    }

    /**
     * Members picked for reminding; the list is handed to RemindMemberActivity and replaced by
     * what it returns.
     */
    var remindMembers: MutableList<RemindMember>? = ArrayList()

    fun openRemindMemberPicker() {
        if (selectedCircle == null) {
            ToastUtil.show(this, R.string.please_choose_inner_circle_first)
        } else {
            presenter.fetchCircleMembers(selectedCircle!!.circleId)
        }
    }

    /**
     * The keyboard is hidden first, and the panel is shown 200 ms later so it appears after the
     * hide request.
     */
    fun toggleEmojiPanel() {
        if (emojiFragmentContainer.isShown) {
            emojiFragmentContainer.visibility = View.GONE
        } else {
            hideInput()
            emojiFragmentContainer.postDelayed({ emojiFragmentContainer.visibility = View.VISIBLE }, 200L)
        }
    }

    /**
     * Request code 333 is the one onActivityResult handles as a tag.
     */
    fun openTopicTagPicker() {
        if (selectedCircle == null) {
            ToastUtil.show(this, "请先选择圈子")
            return
        }
        hideInput()
        startActivityForResult(ChooseTopicTagActivity.createIntent(this, selectedCircle!!.circleId), 333)
    }


    /**
     * Cancelled results are dropped for every request code, the image adapter's too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            222 ->
                if (resultCode == Activity.RESULT_OK) {
                    // Clearing first empties the list the adapter showed, even when the returned
                    // extra is null.
                    remindMembers?.clear()
                    remindMembers = intent?.getParcelableArrayListExtra<RemindMember>("key_chose_remind_member_list_back")


                    // The adapter shows the list returned, an empty one too (the clear above
                    // emptied the list it showed).
                    if (remindMembers != null) {
                        memberAdapter.setItems(remindMembers!!)
                    }
                }
            // The tag is appended to the end of the text. For "##" the cursor goes between the
            // marks: "hi" becomes "hi##", length 4, selection 3.
            333 -> {
                val tag = intent?.getStringExtra("key_tag")
                if (!PhoneValidator.isEmpty(tag)) {
                    mContentEt.append(tag)
                    if (tag == "##") {
                        mContentEt.setSelection(mContentEt.length() - 1)
                    }

                    if (emojiFragmentContainer.visibility == View.VISIBLE) {
                        emojiFragmentContainer.visibility = View.GONE
                    }
                }
            }
            else -> {
                // Every other request code is passed on to the picture adapter.
                multiUploadImageAdapter.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    override fun onEmojiconBackspaceClicked(view: View) {
        EmojiconsFragment.backspace(mContentEt)
    }

    override fun onEmojiconClicked(emojicon: Emojicon) {
        EmojiconsFragment.input(mContentEt, emojicon)
    }

    /**
     * Removes the draft stored under getDraftKey and broadcasts the new topic locally as
     * "action_topic_add". This method does not close the screen; finishPage does.
     */
    override fun onTopicPublished(topicModel: TopicModel) {
        ToastUtil.show(this, "发表成功")
        hideInput()
        ACache.get(this).remove(getDraftKey())
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action_topic_add").putExtra("key_topic", topicModel))
    }

    /**
     * Called after fetchCircleMembers; the current picks are passed in, and the result comes back
     * under code 222.
     */
    override fun showRemindMemberList(circleMemberGroupModels: List<CircleMemberGroupModel>) {
        startActivityForResult(RemindMemberActivity.createIntent(this, circleMemberGroupModels, remindMembers), 222)
    }

    override fun finishPage() {
        finish()
    }

    /**
     * Closes the screen after hiding the keyboard; onKeyDown calls it for the back key.
     */
    override fun run() {
        hideInput()
        finish()
    }

    /**
     * After run finishes the screen, super still gets the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            run()
        }
        return super.onKeyDown(keyCode, event)
    }

    /** The pictures picked stay (sent again) when Android creates the screen again. */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("key_topic_images", ArrayList(multiUploadImageAdapter.allLocals().map { it.removePrefix("file://") }))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getStringArrayList("key_topic_images")?.let { multiUploadImageAdapter.addImage(it) }
    }

    /**
     * The full list is kept unless no circle is chosen. In that case, for admins the hidden
     * circles are dropped and the first remaining one is selected. For others the first hidden
     * circle is selected. If nothing matches, no circle is selected.
     */
    override fun showCircleList(circleList: List<CircleModel>) {
        this.circleList=circleList;
        if (selectedCircle == null) {
            var isAdmin=presenter.isAdmin()
            if(isAdmin){
                this.circleList= circleList.filter { !it.isHidden() }
            }
            this.circleList!!.let {
                it.forEachIndexed { index, circle ->
                    if(isAdmin){
                        if( !circle.isHidden()){
                            selectedCircle=circle
                            circleIndex = index
                            showSelectedCircle()
                            return
                        }
                    }else{
                        if(circle.isHidden()){
                            selectedCircle=circle
                            circleIndex = index
                            showSelectedCircle()
                            return
                        }

                    }
                }
            }
         }
    }

    /**
     * The text built here, for example "name 在date的评分为 88", becomes the report link's content in
     * prepareTopic.
     */
    override fun showMeasurementLink(data: MeasuredDataModel, user: UserModel) {
        linkArea.visibility=View.VISIBLE
        linkIv.imageResource = R.mipmap.topic_link_measurement
        linkTv.text=user.accountName+" 在"+ DateUtils.dateToString(data.date)+"的评分为 "+ data.score
    }
}
