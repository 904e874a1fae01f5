/*
 * Lets the user enter body girth measurements and save them through GirthRecordPresenter. initView
 * inflates the layout and wires the title bar and the save listener. initData then attaches the
 * adapter and asks the presenter for today's record. The presenter answers through
 * getUserGirthSuccess, which prefills the adapter, and saveSuccess, which closes the screen.
 * initView must run before initData because the lateinit views and the lazily built adapter depend
 * on it.
 */
package com.torravel.health.user.view.activity

import android.content.Context
import android.content.Intent
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torravel.health.R
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.widget.titlebar.TitleBar
import com.torravel.health.user.model.UserGirthCurDayModel
import com.torravel.health.user.presenter.GirthRecordPresenter
import com.torravel.health.user.presenter.GirthRecordView
import com.torravel.health.user.view.adapter.GirthRecordNewAdapter

class GirthRecordActivity : KotlinActivityWithPresenter<GirthRecordPresenter, GirthRecordView>(), GirthRecordView {
    /**
     * Captures userGirthRv when first read, so it must not be touched before initView assigns that
     * field.
     */
    val girthAdapter: GirthRecordNewAdapter by lazy { GirthRecordNewAdapter(this, userGirthRv) }

    val manager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    lateinit var saveGirthBtn: Button
    lateinit var userGirthRv: RecyclerView

    private fun initListener() {

        saveGirthBtn.setOnClickListener {
            val collectedGirth = girthAdapter.initGirthValues()

            // Saving goes ahead only if at least one value is above zero. [0, 0, 0] or an empty
            // list shows the toast and stops, while [0, 72.5, 0] is saved. A null entry makes the
            // !! throw.
            var allEmpty = true
            for (girth in collectedGirth) {
                if (girth!! > 0f) {
                    allEmpty = false
                }
            }
            if (allEmpty) {
                ToastMaker.show(this, "请填写体围记录")
                return@setOnClickListener
            }

            presenter.saveUserGirth(collectedGirth)

        }

    }

    override fun getUserGirthSuccess(model: UserGirthCurDayModel) {
        girthAdapter.setDefaultValue(model)
    }

    override fun initData() {
        userGirthRv.adapter = girthAdapter
        userGirthRv.layoutManager = manager
        // Loads the current day's record so that existing values can be prefilled.
        presenter.getUserGirth(DateUtils.currentDate())
    }

    override fun initView() {
        setContentView(R.layout.girth_record_activity)
        mTitleBar = findViewById<TitleBar>(R.id.titleBar)!!

        saveGirthBtn = findViewById<Button>(R.id.confirmBtn)!!
        userGirthRv = findViewById<RecyclerView>(R.id.girth_record_Rv)!!
        mTitleBar.titleTv.setText(resources.getString(R.string.user_girth_record))
        // The right-hand icon opens the girth guide screen on top of this one.
        mTitleBar.rightResourceAndAction(R.drawable.girth_guide) {
            this@GirthRecordActivity.startActivity(UserGirthGuideActivity.getCallIntent(this@GirthRecordActivity))
        }
        mTitleBar.backBtnFlag = true
        mTitleBar.backBtn.setOnClickListener { finish() }
        mTitleBar.initThemeColor(themeColor)
        initListener()
    }

    override fun saveSuccess() {
        finish()
    }

    /**
     * Created when the activity is constructed, with this activity as its view.
     */
    override val presenter = GirthRecordPresenter(this)

    companion object {

        fun getCallIntent(context: Context): Intent {
            return Intent(context, GirthRecordActivity::class.java)
        }
    }

}
