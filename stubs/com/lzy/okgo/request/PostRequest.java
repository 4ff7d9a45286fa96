// Stand-in for the OkGo 3 HTTP library (not served by any registry), written for this project;
// it hands the HTTP work to OkHttp.
package com.lzy.okgo.request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/** A POST request: params are sent form-encoded, or as multipart when files are added. */
public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {

    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostRequest(String url, OkHttpClient client) {
        super(url, client);
    }

    /** Adds the file as a multipart part under {@code key}. */
    public PostRequest<T> params(String key, File file) {
        fileKeys.add(key);
        files.add(file);
        return this;
    }

    /** Adds each file as a multipart part under {@code key}. */
    public PostRequest<T> addFileParams(String key, List<File> files) {
        for (File file : files) {
            params(key, file);
        }
        return this;
    }

    @Override
    protected Request.Builder build(HttpUrl.Builder url) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) {
                form.add(p[0], p[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) {
                multipart.addFormDataPart(p[0], p[1]);
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                multipart.addFormDataPart(fileKeys.get(i), file.getName(),
                        RequestBody.create(file, OCTET_STREAM));
            }
            body = new CountingBody(multipart.build());
        }
        return new Request.Builder().url(url.build()).post(body);
    }

    /** Passes the body through, reporting how many bytes have been written. */
    private final class CountingBody extends RequestBody {
        private final RequestBody body;

        CountingBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    uploaded(written, total);
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
