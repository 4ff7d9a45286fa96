// Stand-in for the JAnalytics SDK (an analytics service, not served).
package cn.jiguang.analytics.android.api;

public interface AccountCallback {
    void callback(int code, String msg);
}
