/*
 * Loads the province, city and county tree from a bundled JSON file on a background thread, then
 * opens an AddressPicker on the main thread. execute takes up to three names (province, city,
 * county) that the picker starts on. The hide flags and the callback must be set before execute,
 * because onPostExecute reads them. If loading fails, the callback hears onAddressInitFailed
 * instead of seeing a picker.
 */
package com.seltador.bear.ec.utils.address;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

/**
 * Reads the regions (assets/pca-code.json: provinces, cities, counties) off the main thread, then
 * shows the region picker at the given province and city names.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private final Activity activity;
    private Callback callback;
    /**
     * Empty strings remain when execute is given fewer than three names.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private boolean hideProvince = false;
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Names map by position, so execute("A", "B") preselects province A and city B and leaves
        // the county unset.
        if (params.length > 0) selectedProvince = params[0];
        if (params.length > 1) selectedCity = params[1];
        if (params.length > 2) selectedCounty = params[2];
        ArrayList<Province> data = new ArrayList<>();
        // The stream is closed on both the normal and the failing path.
        try (InputStream in = activity.getAssets().open("pca-code.json")) {
            // The whole file is read and decoded as UTF-8 before it is parsed.
            JSONArray provinces = JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < provinces.size(); i++) {
                JSONObject p = provinces.getJSONObject(i);
                Province province = new Province(p.getString("code"), p.getString("name"));
                List<City> cities = new ArrayList<>();
                JSONArray cs = p.getJSONArray("children");
                // A province without children gets an empty city list instead of failing.
                for (int j = 0; cs != null && j < cs.size(); j++) {
                    JSONObject c = cs.getJSONObject(j);
                    City city = new City(c.getString("code"), c.getString("name"));
                    List<County> counties = new ArrayList<>();
                    JSONArray ks = c.getJSONArray("children");
                    // Missing children likewise leave a city with no counties.
                    for (int k = 0; ks != null && k < ks.size(); k++) {
                        counties.add(new County(ks.getJSONObject(k).getString("code"), ks.getJSONObject(k).getString("name")));
                    }
                    city.setCounties(counties);
                    cities.add(city);
                }
                province.setCities(cities);
                data.add(province);
            }
        } catch (Exception e) {
            // Any failure discards whatever was parsed, so a half-built tree is never shown and an
            // empty list signals the error.
            data.clear();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // Runs on the main thread; the callback must be set here, since both paths use it without
        // a null check.
        if (result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        // The same callback object receives the picked address, because Callback extends the
        // picker's listener.
        picker.setOnAddressPickListener(callback);
        picker.show();
    }

    /**
     * Combines the pick result with the load failure, so one object serves both outcomes.
     */
    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }
}
