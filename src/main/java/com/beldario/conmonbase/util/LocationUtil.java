/*
 * Finds the device position once and stores the resulting city and coordinates. locationInit keeps
 * the activity, city list and AMap client in static fields, then tries the GPS provider and then
 * the network provider. A cached fix goes straight to updateWithNewLocation; otherwise the AMap
 * client is started. The shared listener sends the next platform fix to updateWithNewLocation and
 * then unregisters itself. updateWithNewLocation converts the fix, reverse-geocodes it and matches
 * the address against the city list, and savaLocation writes preferences and BaseApplication
 * fields; savaMapLocation and savaLocationFial take a caller-given address or the bundled
 * goods.json list instead.
 */
package com.beldario.conmonbase.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.module.main.bean.HomeBean;

import java.io.IOException;
import java.util.List;

public class LocationUtil {
    /**
     * Set by locationInit and used by the provider checks and by the listener to remove updates,
     * so locationInit must run before either of them.
     */
    public static LocationManager locationManager;
    /**
     * Last fix, taken from getLastKnownLocation by a provider check or replaced by the listener
     * callback.
     */
    public static Location location;
    /**
     * Used for permission checks, coordinate conversion and geocoding; stopLocationUpdates sets it
     * back to null.
     */
    public static Activity  activity;
    /**
     * Fallback client, started whenever the platform providers give no usable fix; when it is
     * null, that fallback does nothing.
     */
    public  static AMapLocationClient mLocationClients;
    /**
     * City list searched by updateWithNewLocation; outside the province branch its maps list is
     * read at index 0, so it needs at least one entry.
     */
    public static HomeBean goods;
    public static void locationInit(Activity context, HomeBean goodse, AMapLocationClient mLocationClient){
        mLocationClients = mLocationClient;
        goods = goodse;
        activity = context;
        try{
            // Any exception from here on, from the cast or from a provider call, is caught below
            // and leads to the same AMap fallback as the no-fix branch.
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // Short-circuit: the network provider is tried only when GPS returns false, and GPS
            // may already have registered the listener by then. Both registrations use the one
            // listener, so a single removeUpdates call ends both.
            if(locationInitByGPS(activity)||locationInitByNETWORK(activity)) {
                // The listener registration stays active here, so a later platform fix can reach
                // updateWithNewLocation a second time.
                LocationUtil.updateWithNewLocation(location, activity);
            }else {
                if(null != mLocationClients){
                    // AMap takes over, so the provider updates and the activity are released.
                    stopLocationUpdates();
                    // The isStarted check keeps a running client from being started again.
                    if (!mLocationClients.isStarted()){
                        mLocationClients.startLocation();
                    }
                }
            }
        }catch (Exception e){
            // With a null client the exception is dropped and nothing else happens.
            if(null != mLocationClients){
                stopLocationUpdates();
                if (!mLocationClients.isStarted()){
                    mLocationClients.startLocation();
                }
            }
        }
    }

