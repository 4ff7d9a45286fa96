// Stand-in for the OkGo 3 HTTP library (not served by any registry), written for this project;
// it hands the HTTP work to OkHttp.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Entry point: makes requests and cancels them by tag. */
public final class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the OkHttp client is made with this object. */
    public void init(Application application) {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url, INSTANCE.client);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url, INSTANCE.client);
    }

    /** Cancels the queued and running calls with this tag; their callbacks are not delivered. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
