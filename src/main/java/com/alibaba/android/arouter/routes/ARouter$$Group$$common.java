/*
 * Adds the "common" group's four activity routes (base, login, register and user info) to the same
 * shared route table, each keyed by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ninegoldlly.common.user.activity.RegisterActivity;
import com.dorrito.common.base.ScrollLoginActivity;
import com.dorrito.common.user.activity.LoginActivity;
import com.dorrito.common.user.activity.UserInfoActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/common/base" resolves to ScrollLoginActivity, so callers reach that screen through
    // this path rather than a name-matching one.
    atlas.put("/common/base", RouteMeta.build(RouteType.ACTIVITY, ScrollLoginActivity.class, "/common/base", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/common/login", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/common/register", "common", null, -1, Integer.MIN_VALUE));
    // The key "/common/userInfo" differs in case from the stored path "/common/userinfo". A later
    // put with an equal key would overwrite this entry.
    atlas.put("/common/userInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/common/userinfo", "common", null, -1, Integer.MIN_VALUE));
  }
}
