/*
 * Part of the backend stand-in (see BackendStandIn): the POS, branding and event endpoints, written
 * from their callers. pos_installation (Branding_PosinstallationActivity), board_order_request
 * (PosreqformActivity) and add_pos_event (Event_Exhibition_Activity). Each stores what is posted,
 * with the user, the brand and the time, in "pos_installations", "board_orders" and "events",
 * which the reports read; photos are kept with Store.saveImage and stored as their paths.
 */
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;

final class PosEndpoints {

    private PosEndpoints() {
    }

    static void register(Map<String, Handler> m) {
        m.put("pos_installation", PosEndpoints::posInstallation);
        m.put("board_order_request", PosEndpoints::boardOrderRequest);
        m.put("add_pos_event", PosEndpoints::addPosEvent);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A row of the posted fields (those given) with the user and the time. */
    private static Map<String, String> posted(Req r, Map<String, String> u, String... keys) {
        Map<String, String> row = Store.row("username", u.get("username"), "created_date", now());
        for (String k : keys) row.put(k, r.get(k));
        return row;
    }

    /** Saves each posted photo and puts its path (or "") under its key; returns how many there were. */
    private static int photos(Req r, Map<String, String> row, String... keys) throws Exception {
        int n = 0;
        for (String k : keys) {
            byte[] image = r.image(k);
            row.put(k, image == null ? "" : Store.saveImage(image));
            if (image != null) n++;
        }
        return n;
    }

    private static Map<String, String> userRetailer(Map<String, String> u, String id, String brand) throws Fail {
        for (Map<String, String> t : AccountEndpoints.userRetailers(u)) {
            if (t.get("retailer_id").equals(id) && t.get("brand_id").equals(brand)) return t;
        }
        throw new Fail("Retailer not found");
    }

    /** guid, brand_id, retailer_id, glow_sign, wall_painting, signage (base64 photos), lat, lang, pos_date. */
    static Map<String, Object> posInstallation(Req r) throws Exception {
        Map<String, String> u = r.user();
        userRetailer(u, r.get("retailer_id"), r.get("brand_id"));
        Map<String, String> row = posted(r, u, "retailer_id", "brand_id", "lat", "lang", "pos_date");
        if (photos(r, row, "glow_sign", "wall_painting", "signage") == 0) throw new Fail("Please take a photo of the installation");
        Store.insert("pos_installations", "_id", row);
        Store.save();
        return BackendStandIn.ok("POS installation saved successfully");
    }

    /**
     * guid, brand_id, distributor_id, existing_retialer_id, proposed_retailer_id (the other one "0"),
     * type, sales, board_request_type, new_boards, is_existing_boards, existing_boards (JSON arrays of
     * {board_type, width, height, total_sq_feet, estimated_cost}), distributor_deposit,
     * dealer_deposit, board_maker_name.
     */
    static Map<String, Object> boardOrderRequest(Req r) throws Exception {
        Map<String, String> u = r.user();
        String brand = r.get("brand_id"), existing = r.get("existing_retialer_id"), proposed = r.get("proposed_retailer_id");
        if (!existing.equals("0")) {
            userRetailer(u, existing, brand);
        } else if (Store.where("proposed_outlets", p -> p.get("_id").equals(proposed) && p.get("brand_id").equals(brand)).isEmpty()) {
            throw new Fail("Retailer not found");
        }
        if (boards(r.get("new_boards")) == 0) throw new Fail("Please enter New board details");
        if (r.get("is_existing_boards").equals("1") && boards(r.get("existing_boards")) == 0) {
            throw new Fail("Please enter Existing or other board details");
        }
        Store.insert("board_orders", "_id", posted(r, u, "brand_id", "distributor_id", "existing_retialer_id",
                "proposed_retailer_id", "type", "sales", "board_request_type", "new_boards", "distributor_deposit",
                "dealer_deposit", "board_maker_name", "is_existing_boards", "existing_boards"));
        Store.save();
        return BackendStandIn.ok("Board order request sent successfully");
    }

    private static int boards(String json) throws Fail {
        try {
            return json.trim().isEmpty() ? 0 : ((List<?>) Json.parse(json)).size();
        } catch (RuntimeException e) {
            throw new Fail("Invalid board details");
        }
    }

    /**
     * guid, brand_id, shop_name, shop_address, contact_no, activity_name, activity_type, comments,
     * activity_date, activity_image1, activity_image2 (base64 photos), lat, lang.
     */
    static Map<String, Object> addPosEvent(Req r) throws Exception {
        Map<String, String> u = r.user();
        if (!Store.ids(u.get("multi_brands")).contains(r.get("brand_id"))) throw new Fail("Brand not assigned");
        if (r.get("shop_name").isEmpty() || r.get("activity_name").isEmpty()) throw new Fail("Please enter the shop and the event name");
        Map<String, String> row = posted(r, u, "brand_id", "shop_name", "shop_address", "contact_no", "activity_name",
                "activity_type", "comments", "activity_date", "lat", "lang");
        photos(r, row, "activity_image1", "activity_image2");
        Store.insert("events", "_id", row);
        Store.save();
        return BackendStandIn.ok("Event saved successfully");
    }
}
