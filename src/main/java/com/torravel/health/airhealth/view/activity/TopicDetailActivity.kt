/*
 * Shows one topic with its replies, a bottom reply bar and live updates from local broadcasts.
 * loadIntentData picks one of two starts. If the intent carries a data URI, it reads the ids and
 * asks the presenter to load the topic by id, and showTopic then builds the views. Otherwise the
 * topic and its CircleParams arrive as parcelable extras and the views are built at once.
 * setupTopicViews connects the list helper to the presenter and adapter, registers the broadcast
 * receiver, which onDestroy unregisters, and wires the reply bar. showReplyInput arms a one-shot
 * touch listener that hides the reply input on the next list touch.
 */
package com.torravel.health.airhealth.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shizhefei.mvc.MVCHelper
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.model.ReplyModel
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.presentation.impl.TopicDetailPresenter
import com.torravel.health.airhealth.view.adapter.TopicDetailAdapter
import com.torravel.health.airhealth.view.behavior.TopicDetailView
import com.torravel.health.airhealth.widget.BottomReplyView
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.BasePresenter
import com.torravel.health.extension.bindView
import com.torravel.health.other.analytics.Analytics
import com.torravel.health.other.widget.recyclerview.OnTouchCallbackListener
import com.torravel.health.other.widget.recyclerview.decoration.RecyclerDecoration
import com.shizhefei.mvc.MVCUltraHelper
import com.torravel.health.other.widget.titlebar.TitleBar
import com.torravel.health.user.model.CurUser
import com.dravanex.tian.R
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

class TopicDetailActivity : BaseActivity(), TopicDetailView {
    /**
     * This start path uses fixed friend/followee CircleParams for the adapter, while the presenter
     * keeps the empty CircleParams set in loadIntentData.
     */
    override fun showTopic(topic: TopicModel) {
        this.topicModel = topic
        this.topicPloy = CircleParams("friend", friend = true, followee = true, recommend = false, hot = false)
        this.setupTopicViews()
    }

    private val rotateHeaderListViewFrameDelegate = bindView<PtrClassicFrameLayout>(R.id.rotate_header_list_view_frame)
    val rotateHeaderListViewFrame by rotateHeaderListViewFrameDelegate

    private val detailRvDelegate = bindView<RecyclerView>(R.id.detailLv)
    val detailRv by detailRvDelegate

    private val bottomReplyDelegate = bindView<BottomReplyView>(R.id.bottomReply)
    val bottomReply by bottomReplyDelegate

    val topicDetailPresenter: TopicDetailPresenter = TopicDetailPresenter(this)

    lateinit var topicDetailAdapter: TopicDetailAdapter

    lateinit var recycleViewHelper: MVCHelper<TopicModel>

    lateinit var topicModel: TopicModel

    lateinit var topicPloy: CircleParams

    /**
     * These are filled only when the intent carries a data URI, and each is 0 when its extra is
     * missing.
     */
    private var fromUserId: Long = 0
    private var msgId: Long = 0
    private var topicId: Long = 0

    override fun getBasePresenter(): BasePresenter {
        return topicDetailPresenter
    }

    override fun createView() {
        setContentView(R.layout.topic_detail_activity)
        // The title bar can only be found after setContentView, so it is set up here rather than
        // in field initialisers.
        setupTitleBar(findViewById(R.id.titleBar) as TitleBar)
    }

    override fun loadIntentData() {
        Analytics.onEvent(this, "view_topic_detail")
        var intent = getIntent()
        // A non-null data URI selects loading by id; any other launch must carry the topic and
        // CircleParams extras that getCallIntent puts in.
        if (null != intent && intent.getData() != null) {
            fromUserId = intent.getLongExtra("from_user_id", 0)
            msgId = intent.getLongExtra("msg_id", 0)
            topicId = intent.getLongExtra("id", 0)
            topicDetailPresenter.setTopicPloy(CircleParams())
            // A missing "id" extra leaves topicId at 0, and 0 is what gets passed to loadTopic.
            topicDetailPresenter.loadTopic(topicId)
        } else {
            topicModel = intent.getParcelableExtra<TopicModel>(TopicDetailView.KEY_TOPIC_DETAIL)
            topicPloy = intent.getParcelableExtra<CircleParams>(TopicDetailView.KEY_TOPIC_PLOY)
            topicDetailPresenter.setTopicPloy(topicPloy)
            setupTopicViews()
        }
    }

