/*
 * Shows a day's sport records as a list and lets the user tick rows and delete them together.
 * initData asks the presenter for the grouped records, and rendView flattens them into listData
 * for the adapter. The title bar's right text doubles as the mode flag: in "完成" mode rows show a
 * tick mark and clicks tick or untick them in choseIndexAry and deleteList, while in "编辑" mode a
 * click opens UpdateRecordActivity. On a successful delete the flat list and the groups are
 * pruned, and the remaining groups are posted on QNBus; incoming "sportUpdate" events patch a
 * row's calories.
 */
package com.torravel.health.dietexercise.view.activity

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torravel.health.R
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.base.QNBus
import com.torravel.health.base.QNEvent
import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.clubcircle.apiresult.SportData
import com.torravel.health.clubcircle.view.activity.UpdateRecordActivity
import com.torravel.health.dietexercise.presentation.SportManagerPresenter
import com.torravel.health.dietexercise.presentation.SportManagerView
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.viewId
import com.torravel.health.other.image.ImageUtils

import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.recyclerView

class SportManagerActivity : KotlinActivityWithPresenter<SportManagerPresenter, SportManagerView>(), SportManagerView {
    companion object {
        const val KEY_RECORD_ID = "key_record_id"
        const val KEY_DATE = "key_date"
    }

    /**
     * Passes this activity in as the view, so the presenter's results come back through rendView
     * and deleteMultipleSportSuccess.
     */
    override val presenter= SportManagerPresenter(this)
    /**
     * Keyed by adapter position, each value being the row's record id and whether it is ticked.
     * The delete button reads keys 0 to size-1, so the keys must stay contiguous from zero, which
     * rendView and deleteMultipleSportSuccess keep by refilling the map in order.
     */
    var choseIndexAry= SparseArray<Pair<Long,Boolean>>()
    var listData= arrayListOf<SportData>()
    /**
     * Holds the ticked SportData objects themselves, so that after the delete succeeds they can be
     * removed from listData and from each group by equality.
     */
    var deleteList= arrayListOf<SportData>()

