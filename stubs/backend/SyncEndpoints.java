/*
 * Part of the backend stand-in (see BackendStandIn): the upload endpoints of the offline data,
 * written from their callers, SyncHelper (one record, from UnsyncedListActivity) and
 * UploadOfflineDataService (every unsynced record). Each keeps the posted fields, less the guid,
 * with every image saved (Store.saveImage) and replaced by its uploads/ path, plus the user's
 * "username", the "brand_id" and the server's "created_date":
 *   distributor_add, distributor_edit -> "distributors"; retailer_add, retailer_edit -> "retailers"
 *   (the tables of the seeded ones, which login and the lists read); worktrack -> "worktrack";
 *   ob_visit -> "ob_visits"; courtesy_visit -> "courtesy_visits"; zero_ob_visit -> "zero_ob_visits";
 *   add_pos_display -> "displays"; add_pos_tracking -> "pos_tracking".
 * The app can post a record again before its first answer arrives (the upload service re-reads its
 * unsynced rows after every answer), so a record is kept once under the app's own key (disty_uniq,
 * ret_uniq, or the user with the retailer and date) and a repeat gets the same answer.
 */
package backend;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;

final class SyncEndpoints {

    private static final String[] IMAGES = {"shop_photo", "user_photo", "owner_photo", "idproofimage", "idproofimage2",
            "pos_image", "out_shop", "in_shop"};

    private SyncEndpoints() {
    }

    static void register(Map<String, Handler> m) {
        m.put("distributor_add", SyncEndpoints::distributorAdd);
        m.put("distributor_edit", r -> edit(r, "distributors", "distributor_id", "disty_uniq", "Distributor"));
        m.put("retailer_add", SyncEndpoints::retailerAdd);
        m.put("retailer_edit", r -> edit(r, "retailers", "retailer_id", "ret_uniq", "Retailer"));
        m.put("worktrack", r -> record(r, "worktrack", "Work status saved", "date", "status"));
        m.put("ob_visit", r -> record(r, "ob_visits", "Order booking visit saved", "retailer_id", "visit_date"));
        m.put("courtesy_visit", r -> record(r, "courtesy_visits", "Courtesy visit saved", "retailer_id", "visit_date"));
        m.put("zero_ob_visit", r -> record(r, "zero_ob_visits", "Zero order visit saved", "retailer_id", "visit_date"));
        m.put("add_pos_display", r -> record(r, "displays", "Display visit saved", "retailer_id", "pos_date"));
        m.put("add_pos_tracking", r -> record(r, "pos_tracking", "POS tracking saved", "retailer_id", "pos_date"));
    }

    /** The posted fields without the guid; each image sent is saved and stands as its path. */
    private static Map<String, String> fields(Req r) throws IOException {
        Map<String, String> row = new LinkedHashMap<>(r.params);
        row.remove("guid");
        for (String k : IMAGES) {
            byte[] image = r.image(k);
            if (image != null) row.put(k, Store.saveImage(image));
        }
        return row;
    }

    /** A new row: the posted fields, the user's username and the server's time. */
    private static Map<String, String> created(Req r, Map<String, String> user) throws IOException {
        Map<String, String> row = fields(r);
        row.put("username", user.get("username"));
        row.put("created_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return row;
    }

    /** The user's row of the table that an earlier post with the same app key made, or null. */
    private static Map<String, String> posted(String table, Map<String, String> user, String key, String value) {
        return value.isEmpty() ? null : Store.where(table, t -> user.get("username").equals(t.get("username"))
                && value.equals(t.get(key))).stream().findFirst().orElse(null);
    }

    /** guid, business_name, ..., disty_uniq (the app's id), region_id, images shop_photo, user_photo: disty = new id. */
    static Map<String, Object> distributorAdd(Req r) throws Exception {
        Map<String, String> u = r.user();
        if (r.get("business_name").trim().isEmpty()) throw new Fail("Please enter the business name");
        Map<String, String> d = posted("distributors", u, "disty_uniq", r.get("disty_uniq"));
        if (d == null) {
            d = created(r, u);
            // No brand is posted: the distributor serves the brand of the regions it was registered for.
            for (String g : Store.ids(d.get("region_id"))) {
                Map<String, String> region = Store.first("regions", "region_id", g);
                if (region != null && !d.containsKey("brand_id")) d.put("brand_id", region.get("brand_id"));
            }
            Store.insert("distributors", "distributor_id", d);
            Store.save();
        }
        Map<String, Object> reply = BackendStandIn.ok("Distributor registered successfully");
        reply.put("disty", d.get("distributor_id"));
        return reply;
    }

    /** guid, brand_id, shop_name, beat_id, ..., ret_uniq (the app's id), images: retailer = new id. */
    static Map<String, Object> retailerAdd(Req r) throws Exception {
        Map<String, String> u = r.user();
        if (r.get("shop_name").trim().isEmpty()) throw new Fail("Please enter the shop name");
        Map<String, String> t = posted("retailers", u, "ret_uniq", r.get("ret_uniq"));
        if (t == null) {
            t = Store.insert("retailers", "retailer_id", created(r, u));
            Store.save();
        }
        Map<String, Object> reply = BackendStandIn.ok("Retailer registered successfully");
        reply.put("retailer", t.get("retailer_id"));
        return reply;
    }

    /**
     * distributor_edit / retailer_edit: guid, the id, brand_id and the fields: they replace the
     * row's (images only when sent). The id may still be the app's own one of a record that was
     * edited before its registration was uploaded.
     */
    static Map<String, Object> edit(Req r, String table, String idKey, String uniqKey, String what) throws Exception {
        Map<String, String> u = r.user();
        String id = r.get(idKey);
        Map<String, String> row = id.isEmpty() ? null : Store.first(table, idKey, id);
        if (row == null) row = posted(table, u, uniqKey, id);
        if (row == null) throw new Fail(what + " not found");
        String serverId = row.get(idKey);
        row.putAll(fields(r));
        row.put(idKey, serverId);
        row.put("edited_by", u.get("username"));
        row.put("edited_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Store.save();
        return BackendStandIn.ok(what + " details updated successfully");
    }

    /** A visit, display, POS tracking or work start/stop of the user, kept once per the given keys. */
    static Map<String, Object> record(Req r, String table, String msg, String... keys) throws Exception {
        Map<String, String> u = r.user();
        for (String k : keys) if (r.get(k).trim().isEmpty()) throw new Fail("Missing " + k);
        boolean repeat = !Store.where(table, t -> {
            for (String k : keys) if (!r.get(k).equals(t.get(k))) return false;
            return u.get("username").equals(t.get("username"));
        }).isEmpty();
        if (!repeat) {
            Store.insert(table, null, created(r, u));
            Store.save();
        }
        return BackendStandIn.ok(msg);
    }
}
