/*
 * Part of the backend stand-in (see BackendStandIn): the report endpoints of the report menu,
 * written from their callers (the report screens and fragments). Each is computed from what the
 * other endpoints stored for the user (the guid's username) and the brand:
 *   "ob_visits", "zero_ob_visits", "courtesy_visits" (SyncEndpoints: retailer_id, visit_date,
 *   reason, comments), joined to "retailers"; "new_outlet_visits" joined to "proposed_outlets"
 *   (VisitEndpoints); "retailers" registered by the user (created_date); "worktrack" (date, status
 *   "1" start, "0" stop); "freezer_complaints" (FreezerEndpoints); and the beat plan of the user's
 *   retailers (freq_details, read as get_beat_plan reads it).
 * Dates are the app's "yyyy-MM-dd HH:mm:ss"; a month without a year is one of the current year.
 * The stand-in knows no supervisors: every stored visit is the user's own, so the "_supervisor"
 * counts are 0 and "done_by" is the user's name.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;

final class ReportEndpoints {

    private static final String[] VISITS = {"ob_visits", "zero_ob_visits", "courtesy_visits"};
    private static final String[] RETAILER = {"shop_name", "class", "category", "contact_no", "modern_trade_type",
            "outlet_type", "owner_name", "retailer_id"};

    private ReportEndpoints() {
    }

    static void register(Map<String, Handler> m) {
        m.put("report_daily_sales", ReportEndpoints::dailySales);
        m.put("report_monthly_sales", ReportEndpoints::monthlySales);
        m.put("report_monthly_sales_consolidated", ReportEndpoints::monthlyConsolidated);
        m.put("report_monthly_zero_ob_visits_retailer", ReportEndpoints::zeroVisitsOfRetailer);
        m.put("report_plan_notvisited", r -> notVisited(r, LocalDate.now()));
        m.put("report_plan_notvisited_monthly", r -> notVisited(r, LocalDate.now().withDayOfMonth(1)));
        m.put("report_retailers_registered_today", r -> registered(r, d -> d.startsWith(r.get("date"))));
        m.put("report_retailers_registered_month", r -> registered(r, month(r.get("month"), "")));
        m.put("report_attendance", ReportEndpoints::attendance);
        m.put("report_daily_activity", ReportEndpoints::dailyActivity);
    }

    /** A test of a "yyyy-MM-dd ..." date: in that month (1..12, "03" too) of the year, or of this year when "". */
    private static Predicate<String> month(String month, String year) {
        String prefix = (year.isEmpty() ? String.valueOf(LocalDate.now().getYear()) : year) + "-"
                + String.format("%02d", Integer.parseInt(month.trim()));
        return d -> d.startsWith(prefix);
    }

    /** The user's rows of the table for the brand whose date key passes the test. */
    private static List<Map<String, String>> mine(String table, String userKey, Map<String, String> u, String brand,
                                                  String dateKey, Predicate<String> date) {
        return Store.where(table, v -> u.get("username").equals(v.get(userKey)) && brand.equals(v.get("brand_id"))
                && date.test(v.getOrDefault(dateKey, "")));
    }

    /** The user's visits of the table (one of VISITS) to retailers of the distributor. */
    private static List<Map<String, String>> visits(String table, Map<String, String> u, Req r, Predicate<String> date) {
        return mine(table, "username", u, r.get("brand_id"), "visit_date", date).stream().filter(v -> {
            Map<String, String> t = Store.first("retailers", "retailer_id", v.get("retailer_id"));
            return t != null && t.getOrDefault("distributor_id", "").equals(r.get("distributor_id"));
        }).collect(Collectors.toList());
    }

    /** The retailer's keys, with the visit's extra keys and "done_by". */
    private static Map<String, Object> visitRow(Map<String, String> retailer, Map<String, String> v, Map<String, String> u,
                                                String... visitKeys) {
        Map<String, Object> m = Store.pick(retailer, RETAILER);
        for (String k : visitKeys) m.put(k, v.getOrDefault(k, ""));
        m.put("done_by", u.get("name"));
        return m;
    }

    private static Map<String, String> retailer(Map<String, String> v) {
        return Store.first("retailers", "retailer_id", v.get("retailer_id"));
    }

    private static Map<String, String> outlet(Map<String, String> v) {
        Map<String, String> o = Store.first("proposed_outlets", "_id", v.get("temp_ret_id"));
        return o == null ? Store.row() : o;
    }

    /** guid, distributor_id, date (yyyy-MM-dd), brand_id: the day's visits, one row each. */
    static Map<String, Object> dailySales(Req r) throws Exception {
        Map<String, String> u = r.user();
        Predicate<String> day = d -> d.startsWith(r.get("date"));
        Map<String, Object> data = new LinkedHashMap<>();
        for (String table : VISITS) {
            List<Object> rows = new ArrayList<>();
            for (Map<String, String> v : visits(table, u, r, day)) rows.add(visitRow(retailer(v), v, u, "reason", "comments"));
            data.put(table, rows);
        }
        List<Object> outlets = new ArrayList<>();
        for (Map<String, String> v : mine("new_outlet_visits", "username", u, r.get("brand_id"), "visit_date", day)) {
            Map<String, Object> m = Store.pick(outlet(v), "shop_name", "owner_name", "contact_no");
            m.put("retailer_id", v.get("temp_ret_id"));
            m.put("done_by", u.get("name"));
            outlets.add(m);
        }
        data.put("new_outlet_visits", outlets);
        return Json.obj("result", "success", "data", data);
    }

    /** Counts under key of the retailer (visit_count, total_visits, the user's and the supervisor's). */
    private static void counts(Map<String, Object> m, int count, int total) {
        m.put("total_visits", String.valueOf(total));
        m.put("visit_count", String.valueOf(count));
        m.put("visit_count_user", String.valueOf(count));
        m.put("visit_count_supervisor", "0");
    }

    /**
     * guid, distributor_id, month, brand_id: per visit kind, one row a retailer with its visits of
     * that kind (visit_count) and of every kind (total_visits) this month.
     */
    static Map<String, Object> monthlySales(Req r) throws Exception {
        Map<String, String> u = r.user();
        Predicate<String> month = month(r.get("month"), "");
        Map<String, Integer> total = new LinkedHashMap<>();
        Map<String, Map<String, Integer>> byKind = new LinkedHashMap<>();
        for (String table : VISITS) {
            Map<String, Integer> n = new LinkedHashMap<>();
            for (Map<String, String> v : visits(table, u, r, month)) {
                n.merge(v.get("retailer_id"), 1, Integer::sum);
                total.merge(v.get("retailer_id"), 1, Integer::sum);
            }
            byKind.put(table, n);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        byKind.forEach((table, n) -> data.put(table, n.entrySet().stream().map(e -> {
            Map<String, Object> m = Store.pick(Store.first("retailers", "retailer_id", e.getKey()), RETAILER);
            counts(m, e.getValue(), total.get(e.getKey()));
            return m;
        }).collect(Collectors.toList())));
        Map<String, Integer> outlets = new LinkedHashMap<>();
        for (Map<String, String> v : mine("new_outlet_visits", "username", u, r.get("brand_id"), "visit_date", month))
            outlets.merge(v.get("temp_ret_id"), 1, Integer::sum);
        data.put("new_outlet_visits", outlets.entrySet().stream().map(e -> {
            Map<String, Object> m = Store.pick(outlet(Store.row("temp_ret_id", e.getKey())), "shop_name", "owner_name", "contact_no");
            m.put("retailer_id", e.getKey());
            counts(m, e.getValue(), e.getValue());
            return m;
        }).collect(Collectors.toList()));
        return Json.obj("result", "success", "data", data);
    }

    /** guid, distributor_id, month, brand_id: per visit kind, the month's visits per retailer category, and their totals. */
    static Map<String, Object> monthlyConsolidated(Req r) throws Exception {
        Map<String, String> u = r.user();
        Predicate<String> month = month(r.get("month"), "");
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> totals = new LinkedHashMap<>();
        for (String table : VISITS) {
            Map<String, Integer> n = new TreeMap<>();
            List<Map<String, String>> visits = visits(table, u, r, month);
            for (Map<String, String> v : visits) n.merge(retailer(v).getOrDefault("category", ""), 1, Integer::sum);
            data.put(table, n.entrySet().stream().map(e -> Json.obj("category", e.getKey(), "visit_count",
                    String.valueOf(e.getValue()))).collect(Collectors.toList()));
            totals.put(table, String.valueOf(visits.size()));
        }
        data.put("total_visits", totals);
        return Json.obj("result", "success", "data", data);
    }

    /** guid, month, retailer_id, brand_id: the month's zero order visits to the retailer. */
    static Map<String, Object> zeroVisitsOfRetailer(Req r) throws Exception {
        Map<String, String> u = r.user();
        List<Object> data = new ArrayList<>();
        for (Map<String, String> v : mine("zero_ob_visits", "username", u, r.get("brand_id"), "visit_date", month(r.get("month"), ""))) {
            if (!v.get("retailer_id").equals(r.get("retailer_id"))) continue;
            Map<String, String> t = retailer(v);
            Map<String, Object> m = Store.pick(v, "retailer_id", "reason", "comments", "visit_date");
            m.put("_id", String.valueOf(Store.table("zero_ob_visits").indexOf(v) + 1));
            m.put("shop_name", t == null ? "" : t.get("shop_name"));
            m.put("done_by", u.get("name"));
            data.add(m);
        }
        return Json.obj("result", "success", "data", data);
    }

    /** Whether the retailer's beat plan (freq_details: week days 1..7, or dates whose day of month counts) holds the day. */
    private static boolean planned(Map<String, String> t, LocalDate day) {
        return Store.ids(t.get("freq_details")).stream().anyMatch(p -> p.contains("-")
                ? p.substring(p.lastIndexOf('-') + 1).replaceFirst("^0+", "").equals(String.valueOf(day.getDayOfMonth()))
                : p.equals(String.valueOf(day.getDayOfWeek().getValue())));
    }

    /** Whether the user visited the retailer (order, zero order or courtesy visit) that day. */
    private static boolean visited(Map<String, String> u, Map<String, String> t, LocalDate day) {
        for (String table : VISITS)
            if (!mine(table, "username", u, t.get("brand_id"), "visit_date", d -> d.startsWith(day.toString())).stream()
                    .filter(v -> v.get("retailer_id").equals(t.get("retailer_id"))).collect(Collectors.toList()).isEmpty())
                return true;
        return false;
    }

    /**
     * guid, brand_id: the user's retailers of the brand planned for a day from the given one to
     * today (not before their registration) and not visited that day.
     */
    static Map<String, Object> notVisited(Req r, LocalDate from) throws Exception {
        Map<String, String> u = r.user();
        Set<Map<String, String>> missed = new LinkedHashSet<>();
        for (Map<String, String> t : AccountEndpoints.ofBrand(AccountEndpoints.userRetailers(u), r.get("brand_id"))) {
            String created = t.getOrDefault("created_date", "");
            LocalDate day = created.isEmpty() || LocalDate.parse(created.substring(0, 10)).isBefore(from)
                    ? from : LocalDate.parse(created.substring(0, 10));
            for (; !day.isAfter(LocalDate.now()); day = day.plusDays(1))
                if (planned(t, day) && !visited(u, t, day)) missed.add(t);
        }
        return Json.obj("result", "success", "data", Store.pick(new ArrayList<>(missed), "shop_name", "class", "category", "contact_no"));
    }

    /** guid, brand_id and date or month: the retailers the user registered for the brand then. */
    static Map<String, Object> registered(Req r, Predicate<String> date) throws Exception {
        return Json.obj("result", "success", "data", Store.pick(mine("retailers", "username", r.user(), r.get("brand_id"),
                "created_date", date), "shop_name", "owner_name", "contact_no", "retailer_id"));
    }

    /**
     * guid, month, year, brand_id: the user's days of work in that month, each with the first start
     * and the last stop (times HH:mm:ss, "" while not stopped). Work is not per brand.
     */
    static Map<String, Object> attendance(Req r) throws Exception {
        Map<String, String> u = r.user();
        Predicate<String> month = month(r.get("month"), r.get("year"));
        TreeMap<String, String[]> days = new TreeMap<>();
        for (Map<String, String> w : Store.where("worktrack", w -> u.get("username").equals(w.get("username"))
                && month.test(w.get("date")))) {
            String[] se = days.computeIfAbsent(w.get("date").substring(0, 10), k -> new String[]{"", ""});
            String time = w.get("date").substring(Math.min(11, w.get("date").length()));
            if (w.get("status").equals("1") && (se[0].isEmpty() || time.compareTo(se[0]) < 0)) se[0] = time;
            if (w.get("status").equals("0") && time.compareTo(se[1]) > 0) se[1] = time;
        }
        List<Object> data = new ArrayList<>();
        if (!days.isEmpty()) data.add(Json.obj("name", u.get("name"), "mdn", u.get("username"), "data",
                days.entrySet().stream().map(e -> Json.obj("day", e.getKey(), "start", e.getValue()[0], "end", e.getValue()[1]))
                        .collect(Collectors.toList())));
        return Json.obj("result", "success", "msg", data.isEmpty() ? "No attendance in this month" : "Attendance", "data", data);
    }

    /** guid, date, brand_id: the day's counts of each kind of visit, of the planned outlets and of all visits. */
    static Map<String, Object> dailyActivity(Req r) throws Exception {
        Map<String, String> u = r.user();
        String brand = r.get("brand_id");
        Predicate<String> day = d -> d.startsWith(r.get("date"));
        Map<String, Object> data = new LinkedHashMap<>();
        int all = 0;
        String[][] kinds = {{"ob_visits", "ob_visits", "username", "visit_date"},
                {"new_outlet_visits_count", "new_outlet_visits", "username", "visit_date"},
                {"courtesy_visits", "courtesy_visits", "username", "visit_date"},
                {"zero_ob_visits", "zero_ob_visits", "username", "visit_date"},
                {"freezer_complnt_visits", "freezer_complaints", "user_id", "complaint_date"}};
        for (String[] k : kinds) {
            int n = mine(k[1], k[2], u, brand, k[3], day).size();
            all += n;
            data.put(k[0], String.valueOf(n));
            data.put(k[0] + "_user", String.valueOf(n));
            data.put(k[0] + "_supervisor", "0");
        }
        LocalDate date = LocalDate.parse(r.get("date"));
        data.put("total_actual_planned", String.valueOf(AccountEndpoints.ofBrand(AccountEndpoints.userRetailers(u), brand)
                .stream().filter(t -> planned(t, date)).count()));
        data.put("total_actual_visits", String.valueOf(all));
        return Json.obj("result", "success", "data", data);
    }
}
