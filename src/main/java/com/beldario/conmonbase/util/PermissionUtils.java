/*
 * Requests Android runtime permissions through AndPermission, checks which ones are held, and
 * sends the user to system settings when a permission or the location service is off. Each request
 * method builds a runtime request, then logs or ignores a grant. On a denial it reacts according
 * to whether the user chose never to be asked again: it shows the settings dialog from
 * showLocErrorDialog, shows a toast, or does nothing. Results arrive later through callbacks, so
 * callers cannot read them from a return value. The unknown-sources screen is started for a result
 * under INSTALL_PERMISS_CODE, which the calling activity handles itself.
 */
package com.beldario.conmonbase.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;

import java.util.List;

public class PermissionUtils {
    /**
     * Request code used when opening the unknown-sources screen; the calling activity's
     * onActivityResult receives it as 1 to recognise that return.
     */
    public static final int INSTALL_PERMISS_CODE = 1;


    /**
     * 申请权限
     *
     * @param activity
     */
    public static void runPermission(final Activity activity) {
        // Asks for the storage, camera and location groups in one prompt. A plain denial does
        // nothing, so calling again prompts again. Only a permanent denial leads to the dialog,
        // because the system would no longer show a prompt.
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA, Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Logger.i("lys", permissions.toString());
                    }
                })
                .onDenied((new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // True when a denied permission can no longer be prompted for; state 1
                        // makes the dialog open this app's details page.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                            PermissionUtils.showLocErrorDialog(activity, "所需权限没有打开,是否跳转到设置页面开启?", 1);
                        }
                    }
                }))
                .start();
    }

    /**
     * 判断权限
     *
     * @param activity
     */
    public static boolean isPermission(final Activity activity) {
        // All-or-nothing check: one missing permission in any of the three groups, such as camera,
        // makes the result false.
        if (AndPermission.hasPermissions(activity, Permission.Group.STORAGE,
                Permission.Group.CAMERA, Permission.Group.LOCATION)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断定位权限
     *
     * @param activity
     */
    public static boolean isPermissionLoc(final Activity activity) {
        // Checks only the location permission group, not whether the location service itself is
        // on; isLocServiceEnable covers that.
        return AndPermission.hasPermissions(activity, Permission.Group.LOCATION);
    }

    /**
     * 判断权限
     *
     * @param activity
     * @param per
     */
    public static boolean isPermission(final Activity activity, String[] per) {
        // The same all-or-nothing check, applied to a caller-given array of permission names.
        if (AndPermission.hasPermissions(activity, per)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 申请权限并在被拒绝后提示跳转
     *
     * @param activity
     */

    public static void openPermissionLoc(final Activity activity, final String[] permission, String s) {
        // Requests the caller's array; on permanent denial the dialog text speaks of location
        // whatever permissions were passed.
        AndPermission.with(activity)
                .runtime()
                .permission(permission)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Logger.i("lys", permissions.toString());
                    }
                })
                .onDenied((new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                            PermissionUtils.showLocErrorDialog(activity, "定位权限没有打开,是否跳转到定位权限页面开启?", 1);
                        }
                    }
                }))
                .start();
    }

    /**
     * 申请定位权限不跳转
     *
     * @param activity
     */

    public static void putPermissionLoc(final Activity activity) {
        // Location request that never leaves the app: a permanent denial only shows a toast, and a
        // plain denial shows nothing.
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Logger.i("lys", permissions.toString());
                    }
                })
                .onDenied((new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                            ToastUtils.show("未开启定位权限");
                        }
                    }
                }))
                .start();
    }

    /**
     * 申请定位权限
     *
     * @param activity
     */

    public static void applyPermissionLocation(final Activity activity) {
        // Any denial, permanent or not, sends the user straight to this app's details settings
        // through the utilcode helper, with no dialog first; a grant does nothing.
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>> () {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied((new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings();
                    }
                }))
                .start();
    }

    /**
     * 发短信
     *
     * @param activity
     */

    public static void SEND_SMS(final Activity activity) {
        // Requests only SEND_SMS; a grant is just logged and a denial is dropped, so callers check
        // the permission again before sending.
        AndPermission.with(activity)
                .runtime()
                .permission(android.Manifest.permission.SEND_SMS)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Logger.i("lys", permissions.toString());
                    }
                })
                .onDenied((new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                }))
                .start();
    }

    /**
     * 判断是否有安装权限
     * 8.0安装
     *
     * @param context
     */
    public static void setInstallPermission(Activity context) {
        // The per-app unknown-sources setting exists from API 26. Below that, or when installs may
        // already be requested, the method returns without opening anything.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//没有权限
                //版本适配解决方法
                if (Build.VERSION.SDK_INT >= 26) {
                    //进入设置系统应用权限界面
                    toInstallPermissionSettingIntent(context);
                }
                return;
            }
        }
    }

    /**
     * The package: URI scopes the unknown-sources screen to this app; the user's choice comes back
     * to this activity under INSTALL_PERMISS_CODE.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void toInstallPermissionSettingIntent(Activity context) {
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        context.startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    /**
     * 判断定位是否打开
     *
     * @param context
     * @return
     */
    public static boolean isLocServiceEnable(Context context) {
        // True when either the GPS or the network provider is on; for example, GPS off with
        // network location on still returns true, and only both off gives false.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); //是否打开GPS开关
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);//是否打开网络定位开关
        if (gps || network) {
            return true;
        }
        return false;
    }


    /**
     * 显示定位dialog
     *
     * @param activity
     * @param msg
     */
    public static void showLocErrorDialog(final Activity activity, String msg, final int state) {
        // Only the confirm button, handled in pickDefinite, leaves the app. state 0 opens the
        // system location-source screen; any other value, such as the 1 the request methods pass,
        // opens this app's details page.
        ShowDialogUtils.showTwoSystemDialog(activity, msg, new ShowDialogUtils.ShowDialogClickListener() {
            @Override
            public void pickDefinite(CustomDialog dialog, View view) {
                Intent intent = new Intent();
                if (state == 0) {
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                } else {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + activity.getPackageName());
                    intent.setData(uri);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // The action changes here, and any package data URI set above is cleared so
                    // the general settings screen can be resolved.
                    intent.setData(null);
                    intent.setAction(Settings.ACTION_SETTINGS);
                    // If even the general settings screen cannot start, the error is only printed
                    // and the click ends with nothing opened.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


}
