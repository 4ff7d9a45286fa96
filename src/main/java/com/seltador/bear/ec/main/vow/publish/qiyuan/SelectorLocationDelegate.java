/*
 * A map screen for picking an address. The device location fills a default address entity, and
 * every time the camera settles, a 20-per-page search for points of interest runs within 1000 m of
 * the screen centre and fills the list. Tapping a row recentres the map and copies that place's
 * address into the entity. Typing in the search box requests input tips, and picking one recentres
 * the map. Finish posts the entity to the activity-scoped event bus, and the setup order in
 * onLazyInitView must keep the adapter built before events are wired.
 */
package com.seltador.bear.ec.main.vow.publish.qiyuan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.vow.newest.adapter.LocationAddressAdapter;
import com.seltador.bears.app.Bears;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.fischer.liudao.ui.layout.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SelectorLocationDelegate extends BearsDelegates implements PoiSearch.OnPoiSearchListener, LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, Inputtips.InputtipsListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Result posted on finish. Each location fix replaces it until a row is tapped; after that the
     * row's address overwrites it field by field.
     */
    private SelectQiYuanEntity selectQiYuanEntity;


    /**
     * fullAddress is set only by a row tap, and finishResult refuses to close while it is empty.
     */
    private String provinceName, cityName, districtName, snippet, fullAddress;
    /**
     * Centre of the nearby search bound, taken from the latest fix or from the camera target when
     * a move ends.
     */
    private LatLonPoint screenPoint;
    @BindView(R2.id.mv_map)
    TextureMapView mapView;
    private AMap aMap;
    /**
     * Latest device fix. fixedMarker uses it as the marker's initial map position.
     */
    private LatLng location;
    private Marker centerMarker;
    /**
     * Both descriptors load the same image; setMovingMarker and the bounce's end listener swap
     * between them.
     */
    private BitmapDescriptor movingDescriptor;
    private BitmapDescriptor chooseDescripter;
    private GeocodeSearch geocodeSearch;
    /**
     * Built once by animMarker and restarted on later calls, so it keeps the pixel range measured
     * the first time.
     */
    private ValueAnimator animator;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Map callback handed over in activate and cleared in deactivate; fixes are dropped while it
     * is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tv_finish;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat ll_help;


    private LocationAddressAdapter locationAddressAdapter;
    @BindView(R2.id.et_search)
    AutoCompleteTextView et_search;
    private String searchContent = "";
    /**
     * 1-based page of the nearby search: reset to 1 on refresh and when a camera move ends,
     * incremented by load-more.
     */
    private int currentPage = 1;
    /**
     * Starts as the stored user city; picking a tip replaces it with the tip's name, and later
     * nearby queries pass it as their city.
     */
    private String city;

    /**
     * Value 1 makes load-more finish instead of fetching another page.
     */
    private int isEnd = 0;
    private PoiSearch poiSearch;
    /**
     * Kept so onPoiSearched can ignore results of any query other than the latest one.
     */
    private PoiSearch.Query poiQuery;
    /**
     * Tips that have coordinates, in the same order as the dropdown strings built from them.
     */
    private List<Tip> listInput;

    /**
     * True after the first camera-change event of a gesture, so the icon is swapped only once;
     * animMarker resets it.
     */
    private boolean isMovingMarker = false;
    private boolean isSle = false;
    private PoiItem selPoiItem;

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
    }


    /**
     * fullAddress is only filled by tapping a list row, so a bare GPS fix is not enough to finish.
     */
    @OnClick(R2.id.tv_finish)
    void finishResult() {
        if (TextUtils.isEmpty(fullAddress)) {
            ShowToast.showShortToast(getString(R.string.text_select_address));
            return;
        }
        // Listeners on the same activity's event bus receive the entity, then this screen is
        // popped.
        EventBusActivityScope.getDefault(_mActivity).post(selectQiYuanEntity);
        pop();
    }


    @OnClick(R2.id.ll_back)
    void ll_back() {
        // Hides the keyboard first so it does not stay open over the previous screen.
        hideSoftInput();
        pop();
    }


    private void initView() {
        ll_help.setVisibility(View.GONE);
        tv_finish.setVisibility(View.VISIBLE);
        tv_title.setText(R.string.text_qi_fu_location);
        initAdapter();
    }


    /**
     * Four identical colours give the refresh spinner a single colour. Load-more requests come
     * back to onLoadMoreRequested.
     */
    private void initAdapter() {
        sw_refresh.setOnRefreshListener(this);
        sw_refresh.setColorSchemeColors(this.getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                this.getResources().getColor(R.color.text_select_color),
                this.getResources().getColor(R.color.text_select_color));
        rv_list.setLayoutManager(new MyLinearLayoutManager(getContext()));
        locationAddressAdapter = new LocationAddressAdapter();
        locationAddressAdapter.openLoadAnimation();
        locationAddressAdapter.setOnLoadMoreListener(this);
        rv_list.setAdapter(locationAddressAdapter);
    }


    /**
     * Must run after initAdapter, because it attaches the click listener to
     * locationAddressAdapter.
     */
    protected void initEvent() {
        city = SPUtil.getUserLocation().getCity();
        et_search.addTextChangedListener(searchLocation);
        locationAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Recorded for every child click, but only the middle area of a row selects it.
            selPoiItem = (PoiItem) adapter.getItem(position);
            if (view.getId() == R.id.ll_item_middle) {
                isSle = true;
                LatLng admin1 = new LatLng(selPoiItem.getLatLonPoint().getLatitude(),
                        selPoiItem.getLatLonPoint().getLongitude());
                // Moving the camera also fires the camera callbacks, which re-run the nearby
                // search around this point.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(admin1));
                locationAddressAdapter.selItem(selPoiItem);

                provinceName = selPoiItem.getProvinceName();
                cityName = selPoiItem.getCityName();
                districtName = selPoiItem.getAdName();
                snippet = selPoiItem.getSnippet();
                // Parts are joined with no separator, so for example "Zhejiang" + "Hangzhou" +
                // "Xihu" + "1 Road" gives "ZhejiangHangzhouXihu1 Road".
                fullAddress = provinceName + cityName + districtName + snippet;

                // Updating an existing entity in place keeps the same object that the location fix
                // created.
                if (selectQiYuanEntity == null)
                    selectQiYuanEntity = new SelectQiYuanEntity(provinceName, cityName, districtName, snippet,
                            fullAddress);
                else {
                    selectQiYuanEntity.setProvinceName(provinceName);
                    selectQiYuanEntity.setCityName(cityName);
                    selectQiYuanEntity.setDistrictName(districtName);
                    selectQiYuanEntity.setSnippet(snippet);
                    selectQiYuanEntity.setFullAddress(fullAddress);
                }
            }
        });
        et_search.setOnItemClickListener((parent, view, position, id) -> {
            isSle = false;
            // The dropdown may be filtered, so the tip is looked up in listInput by the tapped name.
            String name = (String) parent.getItemAtPosition(position);
            Tip tip = null;
            for (Tip t : listInput) {
                if (name.equals(t.getName())) {
                    tip = t;
                    break;
                }
            }
            // A tapped name with no matching tip, or a tip without coordinates, shows the address
            // error toast instead.
            LatLonPoint point = tip == null ? null : tip.getPoint();
            if (point != null) {
                LatLng admin1 = new LatLng(point.getLatitude(), point.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(admin1));
                // Clearing the box fires the TextWatcher again, which requests tips for the empty
                // text.
                et_search.setText("");
                city = tip.getName();
            } else
                ShowToast.showShortToast(getString(R.string.alert_address_error));
        });
    }


    /**
     * Enabling the my-location layer makes the map call activate, which starts the location
     * client. The camera starts at zoom 15 and fixedMarker later animates it to zoom 17.
     */
    private void initMap() {
        if (aMap == null) aMap = mapView.getMap();
        aMap.setLocationSource(this);// 设置定位监听
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        movingDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.location_moving);// 自定义移动时的图标
        chooseDescripter = BitmapDescriptorFactory.fromResource(R.mipmap.location_moving); // 自定义选择时的图标
        geocodeSearch = new GeocodeSearch(_mActivity);
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);
        fixedMarker();
        setUpLocationStyle();
    }


    private void setUpLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_gps));// 设置小蓝点的图标
        myLocationStyle.strokeWidth(1);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色、
        aMap.setMyLocationStyle(myLocationStyle);
    }


    /**
     * Pinning the marker to the map view's pixel centre keeps it at the middle of the screen while
     * the map pans beneath it. One second later the camera animates to zoom 17 over 1000 ms, and
     * when that finishes the camera listener is registered again.
     */
    private void fixedMarker() {
        MarkerOptions markOptiopns = new MarkerOptions().position(location).icon(chooseDescripter);
        centerMarker = aMap.addMarker(markOptiopns);
        centerMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(17);
                aMap.animateCamera(cameraUpdate, 1000, new AMap.CancelableCallback() {

                    @Override
                    public void onFinish() {
                        aMap.setOnCameraChangeListener(SelectorLocationDelegate.this);
                    }

                    @Override
                    public void onCancel() {
                    }

                });
            }
        }, 1000);
    }


    /**
     * Switches to the moving icon at the start of a drag. animMarker clears the flag when the drag
     * ends.
     */
    private void setMovingMarker() {
        if (isMovingMarker) {
            return;
        }
        isMovingMarker = true;
        centerMarker.setIcon(movingDescriptor);
    }


    /**
     * Results arrive in onPoiSearched. A new PoiSearch is built each time, and replacing poiQuery
     * makes any earlier query's late results fail the equality check there.
     */
    private void doSearchQuery() {
        poiQuery = new PoiSearch.Query(searchContent, "", city);
        // City limit is off, so places outside the city still count if they fall within the 1000 m
        // bound around screenPoint.
        poiQuery.setPageSize(20);// 设置每页最多返回多少条POIItem
        poiQuery.setPageNum(currentPage);// 设置查询页码
        poiQuery.setCityLimit(false);
        poiSearch = new PoiSearch(getContext(), poiQuery);
        poiSearch.setBound(new PoiSearch.SearchBound(screenPoint, 1000, true));// 设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * Load-more is disabled while the list resets. After 500 ms the list restarts at page 1, and
     * the cleared data is replaced when setNewData receives the new page.
     */
    @Override
    public void onRefresh() {
        locationAddressAdapter.setEnableLoadMore(false);
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                locationAddressAdapter.getData().clear();
                doSearchQuery();
                locationAddressAdapter.setEnableLoadMore(true);
            }
        }, 500);
    }


    /**
     * Fixes arrive every five minutes. An error code of 0 means success; any other code is shown
     * as a toast with the error text.
     */
    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        if (mListener == null || aLocation == null) {
            return;
        }
        if (aLocation != null) {
            if (aLocation.getErrorCode() == 0) {
                location = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());
                screenPoint = new LatLonPoint(location.latitude, location.longitude);
                // Forwarding the fix to the map moves its my-location icon.
                mListener.onLocationChanged(aLocation);
                // Until a row is tapped, this replaces any earlier entity and fullAddress is still
                // null. Here snippet holds the street number.
                if (TextUtils.isEmpty(fullAddress)) {
                    provinceName = aLocation.getProvince();
                    cityName = aLocation.getCity();
                    districtName = aLocation.getDistrict();
                    snippet = aLocation.getStreetNum();
                    selectQiYuanEntity = new SelectQiYuanEntity(provinceName, cityName, districtName, snippet,
                            fullAddress);
                }
                animMarker();
            } else {
                ShowToast.showShortToast(aLocation.getErrorInfo());
            }
        }
    }


    /**
     * Bounces the marker from the vertical centre up 50 px and back down, 300 ms each way (one
     * repeat, reversed). For example, a map 800 px tall animates 400 → 350 → 400. When the bounce
     * ends the marker gets the settled icon, and clearing isMovingMarker lets the next drag swap
     * the icon again.
     */
    private void animMarker() {
        isMovingMarker = false;
        if (animator != null) {
            animator.start();
            return;
        }
        animator = ValueAnimator.ofFloat(mapView.getHeight() / 2, mapView.getHeight() / 2 - 50);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                if (mapView != null) {
                    centerMarker.setPositionByPixels(mapView.getWidth() / 2, Math.round(value));
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                centerMarker.setIcon(chooseDescripter);
            }
        });
        animator.start();
    }


    /**
     * end() jumps to the final value and fires onAnimationEnd, so the settled icon is still
     * applied.
     */
    private void endAnim() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }


    /**
     * Fires repeatedly while the camera moves; setMovingMarker ignores every call after the first.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (centerMarker != null) {
            setMovingMarker();
        }
    }


    /**
     * When a move settles, the new centre becomes the search point and a fresh page-1 search
     * replaces the list.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        screenPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        animMarker();
        currentPage = 1;
        doSearchQuery();
    }


    /**
     * A non-null mLocationClient means one is already running. The client uses high-accuracy mode,
     * a 300000 ms (five-minute) interval and the application context.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // mLocationClient doubles as a flag that the client has already been created and started.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(Bears.getApplication());
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(1000 * 60 * 5);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }


    /**
     * Stops and destroys the client, then nulls it so the next activate builds a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }


    /**
     * Tips without coordinates are dropped, so listInput and the dropdown strings stay
     * index-aligned. Any failure code is shown as a bare number.
     */
    @Override
    public void onGetInputtips(List<Tip> infoCommon, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            List<String> listString = new ArrayList<String>();
            listInput = new ArrayList<>();
            for (int i = 0; i < infoCommon.size(); i++) {
                if (infoCommon.get(i).getPoint() != null) {
                    listInput.add(infoCommon.get(i));
                    listString.add(infoCommon.get(i).getName());
                }
            }
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(Bears.getApplication(),
                    R.layout.item_location_tips, R.id.online_user_list_item_textview, listString);
            et_search.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        } else {
            ShowToast.showShortToast(String.valueOf(rCode));
        }
    }


    /**
     * Each keystroke sends an asynchronous tips request scoped to the stored user city, not to the
     * city field changed by picking a tip.
     */
    TextWatcher searchLocation = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String newText = s.toString().trim();

            InputtipsQuery inputtipsQuery = new InputtipsQuery(newText, SPUtil.getUserLocation().getCity());
            Inputtips inputTips = new Inputtips(_mActivity, inputtipsQuery);

            inputTips.setInputtipsListener(SelectorLocationDelegate.this);
            inputTips.requestInputtipsAsyn();

        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }


        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @SuppressWarnings("deprecation")
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }


    /**
     * The refresh spinner stops for every callback. Failed codes, null results and results for an
     * older query change nothing else.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        if (sw_refresh != null)
            sw_refresh.setRefreshing(false);
        if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
            if (poiResult.getQuery().equals(poiQuery)) {// 是否是同一条
                List<PoiItem> poi = poiResult.getPois();
                // An empty page marks load-more as finished, and the page is still applied, so an
                // empty first page clears the list.
                if (poi.size() == 0) {
                    locationAddressAdapter.loadMoreEnd(true);
                }
                // Page 1 replaces the list; later pages are appended and the load-more footer is
                // released.
                if (currentPage == 1)
                    locationAddressAdapter.setNewData(poi);
                else {
                    locationAddressAdapter.addData(poi);
                    locationAddressAdapter.loadMoreComplete();
                }
            }
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem PoiItem, int rCode) {

    }


    /**
     * After 500 ms, fetches the next page unless isEnd marks the end.
     */
    @Override
    public void onLoadMoreRequested() {
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isEnd == 1) {
                    locationAddressAdapter.loadMoreEnd(true);
                } else {
                    currentPage++;
                    doSearchQuery();
                }
            }
        }, 500);
    }


    /**
     * initView builds the adapter, initEvent wires listeners on it, and initMap sets up the map
     * and marker before the map view receives onCreate.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        initEvent();
        initMap();
        mapView.onCreate(savedInstanceState);
    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }


    /**
     * The map view needs the host's lifecycle calls; this and the following overrides forward
     * save, destroy, resume and pause to it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked because unbinding can already have nulled mapView.
        if (mapView != null)
            mapView.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_selector_location;
    }
}
