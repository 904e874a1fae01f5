/*
 * Keeps a local greenDAO table of devices in step with the server, and tracks which scale and
 * which wristband are current through MAC strings stored in shared preferences under
 * "current_device" and "current_wrist_band". Local changes are written first with a not-uploaded
 * or delete upload status and then sent through the device API. Rows are marked uploaded or
 * removed when the request succeeds. putAll replaces the table with the server list but keeps
 * those pending rows, and most lookups skip rows in delete status.
 */
package com.torravel.health.domain.measure.repository.impl;

import android.content.SharedPreferences;

import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.measure.TorraVelDevice;
import com.torravel.health.domain.measure.constant.MeasureConst;
import com.torravel.health.domain.measure.dao.TorraVelDeviceDao;
import com.torravel.health.domain.measure.mapper.TorraVelDeviceMapper;
import com.torravel.health.domain.measure.net.TorraVelDeviceApi;
import com.torravel.health.domain.measure.net.impl.TorraVelDeviceApiImpl;
import com.torravel.health.domain.measure.repository.TorraVelDeviceRepository;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
public class TorraVelDeviceRepositoryImpl implements TorraVelDeviceRepository {
    TorraVelDeviceDao torraVelDeviceDao;
    TorraVelDeviceApi torraVelDeviceApi;
    TorraVelDeviceMapper torraVelDeviceMapper;
    SpHelper spHelper;
    /**
     * Both queries are built once in the constructor and reused, because greenDAO ties a built
     * query to the thread that created it.
     */
    Query<TorraVelDevice> getAllDeviceQuery;
    Query<TorraVelDevice> getAllUnSynDeviceQuery;

    public TorraVelDeviceRepositoryImpl() {
        this.torraVelDeviceDao = DbHelper.daoSession.getTorraVelDeviceDao();
        this.torraVelDeviceMapper = new TorraVelDeviceMapper();
        this.torraVelDeviceApi = new TorraVelDeviceApiImpl(ApiConnection.getInstance());
        spHelper = SpHelper.getInstance();
        // The all-devices query hides rows awaiting deletion and sorts by device type descending,
        // and the unsynced query selects only not-uploaded rows.
        getAllDeviceQuery = torraVelDeviceDao.queryBuilder().where(TorraVelDeviceDao.Properties.UploadStatus.notEq(MeasureConst.DEVICE_UPLOAD_STATUS_DELETE)).orderDesc(TorraVelDeviceDao.Properties.DeviceType).build();
        getAllUnSynDeviceQuery = torraVelDeviceDao.queryBuilder().where(TorraVelDeviceDao.Properties.UploadStatus.eq(MeasureConst.DEVICE_UPLOAD_STATUS_NOT_UPLOAD)).build();
    }

    @Override
    public List<TorraVelDevice> getAllDevice() {
        // forCurrentThread returns the query instance for the calling thread, and storing it back
        // lets later calls from that thread reuse it.
        getAllDeviceQuery = getAllDeviceQuery.forCurrentThread();
        return getAllDeviceQuery.list();
    }
    @Override
    public List<TorraVelDevice> getAllUnSynDevice() {
        getAllUnSynDeviceQuery = getAllUnSynDeviceQuery.forCurrentThread();
        return getAllUnSynDeviceQuery.list();
    }

