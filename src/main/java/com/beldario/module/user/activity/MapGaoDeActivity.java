/*
 * Lets the user pick a site position on an AMap map and returns it as longitude and latitude
 * strings. initView seeds the strings from intent extras, replacing "0.0" with fixed defaults, and
 * moves only the map centre to a default when AMap has no data for the point. It then configures
 * the map and animates the camera after a delay. Map taps and one-shot device fixes both overwrite
 * the shared longitude, latitude and currentLatLng fields and redraw the single marker. The submit
 * button returns the current strings as the activity result, and the MapView follows the activity
 * lifecycle.
 */
package com.beldario.module.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.yanzhenjie.permission.runtime.Permission;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.PermissionUtils;
import com.beldario.sdfc.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述：高德地图站点定位
 */
public class MapGaoDeActivity extends BaseMVPActivity implements AMapLocationListener,
        AMap.OnMapClickListener, LocationSource {

    private MapView mapView;
    private AMapLocationClient locationClient;
    private TextView positionView;
    /**
     * This is the marker and camera position. It can differ from the longitude and latitude
     * strings, because initView's fallback resets only this field.
     */
    private LatLng currentLatLng;   //地图中间位置
    private AMap aMap;

    /**
     * initView overwrites these defaults with intent extras; the submit result always sends these
     * strings, never currentLatLng.
     */
    String longitude = "116.985661"; //经度 (字符串型，范围 -180.0～180.0，+表示东经)
    String latitude = "36.631662";  //纬度 (字符串型，范围 -90.0～90.0，+表示北纬)

    private UiSettings uiSettings;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gaode_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map);
        // The MapView needs onCreate with the saved state before its map is used in initView.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        positionView = findViewById(R.id.position);
        TextView sumit = findViewById(R.id.sumit);
        //获取设备原有的经纬度
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        // Only the exact string "0.0" triggers the default; for example, "0" or "0.00" would pass
        // through and parse as zero.
        if (longitude.equals("0.0")) {
            longitude = "116.985661";
        }
        if (latitude.equals("0.0")) {
            latitude = "36.631662";
        }
        positionView.setText(String.format("经度：%s\n纬度：%s", longitude, latitude));
        // LatLng takes latitude first; Double.parseDouble throws on non-numeric text.
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // When AMap has no map data for the point, only the map centre moves to the default; the
        // displayed text and the returned strings keep the intent values.
        if (isMapDataAvailable(latLng)) {
            //经纬度可以用高德定位
            Logger.i("高德可用");
            currentLatLng = latLng;
        } else {
            Logger.i("高德不可用");
            currentLatLng = new LatLng(36.631662, 116.985661); //济南
        }
        sumit.setOnClickListener(view -> {
            //将经纬度信息传回去
            Intent intent = new Intent();
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            // Returns result code 4626 with the latest strings, whether they came from initView, a
            // map tap or a location fix.
            this.setResult(4626, intent);
            this.finish();
        });
        // Map setup runs only while aMap is still null, so the listeners and marker are configured
        // once.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            setupMap();

        }

        //延迟执行，动画效果
        new Timer().schedule(new TimerTask() {
            // After 800 ms, this animates to currentLatLng at zoom 19. It reads currentLatLng when
            // the timer fires, so a tap or fix that arrives first changes the target.
            @Override
            public void run() {
                //动画
                animateOrMoveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 19f), true);
            }
        }, 800);

    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasTitle(true).setHasBack(true).setHasTitleSize(true).setTitleSize(20).setBackText("站点定位").setToolbarLitener(this).build();
    }

    /**
     * function_name:setupMap
     * describe:配置地图信息
     * 设置偏好
     */
    private void setupMap() {
        uiSettings.setZoomControlsEnabled(false);//设置缩放按钮不显示
        uiSettings.setMyLocationButtonEnabled(true);//设置 显示定位按钮 是否显示定位按钮（右下角）
        uiSettings.setTiltGesturesEnabled(false);//设置地图是否可以倾斜
        uiSettings.setRotateGesturesEnabled(false);//禁止通过手势旋转地图。
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//地图模式设置为普通地图模式
        //定位
        aMap.setLocationSource(this);// 设置定位监听
        // With this activity set as the LocationSource, enabling the location layer makes the map
        // call activate, which starts the location client.
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//地图模式设置为普通地图模式
        //监听
        aMap.setOnMapClickListener(this);

        // Draws the initial marker at currentLatLng, so currentLatLng must be set before setupMap
        // runs.
        refreshMarker();
    }

    /**
     * function_name:refreshMarker
     * <p/>
     * describe:设置标记
     */
    private void refreshMarker() {
        // Each refresh clears every overlay and then adds one marker, so at most one marker is
        // ever on the map.
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.red_map))
                .position(currentLatLng)
                .draggable(true);
        //清除全部Marker
        aMap.clear();
        aMap.addMarker(markerOption);

    }


    /**
     * function_name:animateOrMoveCamera
     * <p/>
     * describe:地图生动显示或者移动显示位置
     */
    private void animateOrMoveCamera(final CameraUpdate cameraUpdate, boolean one) {
        // When one is true the camera animates over 500 ms, otherwise it jumps; a null aMap makes
        // the call a no-op.
        if (aMap != null) {
            if (one) {
                aMap.animateCamera(cameraUpdate, 500, null);
            } else {
                aMap.moveCamera(cameraUpdate);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The tapped point becomes the selection. The strings are truncated to six decimals while
        // currentLatLng keeps full precision; for example, longitude 116.98566123 becomes
        // "116.985661".
        currentLatLng = latLng;
        longitude = formatCoordinate(String.valueOf(currentLatLng.longitude));
        latitude = formatCoordinate(String.valueOf(currentLatLng.latitude));
        Logger.i(String.format("经度：%s - 纬度：%s", currentLatLng.longitude, currentLatLng.latitude));
        positionView.setText(String.format("经度：%s\n纬度：%s", longitude, latitude));
        refreshMarker();//刷新地图标记
    }

    //配置定位参数
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        Logger.i("activate:被回调");
        // The listener argument is not stored; location results arrive through onLocationChanged
        // instead.
        startLocation();//开始定位
    }

    @Override
    public void deactivate() {
        Logger.i("deactivate:被调用");
        // Stops and destroys the client, then nulls it, so a later activate builds a fresh one in
        // startLocation.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    //定位结果回调
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Logger.i("onLocationChanged:被回调");
        if (aMapLocation != null) {
            // Error code 0 means success. The fix replaces both strings at full precision, without
            // formatCoordinate, and the camera jumps without animation.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                latitude = String.valueOf(aMapLocation.getLatitude());
                longitude = String.valueOf(aMapLocation.getLongitude());
                Logger.i(String.format("经度：%s - 纬度：%s", longitude, latitude));
                positionView.setText(String.format("经度：%s\n纬度：%s", longitude, latitude));
                currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                animateOrMoveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 19f), false);
                refreshMarker();

            } else {
                Logger.e("zcw", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    private void startLocation() {
        // The first call builds and configures the client. Locating then starts once both
        // permission and location service are on.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);

            // Once-only mode means each startLocation call produces at most one fix.
            locationOption.setOnceLocation(true); // 设置是否只定位一次
            locationOption.setOnceLocationLatest(true); // 设置是否取最新的定位结果
            // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置网络请求超时时间，单位是毫秒
            locationOption.setHttpTimeOut(8000);
            //开启定位缓存
            locationOption.setLocationCacheEnable(true);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
        }
        // Without permission, it requests permission and returns without starting the client, so
        // locating begins only on a later startLocation call.
        if (!PermissionUtils.isPermissionLoc(this)) {
            //没有定位权限，申请权限
            PermissionUtils.openPermissionLoc(this, Permission.Group.LOCATION, "未开启定位权限");
            return;
        }
        if (PermissionUtils.isLocServiceEnable(this)) {
            //开启定位
            locationClient.startLocation();
        } else {
            //没有定位服务,申请定位服务
            PermissionUtils.showLocErrorDialog(this, "定位功能没有打开,是否跳转到定位服务页面开启?", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the MapView, which the AMap SDK requires for
        // rendering and cleanup.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 判断经纬度是否可以用高德定位
     */
    private boolean isMapDataAvailable(LatLng latLng) {
        // AMap's CoordinateConverter reports whether map data covers this latitude and longitude.
        return CoordinateConverter.isAMapDataAvailable(latLng.latitude, latLng.longitude);
    }

    /**
     * function_name:formatCoordinate
     * <p/>
     * describe:将经纬度截取为最多6位小数
     */
    private String formatCoordinate(String coordinateValue) {
        // Splits on dots and truncates, rather than rounds, the fraction to six digits. For
        // example, "36.6316629" gives "36.631662", "36.5" stays "36.5", and text without a dot
        // returns an empty string.
        String formatCoordinate = "";
        if (coordinateValue.contains(".")) {
            String[] longitudes = coordinateValue.split("\\.");
            if (longitudes[1].length() > 6) {
                formatCoordinate = String.format("%s.%s", longitudes[0], longitudes[1].substring(0, 6));
            } else {
                formatCoordinate = String.format("%s.%s", longitudes[0], longitudes[1]);
            }
        }
        return formatCoordinate;
    }
}
