/*
 * Turns a configured menu entry into navigation. startActId picks the source: for type -1, -2 or
 * -3 it uses the APPItemBean itself, and for any other type it uses the button at that index in
 * getBts(). A source of kind 0 is then dispatched by its native id, and one of kind 1 opens the
 * web view route with a token-appended URL. The two dispatchers map the same ids to the same
 * actions, either starting a screen or posting a BsaeEventMessage. The type is kept in a static
 * field so that the event-posting branches can finish the caller when it was -2 or -3.
 */
package com.beldario.conmonbase.util;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BsaeEventMessage;
import com.beldario.conmonbase.json.APPItemBean;

public class JumpIdActUitil {
    /**
     * Type from the latest startActId call, shared by both dispatchers. It is never reset, so
     * calling a dispatcher directly uses whatever the last startActId call stored, or 0 if it was
     * never called.
     */
    private static int sType;

    /**
     * type is both a mode flag and a list index: for example, type 2 dispatches getBts().get(2),
     * which throws IndexOutOfBoundsException if fewer than three buttons exist. A source kind
     * other than 0 or 1 does nothing.
     */
    public static void startActId(Activity activity, APPItemBean itemBean, int type) {
        itemBean.getNativeId();
        sType = type;
        if (type == -1 || type == -3 || type == -2) {
            if (itemBean.getType() == 0) {
                startActItemId(activity, itemBean);
            } else if (itemBean.getType() == 1) {
                // Appends the token saved in SharedPreferencesUtil to the item URL and opens the
                // web view with the item name as its title.
                String url2 = Utils.getAddTokenUrl(itemBean.getUrl(),SharedPreferencesUtil.getToken());
                ARouter.getInstance().build("/widget/web/WebviewActivity").withString("url", url2).withString("title", itemBean.getName()).navigation();
            }
        } else {
            itemBean.getBts().get(type).getNativeId();
            // On this path the button's own kind decides the route, not the item's.
            if (itemBean.getBts().get(type).getType() == 0) {

                startActBtsId(activity, itemBean.getBts().get(type));

            } else if (itemBean.getBts().get(type).getType() == 1) {
                // Both the URL and the title come from the button.
                String url2 = Utils.getAddTokenUrl(itemBean.getBts().get(type).getUrl(),SharedPreferencesUtil.getToken());
                ARouter.getInstance().build("/widget/web/WebviewActivity").withString("url", url2).withString("title", itemBean.getBts().get(type).getName()).navigation();
            }


        }
    }