    @Override
    public TorraVelDevice getCurrentDevice(int type) {
        // A wristband type reads the MAC under current_wrist_band; any other type reads
        // current_device, and if no live row has that MAC it falls back to a scale row.
        TorraVelDevice device;
        if (type == MeasureConst.DEVICE_TYPE_WRISTBAND) {
            // limit(1) keeps unique() from failing when several rows share a MAC, and with no
            // match it returns null.
            device = torraVelDeviceDao
                    .queryBuilder()
                    .where(TorraVelDeviceDao.Properties.Mac.eq(spHelper.getString("current_wrist_band", "")), TorraVelDeviceDao.Properties.UploadStatus.notEq(MeasureConst.DEVICE_UPLOAD_STATUS_DELETE))
                    .limit(1)
                    .unique();
        } else {
            device = torraVelDeviceDao
                    .queryBuilder()
                    .where(TorraVelDeviceDao.Properties.Mac.eq(spHelper.getString("current_device", "", true)), TorraVelDeviceDao.Properties.UploadStatus.notEq(MeasureConst.DEVICE_UPLOAD_STATUS_DELETE))
                    .limit(1)
                    .unique();
            //if current_device is null ,then return first bodyFat
            if(device==null){
                // The fallback has no ordering, so which live scale it picks depends on the
                // database; it is saved as current_device so the next call finds it directly.
                device = torraVelDeviceDao
                        .queryBuilder()
                        .where(TorraVelDeviceDao.Properties.UploadStatus.notEq(MeasureConst.DEVICE_UPLOAD_STATUS_DELETE), TorraVelDeviceDao.Properties.DeviceType.eq(MeasureConst.DEVICE_TYPE_SCALE))
                        .limit(1)
                        .unique();
                if(device!=null){
                    SharedPreferences.Editor editor = spHelper.getPersistentEditor();
                    editor.putString("current_device", device.getMac());
                    editor.apply();
                }
            }
        }
        // Null when no matching row exists, for example when no live scale is stored.
        return device;
    }

    @Override
    public TorraVelDevice getDeviceWithMac(String mac) {
        // Same delete-status filter as the other lookups, so a device marked for deletion reads as
        // absent.
        return torraVelDeviceDao
                .queryBuilder()
                .where(TorraVelDeviceDao.Properties.Mac.eq(mac), TorraVelDeviceDao.Properties.UploadStatus.notEq(MeasureConst.DEVICE_UPLOAD_STATUS_DELETE))
                .limit(1)
                .unique();
    }

