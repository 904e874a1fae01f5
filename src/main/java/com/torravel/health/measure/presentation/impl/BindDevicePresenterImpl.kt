/*
 * Runs the device-binding scan screen. It starts and stops a BLE scan through ScanManager and
 * listens for scan start, stop and result broadcasts tagged with scan_id. Each result is checked
 * against name-based filters and turned into a ScanDevice, whose model info is looked up through
 * DeviceInfoCase before the view is told it appeared. scanDevices records each MAC already handled
 * so a device is processed once per scan session, and resumeScan clears it. Flags isVisible,
 * isScanning and isStopScan gate the asynchronous paths, and scan_id must be assigned before
 * initData or any scan call because it is lateinit.
 */
package com.torravel.health.measure.presentation.impl

import app.broadcast.AdTypeResolver
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.util.Log
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dravanex.qnble.utils.BleUtils
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.Presenter
import com.torravel.health.base.ProgressBarSubscriber
import com.torravel.health.domain.base.http.Api
import com.torravel.health.domain.measure.constant.BleConst
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.main.view.activity.MainActivity
import com.torravel.health.measure.bizcase.BleCase
import com.torravel.health.measure.bizcase.DeviceInfoCase
import com.torravel.health.measure.filter.ScanFilter
import com.torravel.health.measure.model.AndroidPermissionCenter
import com.torravel.health.measure.model.DeviceInfoModel
import com.torravel.health.measure.model.TorraVelDeviceModel
import com.torravel.health.measure.model.ble.ScanDevice
import com.torravel.health.measure.utils.AdvertiseUtils
import com.torravel.health.measure.utils.ThreadPool
import com.torravel.health.measure.view.activity.BabyMeasureActivity
import com.torravel.health.measure.view.activity.FamilyMeasureActivityTian
import com.torravel.health.measure.view.behavior.IBindDeviceView
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.user.model.CurUser
import com.dravanex.scale.manager.ScaleConfigManager
import permission.LocationPermissionChecker
import rx.Observable
import java.util.Collections
import com.dravanex.qnble.scanner.ScanManager

/**
 * 扫描界面通过以下广播控制扫描：
 * "action_start_scan" 开启扫描，额外信息 "extra_scan_id" scanId
 * "action_stop_scan" 停止扫描，额外信息 "extra_scan_id" scanId
 * "action_device_appear"    接收到扫描结果,额外信息 "extra_device_appear" ScanResult
 */
class BindDevicePresenterImpl(private val bindDeviceView: IBindDeviceView) : Presenter<IBindDeviceView>(bindDeviceView) {

    private val TAG = "BindDevicePresenterImpl"

    /**
     * 当前正在执行扫描的界面
     */
    lateinit var scan_id: String

    /**
     * Maps scaleName, internalModel and mac to a DeviceInfoModel; deviceInfoObservable,
     * clickDevice, updateBoundDevice and gotConnectDevice all query it.
     */
    private val deviceInfoCase = DeviceInfoCase()
    var spHelper: SpHelper = SpHelper.getInstance()
    var bleCase = BleCase()

    /**
     * 本地已经绑定的设备
     */
    val devices: List<TorraVelDeviceModel> by lazy {
        // Read from bleCase once, on first access, and never reloaded, so a device saved later in
        // this presenter's life is not found by getBoundedDevice.
        bleCase.allDevice
    }

    /**
     * 已经扫描到的设备
     */
    val scanDevices: MutableMap<String, ScanDevice> = Collections.synchronizedMap(HashMap())
    /**
     * Main-looper handler for the delayed scan start and the no-device timeout; removeCallbacks on
     * it is also called from the scan worker thread and from receivers.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    //正在连接的设备
    var connectingDevice: ScanDevice? = null
    /**
     * True between onResume and onPause or onDestroy; scan results and Bluetooth state rescans are
     * ignored while false.
     */
    var isVisible = false
    /**
     * Changed only by start and stop broadcasts whose extra_scan_id equals scan_id, so results
     * arriving outside that window are dropped.
     */
    private var isScanning = false
    /**
     * Cleared by doStartBleScan and set by doStopBleScan; the 500 ms delayed start checks it
     * before launching the scan.
     */
    private var isStopScan = false
    /**
     * True while the no-device dialog is up; resumeScan then stops scanning instead of starting.
     */
    var dialogIsShown = false
    /**
     * Makes the poor-network toast appear at most once for this presenter.
     */
    var netWorkShow = false


