/*
 * Runs a BLE connection to one scale and turns its data into measurements. onStartCommand takes
 * the scale and user from the intent, onConnectionReady picks a measure handler by device type,
 * and onDataReceived passes each characteristic value to that handler. The handler calls back
 * through ScaleCallback: writes go to the manager, body data is completed with a body fat
 * calculator, and results go to a MeasureManager or out as local broadcasts. The connected flag
 * and deviceAddress are shared with BaseBleService, and onDestroy detaches the handler,
 * disconnects and signals the end of measurement.
 */
package com.dravanex.scale.measure.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.dravanex.qnble.core.base.BaseBleService;
import com.dravanex.qnble.core.base.BleCallback;
import com.dravanex.qnble.utils.BleLog;
import com.dravanex.qnble.utils.NotificationBuilder;
import com.dravanex.scale.bodyfat.BodyFatCalculator;
import com.dravanex.scale.bodyfat.BodyFatCalculatorHolder;
import com.dravanex.scale.bodyfat.DefaultBodyFatCalculator;
import com.dravanex.scale.connection.ScaleConnectionManager;
import com.dravanex.scale.decoder.ble.ScaleCallback;
import com.dravanex.scale.decoder.ble.ScaleMeasureHandler;
import com.dravanex.scale.decoder.ble.ScaleMeasureHandlerV2;
import com.dravanex.scale.measure.MeasureManager;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.ScaleConfig;
import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleMeasureResult;
import com.dravanex.scale.model.ScaleUser;

import java.util.List;
import java.util.UUID;

public class ScaleBleService extends BaseBleService implements ScaleCallback, ScaleBleManager.ManagerListener {
    /**
     * Created lazily by getBleManager; the write and read methods use this field directly, so they
     * rely on that having run.
     */
    private ScaleBleManager bleManager;
    private ScaleMeasureHandler measureHandler;
    private ScaleUser user;
    private ScaleDevice scale;
    private boolean ready;
    /**
     * Receives real-time weight, results and state changes; created on the first valid start and
     * reused with its address updated on later ones.
     */
    private MeasureManager measureCallback;

    /**
     * Connects to the scale the app has bound and measures the given user.
     */
    public static boolean start(Context context, ScaleConfig config, ScaleUser user) {
        // The app title is used as both notification title and description, so the service's start
        // check accepts it.
        String title = NotificationBuilder.appTitle(context);
        return startScaleService(context, config.toScaleDevice(), user, title, title);
    }

    public static boolean stop(Context context) {
        return stopScaleService(context);
    }

