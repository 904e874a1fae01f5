/*
 * Runs a topic search screen: a non-empty keyword typed into the search view is written into the
 * shared CircleParams, and the list helper is refreshed. setupViews reads the CircleParams from
 * the "key_topic_ploy" extra and hands the same instance to the presenter and the adapter, which
 * onSearch later changes. The list helper ties the pull-to-refresh frame, the presenter as data
 * source and the adapter together. Tapping cancel hides the keyboard and closes the screen. The
 * reply and refresh callbacks of SearchTopicView do nothing here.
 */
package com.torravel.health.airhealth.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.shizhefei.mvc.MVCHelper
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.model.ReplyModel
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.presentation.impl.SearchTopicPresenter
import com.torravel.health.airhealth.view.adapter.SearchTopicAdapter
import com.torravel.health.airhealth.view.behavior.SearchTopicView
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.BasePresenter
import com.torravel.health.domain.base.util.PhoneValidator
import com.torravel.health.extension.bindView
import com.torravel.health.other.toast.ToastUtil
import com.torravel.health.other.widget.recyclerview.decoration.RecyclerDecoration
import com.shizhefei.mvc.MVCUltraHelper
import com.torravel.health.other.widget.searchview.SearchView
import com.torravel.health.other.widget.titlebar.TitleBar
import com.torravel.health.user.model.CurUser
import com.dravanex.tian.R
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import org.jetbrains.anko.onClick

class SearchTopicActivity : BaseActivity(), SearchTopicView {
    override fun getCurrentTopic(): TopicModel {
        return adapter.getCurrentTopic()
    }

    /**
     * Left empty, so a reply request from the list opens no input on this screen.
     */
    override fun showReplyInput(topic: TopicModel, comment: ReplyModel?) {

    }

    /**
     * The views are looked up through delegates on first access, so they are used only after
     * createView has set the content view.
     */
    private val searchViewDelegate = bindView<SearchView>(R.id.searchView)
    internal val searchView by searchViewDelegate

    private val rotateHeaderListViewFrameDelegate = bindView<PtrClassicFrameLayout>(R.id.rotate_header_list_view_frame)
    internal val rotateHeaderListViewFrame by rotateHeaderListViewFrameDelegate

    private val productRvDelegate = bindView<RecyclerView>(R.id.productRv)
    internal val productRv by productRvDelegate

    /**
     * Built during field initialisation with this activity as its view; it also serves as the base
     * presenter and as the list's data source.
     */
    val searchPresenter: SearchTopicPresenter = SearchTopicPresenter(this)
    /**
     * The lateinit fields below are assigned in initView, and getCurrentTopic calls before that
     * throw UninitializedPropertyAccessException.
     */
    lateinit var recycleViewHelper: MVCHelper<List<TopicModel>>
    lateinit var adapter: SearchTopicAdapter
    lateinit var topicPloy: CircleParams

    override fun getBasePresenter(): BasePresenter {
        return searchPresenter
    }

    /**
     * No-op: this screen does nothing after a refresh or load completes.
     */
    override fun onRefreshFinished() {

    }

    override fun onLoadEnd() {

    }

    override fun createView() {
        setContentView(R.layout.airhealth_search_experience_area_activity)
    }

    override fun setupViews() {
        setupTitleBar(TitleBar(this))
        productRv.layoutManager = LinearLayoutManager(this)
        productRv.addItemDecoration(RecyclerDecoration.DividerBuilder().setColor(resources.getColor(R.color.gray_light)).build())
        // This one CircleParams object is shared with the presenter and the adapter, and onSearch
        // later changes its keyword in place.
        topicPloy = intent.getParcelableExtra<CircleParams>("key_topic_ploy")
        searchPresenter.setTopicPloy(topicPloy)

        // When there is no master user, the adapter gets 0 as the user id.
        adapter = SearchTopicAdapter(topicPloy, CurUser.getMasterUser()?.serverId ?: 0, searchPresenter)
        // In this file refresh() is only called from onSearch, so no load is started while the
        // views are being set up.
        recycleViewHelper = MVCUltraHelper(rotateHeaderListViewFrame)
        recycleViewHelper.setDataSource(searchPresenter)
        recycleViewHelper.setAdapter(adapter)
        searchView.setSearchCallBack(object : SearchView.SearchCallBack {
            override fun onSearch(keyword: String) {
                // An empty keyword leaves topicPloy and the list unchanged and only shows a toast.
                if (PhoneValidator.isNotEmpty(keyword)) {
                    hideInput()
                    // The keyword is written into the shared topicPloy before
                    // recycleViewHelper.refresh() runs, so that call sees the new keyword.
                    topicPloy.keyword = keyword
                    recycleViewHelper.refresh()
                } else {
                    ToastUtil.showToast(this@SearchTopicActivity, "搜索的内容不能为空")
                }
            }
        })
        // The keyboard is opened on the search field as soon as the screen is set up.
        openInput(searchView.searchEd)
        // The keyboard is hidden before finish() so it does not stay open after the screen closes.
        findViewById<TextView>(R.id.cancelTv).onClick {
            hideInput()
            finish()
        }
    }
}
