/*
 * Puts two route groups into ARouter's LogisticsCenter: the framework's generated "arouter" group
 * object and an inline "app" group with one activity route. A reflection failure ends in an
 * unchecked IllegalStateException.
 */
package routing;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.business.module.entrance.home.HomeActivity;

/**
 * 路由表登记。ARouter 平时扫描 dex 找到生成的路由类；没有 dex 文件时（如在 JVM 上运行）找不到，
 * 所以在 init 之前把路由组直接登记：框架自带的服务组 "arouter" 和本应用的 "app" 组。
 */
public final class RouterInitializer {

    private RouterInitializer() {
    }

    public static void registerRoutes() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            // The lambda is the group loader: it adds the single path /app/home, mapped to
            // HomeActivity, to the route atlas.
            LogisticsCenter.addRouteGroupDynamic("app", atlas -> atlas.put("/app/home",
                    RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/home", "app", null, -1, Integer.MIN_VALUE)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route registration failed", e);
        }
    }
}
