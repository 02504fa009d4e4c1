/*
 * Part of the backend stand-in (see BackendStandIn): the leave endpoints, written from their
 * callers. leave_apply (ApplyLeaveActivity), leave_to_cancel (Cancel_Leave_Activity and
 * LeaveStatusActivity), leave_cancel (Cancel_Leave_Activity) and leave_history
 * (LeaveList_Activity_History). Table "leaves" keeps each user's leaves; is_approved is their
 * state: 0 pending, 1 approved, 2 rejected (both set by a manager, outside the app), 3 cancelled.
 */
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Handler;
import backend.BackendStandIn.Req;

final class LeaveEndpoints {

    /** The app sends month and day unpadded ("2024-3-5"); replies use yyyy-MM-dd. */
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final String[] ROW = {"leaveid", "uid", "message", "leave_type", "fromdate", "todate",
            "is_approved", "updated_by", "updated_date", "days"};

    private LeaveEndpoints() {
    }

    static void register(Map<String, Handler> m) {
        m.put("leave_apply", LeaveEndpoints::apply);
        m.put("leave_to_cancel", LeaveEndpoints::toCancel);
        m.put("leave_cancel", LeaveEndpoints::cancel);
        m.put("leave_history", LeaveEndpoints::history);
    }

    private static LocalDate date(String text, String what) throws Fail {
        try {
            return LocalDate.parse(text.trim(), APP_DATE);
        } catch (DateTimeParseException e) {
            throw new Fail("Please select the " + what);
        }
    }

    /** Not cancelled or rejected. */
    private static boolean active(Map<String, String> l) {
        return l.get("is_approved").equals("0") || l.get("is_approved").equals("1");
    }

    /** The user's leaves that can still be cancelled: pending or approved, not yet begun. */
    private static List<Map<String, String>> cancellable(Map<String, String> u) {
        String today = LocalDate.now().toString();
        return Store.where("leaves", l -> l.get("uid").equals(u.get("username")) && active(l)
                && l.get("fromdate").compareTo(today) >= 0);
    }

    /** guid, fromdate, todate, leavetype (id), message, latitude, longitude: a new pending leave. */
    static Map<String, Object> apply(Req r) throws Exception {
        Map<String, String> u = r.user();
        LocalDate from = date(r.get("fromdate"), "from date");
        LocalDate to = date(r.get("todate"), "to date");
        if (from.isBefore(LocalDate.now())) throw new Fail("From date cannot be in the past");
        if (to.isBefore(from)) throw new Fail("To date must be after from date");
        Map<String, String> type = Store.first("leave_types", "id", r.get("leavetype"));
        if (type == null) throw new Fail("Please select a leave type");
        if (r.get("message").trim().isEmpty()) throw new Fail("Please add a comment");
        for (Map<String, String> l : Store.where("leaves", "uid", u.get("username"))) {
            if (active(l) && l.get("fromdate").compareTo(to.toString()) <= 0 && l.get("todate").compareTo(from.toString()) >= 0)
                throw new Fail("Leave already applied from " + l.get("fromdate") + " to " + l.get("todate"));
        }
        Store.insert("leaves", "leaveid", Store.row("uid", u.get("username"), "leave_type_id", type.get("id"),
                "leave_type", type.get("leave_type"), "fromdate", from.toString(), "todate", to.toString(),
                "days", String.valueOf(ChronoUnit.DAYS.between(from, to) + 1), "message", r.get("message").trim(),
                "is_approved", "0", "applied_date", now(), "latitude", r.get("latitude"), "longitude", r.get("longitude"),
                "updated_by", "", "updated_date", ""));
        Store.save();
        return BackendStandIn.ok("Leave applied successfully");
    }

    /** guid: the leaves the user can still cancel, as an array. */
    static Map<String, Object> toCancel(Req r) throws Exception {
        return Json.obj("result", "success", "data", Store.pick(cancellable(r.user()), ROW));
    }

    /** guid, cancel_leaves_id: JSON array of leaveids, e.g. ["12","15"]. */
    static Map<String, Object> cancel(Req r) throws Exception {
        Map<String, String> u = r.user();
        Object ids;
        try {
            ids = Json.parse(r.get("cancel_leaves_id"));
        } catch (RuntimeException e) {
            ids = null;
        }
        if (!(ids instanceof List) || ((List<?>) ids).isEmpty()) throw new Fail("Please select the leaves to cancel");
        List<Map<String, String>> open = cancellable(u);
        for (Object id : (List<?>) ids) {
            if (open.stream().noneMatch(l -> l.get("leaveid").equals(String.valueOf(id))))
                throw new Fail("Leave " + id + " cannot be cancelled");
        }
        for (Map<String, String> l : open) {
            if (((List<?>) ids).stream().anyMatch(id -> l.get("leaveid").equals(String.valueOf(id)))) {
                l.put("is_approved", "3");
                l.put("updated_by", u.get("name"));
                l.put("updated_date", now());
            }
        }
        Store.save();
        return BackendStandIn.ok("Leave cancelled successfully");
    }

    /** guid: every leave of the user, in data.leave_history. */
    static Map<String, Object> history(Req r) throws Exception {
        Map<String, String> u = r.user();
        return Json.obj("result", "success", "data", Json.obj("leave_history",
                Store.pick(Store.where("leaves", "uid", u.get("username")), ROW)));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
