/*
 * onCreate fetches the SensorManager, onBindView looks up the views and seeds the display with
 * showHeading(0), and onResume/onPause start and stop orientation updates. Each azimuth passes
 * through showHeading, which redraws the texts and needle and stores fangxiang, dushu and
 * zuoxiang, the state the 八宅 button hands on; pitch and roll go to the level view.
 */
package com.seltador.bear.ec.main.index.luopan;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.main.index.luopan.view.LevelDeviceView;
import com.seltador.bear.ec.utils.CommonAPI;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The feng-shui compass: from the orientation sensor's heading it shows the facing, the degree and
 * the 坐向 (24 mountains), turns the needle and moves the level bubble; it opens the eight-mansion
 * layout for that facing, the saved records and the simple compass.
 */
public class MyLuoPanDelegate extends BaseDelegate implements SensorEventListener {

    private ImageView ivNeedle;
    private TextView tvFangxiang;
    private TextView tvDushu;
    private TextView tvZuoxiang;
    private LevelDeviceView levelView;

    private SensorManager sensorManager;

    /**
     * Last shown facing, whole degree and 坐向; set only by showHeading and read when the 八宅 page
     * opens.
     */
    private String fangxiang;
    private int dushu;
    private String zuoxiang;

    public static MyLuoPanDelegate create() {
        return new MyLuoPanDelegate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here, before onResume registers with it, so the register and unregister calls
        // find it set.
        sensorManager = (SensorManager) getProxyActivity().getBaseContext().getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_my_luo_pan;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        ivNeedle = rootView.findViewById(R.id.iv_needle);
        tvFangxiang = rootView.findViewById(R.id.tv_fangxiang);
        tvDushu = rootView.findViewById(R.id.tv_dushu);
        tvZuoxiang = rootView.findViewById(R.id.tv_zuoxiang);
        levelView = rootView.findViewById(R.id.level_view);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("风水罗盘");

        rootView.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        rootView.findViewById(R.id.iv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(HelpDelegate.create(CommonAPI.HELPPARAM[0]));
            }
        });
        rootView.findViewById(R.id.btn_bazai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the reading from the latest showHeading call, not a fresh sensor value.
                start(BaZaiDelegate.create(fangxiang, dushu, zuoxiang, null));
            }
        });
        rootView.findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(RecordDelegate.create());
            }
        });
        rootView.findViewById(R.id.btn_simple).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(LuoPanDelegate.create());
            }
        });
        // Until the sensor reports, the compass reads north (0°).
        showHeading(0f);
    }

    /**
     * Facing FANGWEI[round(h/45)%8], degree (int)h and 坐向 "坐" + ZUOXIANG[(i+12)%24] + "向" +
     * ZUOXIANG[i] with i = round(h/15)%24; the needle turns by -h.
     */
    private void showHeading(float heading) {
        // Folds any heading into [0, 360): -30 gives (-30 % 360 + 360) % 360 = 330, and 720 gives
        // 0.
        float h = ((heading % 360f) + 360f) % 360f;
        // Rounds to the nearest 45° sector and wraps with % 8: 350 / 45 = 7.78 rounds to 8, which
        // becomes index 0, as for 0°.
        fangxiang = CommonAPI.FANGWEI[Math.round(h / 45f) % 8];
        // Truncates rather than rounds, so 359.9 shows as 359°.
        dushu = (int) h;
        // 15° sectors for the 24 entries; 355 / 15 = 23.67 rounds to 24 and wraps to 0. The
        // sitting side is twelve entries on, half a turn away: i = 23 pairs with 11.
        int i = Math.round(h / 15f) % 24;
        zuoxiang = "坐" + CommonAPI.ZUOXIANG[(i + 12) % 24] + "向" + CommonAPI.ZUOXIANG[i];
        // Rotates the image by the negative heading, e.g. -90° at heading 90, counter to the
        // device's turn.
        ivNeedle.setRotation(-h);
        tvFangxiang.setText(fangxiang);
        tvDushu.setText(dushu + "°");
        tvZuoxiang.setText(zuoxiang);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Drops events from other sensor types and any that arrive before onBindView has set the
        // views, which showHeading and the level view would otherwise dereference.
        if (event.sensor.getType() != Sensor.TYPE_ORIENTATION || ivNeedle == null) {
            return;
        }
        // values: azimuth, pitch and roll, in degrees.
        showHeading(event.values[0]);
        // changeAngle takes radians, so pitch and roll are converted first; invalidate then
        // redraws the bubble.
        levelView.changeAngle(Math.toRadians(event.values[1]), Math.toRadians(event.values[2]));
        levelView.invalidate();
    }

    @Override
    public void onResume() {
        // SENSOR_DELAY_GAME asks for a fast update rate, so the needle follows the device closely;
        // updates stop at each pause.
        super.onResume();
        // Paired with unregisterListener in onPause, as in LuoPanDelegate.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }
}
