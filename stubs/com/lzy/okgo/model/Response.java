// Stand-in for the OkGo 3 HTTP library (not served by any registry), written for this project;
// it hands the HTTP work to OkHttp.
package com.lzy.okgo.model;

/** The outcome of a request: the HTTP code and body, or the exception when no reply came. */
public final class Response<T> {

    private final T body;
    private final int code;
    private final String message;
    private final Throwable exception;

    /** {@code code} is -1 when no reply came; {@code exception} is null when one did. */
    public Response(T body, int code, String message, Throwable exception) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + ", exception=" + exception
                + ", body=" + body + "}";
    }
}
