/*
 * Shows a secured reports screen as an expandable list of three groups whose group and child
 * titles come from string resources, and opens the matching report screen when a child is tapped.
 * onCreate themes the toolbar with the stored color, then setItems builds and installs the adapter
 * before setListener wires the callbacks that read it. A child tap is matched by comparing its
 * title with each resource string, and each match is gated on a network check that shows the
 * internet dialog when offline. The POS requisition entry opens a dialog offering two retailer
 * lists, and back always goes to the dashboard.
 */
package brasania.lazzaso.Expand_report;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import brasania.lazzaso.BeatMapActivity;
import brasania.lazzaso.DashboardActivity;
import brasania.lazzaso.LocationActivity;
import brasania.lazzaso.R;
import brasania.lazzaso.SearchListActivity;
import brasania.lazzaso.SearchListOfDSRActivity;
import brasania.lazzaso.SearchListproposedretailer;
import brasania.lazzaso.reports.AttendanceLog_Report;
import brasania.lazzaso.reports.Branding_Report_Activity;
import brasania.lazzaso.reports.ConversionReportActivity;
import brasania.lazzaso.reports.Daily_Activity_Report;
import brasania.lazzaso.reports.DisplayReport;
import brasania.lazzaso.reports.Event_Exhibiition_Report_Activity;
import brasania.lazzaso.reports.Freezer_Report_Activity;
import brasania.lazzaso.reports.New_Retailer_Today_Monthly_Report;
import brasania.lazzaso.reports.PlanVsActualReportActivity;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends LocationActivity, which supplies mAppPreferences, setActionBarPreferences, showDialog
 * and the no-argument isNetworkAvailable used below.
 */
