/*
 * Lists the user's girth records in a RecyclerView and opens GirthRecordActivity to add a new one.
 * initView inflates the layout and finds the views. initData then styles the title bar and
 * attaches the adapter. Each onResume asks the presenter for the list again, so coming back from
 * the add screen reloads it. The activity passes itself to the presenter as the UserGirthView, and
 * its initGirthData forwards records to the adapter.
 */
package com.torravel.health.user.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.other.widget.titlebar.TitleBar
import com.torravel.health.user.model.GirthModel
import com.torravel.health.user.presenter.UserGirthPresenter
import com.torravel.health.user.presenter.UserGirthView
import com.torravel.health.user.view.adapter.UserGirthListAdapter
import org.jetbrains.anko.backgroundColor
import java.util.ArrayList

class UserGirthActivity : KotlinActivityWithPresenter<UserGirthPresenter, UserGirthView>(), UserGirthView, View.OnClickListener {
    lateinit var userGirthRv: RecyclerView
    lateinit var userAddGirthTv: TextView

    val manager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Lazy because it takes userGirthRv, which is assigned only when initView finds it. It is
     * first touched in initData.
     */
    val mUserGirthListAdapter: UserGirthListAdapter by lazy { UserGirthListAdapter(this, userGirthRv) }

    private fun initListener() {
        userAddGirthTv.setOnClickListener(this)
    }

    /**
     * Created with this activity as its view during construction, before any view has been found.
     */
    override val presenter = UserGirthPresenter(this)

    override fun initData() {
        userAddGirthTv.backgroundColor = themeColor
        mTitleBar.titleTv.text = resources.getString(R.string.user_girth)
        mTitleBar.backBtnFlag = true
        mTitleBar.backBtn.setOnClickListener { finish() }
        mTitleBar.initThemeColor(themeColor)
        userGirthRv.layoutManager = manager
        userGirthRv.adapter = mUserGirthListAdapter
    }

    override fun initGirthData(datas: ArrayList<GirthModel>) {
        mUserGirthListAdapter.initGirthData(datas)
    }

    override fun initView() {
        setContentView(R.layout.user_girth_activity)
        userAddGirthTv = findViewById<TextView>(R.id.user_add_girth)!!
        mTitleBar = findViewById<TitleBar>(R.id.titleBar)!!
        userGirthRv = findViewById<RecyclerView>(R.id.user_girth_Rv)!!
        mTitleBar.initThemeColor(themeColor)
        initListener()
    }

    override fun onClick(v: View?) {
        // Assumes a non-null view. Only the add button is registered, so any other id does
        // nothing.
        when (v!!.id) {
            R.id.user_add_girth -> {
                startActivity(GirthRecordActivity.getCallIntent(this))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.getUserGirthList()
    }

    companion object {
        fun getCallIntent(context: Context) = Intent(context, UserGirthActivity::class.java)
    }
}
