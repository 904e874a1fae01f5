/*
 * Shows one type of notice, chosen by a string in the launching intent, in a pull-to-refresh list
 * loaded through MessageListPresenter, with per-row delete, a clear-all action, and opening a
 * row's URI when it needs action. initView reads the intent and builds the views, and initData
 * then hands the refresh frame and adapter to MVCUltraHelper, so the order matters. The presenter
 * reports deletes through deleteMsgSuccess, which edits the adapter's sections. A local broadcast
 * marks the last opened row as handled.
 */
package com.torravel.health.user.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.extension.getDividerColor
import com.torravel.health.extension.ptrClassicFrameLayout
import com.torravel.health.other.toast.ToastMaker
import com.shizhefei.mvc.MVCUltraHelper
import com.torravel.health.user.presentation.impl.MessageListPresenter
import com.torravel.health.user.presentation.impl.MessageListView
import com.torravel.health.user.presentation.impl.NoticeListResult
import com.torravel.health.user.presentation.impl.NoticeResult
import com.torravel.health.user.view.adapter.NoticeListAdapter
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * 消息列表
 */
class MessageListActivity : KotlinActivityWithPresenter<MessageListPresenter, MessageListView>(), MessageListView {

    override val presenter = MessageListPresenter(this)

    companion object {
        const val KEY_MESSAGE_TYPE_STR = "key_message_type_str"
        const val KEY_MESSAGE_LAST_ID = "key_message_last_id"
        const val MESSAGE_MEASURE_ID = "id"
        const val MESSAGE_CODE = "code"
        const val MESSAGE_TOPIC_ID = "id"
        const val MESSAGE_FROM_ID = "from_user_id"
        const val MESSAGE_TO_ID = "to_user_id"
        const val MESSAGE_FROM_NAME = "message_from_name"
        const val MESSAGE_MSG_ID = "msg_id"

        @JvmStatic
        fun getCallIntent(context: Context, msgTypeStr: String): Intent {
            return Intent(context, MessageListActivity::class.java).putExtra(KEY_MESSAGE_TYPE_STR, msgTypeStr)

        }
    }

