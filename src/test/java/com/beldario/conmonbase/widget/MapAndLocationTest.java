/*
 * Tests MapUtil and LocationUtil. MapUtil builds navigation intents for the AMap and Baidu apps
 * and checks whether AMap is installed. LocationUtil turns a device fix into the stored city
 * preferences. The location tests combine a shadowed LocationManager with a Geocoder shadow that
 * answers with a fixed Address. They check which city lands in the preferences on the first use
 * and after it.
 */
package com.beldario.conmonbase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.util.AssetUitil;
import com.beldario.conmonbase.util.LocationUtil;
import com.beldario.conmonbase.util.MapUtil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.main.bean.HomeBean;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** C8 navigation intents for the map apps; C9 a device fix becomes the city preferences. */
@RunWith(RobolectricTestRunner.class)
public class MapAndLocationTest {

    @Test
    public void mapAppsGetTheRouteIntent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The origin is 36.65/117.12 with an empty name; the destination is 36.67/117.0, named
        // 泉城广场.
        MapUtil.openGaoDeNavi(activity, 36.65, 117.12, "", 36.67, 117.0, "泉城广场");
        Intent gaode = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapUtil.PN_GAODE_MAP, gaode.getPackage());
        assertEquals(Intent.ACTION_VIEW, gaode.getAction());
        // The destination name appears URI-encoded in the amapuri route URI; the empty origin name
        // stays empty.
        assertEquals("amapuri://route/plan?sourceApplication=sampleapp&sname=&slat=36.65&slon=117.12"
                + "&dlat=36.67&dlon=117.0&dname=" + Uri.encode("泉城广场") + "&dev=0&t=0", gaode.getDataString());

        // Baidu takes BD-09 coordinates: longitude +0.0065, latitude +0.006 (plus a small twist)
        MapUtil.openBaiDuNavi(activity, 0, 0, "", 36.67, 117.0, "泉城广场");
        Intent baidu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapUtil.PN_BAIDU_MAP, baidu.getPackage());
        String data = baidu.getDataString();
        // Takes the "lat,lng" pair between "latlng:" and "|name" in Baidu's URI.
        String[] latlng = data.substring(data.indexOf("latlng:") + 7, data.indexOf("|name")).split(",");
        // 36.67 + 0.006 = 36.676 and 117.0 + 0.0065 = 117.0065, checked to within 0.001 to allow
        // for the twist.
        assertEquals(36.676, Double.parseDouble(latlng[0]), 0.001);
        assertEquals(117.0065, Double.parseDouble(latlng[1]), 0.001);
        assertTrue(data.endsWith("|name:" + Uri.encode("泉城广场")));

        // an app counts as installed when the package manager knows it
        assertFalse(MapUtil.isGdMapInstalled());
        PackageInfo gaodeApp = new PackageInfo();
        gaodeApp.packageName = MapUtil.PN_GAODE_MAP;
        // Once the shadow package manager knows the AMap package, the check turns true.
        shadowOf(activity.getPackageManager()).installPackage(gaodeApp);
        assertTrue(MapUtil.isGdMapInstalled());
    }

    /** The host's geocoder: every lookup answers with the address a test sets. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, so the test can set the answer before LocationUtil creates its own Geocoder.
         */
        static List<Address> answer;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return answer;
        }
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void gpsFixInShandongStoresTheMatchingCity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled, and its last known fix at 36.2/117.1 is what locationInit reads.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.2);
        fix.setLongitude(117.1);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        HomeBean goods = new Gson().fromJson(AssetUitil.getStringFormAsset(activity, "goods.json"), HomeBean.class);
        // The last city in goods.json is used, so the match is not just the first entry, which is
        // the default.
        HomeBean.MapItem city = goods.maps.get(goods.maps.size() - 1);
        Address address = new Address(Locale.CHINA);
        // The locality carries a 市 suffix, but the stored city name is expected to be the bare
        // city.name.
        address.setAddressLine(0, "山东省" + city.name + "市");
        address.setLocality(city.name + "市");
        CityGeocoder.answer = Collections.singletonList(address);

        // The first use lets a fix overwrite the city and city id.
        LocationUtil.locationInit(activity, goods, null);

        assertEquals(city.name, SharedPreferencesUtil.getInstance().getPreferences("city", ""));
        assertEquals(city.id, SharedPreferencesUtil.getInstance().getPreferences("cityid", ""));
        // The fix's latitude is stored as text on the application.
        assertEquals(36.2, Double.parseDouble(BaseApplication.getInstance().getLatitude()), 0.01);

        // the device moves to Qingdao: the next fix reaches the registered listener
        address.setAddressLine(0, "山东省青岛市市南区");
        address.setLocality("青岛市");
        Location qingdao = new Location(LocationManager.GPS_PROVIDER);
        qingdao.setLatitude(36.0671);
        qingdao.setLongitude(120.3826);
        qingdao.setTime(System.currentTimeMillis());
        // A new fix goes to the listener that locationInit registered; idling the looper delivers
        // it.
        shadowOf(manager).simulateLocation(qingdao);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("青岛", SharedPreferencesUtil.getInstance().getPreferences("city", ""));
        // 青岛 is matched to id 370200 in goods.json.
        assertEquals("370200", SharedPreferencesUtil.getInstance().getPreferences("cityid", ""));

        // past the first use, a fix keeps the city the user has
        SharedPreferencesUtil.getInstance().putPreferences("isFirstUser", "isNOFirstUser");
        address.setAddressLine(0, "山东省" + city.name + "市");
        address.setLocality(city.name + "市");
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        LocationUtil.locationInit(activity, goods, null);
        // The latitude still follows the new fix, while the city id stays 370200 from the move.
        assertEquals(36.2, Double.parseDouble(BaseApplication.getInstance().getLatitude()), 0.01);
        assertEquals("370200", SharedPreferencesUtil.getInstance().getPreferences("cityid", ""));
    }

    @Test
    public void noProviderAndNoAmapClientLeavesTheDefaultCity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Records the city id before the call, to show the call leaves it unchanged.
        String before = SharedPreferencesUtil.getInstance().getPreferences("cityid", "");
        shadowOf(manager(activity)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager(activity)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // With both providers off and no goods list, locationInit has nothing to store.
        LocationUtil.locationInit(activity, null, null);
        assertEquals(before, SharedPreferencesUtil.getInstance().getPreferences("cityid", ""));
    }

    private static LocationManager manager(Activity activity) {
        return (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }
}
