/*
 * Helpers for map apps: they check whether three navigation apps are installed, convert
 * coordinates between two offset systems, and start route planning in one of those apps or in a
 * browser. Each conversion removes or adds a fixed offset and applies small sine and cosine
 * corrections to radius and angle. openBaiDuNavi passes its coordinates through gaoDeToBaidu
 * before it builds the URI. fromGpsToAmap wraps a platform Location in an AMapLocation and sets
 * the converter output as its coordinates.
 */
package com.beldario.conmonbase.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.beldario.conmonbase.base.BaseApplication;

public class MapUtil {

    /**
     * Package names used by the install checks; the launch methods set the same names as literal
     * strings.
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 判断 高德地图 是否安装
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 判断 百度地图 是否安装
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 判断腾讯地图是否安装
     */
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * A package counts as installed when the package manager knows it.
     */
    private static boolean isInstallPackage(String packageName) {
        try {
            // Flag 0 asks for no extra package details; only NameNotFoundException maps to false,
            // and any other exception propagates.
            BaseApplication.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 底层   百度地图 经度（latitude）和纬度（longtitude）    -->火星坐标（加密后）（mars_lng mars_lat）
     *
     * @param lat 维度
     * @param lon 经度
     */
    public static double[] bdToGaoDe(double lat, double lon) {
        // Takes (lat, lon) but returns {longitude, latitude}. It subtracts the fixed 0.0065/0.006
        // offset, then corrects the radius and angle by small terms.
        double[] location = new double[2];
        // pi * 3000 / 180, about 52.36, scales the coordinates inside the sine and cosine
        // corrections.
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        location[0] = z * Math.cos(theta);
        location[1] = z * Math.sin(theta);
        return location;
    }

    /**
     * 底层  高德地图 经度（latitude）和纬度（longtitude）    --->加密后的火星坐标（go_lng，go_lat）
     *
     * @param go_lng 经度
     * @param go_lat 纬度
     */
    private static double[] gaoDeToBaidu(double go_lng, double go_lat) {
        // Mirrors bdToGaoDe with arguments (lng, lat) and result {lng, lat}: the corrections are
        // added instead of subtracted, and the offset is added back at the end.
        double[] location = new double[2];

        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = go_lng;
        double y = go_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);

        location[0] = z * Math.cos(theta) + 0.0065;
        location[1] = z * Math.sin(theta) + 0.006;
        return location;
    }

    /**
     * 百度转  ->>  谷歌
     */
    public static LatLng BD09ToGCJ02(LatLng sourceLatLng) {
        // Same arithmetic as bdToGaoDe, but it reads and returns a LatLng, so there is no array
        // order to track.
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = sourceLatLng.longitude - 0.0065;
        double y = sourceLatLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }


    /**
     * 谷歌转---》》百度
     */
    public static LatLng GCJ02ToBD09(LatLng sourceLatLng) {
        // Same arithmetic as gaoDeToBaidu, on a LatLng.
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = sourceLatLng.longitude, y = sourceLatLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }


    /**
     * 打开高德地图应用
     *
     * @param sLat              起点latitude
     * @param sLng              起点longitude
     * @param dLat              终点latitude
     * @param dLng              终点longitude
     * @param dName             终点名称
     */
    public static void openGaoDeNavi(Context context,
                                     double sLat,
                                     double sLng,
                                     String sName,
                                     double dLat,
                                     double dLng,
                                     String dName) {
        StringBuilder stringBuffer = new StringBuilder("amapuri://route/plan?sourceApplication=sampleapp");
        // A start latitude of exactly 0 leaves the start name and coordinates out of the URI.
        if (sLat != 0) {
            stringBuffer.append("&sname=").append(Uri.encode(sName)).append("&slat=")
                    .append(sLat).append("&slon=").append(sLng);
        }
        stringBuffer.append("&dlat=").append(dLat)
                .append("&dlon=").append(dLng).append("&dname=").append(Uri.encode(dName))
                .append("&dev=").append(0)
                .append("&t=").append(0);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        // The intent is limited to one package; startActivity throws ActivityNotFoundException if
        // that package is absent, so check isGdMapInstalled first.
        context.startActivity(intent);
    }


    /**
     * 腾讯地图导航功能
     *
     * @param sLat  起点latitude
     * @param sLng  起点longitude
     * @param dLat  终点latitude
     * @param dLng  终点longitude
     * @param dName 终点名称
     */
    public static void openTencentMap(Context context,
                                      double sLat,
                                      double sLng,
                                      String sName,
                                      double dLat,
                                      double dLng,
                                      String dName
                                      ) {
        StringBuilder stringBuffer = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=samplesite");
        if (sLat != 0) {
            // Here the names are appended as given, without Uri.encode; the zero-latitude rule for
            // the start is the same as for the other launchers.
            stringBuffer.append("&from=").append(sName)
                    .append("&fromcoord=").append(sLat).append(",").append(sLng);
        }
        stringBuffer.append("&to=").append(dName)
                .append("&tocoord=").append(dLat).append(",").append(dLng);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.tencent.map");
        context.startActivity(intent);
    }

    /**
     * 百度导航
     */
    public static void openBaiDuNavi(Context context,
                                     double sLat,
                                     double sLng,
                                     String sName,
                                     double dLat,
                                     double dLng,
                                     String dName) {


        // gaoDeToBaidu returns {lng, lat}, so index 1 goes to the latitude and index 0 to the
        // longitude.
        double[] mars_lat_lon = MapUtil.gaoDeToBaidu(dLng, dLat);
        dLat = mars_lat_lon[1];
        dLng = mars_lat_lon[0];
        StringBuilder stringBuffer = new StringBuilder("baidumap://map/direction?mode=driving&");
        // The zero check reads the start latitude before conversion, because conversion happens
        // inside this branch.
        if (sLat != 0) {
            double[] mars_lat_lon1 = MapUtil.gaoDeToBaidu(sLng, sLat);
            sLat = mars_lat_lon1[1];
            sLng = mars_lat_lon1[0];
            stringBuffer.append("origin=latlng:").append(sLat)
                    .append(",").append(sLng).append("|name:")
                    .append(Uri.encode(sName));
        }
        stringBuffer.append("&destination=latlng:").append(dLat)
                .append(",").append(dLng).append("|name:").append(Uri.encode(dName));
        Logger.logLYS("百度：" + stringBuffer.toString());
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }


    /**
     * 使用浏览器打开导航
     *
     * @param sourceAppLatLng  起点坐标
     * @param sName            起点名称
     * @param dLatLng          终点坐标
     * @param dName            终点名称
     */
    public static void openBrowserMap(Context context,
                                      LatLng sourceAppLatLng,
                                      String sName,
                                      LatLng dLatLng,
                                      String dName
                                      ) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Both points are written as longitude, latitude, name, and no package is set, so any app
        // that handles VIEW for this URI can open it.
        Uri content_url = Uri.parse("http://uri.amap.com/navigation?from=" + sourceAppLatLng.longitude + "," + sourceAppLatLng.latitude + "," + sName + "&to=" + dLatLng.longitude + "," +
                dLatLng.latitude + "," + dName + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * Treats the input as Baidu coordinates and sets the converted latitude and longitude on the
     * returned AMapLocation. If conversion throws, the trace is printed and the object is returned
     * as built from location.
     */
    public static AMapLocation fromGpsToAmap(Context context ,Location location) {
        AMapLocation amapLocation = new AMapLocation(location);
        CoordinateConverter converter = new CoordinateConverter(context);
        converter.from(CoordinateConverter.CoordType.BAIDU);
        try {
            DPoint dpoint = new DPoint(location.getLatitude(), location.getLongitude());
            converter.coord(dpoint);
            DPoint desDPoint = converter.convert();
            amapLocation.setLatitude(desDPoint.getLatitude());
            amapLocation.setLongitude(desDPoint.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amapLocation;
    }
}
