/*
 * Shows the day's food records as a list that can be switched into a selection mode for bulk
 * deletion. initView builds the title bar, the list, a hidden delete button and an empty-state
 * text, and registers on QNBus. initData then asks the presenter for today's list, which arrives
 * in rendView as per-category lists and is flattened into listData. Selection state lives in
 * choseIndexAry and deleteList, and the row converter writes both. On a successful delete the
 * rows, flags and per-category lists are rebuilt and the remaining lists are posted on QNBus,
 * while "update" events patch a single row.
 */
package com.torravel.health.dietexercise.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.Subscribe
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.base.QNBus
import com.torravel.health.base.QNEvent
import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.clubcircle.apiresult.FoodData
import com.torravel.health.dietexercise.presentation.PictureManagerPresenter
import com.torravel.health.dietexercise.presentation.PictureManagerView
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.viewId

import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.recyclerView

class PictureManagerActivity : KotlinActivityWithPresenter<PictureManagerPresenter, PictureManagerView>(), PictureManagerView {
    override val presenter: PictureManagerPresenter = PictureManagerPresenter(this)

    lateinit var recyclerView: RecyclerView
    /**
     * Each row converter gets this activity, because it reads the title text and writes
     * choseIndexAry and deleteList directly.
     */
    val adapter by lazy {
        ListAdapter(holderConverterFactory = { PictureManagerItemConverter(this) })
    }
    var recordId = 0L
    var listData = ArrayList<FoodData>()
    lateinit var deleteBtn: Button
    lateinit var noData: TextView
    /**
     * Keyed by list position (0..n-1), each holding the row's recordId and whether it is ticked;
     * the delete button reads it with get(key), so keys must stay contiguous.
     */
    var choseIndexAry = SparseArray<Pair<Long, Boolean>>()
    /**
     * FoodData items ticked by the converter; deleteMultipleFoodSuccess removes them from the list
     * and then empties it.
     */
    var deleteList = ArrayList<FoodData>()
    /**
     * A per-category copy of the presenter's lists, indexed by FoodData.category, which is posted
     * with the "delete" event after removals.
     */
    lateinit var listArray: MutableList<MutableList<FoodData>>
    override fun initData() {
        presenter.getManageFoodList(DateUtils.currentDate())
    }

    override fun initView() {
        QNBus.register(this)
        // If the extra is absent this stays 0; the value is only passed on to
        // UpdateRecordActivity.
        recordId = intent.getLongExtra(KEY_RECORD_ID, 0L)
        verticalLayout {
            backgroundColor = Color.WHITE
            mTitleBar = titleBar {
                id = viewId()
                setCaptionText("饮食管理")
                setRightText("编辑")
                setRightClickAction {
                    // The mode is read back from the label text itself, and the converter compares
                    // the same two strings, so changing a label means changing both files.
                    if (rightTv.text.toString() == "编辑") {
                        deleteBtn.visibility = View.VISIBLE
                        setRightText("完成")
                    } else {
                        deleteBtn.visibility = View.GONE
                        setRightText("编辑")
                    }
                    // Rebinding every row lets the converter show or hide the tick icons for the
                    // new mode.
                    adapter.notifyDataSetChanged()
                }
            }

            recyclerView = recyclerView() {
                id = viewId()
                layoutManager = LinearLayoutManager(context)
            }.lparams(width = matchParent, height = 0) {
                weight = 1f
            }
            deleteBtn = button {
                id = viewId()
                text = "删除"
                textSize = 16f
                themeColorBg()
                visibility = View.GONE
                setOnClickListener {
                    var deleteIds = ""
                    (0..choseIndexAry.size() - 1).forEach {
                        if (choseIndexAry[it].second) {
                            if (deleteIds.length != 0) {
                                deleteIds += ","
                            }
                            deleteIds += choseIndexAry[it].first
                        }
                    }
                    if (StringUtils.isEmpty(deleteIds)) {
                        toast("您还没有选中要删除的食物")
                    } else {
                        presenter.deleteMultipleFood(deleteIds)
                    }
                }
            }.lparams(width = matchParent, height = dip(40)) {
                gravity = Gravity.BOTTOM
                bottomMargin = dip(15)
                horizontalMargin = dip(15)
            }
            noData = textView {
                text = "暂时没有记录"
                textSize = 18.0f
                textColor = Color.LTGRAY
                visibility = View.GONE
            }.lparams {
                gravity = Gravity.CENTER
            }
        }
    }

