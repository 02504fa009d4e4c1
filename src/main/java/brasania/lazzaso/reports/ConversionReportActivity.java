/*
 * Shows monthly conversion summary counts for the selected brand, with a radio group that switches
 * between the proposed panel and the converted panel. onCreate binds the views, builds the
 * two-digit month, attaches the radio listener and requests the summary. The reply fills both
 * panels and shows whichever one checkedId1 selects. Tapping a count opens ProposedDetails,
 * ConverstionDetails or ConversionOBDetails and finishes this screen. Back leads to
 * Report_dashboard_new.
 */
package brasania.lazzaso.reports;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.R;
import brasania.lazzaso.utils.FixedUtils;
import brasania.lazzaso.utils.ServerHelper;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversionReportActivity extends BaseActivity implements View.OnClickListener {
    TextView conversion, conversion1, conversionOB;
    TextView thismonth;
    TextView tot_count, tot_count1;
    TextView obvalue;
    TextView totalOb;
    TextView obvalue1;
    LinearLayout converstionLayout, converstionLayout1;
    String total, ob_count, conversion_count;
    LinearLayout linearlayout;
    ListView lv;
    String current_month;
    RadioGroup rgTabs;
    /**
     * Starts at the proposed tab, so the first reply shows the proposed panel even if the radio
     * group has not changed yet.
     */
    int checkedId1 = R.id.proposed;

    /**
     * Stores the chosen id before applying it. Because the reply handler reads checkedId1 too, a
     * switch made while the request is pending is respected when the data arrives.
     */
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId1 = checkedId;
            setListCategory();
        }
    };

    /**
     * Only two ids are handled; any other id leaves the visibility unchanged. The proposed branch
     * hides conversionOB and tot_count, and the convert branch shows conversionOB but does not
     * touch tot_count, so tot_count stays hidden after the first switch to proposed.
     */
    public void setListCategory() {
        if (checkedId1 == R.id.proposed) {
            converstionLayout.setVisibility(View.VISIBLE);
            conversionOB.setVisibility(View.GONE);
            tot_count.setVisibility(View.GONE);
            converstionLayout1.setVisibility(View.GONE);

        }
        if (checkedId1 == R.id.convert) {
            conversionOB.setVisibility(View.VISIBLE);
            converstionLayout.setVisibility(View.GONE);
            converstionLayout1.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversion_report_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        String color = mAppPreferences.getcolor();
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        setActionBarPreferences(toolbar, getResources().getString(R.string.conversion_report));
        thismonth = (TextView) findViewById(R.id.month_conversion);
        totalOb = (TextView) findViewById(R.id.conversion_total);
        conversionOB = (TextView) findViewById(R.id.conversionOb);
        converstionLayout = (LinearLayout) findViewById(R.id.report);
        linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
        linearlayout.setBackgroundColor(Color.parseColor(color));
        conversion = (TextView) findViewById(R.id.conversion_count);
        obvalue = (TextView) findViewById(R.id.ob_count);
        tot_count = (TextView) findViewById(R.id.tot_count);
        converstionLayout1 = (LinearLayout) findViewById(R.id.convertreport);
        conversion1 = (TextView) findViewById(R.id.conversion_count1);
        obvalue1 = (TextView) findViewById(R.id.ob_count1);
        tot_count1 = (TextView) findViewById(R.id.tot_count1);
        // Calendar.MONTH counts from zero: September gives 8 + 1 = 9, which becomes "09".
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // two-digit month for the server
        current_month = (month < 10) ? "0" + month : String.valueOf(month);
        rgTabs = (RadioGroup) findViewById(R.id.rgTabsRetailers);
        // The listener is attached before the request starts, so radio changes made during loading
        // update checkedId1.
        rgTabs.setOnCheckedChangeListener(listener);
        getReport();
        obvalue.setOnClickListener(this);
        obvalue1.setOnClickListener(this);
        tot_count1.setOnClickListener(this);


    }

    private void getReport() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("month", current_month);
        params.put("brand_id", getMyPreferences().getselectedbrandid());
        new ServerHelper(this, FixedUtils.CONVERSATION_REPORT, params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                if (response == null)
                    ConversionReportActivity.this.showDialog(ConversionReportActivity.this.getResources().getString(R.string.serverError));
                else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("result").equalsIgnoreCase("success")) {
                            if (isNetworkAvailable(ConversionReportActivity.this)) {
                                // Here "data" is a single object, not an array. An object with no
                                // keys, {}, gives the no_items dialog.
                                JSONObject jsonObject = obj.getJSONObject("data");
                                if (jsonObject.length() == 0)
                                    ConversionReportActivity.this.showDialog(ConversionReportActivity.this.getResources().getString(R.string.no_items));
                                else {
                                    String conversion_count_total = jsonObject.getString("conversion_count_total");
                                    String conversion_count_month = jsonObject.getString("conversion_count_month");
                                    String conversion_count_ob = jsonObject.getString("conversion_count_ob");
                                    String proposed_count_total = jsonObject.getString("proposed_count_total");
                                    String proposed_count_month = jsonObject.getString("proposed_count_month");
                                    // This sets only the two panel layouts. Unlike
                                    // setListCategory, it leaves conversionOB and tot_count as
                                    // they are.
                                    if (checkedId1 == R.id.proposed) {
                                        converstionLayout.setVisibility(View.VISIBLE);
                                        converstionLayout1.setVisibility(View.GONE);
                                    }
                                    if (checkedId1 == R.id.convert) {
                                        converstionLayout1.setVisibility(View.VISIBLE);
                                        converstionLayout.setVisibility(View.GONE);
                                    }
                                    // The proposed totals fill the first panel, and the conversion
                                    // totals, including the OB count, fill the second. The
                                    // server's strings are shown unchanged.
                                    conversion.setText(proposed_count_total);
                                    obvalue.setText(proposed_count_month);
                                    conversion1.setText(conversion_count_total);
                                    obvalue1.setText(conversion_count_month);
                                    tot_count1.setText(conversion_count_ob);



                                }
                            } else
                                ConversionReportActivity.this.showDialog(ConversionReportActivity.this.getResources().getString(R.string.serverError));
                        } else {
                            // Only "errors" is shown here. A missing key throws and falls to the
                            // server-error dialog below.
                            String errors = obj.getString("errors");
                            ConversionReportActivity.this.showDialog(errors);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ConversionReportActivity.this.showDialog(ConversionReportActivity.this.getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(ConversionReportActivity.this, Report_dashboard_new.class);
        startActivity(i);
        finish();
    }

    /**
     * Each branch opens a detail screen and finishes this one. The detail screens return here
     * through their back handling, and that return starts a fresh request.
     */
    @Override
    public void onClick(View v) {
        if (v == obvalue) {
            Intent i = new Intent(ConversionReportActivity.this, ProposedDetails.class);
            startActivity(i);
            finish();

        }
        if (v == obvalue1) {
            Intent i = new Intent(ConversionReportActivity.this, ConverstionDetails.class);
            startActivity(i);
            finish();
        }

        if (v == tot_count1) {
            Intent i = new Intent(ConversionReportActivity.this, ConversionOBDetails.class);
            startActivity(i);
            finish();
        }
    }
}
