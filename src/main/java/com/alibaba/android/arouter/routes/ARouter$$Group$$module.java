/*
 * Registers one activity route for group "module". The group follows the path's first segment, so
 * this screen from the interaction package loads with "module" rather than with the interaction
 * group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beldario.module.interaction.LuckyLotteryActivity;

import java.util.Map;

public class ARouter$$Group$$module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module/interaction/LuckyLotteryActivity", RouteMeta.build(RouteType.ACTIVITY, LuckyLotteryActivity.class, "/module/interaction/luckylotteryactivity", "module", null, -1, Integer.MIN_VALUE));
  }
}
