/*
 * Part of the backend stand-in (see BackendStandIn): the distributor lookups, written from their
 * callers. get_distributors_list (SearchListOfDSRActivity, RegistrationActivity,
 * EditRetailerActivity), get_distributor_details (SearchListOfDSRActivity) and
 * validate_disty_code (DistributorActivity). They read the "distributors" table, which
 * distributor_add and distributor_edit write.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;

final class DistributorEndpoints {

    static final String[] KEYS = {"brand_id", "distributor_id", "owner_name", "business_name", "business_contact_no",
            "owner_contact_no", "address1", "address2", "pincode", "state_id", "district_id", "city_id", "remarks",
            "business_type", "current_turnover", "lat", "lang", "shop_photo", "user_photo", "billed_by", "region_id",
            "distributor_code"};

    private DistributorEndpoints() {
    }

    static void register(Map<String, Handler> m) {
        m.put("get_distributors_list", DistributorEndpoints::distributorsList);
        m.put("get_distributor_details", DistributorEndpoints::distributorDetails);
        m.put("validate_disty_code", DistributorEndpoints::validateDistyCode);
    }

    /** The distributors of the brand in the user's regions; a row without brand_id takes its regions' brands. */
    static List<Map<String, String>> visible(Map<String, String> user, String brand) {
        Set<String> regions = Store.ids(user.get("region_ids"));
        return Store.where("distributors", d -> {
            Set<String> own = Store.ids(d.get("region_id"));
            own.retainAll(regions);
            if (own.isEmpty()) return false;
            if (!d.getOrDefault("brand_id", "").isEmpty()) return d.get("brand_id").equals(brand);
            for (String g : own) {
                Map<String, String> region = Store.first("regions", "region_id", g);
                if (region != null && brand.equals(region.get("brand_id"))) return true;
            }
            return false;
        });
    }

    /** guid, brand_id. */
    static Map<String, Object> distributorsList(Req r) throws Exception {
        return Json.obj("result", "success", "data", Store.pick(visible(r.user(), r.get("brand_id")), KEYS));
    }

    /** guid, brand_id, distributor_id: the row with its region, district and city names. */
    static Map<String, Object> distributorDetails(Req r) throws Exception {
        List<Object> data = new ArrayList<>();
        for (Map<String, String> d : visible(r.user(), r.get("brand_id"))) {
            if (!d.get("distributor_id").equals(r.get("distributor_id"))) continue;
            Map<String, Object> row = Store.pick(d, KEYS);
            List<String> names = new ArrayList<>();
            for (String g : Store.ids(d.get("region_id"))) {
                Map<String, String> region = Store.first("regions", "region_id", g);
                if (region != null) names.add(region.get("region_name"));
            }
            Map<String, String> district = Store.first("districts", "district_id", d.getOrDefault("district_id", ""));
            Map<String, String> city = Store.first("cities", "city_id", d.getOrDefault("city_id", ""));
            row.put("region_names", String.join(",", names));
            row.put("direct_sales", d.getOrDefault("direct_sales", "").isEmpty() ? "0" : d.get("direct_sales"));
            row.put("district_name", district == null ? "" : district.get("district_name"));
            row.put("city_name", city == null ? "" : city.get("city_name"));
            data.add(row);
        }
        Map<String, Object> reply = BackendStandIn.ok(data.isEmpty() ? "Distributor data not found" : "Distributor details");
        reply.put("data", data);
        return reply;
    }

    /** disty_code, guid: success while no distributor holds the code. */
    static Map<String, Object> validateDistyCode(Req r) throws Exception {
        r.user();
        String code = r.get("disty_code").trim();
        if (code.isEmpty()) throw new Fail("Please enter the distributor code");
        if (!Store.where("distributors", d -> code.equalsIgnoreCase(d.getOrDefault("distributor_code", "").trim())).isEmpty())
            throw new Fail("Distributor code " + code + " is already taken");
        return BackendStandIn.ok("Distributor code " + code + " is available");
    }
}
