/*
 * Fills the path table with the twenty activity routes of the "main" group when ARouter first
 * resolves one of its paths. Every entry uses priority -1. All but three leave the extra int at
 * Integer.MIN_VALUE, its unset value. The splash, guide and main screens carry 120000 instead, a
 * value stored on the route and readable by interceptors before navigation goes on.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beldario.module.main.MainActivity;
import com.beldario.module.main.SplashActivity;
import com.beldario.module.main.activity.ActionSelectionActivity;
import com.beldario.module.main.activity.CityActivity;
import com.beldario.module.main.activity.GuideActivity;
import com.beldario.module.main.activity.HomeMsgActivity;
import com.beldario.module.main.activity.HomeShareNumActivity;
import com.beldario.module.main.activity.LoginActivity;
import com.beldario.module.main.activity.LotteryMsgDetailsActivity;
import com.beldario.module.main.activity.MoreActivity;
import com.beldario.module.main.activity.NoviceActivity;
import com.beldario.module.main.activity.PolicyLawActivity;
import com.beldario.module.main.activity.PolicyLawMoreActivity;
import com.beldario.module.main.activity.ShopRecomActivity;
import com.beldario.module.main.activity.ShopSearchActivity;
import com.beldario.module.main.activity.WebActivity;
import com.beldario.module.main.activity.WonderfulActivitiesActivity;
import com.beldario.module.main.activity.WxLoginActivity;
import com.beldario.module.main.activity.ZxingActionActivity;
import com.beldario.module.main.activity.ZxingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/ActionSelectionActivity", RouteMeta.build(RouteType.ACTIVITY, ActionSelectionActivity.class, "/main/actionselectionactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CityActivity", RouteMeta.build(RouteType.ACTIVITY, CityActivity.class, "/main/cityactivity", "main", null, -1, Integer.MIN_VALUE));
    // The extra 120000 replaces the unset Integer.MIN_VALUE. ARouter copies a route's extra onto
    // the postcard during completion, so an interceptor can test it for this path.
    atlas.put("/main/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/main/guideactivity", "main", null, -1, 120000));
    atlas.put("/main/HomeShareNumActivity", RouteMeta.build(RouteType.ACTIVITY, HomeShareNumActivity.class, "/main/homesharenumactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/loginactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, 120000));
    // Code 9 declares key as a Serializable value rather than a primitive or a string.
    atlas.put("/main/MoreActivity", RouteMeta.build(RouteType.ACTIVITY, MoreActivity.class, "/main/moreactivity", "main", new HashMap<String, Integer>() {{put("key", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/NoviceActivity", RouteMeta.build(RouteType.ACTIVITY, NoviceActivity.class, "/main/noviceactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PolicyLawActivity", RouteMeta.build(RouteType.ACTIVITY, PolicyLawActivity.class, "/main/policylawactivity", "main", null, -1, Integer.MIN_VALUE));
    // Mixed codes in one route: obj is Serializable (9), index is an int (3) and cityId is a
    // string (8), so each key must be supplied with its own type.
    atlas.put("/main/PolicyLawMoreActivity", RouteMeta.build(RouteType.ACTIVITY, PolicyLawMoreActivity.class, "/main/policylawmoreactivity", "main", new HashMap<String, Integer>() {{put("obj", 9); put("index", 3); put("cityId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/ShopRecomActivity", RouteMeta.build(RouteType.ACTIVITY, ShopRecomActivity.class, "/main/shoprecomactivity", "main", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // All five parameters use code 8, so the coordinates and the distance juli are declared as
    // strings, not doubles.
    atlas.put("/main/ShopSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSearchActivity.class, "/main/shopsearchactivity", "main", new HashMap<String, Integer>() {{put("heat", 8); put("cityCode", 8); put("latitude", 8); put("juli", 8); put("longitude", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splashactivity", "main", null, -1, 120000));
    // Six parameters, all strings except baseweb_type, which is an int (3). The order of puts does
    // not matter, because each key is looked up by name.
    atlas.put("/main/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/main/webactivity", "main", new HashMap<String, Integer>() {{put("img", 8); put("baseweb_type", 3); put("id", 8); put("api", 8); put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/WonderfulActivitiesActivity", RouteMeta.build(RouteType.ACTIVITY, WonderfulActivitiesActivity.class, "/main/wonderfulactivitiesactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/WxLoginActivity", RouteMeta.build(RouteType.ACTIVITY, WxLoginActivity.class, "/main/wxloginactivity", "main", new HashMap<String, Integer>() {{put("openId", 8); }}, -1, Integer.MIN_VALUE));
    // zxing_show_type is an int (3) here but a string (8) in the ZxingActivity route below, so the
    // same key needs a different extra type depending on the target screen.
    atlas.put("/main/ZxingActionActivity", RouteMeta.build(RouteType.ACTIVITY, ZxingActionActivity.class, "/main/zxingactionactivity", "main", new HashMap<String, Integer>() {{put("type", 8); put("title", 8); put("zxing_show_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/ZxingActivity", RouteMeta.build(RouteType.ACTIVITY, ZxingActivity.class, "/main/zxingactivity", "main", new HashMap<String, Integer>() {{put("zxing_type", 8); put("title", 8); put("zxing_show_type", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Paths with an extra /activity/ segment keep the group argument "main", which matches their
    // first segment, so they load with the rest of this group.
    atlas.put("/main/activity/HomeMsgActivity", RouteMeta.build(RouteType.ACTIVITY, HomeMsgActivity.class, "/main/activity/homemsgactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/LotteryMsgDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, LotteryMsgDetailsActivity.class, "/main/activity/lotterymsgdetailsactivity", "main", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
