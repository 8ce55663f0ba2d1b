/*
 * Adds the "app" group's single activity route to the shared path table when ARouter first
 * resolves a path in this group; priority -1 and extra Integer.MIN_VALUE leave both unset.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beldario.sdfc.InitialActivtiy;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app/InitialActivtiy", RouteMeta.build(RouteType.ACTIVITY, InitialActivtiy.class, "/app/initialactivtiy", "app", null, -1, Integer.MIN_VALUE));
    }
}