public class Report_dashboard_new extends LocationActivity {
    Toolbar toolbar;
    private ExpandableListAdapter adapter;
    private ExpandableListView expandableListView;
    /**
     * Public static flag that is set to true before opening several report screens and is never
     * set back to false in this class, so once set it stays true for the rest of the process.
     */
    public static boolean isReport = false;
    Dialog dialog;
    /**
     * Color string read in onCreate and reused by alert_dialog_pos_requisition, so the dialog must
     * not be built before onCreate has run.
     */
    String color;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reports_dashboard_expan);

        // FLAG_SECURE blocks screenshots and keeps the window content off non-secure displays
        // while the reports are shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        color=mAppPreferences.getcolor();
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // any other text, so a bad stored color ends onCreate here.
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        setActionBarPreferences(toolbar,getResources().getString(R.string.reports));

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // expandableListView must be assigned before these two calls. setItems also sets the
        // adapter that the click callbacks query.
        setItems();
        setListener();
    }

    /**
     * Group positions follow the order of header (0 = beat, 1 = outlet, 2 = attendance), and
     * children follow the order in which they are added to each list. The click callbacks read
     * titles back through the adapter by these positions.
     */
    void setItems() {
        // array list for header
        ArrayList<String> header = new ArrayList<String>();
        header.add(getResources().getString(R.string.beat1));
        header.add(getResources().getString(R.string.outlet));
        header.add(getResources().getString(R.string.viewAttendance));

        // child lists for each header
         List<String>child1 = new ArrayList<String>();
         List<String> child2 = new ArrayList<String>();
         List<String> child3 = new ArrayList<String>();

        child1.add(getResources().getString(R.string.planforDay));
        child1.add(getResources().getString(R.string.planvsActualmonth_dailog_title));
        child2.add(getResources().getString(R.string.dailyActivity));
        child2.add(getResources().getString(R.string.new_retailer_registration12));
        child2.add(getResources().getString(R.string.dailysalesreport));
        child2.add(getResources().getString(R.string.monthlyOrderBooking1_w));
        child2.add(getResources().getString(R.string.disp_report));
        child2.add(getResources().getString(R.string.freezer_tracking_report));

        child2.add(getResources().getString(R.string.pos_tracking_installation));
        child2.add(getResources().getString(R.string.event_exhib));
        child2.add(getResources().getString(R.string.conversion_report));
        child2.add(getResources().getString(R.string.pos_requisition));


        child3.add(getResources().getString(R.string.attendance_log));

        // The map is keyed by the group title text, so two header strings with the same translated
        // text would leave only the later child list.
        HashMap<String,List<String>> hashMap = new HashMap<String,List<String>>();

        hashMap.put(header.get(0), child1);
        hashMap.put(header.get(1), child2);
        hashMap.put(header.get(2), child3);


        // adapters
        adapter = new CustomExpandableListAdapter(Report_dashboard_new.this,header,hashMap);
        expandableListView.setAdapter(adapter);

        //GroupIndicator
        expandableListView.setGroupIndicator(null);
    }

    /**
     * Installs three callbacks on the list: a group click that only reports empty groups, an
     * expand listener that keeps at most one group open, and a child click that navigates.
     */
    void setListener() {
        // call back when you click on groups
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView listview, View view, int group_pos, long id) {
                // no child items
                int count = listview.getExpandableListAdapter().getChildrenCount(group_pos);
                if (count == 0) {
                    Toast.makeText(Report_dashboard_new.this,
                            "no chid items: " + adapter.getGroup(group_pos), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        // collapse the previously expanded group
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Lives in the anonymous listener, so it is remembered across expansions for as long
            // as this listener is installed, and starts at -1 before any group has been opened.
            int previousGroup = -1;
            @Override
            public void onGroupExpand(int groupPosition) {
                // Gives accordion behaviour: expanding group 2 while group 0 is open collapses
                // group 0 and records 2; expanding the already recorded group skips the collapse.
                if(groupPosition != previousGroup){
                    expandableListView.collapseGroup(previousGroup);
                }
                previousGroup = groupPosition;
            }
        });

        // call back when you click on children
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView listview, View view, int groupPos, int childPos, long id) {
                // The title is the localized resource text, so every branch below is matched by
                // string equality against getString and not by position. The checks are separate
                // ifs, not else-ifs, so a title equal to two resources would run both branches.
                String child_title = (String) adapter.getChild(groupPos, childPos);

                if(child_title.equals(getResources().getString(R.string.planforDay)))
                {
                    // This is the only branch that starts a report without calling finish(), so
                    // this screen stays on the back stack beneath the beat map.
                    if(Networking.isNetworkAvailable(Report_dashboard_new.this)) {
                        Intent beat_map = new Intent(Report_dashboard_new.this, BeatMapActivity.class);
                        startActivity(beat_map);
                    }
                    else
                    {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }

                }

                if(child_title.equals(getResources().getString(R.string.planvsActualmonth_dailog_title)))
                {
                    if(Networking.isNetworkAvailable(Report_dashboard_new.this)) {
                        Intent beat_map = new Intent(Report_dashboard_new.this, PlanVsActualReportActivity.class);
                        startActivity(beat_map);
                        finish();
                    }
                    else
                    {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }

                }

                if(child_title.equals(getResources().getString(R.string.dailyActivity)))
                {
                    // The outlet reports use ServerHelper for the connectivity check, while the
                    // beat and attendance reports use Networking, so the offline behaviour of each
                    // group depends on a different helper.
                    if(!ServerHelper.isNetworkAvailable(Report_dashboard_new.this)) {
                        showDialog(getResources().getString(R.string.internetDialog));
                    } else {
                        Intent newIntent = new Intent(Report_dashboard_new.this, Daily_Activity_Report.class);
                        startActivity(newIntent);
                        finish();
                    }
                }

                if(child_title.equals(getResources().getString(R.string.dailysalesreport)))
                {
                    if(!ServerHelper.isNetworkAvailable(Report_dashboard_new.this))
                    {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                    else
                    {
                        // The daily and monthly entries both open SearchListOfDSRActivity; only
                        // the "Nav" extra ("dailysales" or "monthlysales") tells them apart.
                        isReport=true;
                        Intent newIntent = new Intent(Report_dashboard_new.this,SearchListOfDSRActivity.class);
                        newIntent.putExtra("Nav","dailysales");
                        startActivity(newIntent);
                        finish();
                    }
                }

                if(child_title.equals(getResources().getString(R.string.new_retailer_registration12)))
                {
                    if(!ServerHelper.isNetworkAvailable(Report_dashboard_new.this))
                    {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                    else
                    {
                        isReport=true;
                        // Opens the new-retailer registration report directly, with no extras,
                        // after setting isReport.
                        Intent newIntent = new Intent(Report_dashboard_new.this,New_Retailer_Today_Monthly_Report.class);
                        startActivity(newIntent);
                        finish();
                    }
                }
                if(child_title.equals(getResources().getString(R.string.monthlyOrderBooking1_w)))
                {
                    if(!ServerHelper.isNetworkAvailable(Report_dashboard_new.this))
                    {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                    else
                    {
                        isReport=true;
                        Intent newIntent = new Intent(Report_dashboard_new.this,SearchListOfDSRActivity.class);
                        newIntent.putExtra("Nav","monthlysales");
                        startActivity(newIntent);
                        finish();
                    }
                }
                if(child_title.equals(getResources().getString(R.string.disp_report)))
                {
                    if(!ServerHelper.isNetworkAvailable(Report_dashboard_new.this))
                    {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                    else
                    {
                        // The display, freezer, branding, event and conversion reports all follow
                        // the same pattern: a network check, then start the report and finish this
                        // screen, with no extras and without touching isReport.
                        Intent newIntent = new Intent(Report_dashboard_new.this,DisplayReport.class);
                        startActivity(newIntent);
                        finish();
                    }
                }
                if(child_title.equals(getResources().getString(R.string.freezer_tracking_report)))
                {
                    if(!ServerHelper.isNetworkAvailable(Report_dashboard_new.this))
                    {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                    else
                    {
                        Intent newIntent = new Intent(Report_dashboard_new.this,Freezer_Report_Activity.class);
                        startActivity(newIntent);
                        finish();
                    }
                }
                if(child_title.equals(getResources().getString(R.string.pos_tracking_installation)))
                {
                    if(!ServerHelper.isNetworkAvailable(Report_dashboard_new.this))
                    {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                    else
                    {
                        Intent newIntent = new Intent(Report_dashboard_new.this,Branding_Report_Activity.class);
                        startActivity(newIntent);
                        finish();
                    }
                }
                if(child_title.equals(getResources().getString(R.string.event_exhib)))
                {
                    if(!ServerHelper.isNetworkAvailable(Report_dashboard_new.this))
                    {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                    else
                    {
                        Intent newIntent = new Intent(Report_dashboard_new.this,Event_Exhibiition_Report_Activity.class);
                        startActivity(newIntent);
                        finish();
                    }
                }

                if(child_title.equals(getResources().getString(R.string.conversion_report)))
                {
                    if(!ServerHelper.isNetworkAvailable(Report_dashboard_new.this))
                    {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                    else
                    {
                        Intent newIntent = new Intent(Report_dashboard_new.this,ConversionReportActivity.class);
                        startActivity(newIntent);
                        finish();
                    }
                }


                if(child_title.equals(getResources().getString(R.string.pos_requisition)))
                {
                    if(!ServerHelper.isNetworkAvailable(Report_dashboard_new.this))
                    {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                    else
                    {
                        // Unlike the other entries, this one opens a chooser dialog instead of
                        // navigating, and the network is checked again when a choice is tapped.
                        alert_dialog_pos_requisition();
                    }
                }

                if(child_title.equals(getResources().getString(R.string.orderbookingAchivementMOM)))
                {
                    isReport=true;

                }
                if(child_title.equals(getResources().getString(R.string.cancelledOrders)))
                {

                }
                if(child_title.equals(getResources().getString(R.string.retailerCurrentStock)))
                {

                }
                if(child_title.equals(getResources().getString(R.string.orderbooking)))
                {
                    isReport=true;

                }
                if(child_title.equals(getResources().getString(R.string.pendingOrdersDisty)))
                {

                }
                // Attendance is checked with Networking and, if online, replaces this screen with
                // the attendance log report.
                if(child_title.equals(getResources().getString(R.string.attendance_log)))
                {
                    if(Networking.isNetworkAvailable(Report_dashboard_new.this))
                    {
                        Intent newIntent = new Intent(Report_dashboard_new.this,AttendanceLog_Report.class);
                        startActivity(newIntent);
                        finish();
                    }
                    else
                    {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                }
                // With the && operator, the network is only checked when the title matches the
                // target string, and only the offline case shows the dialog; online, nothing
                // happens.
                if(child_title.equals(getResources().getString(R.string.target))
                        && !Networking.isNetworkAvailable(Report_dashboard_new.this))
                {
                    showDialog(getResources().getString(R.string.internetDialog));
                }

                // Returning false means the tap is not marked as consumed, so the list's default
                // child-click handling still runs after the branches above.
                return false;
            }
        });

    }

    /**
     * Builds a titleless dialog whose header, footer and divider take the stored toolbar color,
     * and whose two rows choose between existing and proposed retailers for a POS requisition.
     */
    public void alert_dialog_pos_requisition(){
        // Kept in a field so that the click listeners created below can dismiss it; calling this
        // method again replaces the field with a new dialog.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_posrequest);
        TextView tv_existret= (TextView) dialog.findViewById(R.id.tv_existret);
        TextView tv_newret= (TextView) dialog.findViewById(R.id.tv_newret);

        TextView tv_Color = (TextView) dialog.findViewById(R.id.header);
        TextView footer = (TextView) dialog.findViewById(R.id.footer);

        View v1 = dialog.findViewById(R.id.view1);

        // Each of these three calls parses the same color string as onCreate, so it stays valid
        // here once the toolbar has been themed.
        v1.setBackgroundColor(Color.parseColor(color));
        tv_Color.setBackgroundColor(Color.parseColor(color));
        footer.setBackgroundColor(Color.parseColor(color));

        // The dialog is shown before its listeners are attached; the listeners are set in the same
        // call on the UI thread, so no tap can reach the rows before they exist.
        dialog.show();
        tv_existret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));
                }
                else {
                    isReport = true;
                    Intent newIntent = new Intent(Report_dashboard_new.this, SearchListActivity.class);
                    // "11" marks the existing-retailer path, and "12" below marks the
                    // proposed-retailer path; SearchListActivity and SearchListproposedretailer
                    // read this extra.
                    newIntent.putExtra("Nav", "11");
                    startActivity(newIntent);
                    finish();
                    // Dismissing after finish() still closes the dialog window, because finish()
                    // only schedules the activity's teardown.
                    dialog.dismiss();
                }
            }
        });


        tv_newret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {
                    showDialog(getResources().getString(R.string.internetDialog));
                }
                else {
                    isReport = true;
                            Intent branding = new Intent(Report_dashboard_new.this, SearchListproposedretailer.class);
                            branding.putExtra("Nav", "12");
                            startActivity(branding);
                            finish();
                            dialog.dismiss();
                }


            }
        });
    }





    @Override
    public void onBackPressed() {
        // Back always opens DashboardActivity explicitly and closes this screen, no matter what
        // lies below it on the back stack, so the user leaves the reports for the dashboard.
        Intent i = new Intent(this, DashboardActivity.class);
        startActivity(i);
        finish();
        // super.onBackPressed() runs after finish() has already been requested, so its own close
        // of this activity adds no extra navigation.
        super.onBackPressed();
    }
}
