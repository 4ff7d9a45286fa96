// Stand-in for the OkGo 3 HTTP library (not served by any registry), written for this project;
// it hands the HTTP work to OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * What GET and POST share: params, tag, and running the call on OkHttp's threads with the
 * callback delivered on the main thread. {@code T} only mirrors the callers' type argument;
 * the reply is always handed over as a String.
 */
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {

    /** System property: when set, every request goes to this base URL, path and query kept. */
    private static final String BACKEND_URL = "backend.url";

    private final String url;
    private final OkHttpClient client;
    /** Params sent in the query (GET) or the body (POST), as {key, value}. */
    protected final List<String[]> params = new ArrayList<>();
    /** Params always added to the query string, keys may repeat. */
    private final List<String[]> urlParams = new ArrayList<>();
    private Object tag;

    private Handler mainHandler;
    private StringCallback callback;
    private volatile Call call;

    protected BaseRequest(String url, OkHttpClient client) {
        this.url = url;
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /**
     * Sets a param. By default a later value for the same key replaces the earlier ones;
     * passing {@code false} for {@code replace} keeps them and adds this one too.
     */
    public R params(String key, String value, boolean... replace) {
        if (replace.length == 0 || replace[0]) {
            for (Iterator<String[]> it = params.iterator(); it.hasNext(); ) {
                if (it.next()[0].equals(key)) {
                    it.remove();
                }
            }
        }
        params.add(new String[]{key, value == null ? "" : value});
        return self();
    }

    public R params(String key, int value, boolean... replace) {
        return params(key, String.valueOf(value), replace);
    }

    public R params(String key, long value, boolean... replace) {
        return params(key, String.valueOf(value), replace);
    }

    public R params(String key, float value, boolean... replace) {
        return params(key, String.valueOf(value), replace);
    }

    /** The URL as given to {@code OkGo.get/post}. */
    public String getUrl() {
        return url;
    }

    /** Adds {@code key=value} to the query string once per value. */
    public R addUrlParams(String key, List<String> values) {
        for (String value : values) {
            urlParams.add(new String[]{key, value});
        }
        return self();
    }

    /** Marks the request so {@code OkGo.getInstance().cancelTag(tag)} can cancel it. */
    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Sends the request in the background; the callback runs on the main thread. */
    public void execute(StringCallback callback) {
        this.callback = callback;
        this.mainHandler = new Handler(Looper.getMainLooper());
        Request request;
        try {
            HttpUrl.Builder target = target(url).newBuilder();
            for (String[] p : urlParams) {
                target.addQueryParameter(p[0], p[1]);
            }
            request = build(target).tag(Object.class, tag).build();
        } catch (RuntimeException e) {
            // A URL OkHttp cannot read, for example.
            deliverError(new Response<String>(null, -1, e.toString(), e));
            return;
        }
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(new Response<String>(null, -1, e.toString(), e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response reply) {
                final Response<String> response;
                try {
                    String body = reply.body() != null ? reply.body().string() : "";
                    response = new Response<>(body, reply.code(), reply.message(), null);
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                } finally {
                    reply.close();
                }
                if (reply.isSuccessful()) {
                    deliver(() -> {
                        callback.onSuccess(response);
                        callback.onFinish();
                    });
                } else {
                    deliverError(response);
                }
            }
        });
    }

    /** Builds the OkHttp request for the given URL (GET or POST). */
    protected abstract Request.Builder build(HttpUrl.Builder url);

    /** Reports upload progress to the callback on the main thread. */
    protected void uploaded(long currentSize, long totalSize) {
        final Progress progress = new Progress(currentSize, totalSize);
        deliver(() -> callback.uploadProgress(progress));
    }

    private void deliverError(final Response<String> response) {
        deliver(() -> {
            callback.onError(response);
            callback.onFinish();
        });
    }

    /** Runs {@code action} on the main thread unless the call was cancelled. */
    private void deliver(final Runnable action) {
        if (isCanceled()) {
            return;
        }
        mainHandler.post(() -> {
            if (!isCanceled()) {
                action.run();
            }
        });
    }

    private boolean isCanceled() {
        Call c = call;
        return c != null && c.isCanceled();
    }

    /** The URL as given, or moved to the {@code backend.url} base with path and query kept. */
    private static HttpUrl target(String url) {
        HttpUrl original = HttpUrl.get(url);
        String backend = System.getProperty(BACKEND_URL);
        if (backend == null || backend.isEmpty()) {
            return original;
        }
        HttpUrl base = HttpUrl.get(backend);
        String prefix = base.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        return base.newBuilder()
                .encodedPath(prefix + original.encodedPath())
                .encodedQuery(original.encodedQuery())
                .build();
    }
}
