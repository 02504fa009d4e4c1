/*
 * Part of the backend stand-in (see BackendStandIn): the retailer and beat endpoints, written from
 * their callers. get_retailer_details (SearchListActivity), retailer_validation (RegistrationActivity,
 * EditRetailerActivity), get_districts_list and get_cities_list (the retailer and distributor
 * forms), add_beat (BeatCreationActivity) and get_beat_plan (BeatMapActivity). They read and write
 * the tables "retailers", "beats", "regions", "districts", "cities" and "freezer_brands".
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;

final class RetailerEndpoints {

    private RetailerEndpoints() {
    }

    static void register(Map<String, Handler> m) {
        m.put("get_retailer_details", RetailerEndpoints::retailerDetails);
        m.put("retailer_validation", RetailerEndpoints::retailerValidation);
        m.put("get_districts_list", RetailerEndpoints::districtsList);
        m.put("get_cities_list", RetailerEndpoints::citiesList);
        m.put("add_beat", RetailerEndpoints::addBeat);
        m.put("get_beat_plan", RetailerEndpoints::beatPlan);
    }

    /** guid, brand_id, retailer_id: the user's retailer, with its district, city and competitor names. */
    static Map<String, Object> retailerDetails(Req r) throws Exception {
        List<Object> data = new ArrayList<>();
        for (Map<String, String> t : AccountEndpoints.ofBrand(AccountEndpoints.userRetailers(r.user()), r.get("brand_id"))) {
            if (!t.get("retailer_id").equals(r.get("retailer_id"))) continue;
            Map<String, String> row = Store.row();
            row.putAll(t);
            Map<String, String> d = Store.first("districts", "district_id", t.getOrDefault("district_id", ""));
            Map<String, String> c = Store.first("cities", "city_id", t.getOrDefault("city_id", ""));
            row.put("district_name", d == null ? "" : d.get("district_name"));
            row.put("city_name", c == null ? "" : c.get("city_name"));
            List<String> names = new ArrayList<>();
            for (String id : Store.ids(t.get("multibrand_ids"))) {
                Map<String, String> b = Store.first("freezer_brands", "_id", id);
                if (b != null) names.add(b.get("brand_name"));
            }
            row.put("multibrand_names", String.join(",", names));
            data.add(Store.pick(row, "brand_id", "retailer_id", "owner_name", "shop_name", "contact_no", "landmark", "locality",
                    "door_no", "street_name", "pincode", "city_id", "state_id", "district_id", "beat_id", "outlet_type",
                    "modern_trade_type", "visit_frequency", "freq_details", "class", "category", "visibility_status", "is_verified",
                    "shop_photo", "owner_photo", "distributor_id", "freezer_type", "freezer_provided_by", "freezer_capacity",
                    "is_exclusive", "freezer_provider", "cstno", "idproof_no", "idproofimage", "idproofimage2", "multibrand_ids",
                    "multibrand_names", "margin_offered", "distributor_deposit", "district_name", "city_name"));
        }
        return Json.obj("result", "success", "data", data);
    }

    /** contact_no, guid, brand_id: success while no retailer of the brand has that number. */
    static Map<String, Object> retailerValidation(Req r) throws Exception {
        r.user();
        String number = r.get("contact_no").trim();
        if (!number.matches("[0-9]{10}")) throw new Fail("Please enter a valid 10 digit contact number");
        if (!Store.where("retailers", t -> number.equals(t.get("contact_no")) && r.get("brand_id").equals(t.get("brand_id"))).isEmpty())
            throw new Fail("A retailer is already registered with this contact number");
        return BackendStandIn.ok("Contact number is available");
    }

    /** guid, state_id: the state's districts. */
    static Map<String, Object> districtsList(Req r) throws Exception {
        r.user();
        return Json.obj("result", "success", "data",
                Store.pick(Store.where("districts", "state_id", r.get("state_id")), "district_id", "district_name"));
    }

    /** guid, district_id: the district's cities. */
    static Map<String, Object> citiesList(Req r) throws Exception {
        r.user();
        return Json.obj("result", "success", "data",
                Store.pick(Store.where("cities", "district_id", r.get("district_id")), "city_name", "city_id"));
    }

    /** guid, beat_name, beat_desc, region_id, brand_id: adds the beat; replies with the user's beats of the brand. */
    static Map<String, Object> addBeat(Req r) throws Exception {
        Set<String> regions = Store.ids(r.user().get("region_ids"));
        String brand = r.get("brand_id");
        if (!regions.contains(r.get("region_id")) || Store.where("regions", g -> g.get("region_id").equals(r.get("region_id"))
                && g.get("brand_id").equals(brand)).isEmpty()) throw new Fail("Invalid region");
        if (r.get("beat_name").trim().isEmpty()) throw new Fail("Please enter the beat name");
        Store.insert("beats", "beat_id", Store.row("beat_id", "", "beat_name", r.get("beat_name").trim(),
                "beat_desc", r.get("beat_desc").trim(), "region_id", r.get("region_id"), "brand_id", brand));
        Store.save();
        List<Object> beats = new ArrayList<>();
        for (Map<String, String> b : Store.where("beats", b -> regions.contains(b.get("region_id")) && brand.equals(b.get("brand_id")))) {
            Map<String, Object> m = Store.pick(b, "beat_id", "beat_name", "beat_desc", "brand_id");
            m.put("belongs_to", b.get("region_id"));
            beats.add(m);
        }
        Map<String, Object> reply = BackendStandIn.ok("Beat created successfully");
        reply.put("beats", beats);
        return reply;
    }

    /**
     * guid, brand_id, date (yyyy-MM-dd): the user's retailers of the brand planned for that day. A
     * retailer's freq_details lists week days (1 Monday .. 7 Sunday) or, for the monthly plans,
     * dates ("y-M-d") whose day of the month is the visit day.
     */
    static Map<String, Object> beatPlan(Req r) throws Exception {
        LocalDate day = r.get("date").isEmpty() ? LocalDate.now() : LocalDate.parse(r.get("date"));
        List<Map<String, String>> planned = AccountEndpoints.ofBrand(AccountEndpoints.userRetailers(r.user()), r.get("brand_id"))
                .stream().filter(t -> Store.ids(t.get("freq_details")).stream().anyMatch(p -> p.contains("-")
                        ? p.substring(p.lastIndexOf('-') + 1).replaceFirst("^0+", "").equals(String.valueOf(day.getDayOfMonth()))
                        : p.equals(String.valueOf(day.getDayOfWeek().getValue()))))
                .collect(Collectors.toList());
        return Json.obj("result", "success", "data", Store.pick(planned, "shop_name", "contact_no"));
    }
}
