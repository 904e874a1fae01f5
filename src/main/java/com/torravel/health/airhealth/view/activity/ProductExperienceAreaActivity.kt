/*
 * Shows a pull-to-refresh list of topics for one circle, which arrives as a CircleModel in the
 * launching intent. The list is loaded by a SearchTopicPresenter, which serves as the data source
 * of an MVCUltraHelper, and is drawn by a ProExerAreaAdapter. setupViews reads the circle first,
 * then builds one CircleParams from it and gives that same object to the presenter, the adapter
 * and the search screen's intent. Only after that does it start the first refresh. The title bar's
 * right icon opens the publish screen for this circle.
 */
package com.torravel.health.airhealth.view.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import com.shizhefei.mvc.MVCHelper
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.airhealth.model.ReplyModel
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.presentation.impl.SearchTopicPresenter
import com.torravel.health.airhealth.view.behavior.SearchTopicView
import com.torravel.health.airhealth.view.adapter.ProExerAreaAdapter
import com.torravel.health.base.BaseActivity
import com.torravel.health.extension.bindView
import com.torravel.health.other.analytics.Analytics
import com.torravel.health.other.widget.recyclerview.decoration.RecyclerDecoration
import com.shizhefei.mvc.MVCUltraHelper
import com.torravel.health.other.widget.titlebar.TitleBar
import com.dravanex.tian.R
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import org.jetbrains.anko.onClick

class ProductExperienceAreaActivity : BaseActivity(),SearchTopicView {

    companion object {

    }

    val rotateHeaderListViewFrame: PtrClassicFrameLayout by bindView(R.id.rotate_header_list_view_frame)
    val productRv: RecyclerView by bindView(R.id.productRv)
    override val titleBar: TitleBar by bindView(R.id.titleBar)

    private val presenter= SearchTopicPresenter(this)
    /**
     * Lazy, so circleModel is read only on first access, which is the setTopicPloy call in
     * setupViews. Touching it earlier throws, because circleModel is still uninitialized.
     */
    val topicPloy by lazy { CircleParams("bbs",this@ProductExperienceAreaActivity.circleModel) }

    override fun getBasePresenter() = presenter

    override fun createView() {
        setContentView(R.layout.product_area_activity)
    }

    override fun setupViews() {
        Analytics.onEvent(this,"view_product_experience")

        findViewById<LinearLayout>(R.id.searchTopicBtn).onClick {
            // Forwards this screen's CircleParams. The extra key must match the one the search screen
            // reads.
            startActivity(Intent(this@ProductExperienceAreaActivity,ProductExperienceAreaSearchActivity::class.java)
                    .putExtra("key_topic_ploy",topicPloy))
        }

        productRv.setLayoutManager(LinearLayoutManager(this))
        productRv.addItemDecoration(RecyclerDecoration.DividerBuilder().setColor(resources.getColor(R.color.gray_light)).build())


        // Must run before the title bar setup and setTopicPloy, since both depend on circleModel
        // and topicPloy.
        circleModel = intent.getParcelableExtra("KEY_CIRCLE_MODEL")

        // The caption is the circle's name. The right icon launches PublishTopicActivity with the
        // same circleModel.
        titleBar.setCaptionText(circleModel.name)
            .setRightIvResId(R.drawable.publish_topic).setRightClickAction(Runnable {
            startActivity(PublishTopicActivity.createCircleIntent(context,circleModel))
        }).initThemeColor(themeColor)

        titleBar.setBackClickAction { finish() }

        presenter.setTopicPloy(topicPloy)

        adapter = ProExerAreaAdapter(this,productRv, themeColor, topicPloy)

        // setDataSource and setAdapter must both run before refresh(), because refresh starts the
        // first load through the presenter into the adapter.
        recycleViewHelper = MVCUltraHelper<List<TopicModel>>(rotateHeaderListViewFrame)
        recycleViewHelper.setDataSource(presenter)
        recycleViewHelper.setAdapter(adapter)
        recycleViewHelper.refresh()


    }

    /**
     * These three fields are assigned only inside setupViews. Reading any of them before it runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var recycleViewHelper: MVCHelper<List<TopicModel>>
    lateinit var adapter:ProExerAreaAdapter
    lateinit var circleModel: CircleModel

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun getPresenter(): SearchTopicPresenter {
        return presenter
    }

    /**
     * first() throws NoSuchElementException when the adapter holds no topics, for example before
     * the first load completes.
     */
    override fun getCurrentTopic(): TopicModel {
        return  adapter.data.first()
    }

    /**
     * Does nothing here: this screen reacts only to list loads made through the helper.
     */
    override fun onTopicLoaded(topic: TopicModel, reply: ReplyModel) {

    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.unregisterReceiver();
    }
}
