/*
 * Part of the backend stand-in (see BackendStandIn): login and account endpoints, written from
 * their callers. userAuth (LoginActivity: checks the password, issues the guid and sends the
 * user's master data), set_password (MpinActivity), forgot_password (LoginActivity dialog: makes an
 * OTP, which the app shows in a notification), reset_password (ForgotpasswordActivity, with that
 * OTP) and change_password (PreferencesActivity: old password checked).
 */
package backend;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;

final class AccountEndpoints {

    private static final SecureRandom random = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(Map<String, Handler> m) {
        m.put("userAuth", AccountEndpoints::userAuth);
        m.put("set_password", AccountEndpoints::setPassword);
        m.put("forgot_password", AccountEndpoints::forgotPassword);
        m.put("reset_password", AccountEndpoints::resetPassword);
        m.put("change_password", AccountEndpoints::changePassword);
    }

    private static Map<String, String> user(String username) throws Fail {
        Map<String, String> u = Store.first("users", "username", username);
        if (u == null) throw new Fail("User not registered");
        return u;
    }

    /** username, password, device_id, imei, version, app_type_id, make, model, gcm_id, terms, terms_approval. */
    static Map<String, Object> userAuth(Req r) throws Exception {
        Map<String, String> u = Store.first("users", "username", r.get("username"));
        if (u == null || !u.get("password").equals(r.get("password"))) throw new Fail("Invalid username or password");
        String bound = u.getOrDefault("device_id", "");
        if (!bound.isEmpty() && !bound.equals(r.get("device_id"))) throw new Fail("Device mismatch");
        for (String k : new String[]{"imei", "version", "app_type_id", "make", "model", "gcm_id", "terms", "terms_approval"}) {
            u.put("last_" + k, r.get(k));
        }
        u.put("last_login", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        String guid = Store.login(u.get("username"));
        Store.save();

        Set<String> brands = Store.ids(u.get("multi_brands"));
        Set<String> regions = Store.ids(u.get("region_ids"));
        List<Map<String, String>> beats = Store.where("beats", b -> regions.contains(b.get("region_id")));
        List<Map<String, String>> retailers = userRetailers(u);
        Set<String> retailerIds = retailers.stream().map(t -> t.get("retailer_id")).collect(Collectors.toSet());
        List<Map<String, String>> pos = new ArrayList<>();
        for (Map<String, String> p : Store.where("pos_installations", p -> retailerIds.contains(p.get("retailer_id")))) {
            Map<String, String> joined = Store.row();
            joined.putAll(Store.first("retailers", "retailer_id", p.get("retailer_id")));
            joined.putAll(p);
            pos.add(joined);
        }
        String[] retailerKeys = {"retailer_id", "brand_id", "contact_no", "category", "distributor_id", "shop_name"};
        String firstBrand = brands.isEmpty() ? "" : brands.iterator().next();
        Map<String, String> colour = Store.first("brands", "brand_id", firstBrand);

        Map<String, Object> data = Json.obj(
                "regions", Store.pick(Store.where("regions", g -> regions.contains(g.get("region_id"))), "region_id", "region_name", "brand_id"),
                "brands", Store.pick(Store.table("brands"), "brand_id", "brand_name", "app_logo", "app_color", "app_button_color"),
                "distributors", Store.pick(Store.where("distributors", d -> regions.contains(d.get("region_id"))
                        && brands.contains(d.get("brand_id"))), "distributor_id", "business_contact_no", "brand_id", "business_name"),
                "retailers", Store.pick(ofBrand(retailers, "1"), retailerKeys),
                "retailers_skei", Store.pick(ofBrand(retailers, "2"), retailerKeys),
                "retailers_unclejohn", Store.pick(ofBrand(retailers, "3"), retailerKeys),
                "beats", Store.pick(beats, "beat_name", "beat_id", "region_id", "brand_id"),
                "leave_types", Store.pick(Store.table("leave_types"), "id", "leave_type"),
                "states", Store.pick(Store.table("states"), "state_id", "state_name"),
                "sales_category_types", Store.pick(Store.table("sales_category_types"), "c_id", "sales_type_id", "category"),
                "outlet_types", Store.pick(Store.table("outlet_types"), "o_id", "outlet_type", "category_type_id"),
                "pos_installed_outlets", Store.pick(pos, "shop_name", "owner_name", "contact_no", "glow_sign", "wall_painting",
                        "pos_date", "retailer_id", "brand_id"),
                "modern_trade_types", Store.pick(Store.table("modern_trade_types"), "m_id", "modern_trade", "outlet_type_id"),
                "freezer_brands", Store.pick(Store.table("freezer_brands"), "_id", "brand_name"),
                "competitive_retailers", Store.pick(Store.where("proposed_outlets", p -> p.get("username").equals(u.get("username"))),
                        "_id", "shop_name", "contact_no", "brand_id"));
        return Json.obj("result", "success", "msg", "Login successful",
                "color", colour == null ? "" : colour.get("app_color"),
                "multi_brands", String.join(",", brands),
                "username", u.get("name"),
                "today_date", LocalDate.now().toString(),
                "is_firstLogin", u.getOrDefault("first_login", "0"),
                "guid", guid,
                "data", data);
    }

    /** The retailers on the beats of the user's regions, of the user's brands. */
    static List<Map<String, String>> userRetailers(Map<String, String> u) {
        Set<String> brands = Store.ids(u.get("multi_brands"));
        Set<String> regions = Store.ids(u.get("region_ids"));
        Set<String> beatIds = Store.where("beats", b -> regions.contains(b.get("region_id"))).stream()
                .map(b -> b.get("beat_id")).collect(Collectors.toSet());
        return Store.where("retailers", t -> beatIds.contains(t.get("beat_id")) && brands.contains(t.get("brand_id")));
    }

    static List<Map<String, String>> ofBrand(List<Map<String, String>> rows, String brand) {
        return rows.stream().filter(t -> brand.equals(t.get("brand_id"))).collect(Collectors.toList());
    }

    /** username, device_id, mpin, confirmpin: sets the first password. */
    static Map<String, Object> setPassword(Req r) throws Exception {
        Map<String, String> u = user(r.get("username"));
        if (r.get("mpin").isEmpty() || !r.get("mpin").equals(r.get("confirmpin"))) throw new Fail("PIN and confirm PIN do not match");
        u.put("password", r.get("mpin"));
        u.put("first_login", "1");
        Store.save();
        return BackendStandIn.ok("Password set successfully. Please login with your new password");
    }

    /** username, device_id: makes a 4-digit OTP and sends it back in data. */
    static Map<String, Object> forgotPassword(Req r) throws Exception {
        Map<String, String> u = user(r.get("username"));
        String otp = String.format("%04d", random.nextInt(10000));
        u.put("otp", otp);
        Store.save();
        Map<String, Object> reply = BackendStandIn.ok("OTP sent");
        reply.put("data", otp);
        return reply;
    }

    /** username, device_id, otp, new_password: the OTP from forgot_password, used once. */
    static Map<String, Object> resetPassword(Req r) throws Exception {
        Map<String, String> u = user(r.get("username"));
        if (u.getOrDefault("otp", "").isEmpty() || !u.get("otp").equals(r.get("otp"))) throw new Fail("Invalid OTP");
        if (r.get("new_password").isEmpty()) throw new Fail("Please enter the new password");
        u.put("password", r.get("new_password"));
        u.put("otp", "");
        Store.save();
        return BackendStandIn.ok("Password reset successfully. Please login with your new password");
    }

    /** guid, password (the new one), old_password. */
    static Map<String, Object> changePassword(Req r) throws Exception {
        Map<String, String> u = r.user();
        if (!u.get("password").equals(r.get("old_password"))) throw new Fail("Old password is incorrect");
        if (r.get("password").isEmpty()) throw new Fail("Please enter the new password");
        u.put("password", r.get("password"));
        Store.save();
        return BackendStandIn.ok("Password changed successfully");
    }
}