    //连续广播优化
    var lastEnableBleDialogTime = 0L

    /**
     * 判断是合法设备,展示到界面
     * 进行二次验证是否支持
     * @param scanResult
     */
    private fun onScan(scanResult: com.dravanex.qnble.scanner.ScanDevice) {
        // While a device is marked as connecting, new results are ignored; doStartBleScan resets
        // it to null.
        if (connectingDevice != null) {
            return
        }
        // The name comes from the scan record first, then localName; a nameless result is dropped
        // because the name picks the model parsing in buildScanDevice.
        var devName: String? = null
        if (scanResult.scanRecord != null) {
            devName = scanResult.scanRecord.deviceName
        }
        if (devName == null) devName = scanResult.localName
        if (devName == null) return

        val scanMac = scanResult.device.address
        //已经扫描到的不再显示
        if (getScanDevice(scanMac) != null) {
            return
        } else {
            //已经绑定的直接显示
            //这里处理的逻辑是，就算扫描到的设备型号为UNKNOW时，已经绑定的设备仍然能够正常显示
            getBoundedDevice(scanMac)?.let {
                // A bound device is rebuilt from the stored model with hasBind true and no
                // DeviceInfoCase lookup, so it shows even when its name would not map to a known
                // model; gotDevice still needs a non-null deviceInfo.
                ScanDevice().apply {
                    deviceInfo = it.deviceInfo
                    internalModel = it.internalModel
                    mac = it.mac
                    hasBind = true
                    alias = it.alias
                    scaleName = it.scaleName
                }.also {
                    LogUtils.saveBleLog("找到了已绑定的设备",it)
                    // Stored under its own mac so later advertisements from it stop at the
                    // getScanDevice check.
                    scanDevices[it.mac] = it
                    gotDevice(it)
                }
                return

            }
            if (!Api.checkNetwork(view.ctx) && !netWorkShow) {
                ToastMaker.show(view.ctx, "网络不给力")
                netWorkShow = true
            }

            //表明这个扫描到的设备是第一次出现，开始进行扫描到出现的操作
            //先在集合中暂存一下，防止重复扫描
            scanDevices[scanMac] = ScanDevice()


            //根据查询结果再决定是否显示
            deviceInfoObservable(buildScanDevice(devName, scanMac, scanResult.rssi, scanResult))
                    .subscribe(object : DefaultSubscriber<ScanDevice>() {
                        // Removing the placeholder lets the next advertisement from this MAC retry
                        // the lookup.
                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            //发生错误直接从集合中移除即可
                            scanDevices.remove(scanMac)
                        }

                        // A device is shown only when a non-null result arrives, no internal-model
                        // read is pending and its model is not UNKNOW; otherwise the empty
                        // placeholder stays and the MAC is skipped until scanDevices is cleared.
                        override fun onNext(t: ScanDevice?) {
                            if (t != null && !t.needReadInternalModel) {
                                if (t.deviceInfo!!.scaleName != "UNKNOW") {
                                    gotDevice(t)
                                }
                            }
                        }
                    })
        }

    }

    /**
     * 构建一个ScanDevice
     *
     * @param deviceName
     * @param mac
     * @param rssi
     * @return
     */
    fun buildScanDevice(deviceName: String, mac: String, rssi: Int, scanResult: com.dravanex.qnble.scanner.ScanDevice): Observable<ScanDevice> {
        // Fills mac, rssi, scaleName and internalModel from the advertisement; the model value
        // then drives the DeviceInfoCase lookup.
        val scanDevice = ScanDevice()
        scanDevice.mac = mac
        scanDevice.rssi = rssi

        //从广播的厂商数据中读取内部型号

        if (deviceName== "QN-Scale" ||deviceName ==  "QN-Scale1" ||deviceName ==  "BH-ScaleA") {
            scanDevice.scaleName = deviceName
            // With at least 11 bytes of manufacturer data under this id, bytes 0 and 1 become a
            // four-hex-digit model, e.g. 0x1A then 0x05 gives "1A05"; shorter or missing data
            // leaves internalModel unset.
            var data: ByteArray? = scanResult.scanRecord.getManufacturerSpecificData(0x0000ffff)
            if (data?.size ?: 0 >= 11) {
                val internalMode = String.format("%02X%02X", data!![0 ],data[1 ])
                scanDevice.internalModel = internalMode
                LogUtils.saveBleLog("广播中识别内部型号:", scanDevice.internalModel, mac)
            }

        } else if (deviceName == "QN-S3") {
            scanDevice.scaleName = deviceName
            // Reads the raw record, needing at least 31 bytes, and formats offset 28 before offset
            // 27, e.g. 0x05 at 27 and 0x1A at 28 gives "1A05"; a shorter record leaves
            // internalModel unset.
            var data = scanResult.scanRecord.bytes
            if (data.size >= 31) {
                val internalMode = String.format("%02X%02X", data[28 ],data[27 ])

                if (internalMode.isNotEmpty()) {
                    scanDevice.internalModel = internalMode
                } else {
                    scanDevice.internalModel = "0000"
                }
            }
        } else if(deviceName == "OKOK"){
            scanDevice.scaleName = deviceName
            // OKOK and QS1 take internalModel directly from AdTypeResolver.getAdPrefix for this
            // result.
            val advPrefix = AdTypeResolver.getAdPrefix(scanResult)
            scanDevice.internalModel = advPrefix
        }else if (deviceName == "QS1"){
            scanDevice.scaleName = deviceName
            val advPrefix = AdTypeResolver.getAdPrefix(scanResult)
            scanDevice.internalModel = advPrefix
        } else {
            //老设备无法从广播识别型号,直接构建一个

            scanDevice.internalModel = "0000"
            //名称以Yolanda开头且长度为19的设备统一为Yolanda-CS10C
            if (deviceName.startsWith("Yolanda") && deviceName.length == 19) {
                scanDevice.scaleName = "Yolanda-CS10C"
            } else {
                // Any other name is kept unchanged with model "0000", e.g. "Yolanda-X" has 9
                // characters and stays "Yolanda-X".
                scanDevice.scaleName = deviceName
            }

            LogUtils.saveBleLog("老设备:", scanDevice.scaleName + "--" + scanDevice.internalModel + "--" + mac)
        }
        // Nothing here is asynchronous; the value is wrapped only so deviceInfoObservable can
        // flatMap it.
        return Observable.just(scanDevice)
    }

    //这里根据名字，mac，内部型号，获取设备信息
    /**
     * 获取当前扫描到的设备的详细信息，如果得到就可以显示在列表页中了。
     */
    fun deviceInfoObservable(
            observable: Observable<ScanDevice>): Observable<ScanDevice> {
        // Each ScanDevice is replaced by the lookup for its name, model and MAC, and the lookup
        // result is mapped back onto the same ScanDevice.
        return observable.flatMap { scanDevice: ScanDevice? ->

            if (scanDevice == null) return@flatMap null

            val deviceInfoModel = deviceInfoCase.getDeviceInfoWithScaleName(scanDevice.scaleName, scanDevice.internalModel, scanDevice.mac)
            deviceInfoModel.map { dm: DeviceInfoModel? ->
                if (dm != null && dm.scaleFlag == 0) {
                    return@map null
                }
                var d = dm
                //null,找不到对应型号标识
                if (d == null) {
                    //使用UNKNOW设备信息
                    d = deviceInfoCase.unknownDeviceInfo
                    // For QS1 the fallback info takes the scanned name and model, so onScan's
                    // UNKNOW name check does not reject it on the name.
                    if (scanDevice.scaleName == "QS1") {
                        d.scaleName = scanDevice.scaleName
                        d.internalModel = scanDevice.internalModel
                    }
                }
                if(d == null){
                    LogUtils.saveBleLog("找不到对应型号:",scanDevice.scaleName,scanDevice.internalModel)
                    return@map null
                }
                // The resolved info is attached to the scanned device itself, which is what
                // subscribers receive.
                scanDevice!!.deviceInfo = d!!
                scanDevice
            }

        }
    }


    /**
     * 构建支持的设备的过滤器
     *
     * @return
     */
    fun buildScanFilters(): List<ScanFilter> {
        // One exact-name filter per entry in BleConst.LOCAL_SCALE_NAME_STRS, plus prefix filters;
        // only the Yolanda prefix also requires the service UUID.
        val result = ArrayList<ScanFilter>()
        for (scanName in BleConst.LOCAL_SCALE_NAME_STRS) {
            result.add(ScanFilter.Builder().setDeviceName(scanName).build())
        }
        result.add(ScanFilter.Builder().setDeviceNamePrefix("Yolanda").setServiceUuid(ParcelUuid(BleConst.UUID_IBT_SERVICES)).build())
        result.add(ScanFilter.Builder().setDeviceNamePrefix("QN-S3").build())
        result.add(ScanFilter.Builder().setDeviceNamePrefix("OKOK").build())
        result.add(ScanFilter.Builder().setDeviceNamePrefix("QS1").build())
        return result
    }
    /**
     * Built once, on the first scan result that reaches the match check.
     */
    val scanFilters by lazy {
        buildScanFilters()
    }

    //过滤器是否匹配
    fun match(filters: List<ScanFilter>, result: com.dravanex.qnble.scanner.ScanDevice): Boolean {
        // A result passes as soon as any one filter accepts it; an empty list accepts nothing.
        for (filter in filters) {
            if (filter.matches(result)) {
                return true
            }
        }
        return false
    }

    fun clearScanDevice() {
        // resumeScan calls this before each scan so devices seen earlier, including lookup
        // placeholders, can appear again.
        scanDevices.clear()
    }

    /**
     * The first onResume skips rescanning because initData already starts a scan, or skips it on
     * first login.
     */
    var firstResume = true

    /**
     * Turns the tapped ScanDevice into a stored device model and makes it the current device
     * before leaving the screen.
     */
    fun clickDevice(device: ScanDevice) {
        //选中了一个其中一个设备
        val model = TorraVelDeviceModel()
        model.mac = device.mac
        model.internalModel = device.internalModel
        model.scaleName = device.scaleName
        model.scaleType = device.getScaleType()
        model.bindTime = DateUtils.getCurrentTime()
        model.deviceType = device.getDeviceType()


        // An already bound device only becomes current_device before the jump; nothing is saved.
        if (device.hasBind) {
            //已经绑定就不再保存到数据库
            val editor = spHelper.persistentEditor
            editor.putString("current_device", device.mac)
            editor.apply()
            jumpActivity()
        } else {

            // The save runs first, then the info lookup; only on success is current_device set,
            // the change broadcast sent with the model and the logo fetched, so a failure anywhere
            // leaves the screen open.
            val save = bleCase.saveDevice(model)

            save.flatMap {
                deviceInfoCase.getDeviceInfoWithScaleName(model.scaleName, model.internalModel, model.mac)
            }.subscribe(object : ProgressBarSubscriber<DeviceInfoModel>(view.ctx) {
                override fun onNext(deviceInfoModel: DeviceInfoModel?) {
                    val editor = spHelper.persistentEditor
                    editor.putString("current_device", device.mac)
                    editor.apply()
                    //发送当前设备变更的广播
                    LocalBroadcastManager.getInstance(view.ctx).sendBroadcast(Intent("intent_current_device_change").putExtra("key_current_device", model))
                    if (StringUtils.isNotEmpty(deviceInfoModel?.logo)) {
                        ImageUtils.downloadImage(deviceInfoModel?.logo)
                    }

                    jumpActivity()
                }
            })

        }
    }

    //界面点击之后跳转逻辑
    fun jumpActivity() {
        // Role picks the target: master gets MainActivity with 0, friend, remote or local family
        // get FamilyMeasureActivityTian, baby gets BabyMeasureActivity, and any other user just
        // ends the view; CurUser.curUser must be non-null here.
        var intent: Intent? = null
        val user = CurUser.curUser
        if (user!!.isMaster) {
            intent = MainActivity.getCallIntent(view.ctx, 0)
        } else if (user.isFriendOrRemoteFamily || user.isLocalFamily) {
            intent = FamilyMeasureActivityTian.getCallIntent(view.ctx)
        } else if (user.isBaby) {
            intent = BabyMeasureActivity.getCallIntent(view.ctx)
        } else {
            view.end()
            return
        }

        // A member's screen already under this one comes back, rather than a second one over it that makes the master
        // current under it when left.
        view.ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        // The bind screen closes after every navigation.
        view.end()
    }

    /**
     * Undoes initData's registrations, the two local ones and the one on the context, after
     * stopping the scan, then uploads the BLE log.
     */
    override fun onDestroy() {
        isVisible = false
        doStopBleScan()
        LocalBroadcastManager.getInstance(view.ctx).unregisterReceiver(broadCaseReceiver)
        LocalBroadcastManager.getInstance(view.ctx).unregisterReceiver(scanReceiver)
        view.ctx.unregisterReceiver(broadCaseReceiver)
        LogUtils.saveBleLog("退出绑定设备界面")
        LogUtils.bleLogger.uploadLog()
    }

    /**
     * Registers scanReceiver for the three scan actions and broadCaseReceiver for Bluetooth state
     * both locally and on the context, using RECEIVER_EXPORTED when LocationPermissionChecker says
     * the flag is needed.
     */
    override fun initData() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_device_appear")
        intentFilter.addAction("action_start_scan")
        intentFilter.addAction("action_stop_scan")
        LocalBroadcastManager.getInstance(view.ctx).registerReceiver(scanReceiver, intentFilter)

        //监听蓝牙的开关
        val bleStateFilter = IntentFilter()
        bleStateFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        LocalBroadcastManager.getInstance(view.ctx).registerReceiver(broadCaseReceiver, bleStateFilter)
        if (LocationPermissionChecker.needsExportedFlag(view.ctx)) {
            view.ctx.registerReceiver(broadCaseReceiver, bleStateFilter, Context.RECEIVER_EXPORTED)
        } else {
            view.ctx.registerReceiver(broadCaseReceiver, bleStateFilter)
        }

        //判断是不是第一次登录，如果是第一次登录则不开始扫描
        val isFirstLogin = SpHelper.getInstance().getBoolean("first_login", false)
        // The first-login flag is consumed here: that run skips scanning and resets the flag, so
        // the next initData scans.
        if (isFirstLogin) {
            SpHelper.getInstance().configEditor.putBoolean("first_login", false).apply()
            return
        }
        resumeScan()

    }

    /**
     * Stops the scan with isVisible already false, so results still queued on the worker are
     * dropped.
     */
    override fun onPause() {
        isVisible = false
        view.stopScan()
        doStopBleScan()
    }

    /**
     * Sets isVisible before rescanning so results from the new scan are not dropped.
     */
    override fun onResume() {
        isVisible = true

        if(firstResume){
            firstResume = false


        } else {
            resumeScan()
        }
    }


    /**
     * 初始化打开蓝牙操作
     */
    fun openBle() {
        // Without an adapter a toast is shown; otherwise enable() runs on a new background thread.
        val adapter = BleUtils.getAdapter(view.ctx)
        if (adapter == null) {
            Toast.makeText(view.ctx, "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show()
            return
        }
        Thread { adapter.enable() }.start()
    }

    /**
     * 恢复扫描
     */
    fun resumeScan() {
        // Runs only after the permission callback reports true. A scan starts only when Bluetooth
        // is on and no dialog is shown; otherwise the timeout is cancelled and scanning stopped,
        // and bleClosed is called only when Bluetooth is off.
        AndroidPermissionCenter.doBlePermission(view.ctx, true) {
            if (!it) {
                return@doBlePermission
            }
            clearScanDevice()
            LogUtils.log("ScanDevicePresenter", "resumeScan")
            if (BleUtils.isBluetoothOpen(view.ctx) && !dialogIsShown) {
                view.startScan()
                doStartBleScan()
            } else {
                uiHandler.removeCallbacks(noneDeviceFoundAction)
                view.stopScan()
                doStopBleScan()
                if (!BleUtils.isBluetoothOpen(view.ctx)) {
                    //蓝牙未打开,通知界面做相应提示
                    view.bleClosed()
                }
            }
        }

    }

    /**
     * Cancels any pending timeout first so at most one is queued, then posts the real scan start
     * 500 ms later. A doStopBleScan inside that window sets isStopScan, e.g. onPause after 200 ms
     * means the scan never starts. The 6 s timeout is posted only when needEnableLocation is true.
     */
    fun doStartBleScan() {

        //广播模式识别蓝牙
        AdvertiseUtils.startAdvertise(view.ctx, ScaleConfigManager.getInstance().scaleConfig)
        connectingDevice = null
        uiHandler.removeCallbacks(noneDeviceFoundAction)
        LogUtils.saveBleLog("启动蓝牙扫描")
        this.isStopScan = false
        uiHandler.postDelayed(Runnable {
            if (!isStopScan) {
                view.startScan()
                ScanManager.startScan(view.ctx, scan_id, LocationPermissionChecker.isLocationServiceOn(view.ctx))
            }
        }, 500)
        if (AndroidPermissionCenter.needEnableLocation(view.ctx)) {
            //一段时间内没有扫描到设备时提醒用户
            uiHandler.postDelayed(noneDeviceFoundAction, 6000L)
        }
    }

    /**
     * The posted start runnable is not removed here; setting isStopScan is what keeps it from
     * running.
     */
    fun doStopBleScan() {
        LogUtils.saveBleLog("停止蓝牙扫描")
        AdvertiseUtils.stopAdvertise(view.ctx)
        //标记已停止,延迟启动的扫描不再执行
        this.isStopScan = true
        uiHandler.removeCallbacks(noneDeviceFoundAction)
        ScanManager.stopScan(view.ctx, scan_id)
    }

    /**
     * Lazy so the same Runnable instance is posted and removed everywhere. It fires 6 s after a
     * start unless any result or a matching stop broadcast cancels it. It pauses scanning, holds
     * dialogIsShown true so resumeScan cannot restart, and calls onResume when no dialog is
     * returned or when the dialog is dismissed.
     */
    val noneDeviceFoundAction by lazy {
        Runnable {
            LogUtils.saveBleLog("没有扫描到任何设备,弹出对话框")
            onPause()
            dialogIsShown = true
            val dialog = AndroidPermissionCenter.showNoneDeviceFoundSetting(view.ctx)
            if (dialog == null) {
                dialogIsShown = false
                onResume()
            } else {
                //对话框关闭后恢复
                dialog.setOnDismissListener {
                    dialogIsShown = false
                    onResume()
                }
            }

        }
    }

    /**
     * Does nothing for a MAC that is not bound. Otherwise it writes the latest name and model into
     * the stored model, saves it, then looks up the info only to download a non-empty logo.
     */
    fun updateBoundDevice(mac: String, scaleName: String, internalModel: String) {

        val boundedDevice = getBoundedDevice(mac)
        if (boundedDevice != null) {
            boundedDevice.scaleName = scaleName
            boundedDevice.internalModel = internalModel
            val save = bleCase.saveDevice(boundedDevice)
            save.flatMap { t ->
                Log.e("qqzzxx", "updateBoundDevice: " + t);
                deviceInfoCase.getDeviceInfoWithScaleName(scaleName, internalModel, mac)
            }.subscribe(object : DefaultSubscriber<DeviceInfoModel?>() {
                override fun onError(e: Throwable?) {
                    super.onError(e)

                }

                override fun onNext(t: DeviceInfoModel?) {
                    t ?: return

                    if (StringUtils.isNotEmpty(t.logo)) {
                        ImageUtils.downloadImage(t.logo)
                    }
                }
            })

        }
    }

    /**
     * Devices without deviceInfo are not shown; shown ones also refresh their stored record
     * through updateBoundDevice.
     */
    fun gotDevice(scanDevice: ScanDevice) {
        if (scanDevice.deviceInfo == null) {
            LogUtils.saveBleLog("当前设备不支持")
            return
        }
        view.deviceAppear(scanDevice)
        updateBoundDevice(scanDevice.mac, scanDevice.scaleName, scanDevice.internalModel)
    }

    //通过mac查找已经绑定的设备
    fun getBoundedDevice(mac: String): TorraVelDeviceModel? {
        for (deviceModel in devices) {
            if (deviceModel.mac == mac) {
                return deviceModel
            }
        }
        return null
    }

    /**
     * 根据mac获取当前扫描到的设备（设备结构体）
     */
    fun getScanDevice(mac: String): ScanDevice? {
        return scanDevices[mac]
    }

    /**
     * Looks up info for the connecting device; a null result is not shown or stored, otherwise it
     * is shown, recorded in scanDevices and its bound record refreshed.
     */
    fun gotConnectDevice(scanDevice: ScanDevice) {
        deviceInfoCase.getDeviceInfoWithScaleName(scanDevice.scaleName, scanDevice.internalModel, scanDevice.mac).subscribe(object : DefaultSubscriber<DeviceInfoModel>() {
            override fun onError(e: Throwable?) {
                super.onError(e)
                LogUtils.saveBleLog("初始化设备信息出错")
            }

            override fun onNext(deviceInfoModel: DeviceInfoModel?) {
                super.onNext(deviceInfoModel)
                scanDevice.deviceInfo = deviceInfoModel
                if (scanDevice.deviceInfo == null) {
                    LogUtils.saveBleLog("当前设备不支持")
                    return
                }
                view.deviceAppear(scanDevice)
                scanDevices[scanDevice.mac] = scanDevice
                updateBoundDevice(scanDevice.mac, scanDevice.scaleName, scanDevice.internalModel)
            }
        })
    }

    /**
     * 接收扫描到的设备的广播
     */
    private val scanReceiver = object : BroadcastReceiver() {
        // Start and stop broadcasts for another scan_id are ignored, so several scanning screens
        // can share these actions.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            when (action) {
                "action_start_scan" -> {
                    //启动扫描
                    if (intent.getStringExtra("extra_scan_id") != scan_id) return
                    LogUtils.log(TAG, "启动扫描: ${scan_id}")
                    isScanning = true
                }
                "action_stop_scan" -> {
                    //停止扫描

                    if (intent.getStringExtra("extra_scan_id") != scan_id) return
                    LogUtils.log(TAG, "停止扫描: ${scan_id}")
                    uiHandler.removeCallbacks(noneDeviceFoundAction)
                    isScanning = false
                }

                "action_device_appear" -> {
                    // Each result is handled on ThreadPool.INSTANCE_SINGLE instead of the
                    // receiver's thread; the visibility and scanning checks run there, at
                    // processing time.
                    ThreadPool.INSTANCE_SINGLE.execute {
                        LogUtils.error(TAG, "${Thread.currentThread().name}")
                        if (!isVisible) {
                            //界面不可见,不执行扫描到设备,防止已经到后台了,把扫描回来的结果通知给当前界面
                            return@execute
                        }
                        if (!isScanning) {
                            //已经停止扫描,直接返回
                            return@execute
                        }
                        // The result extra must be present; a broadcast without it throws here.
                        val scanResult = intent.getParcelableExtra<com.dravanex.qnble.scanner.ScanDevice>("extra_device_appear")!!
                        LogUtils.log(TAG, "出现设备: ${scanResult.name}--${scanResult.scanRecord} ${Thread.currentThread().name}")


                        // Any result, matching or not, cancels the no-device timeout.
                        uiHandler.removeCallbacks(noneDeviceFoundAction)
                        //本地支持的设备
                        if (scanResult.scanRecord != null) {
                            if (match(scanFilters, scanResult)) {
                                LogUtils.log(TAG, "正在执行扫描的界面: ${scan_id}")
                                onScan(scanResult)
                                return@execute
                            }
                        }
                        LogUtils.saveBleLog("扫描到设备中不匹配的设备:", scanResult)
                    }
                }
            }
        }
    }

    /**
     * Handles Bluetooth on and off; any other action is treated as a connect event for
     * connectingDevice.
     */
    private val broadCaseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            // Snapshot, so the null check and gotConnectDevice below see the same device.
            val device = connectingDevice
            when (intent!!.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {

                    // Events closer than 500 ms to the last handled one are dropped, e.g. handled
                    // at 1000, dropped at 1300, handled at 1600.
                    val now = System.currentTimeMillis()
                    if (now - lastEnableBleDialogTime < 500) {
                        return
                    }
                    lastEnableBleDialogTime = now

                    //蓝牙状态变化,界面可见时重新扫描,蓝牙关闭时提醒用户重新开启
                    LogUtils.saveBleLog("蓝牙状态变化", BleUtils.getAdapter(view.ctx).isEnabled, view.javaClass.`package`)
                    // A state change rescans only while visible; resumeScan itself starts, or
                    // stops and calls bleClosed, depending on the new state.
                    if (isVisible) {
                        resumeScan()
                    }
                }

                else -> {
                    // With no connecting device, non-state broadcasts are ignored.
                    device ?: return
                    gotConnectDevice(device)


                }

            }
        }
    }

}
