/*
 * Shows the device-binding screen: a title bar, a tappable permission banner, instruction text and
 * a BleWaveView that plots scanned devices and hands taps to the presenter. initView builds the
 * layout in code. initData reads the first_login flag, checks permissions and the Bluetooth and
 * location switches through permissionPopup, and starts the presenter's scan once everything
 * passes. onRestart repeats that check, so coming back from the settings page can start the scan.
 * The presenter calls back through IBindDeviceView to add devices, start or stop the wave
 * animation, ask for Bluetooth or close the screen.
 */
package com.torravel.health.measure.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.torravel.health.R
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.extension.viewId
import com.torravel.health.main.view.activity.MainActivity
import com.torravel.health.measure.model.ble.ScanDevice
import com.torravel.health.measure.presentation.impl.BindDevicePresenterImpl
import com.torravel.health.measure.view.behavior.IBindDeviceView
import com.torravel.health.measure.widget.BleWaveView
import com.torravel.health.other.toast.ToastMaker

import org.jetbrains.anko.*
import org.jetbrains.anko.sdk25.listeners.onClick

import permission.BleStateChecker
import permission.LocationPermissionChecker

class BindDeviceActivity : KotlinActivityWithPresenter<BindDevicePresenterImpl, IBindDeviceView>(), IBindDeviceView {
    lateinit var bleWaveView: BleWaveView
    private var llPermissionPopup: LinearLayout? = null
    private var tvPermissionPopup: TextView? = null


    //用户第一次登录显示引导界面,否则不显示
    private var isFIRST_LOGIN = false
    /**
     * Set true only in permissionPopup, and nothing here resets it to false.
     */
    private var hasPermissions = false
    /**
     * Guards resumeScan so that initData and onRestart together call it at most once.
     */
    private var isScan = false

    /**
     * Built while the activity is constructed, with this activity as the view and scan_id set
     * before any other call.
     */
    override val presenter: BindDevicePresenterImpl = BindDevicePresenterImpl(this).apply {
        scan_id="BindDeviceActivity"
    }

