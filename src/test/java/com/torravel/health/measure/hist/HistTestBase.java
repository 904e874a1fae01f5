package com.torravel.health.measure.hist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torravel.health.Tap;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.MeasureTestBase;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.activity.DeviceDetailActivity;
import com.torravel.health.measure.view.activity.NewMyDeviceActivity;
import com.torravel.health.measure.view.fragment.HistoryFragment;
import com.torravel.health.system.presentation.impl.AppHomePagePresenterImpl;
import com.torravel.health.user.model.CurUser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The measuring base with the master user's records stored locally and at the server. */
public abstract class HistTestBase extends MeasureTestBase {
    protected Activity main;

    /** What the server holds for the logged-in account at a GET path, asked with its session key. */
    protected static JsonElement serverGet(String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder(Api.baseUrl + path).append('?');
        for (int i = 0; i < kv.length; i += 2) {
            q.append(kv[i]).append('=').append(kv[i + 1]).append('&');
        }
        q.append("terminal_user_session_key=").append(SpHelper.getInstance().getString("session_key", ""));
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(q.toString()).build()).execute()) {
            JsonObject root = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(root.toString(), 20000, root.getAsJsonObject("status").get("code").getAsInt());
            return root.get("data");
        }
    }

    protected long userId() {
        return CurUser.INSTANCE.getMasterUser().serverId;
    }

    /** Stores measurements of the master user locally and at the server, as a measurement is uploaded. */
    protected void measured(double... weights) {
        measured(userId(), weights);
    }

    /** Stores one measurement of the master user taken at the given time, locally and at the server. */
    protected void measuredAt(java.util.Date date, double weight) {
        MeasuredDataModel md = new MeasuredDataModel();
        md.userId = userId();
        md.weight = (float) weight;
        md.bodyfat = 20f;
        md.resistance = 500;
        md.height = 175;
        md.gender = 1;
        md.birthday = new java.util.Date(91, 1, 3);
        md.scaleName = "QN-Scale";
        md.internalModel = "0000";
        md.date = date;
        await(MeasuredDataStore.INSTANCE.uploadMeasuredData(userId(), java.util.Collections.singletonList(md)));
    }

    /** Starts the app with the history tab chosen as the home page in the settings. */
    protected HistoryFragment openHistoryTab() {
        new AppHomePagePresenterImpl().saveHomePage(1);
        main = startApp();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryFragment) {
                return (HistoryFragment) f;
            }
        }
        throw new AssertionError("no history tab");
    }

    /** Taps row i of the device list and opens the detail screen it starts. */
    protected DeviceDetailActivity deviceDetail(NewMyDeviceActivity devices, int i) {
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) devices.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        Tap.on(Tap.shownRow(list, i).itemView);
        return (DeviceDetailActivity) open(nextStarted(devices));
    }

    /** The next activity the app asked to start, from the application or from the given screen. */
    protected Intent nextStarted(Activity from) {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next != null ? next : shadowOf(from).getNextStartedActivity();
    }
}
