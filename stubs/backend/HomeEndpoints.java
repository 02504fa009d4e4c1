/*
 * Part of the backend stand-in (see BackendStandIn): the read endpoints of the home screens,
 * written from their callers. get_notifications_by_date (NotificationsviewActivity,
 * NotificationsFragment) and get_retailers_list (DashboardActivity).
 */
package backend;

import java.util.Map;
import java.util.Set;

import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(Map<String, Handler> m) {
        m.put("get_notifications_by_date", HomeEndpoints::notificationsByDate);
        m.put("get_retailers_list", HomeEndpoints::retailersList);
    }

    /**
     * guid, date ("" = every date, else yyyy-MM-dd), brand_id: the brand's notifications ("" before
     * a brand is picked on the home screen: those of all the user's brands).
     */
    static Map<String, Object> notificationsByDate(Req r) throws Exception {
        String userBrands = r.user().get("multi_brands");
        Set<String> brands = r.get("brand_id").isEmpty() ? Store.ids(userBrands) : Set.of(r.get("brand_id"));
        String date = r.get("date");
        return Json.obj("result", "success", "data", Store.pick(Store.where("notifications",
                n -> brands.contains(n.get("brand_id")) && (date.isEmpty() || n.get("date").equals(date))),
                "message", "attachment", "attachment_type"));
    }

    /** guid, brand_id: the user's retailers of that brand. */
    static Map<String, Object> retailersList(Req r) throws Exception {
        return Json.obj("result", "success", "data", Store.pick(
                AccountEndpoints.ofBrand(AccountEndpoints.userRetailers(r.user()), r.get("brand_id")),
                "brand_id", "retailer_id", "owner_name", "shop_name", "contact_no", "beat_id", "outlet_type",
                "modern_trade_type", "class", "category", "distributor_id"));
    }
}
