/*
 * Singleton HTTP layer on OkHttp that runs the app's API calls and parses JSON replies with Gson.
 * init creates the instance with a context and cache; until then getInstance returns null, and
 * Api's static setup reads its context from here. post, get and put share execute, which sends a
 * blocking request on the main client, unwraps the server's status/data envelope and maps failures
 * to BizErrorException or MyNetworkException. Other methods send blocking requests that return raw
 * JSON, print errors and return null, or start asynchronous downloads whose failures are posted to
 * the main thread.
 */
package com.torravel.health.domain.base.http;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.domain.base.exception.HttpResponseErrorException;
import com.torravel.health.domain.base.exception.MyNetworkException;
import com.torravel.health.domain.base.http.corepregress.helper.ProgressHelper;
import com.torravel.health.domain.base.http.corepregress.listener.ProgressResponseListener;
import com.torravel.health.domain.base.http.interceptor.PublicParamsInterceptor;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.string.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import rx.Observer;

/**
 * 网络访问
 * <p>
 * 添加公共参数, 使用okhttp, 发起请求
 * 接受服务器返回的 json 数据
 */
public class ApiConnection {
    /**
     * Broadcast action sent through LocalBroadcastManager when execute sees status 50000 with one
     * particular message.
     */
    public static final String ACTION_SHOW_STOP_SERVER_DIALOG = "show_stop_server_dialog";
    private static final String CHARSET_NAME = "UTF-8";
    private static ApiConnection instance;
    public final Context context;
    /**
     * Separate client with a 300-second read timeout and no interceptors.
     */
    public final OkHttpClient downloadClient;
    /**
     * Client for the API methods; it is not final because setOkHttpClient can replace it, which
     * changes every later request made here.
     */
    private OkHttpClient okHttpClient;
    private ACache aCache;
    private JsonParser jsonParser;

    private ApiConnection(Context context) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so the logging interceptor
        // below sees requests after PublicParamsInterceptor has handled them.
        builder.addInterceptor(new PublicParamsInterceptor());

        if (LogUtils.DEBUG){
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs full request and response bodies, and this interceptor is added only
            // when LogUtils.DEBUG is set.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);

        okHttpClient = builder.build();

        OkHttpClient.Builder downloadBuilder = new OkHttpClient.Builder();
        downloadBuilder.connectTimeout(20, TimeUnit.SECONDS);
        downloadBuilder.readTimeout(300, TimeUnit.SECONDS);
        downloadClient = downloadBuilder.build();



        jsonParser = new JsonParser();
        this.context = context;
    }

    public static ApiConnection getInstance() {
        return instance;
    }

    /**
     * Each call replaces the singleton; nothing reads aCache during construction, so setting it
     * afterwards is enough.
     */
    public static ApiConnection init(Context context, ACache cache) {
        instance = new ApiConnection(context);
        instance.aCache = cache;
        initDNS(context);
        return instance;
    }

    public static void initDNS(Context context) {
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient){
        this.okHttpClient = okHttpClient;
    }

    public ACache getaCache() {
        return aCache;
    }

    /**
     * post 请求
     * 重写 Request Body 设置请求实体
     *
     * 这里用 Request Body 走
     */
    public JsonObject post(String url, AjaxParams params) {
        return execute(url, Api.POST, params);
    }

    /**
     * get请求
     * 这里直接是 ajaxParams 走
     */
    public JsonObject get(String url, AjaxParams params) {
        return execute(url, Api.GET, params);
    }

    public JsonObject put(String url, AjaxParams params) {
        return execute(url, Api.PUT, params);
    }

