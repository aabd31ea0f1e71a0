/*
 * Stand-in for the Android networking library, which no registry serves: only the JSON GET request
 * that the download screen makes, sent for real through OkHttp and answered on the main thread.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;

import network.JsonResponseListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class AndroidNetworking {
    private static final OkHttpClient client = new OkHttpClient();

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static final class GetRequest {
        private final String url;

        GetRequest(String url) {
            this.url = url;
        }

        public GetRequest build() {
            return this;
        }

        /**
         * A non-2xx status reaches onError as an error holding only an IOException, without the
         * status code and body that the library's ANError gives.
         */
        public void getAsJSONObject(JsonResponseListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> listener.onError(new ANError(e)));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            throw new IOException("HTTP " + r.code());
                        }
                        JSONObject json = new JSONObject(r.body().string());
                        main.post(() -> listener.onResponse(json));
                    } catch (IOException | JSONException e) {
                        main.post(() -> listener.onError(new ANError(e)));
                    }
                }
            });
        }
    }
}
