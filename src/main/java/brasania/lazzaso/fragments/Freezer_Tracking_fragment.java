/*
 * Lists the retailers synced into the local database, filtered by an outlet category chosen
 * through a radio group, and shows a freezer report fetched from the server for a tapped retailer.
 * onCreateView loads the retailer list once and shows category "1". Each radio change stores the
 * checked id, and setListCategory rebuilds the adapter from that same in-memory list. A tap reads
 * the retailer from the row tag, checks the network and calls server_Hit. Its response callback
 * fills three string fields that setList then puts into a dialog, so server_Hit's response must
 * arrive before setList runs.
 */
package brasania.lazzaso.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.Freezeer_tracking_Report_Model;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Freezer_Tracking_fragment extends BaseFragment {

private ListViewAdapter adapter;
private ArrayList<Freezeer_tracking_Report_Model> model_data = new ArrayList<>();
private ListView retailersListView;
RadioGroup rgTabs;

/**
 * Static, so the last tapped retailer id and the brand id read in onCreateView are shared by every
 * instance of this fragment.
 */
static boolean started = false;
static String retId, brandid;
public String latitude = "";
public String longitude = "";

/**
 * The month number is computed once, when the fragment object is created. Calendar.MONTH is
 * zero-based, so March gives 2 + 1 = 3 and thisMonth1 holds "3".
 */
Calendar calendar = Calendar.getInstance();
int thisMonth = calendar.get(Calendar.MONTH) + 1;
String thisMonth1 = String.valueOf(thisMonth);

/**
 * Written by the loop in server_Hit's response handler and read by setList when it builds the
 * report dialog.
 */
String freezer_brand,min_no,done_by;

AppPreferences mAppPreferance;

RetailerRegistrationDetails retailerRegistrationDetails;
private ArrayList<RetailerRegistrationDetails> retailers;
/**
 * Starts on the wholesale tab id, which matches the category "1" list that onCreateView shows
 * first; setListCategory maps this id to a filter.
 */
int checkedId1 = R.id.rbwholesale;

RadioButton rbwholesale;

@Nullable
@Override
public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.freezer_tracking_report, container, false);
    retailersListView = (ListView) rootView.findViewById(R.id.retailers_list_view);


    rgTabs = (RadioGroup) rootView.findViewById(R.id.rgTabsRetailers);
    rgTabs.setOnCheckedChangeListener(listener);

    mAppPreferance = new AppPreferences(getActivity());
    String v = mAppPreferance.getcolor();
    LinearLayout tilte_linear = (LinearLayout) rootView.findViewById(R.id.tilte_linear);
    // Color.parseColor throws IllegalArgumentException when the stored string is not a valid
    // color, so the preference must hold a parseable value such as "#RRGGBB".
    tilte_linear.setBackgroundColor(Color.parseColor(v));
    brandid = getMyPreferences().getselectedbrandid();

    retailers = new ArrayList<>();
    Collections.reverse(retailers);
    // All later filtering reads this list. It is loaded once per view creation, so retailers
    // synced afterwards appear only when the view is created again.
    retailers = DBHelper.getInstance().getSyncedRetailers();
    // Shows the category "1" retailers to match the initially checked wholesale tab, without
    // waiting for a radio change.
    getRetailerList();

    return rootView;
}

/**
 * Builds the category "1" list and also installs the row click listener. A ListView keeps its
 * listener until it is replaced, so the lists built by getRetailerList2 and getRetailerList3 still
 * respond to taps through the listener last set here or in getRetailerList4.
 */
private void getRetailerList() {

    final ArrayList<RetailerRegistrationDetails> filteredList = new ArrayList<>();
    for (RetailerRegistrationDetails product : retailers) {

        // Null categories are skipped and the match is an exact string comparison, so a category
        // stored as "01" or " 1" is left out.
        if (product.getOutletCategory() != null) {
            if (product.getOutletCategory().equals("1")) {

                filteredList.add(product);
            }
        }

    }
    // The anonymous adapter maps each retailer to a row; the other three list builders repeat the
    // same prepareView body.
    adapter = new ListViewAdapter(getActivity(), filteredList, R.layout.freezerueserlist_item) {

        @Override
        public View prepareView(View v, int position, Object data) {
            TextView sno = (TextView) v.findViewById(R.id.sno);
            TextView mobile = (TextView) v.findViewById(R.id.mobile);
            TextView et_retailer_name = (TextView) v.findViewById(R.id.et_retailer_name);
            TextView view = (TextView) v.findViewById(R.id.view_detailes);


            RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;


            String s;
            // An empty shop name is shown as "N/A".
            if (model.getShopName().equals("")) {
                s = "N/A";
            } else {
                s = model.getShopName();
            }
            // The serial number is one-based: position 0 shows "1".
            String index = String.valueOf(position + 1);
            sno.setText(index);
            mobile.setText(model.getNumber());

            if (!s.equals("")) {
                String s1 = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                et_retailer_name.setText(model.getNumber() + "  -  " + s);

            }
            // This assignment runs last, so the name field ends up showing only the shop name or
            // "N/A".
            et_retailer_name.setText(s);

            // The retailer is stored as the row's tag, so the click listener recovers it from the
            // clicked view without indexing into filteredList.
            v.setTag(model);
            return v;
        }

    };


    retailersListView.setAdapter(adapter);

    retailersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Keeps the retailer in a field and its id in the static retId before the request is
            // made.
            retailerRegistrationDetails = (RetailerRegistrationDetails) view.getTag();
            retId = retailerRegistrationDetails.getRetailerID();

            // Without a connection only the internet dialog is shown and no request is made.
            if (!ServerHelper.isNetworkAvailable(getActivity())) {
                showDialog(getResources().getString(R.string.internetDialog));
            } else {
                server_Hit(retId);
            }

        }
    });
}