    val adapter:ListAdapter<SportData> by lazy{
        ListAdapter<SportData>{
            object : HolderConverter<SportData>() {
                lateinit var choseIv: ImageView
                lateinit var nameTv: TextView
                lateinit var categoryTv: TextView
                lateinit var kcalTv: TextView

                /**
                 * Runs on every rebind, including the notifyDataSetChanged that follows a mode
                 * toggle, so it is what shows or hides the tick column for each row.
                 */
                override fun initData(data: SportData, position: Int) {
                    val editStatus=mTitleBar.rightTv.text.toString()
                    if(editStatus == "完成"){
                        choseIv.visibility=View.VISIBLE
                    }else if(editStatus == "编辑"){
                        choseIv.visibility=View.GONE
                    }
                    nameTv.text=data.sportName
                    categoryTv.text=data.categoryName
                    kcalTv.text=data.calories.toString()+"kcal"

                    // A position not yet in the map is only recorded as unticked; rendView fills
                    // all positions before reset.
                    if(choseIndexAry.get(position)==null){
                        choseIndexAry.put(position, Pair(data.recordId,false))
                    }else{
                        // A ticked row gets the second selection drawable recoloured with
                        // themeColor, keeping its white pixels, and an unticked row gets the plain
                        // first drawable.
                        if(choseIndexAry.get(position).second){
                            val bitmapSrc = BitmapFactory.decodeResource(context.getResources(),R.drawable.individuation_select_normal2)
                            val bitmapDesc = ImageUtils.replaceColorPixExceptWhite(bitmapSrc, themeColor)
                            choseIv.imageBitmap=bitmapDesc
                        }else{
                            choseIv.imageResource=R.drawable.individuation_select_normal1
                        }
                    }
                }

                /**
                 * Builds the row in code: tick icon at the start, name with its category below,
                 * and calories pinned to the end.
                 */
                override fun createView(context: Context): View {
                    return with(context){
                        relativeLayout{
                            layoutParams=ViewGroup.LayoutParams(matchParent,dip(70))
                            choseIv=imageView {
                                id= viewId()
                                imageResource= R.drawable.individuation_select_normal1
                                visibility=View.GONE
                            }.lparams{
                                marginStart=dip(15)
                                centerVertically()
                            }

                            nameTv=textView {
                                id= viewId()
                                text="跑步"
                                textSize=16f
                                singleLine=true // a long name ends before the kcal, one line above its meal
                                ellipsize=android.text.TextUtils.TruncateAt.END
                            }.lparams(width=matchParent){
                                rightOf(choseIv)
                                marginStart=dip(20)
                                topMargin=dip(10)
                            }

                            categoryTv=textView {
                                id= viewId()
                                text="有氧运动"
                                textSize=15f
                                textColor= Color.LTGRAY
                            }.lparams{
                                below(nameTv)
                                topMargin=dip(5)
                                sameLeft(nameTv)
                            }

                            kcalTv=textView {
                                id= viewId()
                                text="800kcal"
                                textSize=16f
                            }.lparams{
                                alignParentEnd()
                                marginEnd=dip(30)
                                centerVertically()
                            }
                            (nameTv.layoutParams as android.widget.RelativeLayout.LayoutParams).leftOf(kcalTv)
                        }
                    }
                }

                /**
                 * Flips both the flag and the icon in place and keeps deleteList in step. For
                 * example, ticking position 2 stores (its recordId, true) and adds the item, and a
                 * second tap stores false and removes it again.
                 */
                override fun onClick(data: SportData, position: Int) {
                    val editStatus=mTitleBar.rightTv.text.toString()
                    if(editStatus == "完成") {
                        if(choseIndexAry.get(position).second == true){
                            choseIv.imageResource= R.drawable.individuation_select_normal1
                            choseIndexAry.put(position, Pair(data.recordId,false))
                            deleteList.remove(data)

                        }else{
                            val bitmapSrc = BitmapFactory.decodeResource(context.getResources(),R.drawable.individuation_select_normal2)
                            val bitmapDesc = ImageUtils.replaceColorPixExceptWhite(bitmapSrc, themeColor)
                            choseIv.imageBitmap=bitmapDesc
                            choseIndexAry.put(position,Pair(data.recordId,true))
                            deleteList.add(data)
                        }
                    }else if(editStatus == "编辑"){
                        // Passes the activity's own recordId from the intent, not the tapped
                        // item's, together with the item converted to a food model.
                        context.startActivity<UpdateRecordActivity>("key_food_model" to data.sportDataToFoodModel(),"key_record_id" to recordId)
                    }
                }
            }
        }
    }

    lateinit var recyclerView: RecyclerView
    lateinit var noData: TextView
    lateinit var deleteBtn: Button
    var recordId=0
    override fun initView() {
        QNBus.register(this)
        // Defaults to 0 when the extra is absent.
        recordId=intent.getIntExtra(KEY_RECORD_ID,0)
        verticalLayout {
            backgroundColor= Color.WHITE
            mTitleBar=titleBar{
                id= viewId()
                captionText="运动管理"
                rightText="编辑"
                // Toggles between the two labels and shows the delete button only in "完成" mode.
                // The full rebind is needed because each row reads the label in initData to decide
                // whether its tick icon is visible.
                rightClickAction= {
                    if(rightTv.text.toString().equals("编辑")){
                        deleteBtn.visibility=View.VISIBLE
                        rightText="完成"
                    }else{
                        deleteBtn.visibility=View.GONE
                        rightText="编辑"
                    }
                    adapter.notifyDataSetChanged()
                }

            }

            recyclerView=recyclerView {
                id= viewId()
                layoutManager= LinearLayoutManager(context)
            }.lparams(matchParent, 0){
                weight=1f
            }

            deleteBtn =  button{
                id= viewId()
                text="删除"
                textSize=16f
                themeColorBg()
                visibility=View.GONE
                // Joins the record ids of ticked rows in position order with commas. For example,
                // rows 0 and 2 ticked with ids 11 and 15 give "11,15"; with nothing ticked the
                // string stays empty, so a toast is shown instead.
                onClick {
                    var deleteStr=""
                    for(i in 0..choseIndexAry.size()-1){
                        var id: Long
                        if(choseIndexAry.get(i).second==true){
                            if(deleteStr.length != 0){
                                deleteStr +=","
                            }
                            id = choseIndexAry.get(i).first
                            deleteStr+=id.toString()
                        }
                    }
                    if(StringUtils.isEmpty(deleteStr)==true){
                        toast("您还没有选中要删除的食物")
                    }else{
                        presenter.deleteMultipleSport(deleteStr)
                    }
                }

            }.lparams(matchParent, dip(40)){
                bottomMargin=dip(15)
                gravity= Gravity.BOTTOM
                horizontalMargin=dip(15)
            }

            noData=textView("暂时没有记录"){
                textSize=18f
                textColor=Color.LTGRAY
                visibility=View.GONE
            }.lparams{
                gravity= Gravity.CENTER
            }
        }
    }