    /**
     * Returns true only when GPS is enabled, both location permissions are granted and a last
     * known GPS fix exists, which is stored in location. Updates are requested before the cached
     * fix is read, so the listener stays registered even when false is returned.
     */
    public static boolean locationInitByGPS(Activity activity){
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            return  false;
        //权限~~~~
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == -1)
            return  false;
        // Both checks compare with -1, the value of PackageManager.PERMISSION_DENIED; a missing
        // permission returns false before anything is registered.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == -1)
            return  false;
        // Asks for updates every 1000 ms with no minimum distance; the fix arrives through
        // locationListener.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0,locationListener);
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if(null != location){
            return  true;
        }else{
            return  false;
        }
    }

    /**
     * Unregisters the shared listener from every provider and drops the activity reference; a null
     * manager only skips the unregister step.
     */
    private static void stopLocationUpdates(){
        if(null != locationManager){
            locationManager.removeUpdates(locationListener);
        }
        activity = null;
    }

    /**
     * Same steps and result rules as locationInitByGPS, applied to the network provider.
     */
    private static boolean locationInitByNETWORK(Activity activity){
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            return  false;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == -1)
            return  false;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == -1)
            return  false;
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0,locationListener);
        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if(null != location){
            return  true;
        }else{
            return  false;
        }
    }

    /**
     * One listener shared by the GPS and network registrations.
     */
    static LocationListener locationListener = new LocationListener() {
        // 位置信息变化时触发
        public void onLocationChanged(Location location) {
            // A non-null fix replaces the stored one and is processed, then every registration of
            // this listener is removed.
            if(null != location){
                LocationUtil.location = location;
                updateWithNewLocation(LocationUtil.location ,activity);
                locationManager.removeUpdates(locationListener);
            }else{
                // A null fix hands over to the AMap client when that client is not already
                // running.
                if(null != mLocationClients){
                    if (!mLocationClients.isStarted()){
                        mLocationClients.startLocation();
                    }
                }
            }
        }

        // GPS状态变化时触发
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        // GPS禁用时触发
        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * The stored coordinates come from the converted AMap location, while the geocoder receives
     * the raw fix. Only the first address is used. If its first address line contains the province
     * text, the first city-list name also found in that line is saved; if none is found, nothing
     * is saved. Any other address saves the first list entry. A null fix or an empty geocoder
     * result starts the AMap client instead.
     */
    private static void updateWithNewLocation(Location location, Activity activity) {
        if(null != location) {
            AMapLocation amapLocation = MapUtil.fromGpsToAmap(activity ,location);
            double latitude = amapLocation.getLatitude();
            double longitude= amapLocation.getLongitude();
            Geocoder geocoder = new Geocoder(activity);
            List<Address> addresses = null;
            try {
                // Asks for up to 5 results; an IOException is only printed and leaves addresses
                // null, which leads to the AMap fallback below.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 5);//解析经纬度，获取地理位置信息
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                String countryName = addresses.get(0).getAddressLine(0) + ", " +
                        System.getProperty("line.separator") + addresses.get(0).getAddressLine(1) +
                        ", " + addresses.get(0).getAddressLine(2);
                String CityName = "";
                if (address.getLocality() != null) {
                    CityName = CityName + address.getLocality();
                }
                if (addresses.get(0).getAddressLine(1) != null && !addresses.get(0).getAddressLine(1).equals("null")) {
                    CityName = CityName + addresses.get(0).getAddressLine(1);
                }
                if (addresses.get(0).getAddressLine(2) != null && !addresses.get(0).getAddressLine(2).equals("null")) {
                    CityName = CityName + addresses.get(0).getAddressLine(2);
                }

                // The list is scanned in order and the first contained name wins; the return stops
                // the scan after the first save. An empty display name falls back to the matched
                // city name.
                if(addresses.get(0).getAddressLine(0).indexOf("山东省")!= -1){
                    Logger.logLYS(address.getLocality()+addresses.get(0).getAddressLine(1)+addresses.get(0).getAddressLine(2)+"============================");
                    Logger.logLYS("loclog"+goods.maps.size());
                    for(int i = 0; i < goods.maps.size(); i++){
                        if(addresses.get(0).getAddressLine(0).indexOf(goods.maps.get(i).name)!= -1 ){
                            Logger.logLYS(goods.maps.get(i).name);
                            if(!CityName.equals("")){
                                savaLocation(CityName, goods.maps.get(i).name, goods.maps.get(i).id,  ""+latitude, ""+longitude);
                            }else{
                                savaLocation(goods.maps.get(i).name, goods.maps.get(i).name, goods.maps.get(i).id,  ""+latitude, ""+longitude);
                            }
                            return;
                        }
                    }
                }else{
                    // The first list entry becomes the stored city whatever the address says; only
                    // the display name comes from the geocoder.
                    if(!"".equals(CityName)){
                        savaLocation(CityName, goods.maps.get(0).name, goods.maps.get(0).id,  ""+latitude, ""+longitude);
                    }else{
                        savaLocation(goods.maps.get(0).name, goods.maps.get(0).name, goods.maps.get(0).id,  ""+latitude, ""+longitude);
                    }
                    Logger.logLYS(address.getLocality()+addresses.get(0).getAddressLine(1)+addresses.get(0).getAddressLine(2)+"============================");
                }
            } else  {
                // Same hand-over to AMap as for a null fix.
                if(null != mLocationClients){
                    if (!mLocationClients.isStarted()){
                        mLocationClients.startLocation();
                    }
                }
            }
        }else{
            if(null != mLocationClients){
                if (!mLocationClients.isStarted()){
                    mLocationClients.startLocation();
                }
            }
        }
    }

    /**
     * The first-use check compares the stored "isFirstUser" value with its own default, so it
     * holds while that key is unset or still set to that text. It decides whether the city
     * preferences and the in-memory city fields are updated. The coordinates are written every
     * time.
     */
    public static  void savaLocation(String CityNameShow, String CityName, String CtyID, String latitude, String longitude){
        if(SharedPreferencesUtil.getInstance().getPreferences("isFirstUser", "isFirstUser").equals("isFirstUser")){
            // Preferences get the list entry name and id; the display name is set only on
            // BaseApplication and is never written to preferences.
            SharedPreferencesUtil.getInstance().putPreferences("city", CityName);
            SharedPreferencesUtil.getInstance().putPreferences("cityid", CtyID);
            BaseApplication.getInstance().setCityName(CityName);
            BaseApplication.getInstance().setCityNameShow(CityNameShow);
            BaseApplication.getInstance().setCtyID(CtyID);
        }
        BaseApplication.getInstance().setLatitude(latitude);
        BaseApplication.getInstance().setLongitude(longitude);
        SharedPreferencesUtil.getInstance().putPreferences( "ShouYeLatitudedian", latitude );
        SharedPreferencesUtil.getInstance().putPreferences( "ShouYeLongitudedian", longitude );
    }


    /**
     * Fallback with no fix: parses goods.json from the assets and uses its first entry, so the
     * asset must parse into a HomeBean with at least one maps entry. Unlike savaLocation, this
     * writes the coordinate preferences only on first use, while the BaseApplication coordinates
     * are set on every call.
     */
    public static void savaLocationFial(){
        String json = AssetUitil.getStringFormAsset(BaseApplication.getApplication(), "goods.json");
        HomeBean goods = new Gson().fromJson(json, HomeBean.class);
        if(SharedPreferencesUtil.getInstance().getPreferences("isFirstUser", "isFirstUser").equals("isFirstUser")){
            SharedPreferencesUtil.getInstance().putPreferences("city", goods.maps.get(0).name);
            SharedPreferencesUtil.getInstance().putPreferences("cityid", goods.maps.get(0).id);
            SharedPreferencesUtil.getInstance().putPreferences( "ShouYeLatitudedian", goods.maps.get(0).latitude + "" );
            SharedPreferencesUtil.getInstance().putPreferences( "ShouYeLongitudedian", goods.maps.get(0).longitude + "" );
            BaseApplication.getInstance().setCityName(goods.maps.get(0).name);
            BaseApplication.getInstance().setCityNameShow(goods.maps.get(0).name);
            BaseApplication.getInstance().setCtyID(goods.maps.get(0).id);
        }
        BaseApplication.getInstance().setLatitude("" + goods.maps.get(0).latitude);
        BaseApplication.getInstance().setLongitude(""+goods.maps.get(0).longitude);
    }

    /**
     * Same matching as updateWithNewLocation, but on text from the caller: countryName decides the
     * province branch, CityName2 is searched for list names, and CityName is only the display
     * text. When the province branch finds no match, nothing is saved. The list is parsed again
     * from goods.json on every call; the goods field is not used.
     */
    public static void savaMapLocation(String countryName, String CityName, String CityName2, String latitude, String longitude){
        String json = AssetUitil.getStringFormAsset(BaseApplication.getApplication(), "goods.json");
        HomeBean goods = new Gson().fromJson(json, HomeBean.class);
        if(countryName.indexOf("山东省")!= -1){
            for(int i = 0; i < goods.maps.size(); i++){
                if(CityName2.indexOf(goods.maps.get(i).name)!= -1 ){
                    if(!"".equals(CityName)){
                        savaLocation(CityName, goods.maps.get(i).name, goods.maps.get(i).id,  ""+latitude, ""+longitude);
                    }else{
                        savaLocation(goods.maps.get(i).name, goods.maps.get(i).name, goods.maps.get(i).id,  ""+latitude, ""+longitude);
                    }
                    return;
                }
            }
        }else{
            if(!"".equals(CityName)){
                savaLocation(CityName, goods.maps.get(0).name, goods.maps.get(0).id,  ""+latitude, ""+longitude);
            }else{
                savaLocation(goods.maps.get(0).name, goods.maps.get(0).name, goods.maps.get(0).id,  ""+latitude, ""+longitude);
            }
        }
    }
}