    /**
     * Needs topicModel and topicPloy to be assigned first, since the presenter, adapter and reply
     * bar all read them.
     */
    fun setupTopicViews() {
        detailRv.layoutManager = LinearLayoutManager(this)
        detailRv.addItemDecoration(RecyclerDecoration.DividerBuilder().setColor(resources.getColor(R.color.list_divider_color)).build())
        detailRv.addOnItemTouchListener(scrollListener)
        titleBar.setCaptionText("话题详情").initThemeColor(themeColor).setBackClickAction { finish() }
        // The presenter gets the topic before recycleViewHelper.refresh() below starts the first
        // load.
        topicDetailPresenter.setTopicModel(topicModel)
        topicDetailAdapter = TopicDetailAdapter(topicModel, topicPloy, CurUser.getMasterUser()?.serverId ?: 0, topicDetailPresenter)


        recycleViewHelper = MVCUltraHelper(rotateHeaderListViewFrame)
        recycleViewHelper.setDataSource(topicDetailPresenter)
        recycleViewHelper.setAdapter(topicDetailAdapter)
        recycleViewHelper.refresh()

        // The receiver is registered only once the adapter exists, because onReceive writes to
        // topicDetailAdapter.
        var filter = IntentFilter()
        filter.addAction("action_topic_delete")
        filter.addAction("action_topic_reply_success")
        filter.addAction("action_topic_reply_delete")
        filter.addAction("action_topic_update")
        LocalBroadcastManager.getInstance(this).registerReceiver(topicReceiver, filter)
        bottomReply.init(this, topicModel, CurUser.getMasterUser(), object : BottomReplyView.OnReplySendClickListener {
            override fun onSend(topic: TopicModel, comment: ReplyModel) {
                // Without a master user, serverId?.toString() on null gives the text "null", so
                // the event records "null" as the user id.
                val params = Pair<String, String>("topic_ploy_user_id", CurUser.getMasterUser()?.serverId.toString())
                Analytics.onEvent(this@TopicDetailActivity, "topic_ploy", params)
                topicDetailPresenter.sendReply(topic, comment)
            }
        })
        // Only set by the four-argument getCallIntent. After 500 ms it prepares a reply to the
        // topic itself (comment null) and then calls hideInput on the bar.
        if (intent.getBooleanExtra(TopicDetailView.KEY_FOCUS_ON_COMMENT, false)) {
            Handler().postDelayed({
                showReplyInput(topicModel, null)
                bottomReply.hideInput()
            }, 500)
        }
    }

    /**
     * Enabling the listener means the next touch on the list hides this input.
     */
    override fun showReplyInput(topic: TopicModel, comment: ReplyModel?) {
        bottomReply.initReply(topic, comment)
        scrollListener.enable()
    }

    /**
     * After a refresh the reply bar is reset and hidden, and the touch listener is disarmed.
     */
    override fun onRefreshFinished() {
        bottomReply.onReplySuccess()
        bottomReply.hideInput()
        scrollListener.disable()
    }

    override fun onLoadEnd() {
        bottomReply.hideInput()
    }

    /**
     * Every result is passed to the reply bar, whatever its request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        bottomReply.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(topicReceiver)
    }

    /**
     * Disables itself after the first touch, so each showReplyInput call arms exactly one hide.
     */
    private val scrollListener = object : OnTouchCallbackListener() {
        override fun onTouched(): Unit {
            bottomReply.hideInput()
            disable()
        }
    }

    private val topicReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Read for every action but used only by the delete and update branches.
            val topic = intent.getParcelableExtra<TopicModel>("key_topic")
            when (intent.action) {
                "action_topic_reply_success" -> {
                    val comment = intent.getParcelableExtra<ReplyModel>("key_topic_reply")
                    // A new reply is inserted at index 1, directly below the first item.
                    if (null != comment) topicDetailAdapter.insertItem(comment, 1)
                }
                "action_topic_reply_delete" -> {
                    val comment = intent.getParcelableExtra<ReplyModel>("key_topic_reply")
                    if (null != comment) {
                        // Matches by reply id, and indexOfFirst returns -1 when no reply matches,
                        // so the check below skips it.
                        var position = topicDetailAdapter.getItems().indexOfFirst { it is ReplyModel && it.getReplyId() == comment.getReplyId() }
                        // position 0 is not a reply item
                        if (position > 0) {
                            topicDetailAdapter.removeItem(position)
                        }
                    }
                }
                "action_topic_delete" -> {
                    // Only a delete of the topic on screen closes it; deletes of other topics are
                    // ignored.
                    if (topic.serverId == topicModel.serverId) {
                        finish()
                    }

                }
                "action_topic_update" -> {
                    // The adapter's data is replaced with a list holding only the updated topic.
                    topicDetailAdapter.updateData(listOf(topic))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getCallIntent(context: Context, topicModel: TopicModel, topicPloy: CircleParams): Intent {
            return Intent(context, TopicDetailActivity::class.java).putExtra(TopicDetailView.KEY_TOPIC_DETAIL, topicModel).putExtra(TopicDetailView.KEY_TOPIC_PLOY, topicPloy)
        }

        fun getCallIntent(context: Context, topicModel: TopicModel, topicPloy: CircleParams, focusOnComment: Boolean): Intent {
            return Intent(context, TopicDetailActivity::class.java).putExtra(TopicDetailView.KEY_TOPIC_DETAIL, topicModel).putExtra(TopicDetailView.KEY_TOPIC_PLOY, topicPloy).putExtra(TopicDetailView.KEY_FOCUS_ON_COMMENT, focusOnComment)
        }
    }
}
