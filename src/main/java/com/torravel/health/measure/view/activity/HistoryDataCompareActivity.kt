/*
 * Shows a list of measured-data records passed in through an Intent, one row per record in a
 * vertical RecyclerView under a title bar, and keeps the horizontal scroll of all rows in step.
 * getCallIntent packs a user id and the record list as extras. initView reads them back, hands the
 * list to the lazily built adapter, then builds the layout. Each row reports its horizontal scroll
 * to a listener, which replays the same offset on the other visible rows, found through the outer
 * list's shared layout manager.
 */
package com.torravel.health.measure.view.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.base.KotlinActivity
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.widget.history.HistoryMeasureDataHc
import com.torravel.health.other.widget.recyclerview.divider.SpaceDivider
import org.jetbrains.anko.dip
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class HistoryDataCompareActivity:KotlinActivity() {
    lateinit var contentRc: RecyclerView
    /**
     * Set in initView from the Intent extra; reading it before then throws, since it is lateinit.
     */
    lateinit var measureDataModelList: ArrayList<MeasuredDataModel>
    companion object {
        const val KEY_USER_ID = "key_user_id"
        const val KEY_DATA_LIST = "key_data_list"
        fun getCallIntent(context: Context, userId: Long, dataList: ArrayList<MeasuredDataModel>): Intent {
            return Intent(context, HistoryDataCompareActivity::class.java).putExtra(KEY_USER_ID, userId).putParcelableArrayListExtra(KEY_DATA_LIST,dataList)
        }
    }

    /**
     * Built on first use in initView. Every row binder gets the same listener, so dragging one row
     * by dx moves every other on-screen row by dx as well, e.g. a 30px drag on row 2 also scrolls
     * rows 1 and 3 by 30px.
     */
    val recycleViewAdapter: ListAdapter<MeasuredDataModel> by lazy {
        ListAdapter<MeasuredDataModel> {
            HistoryMeasureDataHc(themeColor, true, 0L, false).apply {
                // When one row scrolls horizontally, scroll the rows of all other visible items by the same amount
                this.recycleSlideListener = { recyclerView, dx, dy ->
                    if (dx != 0) {
                        val firstPosition = rcLayoutManager.findFirstVisibleItemPosition()
                        val lastPosition = rcLayoutManager.findLastVisibleItemPosition()
                        // Syncing runs only when at least two items are visible, since a single
                        // row has nothing to follow it.
                        if (lastPosition > firstPosition && firstPosition <= lastPosition) {
                            for (index in firstPosition..lastPosition) {
                                // The row's inner RecyclerView is taken from the item view's tag;
                                // positions without a bound view holder give null and are skipped.
                                val rowRecyclerView = contentRc.findViewHolderForAdapterPosition(index)?.itemView?.getTag()
                                if (rowRecyclerView is RecyclerView) {
                                    // Skipping the row that fired the event keeps it from being
                                    // scrolled twice.
                                    if(rowRecyclerView!=recyclerView){
                                        rowRecyclerView.scrollBy(dx,dy)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    val rcLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    override fun initData() {
    }

    override fun initView() {
         val userId = intent.getLongExtra(KEY_USER_ID,0)
         // The !! makes a launch without the list extra fail here, so the activity has to be
         // started with the Intent from getCallIntent.
         measureDataModelList = intent.getParcelableArrayListExtra(KEY_DATA_LIST)!!
         recycleViewAdapter.reset(measureDataModelList)
        verticalLayout {
            titleBar {
                setCaptionText("对比")
                var firstModel = measureDataModelList[0]
                val secondModel = measureDataModelList[1]
                if(measureDataModelList.size!=2||!firstModel.isValid()||!secondModel.isValid()){

                }
            }.lparams(matchParent, dip(45))
            // Kept in a field so the scroll listener can look up the view holders of the visible
            // rows.
            contentRc = recyclerView {
                layoutManager = rcLayoutManager
                addItemDecoration(SpaceDivider(dip(8)))
                adapter = recycleViewAdapter
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(15)
                margin = dip(10)
            }

        }
    }
}
