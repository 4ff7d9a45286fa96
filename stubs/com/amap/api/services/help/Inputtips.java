// Stand-in for the AMap search SDK (an online service), written for this project. No server is asked: the
// typed keyword gives five places named after it, a few hundred metres to a few kilometres from where the
// location stand-in (AMapLocationClient's static fields) puts the device, then one keyword-only suggestion
// with no point, as the SDK also returns. An empty keyword gives an empty list. The answer arrives on the
// main looper with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private static final String[] SUFFIXES = {"", "(地铁站)", "广场", "(公交站)", "停车场"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) { this.query = query; }
    public void setInputtipsListener(InputtipsListener listener) { this.listener = listener; }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = query.keyword;
        if (!keyword.isEmpty()) {
            double lat = AMapLocationClient.latitude;
            double lon = AMapLocationClient.longitude;
            for (int i = 0; i < SUFFIXES.length; i++) {
                // Every other tip lies south-west instead of north-east, 0.4 to 2 km out.
                double sign = i % 2 == 0 ? 1 : -1;
                double offset = 0.004 * (i + 1) * sign;
                tips.add(new Tip(keyword + SUFFIXES[i], new LatLonPoint(lat + offset, lon + offset)));
            }
            tips.add(new Tip(keyword + "附近", null));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
