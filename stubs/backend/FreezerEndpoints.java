/*
 * Part of the backend stand-in (see BackendStandIn): the freezer endpoints, written from their
 * callers. register_freezer (FreezerTracking, multipart), autosuggest_minno (adapter/MyAdapter,
 * GET .../autosuggest_minno/<guid>/<typed text>/<brand_id>), get_freezers_by_retailer and
 * transfer_freezer (Frezeer_Transfermation_Activity; Newcomplaint), add_freezer_complaint
 * (Newcomplaint), get_pending_freezer_complaints and resolve_freezer_complaints (Pendingcomplaint).
 * Tables: "freezers" (one row a registered freezer, retailer_id follows its transfers),
 * "freezer_transfers" and "freezer_complaints" (status "pending" until resolved).
 */
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;

final class FreezerEndpoints {

    private static final String[] REGISTER_KEYS = {"retailer_id", "brand_id", "min_no", "model_no", "freezer_brand",
            "freezer_type", "freezer_provided_by", "freezer_provider", "freezer_capacity", "freezer_deposit", "reg_date",
            "lat", "lang"};
    private static final String[] COMPLAINT_KEYS = {"retailer_id", "brand_id", "min_no", "complaint_date",
            "complaint_type", "warranty", "discussion", "issues", "lat", "lang"};

    private FreezerEndpoints() {
    }