/**
 * Same list as getRetailerList, for category "2", and it logs every retailer's category. It sets
 * no click listener, so taps go to whichever listener the ListView already holds.
 */
private void getRetailerList2() {

    final ArrayList<RetailerRegistrationDetails> filteredList = new ArrayList<>();
    for (RetailerRegistrationDetails product : retailers) {

        Log.e("Class", "" + product.getOutletCategory());

        if (product.getOutletCategory() != null) {
            if (product.getOutletCategory().equals("2")) {

                filteredList.add(product);
            }
        }

    }
    adapter = new ListViewAdapter(getActivity(), filteredList, R.layout.freezerueserlist_item) {

        @Override
        public View prepareView(View v, int position, Object data) {
            TextView sno = (TextView) v.findViewById(R.id.sno);
            TextView mobile = (TextView) v.findViewById(R.id.mobile);
            TextView et_retailer_name = (TextView) v.findViewById(R.id.et_retailer_name);
            TextView view = (TextView) v.findViewById(R.id.view_detailes);


            RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;

            String s;
            if (model.getShopName().equals("")) {
                s = "N/A";
            } else {
                s = model.getShopName();
            }
            String index = String.valueOf(position + 1);
            sno.setText(index);
            mobile.setText(model.getNumber());

            if (!s.equals("")) {
                String s1 = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                et_retailer_name.setText(model.getNumber() + "  -  " + s);

            }
            et_retailer_name.setText(s);

            v.setTag(model);
            return v;
        }

    };


    retailersListView.setAdapter(adapter);

}

/**
 * Category "3" version of the same list; like getRetailerList2, it leaves the existing click
 * listener in place.
 */
private void getRetailerList3() {

    final ArrayList<RetailerRegistrationDetails> filteredList = new ArrayList<>();
    for (RetailerRegistrationDetails product : retailers) {

        if (product.getOutletCategory() != null) {
            if (product.getOutletCategory().equals("3")) {

                filteredList.add(product);
            }
        }

    }
    adapter = new ListViewAdapter(getActivity(), filteredList, R.layout.freezerueserlist_item) {

        @Override
        public View prepareView(View v, int position, Object data) {
            TextView sno = (TextView) v.findViewById(R.id.sno);
            TextView mobile = (TextView) v.findViewById(R.id.mobile);
            TextView et_retailer_name = (TextView) v.findViewById(R.id.et_retailer_name);
            TextView view = (TextView) v.findViewById(R.id.view_detailes);


            RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;


            String s;
            if (model.getShopName().equals("")) {
                s = "N/A";
            } else {
                s = model.getShopName();
            }
            String index = String.valueOf(position + 1);
            sno.setText(index);
            mobile.setText(model.getNumber());

            if (!s.equals("")) {
                String s1 = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                et_retailer_name.setText(model.getNumber() + "  -  " + s);

            }
            et_retailer_name.setText(s);

            v.setTag(model);
            return v;
        }

    };


    retailersListView.setAdapter(adapter);

}

/**
 * Category "4" version, which also installs a click listener identical to the one in
 * getRetailerList.
 */
