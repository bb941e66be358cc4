/*
 * init must run before request: it creates the thread pool that runs each request and the
 * main-thread Handler that delivers its answer, and both fields are null until then. request hands
 * the work to the pool, where post sends the body over HttpURLConnection and returns the raw text;
 * request then unwraps the envelope and calls exactly one IResponse method. url builds the address
 * from ToolConfig and the test-environment flag, and NetworkConfig supplies the token header.
 */
package com.obraren.tool.network;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.bucket.ToolConfig;
import com.obraren.tool.bucket.ToolCore;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.TestEnvUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts JSON requests to the wallpaper API host held by ToolConfig and answers on the main thread.
 * The answer is an envelope {"code":0,"msg":"","data":...}; data is parsed into the asked type.
 */
public class NetworkManager {
    /**
     * A cached pool: idle threads are reused, and a new thread is made whenever all are busy.
     */
    private static ExecutorService executor;
    private static Handler mainHandler;

    public static void init(Application app) {
        executor = Executors.newCachedThreadPool();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static <T> void request(String path, JSONObject params, Type type, IResponse<T> callback) {
        executor.execute(() -> {
            try {
                // Any failure from here on (network error, non-200 status, bad timeout text,
                // malformed JSON, data that cannot take the type) lands in the catch and is
                // reported as code -1.
                JSONObject envelope = JSON.parseObject(post(path, params));
                // getIntValue yields 0 when code is absent, so an envelope without a code counts
                // as success.
                int code = envelope.getIntValue("code");
                if (code != 0) {
                    String msg = envelope.getString("msg");
                    // The server's code is handed on as text, e.g. 401 becomes "401", with the
                    // envelope's msg, which may be null.
                    mainHandler.post(() -> callback.onFailure(String.valueOf(code), msg));
                    return;
                }
                // data is read back as a JSON string and parsed into the asked type; a missing
                // data field gives null, which is passed to onSuccess as is.
                T data = JSON.parseObject(envelope.getString("data"), type);
                mainHandler.post(() -> callback.onSuccess(data));
            } catch (Exception e) {
                // getMessage may be null; String.valueOf then turns it into the text "null".
                mainHandler.post(() -> callback.onFailure("-1", String.valueOf(e.getMessage())));
            }
        });
    }

    /**
     * The API host (the test host in a test environment) joined with a path relative to it.
     */
    public static String url(String path) {
        ToolConfig config = ToolCore.getConfig();
        String host = TestEnvUtils.isTestEnv() ? config.getTestApiHost() : config.getApiHost();
        // A slash is inserted only when neither side has one: host h and path v1/list give
        // h/v1/list, while host h/ and path v1/list are joined as they are.
        return host.endsWith("/") || path.startsWith("/") ? host + path : host + "/" + path;
    }

    private static String post(String path, JSONObject params) throws Exception {
        URL url = new URL(url(path));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The timeout is kept as text in ToolConfig and used as milliseconds for both connect and
        // read; a non-numeric value throws NumberFormatException, which request reports as -1.
        int timeout = Integer.parseInt(ToolCore.getConfig().getTimeout());
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // The token header is sent only when NetworkConfig holds a non-empty token.
        if (!TextUtils.isEmpty(NetworkConfig.getToken())) {
            connection.setRequestProperty("token", NetworkConfig.getToken());
        }
        try {
            // A null params object is sent as an empty JSON object.
            byte[] body = (params == null ? "{}" : params.toJSONString()).getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // getResponseCode waits for the server's reply; any status but 200, other 2xx codes
            // included, becomes an IOException so that request reports it as -1.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // The whole body is collected in 8 KB chunks and decoded as UTF-8 only at the end,
                // so a multibyte character split across two chunks still decodes correctly.
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs whether writing, the status check or reading fails, so the connection is
            // released on every path.
            connection.disconnect();
        }
    }
}
