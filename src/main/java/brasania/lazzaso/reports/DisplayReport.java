/*
 * Loads one month's display report from the server, keeps every shop entry from the reply in
 * dispList, and lists the shops of one category chosen with a radio group. The first load runs
 * from onCreate for the current month, and picking a month in selectMonth sets month and loads
 * again. Each successful load ends in setListCategory, which maps checkedId1 to a category code
 * and calls setList to filter dispList into a new adapter. Changing the radio tab only filters
 * again and sends no request. Tapping a row's third text opens viewDisplayReport, a dialog with
 * that shop's per-day status.
 */
package brasania.lazzaso.reports;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.models.DisplayReportModel;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.FixedUtils;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DisplayReport extends BaseActivity {
    private ListViewAdapter adapter;
    Toolbar toolbar;
    TextView mTitleTextView;
    AppPreferences appPreferences;
    ListView lv;
    ArrayList<DisplayReportModel.Details> dateList;
    /**
     * Stays null until the first load with a non-empty data object. setList returns without
     * touching the list while it is null. Each such load gives it a new list.
     */
    List<DisplayReportModel> dispList;

    int monthMaxDays;

    RadioGroup rgTabs;
    /**
     * Starts on the wholesale tab, which matches category "1". Each load shows the category of the
     * tab held here.
     */
    int checkedId1 = R.id.rbwholesale;
    public static String distyid;
    List<String> workDates;
    /**
     * Both values are taken once, when the activity is created. month starts zero-padded from
     * "MM", for example "03" for March.
     */
    String monthname = (String) DateFormat.format("MMMM", new Date());
    String month = (String) DateFormat.format("MM", new Date());
    /**
     * An index into this array plus one is the month number sent to the server, so index 0 gives
     * "1".
     */
    String monthsList[] = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    private ViewPager viewPager;
    private TabLayout tabLayout;
    TextView lable;
    /**
     * Stores the checked tab so that later loads keep showing the same category, then filters the
     * data already loaded.
     */
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            checkedId1 = checkedId;
            setListCategory();

        }
    };

    /**
     * Maps the tab to a category code: wholesale "1", retail "2", corporate "3", modern trade "4".
     * An id matching none of the four, such as -1 when no button is checked, calls nothing, and
     * the list keeps its current rows.
     */
    public void setListCategory() {
        if (checkedId1 == R.id.rbwholesale) {

            setList("1");


        }
        if (checkedId1 == R.id.rbretail) {

            setList("2");


        }
        if (checkedId1 == R.id.rbcorporate) {

            setList("3");


        }
        if (checkedId1 == R.id.rbModernTrade) {

            setList("4");


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispaly_report_activity);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appPreferences = new AppPreferences(this);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored color has to be a valid color string such as "#FF0000".
        String v = mAppPreferences.getcolor();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.disp_report));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        LinearLayout linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
        linearlayout.setBackgroundColor(Color.parseColor(v));


        // This view replaces the action bar's plain title area, and tapping the month label opens
        // the month picker.
        View mCustomView1 = LayoutInflater.from(this).inflate(R.layout.selectdate, null);
        mTitleTextView = (TextView) mCustomView1.findViewById(R.id.tvCalender);
        mTitleTextView.setText("" + monthname);
        mTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth();
            }
        });
        getSupportActionBar().setCustomView(mCustomView1);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        lv = (ListView) findViewById(R.id.listView1);

        rgTabs = (RadioGroup) findViewById(R.id.rgTabsRetailers);
        rgTabs.setOnCheckedChangeListener(listener);
        getReport();
    }

    private void selectMonth() {
        AlertDialog.Builder adb = new AlertDialog.Builder(DisplayReport.this);
        adb.setTitle(getResources().getString(R.string.select_month));
        adb.setItems(monthsList, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The label changes before the network check. When offline, month and the list
                // keep their previous values while the label shows the new month.
                mTitleTextView.setText(monthsList[which]);

                if (Networking.isNetworkAvailable(DisplayReport.this)) {
                    // which is zero-based. Picking "March" gives which 2 and month "3", with no
                    // leading zero, unlike the initial "03".
                    month = String.valueOf(which + 1);
                    getReport();

                } else {
                    showDialog(getResources().getString(R.string.internet));
                }
            }
        });
        adb.show();
    }

    public void getReport() {


        // guid and brand_id come from the saved preferences, and the month is whichever one was
        // picked last.
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("month", month);
        params.put("brand_id", getMyPreferences().getselectedbrandid());
        params.put("day_wise", "1");


        Log.e("params", params + "\n max month days" + monthMaxDays);
        new ServerHelper(DisplayReport.this, FixedUtils.DISPLAYREPORTS, params, "Please wait..", 1) {


            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                // A null reply is treated as a server error, and dispList is left as it was.
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");

                        if (result.equalsIgnoreCase("success")) {
                            // If the network drops between the reply and this check, the server
                            // error dialog appears and the old list stays.
                            if (isNetworkAvailable(DisplayReport.this)) {
                                JSONObject jsonObject = obj.getJSONObject("data");
                                // An empty data object keeps the previous dispList and does not
                                // refresh the list view.
                                if (jsonObject.length() == 0) {
                                    showDialog(getResources().getString(R.string.no_items));

                                } else {

                                    // Every key of the data object maps to an array of shop
                                    // objects, and the entries from all keys go into one list. The
                                    // key itself is only logged. If any shop lacks one of the five
                                    // fields read below, the JSONException is caught further down.
                                    // The new list stays partly filled and the list view is not
                                    // refreshed.
                                    dispList = new ArrayList<>();
                                    Iterator<String> keys = jsonObject.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        Log.e("keys", "" + key);
                                        JSONArray resultObject = jsonObject.getJSONArray(key);

                                        for (int i = 0; i < resultObject.length(); i++) {
                                            // optJSONObject gives null for an element that is not
                                            // an object. The getString call that follows then
                                            // throws, and the catch block shows the server error.
                                            JSONObject dispObject = resultObject.optJSONObject(i);
                                            String shop_name = dispObject.getString("shop_name");
                                            String category = dispObject.getString("category");
                                            String contact_no = dispObject.getString("contact_no");
                                            String dates = dispObject.getString("dates");
                                            JSONArray datesArray = dispObject.getJSONArray("display_details");
                                            // The TypeToken keeps the generic element type, so
                                            // Gson builds Details objects from display_details and
                                            // not plain maps.
                                            Type t = new TypeToken<ArrayList<DisplayReportModel.Details>>() {
                                            }.getType();
                                            ArrayList<DisplayReportModel.Details> dateList = new ArrayList<>();
                                            dateList = new Gson().fromJson(datesArray.toString(), t);
                                            DisplayReportModel model = new DisplayReportModel(shop_name, category, contact_no, dates, dateList);
                                            dispList.add(model);
                                        }
                                    }
                                    Log.e("dispmodel","" + dispList);
                                    // After a load, the category of the tab checkedId1 holds is
                                    // shown.
                                    setListCategory();

                                }
                            } else {
                                showDialog(getResources().getString(R.string.serverError));
                            }
                        } else {
                            // A failure reply must carry both "msg" and "errors". If either is
                            // missing, getString throws and the server error dialog appears.
                            String msg = obj.getString("msg");
                            String errors = obj.getString("errors");
                            showDialog(msg + "\n" + errors);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));

                    }

                }
            }
        };
    }

    @SuppressLint("SetTextI18n")
    public void setList(String s) {
        final ArrayList<DisplayReportModel> filteredList = new ArrayList<>();
        // Guards taps on a tab before any load has finished.
        if (dispList == null) {
            return;
        }
        for (DisplayReportModel product : dispList) {
            // The match is exact and case-sensitive, so a category of "01" is not shown under code
            // "1". Entries with a null category never appear.
            if (product.getCategory() != null && product.getCategory().equals(s)) {
                filteredList.add(product);
            }
        }
        // With no matches the dialog appears and an empty adapter is still set, which clears the
        // rows shown before.
        if (filteredList.size() == 0) {

            showDialog(getResources().getString(R.string.no_items));
        }
        Log.e("filter list", "" + filteredList);
        // The adapter field is replaced here and again in viewDisplayReport, so it always holds
        // the most recently built adapter.
        adapter = new ListViewAdapter(this, filteredList, R.layout.list_item_attendancelog) {
            @Override
            public View prepareView(View v, int position, Object data) {

                TextView outlet = (TextView) v.findViewById(R.id.tvDate);
                TextView tvNumber = (TextView) v.findViewById(R.id.tvStartTime);
                TextView tvViewReport = (TextView) v.findViewById(R.id.tvEndTime);
                final DisplayReportModel model = filteredList.get(position);
                // Each row's click listener holds that row's own Details list, so a tap opens that
                // shop's days.
                final ArrayList<DisplayReportModel.Details> modelL = model.getData();
                Log.e("dates model", "" + modelL);

                outlet.setText(model.getShop_name());
                tvNumber.setText(model.getContact_no());
                // Only this text view opens the per-day dialog. The rest of the row has no click
                // handler here.
                tvViewReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewDisplayReport(modelL);
                    }
                });

                v.setTag(model);
                return v;
            }
        };
        lv.setAdapter(adapter);

    }

    @SuppressLint("SetTextI18n")
    private void viewDisplayReport(final ArrayList<DisplayReportModel.Details> modelL) {
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_dispaly_report);
        Window window = d.getWindow();
        // The dialog spans the full width and fits its height to the content. The transparent
        // window background lets the layout's own background show.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView lvAttendanceReport = (ListView) d.findViewById(R.id.lvAttendance);
        TextView contactTitle = (TextView) d.findViewById(R.id.tvStartTime1);
        TextView signTitle = (TextView) d.findViewById(R.id.tvEndTime1);
        contactTitle.setText(getResources().getString(R.string.VisitDetails));
        signTitle.setVisibility(View.GONE);
        adapter = new ListViewAdapter(this, modelL, R.layout.list_item_display_dialog) {
            @Override
            public View prepareView(View v, int position, Object data) {

                TextView tvName = (TextView) v.findViewById(R.id.tvDate);
                TextView tvNumber = (TextView) v.findViewById(R.id.tvStartTime);
                // The cancel view belongs to the dialog and not to the row. Each row built sets
                // the same dismiss listener on it again.
                TextView tvCancel = (TextView) d.findViewById(R.id.tvCancel);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();

                    }
                });
                DisplayReportModel.Details modelL = (DisplayReportModel.Details) data;
                tvName.setText(localDate(modelL.getDay()));
                // Only an exact "Yes" gets the check icon. Any other value, such as "yes" or "No",
                // gets the ellipsis icon. A null status throws NullPointerException.
                if (modelL.getDay_status().equals("Yes")) {
                    tvNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_black_24dp, 0, 0, 0);
                } else {
                    tvNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_more_horiz_black_24dp, 0, 0, 0);
                }

                v.setTag(modelL);
                return v;
            }
        };
        lvAttendanceReport.setAdapter(adapter);
        d.show();
    }

    @Override
    public void onBackPressed() {
        // Back always opens the report dashboard and finishes this screen, whatever screen came
        // before it.
        Intent newIntent = new Intent(DisplayReport.this,
                Report_dashboard_new.class);
        startActivity(newIntent);
        finish();
    }

}
