/*
 * Registers the seven activity routes of the "interaction" group into the path table passed to
 * loadInto. The group argument matches each path's first segment, so "/interaction/activity/..."
 * paths load here. Map.put replaces an entry with an equal key, so each path string has to be
 * unique across all groups loaded into the same table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beldario.module.interaction.activity.EventsListActivity;
import com.beldario.module.interaction.activity.MyHonorActivity;
import com.beldario.module.interaction.activity.RecomActivity;
import com.beldario.module.interaction.activity.RecomHallActivity;
import com.beldario.module.interaction.activity.UpperScreenActivity;
import com.beldario.module.interaction.activity.UpperScreenInfoActivity;
import com.beldario.module.interaction.activity.WinningQureyActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$interaction implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // UiType, typeId and title are all type code 8, so all three are declared as strings,
    // including the id-like typeId.
    atlas.put("/interaction/activity/EventsListActivity", RouteMeta.build(RouteType.ACTIVITY, EventsListActivity.class, "/interaction/activity/eventslistactivity", "interaction", new HashMap<String, Integer>() {{put("UiType", 8); put("typeId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // A null parameter map declares no typed parameters, so ARouter converts no URI query values
    // into typed extras for this route.
    atlas.put("/interaction/activity/MyHonorActivity", RouteMeta.build(RouteType.ACTIVITY, MyHonorActivity.class, "/interaction/activity/myhonoractivity", "interaction", null, -1, Integer.MIN_VALUE));
    // RecomActivity and RecomHallActivity each declare a single id of code 3, int, so both take an
    // extra of the same name and type.
    atlas.put("/interaction/activity/RecomActivity", RouteMeta.build(RouteType.ACTIVITY, RecomActivity.class, "/interaction/activity/recomactivity", "interaction", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/activity/RecomHallActivity", RouteMeta.build(RouteType.ACTIVITY, RecomHallActivity.class, "/interaction/activity/recomhallactivity", "interaction", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/activity/UpperScreenActivity", RouteMeta.build(RouteType.ACTIVITY, UpperScreenActivity.class, "/interaction/activity/upperscreenactivity", "interaction", null, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/activity/UpperScreenInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UpperScreenInfoActivity.class, "/interaction/activity/upperscreeninfoactivity", "interaction", null, -1, Integer.MIN_VALUE));
    // The type parameter here is an int (3), while the information group's InformSearchActivity
    // declares its type as a string (8).
    atlas.put("/interaction/activity/WinningQureyActivity", RouteMeta.build(RouteType.ACTIVITY, WinningQureyActivity.class, "/interaction/activity/winningqureyactivity", "interaction", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