    lateinit var listArray: MutableList<List<SportData>>
    override fun rendView(sportAry: List<List<SportData>>) {
        // An empty result hides the list and also the title bar toggle, so edit mode cannot be
        // entered with nothing to delete.
        if(sportAry.size==0){
            recyclerView.visibility=View.GONE
            noData.visibility=View.VISIBLE
            mTitleBar.rightTv.visibility=View.GONE
        }else{
            // Flattens the groups in order, so the adapter positions run through group 0 first,
            // then group 1, and so on. setCategoryString is called on each item before it is
            // shown.
            for(i in 0..sportAry.size-1){
                for(j in 0..sportAry.get(i).size-1){
                    sportAry.get(i).get(j).setCategoryString()
                    listData.add(sportAry.get(i).get(j))
                }
            }

            // Kept as a mutable copy so deleteMultipleSportSuccess can replace each group with its
            // pruned list.
            listArray=sportAry.toMutableList()
            noData.visibility=View.GONE
            mTitleBar.rightTv.visibility=View.VISIBLE

            recyclerView.adapter=adapter
            adapter.LinearDivider{ _, _, _, _ ->
                AmazingAdapter.Divider(dip(1),dip(80),0, Color.LTGRAY)
            }

            // Every position starts unticked here, before reset triggers any binding.
            for(i in 0..listData.size-1){
                choseIndexAry.put(i, Pair(listData.get(i).recordId,false))
            }
            adapter.reset(listData)
        }
    }

    override fun initData() {
        val now=DateUtils.currentDate()
        presenter.getManageSportList(intent.getStringExtra(KEY_DATE) ?: now) // the day the diary shows
    }

    override fun deleteMultipleSportSuccess() {
        toast("删除成功")
        // Relies on deleteList still holding the deleted items, which is why it is cleared only at
        // the end of this method.
        listData.removeAll(deleteList)
        choseIndexAry.clear() // the removed rows' flags, past the end, would be sent again
       for (i in 0..listData.size-1){
            choseIndexAry.put(i, Pair(listData.get(i).recordId,false))
        }
        adapter.reset(listData)
        val groupCount= listArray.size
        // One bucket per group, and the deleted items are sorted into them by category. For
        // example, an item with category 7 lands in bucket 1 and is later removed from group 1,
        // which assumes group i holds category 6+i.
        val categoryAry= Array(groupCount){
            ArrayList<SportData>()
        }
        // category values start at 6, so they are shifted to zero-based indexes
        for(data in deleteList){
            categoryAry[data.category-6].add(data)
        }
        var k=0
        // k always equals i here, and minus returns a new list without any element equal to one in
        // the bucket, so groups with no deletions are copied unchanged.
        for (i in 0..groupCount-1){
            listArray.set(k, listArray.get(k).minus(categoryAry[i]).toMutableList())
            k++
        }
        // Posts the remaining groups under the "sportDelete" action for other bus subscribers.
        QNBus.post(QNEvent<List<List<SportData>>>("sportDelete", listArray))
        deleteList.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        QNBus.unregister(this)
    }

    @Subscribe
    fun onEventSportUpdate(qnEvent: QNEvent<SportData>){
        if(qnEvent.action == "sportUpdate"){
            for(i in 0..listData.lastIndex){
                if(listData.get(i).recordId == qnEvent.data!!.recordId){
                    listData.get(i).calories=qnEvent.data!!.calories
                    adapter.updateSection(listData[i])
                    break
                }
            }
        }
    }
}
