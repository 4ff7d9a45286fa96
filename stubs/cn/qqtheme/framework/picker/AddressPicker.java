// Stand-in for the AndroidPicker library (cn.qqtheme.framework, not served by any registry), written for this project: the province/city/county picker, as a plain AlertDialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Picks a province, one of its cities and one of that city's counties from the given data.
 * Shown as an AlertDialog holding three single-choice lists side by side (tagged {@link #TAG_PROVINCE},
 * {@link #TAG_CITY}, {@link #TAG_COUNTY}); tapping a row selects it and resets the lists to its right
 * to their first row. "确定" (the positive button) hands the selection to the listener and closes the
 * dialog; with the county hidden the county handed over is null. "取消" only closes it.
 */
public class AddressPicker {

    /** Receives the confirmed selection. */
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    public static final String TAG_PROVINCE = "address_picker_province";
    public static final String TAG_CITY = "address_picker_city";
    public static final String TAG_COUNTY = "address_picker_county";

    private final Activity activity;
    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private float[] weights = {1f, 1f, 1f};
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private OnAddressPickListener onAddressPickListener;

    private AlertDialog dialog;
    private ListView provinceView;
    private ListView cityView;
    private ListView countyView;
    private ArrayAdapter<String> provinceAdapter;
    private ArrayAdapter<String> cityAdapter;
    private ArrayAdapter<String> countyAdapter;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Width shares of the province and city lists (county hidden). */
    public void setColumnWeight(float provinceWeight, float cityWeight) {
        setColumnWeight(provinceWeight, cityWeight, 0f);
    }

    /** Width shares of the province, city and county lists. */
    public void setColumnWeight(float provinceWeight, float cityWeight, float countyWeight) {
        weights = new float[]{provinceWeight, cityWeight, countyWeight};
    }

    /**
     * Selects by name (exact match); a name that is not found (or null) selects the first entry of
     * its level, as do the levels below it.
     */
    public void setSelectedItem(String provinceName, String cityName, String countyName) {
        provinceIndex = Math.max(0, indexOf(provinces, provinceName));
        cityIndex = Math.max(0, indexOf(cities(), cityName));
        countyIndex = Math.max(0, indexOf(counties(), countyName));
        if (dialog != null) {
            refreshAll();
        }
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    public Province getSelectedProvince() {
        return provinceIndex < provinces.size() ? provinces.get(provinceIndex) : null;
    }

    public City getSelectedCity() {
        List<City> cities = cities();
        return cityIndex < cities.size() ? cities.get(cityIndex) : null;
    }

    public County getSelectedCounty() {
        List<County> counties = counties();
        return countyIndex < counties.size() ? counties.get(countyIndex) : null;
    }

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setView(createContentView())
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            onSubmit();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
        }
        refreshAll();
        dialog.show();
        // The button acts at once (an AlertDialog button would otherwise go through a posted message).
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /** The "确定" button (null before show()). */
    public Button getSubmitButton() {
        return dialog == null ? null : dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** The "取消" button (null before show()). */
    public Button getCancelButton() {
        return dialog == null ? null : dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    }

    public ListView getProvinceView() {
        return provinceView;
    }

    public ListView getCityView() {
        return cityView;
    }

    public ListView getCountyView() {
        return countyView;
    }

    private void onSubmit() {
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(getSelectedProvince(), getSelectedCity(),
                    hideCounty ? null : getSelectedCounty());
        }
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        int height = (int) (240 * activity.getResources().getDisplayMetrics().density);

        provinceAdapter = newAdapter();
        cityAdapter = newAdapter();
        countyAdapter = newAdapter();
        provinceView = newList(TAG_PROVINCE, provinceAdapter);
        cityView = newList(TAG_CITY, cityAdapter);
        countyView = newList(TAG_COUNTY, countyAdapter);
        root.addView(provinceView, new LinearLayout.LayoutParams(0, height, weights[0]));
        root.addView(cityView, new LinearLayout.LayoutParams(0, height, weights[1]));
        root.addView(countyView, new LinearLayout.LayoutParams(0, height, weights[2]));
        provinceView.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyView.setVisibility(hideCounty ? View.GONE : View.VISIBLE);

        provinceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceIndex = position;
                cityIndex = 0;
                countyIndex = 0;
                refreshAll();
            }
        });
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityIndex = position;
                countyIndex = 0;
                refreshAll();
            }
        });
        countyView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                countyIndex = position;
                refreshAll();
            }
        });
        return root;
    }

    private ArrayAdapter<String> newAdapter() {
        return new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice,
                new ArrayList<String>());
    }

    private ListView newList(String tag, ArrayAdapter<String> adapter) {
        ListView list = new ListView(activity);
        list.setTag(tag);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);
        return list;
    }

    private void refreshAll() {
        fill(provinceView, provinceAdapter, provinces, provinceIndex);
        fill(cityView, cityAdapter, cities(), cityIndex);
        fill(countyView, countyAdapter, counties(), countyIndex);
    }

    private static void fill(ListView list, ArrayAdapter<String> adapter, List<? extends Area> areas, int index) {
        adapter.setNotifyOnChange(false);
        adapter.clear();
        for (Area area : areas) {
            adapter.add(area.getAreaName());
        }
        adapter.notifyDataSetChanged();
        list.clearChoices();
        if (index < areas.size()) {
            list.setItemChecked(index, true);
            list.setSelection(index);
        }
    }

    private List<City> cities() {
        Province province = getSelectedProvince();
        return province == null || province.getCities() == null
                ? Collections.<City>emptyList() : province.getCities();
    }

    private List<County> counties() {
        City city = getSelectedCity();
        return city == null || city.getCounties() == null
                ? Collections.<County>emptyList() : city.getCounties();
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        if (name == null) {
            return -1;
        }
        for (int i = 0; i < areas.size(); i++) {
            if (name.equals(areas.get(i).getAreaName())) {
                return i;
            }
        }
        return -1;
    }
}
