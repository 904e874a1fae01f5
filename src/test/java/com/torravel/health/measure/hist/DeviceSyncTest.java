package com.torravel.health.measure.hist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.measure.TorraVelDevice;
import com.torravel.health.domain.measure.dao.TorraVelDeviceDao;

import org.junit.Test;

/** The main screen's network listener uploads the scales bound while the server could not be reached. */
public class DeviceSyncTest extends HistTestBase {

    @Test
    public void aScaleBoundOfflineReachesTheServerWhenTheNetworkReturns() {
        startApp();
        // what an offline bind leaves: the scale stored here, not yet uploaded (status 0)
        TorraVelDevice scale = new TorraVelDevice();
        scale.setMac("C1:00:00:00:00:08");
        scale.setScaleName("QN-Scale");
        scale.setInternalModel("0000");
        scale.setDeviceType(0);
        scale.setBindTime(new java.util.Date());
        scale.setUploadStatus(0);
        TorraVelDeviceDao dao = DbHelper.INSTANCE.getDaoSession().getTorraVelDeviceDao();
        dao.insert(scale);

        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        pumpUntil(() -> {
            try {
                return serverGet("commons/q_niu_get_device.json").toString().contains(scale.getMac());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        pumpUntil(() -> dao.load(scale.getId()).getUploadStatus() == 2);
        assertEquals(1, dao.loadAll().size());
    }
}
