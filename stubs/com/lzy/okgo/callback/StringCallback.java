// Stand-in for the OkGo 3 HTTP library (not served by any registry), written for this project;
// it hands the HTTP work to OkHttp.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/** Receives the reply body as a String. All methods run on the main thread. */
public abstract class StringCallback {

    /** Called for a reply with a 2xx code. */
    public abstract void onSuccess(Response<String> response);

    /** Called for any other reply code, or when the request could not be made. */
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed: " + response, response.getException());
    }

    /** Called after onSuccess or onError. */
    public void onFinish() {
    }

    /** Called as the body of a multipart upload is written. */
    public void uploadProgress(Progress progress) {
    }
}
