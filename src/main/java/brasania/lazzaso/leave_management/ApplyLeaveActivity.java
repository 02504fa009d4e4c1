/*
 * Collects a leave request (type, From and To dates and a comment) and posts it to the leave
 * service with the latitude and longitude held by the LocationActivity base. selectDates opens a
 * picker only after selectLeaveType has set a type, and opens the To picker only after a From date
 * exists. submit checks the fields in order and reopens the matching chooser when one is missing.
 * applyLeave sends the request through ServerHelper, and a success reply clears every field and
 * stored value.
 */
package brasania.lazzaso.leave_management;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import brasania.lazzaso.Dashboarduser;
import brasania.lazzaso.LocationActivity;
import brasania.lazzaso.R;
import brasania.lazzaso.models.ApplyLeaveModel;
import brasania.lazzaso.models.LeaveTypeModel;
import brasania.lazzaso.utils.ServerHelper;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ApplyLeaveActivity extends LocationActivity {

    /**
     * Parsed From date, set only once a From date is chosen and cleared on success; selectDates
     * uses it to refuse opening the To picker first.
     */
    Date fromDate;
    List<LeaveTypeModel> listTypes;
    /**
     * The chosen From date with a 0-based month, used as the minimum date of the To picker.
     */
    int selectedDay, selectedMonth, selectedYear;
    /**
     * From date string, kept so the To date can be compared against it.
     */
    String etFromDate;
    /**
     * date1 and date2 hold the unpadded "year-month-day" strings sent as fromdate and todate;
     * choosing a new From date resets date2 to empty.
     */
    String date1;
    String date2;
    @Bind(R.id.tvFrom)
    TextView tvFrom;
    @Bind(R.id.tvTo)
    TextView tvTo;
    @Bind(R.id.etTypeOfleave)
    TextView etTypeOfleave;
    @Bind(R.id.etComments)
    TextView etComments;
    /**
     * Id of the chosen leave type, sent as leavetype. submit's own type check reads the text shown
     * in etTypeOfleave instead.
     */
    String selectedLeaveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Material);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_leave_activity);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.applyleave));
        listTypes = new ArrayList<>();
    }

    /**
     * Takes the tapped view, and that view decides whether the From or the To date is being set.
     */
    public void selectDates(View v) {
        if (isNull(selectedLeaveId)) {
            showErrorSnack(getResources().getString(R.string.selectLeaveatype));
            selectLeaveType();

        } else {
            final TextView tv = (TextView) v;
            if (fromDate == null && tv == tvTo) {
                showErrorSnack(getResources().getString(R.string.selectfromdate));
            } else {


                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        // The picker gives a 0-based month, so 1 is added first. The parts are
                        // joined without zero padding, so a single-digit month or day stays one
                        // digit, which SimpleDateFormat still parses with "yyyy-MM-dd".
                        monthOfYear = monthOfYear + 1;
                        final String date = year + "-" + monthOfYear + "-" + dayOfMonth;
                        // A new From date clears the To text and date2, because the old To date
                        // may now lie before it.
                        if (tv == tvFrom) {
                            tvTo.setText("");
                            try {
                                fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                            date1 = date;
                            date2 = "";
                            etFromDate = date;
                            selectedYear = year;
                            // Stored 0-based again, as Calendar.set expects for the To picker's
                            // minimum date.
                            selectedMonth = monthOfYear - 1;
                            selectedDay = dayOfMonth;
                        }
                        if (tv == tvTo) {
                            date2 = "";
                            Date d1 = parseDate("yyyy-MM-dd", etFromDate);
                            Date d2 = parseDate("yyyy-MM-dd", date);
                            // Equal dates are accepted, so a one-day leave has the same From and
                            // To. An earlier To date shows an error and returns before the view
                            // text is set.
                            if (d2.equals(d1) || d2.after(d1)) {

                                calendar.setTime(d1);
                                date2 = date;
                            } else {
                                showErrorSnack(getResources().getString(R.string.ToDatemustbeafterFromDate));
                                return;
                            }


                        }
                        // The view shows the localDate form, while date1 and date2 keep the raw
                        // string that is sent.
                        tv.setText(localDate(date));

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // For From the minimum date is today; for To it is the stored From date, so
                // earlier days cannot be picked.
                Calendar cal = Calendar.getInstance();
                if (tv == tvTo) {
                    cal.set(selectedYear, selectedMonth, selectedDay);
                }
                datePickerDialog.setMinDate(cal);
                datePickerDialog.show(getFragmentManager(), "datePicker");
            }
        }
    }

    @OnClick(R.id.etTypeOfleave)
    public void selectLeaveType() {

        Type t = new TypeToken<ArrayList<LeaveTypeModel>>() {
        }.getType();
        // Leave types come from a JSON array stored under "leave_type" in preferences, parsed with
        // Gson each time the dialog opens.
        listTypes = new Gson().fromJson(mAppPreferences.getGeneric("leave_type"), t);

        LeaveTypeModel[] leaveTypes = listTypes.toArray(new LeaveTypeModel[listTypes.size()]);

        final String[] leaveIds = new String[leaveTypes.length];
        final String[] leaveNames = new String[leaveTypes.length];

        for (int i = 0; i < leaveTypes.length; i++) {
            LeaveTypeModel model = leaveTypes[i];
            // A missing id falls back to "1" and a missing name to "Unknown", so both arrays stay
            // aligned with the index the click handler receives.
            leaveIds[i] = model.getLeaveTypeId() != null ? model.getLeaveTypeId() : "1";
            leaveNames[i] = model.getLeaveType() != null ? model.getLeaveType() : "Unknown";
        }

        final android.support.v7.app.AlertDialog.Builder adb = new android.support.v7.app.AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        adb.setTitle(getResources().getString(R.string.type_of_Leave));
        adb.setItems(leaveNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etTypeOfleave.setText(leaveNames[which]);
                selectedLeaveId = leaveIds[which];
            }
        });
        adb.show();
    }

    @OnClick(R.id.tvSubmit)
    public void submit() {
        final String type_of_leave = textFromView(etTypeOfleave);
        final String leaveType = selectedLeaveId;
        final String comments = textFromView(etComments);


        // Checks run in this order and stop at the first gap. A missing type or date also reopens
        // its chooser, while a missing comment only shows the snack.
        if (isNull(type_of_leave)) {
            showErrorSnack(getResources().getString(R.string.selectLeaveatype));
            selectLeaveType();
        } else if (isNull(date1)) {
            showErrorSnack(getResources().getString(R.string.selectfromdate));
            selectDates(tvFrom);
        } else if (isNull(date2)) {
            showErrorSnack(getResources().getString(R.string.selecttodate));
            selectDates(tvTo);
        } else if (isNull(comments)) {
            showErrorSnack(getResources().getString(R.string.addcomment));
        } else if (!ServerHelper.isNetworkAvailable(this)) {
            showDialog("Info", "No internet connectivity");
        } else {
            // The request date comes from getDateInStandardFormat and the location from the base
            // activity's latitude and longitude.
            String currentDate = getDateInStandardFormat();
            ApplyLeaveModel model = new ApplyLeaveModel(date1,
                    date2, leaveType, comments, currentDate, latitude, longitude);
            applyLeave(model);
        }
    }


    private void applyLeave(ApplyLeaveModel model) {
        // Form fields for the leave service; the GUID from preferences identifies the user.
        final HashMap<String, String> params = new HashMap<>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("fromdate", model.getFromDate());
        params.put("todate", model.getToDate());

        params.put("message", model.getComments());
        params.put("leavetype", model.getLeaveType());
        params.put("latitude", model.getLatitude());

        params.put("longitude", model.getLongitude());


        // The helper is given the parameter map, a progress message and the value 1. Its
        // handleResponse override receives the reply text, and a null reply is shown as a server
        // error.
        new ServerHelper(this, "https://sales-app.example/production/services/User_Services/leave_apply/", params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                try {
                    if (response == null) {
                        showDialog(getResources().getString(R.string.serverError));
                    } else {
                        JSONObject obj = new JSONObject(response);
                        // The reply must contain "result" and "msg". On anything other than
                        // "success", the "errors" string is shown. A missing key throws and the
                        // server-error dialog is shown.
                        String result = obj.getString("result");
                        String msg = obj.getString("msg");


                        if (result.equals("success")) {
                            // The stored dates and type are cleared with the fields, so the
                            // next leave must be chosen afresh.
                            date1 = date2 = selectedLeaveId = null;
                            fromDate = null;
                            tvFrom.setText("");
                            tvTo.setText("");
                            etTypeOfleave.setText("");
                            etComments.setText("");
                            showDialog(msg);
                        } else {
                            // On failure the server's "errors" text is shown as it stands.
                            String erorr_msg = obj.getString("errors");
                            showDialog(erorr_msg);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDialog(getResources().getString(R.string.serverError));
                }
            }


        };
    }


    /**
     * No item is handled here; every item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // After the default back handling, Dashboarduser is started and this activity is finished.
        super.onBackPressed();
        Intent i = new Intent(ApplyLeaveActivity.this, Dashboarduser.class);

        startActivity(i);
        finish();

    }


    /**
     * Message dialog whose OK button calls finishAfterSometime on the base activity.
     */
    public void showDialog2(String msg) {
        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
        adb.setMessage(msg);
        adb.setPositiveButton(getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finishAfterSometime();
            }
        });
        adb.show();
    }


}
