/*
 * Part of the backend stand-in (see BackendStandIn): the second half of the report menu's
 * endpoints, written from their callers (DisplayReport, Freezer_Report_Activity and
 * Freezer_Tracking_fragment, POSTrackingReport_Fragment, Event_Exhibiition_Report_Activity,
 * ConversionReportActivity and its three detail screens, Pos_Requisition_Report). Each is computed
 * from what the other endpoints stored for the user (the guid's username) and the brand:
 *   "displays" (SyncEndpoints add_pos_display: retailer_id, pos_date, paid_status), "freezers" and
 *   "freezer_complaints" (FreezerEndpoints), "pos_installations", "board_orders" and "events"
 *   (PosEndpoints), "pos_tracking" (SyncEndpoints add_pos_tracking), "proposed_outlets" and
 *   "new_outlet_visits" (VisitEndpoints), "ob_visits", joined to "retailers" and "distributors".
 * Freezer and POS reports cover the user's retailers (as login's pos_installed_outlets does), the
 * others what the user did. Dates are the app's "yyyy-MM-dd HH:mm:ss"; a month is one of this year.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;

final class Report2Endpoints {

    private static final String[] RETAILER = {"retailer_id", "shop_name", "owner_name", "contact_no", "class", "category",
            "outlet_type", "modern_trade_type"};
    private static final String[] BOARD = {"board_type", "width", "height", "total_sq_feet", "estimated_cost"};

    private Report2Endpoints() {
    }

    static void register(Map<String, Handler> m) {
        m.put("report_display_consolidated", Report2Endpoints::displays);
        m.put("report_freezer_tracking", Report2Endpoints::freezerTracking);
        m.put("report_freezer_complaints", Report2Endpoints::freezerComplaints);
        m.put("report_pos_tracking", Report2Endpoints::posTracking);
        m.put("report_events_exhibitions", Report2Endpoints::events);
        m.put("report_retailer_conversion", Report2Endpoints::conversion);
        m.put("report_retailer_proposed_details", Report2Endpoints::proposedDetails);
        m.put("report_retailer_conversion_details", r -> conversionDetails(r, false));
        m.put("report_retailer_conversion_ob_details", r -> conversionDetails(r, true));
        m.put("report_pos_requisition", Report2Endpoints::posRequisition);
    }

    /** A test of a "yyyy-MM-dd ..." date: in that month ("3" or "03") of this year. */
    private static Predicate<String> month(String month) {
        String prefix = LocalDate.now().getYear() + "-" + String.format("%02d", Integer.parseInt(month.trim()));
        return d -> d != null && d.startsWith(prefix);
    }

    /** The user's rows of the table for the brand. */
    private static List<Map<String, String>> mine(String table, String userKey, Map<String, String> u, String brand) {
        return Store.where(table, t -> u.get("username").equals(t.get(userKey)) && brand.equals(t.get("brand_id")));
    }

    /** The name of the user (by username), "" for rows that name none. */
    private static String name(String username) {
        Map<String, String> u = Store.first("users", "username", username == null ? "" : username);
        return u == null ? "" : u.get("name");
    }

    /** The ids of the user's retailers of the brand. */
    private static Set<String> retailerIds(Map<String, String> u, String brand) {
        return AccountEndpoints.ofBrand(AccountEndpoints.userRetailers(u), brand).stream()
                .map(t -> t.get("retailer_id")).collect(Collectors.toSet());
    }

    /**
     * guid, month, brand_id, day_wise: the shops where the user recorded displays that month, keyed
     * by distributor; each with its days of display (day_status "Yes" when a display of that day
     * was paid) and "dates", how many days they were.
     */
    static Map<String, Object> displays(Req r) throws Exception {
        Predicate<String> month = month(r.get("month"));
        Map<String, Map<String, String>> shops = new LinkedHashMap<>();
        for (Map<String, String> d : mine("displays", "username", r.user(), r.get("brand_id"))) {
            Map<String, String> t = Store.first("retailers", "retailer_id", d.get("retailer_id"));
            if (t == null || !month.test(d.get("pos_date"))) continue;
            Map<String, String> days = shops.computeIfAbsent(d.get("retailer_id"), k -> new TreeMap<>());
            days.merge(d.get("pos_date").substring(0, 10), d.getOrDefault("paid_status", ""), (a, b) -> a.equals("Yes") ? a : b);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        shops.forEach((id, days) -> {
            Map<String, String> t = Store.first("retailers", "retailer_id", id);
            Map<String, Object> m = Store.pick(t, "shop_name", "category", "contact_no");
            m.put("dates", String.valueOf(days.size()));
            m.put("display_details", days.entrySet().stream().map(e -> Json.obj("day", e.getKey(),
                    "day_status", e.getValue().equals("Yes") ? "Yes" : "No")).collect(Collectors.toList()));
            @SuppressWarnings("unchecked")
            List<Object> shopsOf = (List<Object>) data.computeIfAbsent(t.getOrDefault("distributor_id", ""), k -> new ArrayList<>());
            shopsOf.add(m);
        });
        return Json.obj("result", "success", "data", data);
    }

    /** guid, retailer_id, brand_id: the freezers of the brand now at the user's retailer, oldest first. */
    static Map<String, Object> freezerTracking(Req r) throws Exception {
        String brand = r.get("brand_id");
        List<Object> data = new ArrayList<>();
        if (retailerIds(r.user(), brand).contains(r.get("retailer_id"))) {
            for (Map<String, String> f : Store.where("freezers", f -> f.get("retailer_id").equals(r.get("retailer_id"))
                    && f.get("brand_id").equals(brand))) {
                Map<String, Object> m = Store.pick(f, "freezer_brand", "min_no");
                m.put("done_by", name(f.get("user_id")));
                data.add(m);
            }
        }
        return Json.obj("result", "success", "data", data);
    }

    /** guid, brand_id: the freezer complaints of the brand at the user's retailers, with the retailer and freezer. */
    static Map<String, Object> freezerComplaints(Req r) throws Exception {
        Set<String> ids = retailerIds(r.user(), r.get("brand_id"));
        List<Object> data = new ArrayList<>();
        for (Map<String, String> c : Store.where("freezer_complaints", c -> ids.contains(c.get("retailer_id"))
                && c.get("brand_id").equals(r.get("brand_id")))) {
            Map<String, Object> m = Store.pick(Store.first("retailers", "retailer_id", c.get("retailer_id")), RETAILER);
            m.putAll(Store.pick(c, "complaint_date", "issues", "discussion", "warranty", "min_no"));
            Map<String, String> f = Store.first("freezers", "_id", c.get("freezer_id"));
            m.put("complaint_id", c.get("_id"));
            m.put("freezer_brand", f == null ? "" : f.get("freezer_brand"));
            m.put("done_by", name(c.get("user_id")));
            data.add(m);
        }
        return Json.obj("result", "success", "data", data);
    }

    /**
     * guid, brand_id: the POS installations of the brand at the user's retailers, each with the
     * retailer's latest POS tracking since (tracked_date "" while there is none).
     */
    static Map<String, Object> posTracking(Req r) throws Exception {
        String brand = r.get("brand_id");
        Set<String> ids = retailerIds(r.user(), brand);
        List<Object> data = new ArrayList<>();
        for (Map<String, String> p : Store.where("pos_installations", p -> ids.contains(p.get("retailer_id"))
                && p.get("brand_id").equals(brand))) {
            Map<String, Object> m = Store.pick(Store.first("retailers", "retailer_id", p.get("retailer_id")), RETAILER);
            m.putAll(Store.pick(p, "glow_sign", "wall_painting", "signage"));
            m.put("installed_date", p.getOrDefault("pos_date", ""));
            m.put("installation_done_by", name(p.get("username")));
            Map<String, String> t = Store.row();
            for (Map<String, String> k : Store.where("pos_tracking", k -> k.get("retailer_id").equals(p.get("retailer_id"))
                    && brand.equals(k.get("brand_id")) && k.get("pos_date").compareTo(p.getOrDefault("pos_date", "")) >= 0))
                if (k.get("pos_date").compareTo(t.getOrDefault("pos_date", "")) >= 0) t = k;
            m.putAll(Store.pick(t, "out_shop", "in_shop"));
            m.put("tracked_date", t.getOrDefault("pos_date", ""));
            m.put("tracking_done_by", name(t.get("username")));
            data.add(m);
        }
        return Json.obj("result", "success", "data", data);
    }

    /** guid, month, brand_id: the events and exhibitions the user recorded that month. */
    static Map<String, Object> events(Req r) throws Exception {
        Map<String, String> u = r.user();
        Predicate<String> month = month(r.get("month"));
        List<Object> data = new ArrayList<>();
        for (Map<String, String> e : mine("events", "username", u, r.get("brand_id"))) {
            if (!month.test(e.get("activity_date"))) continue;
            Map<String, Object> m = Store.pick(e, "_id", "shop_name", "shop_address", "activity_name", "activity_type",
                    "contact_no", "activity_date", "comments", "created_date", "activity_image1", "activity_image2", "brand_id");
            m.put("uid", u.get("username"));
            m.put("created_by", u.get("username"));
            m.put("done_by", u.get("name"));
            data.add(m);
        }
        return Json.obj("result", "success", "data", data);
    }

    /** The user's conversion visits of the brand (new outlet visits that converted the outlet), per outlet the first. */
    private static Map<String, Map<String, String>> conversions(Map<String, String> u, String brand) {
        Map<String, Map<String, String>> first = new LinkedHashMap<>();
        for (Map<String, String> v : mine("new_outlet_visits", "username", u, brand))
            if (v.get("conversion").equals("1")) first.putIfAbsent(v.get("temp_ret_id"), v);
        return first;
    }

    /** The retailer of the brand registered for the converted outlet (the same contact number), or null. */
    private static Map<String, String> registered(Map<String, String> outlet, String brand) {
        return Store.where("retailers", t -> brand.equals(t.get("brand_id"))
                && outlet.get("contact_no").equals(t.get("contact_no"))).stream().findFirst().orElse(null);
    }

    /** Whether the user booked an order at the retailer. */
    private static boolean ordered(Map<String, String> u, Map<String, String> retailer) {
        return retailer != null && !Store.where("ob_visits", v -> u.get("username").equals(v.get("username"))
                && retailer.get("retailer_id").equals(v.get("retailer_id"))).isEmpty();
    }

    /** The month's conversions: outlet with the visit, and whether only those that led to an order. */
    private static List<Map<String, String>[]> converted(Req r, boolean ordered) throws Exception {
        Map<String, String> u = r.user();
        String brand = r.get("brand_id");
        Predicate<String> month = month(r.get("month"));
        List<Map<String, String>[]> l = new ArrayList<>();
        for (Map<String, String> v : conversions(u, brand).values()) {
            Map<String, String> o = Store.first("proposed_outlets", "_id", v.get("temp_ret_id"));
            if (o == null || !month.test(v.get("visit_date")) || ordered && !ordered(u, registered(o, brand))) continue;
            @SuppressWarnings("unchecked")
            Map<String, String>[] pair = new Map[]{o, v};
            l.add(pair);
        }
        return l;
    }

    /**
     * guid, month, brand_id: the outlets the user proposed (in all, that month), converted (in
     * all, that month) and, of the month's conversions, those registered that got an order.
     */
    static Map<String, Object> conversion(Req r) throws Exception {
        Map<String, String> u = r.user();
        String brand = r.get("brand_id");
        List<Map<String, String>> proposed = mine("proposed_outlets", "username", u, brand);
        Predicate<String> month = month(r.get("month"));
        return Json.obj("result", "success", "data", Json.obj(
                "conversion_count_total", String.valueOf(conversions(u, brand).size()),
                "conversion_count_month", String.valueOf(converted(r, false).size()),
                "conversion_count_ob", String.valueOf(converted(r, true).size()),
                "proposed_count_total", String.valueOf(proposed.size()),
                "proposed_count_month", String.valueOf(proposed.stream().filter(p -> month.test(p.get("proposed_date"))).count())));
    }

    /** guid, month, brand_id: the outlets the user proposed that month. */
    static Map<String, Object> proposedDetails(Req r) throws Exception {
        Map<String, String> u = r.user();
        Predicate<String> month = month(r.get("month"));
        List<Object> data = new ArrayList<>();
        for (Map<String, String> p : mine("proposed_outlets", "username", u, r.get("brand_id"))) {
            if (!month.test(p.get("proposed_date"))) continue;
            Map<String, Object> m = Store.pick(p, "shop_name", "owner_name", "contact_no", "proposed_date");
            m.put("done_by", u.get("name"));
            data.add(m);
        }
        return Json.obj("result", "success", "data", data);
    }

    /** guid, month, brand_id: the month's conversions (or those that got an order), with the retailer's registration date. */
    static Map<String, Object> conversionDetails(Req r, boolean ordered) throws Exception {
        List<Object> data = new ArrayList<>();
        for (Map<String, String>[] c : converted(r, ordered)) {
            Map<String, String> t = registered(c[0], r.get("brand_id"));
            Map<String, Object> m = Store.pick(c[0], "shop_name", "owner_name", "contact_no");
            m.put("registered_date", t == null ? "" : t.getOrDefault("created_date", ""));
            m.put("converted_date", c[1].get("visit_date"));
            data.add(m);
        }
        return Json.obj("result", "success", "data", data);
    }

    /**
     * guid, retailer_id, distributor_id ("0" for a proposed outlet), brand_id: one row a new board
     * of the user's board requests for that retailer ("existing") or proposed outlet ("proposed").
     */
    static Map<String, Object> posRequisition(Req r) throws Exception {
        boolean proposed = r.get("distributor_id").equals("0");
        List<Object> existing = new ArrayList<>(), forProposed = new ArrayList<>();
        for (Map<String, String> o : mine("board_orders", "username", r.user(), r.get("brand_id"))) {
            if (!r.get("retailer_id").equals(o.get(proposed ? "proposed_retailer_id" : "existing_retialer_id"))) continue;
            Map<String, String> shop = proposed ? Store.first("proposed_outlets", "_id", r.get("retailer_id"))
                    : Store.first("retailers", "retailer_id", r.get("retailer_id"));
            Map<String, String> disty = Store.first("distributors", "distributor_id", o.get("distributor_id"));
            for (Object b : (List<?>) Json.parse(o.get("new_boards"))) {
                Map<String, Object> m = Store.pick(shop == null ? Store.row() : shop, "shop_name", "contact_no", "category",
                        "outlet_type", "modern_trade_type", "freezer_type");
                m.putAll(Store.pick(o, "sales", "dealer_deposit"));
                m.put("distributor", disty == null ? "" : disty.get("business_name"));
                for (String k : BOARD) m.put(k, ((Map<?, ?>) b).get(k) == null ? "" : String.valueOf(((Map<?, ?>) b).get(k)));
                (proposed ? forProposed : existing).add(m);
            }
        }
        return Json.obj("result", "success", "data", Json.obj("existing", existing, "proposed", forProposed));
    }
}
