/*
 * Searches topics within the circle described by the CircleParams it receives in the
 * "key_topic_ploy" extra. That one object is shared by the presenter and the adapter, and each
 * submitted keyword is written into it before the list reloads. Unlike the area screen, it starts
 * no refresh on launch, so the list stays unloaded until the first non-empty search. The keyboard
 * opens as soon as views are set up and is hidden on search and on cancel.
 */
package com.torravel.health.airhealth.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.shizhefei.mvc.MVCHelper
import com.torravel.health.airhealth.model.ReplyModel
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.presentation.impl.SearchTopicPresenter
import com.torravel.health.airhealth.view.behavior.SearchTopicView
import com.torravel.health.airhealth.view.adapter.ProExerAreaAdapter
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.BasePresenter
import com.torravel.health.domain.base.util.PhoneValidator
import com.torravel.health.extension.bindView
import com.torravel.health.other.toast.ToastUtil
import com.torravel.health.other.widget.recyclerview.decoration.RecyclerDecoration
import com.shizhefei.mvc.MVCUltraHelper
import com.torravel.health.other.widget.searchview.SearchView
import com.torravel.health.other.widget.titlebar.TitleBar
import com.dravanex.tian.R
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import org.jetbrains.anko.onClick

class ProductExperienceAreaSearchActivity:BaseActivity(),SearchTopicView {
    override fun getBasePresenter(): BasePresenter {
        return presenter
    }

    override fun getCurrentTopic(): TopicModel {
        // first() throws NoSuchElementException if the adapter holds no topics.
        return  adapter.data.first()
    }

    internal val searchView: SearchView by bindView(R.id.searchView)
    internal val rotateHeaderListViewFrame: PtrClassicFrameLayout by bindView(R.id.rotate_header_list_view_frame)
    internal val productRv: RecyclerView by bindView(R.id.productRv)

    private val presenter: SearchTopicPresenter = SearchTopicPresenter(this)
    override fun getPresenter(): SearchTopicPresenter {
        return  presenter
    }

    override fun createView() {
        setContentView(R.layout.airhealth_search_experience_area_activity)
    }

    lateinit var recycleViewHelper: MVCHelper<List<TopicModel>>
    lateinit var adapter:ProExerAreaAdapter
    lateinit var topicPloy: CircleParams

    override fun setupViews() {

        // This screen builds its TitleBar in code instead of binding one from the layout.
        setupTitleBar(TitleBar(this))

        productRv.setLayoutManager(LinearLayoutManager(this))
        productRv.addItemDecoration(RecyclerDecoration.DividerBuilder().setColor(resources.getColor(R.color.gray_light)).build())

        // The key must match the one ProductExperienceAreaActivity puts on its intent.
        topicPloy = intent.getParcelableExtra("key_topic_ploy")

        presenter.setTopicPloy(topicPloy)

        adapter= ProExerAreaAdapter(this,productRv,themeColor,topicPloy)
        // refresh() is not called here. The first load waits for a search.
        recycleViewHelper = MVCUltraHelper(rotateHeaderListViewFrame)
        recycleViewHelper.setDataSource(presenter)
        recycleViewHelper.setAdapter(adapter)


        // Input decides the path. For "" the code shows a toast and leaves the list unchanged. For
        // "abc" it hides the keyboard, sets keyword to "abc" and reloads.
        searchView.setSearchCallBack { it ->
            if(PhoneValidator.isNotEmpty(it)) {
                hideInput()
                // Written onto the CircleParams already passed to setTopicPloy and the adapter,
                // before the helper call.
                topicPloy.keyword = it
                recycleViewHelper.refresh()
            }else{
                ToastUtil.showToast(this@ProductExperienceAreaSearchActivity, "搜索的内容不能为空")
            }
        }

        // Focuses the search field's keyboard right away, so the user can type without tapping
        // first.
        openInput(searchView.searchEd)

        // Cancel hides the keyboard before finishing, so it does not stay open over the previous
        // screen.
        findViewById<TextView>(R.id.cancelTv).onClick {
            hideInput()
            finish()
        }
    }

    override fun onTopicLoaded(topic: TopicModel, reply: ReplyModel) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onDestroy() {
        // The helper is destroyed before super.onDestroy. It is lateinit, so this relies on
        // setupViews having run.
        recycleViewHelper.destroy()
        super.onDestroy()
    }

}
