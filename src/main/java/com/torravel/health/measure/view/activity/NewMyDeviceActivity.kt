/*
 * Shows the user's bound devices in a list and keeps that list in step with changes made on other
 * screens. The presenter supplies the list through rendModels and the current device through
 * setCurrentDevice. Rows are drawn by NewMyDeviceHolder, which reads currentDevice and writes
 * chooseIndex when a row is tapped. Local broadcasts for delete, current-device change and alias
 * change then edit or redraw the list, using chooseIndex as the row they mean.
 */
package com.torravel.health.measure.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.measure.model.TorraVelDeviceModel
import com.torravel.health.measure.presentation.impl.MyDeviceView
import com.torravel.health.measure.presentation.impl.NewMyDevicePresenter
import com.torravel.health.other.widget.recyclerview.divider.SpaceDivider
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout

class NewMyDeviceActivity : KotlinActivityWithPresenter<NewMyDevicePresenter,MyDeviceView>() ,
        MyDeviceView {

    /**
     * Lateinit, so rendModels must run before any delete or alias broadcast arrives, or reading it
     * throws; the receiver edits it in place.
     */
    lateinit var modelList: ArrayList<TorraVelDeviceModel>
    @JvmField
    var currentDevice: TorraVelDeviceModel? = null
    /**
     * Index of the row last tapped, set in NewMyDeviceHolder.onClick; delete and alias broadcasts
     * act on this row.
     */
    var chooseIndex = 0

    val broadCastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {

            // The nullable-receiver equals returns false for a null intent or action, so such a
            // broadcast matches no branch. Example: with five rows and chooseIndex 2, a delete
            // leaves four rows and the former fourth row becomes index 2.
            if (intent?.action.equals("intent_delete_device")) {
                modelList.removeAt(chooseIndex)
                recycleViewAdapter.reset(modelList)
            } else if (intent?.action.equals("intent_current_device_change")) {

                // A missing extra leaves currentDevice null; then no non-wristband, non-Wi-Fi scale
                // row shows the marker.
                currentDevice = intent?.getParcelableExtra("key_current_device")

                // Rebinds every row so the marker follows the new current device.
                recycleViewAdapter.notifyDataSetChanged()
            }else if (intent?.action.equals("intent_device_alis_change")) {

                // The !! throws if the extra is missing.
                val aliasModel = intent?.getParcelableExtra<TorraVelDeviceModel>("key_alias_change_device")!!

                modelList.removeAt(chooseIndex)
                // Removing and then inserting at the same index keeps the renamed row in its
                // place.
                modelList.add(chooseIndex,aliasModel)

                recycleViewAdapter.reset(modelList)
            }

        }

    }

    override fun initView() {
        verticalLayout {
            titleBar {
                setCaptionText("设备管理")
                setRightText("添加")
                setRightClickAction {
                    startActivity(BindDeviceActivity.getCallIntent(context))
                }
            }

            recyclerView {
                backgroundColor = 0xFFF2F2F2.toInt()
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(SpaceDivider(dip(8)))
                adapter = recycleViewAdapter
            }.lparams(width = matchParent) {
                horizontalMargin = dip(10)
                topMargin = dip(10)
            }
        }
    }

    override fun initData() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("intent_delete_device")
        intentFilter.addAction("intent_current_device_change")
        intentFilter.addAction("intent_device_alis_change")
        // Only these three actions reach the receiver, which onDestroy unregisters.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, intentFilter)

        presenter.initData()
    }

    override val presenter: NewMyDevicePresenter = NewMyDevicePresenter(this)


    /**
     * Created on first use, which is initView handing it to the recycler; the holder factory
     * passes this activity in.
     */
    val recycleViewAdapter: ListAdapter<TorraVelDeviceModel> by lazy {
        ListAdapter(holderConverterFactory = { NewMyDeviceHolder(this) })
    }

    override fun rendModels(list: List<TorraVelDeviceModel>) {
        // The cast throws ClassCastException unless an ArrayList is passed; that same instance is
        // kept and later mutated by the receiver.
        modelList = list as ArrayList<TorraVelDeviceModel>
        recycleViewAdapter.reset(modelList)
    }

    override fun setCurrentDevice(currentDevice: TorraVelDeviceModel?) {
        this.currentDevice = currentDevice
        recycleViewAdapter.notifyDataSetChanged()
    }

    companion object {
        fun getCallIntent(context: Context): Intent {
            return Intent(context, NewMyDeviceActivity::class.java)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
    }

}