    override fun rendView(foodAry: List<List<FoodData>>) {
        // With no categories, the list and the edit toggle are hidden and only the empty text
        // shows.
        if (foodAry.size == 0) {
            noData.visibility = View.VISIBLE
            mTitleBar.rightTv.visibility = View.GONE
            recyclerView.visibility = View.GONE
        } else {
            foodAry.indices.forEach { i ->
                foodAry[i].indices.forEach { j ->
                    foodAry[i][j].let {
                        it.setCategoryString()
                        listData.add(it)
                    }
                }


            }
            // Keeps the per-category grouping that flattening into listData loses, so deletions
            // can be reported per category.
            listArray = foodAry.map { it.toMutableList() }.toMutableList()
            noData.visibility = View.GONE
            mTitleBar.rightTv.visibility = View.VISIBLE
            recyclerView.adapter = adapter
            adapter.LinearDivider { any, index, view, recyclerView ->
                AmazingAdapter.Divider(dip(1), dip(80), color = Color.LTGRAY)
            }
            (0..listData.size - 1).forEach {
                choseIndexAry.put(it, Pair(listData[it].recordId, false))
            }
            adapter.reset(listData)
        }
    }

    override fun navigate(intent: Intent) {
        // Explicitly uses the PictureManagerView implementation of navigate.
        super<PictureManagerView>.navigate(intent)
    }

    companion object {

        const val KEY_RECORD_ID = "key_record_id"
        public fun getCallIntent(context: Context, recordId: Long): Intent {
            val intent = Intent(context, PictureManagerActivity::class.java)
            intent.putExtra(KEY_RECORD_ID, recordId)
            return intent
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        QNBus.unregister(this)
    }

    override fun deleteMultipleFoodSuccess() {
        toast("删除成功")
        // Removal uses FoodData equality, so the ticked objects are matched against listData.
        listData.removeAll(deleteList)
        // drop the flags of removed rows so they are not sent again
        choseIndexAry.clear()
        (0..listData.size-1).forEach {
            // Rows shift after removal, so the flags are rebuilt from position 0 with new
            // recordIds.
            choseIndexAry.put(it, Pair(listData[it].recordId, false))
        }
        adapter.reset(listData)
        // One bucket per category slot; an item's category must be below listArray.size or this
        // indexing throws.
        val categoryAry = Array<ArrayList<FoodData>>(listArray.size,{ i ->  arrayListOf<FoodData>()})
        deleteList.forEach {
            categoryAry[it.category].add(it)
        }
        var index = 0
        categoryAry.forEach {
           // For example, if one deleted item has category 1, listArray[1] loses every element
           // equal to it and the other slots stay the same.
           listArray[index] = listArray[index].minus(it).toMutableList()
            index++
        }
        QNBus.post(QNEvent("delete",listArray))
        deleteList.clear()
    }

    @Subscribe
    public fun onEvent(qnEvent: QNEvent<FoodData>) {

        when (qnEvent.action) {
            "update" -> {
                (0..listData.size-1).forEach { i ->
                    if (listData[i].recordId == qnEvent.data!!.recordId) {
                        listData[i].calories = qnEvent.data!!.calories
                        listData[i].imageUrl = qnEvent.data!!.imageUrl
                        adapter.updateSection(listData[i])
                        // This return leaves onEvent itself, not just the lambda, so only the
                        // first row with the matching recordId is updated.
                        return
                    }
                }
            }
        }
    }
}
