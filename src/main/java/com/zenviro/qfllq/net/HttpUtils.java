/*
 * Sends form-encoded POST requests to a host read from the api.host system property and reports
 * the outcome through the two-method ResponseResult callback. Calls are enqueued on a shared
 * static OkHttp client, so results arrive on OkHttp worker threads, not on the caller's thread. A
 * successful, non-empty body is parsed as BaseBean to check that it is JSON and to log its
 * execution time, and the raw string is then passed on unchanged. Empty bodies, non-2xx codes,
 * unparseable JSON and I/O errors all end in onFailure.
 */
package com.zenviro.qfllq.net;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenviro.qfllq.bean.BaseBean;
import com.zenviro.qfllq.ui.MyApp;
import com.zenviro.qfllq.utils.SpUtils;
import com.zenviro.qfllq.utils.StringUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//用于与服务器交互的工具类
public class HttpUtils {
    public static OkHttpClient okHttpClient = new OkHttpClient();
    public static OkHttpClient okHttpClientFile = new OkHttpClient();
    public static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

    {
        // Instance initializer: it runs on every HttpUtils construction and rebuilds the shared
        // static clients from one shared builder.
        httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);

        // 读取超时
        httpClientBuilder.readTimeout(10, TimeUnit.SECONDS);

        // 写入超时
        httpClientBuilder.writeTimeout(10, TimeUnit.SECONDS);
        // build() snapshots the builder's settings, so this client keeps the 10-second timeouts
        // even though the builder is changed to 30 seconds below.
        okHttpClient = httpClientBuilder.build();



        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        // 读取超时
        httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        // 写入超时
        httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        okHttpClientFile = httpClientBuilder.build();
    }


    public HttpUtils() {
    }

    public void networkRequest(String url, RequestBody body, ResponseResult responseResult) {
        Log.e("请求链接：", System.getProperty("api.host", "https://api.example") + url);
        // The URL is the host property with url appended directly and no separator added, and the
        // satoken header carries whatever value is stored under TOKEN.
        okHttpClient.newCall(new Request.Builder()
                        .url(System.getProperty("api.host", "https://api.example") + url)
                        .addHeader("Content-type", "application/x-www-form-urlencoded")
                        .addHeader("satoken", SpUtils.getString(MyApp.getInstance(), "TOKEN"))
                        .post(body)
                        .build()).
                enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        Log.e("ContentValues", url + "请求失败:" + e.getMessage());
                        responseResult.onFailure();
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // string() reads the whole body into memory and closes it, so the body
                            // can't be read a second time.
                            String data = response.body().string();
                            if (!StringUtils.isEmpty(data)) {
                                Log.e("ContentValues", url + "请求成功:" + data);
                                BaseBean baseBean;
                                try {
                                    baseBean = new Gson().fromJson(data, BaseBean.class);
                                } catch (JsonSyntaxException e) {
                                    // Malformed JSON is reported through the same failure path as
                                    // a network error.
                                    onFailure(call, new IOException(e));
                                    return;
                                }
                                Log.e("ContentValues", url + "请求时长:" + baseBean.getExecuteTime());
                                responseResult.networkSuccess(data);
                            } else {
                                Log.e("ContentValues", url + "请求数据为空:" + data);
                                responseResult.onFailure();
                            }
                        } else {
                            response.close();
                            // Closing first releases the connection, and the status is folded into
                            // the message, e.g. "HTTP 404", which only reaches the log before
                            // onFailure is called.
                            onFailure(call, new IOException("HTTP " + response.code()));
                        }
                    }
                });
    }

    public interface ResponseResult {
        void onFailure();

        void networkSuccess(String str);
    }

}
