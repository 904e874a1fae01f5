/*
 * Lists the user's addresses in one of two modes, chosen by the `KEY_TYPE` intent extra. In manage
 * mode, or while editing, tapping an address opens the editor for it. In select mode outside
 * editing, the tapped `AddressModel` is returned as the activity result and the screen closes.
 * Only select mode shows the title-bar toggle that switches edit mode on every adapter section.
 * The presenter delivers data through `render`, which keeps the edit state on fresh data and may
 * open the add screen once.
 */
package com.torravel.health.user.presentation.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.user.model.AddressModel
import com.torravel.health.user.presentation.holder.AddressHolderConverter
import com.torravel.health.user.presentation.presenter.AddressListPresenter
import com.torravel.health.user.presentation.presenter.AddressListView
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.onClick
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.verticalLayout

class AddressListActivity : KotlinActivityWithPresenter<AddressListPresenter, AddressListView>(), AddressListView {


    companion object{
        /**
         * Mode values read from `KEY_TYPE`; any value other than `TYPE_MANAGE` takes the
         * select-and-return path on tap.
         */
        const val TYPE_MANAGE = 0
        const val TYPE_SELECT = 1
        const val KEY_TYPE = "key_type"
        const val KEY_ADDRESS_MODEL = "key_address_model"
    }

    /**
     * Edit toggle state; it is only changed from the title bar, so it stays false in manage mode.
     */
    var  inEdit = false
    var type = TYPE_MANAGE

    override val presenter: AddressListPresenter = AddressListPresenter(this)

    /**
     * Built lazily so `themeColor` and the click handler refer to this activity once it exists.
     */
    val adapter: ListAdapter<AddressModel> by lazy {
        ListAdapter<AddressModel>(emptyList()){
            val converter = AddressHolderConverter(themeColor)
            converter.onClickListener = { data, index ->
                if(type!=TYPE_MANAGE&&!inEdit){
                    var intent = Intent().putExtra(KEY_ADDRESS_MODEL,data)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }else{
                    startActivity<AddressNewActivity>("key_address" to data)
                }
            }
            converter
        }
    }

    //选择模式下第一次进入该页面，如果没有地址，再进入添加界面。如果添加完成，界面会重新刷新，就不再进添加界面
    var firstLoadFlag = true

    override fun initData() {

    }

    override fun initView() {
        // Must run before the title bar is built, because the edit toggle is only added when the
        // type is `TYPE_SELECT`.
        type =  intent.getIntExtra(KEY_TYPE,TYPE_MANAGE)
        verticalLayout{
            bottomPadding = dip(10)

            mTitleBar = titleBar {
                setCaptionText("地址管理")
                if(type==TYPE_SELECT) {
                    setRightText("编辑")
                    // Flips `inEdit` and the label, then pushes the flag to every section and
                    // redraws the whole list.
                    setRightClickAction {
                        if (inEdit) {
                            inEdit = false
                            setRightText("编辑")
                        } else {
                            setRightText("完成")
                            inEdit = true
                        }
                        adapter.sections.forEach {
                            it.inEdit = inEdit
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            recyclerView{
                layoutManager = LinearLayoutManager(context)
                adapter = this@AddressListActivity.adapter
                addItemDecoration(this@AddressListActivity.adapter.LinearDivider { _, _, _, _ ->
                    AmazingAdapter.Divider(dip(1), dip(10), color = Color.LTGRAY)
                })

            }.lparams(matchParent, 0){
                // A zero height with weight 1 lets the list fill whatever space the bottom button
                // bar leaves.
                weight=1F
                topMargin = dip(10)
            }
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                padding = dip(10)
                button {
                    text = "添加新地址"
                    themeColorBg()
                    onClick {
                        startActivity<AddressNewActivity>()
                    }
                }.lparams(matchParent, WRAP_CONTENT)
            }.lparams(matchParent, WRAP_CONTENT){
                gravity= Gravity.BOTTOM
            }
        }

    }

    override fun render(addresses: List<AddressModel>) {
        // New models arrive without the edit flag. Setting it here keeps the list in edit mode
        // after a reload while editing.
        if(inEdit){
            addresses.forEach { it.inEdit = true }
        }
        adapter.reset(addresses)

        // Clearing the flag first means that, when the user comes back from adding with the list
        // still empty, the add screen is not opened again.
        if(firstLoadFlag&&addresses.isEmpty()&&type==TYPE_SELECT){
            firstLoadFlag = false
            startActivity<AddressNewActivity>()
        }

    }

}
