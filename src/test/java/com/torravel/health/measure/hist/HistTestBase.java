package com.torravel.health.measure.hist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.MeasureTestBase;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.user.model.CurUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/** The measuring base with the master user's records stored locally and at the server. */
public abstract class HistTestBase extends MeasureTestBase {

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
        List<MeasuredDataModel> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < weights.length; i++) {
            MeasuredDataModel md = new MeasuredDataModel();
            md.userId = userId();
            md.weight = (float) weights[i];
            md.bodyfat = 20f + i;
            md.water = 55f;
            md.muscle = 45f;
            md.bmr = 1500f;
            md.bmi = 22f;
            md.resistance = 500;
            md.height = 175;
            md.gender = 1;
            md.birthday = new Date(91, 1, 3);
            md.bodyShapeFlag = 1;
            md.bodyShapeType = 5;
            md.scaleName = "QN-Scale";
            md.internalModel = "0000";
            md.date = new Date(now - (weights.length - i) * 60_000L);
            list.add(md);
        }
        await(MeasuredDataStore.INSTANCE.uploadMeasuredData(userId(), list));
    }

    protected <T> T await(Observable<T> observable) {
        List<T> items = new ArrayList<>();
        Throwable[] error = {null};
        boolean[] done = {false};
        observable.subscribe(items::add, e -> {
            error[0] = e;
            done[0] = true;
        }, () -> done[0] = true);
        pumpUntil(() -> done[0]);
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        return items.isEmpty() ? null : items.get(0);
    }

    /** The next activity the app asked to start, from the application or from the given screen. */
    protected Intent nextStarted(Activity from) {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next != null ? next : shadowOf(from).getNextStartedActivity();
    }
}
