/*
 * Shows the distributors of the brand selected in preferences as a searchable list, and sends a
 * tapped row to a report or edit screen chosen by the "Nav" intent extra. onCreate styles the
 * toolbar, binds the views and calls getdistyList. That method requests the list with the session
 * GUID and brand id, caches each parsed row through DBHelper and shows the rows via setitems.
 * setitems adds a text filter and a click handler that either starts a report with the distributor
 * id or calls getDealerData, which fetches details and opens the edit screen. JSON failures go to
 * processError, and onBackPressed picks a dashboard by a static flag.
 */
package brasania.lazzaso;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.reports.Daily_Sales_Report_Actiivty_second;
import brasania.lazzaso.reports.DisplayReport;
import brasania.lazzaso.reports.Montly_Sales_consolidate_Activity;
import brasania.lazzaso.reports.Pos_Requisition_Report;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that holds the fetched rows and the tapped model. It also implements
 * OnItemClickListener, whose onItemClick near the end opens DistributorActivity for a row.
 */
public class SearchListOfDSRActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView dsrListView;
    private EditText inputSearch;
    private ListViewAdapter adapter;
    public String latitude= "";
    public String longitude= "";
    /**
     * dsrID holds the id of the last tapped distributor. nav holds the "Nav" extra read in
     * onCreate, and every click compares it to pick the destination.
     */
    String dsrID,nav;
    Toolbar toolbar;
    AppPreferences mAppPreferences;
    /**
     * Rows parsed from the details reply in getDealerData. Their JSON form is what gets saved
     * under editDisty_details.
     */
    private List<DistributorRegistrationModel> distributor1;
    /**
     * Model of the row last tapped in the click handler that setitems installs.
     */
    DistributorRegistrationModel distributorRegistrationModel;
    private ArrayList<DistributorRegistrationModel> list_distributor;
    public static boolean isReport = false;
    /**
     * "1" means view mode and "0" means edit mode. The click handler sets it before calling
     * getDealerData, which reads it to decide whether direct-sales distributors may open and
     * passes it on to the edit screen.
     */
    String viewdist = "0";
    /**
     * Selected brand id from preferences, sent with both the list request and the details request.
     */
    String brandid;
    /**
     * Rows from the list reply. It is rebuilt as a new list on each list reply and handed to the
     * adapter.
     */
    private ArrayList<DistributorRegistrationModel> distributor ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchlist_dsr);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mAppPreferences = new AppPreferences(getApplicationContext());
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the stored
        // color must be a valid color string such as "#RRGGBB".
        String color=mAppPreferences.getcolor();
        String brandname = mAppPreferences.getGeneric("selectedbrandname");
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        setActionBarPreferences(toolbar,getResources().getString(R.string.distributor)+" - "+brandname);
        // getExtras() returns null when the launching intent has no extras, so every caller must
        // put a "Nav" string. Its value selects what a tap does in setitems.
        nav = getIntent().getExtras().getString("Nav");
        brandid = mAppPreferences.getselectedbrandid();
        dsrListView = (ListView)findViewById(R.id.dsr_list_view);
        inputSearch=(EditText) findViewById(R.id.inputSearchdsr);
        // The request starts last, after the list view and search box are bound, because its
        // response handler calls setitems, which uses both.
        getdistyList();
    }

    private void getdistyList() {
        // Request body with the session GUID and selected brand id. The ServerHelper subclass
        // sends it and hands the reply text to handleResponse, and a null reply is shown as a
        // server error.
        final HashMap<String,String> params = new HashMap<>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("brand_id",brandid);

        Log.e("distlistparams",""+params);
        new ServerHelper(SearchListOfDSRActivity.this,
                "https://app-server.example/production/services/User_Services/get_distributors_list/",
                params, "Please wait", 1) {
            @Override
            protected void handleResponse(String response) {

                super.handleResponse(response);

                if (response == null) {

                    showDialog(getResources().getString(R.string.serverError));
                } else {

                    try{


                        JSONObject obj = new JSONObject(response);
                        // A fresh list replaces any earlier one before parsing, so a repeated
                        // reply does not stack rows onto old ones.
                        distributor = new ArrayList<>();

                        // Only a result of "success", in any letter case, is parsed. Any other
                        // result shows the reply's "errors" text, and a missing "errors" key
                        // throws into processError.
                        if(obj.getString("result").equalsIgnoreCase("success")) {

                            // Connectivity is checked again after the reply arrives. With no
                            // network the data is not parsed and a server error dialog is shown
                            // instead.
                            if (isNetworkAvailable(SearchListOfDSRActivity.this)) {
                                JSONArray jsonArray = obj.getJSONArray("data");

                                // An empty data array shows the no-items dialog and sets no
                                // adapter, so the list stays as it was.
                                if(jsonArray.length() == 0){
                                    showDialog(getResources().getString(R.string.no_items));

                                }else {
                                    for(int i=0 ; i<jsonArray.length() ; i++)    {
                                        JSONObject object1 = jsonArray.getJSONObject(i);

                                        // Every key below is read with getString, which throws
                                        // JSONException when the key is absent. One missing field
                                        // therefore stops the loop and goes to processError, while
                                        // rows parsed before it stay cached and listed. This
                                        // brandid is the row's own value and hides the field of
                                        // the same name.
                                        String brandid = object1.getString("brand_id");
                                        String dsrrID = object1.getString("distributor_id");
                                        String ownerName = object1.getString("owner_name");
                                        String business_name = object1.getString("business_name");
                                        String contact_no = object1.getString("business_contact_no");
                                        String alt_number = object1.getString("owner_contact_no");
                                        String addr1 = object1.getString("address1");
                                        String addr2 = object1.getString("address2");
                                        String pincode = object1.getString("pincode");
                                        String state = object1.getString("state_id");
                                        String district = object1.getString("district_id");
                                        String city = object1.getString("city_id");
                                        String remarks = object1.getString("remarks");
                                        String business_type = object1.getString("business_type");
                                        String current_turnover = object1.getString("current_turnover");
                                        String lat = object1.getString("lat");
                                        String lang = object1.getString("lang");
                                        String shop_photo = object1.getString("shop_photo");
                                        String user_photo = object1.getString("user_photo");
                                        String billed_by = object1.getString("billed_by");
                                        String regid = object1.getString("region_id");
                                        String code = object1.getString("distributor_code");

                                        DistributorRegistrationModel dsr_model = null;
                                        // Arguments are positional and must follow the
                                        // constructor's order. A list row fills the blank-string
                                        // slots and puts "1" in the last two slots, whereas
                                        // getDealerData fills region_names and leaves those last
                                        // two blank.
                                        dsr_model = new DistributorRegistrationModel(brandid,user_photo,shop_photo,ownerName,business_name
                                                ,contact_no,alt_number,addr1,addr2,pincode,state,district,city,business_type,remarks,"","",current_turnover,dsrrID,lat,lang,"",billed_by,regid,code,"","1","1");

                                        // Each row is written to the local distributor table
                                        // through the DBHelper singleton before it is added to the
                                        // list.
                                        DBHelper.getInstance().insertIntoNewDistributorTable(dsr_model);
                                        distributor.add(dsr_model);
                                        Log.e("directsales", "" + dsr_model);

                                        // distributor was created above and has just received a
                                        // row, so the third branch runs on each iteration.
                                        // setitems rebuilds the adapter once per row, and the
                                        // adapter built after the last row holds all of them.
                                        if (distributor == null) {
                                            showDialog("No Distributor");
                                        }

                                        else if (distributor.size() == 0) {
                                            showDialog("Add Distributors");
                                        } else {
                                            setitems();
                                        }

                                    }
                                }
                            }
                            else {

                                showDialog(getResources().getString(R.string.serverError));
                            }
                        }else{
                            String errors = obj.getString("errors");
                            showDialog(errors);
                        }

                    } catch (JSONException e) {
                        processError(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Turns a JSON parse error message into a dialog. Each branch, including the fallback, shows
     * the same retry message, so any error text produces that one dialog.
     */
    public void processError(String error){

        if(error.contains("UnknownHostException")){
            showDialog("Unable to connect to the Server.Problem with your network or address.Please retry by clicking on OK.");

        }else if(error.contains("of type java.lang.String cannot be converted to JSONObject")){
            showDialog("Unable to connect to the Server.Problem with your network or address.Please retry by clicking on OK.");

        }else if(error.contains("End of input at character 0 of")){
            showDialog("Unable to connect to the Server.Problem with your network or address.Please retry by clicking on OK.");


        }

        else{

            showDialog("Unable to connect to the Server.Problem with your network or address.Please retry by clicking on OK.");

        }
    }

    /**
     * Puts the current distributor list into a ListViewAdapter with two overrides, installs the
     * row click handler and connects the search box to the adapter's filter.
     */
    private void setitems() {
        adapter = new ListViewAdapter(this, distributor, R.layout.search_list_item) {
            @Override
            public View prepareView(View v, int position, Object data) {
                // Each row shows number1 and the shop name. The model is stored as the view tag so
                // that click handlers can read it back without relying on the position.
                TextView name = (TextView) v.findViewById(R.id.product_name);
                DistributorRegistrationModel model = (DistributorRegistrationModel)data;
                name.setText(model.getNumber1()+"  -  "+model.getShopName());
                v.setTag(model);
                return v;
            }

            @Override
            public void filter(String charText, List list, List filteredList) {
                // The query is uppercased with the default locale. Owner names are uppercased too,
                // so that match ignores case, but getNumber1 is compared as stored. Example:
                // typing "ra" becomes "RA", which matches owner "Ravi" because "RAVI" contains it.
                charText = charText.toUpperCase(Locale.getDefault());
                // list is cleared and refilled from filteredList, which acts as the unfiltered
                // source. An empty query restores every row.
                list.clear();
                if (charText.length() == 0) {
                    list.addAll(filteredList);
                } else {
                    for (Object object:filteredList) {
                        DistributorRegistrationModel user = (DistributorRegistrationModel)object;
                        if (user.getNumber1().contains(charText) || user.getOwnerName().toUpperCase().contains(charText))
                            list.add(user);
                    }
                }
                // Redraws the list view from the refilled list.
                this.notifyDataSetChanged();
            }
        };

        /* Adding data into listview */ dsrListView.setAdapter(adapter);
        dsrListView.setOnItemClickListener(this);
        // ListView keeps a single item click listener, so this anonymous listener replaces the
        // activity that was registered on the line above and is the one that handles taps.
        dsrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped model comes from the tag set in prepareView, so it stays correct
                // after filtering changes row positions.
                distributorRegistrationModel = (DistributorRegistrationModel) view.getTag();

                // Each nav value has its own if. nav is fixed for the life of the activity, so at
                // most one block runs per tap. The report branches require a network, pass the id
                // as "distyid" and finish this screen so that back does not return here.
                if(nav.equals("dailysales")){
                    if (!ServerHelper.isNetworkAvailable(SearchListOfDSRActivity.this)) {
                        showDialog(getResources().getString(R.string.internetDialog));
                    } else {
                        Intent i = new Intent(SearchListOfDSRActivity.this, Daily_Sales_Report_Actiivty_second.class);
                        i.putExtra("distyid",distributorRegistrationModel.getDistributorid());
                        startActivity(i);
                        finish();
                    }
                }


                if(nav.equals("monthlysales")){
                    if (!ServerHelper.isNetworkAvailable(SearchListOfDSRActivity.this)) {
                        showDialog(getResources().getString(R.string.internetDialog));
                    } else {
                        Intent i = new Intent(SearchListOfDSRActivity.this, Montly_Sales_consolidate_Activity.class);
                        i.putExtra("distyid",distributorRegistrationModel.getDistributorid());
                        startActivity(i);
                        finish();
                    }
                }

                // The value is matched exactly as spelled, so the launching screen must send
                // "dispaly".
                if(nav.equals("dispaly")){
                    if (!ServerHelper.isNetworkAvailable(SearchListOfDSRActivity.this)) {
                        showDialog(getResources().getString(R.string.internetDialog));
                    } else {
                        Intent i = new Intent(SearchListOfDSRActivity.this, DisplayReport.class);
                        i.putExtra("distyid",distributorRegistrationModel.getDistributorid());
                        startActivity(i);
                        finish();
                    }
                }

                // Edit mode sets viewdist to "0" before the details request, so getDealerData
                // refuses distributors whose direct_sales is not "0".
                if(nav.equals("editdist")){
                    if (!ServerHelper.isNetworkAvailable(SearchListOfDSRActivity.this)) {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                    else{
                        if (ServerHelper.isNetworkAvailable(SearchListOfDSRActivity.this)) {
                            viewdist = "0";
                            getDealerData(distributorRegistrationModel);
                            dsrID = distributorRegistrationModel.getDistributorid();

                        }
                    }
                }

                // View mode sets viewdist to "1", so getDealerData opens the screen whatever the
                // direct_sales value.
                if(nav.equals("viewdist")){
                    if (!ServerHelper.isNetworkAvailable(SearchListOfDSRActivity.this)) {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                    else{
                        if (ServerHelper.isNetworkAvailable(SearchListOfDSRActivity.this)) {
                            viewdist = "1";
                            getDealerData(distributorRegistrationModel);
                            dsrID = distributorRegistrationModel.getDistributorid();

                        }
                    }
                }

                // Stores the id in dsrID and logs it, then starts Pos_Requisition_Report with
                // "distyid" in the same way as the other report branches.
                if(nav.equals("pos_requisition")){

                    if (!ServerHelper.isNetworkAvailable(SearchListOfDSRActivity.this)) {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }

                    else {
                        if (ServerHelper.isNetworkAvailable(SearchListOfDSRActivity.this)) {

                            dsrID = distributorRegistrationModel.getDistributorid();
                            Log.e("dsrId",""+dsrID);

                            Intent i = new Intent(SearchListOfDSRActivity.this, Pos_Requisition_Report.class);
                            i.putExtra("distyid",dsrID);
                            startActivity(i);
                            finish();

                        }
                    }

                }


            }
        });

        // Each keystroke filters again with the whole current text through the adapter's
        // one-argument filter. The before and after callbacks do nothing.
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                adapter.filter(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }


    /**
     * Fetches one distributor's full details. Depending on viewdist and the direct_sales field, it
     * then opens Edit_Distributor_Activity or refuses with a dialog.
     */
    private void getDealerData(DistributorRegistrationModel model){

        final HashMap<String,String> params = new HashMap<>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("brand_id",brandid);
        params.put("distributor_id",model.getDistributorid());
        Log.e("Param", params.toString());

        new ServerHelper(this,
                "https://app-server.example/production/services/User_Services/get_distributor_details/",
                params, "Please wait",1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);

                // A null reply returns early after the server error dialog, so nothing is parsed
                // or stored.
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                    return;
                }

                Log.e("DsrDATA", response);

                try {
                    JSONObject obj = new JSONObject(response);
                    // The value is discarded, but getString still throws when "msg" is missing,
                    // which sends the reply to processError.
                    obj.getString("msg");

                    if(obj.getString("result").equalsIgnoreCase("success")) {

                        // As in getdistyList, a network that is lost after the reply arrives gives
                        // the server error dialog instead of parsing.
                        if (isNetworkAvailable(SearchListOfDSRActivity.this)) {
                            JSONArray jsonArray = obj.getJSONArray("data");

                            if(jsonArray.length() == 0){
                                showDialog("Distributor data not found");
                            }else{

                                // The list is reset for each reply, so the JSON saved below holds
                                // only rows from this reply.
                                distributor1 = new ArrayList<>();
                                for(int i=0 ; i<jsonArray.length() ; i++){
                                    JSONObject object1 = jsonArray.getJSONObject(i);

                                    String brandid = object1.getString("brand_id");
                                    String dsrrID = object1.getString("distributor_id");
                                    String ownerName = object1.getString("owner_name");
                                    String business_name = object1.getString("business_name");
                                    String contact_no = object1.getString("business_contact_no");
                                    String alt_number = object1.getString("owner_contact_no");
                                    String addr1 = object1.getString("address1");
                                    String addr2 = object1.getString("address2");
                                    String pincode = object1.getString("pincode");
                                    String state = object1.getString("state_id");
                                    String district = object1.getString("district_id");
                                    String city = object1.getString("city_id");
                                    String remarks = object1.getString("remarks");
                                    String business_type = object1.getString("business_type");
                                    String current_turnover = object1.getString("current_turnover");
                                    String lat = object1.getString("lat");
                                    String lang = object1.getString("lang");
                                    String shop_photo = object1.getString("shop_photo");
                                    String user_photo = object1.getString("user_photo");
                                    String billed_by = object1.getString("billed_by");
                                    String regid = object1.getString("region_id");
                                    // On top of the list keys, the details reply must also carry
                                    // region_names, direct_sales, district_name and city_name, or
                                    // the parse throws.
                                    String region_names = object1.getString("region_names");
                                    String code = object1.getString("distributor_code");
                                    String directsale = object1.getString("direct_sales");
                                    String districtname = object1.getString("district_name");
                                    String cityname = object1.getString("city_name");

                                    DistributorRegistrationModel dsr_model = null;
                                    dsr_model = new DistributorRegistrationModel(brandid,user_photo,shop_photo,ownerName,business_name
                                            ,contact_no,alt_number,addr1,addr2,pincode,state,district,city,business_type,remarks,"","",current_turnover,dsrrID, lat, lang,"",billed_by,regid,code,region_names,"","");

                                    Log.e("disyData",dsr_model.toString());
                                    distributor1.add(dsr_model);

                                    // Branch order matters. View mode opens the screen whatever
                                    // direct_sales holds. In edit mode only direct_sales "0" opens
                                    // it, and any other value, such as "1", shows the
                                    // cannot-be-edited dialog. Both opening branches save the rows
                                    // so far as JSON under editDisty_details, clear
                                    // MapActivity.isFromMap, pass the model, names and mode, then
                                    // finish.
                                    if(viewdist.equals("1")) {
                                        mAppPreferences.setGeneric("editDisty_details", new Gson().toJson(distributor1));
                                        Intent i11 = new Intent(SearchListOfDSRActivity.this, Edit_Distributor_Activity.class);
                                        MapActivity.isFromMap = false;
                                        i11.putExtra("data1", dsr_model);
                                        i11.putExtra("districtname", districtname);
                                        i11.putExtra("viewdist", viewdist);
                                        i11.putExtra("cityname", cityname);
                                        i11.putExtra("directsale", directsale);
                                        startActivity(i11);
                                        finish();
                                    }

                                    else if (directsale.equals("0")) {

                                        mAppPreferences.setGeneric("editDisty_details", new Gson().toJson(distributor1));
                                        Intent i11 = new Intent(SearchListOfDSRActivity.this, Edit_Distributor_Activity.class);
                                        MapActivity.isFromMap = false;
                                        i11.putExtra("data1", dsr_model);
                                        i11.putExtra("districtname", districtname);
                                        i11.putExtra("viewdist", viewdist);
                                        i11.putExtra("cityname", cityname);
                                        i11.putExtra("directsale", directsale);
                                        startActivity(i11);
                                        finish();
                                    } else {
                                        showDialog("Direct sales Distributor cannot be edited");
                                    }
                                }
                            }
                        }
                        else {

                            showDialog(getResources().getString(R.string.serverError));
                        }
                    }else{
                        String errors = obj.getString("errors");
                        showDialog(errors);
                    }

                } catch (JSONException e1) {
                    processError(e1.getMessage());
                    e1.printStackTrace();
                }
            }

        };
    }

    /**
     * After the default back handling, the static Report_dashboard_new.isReport flag chooses where
     * to go. When it is false the user goes to DashboardActivity. When it is true the flag is
     * reset and the user goes to Report_dashboard_new, so a later back without the flag set lands
     * on the main dashboard.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(!Report_dashboard_new.isReport){
            Intent i = new Intent(this, DashboardActivity.class);

            startActivity(i);
            finish();
        }
        else{
            Report_dashboard_new.isReport = false;
            Intent i = new Intent(this, Report_dashboard_new.class);

            startActivity(i);
            finish();
        }
    }






    /**
     * Opens DistributorActivity with the tapped model as "data" and its id as "retid" when a
     * network is available. This screen is not finished, so back returns here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Launch Distributor Details
        DistributorRegistrationModel dsr_Model = (DistributorRegistrationModel)view.getTag();

        if (!ServerHelper.isNetworkAvailable(SearchListOfDSRActivity.this)) {
            showDialog(getResources().getString(R.string.internetDialog));
        } else {

            dsrID = dsr_Model.getDistributorid();
            Intent i = new Intent(this, DistributorActivity.class);
            i.putExtra("data",dsr_Model);
            i.putExtra("retid",dsrID);
            startActivity(i);
        }

    }
}