    @Override
    public void putAll(JsonArray deviceArray) {
        List<TorraVelDevice> deviceList = torraVelDeviceMapper.transformList(deviceArray);
        // A null or empty server list returns before deleteAll, so an empty response never wipes
        // the local table.
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }
        // Entries with MAC "UNDEFINED" are dropped; i-- rechecks the index the next element
        // shifted into, so two adjacent UNDEFINED entries are both removed.
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).getMac().equals("UNDEFINED")) {
                deviceList.remove(i);
                i--;
            }
        }
        // Replaces the table with the server list, keeping local rows still at status -1 or 0
        // in place of server entries with the same MAC.
        List<TorraVelDevice> pendingList = torraVelDeviceDao.queryBuilder().where(TorraVelDeviceDao.Properties.UploadStatus.in(MeasureConst.DEVICE_UPLOAD_STATUS_NOT_UPLOAD, MeasureConst.DEVICE_UPLOAD_STATUS_DELETE)).list();
        for (TorraVelDevice pending : pendingList) {
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i).getMac().equals(pending.getMac())) {
                    deviceList.remove(i);
                    i--;
                }
            }
        }
        // Given server [A, B] and a pending local B, the table ends holding the server's A and the
        // local B.
        torraVelDeviceDao.deleteAll();
        torraVelDeviceDao.insertInTx(deviceList);
        torraVelDeviceDao.insertInTx(pendingList);
        //if current_device is not stored, store a body fat device as current_device
        TorraVelDevice device=torraVelDeviceDao
                .queryBuilder()
                .where(TorraVelDeviceDao.Properties.Mac.eq(spHelper.getString("current_device", "", true)))
                .limit(1)
                .unique();
        if(device==null){
            SharedPreferences.Editor editor = spHelper.getPersistentEditor();
            // Every scale in the server list overwrites the key, so the last one wins: scales X
            // then Y leave Y. Pending rows are not considered here.
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i).getDeviceType() == MeasureConst.DEVICE_TYPE_SCALE) {
                    editor.putString("current_device", deviceList.get(i).getMac());
                    editor.apply();
                }
            }
        }
        // Runs even when a wristband is already stored. The last wristband in the server list
        // overwrites current_wrist_band through the config editor, and with none the old value
        // stays.
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).getDeviceType() == MeasureConst.DEVICE_TYPE_WRISTBAND) {
                SharedPreferences.Editor editor = spHelper.getConfigEditor();
                editor.putString("current_wrist_band", deviceList.get(i).getMac());
                editor.apply();
            }
        }
    }

    @Override
    public Observable<JsonObject> saveDevice(final TorraVelDevice device, AjaxParams params) {
        // Removes any row with this MAC, whatever its status, before inserting, so one row per MAC
        // remains; cached entity instances are not detached from the identity scope.
        torraVelDeviceDao.queryBuilder().where(TorraVelDeviceDao.Properties.Mac.eq(device.getMac())).buildDelete().executeDeleteWithoutDetachingEntities();
        torraVelDeviceDao.insert(device);
        // The local insert happens before the request, so the device is stored even if it fails;
        // it is marked uploaded only when the returned Observable emits, which needs a subscriber.
        return torraVelDeviceApi.saveDevice(params).doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonObject) {
                LogUtils.log("设备信息", "jsonObject:" + jsonObject.toString());
                device.setUploadStatus(MeasureConst.DEVICE_UPLOAD_STATUS_ALREADY_UPLOAD);
                device.setAlias(device.getAlias());
                torraVelDeviceDao.update(device);
            }
        });
    }
    @Override
    public Observable<Boolean> saveDevices(List<AjaxParams> requests) {
        // MACs of delete-status rows go to synDevices alongside the requests.
        List<TorraVelDevice> deletedDevices = torraVelDeviceDao.queryBuilder().where(TorraVelDeviceDao.Properties.UploadStatus.eq(MeasureConst.DEVICE_UPLOAD_STATUS_DELETE)).list();
        List<String> deletedMacs = new ArrayList<>(deletedDevices.size());
        for (TorraVelDevice device : deletedDevices) {
            deletedMacs.add(device.getMac());
        }
        final List<TorraVelDevice> unSynList = getAllUnSynDevice();

        return torraVelDeviceApi.synDevices(requests,deletedMacs).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // A false result changes nothing, so those rows stay not-uploaded and the next
                // getAllUnSynDevice call returns them again.
                if (aBoolean) {
                    // Status-0 rows are captured when the request was made rather than re-read
                    // when the callback runs.
                    List<TorraVelDevice> devices = unSynList;
                    for (TorraVelDevice device : devices) {
                        device.setUploadStatus(MeasureConst.DEVICE_UPLOAD_STATUS_ALREADY_UPLOAD);
                    }
                    torraVelDeviceDao.updateInTx(devices);
                }
            }
        });
    }

    @Override
    public Observable delete(String mac) {
        // The row is put in delete status first so other lookups stop returning it at once, and it
        // is removed only when the API call completes. If the call errors, the row keeps that
        // status, so putAll keeps it and saveDevices sends its MAC.
        final TorraVelDevice device=torraVelDeviceDao.queryBuilder()
                .where(TorraVelDeviceDao.Properties.Mac.eq(mac),TorraVelDeviceDao.Properties.UploadStatus.notEq(MeasureConst.DEVICE_UPLOAD_STATUS_DELETE))
                .limit(1)
                .unique();
        if(device!=null){
            device.setUploadStatus(MeasureConst.DEVICE_UPLOAD_STATUS_DELETE);
            torraVelDeviceDao.update(device);
        }
        // The request is sent even when no local row matched the MAC.
        return torraVelDeviceApi.deleteDevice(mac).doOnCompleted(new Action0() {
            @Override
            public void call() {
                if(device!=null) torraVelDeviceDao.delete(device);
            }
        });
    }

}
