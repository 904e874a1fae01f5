/*
 * Builds its layout with Anko in initView. initData then asks the circle repository for the score
 * comparison of the circle named in the intent and turns the JSON into rows for the adapter. The
 * subscription is kept so onDestroy can cancel a response that is still pending.
 */
package com.torravel.health.airhealth.view.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.torravel.health.airhealth.view.adapter.CircleCompareAdapter
import com.torravel.health.base.KotlinActivity
import com.torravel.health.base.prepareThread
import com.torravel.health.domain.airhealth.repository.impl.CircleRepositoryImpl
import com.torravel.health.other.toast.ToastMaker
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout
import rx.Subscription

/**
 * The ranking of a circle's members by their score (the circle's play tab opens it); my row is
 * among them.
 */
class CircleCompareActivity : KotlinActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, circleId: Long): Intent =
                Intent(context, CircleCompareActivity::class.java).putExtra("key_circle_id", circleId)
    }

    /**
     * Sorting by score is set once here and matches the "score" type that initData requests.
     */
    val adapter = CircleCompareAdapter().apply { setSortType("score") }
    private var subscription: Subscription? = null

    override fun initView() {
        // The score text takes the theme colour, and this is set before any rows arrive.
        adapter.setScoreColor(themeColor)
        verticalLayout {
            val bar = titleBar { title = "圈子排行" }
            bar.initThemeColor(themeColor)
            bar.backBtn.onClick { finish() }
            recyclerView {
                layoutManager = LinearLayoutManager(context)
                adapter = this@CircleCompareActivity.adapter
            }.lparams(matchParent, matchParent)
        }
    }

    override fun initData() {
        // A logged-in user is required here, because curUser!! throws if none is set.
        val me = curUser.curUser!!
        val circles = CircleRepositoryImpl()
        // The circle id defaults to 0 when the extra is missing. A failure shows its message as a
        // toast, or an empty toast when the message is null.
        subscription = circles.getCircleCompareData(intent.getLongExtra("key_circle_id", 0), "score", me.serverId, me.gender.toInt())
                .map { circles.transformJsonToCircleCompare(it) }
                .prepareThread()
                .subscribe({ adapter.setItems(it) }, { ToastMaker.show(this, it.message ?: "") })
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }
}
