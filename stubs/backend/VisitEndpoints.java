/*
 * Part of the backend stand-in (see BackendStandIn): the outlet visit endpoints, written from their
 * callers. get_proposed_outlets (SearchListproposedretailer) and new_outlet_visit, which serves two
 * screens: ProposdRetailerActivity sends a new proposed outlet (shop_name, owner_name, contact_no),
 * NewoutletvisitActivity a visit to one (temp_ret_id, interested, follow_up, conversion).
 */
package backend;

import java.util.List;
import java.util.Map;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;

final class VisitEndpoints {

    private static final String[] OUTLET_KEYS = {"_id", "brand_id", "owner_name", "shop_name", "contact_no", "proposed_date"};

    private VisitEndpoints() {
    }

    static void register(Map<String, Handler> m) {
        m.put("get_proposed_outlets", VisitEndpoints::proposedOutlets);
        m.put("new_outlet_visit", VisitEndpoints::newOutletVisit);
    }

    /** guid, brand_id: the outlets the user proposed for that brand. */
    static Map<String, Object> proposedOutlets(Req r) throws Exception {
        String username = r.user().get("username");
        return Json.obj("result", "success", "data", Store.pick(Store.where("proposed_outlets",
                p -> p.get("username").equals(username) && p.get("brand_id").equals(r.get("brand_id"))), OUTLET_KEYS));
    }

    /**
     * guid, visit_date, brand_id, lat, lang, and either shop_name, owner_name, contact_no (a new
     * proposed outlet) or temp_ret_id, interested, follow_up, conversion (a visit to a proposed
     * outlet; a conversion sends the outlet back for registration).
     */
    static Map<String, Object> newOutletVisit(Req r) throws Exception {
        String username = r.user().get("username");
        if (r.get("temp_ret_id").isEmpty()) {
            if (r.get("shop_name").isEmpty() || r.get("contact_no").isEmpty()) throw new Fail("Shop name and contact number are required");
            Store.insert("proposed_outlets", "_id", Store.row("username", username, "brand_id", r.get("brand_id"),
                    "shop_name", r.get("shop_name"), "owner_name", r.get("owner_name"), "contact_no", r.get("contact_no"),
                    "proposed_date", r.get("visit_date"), "lat", r.get("lat"), "lang", r.get("lang")));
            Store.save();
            return BackendStandIn.ok("Proposed outlet added successfully");
        }
        List<Map<String, String>> outlet = Store.where("proposed_outlets",
                p -> p.get("_id").equals(r.get("temp_ret_id")) && p.get("username").equals(username));
        if (outlet.isEmpty()) throw new Fail("Proposed outlet not found");
        Store.insert("new_outlet_visits", "_id", Store.row("username", username, "temp_ret_id", r.get("temp_ret_id"),
                "brand_id", r.get("brand_id"), "visit_date", r.get("visit_date"), "lat", r.get("lat"), "lang", r.get("lang"),
                "interested", r.get("interested"), "follow_up", r.get("follow_up"), "conversion", r.get("conversion")));
        Store.save();
        if (!r.get("conversion").equals("1")) return BackendStandIn.ok("Visit saved, follow-up noted");
        Map<String, Object> reply = BackendStandIn.ok("Visit saved, please register the outlet");
        reply.put("data", Store.pick(outlet, "_id", "shop_name", "owner_name", "contact_no", "brand_id"));
        return reply;
    }
}