    /**
     * Compares the native id against each literal in separate if statements; since the literals
     * differ, at most one branch acts. Ids 8, 10, 32 and 37 match but do nothing, and an id
     * without a branch, such as 21, also does nothing. A null native id throws
     * NullPointerException on the first equals.
     */
    public static void startActItemId(Activity activity, APPItemBean itemBean) {
        if (itemBean.getNativeId().equals("1")) {//首页精彩赛事页面
            StartActUtils.startActHomeWonderful(activity);
        }
        if (itemBean.getNativeId().equals("2")) {
            // Posts a message instead of starting a screen. When startActId ran with type -2 or
            // -3, the current activity is then finished; with -1 or a button index, it stays open.
            EventBusHelper.post(new BsaeEventMessage(1, 1));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }if (itemBean.getNativeId().equals("3")) {//进入法规介绍页面
            // The city id comes from the BaseApplication instance, not from the entry.
            StartActUtils.startPolicyLawActivity(activity,itemBean.getName(),BaseApplication.getInstance().getCtyID());
        }if (itemBean.getNativeId().equals("4")) {//进入全部推荐页面
            // getParameter must hold a decimal integer, or Integer.parseInt throws
            // NumberFormatException; the same holds for ids 36 and 39.
            StartActUtils.startRecomActivity(activity, Integer.parseInt(itemBean.getParameter()));
        }if (itemBean.getNativeId().equals("5")) {//进入幸运大抽奖页面
            StartActUtils.startLuckyLottery();
        }if (itemBean.getNativeId().equals("6")) {//进入商户推荐活动大厅
            StartActUtils.startShopRecomActivity( activity);
        }if (itemBean.getNativeId().equals("7")) {//进入首次任务流程页面
            StartActUtils.startNoviceActivity(activity);
        }if (itemBean.getNativeId().equals("8")) {
        }if (itemBean.getNativeId().equals("9")) {//首页双屏切换页面
            StartActUtils.startUpperScreenActivity(activity);
        }if (itemBean.getNativeId().equals("10")) {
        }if (itemBean.getNativeId().equals("11")) {
            // Ids 11 to 14 all open the same web screen with the entry's lottery type, name and
            // URL; unlike the kind-1 path, no token is appended to the URL.
            StartActUtils.startWebActivity(itemBean.getLotteryType(), itemBean.getName(), itemBean.getUrl());
        }if (itemBean.getNativeId().equals("12")) {
            StartActUtils.startWebActivity(itemBean.getLotteryType(), itemBean.getName(), itemBean.getUrl());
        }if (itemBean.getNativeId().equals("13")) {
            StartActUtils.startWebActivity(itemBean.getLotteryType(), itemBean.getName(), itemBean.getUrl());
        }if (itemBean.getNativeId().equals("14")) {
            StartActUtils.startWebActivity(itemBean.getLotteryType(), itemBean.getName(), itemBean.getUrl());
        }if (itemBean.getNativeId().equals("15")) {
            EventBusHelper.post(new BsaeEventMessage(1, 0));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }if (itemBean.getNativeId().equals("16")) {
            EventBusHelper.post(new BsaeEventMessage(1, 1));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }if (itemBean.getNativeId().equals("17")) {
            // Ids 17 and 18 pass the entry's index as the message's second value instead of a
            // fixed number.
            EventBusHelper.post(new BsaeEventMessage(19, itemBean.getIndex()));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }if (itemBean.getNativeId().equals("18")) {
            EventBusHelper.post(new BsaeEventMessage(18, itemBean.getIndex()));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }if (itemBean.getNativeId().equals("19")) {
            EventBusHelper.post(new BsaeEventMessage(1, 4));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }if (itemBean.getNativeId().equals("20")) {//进入直播详情
            StartActUtils.startActLiveDetails(activity,itemBean.getLiveId());
        }
        if (itemBean.getNativeId().equals("22")) {
            EventBusHelper.post(new BsaeEventMessage(3, 4));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }
        if (itemBean.getNativeId().equals("23")) {
            // Plain routes go through StartActUtils.startAct by path, while id 27 builds its
            // ARouter request inline because it attaches two extra string values.
            StartActUtils.startAct("/main/HomeShareNumActivity");
        }
        if (itemBean.getNativeId().equals("24")) {//扫一扫
            // Without camera permission, this only requests it with request code 100 and does not
            // open the scanner; the scanner opens only on a later call made after the permission
            // is granted.
            int REQUEST_CAMERA = 100;
            if (!PermissionCameraUtils.hasCameraPermissions(activity)) {// 没有权限时申请
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            } else {
                // 说明已经获取到摄像头权限了
                String code = "3";
                String raceId = "";
                String isNewUser = "0";
                String raceType = "";
                StartActUtils.startZxingActivity(code, raceId, isNewUser, raceType);
            }
        }
        if (itemBean.getNativeId().equals("25")) {//  资产钱包
            StartActUtils.startAct("/user/UserAssetsActivity");
        }
        if (itemBean.getNativeId().equals("26")) {//  安全认证
            StartActUtils.startAct("/user/CertificationActivity");
        }
        if (itemBean.getNativeId().equals("27")) {//  所有者的管理
            // Passes the results of getAuthIdentity(3) and getOwner to the route, each converted
            // with String.valueOf.
            ARouter.getInstance().build("/user/activity/MyIdentityActivity")
                    .withString("state", String.valueOf(SharedPreferencesUtil.getAuthIdentity(3)))
                    .withString("Identity_type", String.valueOf(SharedPreferencesUtil.getOwner()))
                    .navigation();
        }
        if (itemBean.getNativeId().equals("28")) {//  地址管理
            StartActUtils.startAct("/user/activity/ShippingAddresActivity");
        }
        if (itemBean.getNativeId().equals("29")) {//  分享码
            StartActUtils.startAct("/user/activity/SharecodeActivity");
        }
        if (itemBean.getNativeId().equals("30")) {//  收藏
            StartActUtils.startAct("/user/CollectionActivity");
        }
        if (itemBean.getNativeId().equals("31")) {//  开奖号码
            StartActUtils.startActLotteryMsgDetails(activity, itemBean.getTitle(), itemBean.getId());
        }
        if (itemBean.getNativeId().equals("32")) {

        }
        if (itemBean.getNativeId().equals("33")) {//  一球管理
            StartActUtils.startAct("/user/activity/AllOneManagementActivity");
        }
        if (itemBean.getNativeId().equals("34")) {//  设置昵称
            StartActUtils.startAct("/user/activity/ModifyNameActivity");
        }
        if (itemBean.getNativeId().equals("35")) {//  设置
            StartActUtils.startAct("/user/SettingActivity");
        }
        if (itemBean.getNativeId().equals("36")) {// 全部推荐公共页面
            StartActUtils.startRecomHallActivity(Integer.parseInt(itemBean.getParameter()));
        }
        if (itemBean.getNativeId().equals("37")) {
        }
        if (itemBean.getNativeId().equals("38")) {//  个人信息页面
            // Hands the saved nickname, photo and getSex(2) result to the personal page.
            StartActUtils.startActPersonal(SharedPreferencesUtil.getNickname(),SharedPreferencesUtil.getPhoto(),
                    SharedPreferencesUtil.getSex(2));

        }
        if (itemBean.getNativeId().equals("39")) {//赛事列表页
           StartActUtils.startEventsListActivity(activity,Integer.parseInt(itemBean.getParameter()));
        }
    }

