/*
 * Detects shaking from accelerometer samples and reports each detected shake through a single
 * OnShakeListener callback. Construction registers with the sensor service at once through start,
 * and stop unregisters. Samples then reach onSensorChanged, which compares each accepted sample
 * with the one before it.
 */
package com.torravel.health.airhealth.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeListener implements SensorEventListener {
    // 速度阈值，当摇晃速度达到这值后产生作用
    private static final int SPEED_THRESHOLD = 3000;
    // 两次检测的时间间隔
    private static final int UPDATE_INTERVAL_TIME = 70;
    // 传感器管理器
    private SensorManager sensorManager;
    // 传感器
    private Sensor sensor;

    private Context mContext;

    // 重力感应监听器
    private OnShakeListener onShakeListener;
    // 手机上一个位置时重力感应坐标
    private float lastX;
    private float lastY;
    private float lastZ;
    // 上次检测时间
    private long lastUpdateTime;

    // 构造方法,获取传感器管理器的实例
    public ShakeListener(Context c) {
        this.mContext = c;
        start();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        // 两次检测的时间间隔
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // Samples arriving less than 70 ms after the last accepted one are dropped without
        // updating the stored values.
        if (timeInterval < UPDATE_INTERVAL_TIME) return;
        // 现在的时间变成last时间
        lastUpdateTime = currentUpdateTime;
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        //获取手机的重力加速度
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        //根据加速度计算出手机的速度
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        // 达到速度阀值时，执行代码
        if (speed >= SPEED_THRESHOLD) {
            // The callback runs without a null check, so setShakeListener must be called before a
            // shake can be detected.
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // 摇晃监听接口
    public interface OnShakeListener {
        void onShake();
    }

    public void setShakeListener(OnShakeListener os) {
        this.onShakeListener = os;
    }

    public void start() {
        // 获得传感器管理器
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // 获得加速度传感器
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // 注册
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }

    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }
}
