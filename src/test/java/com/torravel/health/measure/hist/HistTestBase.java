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
import com.torravel.health.user.model.CurUser;


import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
        measured(userId(), weights);
    }

    /** The next activity the app asked to start, from the application or from the given screen. */
    protected Intent nextStarted(Activity from) {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next != null ? next : shadowOf(from).getNextStartedActivity();
    }
}