    lateinit var recyclerView: RecyclerView
    val linearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    lateinit var rotateHeaderListViewFrame: PtrClassicFrameLayout
    lateinit var listViewHelper: MVCUltraHelper<NoticeListResult>
    /**
     * Set only when a row that needs action is tapped; the receiver below relies on that tap
     * having happened first.
     */
    lateinit var handleData: NoticeResult
    val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Must match the action registered in initData.
            if (intent?.getAction() == "intent_handle_user_request") {
                // Setting the flag and pushing the row back into the adapter redraws that row as
                // handled.
                handleData.finishOpeFlag = 1
                noticeAdapter.updateSection(handleData)
                noticeAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * The first lambda handles delete and the second handles a row tap; both receive the row data
     * and its adapter position.
     */
    val noticeAdapter: NoticeListAdapter by lazy {
        NoticeListAdapter(themeColor, { data, position ->
            deleteMsgIndex = position
            // Sends one server id with isAll false; deleteMsgSuccess later finds the row by that
            // id, not by deleteMsgIndex.
            presenter.deleteMsg(noticeList.get(position).serverId.toString(), false)
        }, { data, position ->
            if (data.getNeedOperate()) {
                // Uri.parse runs outside the try, so only the intent building and launch are
                // guarded.
                val parseUri = Uri.parse(data.getUri())
                try {
                    //发个消息，然后在收到后 设置隐藏按钮
                    handleData = data
                    val actionView = Intent(Intent.ACTION_VIEW, parseUri)
                    // Code, measure id and topic id all carry relationId; the receiving
                    // screen reads whichever key it knows.
                    actionView.putExtra(MESSAGE_CODE, data.relationId)
                    actionView.putExtra(MESSAGE_MEASURE_ID, data.relationId)
                    // MESSAGE_MEASURE_ID and MESSAGE_TOPIC_ID share the key "id", so both writes
                    // land in one extra holding relationId.
                    actionView.putExtra(MESSAGE_TOPIC_ID, data.relationId)
                    actionView.putExtra(MESSAGE_FROM_ID, data.noticeFromId)
                    actionView.putExtra(MESSAGE_FROM_NAME, data.accountName)
                    actionView.putExtra(MESSAGE_TO_ID, data.noticeToId)
                    actionView.putExtra(MESSAGE_MSG_ID, data.serverId)
                    // startActivity throws if no activity handles the URI, which the catch turns
                    // into a toast.
                    ctx.startActivity(actionView)
                } catch(e: Exception) {
                    ToastMaker.show(ctx, "无法处理该消息")
                }
            }
        })
    }
    var deleteMsgIndex = 0
    var msgTypeStr = ""
    var msgLastId = 0L
    /**
     * A live cast of the adapter's sections, so every read reflects the adapter's current rows; it
     * assumes sections is an ArrayList.
     */
    val noticeList: ArrayList<NoticeResult>
        get() = noticeAdapter.sections as ArrayList<NoticeResult>

    /**
     * Needs rotateHeaderListViewFrame from initView. Each call builds a new helper, and hostName
     * is set before refresh so the presenter loads the chosen type.
     */
    fun getData() {
        rotateHeaderListViewFrame.refreshComplete()
        listViewHelper = MVCUltraHelper(rotateHeaderListViewFrame)
        presenter.hostName = msgTypeStr
        listViewHelper.setDataSource(presenter)
        //设置适配器
        listViewHelper.setAdapter(noticeAdapter)
        listViewHelper.refresh()
    }

    override fun deleteMsgSuccess(ids: String, isAll: Boolean) {
        if (isAll) {
            // Clear-all drops every row at once instead of matching ids.
            noticeAdapter.reset()
        } else {
            // Finds the item by the server id echoed in the reply, so several pending deletes each
            // remove their own row.
            val deleted = noticeList.firstOrNull { it.serverId.toString() == ids }
            if (deleted != null) noticeAdapter.removeSection(deleted)
            noticeAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        getData()
        //设置所有消息已读
        SpHelper.getInstance().getConfigEditor().putBoolean("key_sp_app_contact_msg", false).apply()
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action_app_isAppRunningForeground"))
        val intentFilter = IntentFilter()
        intentFilter.addAction("intent_handle_user_request")
        // Paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(ctx).registerReceiver(broadCastReceiver, intentFilter)
    }

    override fun initView() {
        // Throws if the extra is missing, so the screen must be started with the type string, as
        // getCallIntent does.
        msgTypeStr = getIntent().getStringExtra(KEY_MESSAGE_TYPE_STR)!!
        // Defaults to 0 when absent.
        msgLastId = getIntent().getLongExtra(KEY_MESSAGE_LAST_ID, 0)
        //最外层容器
        linearLayout {
            // Title bar above the list: a horizontal row would put the list beside the full-width
            // bar and leave it (and every notice row) 0 px wide.
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            backgroundColor = Color.WHITE
            titleBar {
                // Any other type string leaves the caption unset.
                when (msgTypeStr) {
                    "users" -> setCaptionText("社交")
                    "club_topics" -> setCaptionText("动态")
                    "others" -> setCaptionText("其他")
                }
                setRightText("全部清空")
                setRightClickAction {
                    // An empty list only toasts and sends no request.
                    if (noticeList.size == 0) {
                        ToastMaker.show(context, "还没有消息,先去逛逛其他吧")
                    } else {
                        // Joins all server ids with commas, e.g. ids 5, 9, 12 give "5,9,12"; with
                        // one row the range 1..0 is empty and only that id is sent.
                        val builder = StringBuilder()
                        builder.append("${noticeList.get(0).serverId}")
                        for (i in 1..noticeList.lastIndex) {
                            builder.append(",").append("${noticeList.get(i).serverId}")
                        }
                        val delStr = builder.toString()
                        presenter.deleteMsg(delStr, true)
                    }

                }
            }
            val frame = ptrClassicFrameLayout {
                recyclerView = recyclerView {
                    layoutManager = linearLayoutManager
                    backgroundColor = Color.WHITE
                    // Each row is separated by a 1 dp divider in the theme's divider color.
                    val mDividerItemDecoration = noticeAdapter.LinearDivider { data, position, view, recyclerView ->
                        AmazingAdapter.Divider(dip(1), color = context.getDividerColor())
                    }
                    addItemDecoration(mDividerItemDecoration)
                }.lparams(matchParent, matchParent)
            }
            frame.refreshComplete()
            // The frame fills the space under the title bar and is kept for getData.
            rotateHeaderListViewFrame = frame.lparams(matchParent, matchParent)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the receiver once the activity is destroyed.
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(broadCastReceiver)
    }
}
