/*
 * Registers the two activity routes of the "widget" group: an image grid screen with no typed
 * parameters, and a web view screen that takes two strings. Both use priority -1 and the unset
 * extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beldario.conmonbase.widget.imagepicker.MyImageGridActivity;
import com.beldario.conmonbase.widget.web.WebviewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$widget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/widget/imagepicker/MyImageGridActivity", RouteMeta.build(RouteType.ACTIVITY, MyImageGridActivity.class, "/widget/imagepicker/myimagegridactivity", "widget", null, -1, Integer.MIN_VALUE));
    // title and url are both strings (8). When the route is opened by URI, their query values go
    // into the bundle under these same keys.
    atlas.put("/widget/web/WebviewActivity", RouteMeta.build(RouteType.ACTIVITY, WebviewActivity.class, "/widget/web/webviewactivity", "widget", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
