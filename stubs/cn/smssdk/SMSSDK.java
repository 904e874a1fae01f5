// Stand-in for Mob SMS (cn.smssdk; the SMS service is not rebuilt): sending and checking codes go to the replacement server's sms/send_code.json and sms/check_code.json (host from the app's URL_HOST meta-data); the answers reach the registered handlers on a worker thread, as the SDK's do.
package cn.smssdk;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VOICE_VERIFICATION_CODE = 8;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
        handler.onRegister();
    }

    public static void unregisterEventHandler(EventHandler handler) {
        if (handlers.remove(handler)) handler.onUnregister();
    }

    public static void unregisterAllEventHandler() {
        for (EventHandler h : handlers) unregisterEventHandler(h);
    }

    public static void getVerificationCode(String country, String phone) {
        send(EVENT_GET_VERIFICATION_CODE, "sms/send_code.json", country, phone, null);
    }

    /**
     * This stub asks the server for an ordinary code at sms/send_code.json, the same call as
     * getVerificationCode, and only the event number differs; Mob SMS places a voice call with the
     * code instead.
     */
    public static void getVoiceVerifyCode(String country, String phone) {
        send(EVENT_GET_VOICE_VERIFICATION_CODE, "sms/send_code.json", country, phone, null);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        send(EVENT_SUBMIT_VERIFICATION_CODE, "sms/check_code.json", country, phone, code);
    }

    private static void send(final int event, final String path, final String country, final String phone, final String code) {
        for (EventHandler h : handlers) h.beforeEvent(event, phone);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object data;
                int result;
                try {
                    String body = "phone=" + URLEncoder.encode(phone == null ? "" : phone, "UTF-8")
                            + (code != null ? "&code=" + URLEncoder.encode(code, "UTF-8") : "");
                    JsonObject answer = JsonParser.parseString(post(path, body)).getAsJsonObject();
                    int status = answer.getAsJsonObject("status").get("code").getAsInt();
                    if (status == 20000) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("country", country);
                        map.put("phone", phone);
                        data = map;
                        result = RESULT_COMPLETE;
                    } else {
                        data = new Throwable(answer.getAsJsonObject("status").get("message").getAsString());
                        result = RESULT_ERROR;
                    }
                } catch (Exception e) {
                    data = e;
                    result = RESULT_ERROR;
                }
                for (EventHandler h : handlers) h.afterEvent(event, result, data);
            }
        }, "SMSSDK").start();
    }

    private static String post(String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host() + "/api/v5/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) bytes.write(buf, 0, n);
        in.close();
        connection.disconnect();
        return bytes.toString("UTF-8");
    }

    /** The app's URL_HOST meta-data (host:port of the server). */
    private static String host() throws IOException {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Object host = info.metaData == null ? null : info.metaData.get("URL_HOST");
            if (host == null) throw new IOException("no URL_HOST meta-data");
            return host.toString();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot read URL_HOST", e);
        }
    }
}