private void getRetailerList4() {
    final ArrayList<RetailerRegistrationDetails> filteredList = new ArrayList<>();
    for (RetailerRegistrationDetails product : retailers) {

        Log.e("Class", "" + product.getOutletCategory());

        if (product.getOutletCategory() != null) {
            if (product.getOutletCategory().equals("4")) {

                filteredList.add(product);
            }
        }

    }
    adapter = new ListViewAdapter(getActivity(), filteredList, R.layout.freezerueserlist_item) {

        @Override
        public View prepareView(View v, int position, Object data) {
            TextView sno = (TextView) v.findViewById(R.id.sno);
            TextView mobile = (TextView) v.findViewById(R.id.mobile);
            TextView et_retailer_name = (TextView) v.findViewById(R.id.et_retailer_name);
            TextView view = (TextView) v.findViewById(R.id.view_detailes);


            RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;

            String s;
            if (model.getShopName().equals("")) {
                s = "N/A";
            } else {
                s = model.getShopName();
            }
            String index = String.valueOf(position + 1);
            sno.setText(index);
            mobile.setText(model.getNumber());

            if (!s.equals("")) {
                String s1 = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                et_retailer_name.setText(model.getNumber() + "  -  " + s);

            }
            et_retailer_name.setText(s);

            v.setTag(model);
            return v;
        }

    };


    retailersListView.setAdapter(adapter);
    retailersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            retailerRegistrationDetails = (RetailerRegistrationDetails) view.getTag();
            retId = retailerRegistrationDetails.getRetailerID();

            if (!ServerHelper.isNetworkAvailable(getActivity())) {
                showDialog(getResources().getString(R.string.internetDialog));
            } else {
                server_Hit(retId);
            }

        }
    });

}

/**
 * Records the new checked id before rebuilding, so setListCategory sees the current tab.
 */
RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        checkedId1 = checkedId;
        setListCategory();
    }
};

/**
 * Each check is independent, and an id that matches none of the four tabs leaves the current list
 * unchanged. Example: checking rbretail stores its id and runs getRetailerList2, which shows only
 * category "2" retailers.
 */
public void setListCategory() {
    if (checkedId1 == R.id.rbwholesale) {
        getRetailerList();
    }
    if (checkedId1 == R.id.rbretail) {
        getRetailerList2();
    }

    if (checkedId1 == R.id.rbcorporate) {
        getRetailerList3();
    }
    if (checkedId1 == R.id.rbModernTrade) {
        getRetailerList4();
    }


}

/**
 * Sends the session guid, the retailer id and the selected brand id as request parameters. The
 * reply arrives in handleResponse, where null is treated as a failed request.
 */
public void server_Hit(String retId) {
    HashMap<String, String> params = new HashMap<>();
    params.put("guid", getMyPreferences().getGUID());
    params.put("retailer_id", retId);
    params.put("brand_id", getMyPreferences().getselectedbrandid());


    // The anonymous ServerHelper subclass overrides handleResponse to process the reply text after
    // the superclass handling.
    new ServerHelper(getActivity(), "https://reports.example/app_production/services/User_Services/report_freezer_tracking/", params, "Please wait..", 1) {
        @Override
        protected void handleResponse(String response) {
            super.handleResponse(response);
            if (response == null) {
                showDialog(getResources().getString(R.string.serverError));
            } else {
                try {
                    final JSONObject obj = new JSONObject(response);
                    // Only a "result" of success, in any letter case, leads to reading the data
                    // array. Any other value shows the "msg" and "errors" strings joined by a
                    // newline.
                    if (obj.getString("result").equalsIgnoreCase("success")) {

                        // Network availability is checked again when the response arrives; if the
                        // network is gone, the data is ignored and the server error dialog is
                        // shown.
                        if (isNetworkAvailable(getActivity())) {
                            JSONArray jsonArray = obj.getJSONArray("data");

                            // An empty data array shows the no-items dialog and no report dialog.
                            if (jsonArray.length() == 0) {
                                showDialog(getResources().getString(R.string.no_items));
                            } else {
                                // Each element overwrites the same three fields. With a
                                // two-element array, the dialog shows the second element's brand,
                                // number and done-by values.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    freezer_brand = jsonObject.getString("freezer_brand");
                                    min_no = jsonObject.getString("min_no");
                                    done_by = jsonObject.getString("done_by");
                                }
                                setList();
                            }
                        } else {
                            showDialog(getResources().getString(R.string.serverError));
                        }

                    } else {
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

/**
 * Builds and shows a dialog from freezer_brand, min_no and done_by, so it depends on server_Hit
 * having set them first.
 */
public void setList() {
    AlertDialog.Builder dialog1 = new AlertDialog.Builder(getActivity());
    View dialogView = getActivity().getLayoutInflater().inflate(R.layout.alert_dailog_report_freezer_details, null);
    dialog1.setView(dialogView);

    TextView brand_name = (TextView) dialogView.findViewById(R.id.brand_name);
    TextView et_min_name = (TextView) dialogView.findViewById(R.id.et_min_name);
    TextView done_ = (TextView) dialogView.findViewById(R.id.done_by);

    brand_name.setText(freezer_brand);
    et_min_name.setText(min_no);
    done_.setText(done_by);


    // The OK button has an empty handler; the AlertDialog dismisses itself after any button click.
    dialog1.setPositiveButton("OK", new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int whichButton) {

        }
    });

    AlertDialog b = dialog1.create();
    b.show();
}
}
