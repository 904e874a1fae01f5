/*
 * Manages the bound scales: loading them from the repository and attaching each one's device-info
 * descriptor, filtering Wi-Fi scales, saving, deleting and uploading devices, and reading each
 * user's latest measurement with raw SQL. Device info is looked up locally first. When it is
 * missing, the code falls back to a placeholder from DeviceInfoCase, so callers get a non-null
 * deviceInfo on any model this class returns. Database access goes through the shared
 * DbHelper.daoSession, while network-backed calls return Observables wrapped by prepareThread.
 */
package com.torravel.health.measure.bizcase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonObject;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.measure.TorraVelDevice;
import com.torravel.health.domain.measure.constant.MeasureConst;
import com.torravel.health.domain.measure.dao.TorraVelDeviceDao;
import com.torravel.health.domain.measure.dao.MeasuredDataDao;
import com.torravel.health.domain.measure.repository.DeviceInfoRepository;
import com.torravel.health.domain.measure.repository.TorraVelDeviceRepository;
import com.torravel.health.domain.measure.repository.impl.BuyIndicatorRepositoryImpl;
import com.torravel.health.domain.measure.repository.impl.DeviceInfoRepositoryImpl;
import com.torravel.health.domain.measure.repository.impl.TorraVelDeviceRepositoryImpl;
import com.torravel.health.domain.user.constant.UserConst;
import com.torravel.health.domain.user.dao.UserDao;
import com.torravel.health.measure.mapper.BuyIndicatorModelMapper;
import com.torravel.health.measure.mapper.DeviceInfoModelMapper;
import com.torravel.health.measure.mapper.TorraVelDeviceModelMapper;
import com.torravel.health.measure.model.BuyIndicatorModel;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.TorraVelDeviceModel;
import com.torravel.health.measure.model.MeasuredDataModel;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class BleCase extends BizCase {
    TorraVelDeviceRepository torraVelDeviceRepository = new TorraVelDeviceRepositoryImpl();
    DeviceInfoRepository deviceInfoRepository = new DeviceInfoRepositoryImpl();
    TorraVelDeviceModelMapper torraVelDeviceModelMapper = new TorraVelDeviceModelMapper();
    DeviceInfoModelMapper deviceInfoModelMapper = new DeviceInfoModelMapper();
    /**
     * The database handle is read from DbHelper.daoSession while the object is being built, so
     * daoSession must already be set up before any BleCase is created.
     */
    SQLiteDatabase sqLiteDatabase = DbHelper.daoSession.getDatabase();
    BuyIndicatorRepositoryImpl buyIndicatorRepository = new BuyIndicatorRepositoryImpl();
    BuyIndicatorModelMapper buyIndicatorModelMapper = new BuyIndicatorModelMapper();
    DeviceInfoCase deviceInfoCase = new DeviceInfoCase();

    /**
     * 删除设备（带有mac地址）
     */
    public Observable deleteDevice(final TorraVelDeviceModel deviceModel) {
        // Only the MAC address of the model is used to pick the record to delete.
        return prepareThread(torraVelDeviceRepository.delete(deviceModel.mac));
    }

    /**
     * 获取所有绑定的秤
     */
    public List<TorraVelDeviceModel> getAllDevice() {
        List<TorraVelDeviceModel> torraVelDeviceModels = torraVelDeviceModelMapper.transform(torraVelDeviceRepository.getAllDevice());

        // Every returned model gets a deviceInfo: a local lookup first, then a server-backed
        // lookup, and finally the unknown placeholder.
        for (final TorraVelDeviceModel model : torraVelDeviceModels) {
            model.deviceInfo = deviceInfoModelMapper.transform(deviceInfoRepository.getDeviceInfoWithScaleName(model.scaleName, model.internalModel));
            if (model.deviceInfo == null) {
                // The subscriber writes into the captured model whenever it fires. If
                // prepareThread delivers the result later, the fallback below sets the placeholder
                // first, and a later onNext or onError then replaces it on the model that was
                // already returned.
                deviceInfoCase.getDeviceInfoWithScaleName(model.scaleName, model.internalModel, model.mac).subscribe(new DefaultSubscriber<DeviceInfoModel>() {
                    @Override
                    public void onError(Throwable e) {
                        model.deviceInfo = deviceInfoCase.getUnknownDeviceInfo();
                    }

                    @Override
                    public void onNext(DeviceInfoModel deviceInfoModel) {
                        model.deviceInfo = deviceInfoModel;
                    }
                });
            }
            // This ensures deviceInfo is non-null at return time, whatever the asynchronous lookup
            // has or has not done by then.
            if (model.deviceInfo == null)
                model.deviceInfo = deviceInfoCase.getUnknownDeviceInfo();
        }
        return torraVelDeviceModels;
    }

    public List<TorraVelDeviceModel> getAllWifiDevice() {
        // Builds on getAllDevice, so Wi-Fi scales come back with deviceInfo already attached.
        // Original order is kept.
        List<TorraVelDeviceModel> torraVelDeviceModels = getAllDevice();
        List<TorraVelDeviceModel> wifiScale = new ArrayList<>();
        for (TorraVelDeviceModel scale : torraVelDeviceModels) {
            if (scale.isWifiScale()) {
                wifiScale.add(scale);
            }
        }
        return wifiScale;
    }

    // 购买设备信息
    public List<BuyIndicatorModel> getBuyIndicatorList() {
        List<BuyIndicatorModel> modelList = buyIndicatorModelMapper.transform(buyIndicatorRepository.getValidBuyIndicatorDataList());
        return modelList;
    }

    /**
     * 获取当前绑定的秤
     */
    public TorraVelDeviceModel getCurrentDevice(int deviceType) {
        // Returns null when no current device of this type exists; in that case no device-info
        // lookup happens.
        TorraVelDeviceModel model = torraVelDeviceModelMapper.transform(torraVelDeviceRepository.getCurrentDevice(deviceType));
        if (model != null) {
            model.deviceInfo = deviceInfoModelMapper.transform(deviceInfoRepository.getDeviceInfoWithScaleName(model.scaleName, model.internalModel));
            if (model.deviceInfo == null) {
                // Second fallback is the stored "UNKNOW"/"0000" row. Only if that row is also
                // absent is the built-in placeholder used.
                model.deviceInfo = deviceInfoModelMapper.transform(deviceInfoRepository.getDeviceInfoWithScaleName("UNKNOW", "0000"));
            }
            if (model.deviceInfo == null) {
                model.deviceInfo = deviceInfoCase.getUnknownDeviceInfo();
            }
        }
        return model;
    }

    /**
     * 获取制定mac地址的秤
     */
    public TorraVelDeviceModel getDeviceWithMac(String MAC) {
        TorraVelDeviceModel model = torraVelDeviceModelMapper.transform(torraVelDeviceRepository.getDeviceWithMac(MAC));
        if (model != null) {
            model.deviceInfo = deviceInfoModelMapper.transform(deviceInfoRepository.getDeviceInfoWithScaleName(model.scaleName, model.internalModel));
            if (model.deviceInfo == null) {
                // Unlike getCurrentDevice, no stored unknown row is tried here; the built-in
                // placeholder is used directly.
                model.deviceInfo = deviceInfoCase.getUnknownDeviceInfo();
                // Only for QS1 scales does the placeholder take the device's own name and internal
                // model. Others keep "QN-Scale"/"0000". Each call to getUnknownDeviceInfo builds a
                // fresh object, so this change touches no shared instance.
                if (model.scaleName.equals("QS1")) {
                    model.deviceInfo.scaleName = model.scaleName;
                    model.deviceInfo.internalModel = model.internalModel;
                }
            }
        }
        return model;
    }

    public DeviceInfoModel getInputDeviceInfo() {
        return deviceInfoCase.getInputDeviceInfo();
    }

    /**
     * 获取最近一次的测量数据
     *
     * @param MeasuredResistance 大于0时只查询阻抗大于0的数据
     */
    public List<MeasuredDataModel> getPerUserLastMeasuredData(int MeasuredResistance) {
        List<MeasuredDataModel> datas = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        builder.append("select ").append(MeasuredDataDao.Properties.Weight.columnName).append(",");
        builder.append(MeasuredDataDao.Properties.UserId.columnName).append(",");
        builder.append(MeasuredDataDao.Properties.Resistance.columnName).append(",");
        // SQLite fills bare columns in an aggregate query from the row holding max(date). So each
        // user gets weight and resistance from their most recent record; a user measured on two
        // dates yields only the later one.
        builder.append("max(").append(MeasuredDataDao.Properties.Date.columnName).append(") ");
        builder.append("from ").append("MEASURED_DATA").append(" md,")
                .append("USER").append(" u");
        builder.append(" where ").append("md.").append(MeasuredDataDao.Properties.UserId.columnName).append("=")
                .append("u.").append(UserDao.Properties.ServerId.columnName);
        // Joins measurements to users by server id and keeps only the four listed user types.
        // Measurements of other user types, or with no matching user, are dropped.
        builder.append(" and ").append("u.").append(UserDao.Properties.UserType.columnName).append(" in (")
                .append(UserConst.USER_TYPE_MASTER).append(",").append(UserConst.USER_TYPE_LOCAL).append(",")
                .append(UserConst.USER_TYPE_FRIEND).append(",").append(UserConst.USER_TYPE_REMOTE).append(")");
        // Any positive argument adds the filter, so a user's latest record with resistance above
        // zero is returned even if a newer zero-resistance record exists.
        if (MeasuredResistance > 0) {
            builder.append(" and ").append(MeasuredDataDao.Properties.Resistance.columnName).append(" > 0");
        }
        builder.append(" group by ").append(MeasuredDataDao.Properties.UserId.columnName);
        Cursor cursor = sqLiteDatabase.rawQuery(builder.toString(), null);
        while (cursor.moveToNext()) {
            MeasuredDataModel model = new MeasuredDataModel();
            // Indexes 0 to 2 follow the select order; the fourth column, max(date), is not read.
            model.weight = cursor.getFloat(0);
            model.userId = cursor.getLong(1);
            model.resistance = cursor.getInt(2);
            datas.add(model);
        }
        cursor.close();
        return datas;
    }

    /**
     * 保存绑定的设备
     */
    public Observable<JsonObject> saveDevice(TorraVelDeviceModel model) {
        TorraVelDevice d = new TorraVelDevice();
        // New devices start as not uploaded, which is the state getAllUnSynDevice later collects
        // in uploadAllUnSynDevice.
        d.setUploadStatus(MeasureConst.DEVICE_UPLOAD_STATUS_NOT_UPLOAD);
        d.setMac(model.mac);
        d.setInternalModel(model.internalModel);
        d.setScaleName(model.scaleName);
        // A null scaleType leaves whatever value the new entity already has.
        if (model.scaleType != null) {
            d.setScaleType(model.scaleType);
        }
        d.setBindTime(model.bindTime);
        d.setAlias(model.alias);
        d.setDeviceType(model.deviceType);

        // The entity and the request parameters are both handed to the repository, built from the
        // same model.
        return prepareThread(torraVelDeviceRepository.saveDevice(d, model.toParams()));
    }

    public void setTorraVelDeviceBattery(TorraVelDeviceModel model, Boolean isBatteryScale) {
        AbstractDao dao = DbHelper.daoSession.getTorraVelDeviceDao();
        // Looks up the single stored device by MAC and rewrites only its battery flag.
        TorraVelDevice dd = (TorraVelDevice) dao.queryBuilder().where(TorraVelDeviceDao.Properties.Mac.eq(model.mac)).limit(1).unique();
        dd.setIsBatteryScale(isBatteryScale);
        dao.update(dd);
    }

    /**
     * 上传所有的 没有上传的设备
     */
    public void uploadAllUnSynDevice() {
        List<TorraVelDeviceModel> torraVelDeviceModels = torraVelDeviceModelMapper.transform(torraVelDeviceRepository.getAllUnSynDevice());
        // A null or empty list ends here without any request.
        if (torraVelDeviceModels == null || torraVelDeviceModels.size() == 0) {
            return;
        }
        List<AjaxParams> params = new ArrayList<>(torraVelDeviceModels.size());
        for (TorraVelDeviceModel unsynDevice : torraVelDeviceModels) {
            params.add(unsynDevice.toParams());
        }
        // Fire-and-forget: the result only reaches DefaultSubscriber, and nothing is returned to
        // the caller.
        prepareThread(torraVelDeviceRepository.saveDevices(params)).subscribe(new DefaultSubscriber<>());
    }
}
