/*
 * Lets the user pick an address on an AMap map and sends it back to the previous screen. The map's
 * location source starts a location client. Until a list row is chosen, each good fix records the
 * position and builds the result entity from the fix's address parts. Whenever the camera settles,
 * the map centre becomes the search point, and a 1000 m POI search fills a paged, pull-to-refresh
 * list. Typing in the box requests input tips, and picking one moves the camera there. Tapping a
 * row's middle area fills the address fields; only then does the finish button post the entity on
 * the activity-scoped event bus and pop the screen.
 */
package com.seltador.bear.ec.main.vow.newest;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.Nullable;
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
import com.seltador.bear.ec.main.vow.publish.qiyuan.SelectQiYuanEntity;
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

public class SelectorLocationDelegate extends BearsDelegates implements PoiSearch.OnPoiSearchListener,
        LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, Inputtips.InputtipsListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat ll_help;
    @BindView(R2.id.et_search)
    AutoCompleteTextView et_search;

    @BindView(R2.id.mv_map)
    TextureMapView mapView;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tv_finish;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R2.id.view_empty)
    View view_empty;

    /**
     * Taken from mapView in initMap, which only fetches it while it is still null.
     */
    private AMap aMap;

    private GeocodeSearch geocodeSearch;

    /**
     * Icon the centre marker gets back when the bounce ends; it is loaded from the same resource
     * as movingDescriptor.
     */
    private BitmapDescriptor chooseDescripter;

    /**
     * POI keyword. It stays the empty string here, so doSearchQuery lists places by area rather
     * than by keyword.
     */
    private String searchContent = "";

    /**
     * Latest query. onPoiSearched ignores any reply whose query does not equal it, so a reply to
     * an older search cannot overwrite the list.
     */
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;

    /**
     * Centre of the POI search bound. It is set by each good location fix and by the camera target
     * whenever a camera move finishes.
     */
    private LatLonPoint screenPoint;
    /**
     * Page number sent to the POI search, starting at 1. Refresh and camera moves reset it to 1,
     * load-more raises it, and a failed later page lowers it again.
     */
    private int currentPage = 1;
    /**
     * When 1, onLoadMoreRequested ends paging instead of fetching another page.
     */
    private int isEnd = 0;

    /**
     * Last good fix; it is also the position given to the centre marker's options.
     */
    private LatLng location;

    /**
     * Item under the last row-child click, whichever child of the row was tapped.
     */
    private PoiItem selPoiItem;

    /**
     * Listener the map passed to activate. It is null after deactivate, and onLocationChanged
     * ignores fixes while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    /**
     * Non-null exactly while a location client exists; activate and deactivate use it as their
     * guard.
     */
    private AMapLocationClientOption mLocationOption;

    private BitmapDescriptor movingDescriptor;

    /**
     * Stops setMovingMarker from setting the icon again on every camera-change callback;
     * animMarker clears it.
     */
    private boolean isMovingMarker = false;

    /**
     * Marker pinned to the map view's pixel centre, so it stays in place while the map pans under
     * it.
     */
    private Marker centerMarker;
    /**
     * Bounce animator, created on first use and restarted on later calls.
     */
    private ValueAnimator animator;

    private String provinceName;
    private String cityName;
    private String districtName;
    private String snippet;
    /**
     * Empty until a list row is tapped, and finishResult refuses to finish while it is empty.
     */
    private String fullAddress;

    /**
     * Set true when a list row is chosen and false when an input tip is chosen.
     */
    private boolean isSle = false;

    /**
     * Result that finishResult posts. It is built from location fixes until a row is chosen, then
     * updated in place from each chosen row.
     */
    private SelectQiYuanEntity selectQiYuanEntity;

    private LocationAddressAdapter locationAddressAdapter;

    /**
     * Tips from the latest successful input-tips reply, in the same order as the dropdown
     * adapter's names.
     */
    private List<Tip> listInput;
    @Override
    public Object setLayout() {
        return R.layout.delegate_selector_location;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

    }

    /**
     * The order matters. initView creates the adapter that initEvent attaches a listener to, and
     * initMap needs the bound mapView. The saved state is then forwarded to mapView.onCreate.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        initView();
        initEvent();
        initMap();
        mapView.onCreate(savedInstanceState);
    }

    @OnClick(R2.id.tv_finish)
    void finishResult() {
        // A non-empty fullAddress shows that a row was chosen; without one, a toast is shown and
        // the screen stays open.
        if (TextUtils.isEmpty(fullAddress)) {
            ShowToast.showShortToast(getString(R.string.text_select_address));
            return;
        }
        EventBusActivityScope.getDefault(_mActivity).post(selectQiYuanEntity);
        pop();
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        pop();
    }

    private void initView() {
        ll_help.setVisibility(View.GONE);
        tv_finish.setVisibility(View.VISIBLE);
        tv_title.setText(R.string.text_qi_fu_location);

        initAdapter();
    }

    /**
     * Sets the swipe-refresh colours and builds the list. The adapter reports load-more requests
     * to onLoadMoreRequested.
     */
    private void initAdapter() {
        sw_refresh.setOnRefreshListener(this);
        sw_refresh.setColorSchemeColors(getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color));
        rv_list.setLayoutManager(new MyLinearLayoutManager(getContext()));
        locationAddressAdapter = new LocationAddressAdapter();
        locationAddressAdapter.openLoadAnimation();
        locationAddressAdapter.setOnLoadMoreListener(this);
        rv_list.setAdapter(locationAddressAdapter);
    }

    protected void initEvent() {
        et_search.addTextChangedListener(searchLocation);
        locationAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selPoiItem = (PoiItem) adapter.getItem(position);
                // Only a tap on the row's middle view selects it. The camera moves to the item and
                // the adapter marks it. The address parts are then joined with no separators,
                // province + city + district + snippet.
                if (view.getId() == R.id.ll_item_middle) {
                    isSle = true;
                    LatLng latlng = new LatLng(selPoiItem.getLatLonPoint().getLatitude(),
                            selPoiItem.getLatLonPoint().getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
                    locationAddressAdapter.selItem(selPoiItem);

                    provinceName = selPoiItem.getProvinceName();
                    cityName = selPoiItem.getCityName();
                    districtName = selPoiItem.getAdName();
                    snippet = selPoiItem.getSnippet();
                    fullAddress = provinceName + cityName + districtName + snippet;

                    // The existing entity is reused when present, so an entity built from a fix is
                    // overwritten field by field.
                    if (selectQiYuanEntity == null) {
                        selectQiYuanEntity = new SelectQiYuanEntity(provinceName, cityName,
                                districtName, snippet, fullAddress);
                    } else {
                        selectQiYuanEntity.setProvinceName(provinceName);
                        selectQiYuanEntity.setCityName(cityName);
                        selectQiYuanEntity.setDistrictName(districtName);
                        selectQiYuanEntity.setSnippet(snippet);
                        selectQiYuanEntity.setFullAddress(fullAddress);
                    }
                }

            }
        });
        et_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isSle = false;
                // listInput is the tip list from the latest onGetInputtips. The dropdown may be
                // filtered, so the clicked name is matched back to its Tip.
                Object clicked = parent.getItemAtPosition(position);
                // Falls back to the tip at the clicked position when no tip name equals the
                // clicked text.
                Tip tip = listInput.get(position);
                // The first tip whose name equals the clicked text wins, so duplicate names
                // resolve to the earliest tip.
                for (Tip t : listInput) {
                    if (t.getName() != null && t.getName().equals(clicked)) {
                        tip = t;
                        break;
                    }
                }
                LatLonPoint p = tip.getPoint();
                // A tip without a point cannot be placed on the map, so only a toast appears.
                if (p != null) {
                    LatLng latlng = new LatLng(p.getLatitude(), p.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
                    // Clearing the box also fires the text watcher, which requests tips for the
                    // empty string; the list selection is cleared as well.
                    et_search.setText("");
                    locationAddressAdapter.selItem(null);
                } else {
                    ShowToast.showShortToast(getString(R.string.alert_address_error));
                }
            }
        });
    }

    /**
     * Registers this class as location source and camera listener, prepares the icons and the
     * geocoder, then adds the centre marker and the my-location style.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setLocationSource(this);

        // Starts at zoom 15; fixedMarker later animates the camera to 17.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        movingDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.location_moving);
        chooseDescripter = BitmapDescriptorFactory.fromResource(R.mipmap.location_moving);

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
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gps));
        myLocationStyle.strokeWidth(1f);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Pins the marker to the view's pixel centre, for example (540, 800) in a 1080 × 1600 view.
     * After a 1000 ms delay the camera animates to zoom 17 over 1000 ms. When that animation
     * finishes, the camera listener is registered again.
     */
    private void fixedMarker() {
        MarkerOptions centerMarkerOps = new MarkerOptions()
                .position(location)
                .icon(chooseDescripter);
        centerMarker = aMap.addMarker(centerMarkerOps);
        centerMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(17);
                aMap.animateCamera(zoom, 1000, new AMap.CancelableCallback() {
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

    private void setMovingMarker() {
        // Camera-change callbacks fire repeatedly during a drag; the flag limits the icon swap to
        // once per drag, until animMarker clears it.
        if (isMovingMarker) {
            return;
        }
        isMovingMarker = true;
        centerMarker.setIcon(movingDescriptor);
    }

    private void doSearchQuery() {
        // Each call builds a fresh query, and replacing poiQuery makes replies to earlier queries
        // be ignored. The query asks for 20 items on page currentPage, limited to the user's
        // stored city, inside a 1000 m bound around screenPoint.
        poiQuery = new PoiSearch.Query(searchContent, "", SPUtil.getUserLocation().getCity());
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(currentPage);
        poiQuery.setCityLimit(true);

        poiSearch = new PoiSearch(getContext(), poiQuery);
        poiSearch.setBound(new PoiSearch.SearchBound(screenPoint, 1000, true));
        poiSearch.setOnPoiSearchListener(this);

        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onRefresh() {
        // Load-more stays off during the 500 ms delay so paging cannot overlap the refresh. After
        // the delay the list is cleared, page 1 is requested and load-more is turned back on.
        locationAddressAdapter.setEnableLoadMore(false);
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                locationAddressAdapter.getData().clear();
                locationAddressAdapter.notifyDataSetChanged();
                doSearchQuery();
                locationAddressAdapter.setEnableLoadMore(true);
            }
        }, 500);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are used only while the map has an active listener. Error code 0 counts as success
        // and any other code shows a toast.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                screenPoint = new LatLonPoint(location.latitude, location.longitude);
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // Until a row is tapped, each successful fix replaces the entity with one built
                // from the fix.
                if (TextUtils.isEmpty(fullAddress)) {
                    provinceName = aMapLocation.getProvince();
                    cityName = aMapLocation.getCity();
                    districtName = aMapLocation.getDistrict();
                    snippet = aMapLocation.getStreetNum();
                    // fullAddress is empty in this branch, so the entity gets the fix's parts with
                    // an empty full address.
                    selectQiYuanEntity = new SelectQiYuanEntity(provinceName, cityName, districtName,
                            snippet, fullAddress);
                }
                // Bounces the marker to show that the map now centres on the new fix.
                animMarker();
            } else {
                ShowToast.showShortToast(getString(R.string.text_location_error));
            }
        }
    }

    /**
     * Bounces the centre marker. Its pixel y runs from half the view height up 50 px and back, for
     * example 800 → 750 → 800 in a 1600 px view, taking 300 ms each way through one reversed
     * repeat. Later calls restart the same animator, which keeps the heights captured when it was
     * created.
     */
    private void animMarker() {
        // Clears the flag so the next camera move can swap the icon again.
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
                // Skips the update when mapView has been cleared.
                if (mapView != null) {
                    centerMarker.setPositionByPixels(mapView.getWidth() / 2, Math.round(value));
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the chosen icon that setMovingMarker replaced while the map was moving.
                centerMarker.setIcon(chooseDescripter);
            }
        });
        animator.start();
    }

    /**
     * Jumps a running bounce to its end, which also runs the end listener that restores the chosen
     * icon.
     */
    private void endAnim() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Ignores camera changes that come before the centre marker exists.
        if (centerMarker != null) {
            setMovingMarker();
        }
    }

    @Override
    public void onCameraChangeFinish(final CameraPosition position) {
        screenPoint = new LatLonPoint(position.target.latitude, position.target.longitude);
        animMarker();
        currentPage = 1;
        doSearchQuery();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The client is created once, guarded by mLocationOption. High-accuracy mode, with a 5 ×
        // 5 × 60 × 1000 = 300000 ms (5 min) interval.
        if (mLocationOption == null) {
            mLocationClient = new AMapLocationClient(Bears.getApplication());
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(5 * 60 * 1000);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationOption != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
        mLocationOption = null;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Any code other than AMap's success code is shown raw in a toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            listInput = tipList;
            // Names are listed in tip order, so a dropdown position maps back to listInput.
            List<String> listString = new ArrayList<>();
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }
            // Each successful reply replaces the dropdown adapter with a new one that uses the
            // application context and a custom row layout.
            ArrayAdapter<String> aAdapter = new ArrayAdapter<>(Bears.getApplication(),
                    R.layout.item_location_tips, R.id.online_user_list_item_textview, listString);
            et_search.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        } else {
            ShowToast.showShortToast(String.valueOf(rCode));
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (sw_refresh != null) {
            sw_refresh.setRefreshing(false);
        }
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(poiQuery)) {
                List<PoiItem> poiItems = poiResult.getPois();
                // An empty page ends paging; on page 1 the list is also replaced with the empty
                // result.
                if (poiItems.size() == 0) {
                    locationAddressAdapter.loadMoreEnd(true);
                }
                if (currentPage == 1) {
                    locationAddressAdapter.setNewData(poiItems);
                } else {
                    locationAddressAdapter.addData(poiItems);
                    locationAddressAdapter.loadMoreComplete();
                }
            }
        } else if (currentPage > 1) {
            currentPage--;
            locationAddressAdapter.loadMoreFail();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    }

    @Override
    public void onLoadMoreRequested() {
        // After 500 ms, either ends paging when isEnd is 1 or asks for the next page.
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

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * Each text change sends an input-tips request for the trimmed text in the user's stored city.
     * The replies arrive in onGetInputtips.
     */
    TextWatcher searchLocation = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String newText = s.toString().trim();
            InputtipsQuery inputquery = new InputtipsQuery(newText, SPUtil.getUserLocation().getCity());
            Inputtips inputTips = new Inputtips(_mActivity, inputquery);
            inputTips.setInputtipsListener(SelectorLocationDelegate.this);
            inputTips.requestInputtipsAsyn();
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against mapView having already been cleared.
        if (mapView != null) {
            mapView.onDestroy();
        }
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
    public int getMainView() {
        return 0;
    }
}