    /**
     * Starts an asynchronous download through the client returned by ProgressHelper and returns
     * the Call, which the caller can cancel. Network failures and non-2xx replies both reach
     * progressResponseListener.onFailure on the main thread; other Throwables are rethrown
     * unchanged on OkHttp's callback thread.
     */
    public Call downloadFile(final String uri, final String path, final ProgressResponseListener progressResponseListener) {
        Request request = new Request.Builder()
                .url(uri)
                .build();
        okhttp3.Call call = ProgressHelper.addProgressResponseListener(progressResponseListener).newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        progressResponseListener.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Turns an unsuccessful status into an IOException, e.g. "HTTP 404", so it
                        // takes the same onFailure path as I/O errors.
                        throw new IOException("HTTP " + response.code());
                    }
                    LogUtils.log("http", "文件路径是：", path);
                    File targetFile = new File(path);
                    File parentDir = targetFile.getParentFile();
                    // Creates missing parent directories and removes any old file, so the new one
                    // is written from scratch.
                    if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                    }

                    if (targetFile.exists()) {
                        targetFile.delete();
                    }

                    FileOutputStream fos = new FileOutputStream(targetFile);
                    try {
                        int len = 0;
                        byte[] buffer = new byte[1024 * 4];

                        InputStream tempIs = response.body().byteStream();
                        // Copies in 4 KB chunks until read returns -1 at end of stream.
                        while ((len = tempIs.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                        tempIs.close();
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } catch (final IOException e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            progressResponseListener.onFailure(e);
                        }
                    });
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                } finally {
                    // Closes the body on every path, including the rethrown case.
                    response.body().close();
                }
            }

            // 原样抛出异常, 不做包装
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so a checked Throwable leaves without
                // being declared or wrapped; the method never returns normally.
                throw (T) thrown;
            }
        });
        return call;
    }

    /**
     * 下载图片, 通过 observer 返回响应的输入流
     */
    public void downloadImageWithProgress(String path, final Observer<InputStream> observer) {
        // Uses the main client, so its interceptors apply. Any status, error codes included,
        // passes its body stream to onNext, then onCompleted is called at once, both on OkHttp's
        // callback thread rather than the main thread; this method never closes the stream, which
        // is left to the observer.
        Request request = new Request.Builder()
                .url(path)
                .build();
        okhttp3.Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        observer.onError(e);
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                InputStream tempIs = response.body().byteStream();
                observer.onNext(tempIs);
                observer.onCompleted();
            }
        });
    }

    /**
     * 上传数据
     *
     * @param url     上传地址
     * @param jsonMap 上传参数, 以 json 提交
     */
    public JsonObject keepUpload(String url, Map<String, String> jsonMap, String token) {

        // With a map, the body is the map serialized to JSON by Gson, e.g. a to 1 becomes
        // {"a":"1"}; without one, an empty AjaxParams supplies the body. Either way the token goes
        // in the access-token header.
        Request request;
        if (jsonMap != null) {
            Gson jsonBinder = new Gson();
            String jsonStr = jsonBinder.toJson(jsonMap);
            request = new Request.Builder()
                    .url(url)
                    .method(Api.POST,
                            RequestBody.create(
                                    MediaType.parse("application/json;charset=utf-8"), jsonStr))
                    .header("access-token", token)

                    .build();
        } else {
            AjaxParams params = new AjaxParams();
            request = new Request.Builder()
                    .url(url)
                    .method(Api.POST,
                            params.buildRequestBody())
                    .header("access-token", token)
                    .build();
        }

        // Blocking call, so it must run off the main thread. Non-2xx replies throw
        // HttpResponseErrorException, which the catch below prints along with parse and I/O
        // errors, so every failure ends in a null return.
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String str = response.body().string();

                LogUtils.log("he", "keepUpload上传" + str);
                return jsonParser.parse(str).getAsJsonObject();
            } else {
                response.body().close();
                throw new HttpResponseErrorException(response.code());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public JsonObject getKeepToken(String url, AjaxParams params) {

        // Same flow as keepUpload without the access-token header: a POST of params' request body,
        // parsed JSON on a 2xx reply, and null on any failure.
        Request request = new Request.Builder()
                .url(url)
                .method(Api.POST,
                        params.buildRequestBody())
                .build();

        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String str = response.body().string();

                LogUtils.log("he", "getKeepToken" + str);
                return jsonParser.parse(str).getAsJsonObject();
            } else {
                response.body().close();
                throw new HttpResponseErrorException(response.code());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * 执行post或者get请求
     *
     * @param url    服务器url
     * @param method 请求方式 可能是 post get put
     * @param params 请求参数
     */
    private JsonObject execute(String url, String method, AjaxParams params) {

        // POST and PUT put params in the body, while GET appends them to the URL instead; any
        // other method string throws before a request is built.
        Request.Builder builder = new Request.Builder();

        switch (method) {
            case Api.POST:
                builder.post(params.buildRequestBody());
                break;
            case Api.GET:
                url = attachHttpGetParams(url, params);
                break;
            case Api.PUT:
                builder.put(params.buildRequestBody());
                break;
            default:
                throw new RuntimeException("方法错误");
        }

        // The tag is the final URL, including any GET parameters.
        builder.url(url).tag(url);
        Request request = builder.build();

        try {
            Response response = okHttpClient.newCall(request).execute();
            // Only exactly 200 is parsed; other codes, even other 2xx ones, become
            // HttpResponseErrorException and so MyNetworkException.
            if (response.code() == 200) {
                String str = response.body().string();

                // Replies must be an object with status.code; a reply lacking them fails here and
                // ends as MyNetworkException.
                JsonObject root = jsonParser.parse(str).getAsJsonObject();
                JsonObject status = root.getAsJsonObject("status");
                int code = status.getAsJsonPrimitive("code").getAsInt();
                // Example: {"status":{"code":20000},"data":{"id":1}} returns {"id":1}; a 20000
                // reply without data returns an empty object rather than null.
                if (code == 20000) {
                    JsonObject data = root.getAsJsonObject("data");
                    return data == null ? new JsonObject() : data;
                } else if (code == 40302) {
                    // Code 40302 broadcasts action_user_logout with the server's message and
                    // returns null instead of throwing; the message is read without a has check,
                    // so a missing one surfaces as MyNetworkException.
                    Intent intent = new Intent("action_user_logout");
                    intent.putExtra("key_other_login", true);
                    intent.putExtra("key_other_login_message", status.get("message").getAsString());
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    return null;
                } else {
                    // For other codes message is optional; e.g. {"status":{"code":40001}} throws
                    // BizErrorException(40001, "").
                    String msg = "";
                    if (status.has("message")) {
                        msg = status.get("message").getAsString();
                    }

                    // Code 50000 with one exact message also triggers the stop-server broadcast
                    // before the exception is thrown.
                    if (code == 50000 && msg.equals("请下载轻牛健康APP使用")) {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_SHOW_STOP_SERVER_DIALOG));
                    }

                    throw new BizErrorException(code, msg);
                }
            } else {
                response.body().close();
                throw new HttpResponseErrorException(response.code());
            }
        } catch (BizErrorException e) {
            // Business errors pass through unchanged; everything else, including
            // HttpResponseErrorException from a non-200 reply, is wrapped in MyNetworkException.
            throw e;
        }  catch (Exception e) {
            throw new MyNetworkException(e);
        }
    }

    /**
     * 获取服务信息
     */
    public JsonObject getServiceNoticeInfo() {

        // The domain value is the fixed Api.host, not the configured server_host, and every public
        // parameter is copied in after it.
        AjaxParams paramsMap = new AjaxParams();
        paramsMap.put("domain", Api.host);

        Map<String, String> publicParamsMap = Api.getPublicParams();
        for (Map.Entry<String, String> entry : publicParamsMap.entrySet()) {
            paramsMap.put(entry.getKey(), entry.getValue());
        }

        Request.Builder builder = new Request.Builder();

        // GET to a fixed monitor address; the reply is returned as parsed, with no status
        // unwrapping, and any failure yields null.
        String url = attachHttpGetParams("http://monitor.example/notice.json", paramsMap);

        builder.url(url).tag(url);
        Request request = builder.build();

        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response.code() == 200) {
                String str = response.body().string();
                return jsonParser.parse(str).getAsJsonObject();
            } else {
                response.body().close();
                throw new HttpResponseErrorException(response.code());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取是否有回复的反馈
     */
    public JsonObject getUnreadMessage(String terminalUserSessionKey) {

        AjaxParams paramsMap = new AjaxParams();
        // The session key is sent only when non-empty; the reply is returned raw and failures give
        // null, as in getServiceNoticeInfo.
        if(StringUtils.isNotEmpty(terminalUserSessionKey)){
            paramsMap.put("terminal_user_session_key", terminalUserSessionKey);
        }

        Request.Builder builder = new Request.Builder();

        String url = attachHttpGetParams(Api.baseUrl + "feedbacks/check_res.json", paramsMap);

        builder.url(url).tag(url);
        Request request = builder.build();

        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response.code() == 200) {
                String str = response.body().string();
                return jsonParser.parse(str).getAsJsonObject();
            } else {
                response.body().close();
                throw new HttpResponseErrorException(response.code());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 直接使用GET方法，不需要携带其他参数
     */
    public JsonObject getWithoutPublicParams(String path, AjaxParams params) {

        // Adds no extra parameters itself, but it still goes through okHttpClient, so that
        // client's interceptors apply as for every other call.
        Request.Builder builder = new Request.Builder();

        String url = attachHttpGetParams(path, params);

        builder.url(url).tag(url);
        Request request = builder.build();

        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response.code() == 200) {
                String str = response.body().string();
                return jsonParser.parse(str).getAsJsonObject();
            } else {
                response.body().close();
                throw new HttpResponseErrorException(response.code());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 组装GET请求参数
     */
    public static String attachHttpGetParams(String url, AjaxParams params) {
        // Joins with a single "?", e.g. Api.baseUrl + "feedbacks/check_res.json" with "k=v" gives
        // ".../feedbacks/check_res.json?k=v"; params must not be null.
        return url + "?" + params.getParamString();
    }

    /**
     * 取消请求
     */
    public void cancel(String url){

    }
}
