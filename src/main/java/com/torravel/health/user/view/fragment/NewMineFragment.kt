package com.torravel.health.user.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torravel.health.base.BaseApplication
import com.torravel.health.databinding.NewMineFragmentBinding
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.other.widget.dialog.ListBottomDialog
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.NewMineModel
import com.torravel.health.user.presenter.NewMineFragmentPresenterImpl
import com.torravel.health.user.view.activity.EditUserActivity
import com.torravel.health.user.view.activity.MessageListActivity
import com.torravel.health.user.view.adapter.NewMineAdapter
import com.torravel.health.user.view.behavior.INewMineFragemntView

/**
 * The "Mine" tab: the master user's card (edit profile), the message centre entry and the menu
 * built by NewMineFragmentPresenterImpl.
 */
class NewMineFragment : Fragment(), INewMineFragemntView {

    val presenter = NewMineFragmentPresenterImpl(this)
    lateinit var binding: NewMineFragmentBinding
    lateinit var adapter: NewMineAdapter

    /** Feedback and friend-request flags change while the tab is shown. */
    private val redDotReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            showRedDots()
        }
    }

    override fun getContext(): Context {
        return super.getContext() ?: BaseApplication.getAppContext()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewMineFragmentBinding.inflate(inflater, container, false)
        val themeColor = (requireActivity().application as BaseApplication).themeColor
        adapter = NewMineAdapter(themeColor, presenter)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.userBg.setBackgroundColor(themeColor)
        binding.userEditTv.setOnClickListener { navigate(EditUserActivity.getCallIntent(context)) }
        binding.userHeadIv.setOnClickListener { navigate(EditUserActivity.getCallIntent(context)) }
        // The three notice lists under the titles MessageListActivity gives them.
        binding.messageRly.setOnClickListener {
            val hosts = arrayOf("users", "club_topics", "others")
            ListBottomDialog.Builder().texts("社交", "动态", "其他")
                .onItemClickListener { position, _ -> navigate(MessageListActivity.getCallIntent(context, hosts[position])) }
                .setButtonTexts("取消").setContext(context).show()
        }
        presenter.setView(this)
        presenter.initData()
        LocalBroadcastManager.getInstance(context).registerReceiver(redDotReceiver, IntentFilter("action_app_isAppRunningForeground"))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        CurUser.masterUser?.let {
            it.setAvatarInImageView(binding.userHeadIv)
            binding.userNameTv.text = it.showName
            binding.userAccountTv.text = CurUser.masterAccount
        }
        showRedDots()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(redDotReceiver)
    }

    private fun showRedDots() {
        val spHelper = SpHelper.getInstance()
        binding.redDotBg.visibility = if (spHelper.getBoolean("key_sp_app_contact_msg", false)) View.VISIBLE else View.GONE
        presenter.setRedDog(spHelper.getBoolean("key_sp_app_feedback_msg", false))
        adapter.notifyDataSetChanged()
    }

    override fun renderNewMineModel(dataList: ArrayList<NewMineModel>) {
        adapter.reset(dataList)
    }
}
