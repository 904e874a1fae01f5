/*
 * Runs a Bluetooth LE link to a scale as an Android service and connects app commands, scale
 * notifications and measurement listeners. A start intent supplies the user, the scale and a MAC
 * address. These must be set before the base start runs, because initDataHandler builds the data
 * handler from the current user and scale, and commandSender writes through the shared
 * bleConnection. Raw characteristic changes go to dataHandler, which calls back into this class
 * through WspListener. Those callbacks are forwarded to measureListener. App code drives the scale
 * by sending local broadcasts, which the receiver turns into commandSender calls.
 */
package com.dravanex.scale.wsp.ble;

import android.app.Service;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.dravanex.qnble.core.service.BaseBleService;
import com.dravanex.qnble.core.service.BleCallback;
import com.dravanex.qnble.core.base.BleErrorReporter;
import com.dravanex.qnble.utils.BleLog;
import com.dravanex.qnble.utils.NotificationBuilder;
import com.dravanex.scale.connection.ScaleConnectionManager;
import com.dravanex.scale.manager.UserCache;
import com.dravanex.scale.manager.ScaleConfigManager;
import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleInfo;
import com.dravanex.scale.model.ScaleMeasureResult;
import com.dravanex.scale.model.ScaleUser;
import com.dravanex.scale.wsp.handler.WspListener;
import com.dravanex.scale.wsp.handler.WspMeasurer;
import com.dravanex.scale.wsp.handler.WspDataHandler;
import com.dravanex.scale.wsp.command.WspCommandSender;
import com.dravanex.scale.wsp.util.WspCommandUtil;
import com.dravanex.scale.wsp.model.receive.WspFrameA;
import com.dravanex.scale.wsp.model.receive.WspFrameB;
import com.dravanex.scale.wsp.model.receive.WspFrameC;
import com.dravanex.scale.wsp.model.receive.WspFrameD;
import com.dravanex.scale.wsp.model.send.SyncTimeExtra;
import com.dravanex.scale.wsp.model.send.UserKey;
import com.dravanex.scale.wsp.model.send.UserInfoExtra;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScaleWspBleService extends BaseBleService implements WspListener, BleConnection.ConnectionCallback {
    private static final String logTag = ScaleWspBleService.class.getSimpleName();
    /**
     * Created lazily in createBleCallback and then shared as the base callback and as the
     * transport that commandSender writes to.
     */
    private BleConnection bleConnection;
    /**
     * Taken from the start intent; syncPendingUsers and onFrameA read its index, key, mode and
     * info-changed flag, and command 801 overwrites its key.
     */
    private ScaleUser user;
    private ScaleDevice scale;
    private WspDataHandler dataHandler;
    private WspCommandSender commandSender;
    /**
     * Created on the first valid start and re-pointed at a new MAC on later starts; cleared in
     * onDestroy, which is why every forwarding callback checks it for null.
     */
    private WspMeasurer measureListener;
    /**
     * Handles only "action_send_wsp_cmd". A command runs only while connected and while both
     * commandSender and dataHandler exist; otherwise it is dropped with a log line.
     */
    private BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                switch (action) {
                    case "action_send_wsp_cmd":
                        // The default of 0 matches no case, so an intent without a command type
                        // does nothing.
                        int cmdType = intent.getIntExtra("extra_wsp_cmd_type", 0);
                        if (isConnected && commandSender != null && dataHandler != null) {
                            switch (cmdType) {
                                case 801:
                                    // -1 marks a missing extra. On success the key is also stored
                                    // on user, so later frame-A handling and syncs reuse it.
                                    int registerById = intent.getIntExtra("extra_type_user_register", -1);
                                    if (registerById != -1) {
                                        commandSender.registerUser(registerById);
                                        user.setUserKey(registerById);
                                    } else {
                                        BleLog.info(logTag, "注册用户，但是传递参数为空");
                                    }
                                    break;
                                case 802:
                                    UserKey userKey = intent.getParcelableExtra("extra_type_user_visit");
                                    if (userKey != null) {
                                        commandSender.visitUser(userKey.getUserIndex(), userKey.getUserKey());
                                    } else {
                                        BleLog.info(logTag, "访问用户，但是传递参数为空");
                                    }
                                    break;
                                case 808:
                                    UserKey deleteUserKey = intent.getParcelableExtra("extra_type_user_delete");
                                    if (deleteUserKey != null) {
                                        commandSender.deleteUser(deleteUserKey.getUserIndex(), deleteUserKey.getUserKey());
                                    } else {
                                        BleLog.info(logTag, "删除用户，但是传递对象为空");
                                    }
                                    break;
                                case 809:
                                    commandSender.readWeightCharacteristic();
                                    BleLog.info(logTag, "读取用户体重特征值");
                                    break;
                                case 810:
                                    commandSender.readBodyCompositionCharacteristic();
                                    BleLog.info(logTag, "读取人体成分特征值");
                                    break;
                                case 800:
                                    SyncTimeExtra syncTime = intent.getParcelableExtra("extra_type_sync_time");
                                    if (syncTime != null) {
                                        commandSender.syncTime(syncTime.getDate());
                                    } else {
                                        BleLog.info(logTag, "设置时间，但是传递的对象为空");
                                    }
                                    break;
                                case 814:
                                    UserInfoExtra userInfoExtra = intent.getParcelableExtra("extra_type_user_info_modify");
                                    if (userInfoExtra != null) {
                                        commandSender.modifyUserInfo(userInfoExtra);
                                    } else {
                                        BleLog.info(logTag, "修改用户信息，但是传递对象为空");
                                    }
                                    break;
                                case 813:
                                    ArrayList<UserKey> userArrayList = intent.getParcelableArrayListExtra("extra_type_user_list_delete");
                                    // Codes 813 and 816 both ignore a null or empty list rather
                                    // than sending an empty delete.
                                    if (userArrayList != null && !userArrayList.isEmpty()) {
                                        BleLog.info(logTag, "删除多个用户，userArrayList=" + userArrayList.toString());
                                        commandSender.deleteUsers(userArrayList);
                                    } else {
                                        BleLog.info(logTag, "删除多个用户，但是传递对象为空");
                                    }
                                    break;
                                case 815:
                                    commandSender.activateScale();
                                    break;
                                case 816:
                                    ArrayList<UserKey> deleteUserArrayList = intent.getParcelableArrayListExtra("EXTRA_TYPE_USER_DEFINED_LIST_DELETE");
                                    if (deleteUserArrayList != null && !deleteUserArrayList.isEmpty()) {
                                        BleLog.info(logTag, "自定义删除多个用户，deleteUserArrayList=" + deleteUserArrayList.toString());
                                        commandSender.deleteUserDefinedList(deleteUserArrayList);
                                    } else {
                                        BleLog.info(logTag, "自定义删除多个用户，但是传递对象为空");
                                    }
                            }
                        } else {
                            BleLog.info(logTag, "发送双模称交互命令，但是双模称未连接");
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void initDataHandler() {
        super.initDataHandler();
        // The handler receives whatever scale and user are set at this moment and reports back to
        // this service; ScaleConnectionManager also routes to it.
        dataHandler = new WspDataHandler(scale, user, this);
        commandSender = new WspCommandSender(bleConnection);
        ScaleConnectionManager.getInstance().setListener(dataHandler);
    }

    @Override
    protected BleCallback createBleCallback() {
        // Lazy creation means repeated calls return the same connection instance, so the sender
        // and the base class share one link.
        if (bleConnection == null) {
            bleConnection = new BleConnection(getApplicationContext());
        }
        return bleConnection;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_send_wsp_cmd");
        // Registration goes through LocalBroadcastManager, so only broadcasts from inside this
        // process reach the receiver; it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(commandReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Clearing the handler first makes onCharacteristicChanged drop any late notifications
        // that arrive while the connection closes.
        dataHandler = null;
        ScaleConnectionManager.getInstance().setListener(null);
        bleConnection.close();
        if (isConnected) {
            bleConnection.disconnect();
        }
        isConnected = false;
        if (measureListener != null) {
            // State 0 is sent straight to the listener before it is dropped. The service's own
            // onMeasureStateChange would not forward it, because isConnected is already false
            // here.
            measureListener.onMeasureStateChange(0);
        }
        macAddress = null;
        measureListener = null;

        LocalBroadcastManager.getInstance(this).unregisterReceiver(commandReceiver);
        BleLog.log("秤连接服务onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky by default; this value is returned on every early exit below.
        int serviceStartMode = Service.START_NOT_STICKY;
        if (intent != null) {
            String notificationTitle = intent.getStringExtra("notification_title");
            String notificationDesc = intent.getStringExtra("notification_desc");
            // Both notification extras are required. If either is missing, the service stops
            // itself before reading the user or the scale.
            if (notificationTitle != null && notificationDesc != null) {
                try {
                    Log.d("ScaleWspBleService", "--------------------1");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On Android O and later the service briefly enters the foreground with a
                        // notification and removes it at once. A failure here is only logged, and
                        // the start continues.
                        startForeground(1, new NotificationBuilder(this).buildNotification(notificationTitle, notificationDesc));
                        stopForeground(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BleLog.info(logTag, "启动wsp双模称前台服务失败");
                }
            } else {
                stopSelf();
                return serviceStartMode;
            }
            ScaleUser userRequest = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER");
            ScaleDevice scaleRequest = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_SCALE");

            // If the user or scale is missing and no connection has been created yet, the service
            // stops. Otherwise the existing link is disconnected and the service keeps running.
            if (userRequest == null || scaleRequest == null) {
                if (bleConnection == null) {
                    stopSelf();
                } else {
                    bleConnection.disconnect();
                }
                return serviceStartMode;
            }
            user = userRequest;
            scale = scaleRequest;
            // The MAC address comes from the scale extra, and the same measurer is reused across
            // starts with only its MAC updated.
            macAddress = scale.getMac();
            if (measureListener == null) {
                measureListener = new WspMeasurer(macAddress, this);
            } else {
                measureListener.setMac(macAddress);
            }

            // The base start runs only after user, scale, macAddress and measureListener are all
            // set.
            serviceStartMode = super.onStartCommand(intent, flags, startId);
        }
        return serviceStartMode;
    }

    @Override
    public void onReady() {
        super.onReady();
        if (dataHandler != null) {
            // Results that the handler buffered earlier are delivered in one batch. The buffer is
            // then cleared so they are not delivered again on the next ready.
            List<ScaleMeasureResult> resultList = dataHandler.getMeasureResults();
            if (!resultList.isEmpty()) {
                onMeasureResults(resultList);
                dataHandler.getMeasureResults().clear();
            }
        }
    }

    @Override
    public void onConnectionEstablished() {
        super.onConnectionEstablished();
        // After a connection, the scale clock is first set from the phone's current time, then
        // users are synced, then the user index derived from the configured scale type is sent.
        commandSender.syncTime(new Date());
        syncPendingUsers();
        ScaleInfo scaleInfo = ScaleConfigManager.getInstance().getScaleInfo();
        if (scaleInfo != null) {
            int type = normalizeType(scaleInfo.getScaleType());
            sendUserIndex(type);
        }
    }

    private int normalizeType(int type) {
        // Only type 8 is remapped, to 3. Any other value passes through unchanged, for example 5
        // stays 5.
        if (type == 8) {
            return 3;
        }
        return type;
    }

    @Override
    public void onFrameA(WspFrameA wspFrameA) {
        if (measureListener != null) {
            measureListener.onFrameA(wspFrameA);
        }
        // Each frame A re-sends registration for the stored key whenever one is set, that is, when
        // the key is not -1.
        if (user.getUserKey() != -1) {
            commandSender.registerUser(user.getUserKey());
        }
    }

    @Override
    public void onFrameB(WspFrameB wspFrameB) {
        if (measureListener != null) {
            measureListener.onFrameB(wspFrameB);
        }
    }

    @Override
    public void onFrameC(WspFrameC wspFrameC) {
        if (measureListener != null) {
            measureListener.onFrameC(wspFrameC);
        }
    }

    @Override
    public void onFrameD(WspFrameD wspFrameD) {
        if (measureListener != null) {
            measureListener.onFrameD(wspFrameD);
        }
    }

    @Override
    public void onWspState(boolean isVisitor) {
        if (measureListener != null) {
            measureListener.onWspState(isVisitor);
        }
    }

    @Override
    public void onUserChanged() {
        if (measureListener != null) {
            measureListener.onUserChanged(user.getUserMode());
        }
    }

    @Override
    public void onRefresh() {
        // A refresh reruns the same user sync that follows a connection.
        syncPendingUsers();
    }

    private void syncPendingUsers() {
        // Visitor mode always visits the fixed index 170 with key 9999 and then reads body
        // composition. A user with an index visits, or modifies info if it changed, only when a
        // key is set, and reads body composition in either case. A user without an index but with
        // a key first flushes any pending deletes, and in that case skips registration until a
        // later sync. For example, index -1, key 5 and two cached entries send a two-item delete
        // and no registration. With neither an index nor a key, nothing is sent.
        if (user.isVisitorMode()) {
            //注册访客号
            commandSender.visitUser(170, 9999);
            //同步锁定访客号
            commandSender.readBodyCompositionCharacteristic();
        } else {
            if (user.getUserIndex() != -1) {
                if (user.getUserKey() != -1) {
                    if (user.isInfoChanged()) {
                        commandSender.modifyUserInfo(WspCommandUtil.buildUserInfo(user));
                    } else {
                        commandSender.visitUser(user.getUserIndex(), user.getUserKey());
                    }
                }
                commandSender.readBodyCompositionCharacteristic();
            } else if (user.getUserKey() != -1) {
                List<UserKey> pendingList = UserCache.getInstance().getUserList();
                if (pendingList != null && !pendingList.isEmpty()) {
                    // The pending entries are copied because the cached list is cleared on the
                    // next line and the cache reference is reset.
                    ArrayList<UserKey> deleteList = new ArrayList<>();
                    deleteList.addAll(pendingList);
                    pendingList.clear();
                    UserCache.getInstance().setUserList(null);
                    commandSender.deleteUserDefinedList(deleteList);
                } else {
                    commandSender.registerUser(user.getUserKey());
                }
            }
        }
    }

    @Override
    public void onDoubleReport(double weight) {
        // A single weight is forwarded only in visitor mode, while a left/right pair is always
        // forwarded.
        if (user.isVisitorMode() && measureListener != null) {
            measureListener.onWeight(Double.valueOf(weight));
        }
    }

    @Override
    public void onDoublePairReport(double leftWeight, double rightWeight) {
        if (measureListener != null) {
            measureListener.onDoubleWeight(leftWeight, rightWeight);
        }
    }

    @Override
    public void onBleError(int errorCode) {
        BleErrorReporter.reportError(this, errorCode);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, int status) {
        if (characteristic != null) {
            byte[] value = characteristic.getValue();
            // Null or empty payloads are ignored, as is everything after onDestroy has cleared the
            // handler; only real frames are logged and parsed.
            if (value != null && value.length != 0 && dataHandler != null) {
                BleLog.info(logTag, "收到秤数据:" + BleLog.formatBytes(value));
                dataHandler.onCharacteristicChanged(characteristic, status);
            }
        }
    }

    @Override
    public void onMeasureResult(ScaleMeasureResult result) {
        if (measureListener != null) {
            measureListener.onMeasureResult(result);
        }
    }

    @Override
    public void onMeasureResults(List<ScaleMeasureResult> results) {
        if (measureListener != null) {
            measureListener.onMeasureResults(results);
        }
    }

    @Override
    public void onRequestStop() {
        // Stop requests, raw bytes, user index and user-list reads below are all passed straight
        // to commandSender without checking the connection state.
        commandSender.sendStopCommand();
    }

    @Override
    public void onMeasureStateChange(int newState) {
        BleLog.debug(logTag, "onMeasureStateChange--newState:" + newState);
        // State changes are forwarded only while connected, so listeners see no state updates
        // after a disconnect.
        if (isConnected && measureListener != null) {
            measureListener.onMeasureStateChange(newState);
        }
    }

    @Override
    public void sendBytes(byte[] bytes) {
        commandSender.sendData(bytes);
    }

    @Override
    public void startMeasure() {
        if (measureListener != null) {
            measureListener.startMeasure();
        }
    }

    public void sendUserIndex(int index) {
        commandSender.sendUserIndex(index);
    }

    @Override
    public void requestUserList() {
        commandSender.readUserList();
    }
}