    override fun initView() {
        relativeLayout {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val bar = titleBar {
                setCaptionText("添加设备")
            }
            // Hidden at first; permissionPopup shows it and sets its message.
            llPermissionPopup = linearLayout{
                id=viewId()
				orientation= LinearLayout.HORIZONTAL
				gravity= Gravity.CENTER
				setBackgroundColor(0xfff3eac5.toInt())
				visibility= View.GONE
				onClick {
					// opens the app's system settings page so the user can grant the permission
					val uri = Uri.parse("package:" + context.packageName)
					val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
					navigate(intent)
				}
				imageView {
					id=viewId()
					imageResource=R.drawable.measure_ble_icon
					adjustViewBounds=true
				}.layoutParams=LinearLayout.LayoutParams(dip(18), dip(18)).apply {
					margin=dip(5)
					marginStart=dip(15)
				}
				val permissionText = textView {
					id = viewId()
					text = ""
					gravity=Gravity.CENTER_VERTICAL
				}
				permissionText.layoutParams=LinearLayout.LayoutParams(wrapContent, wrapContent).apply {marginStart=dip(10)}
				// Kept so that permissionPopup can change the banner text later.
				tvPermissionPopup=permissionText
			}.lparams(matchParent,wrapContent) {
                below(bar)
			}

			val tipText = textView {
				id=viewId()
                text="请踩亮秤或点亮手环\n\n再点击搜索到的设备进行绑定\n\n使用过程中请保持网络畅通\n"
				textSize=16f
				gravity= Gravity.CENTER_HORIZONTAL
				setLineSpacing(0f, 1f)
			}
			tipText.layoutParams=RelativeLayout.LayoutParams(matchParent,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                below(llPermissionPopup!!)
                horizontalMargin=dip(20)
				topMargin=dip(10)
				addRule(RelativeLayout.CENTER_HORIZONTAL)
			}

            // Fills the space from below the tip text to the bottom of the screen, drawn in the
            // base class's themeColor.
            val waveView = BleWaveView(context,themeColor)
            waveView.layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                alignParentBottom()
                below(tipText)
            }
            bleWaveView=waveView
            // A tap on a plotted device passes that ScanDevice to presenter.clickDevice.
            bleWaveView.clickListener={
                presenter.clickDevice(it)
            }
            addView(bleWaveView)
        }
    }

    override fun initData() {
        isFIRST_LOGIN=SpHelper.getInstance().getBoolean("first_login", false)
        if (isFIRST_LOGIN){
            permissionPopup()
        }
        // Runs after permissionPopup, so hasPermissions is already decided when the check below
        // reads it.
        presenter.initData()
        // For example, on first login with every permission granted and both switches on,
        // hasPermissions is true and isScan is false, so the scan starts here; onRestart then
        // skips it.
        if (isFIRST_LOGIN&&hasPermissions&&!isScan) {
            isScan = true
            presenter.resumeScan()//开始扫描设备
        }
        // The back button starts MainActivity with argument 0 rather than only finishing this
        // screen.
        mTitleBar.backBtn.onClick {
            startActivity( MainActivity.getCallIntent(this@BindDeviceActivity,0))
        }

    }

    /**
     * The banner is hidden first, so an old message disappears once its permission is granted.
     * Each branch that shows the banner returns before the switch checks, which leaves
     * hasPermissions unchanged.
     */
    private fun permissionPopup() {
        llPermissionPopup!!.setVisibility(View.GONE)
        if(!LocationPermissionChecker.isPermissionGranted(this))
        {
            if(!BleStateChecker.isBlePermissionGranted(this)){
                llPermissionPopup!!.setVisibility(View.VISIBLE)
                tvPermissionPopup!!.text="手机系统安卓12.0及以上使用蓝牙需要您授权App附近的设备权限，点击授权>>"
                return
            }
            // The location banner appears whenever the location permission is missing.
            if(!LocationPermissionChecker.isLocationPermissionGranted(this)){
                llPermissionPopup!!.setVisibility(View.VISIBLE)
                tvPermissionPopup!!.text="手机系统安卓12.0及以下使用蓝牙需要您授权App定位权限，点击授权>>"
                return
            }
        }
        // When Bluetooth is off, or location is required but its switch is off, a toast is shown
        // and hasPermissions stays as it was.
        if (BleStateChecker.isBleEnabled(this)){
            if(LocationPermissionChecker.isLocationRequired(this)&&!BleStateChecker.isLocationSwitchOn(this)){
                ToastMaker.show(this, "请开启定位开关！")
            }else{
                hasPermissions=true //开启蓝牙,开启定位
            }
        }else{
            ToastMaker.show(this, "请开启蓝牙开关！")
        }
    }

    /**
     * Runs when the user comes back, for example from the settings page opened by the banner, so a
     * permission granted there can start the scan.
     */
    override fun onRestart() {
        super.onRestart()
        if (isFIRST_LOGIN) {
            permissionPopup()
            if (hasPermissions&&!isScan) {
                isScan = true
                presenter.resumeScan()
            }
        }
    }

    override fun updateView(){
        bleWaveView.invalidate()
    }

    companion object {
        fun getCallIntent(context: Context) = Intent(context, BindDeviceActivity::class.java)
    }

    override fun navigate(intent: Intent) {
        super<IBindDeviceView>.navigate(intent)
    }

    /**
     * Posted to the UI thread, so the wave view is changed only on the main thread, whichever
     * thread reports the device.
     */
    override fun deviceAppear(scanDevice: ScanDevice) {
        runOnUiThread {
            bleWaveView.addDevice(scanDevice)
        }
    }

    /**
     * Stops the wave animation and asks the presenter to turn Bluetooth back on.
     */
    override fun bleClosed() {
        bleWaveView.stopWare()
        presenter.openBle()
    }

    override fun end() {
        finish()
    }

    override fun stopScan() {
        bleWaveView.stopWare()
    }

    override fun startScan() {
        bleWaveView.startWare()
    }
}
