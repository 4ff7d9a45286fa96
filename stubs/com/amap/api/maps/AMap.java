// Stand-in for the AMap 3D map SDK (a renderer), written for this project. Nothing is drawn; the map keeps
// its camera and reports every camera move to the OnCameraChangeListener on the main looper, as the SDK
// does: moveCamera reports onCameraChange then onCameraChangeFinish; animateCamera reports the start, then
// after the given duration the end, onCameraChangeFinish and CancelableCallback.onFinish (a camera move in
// between cancels it: onCancel). With the my-location layer on, the LocationSource is activated, and the
// first fix handed back moves the camera there (the SDK's default "locate" style).
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    // The SDK opens on Beijing (Tian'anmen) at zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnCameraChangeListener cameraListener;
    private Runnable animationEnd;
    private CancelableCallback animationCallback;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private Location myLocation;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean destroyed;

    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (destroyed || !sourceActive || location == null) {
                        return;
                    }
                    boolean first = myLocation == null;
                    myLocation = location;
                    if (first) {
                        moveCamera(CameraUpdateFactory.changeLatLng(
                                new LatLng(location.getLatitude(), location.getLongitude())));
                    }
                }
            };

    AMap() {
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraListener = listener; }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        camera = update.applyTo(camera);
        final CameraPosition position = camera;
        handler.post(() -> report(position, true));
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cancelAnimation();
        final CameraPosition start = camera;
        final CameraPosition end = update.applyTo(camera);
        handler.post(() -> report(start, false));
        animationCallback = callback;
        animationEnd = new Runnable() {
            @Override
            public void run() {
                CancelableCallback done = animationCallback;
                animationEnd = null;
                animationCallback = null;
                camera = end;
                report(end, true);
                if (done != null) {
                    done.onFinish();
                }
            }
        };
        handler.postDelayed(animationEnd, Math.max(0, durationMs));
    }

    /** Tells the camera listener of the time (the one set when the report runs) about a move. */
    private void report(CameraPosition position, boolean finished) {
        if (cameraListener != null) {
            cameraListener.onCameraChange(position);
        }
        if (finished && cameraListener != null) {
            cameraListener.onCameraChangeFinish(position);
        }
    }

    private void cancelAnimation() {
        if (animationEnd == null) {
            return;
        }
        handler.removeCallbacks(animationEnd);
        CancelableCallback cancelled = animationCallback;
        animationEnd = null;
        animationCallback = null;
        if (cancelled != null) {
            cancelled.onCancel();
        }
    }

    public Marker addMarker(MarkerOptions options) { return new Marker(options); }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public void setLocationSource(LocationSource source) {
        if (source == locationSource) {
            return;
        }
        stopSource();
        locationSource = source;
        if (myLocationEnabled) {
            startSource();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startSource();
        } else {
            stopSource();
        }
    }

    private void startSource() {
        if (sourceActive || locationSource == null || destroyed) {
            return;
        }
        sourceActive = true;
        myLocation = null;
        locationSource.activate(myLocationListener);
    }

    private void stopSource() {
        if (sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    /** Called by the view's onDestroy: the source is deactivated and no callback is delivered after. */
    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        animationEnd = null;
        animationCallback = null;
        stopSource();
        cameraListener = null;
    }
}
