/*
 * Fills the router's shared path table with the five activity routes of the "information" group.
 * ARouter calls loadInto the first time a path in this group is resolved. Each put maps the path
 * key, with its case kept, to a RouteMeta holding the target class, the lowercased path, the group
 * name, the parameter types, priority -1 and the unset extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beldario.module.information.mvp.activity.CompetitionListActivity;
import com.beldario.module.information.mvp.activity.InformSearchActivity;
import com.beldario.module.information.mvp.activity.InformSearchMoreActivity;
import com.beldario.module.information.mvp.activity.LiveDetailsActivity;
import com.beldario.module.information.mvp.activity.VideoDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$information implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/information/CompetitionListActivity", RouteMeta.build(RouteType.ACTIVITY, CompetitionListActivity.class, "/information/competitionlistactivity", "information", null, -1, Integer.MIN_VALUE));
    // The parameter map names the extras a route takes, each with an ARouter type code, such as 8
    // for String. When a route is opened by URI, matching query values are converted to that type
    // before they go into the bundle.
    atlas.put("/information/InformSearchActivity", RouteMeta.build(RouteType.ACTIVITY, InformSearchActivity.class, "/information/informsearchactivity", "information", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/information/InformSearchMoreActivity", RouteMeta.build(RouteType.ACTIVITY, InformSearchMoreActivity.class, "/information/informsearchmoreactivity", "information", new HashMap<String, Integer>() {{put("moduleType", 8); put("cityId", 8); put("title", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/information/LiveDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, LiveDetailsActivity.class, "/information/livedetailsactivity", "information", new HashMap<String, Integer>() {{put("liveId", 8); }}, -1, Integer.MIN_VALUE));
    // Here index, id and type carry code 3, int, while configId stays 8, so a query index=2
    // arrives as the int 2 rather than the text "2".
    atlas.put("/information/VideoDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, VideoDetailsActivity.class, "/information/videodetailsactivity", "information", new HashMap<String, Integer>() {{put("configId", 8); put("index", 3); put("id", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
