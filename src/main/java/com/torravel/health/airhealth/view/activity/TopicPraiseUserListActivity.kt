/*
 * Shows the users who praised a topic, as a pull-to-refresh list under a title bar. initView
 * builds the views and refreshView asks the presenter to start, which leads to loadTopicData. That
 * method reads the topic from the intent, puts its praise count in the title, gives the topic to
 * the presenter and adapter, then connects the list helper to the adapter and to the presenter as
 * data source before refreshing.
 */
package com.torravel.health.airhealth.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.RelativeLayout

import com.torravel.health.airhealth.model.PraiseUser
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.presenter.PraiseUserListPresenter
import com.torravel.health.airhealth.presenter.PraiseUserListView
import com.torravel.health.airhealth.view.adapter.PraiseUserListAdapter
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.BasePresenter
import com.torravel.health.extension.IdGenerator
import com.torravel.health.extension.ptrClassicFrameLayout
import com.shizhefei.mvc.MVCUltraHelper
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider

import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class TopicPraiseUserListActivity : BaseActivity(), PraiseUserListView {
    override fun getBasePresenter(): BasePresenter {
        return presenter
    }

    val presenter = PraiseUserListPresenter(this)
    lateinit var rotateHeaderListViewFrame: PtrClassicFrameLayout
    /**
     * Lazy so the helper is built only on first use in loadTopicData, after initView has assigned
     * the lateinit frame it wraps; touching it earlier would throw.
     */
    val listViewHelper: MVCUltraHelper<List<PraiseUser>> by lazy {
        MVCUltraHelper<List<PraiseUser>>(rotateHeaderListViewFrame)
    }


    lateinit var recyclerView: RecyclerView
    /**
     * Built on first use, in loadTopicData.
     */
    val praiseUserListAdapter: PraiseUserListAdapter by lazy { PraiseUserListAdapter(themeColor) }

    override fun initView() {

        relativeLayout {
            titleBar {}

            rotateHeaderListViewFrame = ptrClassicFrameLayout {
                id = IdGenerator.generateViewId()
                recyclerView = recyclerView {
                    id = IdGenerator.generateViewId()
                    layoutManager = LinearLayoutManager(context)
                    // Each row gets a half-dip divider that starts 60 dip from the left edge.
                    addItemDecoration(LinearDivider.Builder().setOffset(dip(0.5f)).setStartPadding(dip(60)).build())
                }.lparams(width = matchParent, height = matchParent)
            }.apply {
                refreshComplete()
            }.lparams(width = matchParent, height = matchParent) {
                // Keeps the list frame below the title bar inside the relative layout.
                addRule(RelativeLayout.BELOW, titleBar.id)
            }
        }

    }

    /** The presenter starts the screen's data (loadTopicData) once the views are built. */
    override fun refreshView() = presenter.initData()

    override fun loadTopicData() {
        // The intent must carry a TopicModel under "key_topic"; a missing extra fails here because
        // the value is assigned to a non-null type.
        val topic: TopicModel = intent.getParcelableExtra("key_topic")
        titleBar.setTitle("${topic.praiseCount}人点赞")
        presenter.initData(topic)
        praiseUserListAdapter.setTopicData(topic)
        // Adapter and data source must both be set before refresh, which loads the first page.
        listViewHelper.setAdapter(praiseUserListAdapter)
        listViewHelper.setDataSource(presenter)
        listViewHelper.refresh()
    }
}