    static void register(Map<String, Handler> m) {
        m.put("register_freezer", FreezerEndpoints::registerFreezer);
        m.put("autosuggest_minno", FreezerEndpoints::autosuggestMinno);
        m.put("get_freezers_by_retailer", FreezerEndpoints::freezersByRetailer);
        m.put("transfer_freezer", FreezerEndpoints::transferFreezer);
        m.put("add_freezer_complaint", FreezerEndpoints::addComplaint);
        m.put("get_pending_freezer_complaints", FreezerEndpoints::pendingComplaints);
        m.put("resolve_freezer_complaints", FreezerEndpoints::resolveComplaints);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A new row of the posted keys, with the user and the time it was received. */
    private static Map<String, String> posted(Req r, Map<String, String> user, String... keys) {
        Map<String, String> row = Store.row("user_id", user.get("username"));
        for (String k : keys) row.put(k, r.get(k));
        row.put("created_at", now());
        return row;
    }

    /** The freezer of that MIN number at the retailer, of the brand when one is given. */
    private static Map<String, String> freezer(String retailer, String brand, String minNo) {
        for (Map<String, String> f : Store.where("freezers", "retailer_id", retailer))
            if (f.get("min_no").equals(minNo) && (brand.isEmpty() || f.get("brand_id").equals(brand))) return f;
        return null;
    }

    /** guid, retailer_id, brand_id, min_no, model_no (QR text), type, provider, capacity, deposit, photo... */
    static Map<String, Object> registerFreezer(Req r) throws Exception {
        Map<String, String> u = r.user();
        if (r.get("retailer_id").isEmpty()) throw new Fail("Please select the retailer");
        if (r.get("min_no").trim().isEmpty()) throw new Fail("Please enter the MIN number");
        if (freezer(r.get("retailer_id"), r.get("brand_id"), r.get("min_no")) != null)
            throw new Fail("This freezer is already registered at this retailer");
        Map<String, String> row = posted(r, u, REGISTER_KEYS);
        byte[] photo = r.image("freezer_photo");
        row.put("freezer_photo", photo == null ? "" : Store.saveImage(photo));
        row.put("status", "active");
        Store.insert("freezers", "_id", row);
        Store.save();
        return BackendStandIn.ok("Freezer registered successfully");
    }

    /** Path guid / typed text / brand_id: the brand's known MIN numbers that contain the text. */
    static Map<String, Object> autosuggestMinno(Req r) throws Exception {
        if (r.args.size() < 3 || Store.userByGuid(r.args.get(0)) == null) throw new Fail("Invalid session, please login again");
        String typed = r.args.get(1).replace('+', ' ').trim().toUpperCase();
        List<Object> data = new ArrayList<>();
        for (Map<String, String> f : Store.where("freezers", "brand_id", r.args.get(2))) {
            Map<String, Object> m = Json.obj("min_no", f.get("min_no"));
            if (f.get("min_no").toUpperCase().contains(typed) && !data.contains(m)) data.add(m);
        }
        return Json.obj("result", "success", "data", data);
    }

    /** guid, retailer_id, brand_id: the freezers now at the retailer. */
    static Map<String, Object> freezersByRetailer(Req r) throws Exception {
        r.user();
        String brand = r.get("brand_id");
        return Json.obj("result", "success", "data", Store.pick(Store.where("freezers", f ->
                f.get("retailer_id").equals(r.get("retailer_id")) && (brand.isEmpty() || f.get("brand_id").equals(brand))),
                "_id", "min_no", "freezer_brand", "brand_id"));
    }

    /** guid, brand_id, date_time, from_ret, to_ret, freezer_id, lat, lang: moves the freezer. */
    static Map<String, Object> transferFreezer(Req r) throws Exception {
        Map<String, String> u = r.user();
        Map<String, String> f = Store.first("freezers", "_id", r.get("freezer_id"));
        if (f == null || !f.get("retailer_id").equals(r.get("from_ret"))) throw new Fail("Freezer not found at this retailer");
        if (r.get("to_ret").isEmpty() || r.get("to_ret").equals(r.get("from_ret")))
            throw new Fail("Please select another retailer");
        Store.insert("freezer_transfers", "_id",
                posted(r, u, "freezer_id", "brand_id", "from_ret", "to_ret", "date_time", "lat", "lang"));
        f.put("retailer_id", r.get("to_ret"));
        f.put("updated_at", now());
        Store.save();
        return BackendStandIn.ok("Freezer transferred successfully");
    }

    /** guid, retailer_id, min_no, complaint_date, complaint_type, warranty, discussion, issues, brand_id, lat, lang. */
    static Map<String, Object> addComplaint(Req r) throws Exception {
        Map<String, String> u = r.user();
        Map<String, String> f = freezer(r.get("retailer_id"), r.get("brand_id"), r.get("min_no"));
        if (f == null) throw new Fail("Freezer not found at this retailer");
        if (r.get("complaint_type").isEmpty() || r.get("issues").trim().isEmpty()) throw new Fail("Please enter the complaint");
        Map<String, String> row = posted(r, u, COMPLAINT_KEYS);
        row.put("freezer_id", f.get("_id"));
        row.put("status", "pending");
        Store.insert("freezer_complaints", "_id", row);
        Store.save();
        return BackendStandIn.ok("Complaint registered successfully");
    }

    /** guid, retailer_id, brand_id: the retailer's complaints not yet resolved. */
    static Map<String, Object> pendingComplaints(Req r) throws Exception {
        r.user();
        String brand = r.get("brand_id");
        Map<String, String> retailer = Store.first("retailers", "retailer_id", r.get("retailer_id"));
        List<Object> data = new ArrayList<>();
        for (Map<String, String> c : Store.where("freezer_complaints", "retailer_id", r.get("retailer_id"))) {
            if (!c.get("status").equals("pending") || !(brand.isEmpty() || c.get("brand_id").equals(brand))) continue;
            Map<String, Object> m = Store.pick(c, "_id", "complaint_date", "issues", "warranty", "min_no", "retailer_id", "brand_id");
            Map<String, String> f = Store.first("freezers", "_id", c.get("freezer_id"));
            m.put("shop_name", retailer == null ? "" : retailer.get("shop_name"));
            m.put("freezer_brand", f == null ? "" : f.get("freezer_brand"));
            data.add(m);
        }
        return Json.obj("result", "success", "data", data);
    }

    /** guid, complaint_id (JSON array of ids), retailer_id, brand_id, lat, lang. */
    static Map<String, Object> resolveComplaints(Req r) throws Exception {
        Map<String, String> u = r.user();
        Object ids;
        try {
            ids = Json.parse(r.get("complaint_id"));
        } catch (RuntimeException e) {
            throw new Fail("Please select the complaints");
        }
        if (!(ids instanceof List) || ((List<?>) ids).isEmpty()) throw new Fail("Please select the complaints");
        List<Map<String, String>> found = new ArrayList<>();
        for (Object id : (List<?>) ids) {
            Map<String, String> c = Store.first("freezer_complaints", "_id", String.valueOf(id));
            if (c == null || !c.get("retailer_id").equals(r.get("retailer_id")) || !c.get("status").equals("pending"))
                throw new Fail("Complaint " + id + " is not pending at this retailer");
            found.add(c);
        }
        for (Map<String, String> c : found) {
            c.put("status", "resolved");
            c.put("resolved_by", u.get("username"));
            c.put("resolved_at", now());
            c.put("resolved_lat", r.get("lat"));
            c.put("resolved_lang", r.get("lang"));
        }
        Store.save();
        return BackendStandIn.ok("Complaints resolved successfully");
    }
}