    /**
     * 启动秤服务
     */
    public static boolean startScaleService(Context context, ScaleDevice scale, ScaleUser user, String title, String desc) {
        // Returns false when the system returns no component or the start throws; true only means
        // the start was accepted.
        boolean isSuccess = true;
        try {
            Intent intent = new Intent(context, ScaleBleService.class);
            intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", scale);
            intent.putExtra("com.dravanex.scale.constant.EXTRA_USER", user);
            intent.putExtra("notification_title", title);
            intent.putExtra("notification_desc", desc);
            ComponentName componentName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d("ScaleBleService", "--------------------0");
                componentName = context.startForegroundService(intent);
                if (componentName == null) {
                    isSuccess = false;
                }
            } else {
                componentName = context.startService(intent);
                if (componentName == null) {
                    isSuccess = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 停止秤服务
     */
    public static boolean stopScaleService(Context context) {
        boolean isSuccess = false;
        try {
            Intent intent = new Intent(context, ScaleBleService.class);
            // False when the service was not running or stopping failed.
            isSuccess = context.stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    protected BleCallback getBleManager() {
        if (bleManager == null) {
            bleManager = new ScaleBleManager(getApplicationContext());
        }
        return bleManager;
    }

    @Override
    public void writeModelCommand(UUID uuid, byte[] data) {
        BleLog.log("发送型号命令: " + BleLog.bytesToString(data));
        // The uuid argument is not used here; the manager chooses where each kind of write goes.
        bleManager.writeModelCommand(data);
    }

    @Override
    public void writeData(UUID uuid, byte[] data) {
        BleLog.log("发送 " + BleLog.bytesToString(data));
        bleManager.writeData(data);
    }

    @Override
    public void writeCommand(UUID uuid, byte[] data) {
        BleLog.log("发送 " + BleLog.bytesToString(data));
        bleManager.writeCommand(data);
    }

    @Override
    public void setReady() {
        ready = true;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void onWriteScaleModelSuccess() {
        Intent bleIntent = new Intent("com.dravanex.scale.constant.BROADCAST_WRITE_SCALE_MODEL_SUCCESS");
        LocalBroadcastManager.getInstance(this).sendBroadcast(bleIntent);
    }

    @Override
    public void readBattery(UUID uuid) {
        // 读取电池电量
        BleLog.debug("ScaleBleService", "readBattery:" + (bleManager != null ? bleManager.readBattery() : false));
    }

    @Override
    public void onWriteScaleModel(String deviceMac, String internalModel) {
        Intent bleIntent = new Intent("com.dravanex.scale.constant.BROADCAST_WRITE_SCALE_MODEL");
        bleIntent.putExtra("com.dravanex.scale.constant.EXTRA_WRITE_SCALE_MODEL_MAC", deviceMac);
        bleIntent.putExtra("com.dravanex.scale.constant.EXTRA_WRITE_SCALE_MODEL_INTERNALMODEL", internalModel);
        LocalBroadcastManager.getInstance(this).sendBroadcast(bleIntent);
    }

    @Override
    public void onMeasureStateChange(int newState) {
        BleLog.debug("ScaleBleService", "onMeasureStateChange--newState:" + newState);
        // States are forwarded only while connected; onDestroy sends the final state straight to
        // the callback instead.
        if (connected && measureCallback != null) {
            measureCallback.onMeasureStateChange(newState);
        }
    }

    @Override
    public void onConnectionReady() {
        super.onConnectionReady();
        // Type 130 uses the V2 handler, which is also registered as the connection listener.
        // The listener is cleared when a V2 handler is replaced here or in onDestroy. The
        // scale must already be set by onStartCommand.
        if (scale.getDeviceType() == 130) {
            measureHandler = new ScaleMeasureHandlerV2(scale, user, this);
            ScaleConnectionManager.getInstance().setListener((ScaleMeasureHandlerV2) measureHandler);
        } else {
            if (measureHandler instanceof ScaleMeasureHandlerV2) {
                ScaleConnectionManager.getInstance().setListener(null);
            }
            // A new handler is made on each ready connection, so any state in the previous handler
            // is discarded.
            measureHandler = new ScaleMeasureHandler(scale, user, this);
        }
    }

    @Override
    public void onDataReceived(BluetoothGattCharacteristic c) {
        // Data that arrives before the connection is ready has no handler and is dropped.
        if (measureHandler != null) {
            BleLog.log("收到 " + BleLog.bytesToString(c.getValue()));
            measureHandler.handleData(c.getUuid(), c.getValue());
        }
    }

    @Override
    public void onGetIsSupportHeartData(boolean isSupport) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_IS_SUPPORT_DATA");
        intent.putExtra("com.dravanex.scale.constant.IS_SUPPORT_HEART_DATA", isSupport);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onGetBattery(int batteryData) {
        //获取电池电量数据，广播通知客户端
        Intent bleIntent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA");
        bleIntent.putExtra("com.dravanex.scale.constant.EXTRA_BATTERY_DATA", batteryData);
        LocalBroadcastManager.getInstance(this).sendBroadcast(bleIntent);
    }

    @Override
    public void onCalculateBodyData(UUID uuid, ScaleMeasureResult scaleMeasureResult) {
        // Works on the nested result; when it is null nothing is sent back.
        ScaleMeasureResult result = scaleMeasureResult.getMeasureResult();
        if (measureHandler != null) {
            // Falls back to the default calculator when none was registered in the holder.
            BodyFatCalculator bodyFatCalculator = BodyFatCalculatorHolder.getInstance().getCalculator();
            if (bodyFatCalculator == null) {
                bodyFatCalculator = new DefaultBodyFatCalculator();
            }
            if (result != null) {
                BleScaleData bleScaleData = result.getBleScaleData();
                // Returns the raw body fat and BMI together with the calculator's results to the
                // handler under the same uuid.
                measureHandler.sendBodyData(uuid, bleScaleData.getBodyfat(), bodyFatCalculator.calculateBodyfatResult(bleScaleData), bleScaleData.getBmi(),bodyFatCalculator.calculateBmiResult(bleScaleData));
            }
        }
    }

    @Override
    public void onGetStableWeight(double weight) {
        //获取稳定体重
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_STABLE_WEIGHT");
        // Carries the device address so receivers can tell which scale the weight came from.
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", deviceAddress);
        intent.putExtra("com.dravanex.scale.constant.STABLE_WEIGHT", weight);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onGetRealTimeWeight(double weight, double valueDiff) {
        // Without a callback, real-time weights, results and stored data are dropped.
        if (measureCallback != null) {
            measureCallback.onRealTimeWeight(weight, valueDiff);
        }
    }

    @Override
    public void onGetScaleData(ScaleMeasureResult scaleMeasureResult) {
        if (measureCallback != null) {
            measureCallback.onScaleData(scaleMeasureResult);
        }
    }

    @Override
    public void onGetStoredScaleData(List<ScaleMeasureResult> scaleMeasureResults) {
        if (measureCallback != null) {
            measureCallback.onStoredScaleData(scaleMeasureResults);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent starts nothing and the service is not restarted.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        String title = intent.getStringExtra("notification_title");
        String desc = intent.getStringExtra("notification_desc");
        if (title == null || desc == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        try {
            Log.d("ScaleBleService", "--------------------1");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Enters the foreground to meet the startForegroundService requirement, then
                // leaves it at once so no notification stays.
                startForeground(1, new NotificationBuilder(this).buildNotification(title, desc));
                stopForeground(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLog.log("ScaleBleService", "蓝牙秤前台服务启动失败");
        }

        //首先获取连接目标
        ScaleUser user = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER");
        ScaleDevice scale = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_SCALE");
        // A start without scale or user ends the service if no manager exists yet; otherwise it
        // disconnects the current scale and the service keeps running.
        if (user == null || scale == null) {
            if (bleManager == null) {
                stopSelf();
            } else {
                bleManager.disconnect();
            }
            return START_NOT_STICKY;
        }

        this.user = user;
        this.scale = scale;
        // deviceAddress is shared with the base class and with the stable-weight broadcast, so it
        // is set before the callback and before the base class handles the start.
        deviceAddress = scale.getMac();
        if (measureCallback == null) {
            measureCallback = new MeasureManager(deviceAddress, this);
        } else {
            measureCallback.setDeviceAddress(deviceAddress);
        }

        // The base class handles the start only after scale, user and address are set, which
        // onConnectionReady relies on.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        // The type is checked before the field is cleared, so the connection listener is cleared
        // only when a V2 handler had set it.
        boolean hadV2Handler = measureHandler instanceof ScaleMeasureHandlerV2;
        measureHandler = null;
        if (hadV2Handler) {
            //清除连接管理中的监听
            ScaleConnectionManager.getInstance().setListener(null);
        }
        //销毁蓝牙
        if (bleManager != null && connected) {
            bleManager.disconnect();
        }
        // Forced false after disconnecting so the base class sees the connection as closed.
        connected = false;
        if (measureCallback != null) {
            // 测量结束
            measureCallback.onMeasureStateChange(0);
        }
        // Cleared before the base class is destroyed so no later callback uses this address or
        // callback.
        deviceAddress = null;
        measureCallback = null;
        BleLog.log("秤连接服务onDestroy");
        super.onDestroy();
    }
}
