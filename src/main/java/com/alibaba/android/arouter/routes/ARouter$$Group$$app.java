/*
 * Adds the four activity routes of the "app" group to the shared route table passed in. Each exact
 * path key maps to a RouteMeta for one screen class, and the router looks destinations up by that
 * key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrito.gz.activity.ChapterListActivity;
import com.dorrito.gz.activity.HistoryListActivity;
import com.dorrito.gz.activity.MainActivity;
import com.dorrito.gz.activity.MineProjectActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps mixed case while the stored path is lower case, so lookups must use
    // "/app/ChapterActivity" exactly. Null declares no typed parameters, -1 is the priority and
    // Integer.MIN_VALUE is the extra value.
    atlas.put("/app/ChapterActivity", RouteMeta.build(RouteType.ACTIVITY, ChapterListActivity.class, "/app/chapteractivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HistoryActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryListActivity.class, "/app/historyactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MineProjectActivity", RouteMeta.build(RouteType.ACTIVITY, MineProjectActivity.class, "/app/mineprojectactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
