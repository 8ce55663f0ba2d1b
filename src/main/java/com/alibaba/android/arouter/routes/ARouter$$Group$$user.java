/*
 * Fills the path table with the twenty-three activity routes of the "user" group. The table is
 * loaded the first time any path in this group is resolved. Every entry keeps priority -1 and the
 * unset extra Integer.MIN_VALUE, so none of these routes carries a marker for interceptors to
 * test. Parameter maps declare each extra's name and ARouter type code, or null where a screen
 * takes none. The codes used here run from 0, boolean, to 11, an object handled through a
 * serialization service.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beldario.module.user.activity.AboutMeActivity;
import com.beldario.module.user.activity.AllOneManagementActivity;
import com.beldario.module.user.activity.CertificationActivity;
import com.beldario.module.user.activity.CollectionActivity;
import com.beldario.module.user.activity.EditAddresActivity;
import com.beldario.module.user.activity.LogisticssActivity;
import com.beldario.module.user.activity.LotteryPurchaseOverActivity;
import com.beldario.module.user.activity.ManualBindingActivity;
import com.beldario.module.user.activity.ModifyNameActivity;
import com.beldario.module.user.activity.MusicCurrencyExchangeActivity;
import com.beldario.module.user.activity.MyFriendsListActivity;
import com.beldario.module.user.activity.MyIdentityActivity;
import com.beldario.module.user.activity.MyShopsActivity;
import com.beldario.module.user.activity.OrderActivity;
import com.beldario.module.user.activity.PersonalActivity;
import com.beldario.module.user.activity.RepickActivity;
import com.beldario.module.user.activity.RevisionPhoneActivity;
import com.beldario.module.user.activity.RevisionPhoneNewActivity;
import com.beldario.module.user.activity.SelectAddresActivity;
import com.beldario.module.user.activity.SettingActivity;
import com.beldario.module.user.activity.SharecodeActivity;
import com.beldario.module.user.activity.ShippingAddresActivity;
import com.beldario.module.user.activity.UserAssetsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter map, so URI navigation to this screen puts no converted query values into the
    // bundle.
    atlas.put("/user/CertificationActivity", RouteMeta.build(RouteType.ACTIVITY, CertificationActivity.class, "/user/certificationactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/CollectionActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/user/collectionactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/LogisticssActivity", RouteMeta.build(RouteType.ACTIVITY, LogisticssActivity.class, "/user/logisticssactivity", "user", null, -1, Integer.MIN_VALUE));
    // key is declared Serializable (code 9), the same declaration as the key of the main group's
    // MoreActivity route.
    atlas.put("/user/LotteryPurchaseOverActivity", RouteMeta.build(RouteType.ACTIVITY, LotteryPurchaseOverActivity.class, "/user/lotterypurchaseoveractivity", "user", new HashMap<String, Integer>() {{put("key", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/MusicCurrencyExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, MusicCurrencyExchangeActivity.class, "/user/musiccurrencyexchangeactivity", "user", new HashMap<String, Integer>() {{put("cityId", 8); }}, -1, Integer.MIN_VALUE));
    // Code 11 marks key as an arbitrary object type. ARouter carries such a value as a string and
    // rebuilds it through its serialization service when injecting fields.
    atlas.put("/user/MyFriendsListActivity", RouteMeta.build(RouteType.ACTIVITY, MyFriendsListActivity.class, "/user/myfriendslistactivity", "user", new HashMap<String, Integer>() {{put("key", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/MyShopsActivity", RouteMeta.build(RouteType.ACTIVITY, MyShopsActivity.class, "/user/myshopsactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/OrderActivity", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/user/orderactivity", "user", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // mSex is an int (3), while mPhoto and mNickname are strings (8). The m prefixes are part of
    // the literal extra keys, so senders must use the names exactly as written.
    atlas.put("/user/PersonalActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalActivity.class, "/user/personalactivity", "user", new HashMap<String, Integer>() {{put("mSex", 3); put("mPhoto", 8); put("mNickname", 8); }}, -1, Integer.MIN_VALUE));
    // Three types in one route: values is an int (3), cityId a string (8) and key a Serializable
    // (9).
    atlas.put("/user/SelectAddresActivity", RouteMeta.build(RouteType.ACTIVITY, SelectAddresActivity.class, "/user/selectaddresactivity", "user", new HashMap<String, Integer>() {{put("values", 3); put("cityId", 8); put("key", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/settingactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/UserAssetsActivity", RouteMeta.build(RouteType.ACTIVITY, UserAssetsActivity.class, "/user/userassetsactivity", "user", null, -1, Integer.MIN_VALUE));
    // From here on the paths add an /activity/ segment, but the group argument stays "user", so
    // these routes still load with this group.
    atlas.put("/user/activity/AboutMeActivity", RouteMeta.build(RouteType.ACTIVITY, AboutMeActivity.class, "/user/activity/aboutmeactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/AllOneManagementActivity", RouteMeta.build(RouteType.ACTIVITY, AllOneManagementActivity.class, "/user/activity/allonemanagementactivity", "user", null, -1, Integer.MIN_VALUE));
    // Seven parameters: isShowdelete and isSelect use code 0, boolean, and the other five,
    // including mId, are strings. A URI query such as isSelect=true is parsed to a boolean before
    // it goes into the bundle.
    atlas.put("/user/activity/EditAddresActivity", RouteMeta.build(RouteType.ACTIVITY, EditAddresActivity.class, "/user/activity/editaddresactivity", "user", new HashMap<String, Integer>() {{put("nameUser", 8); put("mNumber", 8); put("isShowdelete", 0); put("mAddress", 8); put("mTrim", 8); put("mId", 8); put("isSelect", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/ManualBindingActivity", RouteMeta.build(RouteType.ACTIVITY, ManualBindingActivity.class, "/user/activity/manualbindingactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/ModifyNameActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyNameActivity.class, "/user/activity/modifynameactivity", "user", null, -1, Integer.MIN_VALUE));
    // state and Identity_type are both strings. Map keys are case-sensitive, so Identity_type must
    // keep its capital I.
    atlas.put("/user/activity/MyIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, MyIdentityActivity.class, "/user/activity/myidentityactivity", "user", new HashMap<String, Integer>() {{put("state", 8); put("Identity_type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/RepickActivity", RouteMeta.build(RouteType.ACTIVITY, RepickActivity.class, "/user/activity/repickactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/RevisionPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, RevisionPhoneActivity.class, "/user/activity/revisionphoneactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/RevisionPhoneNewActivity", RouteMeta.build(RouteType.ACTIVITY, RevisionPhoneNewActivity.class, "/user/activity/revisionphonenewactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/SharecodeActivity", RouteMeta.build(RouteType.ACTIVITY, SharecodeActivity.class, "/user/activity/sharecodeactivity", "user", null, -1, Integer.MIN_VALUE));
    // id and type are strings here, unlike the int id and type of some other groups' routes, so
    // the same key names carry different types depending on the screen.
    atlas.put("/user/activity/ShippingAddresActivity", RouteMeta.build(RouteType.ACTIVITY, ShippingAddresActivity.class, "/user/activity/shippingaddresactivity", "user", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
  }
}
