/*
 * Shows a month's attendance log fetched from the server, one row per entry with name and mdn,
 * plus a per-row button that opens a dialog of that entry's daily start and end times. onCreate
 * sets the shared static yeardate and monthdate to the current year and month and fetches once if
 * the network is up. The month and year pickers each update one of them and fetch again, and every
 * fetch replaces attendanceList and rebuilds the list. Replies are JSON with result, msg and a
 * data array that Gson maps onto AttendanceLogModel. Back always leads to Report_dashboard_new.
 */
package brasania.lazzaso.reports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.models.AttendanceLogModel;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.FixedUtils;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendanceLog_Report extends BaseActivity {

    private ListViewAdapter adapter;
    ArrayList<AttendanceLogModel> attendanceList;
    String flag;
    String gId;
    int i;
    /**
     * Public statics, so every instance shares them; hitServicelog sends them as the month and
     * year parameters.
     */
    public static String yeardate, monthdate;
    AppPreferences sessionManager;
    String msg;
    String color;
    TextView textmonth, tvStart, tvEnd;
    TextView tvDate1;
    TextView nText, pText, dText;
    ListView lv;
    String year;
    ArrayList<AttendanceLogModel> list = new ArrayList<>();
    int mnths;
    EditText etMonth, etyear;
    /**
     * Indexed 0 to 11 to match both Calendar.MONTH and the picker's which index.
     */
    String[] months = {"January", "February",
            "March", "April", "May", "June", "July", "August", "September",
            "October", "November", "December"};
    int selected_val;
    /**
     * The year picker offers only these ten years.
     */
    String[] years = {"2016", "2017", "2018", "2019",
            "2020", "2021", "2022", "2023",
            "2024", "2025"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        lv = (ListView) findViewById(R.id.listView1);
        etMonth = (EditText) findViewById(R.id.etSelectMonth);
        etyear = (EditText) findViewById(R.id.etSelectyear);
        tvStart = (TextView) findViewById(R.id.tvStartTime);
        tvEnd = (TextView) findViewById(R.id.tvEndTime);
        tvDate1 = (TextView) findViewById(R.id.tvDate);
        tvEnd.setText(R.string.viewAttendance);
        sessionManager = new AppPreferences(this);

        // Theme colour for the action bar, header and row buttons; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        color = sessionManager.getcolor();
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor(color)));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.attendance));
        LinearLayout linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
        linearlayout.setBackgroundColor(Color.parseColor(color));
        Calendar c = Calendar.getInstance(Locale.US);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.US);
        SimpleDateFormat sdfm = new SimpleDateFormat("MM", Locale.US);
        year = sdf.format(c.getTime());
        yeardate = year;
        String mnthss = sdfm.format(c.getTime());
        mnths = Integer.parseInt(mnthss);
        // monthdate gets the zero-padded MM form here, e.g. "03" for March, while selectMonth
        // later sends "3".
        monthdate = mnthss;

        // The statics must be set above before this call because hitServicelog reads them; when
        // offline only the dialog shows, and the list stays empty until a picker is used online.
        if (Networking.isNetworkAvailable(this)) {
            hitServicelog();
        } else {
            showDialog(getResources().getString(R.string.internetDialog));
        }

        // The pickers are wired whether or not the first fetch ran, so they can fetch once a
        // connection is back.
        etyear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectyear();
            }
        });
        etMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth();
            }
        });

        setData();
    }

    /**
     * Fills the picker fields with the current month name and year; it does not touch monthdate or
     * yeardate.
     */
    private void setData() {
        int month = Calendar.getInstance(Locale.US).get(Calendar.MONTH);
        int year = Calendar.getInstance(Locale.US).get(Calendar.YEAR);

        etMonth.setText(months[month]);
        etyear.setText(year + "");
    }

    /**
     * Lists the twelve month names; a choice updates the field at once, but monthdate changes and
     * a fetch runs only when the network is available, using yeardate as it stands.
     */
    public void selectMonth() {

        AlertDialog.Builder adb = new AlertDialog.Builder(
                this);

        adb.setTitle(getResources().getString(R.string.select_month));

        adb.setItems(months,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etMonth.setText(months[which]);
                        if (Networking
                                .isNetworkAvailable(AttendanceLog_Report.this)) {
                            // which is zero-based, so March (which 2) is sent as "3".
                            monthdate = String.valueOf(which + 1);
                            hitServicelog();
                        } else {
                            showDialog(
                                    getResources().getString(R.string.internet));
                        }
                    }
                });
        adb.show();

    }

    /**
     * Same flow as selectMonth for the year: the field is set first, then yeardate and a fetch
     * follow only when online.
     */
    public void selectyear() {

        AlertDialog.Builder adb = new AlertDialog.Builder(
                this);

        adb.setTitle(getResources().getString(R.string.select_year));

        adb.setItems(years,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etyear.setText(years[which]);
                        if (Networking.isNetworkAvailable(AttendanceLog_Report.this)) {
                            yeardate = etyear.getText().toString();
                            hitServicelog();
                        } else {
                            showDialog(
                                    getResources().getString(R.string.internet));
                        }
                    }
                });
        adb.show();

    }

    /**
     * Posts guid, month, year and the selected brand id to the attendance log endpoint; in
     * handleResponse a null reply shows the server error dialog and a non-success result shows the
     * server's msg.
     */
    private void hitServicelog() {

        HashMap<String, String> params = new HashMap<>();
        params.put("guid", sessionManager.getGUID());
        params.put("month", monthdate);
        params.put("year", yeardate);
        params.put("brand_id", getMyPreferences().getselectedbrandid());

        new ServerHelper(this, FixedUtils.ATTENDANCE_LOG, params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);

                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                    return;
                }

                // Any exception while handling the reply shows the server error dialog, and the
                // list stays as it was.
                try {
                    JSONObject object = new JSONObject(response);
                    String result = object.getString("result");
                    msg = object.getString("msg");

                    // The check ignores case, so "Success" or "SUCCESS" also count.
                    if (result.equalsIgnoreCase("success")) {

                        JSONArray jsonArray = object.getJSONArray("data");
                        // Each pass parses the same data array into a new list and rebuilds the
                        // adapter, so the whole array is shown; with an empty array the loop still
                        // runs once and an empty list appears.
                        for (int i = 0; i <= jsonArray.length(); i++) {
                            JSONArray jsonArray_2 = object.getJSONArray("data");
                            Type t = new TypeToken<ArrayList<AttendanceLogModel>>() {
                            }.getType();
                            attendanceList = new Gson().fromJson(jsonArray_2.toString(), t);
                            showList();//refresh list
                        }
                    } else {
                        showDialog(msg);
                    }
                } catch (Exception e) {
                    showDialog(getResources().getString(R.string.serverError));
                }
            }
        };
    }

    /**
     * Binds attendanceList to the main list: each row shows name and mdn, and its third cell,
     * tinted with the theme colour, opens viewAttendanceReport with that row's details.
     */
    private void showList() {
        adapter = new ListViewAdapter(AttendanceLog_Report.this, attendanceList, R.layout.list_item_attendancelog) {
            @Override
            public View prepareView(View view, int position, Object data) {
                TextView tvName = (TextView) view.findViewById(R.id.tvDate);
                TextView tvNumber = (TextView) view.findViewById(R.id.tvStartTime);
                TextView tvViewReport = (TextView) view.findViewById(R.id.tvEndTime);
                tvViewReport.setBackgroundColor(Color.parseColor(color));
                final AttendanceLogModel modelL = (AttendanceLogModel) data;

                tvName.setText(modelL.getName());
                tvNumber.setText(modelL.getMdn());


                tvViewReport.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        viewAttendanceReport(modelL.getData());
                    }
                });
                view.setTag(modelL);
                return view;
            }
        };
        lv.setAdapter(adapter);
    }

    /**
     * Opens a full-width, centred dialog on a transparent background that lists one Details row
     * per day with its date, start and end. The adapter field now refers to this dialog's adapter,
     * while the main list keeps its own through lv.
     */
    private void viewAttendanceReport(ArrayList<AttendanceLogModel.Details> data) {
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_attendance_report);
        Window window = d.getWindow();
        LinearLayout linearlayout = (LinearLayout) d.findViewById(R.id.linearlayout);
        linearlayout.setBackgroundColor(Color.parseColor(color));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView lvAttendanceReport = (ListView) d.findViewById(R.id.lvAttendance);
        adapter = new ListViewAdapter(AttendanceLog_Report.this, data, R.layout.list_item_dialog_attendance) {
            @Override
            public View prepareView(View v, int position, Object data) {
                TextView tvName = (TextView) v.findViewById(R.id.tvDate);
                TextView tvNumber = (TextView) v.findViewById(R.id.tvStartTime);
                TextView tvEnd = (TextView) v.findViewById(R.id.tvEndTime);
                // The cancel button belongs to the dialog, not the row, so the same dismiss
                // listener is set again on every row bind.
                final TextView tvCancel = (TextView) d.findViewById(R.id.tvCancel);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });
                AttendanceLogModel.Details modelL = (AttendanceLogModel.Details) data;
                String mytime = modelL.getDay();
                // Day strings arrive as yyyy-MM-dd and are shown as dd-MM-yyyy, so the year and
                // day swap places.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
                Date myDate = null;
                try {
                    myDate = dateFormat.parse(mytime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat timeFormat = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
                String finalDate = timeFormat.format(myDate);
                tvName.setText(finalDate);
                Log.e("finaldate",finalDate);
                System.out.println(finalDate);
                tvNumber.setText(modelL.getStart());
                tvEnd.setText(modelL.getEnd());

                v.setTag(modelL);
                return v;
            }
        };

        lvAttendanceReport.setAdapter(adapter);
        d.show();
    }

    /**
     * Replaces the default back action: opens Report_dashboard_new and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(AttendanceLog_Report.this, Report_dashboard_new.class);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
