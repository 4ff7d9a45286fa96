// Stand-in for the OkGo 3 HTTP library (not served by any registry), written for this project;
// it hands the HTTP work to OkHttp.
package com.lzy.okgo.request;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A GET request: params go into the query string. */
public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {

    public GetRequest(String url, OkHttpClient client) {
        super(url, client);
    }

    @Override
    protected Request.Builder build(HttpUrl.Builder url) {
        for (String[] p : params) {
            url.addQueryParameter(p[0], p[1]);
        }
        return new Request.Builder().url(url.build()).get();
    }
}
