/*
 * Shows a search screen over the users from UserDao. Each change to the query text clears the
 * result list, refills it from a fresh read of all users, then shows either the result list or a
 * "no results" label. initView must run before initData, because initData registers its listener
 * on the searchView built in initView. The list and the label share one weighted slot, so
 * whichever one is visible fills that space.
 */
package com.torravel.health.user.view.activity

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.base.KotlinActivity
import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.other.ui.UIUtils
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider
import com.torravel.health.user.model.GroupUserModel
import com.torravel.health.user.store.UserDao
import com.torravel.health.user.view.holder.SearchMemberHc
import org.jetbrains.anko.textColor
import org.jetbrains.anko.onQueryTextListener
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.searchView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class SearchUserActivity : KotlinActivity() {
    lateinit var recyclerView: RecyclerView
    lateinit var searchView: SearchView
    lateinit var noDataView: View

    /**
     * Holds the results for the current query. It is cleared on each text change before getData
     * appends to it; without that, matches would pile up across keystrokes.
     */
    internal var memberModelList: MutableList<GroupUserModel> = ArrayList()
    /**
     * Built once and attached to the RecyclerView in initView. setupView hands it the results
     * through reset.
     */
    val adapter: AmazingAdapter<Any,Any> = AmazingAdapter(initHolderCreator = {SearchMemberHc()})

    override fun initView() {
        verticalLayout {

            mTitleBar = titleBar {
                setCaptionText("搜索好友")
            }

            linearLayout {
                setBackgroundColor(Color.parseColor("#F4F4F4"))
                searchView = searchView() {
                    queryHint = "搜索好友"
                    //设置搜索框背景
                    setBackgroundResource(R.drawable.scan_bg_white)
                    //设置搜索框直接展开显示。左侧有放大镜(在搜索框中) 右侧有叉叉 可以关闭搜索框
                    post { this.isIconified = false }
                    //当点击搜索框右侧的叉叉的时候 关闭当前搜索功能
                    setOnCloseListener {
                        finish() //直接关闭当前界面 返回上一层
                        // Returning true consumes the close event, so the search view's own close
                        // handling is skipped and only finish runs.
                        true
                    }

                }.lparams(width = 0, height = wrapContent) {
                    marginStart = dip(10)
                    topMargin = dip(10)
                    bottomMargin = dip(10)
                    // Zero width with weight 1 lets the search box take all the width the cancel
                    // label leaves.
                    weight = 1.0f
                }

                textView {
                    textColor = themeColor
                    text = "取消"
                    setOnClickListener {
                        finish()
                    }
                }.lparams (height = dip(30), width = dip(30)){
                    marginStart = dip(10)
                    marginEnd = dip(10)
                    topMargin = dip(10)
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.lparams(width = matchParent, height = dip(66))


            recyclerView = recyclerView {
                layoutManager = LinearLayoutManager(context)
                adapter = this@SearchUserActivity.adapter
                addItemDecoration(LinearDivider.Builder()
                        .setColor(resources.getColor(R.color.list_divider_color))
                        .setStartPadding(UIUtils.dpToPx(70f)).build())

            }.lparams(width = matchParent, height = 0) {
                topMargin = dip(10)
                // The list and noDataView both use zero height with weight 1. setupView keeps
                // exactly one of them visible, so that one fills the rest of the screen.
                weight = 1f
            }

            noDataView = textView{
                textSize = 25f
                gravity = Gravity.CENTER
                text = "无搜索结果"
                visibility = View.GONE
            }.lparams(width = matchParent, height = 0) {
                weight = 1f
            }

        }
    }

    override fun initData() {
        // Fires on every text change and rereads the full user list each time.
        searchView.onQueryTextListener {
            onQueryTextChange {
                memberModelList.clear()
                val model = UserDao.allUserModel
                getData(model, it)
                true
            }
        }
    }

    //模糊搜索方法 先按照名字搜 然后按备注搜 最后按手机搜索
    fun getData(userLists: List<GroupUserModel>, newText: String?) {
        // A null query appends nothing and skips setupView, so the views are not updated.
        if (newText != null) {
            for (i in userLists.indices) {
                val upperAccountName = userLists[i].accountName.toUpperCase()
                val upperNewText = newText.toUpperCase()
                // Case-insensitive name match. Query "ab" against name "Abc" gives
                // "ABC".indexOf("AB") = 0, so the user is added. An empty query matches every
                // user, since indexOf("") is 0.
                if (upperAccountName.indexOf(upperNewText) > -1) {
                    memberModelList.add(userLists[i])
                } else {
                    val accountName = userLists[i].accountName
                    if (accountName.contains(newText)) {
                        memberModelList.add(userLists[i])
                    } else {
                        val userRemark = userLists[i].userRemark
                        // The remark and phone checks are case-sensitive and run only when no
                        // earlier check matched, so each user is added at most once. For example,
                        // query "138" with phone "13800" and no match in name or remark is added
                        // by the phone check.
                        if (userRemark.contains(newText)) {
                            memberModelList.add(userLists[i])
                        } else {
                            val userPhone = userLists[i].userPhone
                            if (userPhone.contains(newText)) {
                                memberModelList.add(userLists[i])
                            }
                        }
                    }
                }
            }
            setupView()
        }
    }

    //如果数据为空 则 recyclerView 不显示，没有结果的布局显示出来
    fun setupView() {
        // Exactly one of the list and the label is visible after each call.
        if (memberModelList.isEmpty()) {
            recyclerView.visibility = View.GONE
            noDataView.visibility = View.VISIBLE
        } else {
            adapter.reset(memberModelList)
            recyclerView.visibility = View.VISIBLE
            noDataView.visibility = View.GONE
        }
    }
}