    /**
     * Mirror of startActItemId for a button. The same ids trigger the same actions, reading name,
     * parameter, URL, index and the other fields from the button, and finishing the activity under
     * the same sType rule. A change to one id mapping has to be made in both methods to keep item
     * and button entries consistent.
     */
    public static void startActBtsId(Activity activity, APPItemBean.BtsBean btsBean) {
        if (btsBean.getNativeId().equals("1")) {//首页精彩赛事页面
            StartActUtils.startActHomeWonderful(activity);
        }
        if (btsBean.getNativeId().equals("2")) {
            EventBusHelper.post(new BsaeEventMessage(1, 1));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }if (btsBean.getNativeId().equals("3")) {//进入法规介绍页面
            StartActUtils.startPolicyLawActivity(activity,btsBean.getName(),BaseApplication.getInstance().getCtyID());
        }if (btsBean.getNativeId().equals("4")) {//进入全部推荐页面
            StartActUtils.startRecomActivity(activity, Integer.parseInt(btsBean.getParameter()));
        }if (btsBean.getNativeId().equals("5")) {//进入幸运大抽奖页面
            StartActUtils.startLuckyLottery();
        }if (btsBean.getNativeId().equals("6")) {//进入商户推荐活动大厅
            StartActUtils.startShopRecomActivity( activity);
        }if (btsBean.getNativeId().equals("7")) {//进入首次任务流程页面
            StartActUtils.startNoviceActivity(activity);
        }if (btsBean.getNativeId().equals("8")) {
        }if (btsBean.getNativeId().equals("9")) {//首页双屏切换页面
            StartActUtils.startUpperScreenActivity(activity);
        }if (btsBean.getNativeId().equals("10")) {
        }if (btsBean.getNativeId().equals("11")) {
            StartActUtils.startWebActivity(btsBean.getLotteryType(), btsBean.getName(), btsBean.getUrl());
        }if (btsBean.getNativeId().equals("12")) {
            StartActUtils.startWebActivity(btsBean.getLotteryType(), btsBean.getName(), btsBean.getUrl());
        }if (btsBean.getNativeId().equals("13")) {
            StartActUtils.startWebActivity(btsBean.getLotteryType(), btsBean.getName(), btsBean.getUrl());
        }if (btsBean.getNativeId().equals("14")) {
            StartActUtils.startWebActivity(btsBean.getLotteryType(), btsBean.getName(), btsBean.getUrl());
        }if (btsBean.getNativeId().equals("15")) {
            EventBusHelper.post(new BsaeEventMessage(1, 0));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }if (btsBean.getNativeId().equals("16")) {
            EventBusHelper.post(new BsaeEventMessage(1, 1));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }if (btsBean.getNativeId().equals("17")) {
            EventBusHelper.post(new BsaeEventMessage(19, btsBean.getIndex()));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }if (btsBean.getNativeId().equals("18")) {
            EventBusHelper.post(new BsaeEventMessage(18, btsBean.getIndex()));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }if (btsBean.getNativeId().equals("19")) {
            EventBusHelper.post(new BsaeEventMessage(1, 4));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }if (btsBean.getNativeId().equals("20")) {//进入直播详情
            StartActUtils.startActLiveDetails(activity,btsBean.getLiveId());
        }
        if (btsBean.getNativeId().equals("22")) {
            EventBusHelper.post(new BsaeEventMessage(3, 4));
            if (sType == -3 || sType == -2) {
                activity.finish();
            }
        }
        if (btsBean.getNativeId().equals("23")) {
            StartActUtils.startAct("/main/HomeShareNumActivity");
        }
        // Same permission-then-scan flow as the item dispatcher, also with request code 100.
        if (btsBean.getNativeId().equals("24")) {//扫一扫
            int REQUEST_CAMERA = 100;
            if (!PermissionCameraUtils.hasCameraPermissions(activity)) {// 没有权限时申请
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            } else {
                // 说明已经获取到摄像头权限了
                String code = "3";
                String raceId = "";
                String isNewUser = "0";
                String raceType = "";
                StartActUtils.startZxingActivity(code, raceId, isNewUser, raceType);
            }
        }
        if (btsBean.getNativeId().equals("25")) {//  资产钱包
            StartActUtils.startAct("/user/UserAssetsActivity");
        }
        if (btsBean.getNativeId().equals("26")) {//  安全认证
            StartActUtils.startAct("/user/CertificationActivity");
        }
        if (btsBean.getNativeId().equals("27")) {//  所有者的管理
            ARouter.getInstance().build("/user/activity/MyIdentityActivity")
                    .withString("state", String.valueOf(SharedPreferencesUtil.getAuthIdentity(3)))
                    .withString("Identity_type", String.valueOf(SharedPreferencesUtil.getOwner()))
                    .navigation();
        }
        if (btsBean.getNativeId().equals("28")) {//  地址管理
            StartActUtils.startAct("/user/activity/ShippingAddresActivity");
        }
        if (btsBean.getNativeId().equals("29")) {//  分享码
            StartActUtils.startAct("/user/activity/SharecodeActivity");
        }
        if (btsBean.getNativeId().equals("30")) {//  收藏
            StartActUtils.startAct("/user/CollectionActivity");
        }
        if (btsBean.getNativeId().equals("31")) {//  开奖号码
            StartActUtils.startActLotteryMsgDetails(activity, btsBean.getTitle(), btsBean.getId());
        }
        if (btsBean.getNativeId().equals("32")) {

        }
        if (btsBean.getNativeId().equals("33")) {//  一球管理
            StartActUtils.startAct("/user/activity/AllOneManagementActivity");
        }
        if (btsBean.getNativeId().equals("34")) {//  设置昵称
            StartActUtils.startAct("/user/activity/ModifyNameActivity");
        }
        if (btsBean.getNativeId().equals("35")) {//  设置
            StartActUtils.startAct("/user/SettingActivity");
        }
        if (btsBean.getNativeId().equals("36")) {// 全部推荐公共页面
            StartActUtils.startRecomHallActivity(Integer.parseInt(btsBean.getParameter()));
        }
        if (btsBean.getNativeId().equals("37")) {
        }
        if (btsBean.getNativeId().equals("38")) {//  个人信息页面
            StartActUtils.startActPersonal(SharedPreferencesUtil.getNickname(),SharedPreferencesUtil.getPhoto(),
                    SharedPreferencesUtil.getSex(2));

        }
        if (btsBean.getNativeId().equals("39")) {//赛事列表页
            // The parameter must parse as an integer here too, or NumberFormatException is thrown.
            StartActUtils.startEventsListActivity(activity,Integer.parseInt(btsBean.getParameter()));
        }
    }
}
