/*
 * Acts as its own paged data source. MVCUltraHelper calls refresh, loadMore and hasMore, and each
 * page comes from a blocking fetch of the circle's tag list. The fields page and more carry paging
 * state between those calls.
 */
package com.torravel.health.airhealth.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shizhefei.mvc.IDataSource
import com.shizhefei.mvc.MVCUltraHelper
import com.torravel.health.R
import com.torravel.health.airhealth.view.adapter.TopicTagListAdapter
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.base.view.listener.OnItemChangeListener
import com.torravel.health.domain.airhealth.net.impl.TopicApiImpl
import com.torravel.health.domain.base.http.ApiConnection
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

/**
 * Picks a #tag# for a new topic among the tags of a circle's topics (topics/hot_tags, a page at a
 * time); the first row, ##, is for typing a new one. The tag goes back as key_tag.
 */
class ChooseTopicTagActivity : BaseActivity(), IDataSource<List<String>> {

    companion object {
        fun createIntent(context: Context, circleId: Long): Intent =
                Intent(context, ChooseTopicTagActivity::class.java).putExtra("key_circle_id", circleId)
    }

    private val topicApi = TopicApiImpl(ApiConnection.getInstance())
    private var circleId = 0L
    private var page = 0
    private var more = true

    override fun getResId() = R.layout.choose_topic_tag_activity

    override fun initData() {
        // A missing extra leaves circleId at 0, which is passed on to the API unchanged.
        circleId = intent.getLongExtra("key_circle_id", 0)
        titleBar!!.setCaptionText(getString(R.string.choose_topic_tag))
        val adapter = TopicTagListAdapter()
        // The adapter passes the tapped row's string and it is wrapped here, so a tag run comes
        // back as "#run#".
        adapter.setOnItemChangeListener(OnItemChangeListener<String> { _, tag ->
            setResult(Activity.RESULT_OK, Intent().putExtra("key_tag", "#$tag#"))
            finish()
        })
        findViewById<RecyclerView>(R.id.tagRv).layoutManager = LinearLayoutManager(this)
        val helper = MVCUltraHelper<List<String>>(findViewById<PtrClassicFrameLayout>(R.id.rotate_header_list_view_frame))
        helper.setDataSource(this)
        helper.setAdapter(adapter)
        helper.refresh()
    }

    override fun initThemeColor() {
        titleBar?.initThemeColor(themeColor)
    }

    private fun load(page: Int): List<String> {
        // toBlocking().first() waits on the calling thread for one response; an error, or a stream
        // that ends empty, throws out of load.
        val tags = topicApi.getHotTagList(circleId, page).toBlocking().first()
                .getAsJsonArray("tag_list").map { it.asString }
        this.page = page
        // An empty page ends paging, because hasMore then reports false.
        more = tags.isNotEmpty()
        return tags
    }

    /**
     * Refresh restarts at page 1 and puts an empty string first for the new-tag row. loadMore then
     * continues from the page that load last stored.
     */
    override fun refresh() = listOf("") + load(1)

    override fun loadMore() = load(page + 1)

    override fun hasMore() = more
}
