/*
 * Lists proposed retailers fetched from the server for the brand stored in preferences, lets the
 * user narrow them by typing, and routes a tapped retailer to one of three screens. onCreate reads
 * the brand and the "Nav" extra, then getDealerData posts the GUID and brand id. Its
 * handleResponse parses each record into a ProposedretailerModel, writes it through DBHelper and
 * adds it to the retailers field, and getRetailerList builds the adapter from the records whose
 * brand matches. The search box drives the adapter's filter, and the click listener copies the
 * tapped row's ids into fields before starting the next activity and finishing this one.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.ProposedretailerModel;
import brasania.lazzaso.reports.Pos_Requisition_Report;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchListproposedretailer extends BaseActivity implements AdapterView.OnItemClickListener {

    AppPreferences mAppPreferences;

    private EditText inputSearch;
    private ListViewAdapter adapter;
    /**
     * Full set of records parsed from the latest successful reply; it is recreated on every reply
     * and read by getRetailerList.
     */
    private ArrayList<ProposedretailerModel> retailers;
    private ListView retailersListView;
    Toolbar toolbar;
    /**
     * Starts as the brand id from preferences, is sent to the server and used to filter rows, and
     * is overwritten with the tapped record's brand on click.
     */
    String brandid;
    /**
     * Static, so the last tapped retailer's id and shop name are shared by every instance of this
     * activity and stay set after it finishes.
     */
    static String pretId;
    static String propshopname;
    String nav = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_searchlistproposed);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mAppPreferences = new AppPreferences(getApplicationContext());
        brandid=mAppPreferences.getselectedbrandid();
        // Callers must put a "Nav" extra: getExtras() returns null for an intent with no extras,
        // and getString would then be called on null.
        nav = getIntent().getExtras().getString("Nav");
        setActionBarPreferences(toolbar, getResources().getString(R.string.proposed_retailer));
        String v = mAppPreferences.getcolor();
        // Color.parseColor throws IllegalArgumentException unless the stored colour is in a form
        // it accepts, such as "#RRGGBB".
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));


        retailersListView = (ListView) findViewById(R.id.retailers_list_view);
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        // The list stays empty until the server reply arrives, because the adapter is only created
        // from that reply.
        getDealerData();
    }


    /**
     * Keeps only records with a non-null id whose brand equals brandid; with brandid "5", records
     * of brand "5" and "7" leave only the first. It then wraps them in a new adapter and attaches
     * the click and search handlers.
     */
    private void getRetailerList() {
        ArrayList<ProposedretailerModel> filteredList = new ArrayList<>();
        for (ProposedretailerModel product : retailers) {
            if (product.getPretid() != null && product.getBrandid().equals(brandid)) {
                filteredList.add(product);
            }
        }


        adapter = new ListViewAdapter(this, filteredList, R.layout.search_list_item) {

            @Override
            public View prepareView(View v, int position, Object data) {
                TextView name = (TextView) v.findViewById(R.id.product_name);

                ProposedretailerModel model = (ProposedretailerModel) data;
                String shopLabel;
                if (model.getShopName().equals("")) {
                    shopLabel = "N/A";
                } else {
                    shopLabel = model.getShopName();
                }
                if (!model.getContact().equals("")) {
                    model.getContact();
                }
                if (!shopLabel.equals("")) {
                    String capitalized = shopLabel.substring(0, 1).toUpperCase()
                            + shopLabel.substring(1).toLowerCase();
                    name.setText(model.getContact() + "  -  " + shopLabel);
                }
                name.setText(model.getContact() + "  -  " + shopLabel);
                // The click listener reads the record back from this tag, not from the row
                // position.
                v.setTag(model);
                return v;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void filter(String charText, List list, List filteredList) {
                charText = charText.toUpperCase(Locale.getDefault());
                // Clearing first means a query with no matches shows an empty list instead of the
                // previous rows.
                list.clear();

                if (charText.length() == 0) {
                    list.addAll(filteredList);
                } else {
                    for (Object object : filteredList) {
                        ProposedretailerModel user = (ProposedretailerModel) object;
                        if (user.getContact().contains(charText) || user.getShopName().toUpperCase().contains(charText)) {
                            list.add(user);
                        }
                    }
                }
                // Makes the ListView redraw with the new subset.
                notifyDataSetChanged();
            }
        };

        retailersListView.setAdapter(adapter);
        retailersListView.setOnItemClickListener(this);

        // A ListView keeps a single item-click listener, so this one replaces the activity set
        // just above and is the one that handles taps.
        retailersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                ProposedretailerModel propRegistrationDetails = (ProposedretailerModel) view.getTag();
                pretId = propRegistrationDetails.getPretid();
                propshopname = propRegistrationDetails.getShopName();
                brandid = propRegistrationDetails.getBrandid();
                // Offline, a dialog is shown and the activity stays open without navigating.
                if (!ServerHelper.isNetworkAvailable(SearchListproposedretailer.this)) {

                    showDialog(getResources().getString(
                            R.string.internetDialog));

                } else {
                    // Nav "12" opens Pos_Requisition_Report, "39" opens PosreqformActivity, and
                    // any other value opens NewoutletvisitActivity. The first two also pass
                    // distyid "0" and propret "1".
                    if (nav.equals("12")) {
                        Intent branding = new Intent(SearchListproposedretailer.this, Pos_Requisition_Report.class);
                        branding.putExtra("shop", propshopname);
                        branding.putExtra("retId", pretId);
                        branding.putExtra("distyid", "0");
                        branding.putExtra("propret", "1");
                        branding.putExtra("brandid", brandid);

                        startActivity(branding);
                        // Finishing here means back from the next screen does not return to this
                        // list.
                        finish();
                    }
                    else if (nav.equals("39")) {
                        Intent branding = new Intent(SearchListproposedretailer.this, PosreqformActivity.class);
                        branding.putExtra("shop", propshopname);
                        branding.putExtra("retId", pretId);
                        branding.putExtra("distyid", "0");
                        branding.putExtra("propret", "1");
                        branding.putExtra("brandid", brandid);
                        startActivity(branding);
                        finish();
                    }
                    else {
                        Intent i = new Intent(
                                SearchListproposedretailer.this,
                                NewoutletvisitActivity.class);
                        i.putExtra("pretId",pretId);
                        i.putExtra("brandid", brandid);
                        startActivity(i);
                        finish();
                    }

                }

            }

        });

        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Filters again on every keystroke, using the whole current text.
                    adapter.filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Sends the GUID and brand id through ServerHelper with a "Please wait" message;
     * handleResponse gets the reply body, or null when there is none.
     */
    private void getDealerData() {
        HashMap<String, String> params = new HashMap<>();
        final String url = "https://api.example/app_production/services/User_Services/get_proposed_outlets/";
        params.put("guid", mAppPreferences.getGUID());
        params.put("brand_id", (brandid));

        new ServerHelper(SearchListproposedretailer.this, url, params, "Please wait",
                1) {

            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                // A null reply shows the server-error dialog and leaves the list unbuilt.
                if (response == null) {
                    SearchListproposedretailer.this.showDialog(getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        Log.e("response", response);
                        // The list is replaced before the result is checked, so a failed reply
                        // leaves it empty.
                        retailers = new ArrayList<>();
                        if (obj.getString("result").equalsIgnoreCase("success")) {
                            // The network is checked again after a successful reply; if it is
                            // gone, the server-error dialog is shown and no records are parsed.
                            if (isNetworkAvailable(SearchListproposedretailer.this)) {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                // An empty data array shows the not-found dialog, and no adapter
                                // is built.
                                if (jsonArray.length() == 0) {
                                    SearchListproposedretailer.this.showDialog(getResources().getString(
                                            R.string.retailerdatanotfound));
                                } else {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object1 = jsonArray
                                                .getJSONObject(i);

                                        // getString throws JSONException if a record lacks any of
                                        // these keys, which ends the loop; records already added
                                        // stay stored and listed.
                                        String retailerid = object1
                                                .getString("_id");
                                        // This local brandid is the record's own brand; it hides
                                        // the field of the same name inside the loop.
                                        String brandid = object1
                                                .getString("brand_id");
                                        String fname = object1
                                                .getString("owner_name");
                                        String shop_name = object1
                                                .getString("shop_name");
                                        String contact_no = object1
                                                .getString("contact_no");
                                        String visitdate = object1
                                                .getString("proposed_date");
                                        ProposedretailerModel model = new ProposedretailerModel(brandid, retailerid, fname, shop_name, contact_no, visitdate,"","");
                                        // Each record is also written to the local
                                        // proposed-retailer table through the DBHelper singleton.
                                        DBHelper.getInstance().insertIntoproposedretailerTable(model);
                                        retailers.add(model);
                                        getRetailerList();

                                    }
                                }
                            } else {
                                SearchListproposedretailer.this.showDialog(getResources().getString(R.string.serverError));
                            }

                        } else {
                            // For a non-success result, the server's "errors" string is shown to
                            // the user as it is.
                            String errors = obj.getString("errors");

                            SearchListproposedretailer.this.showDialog(errors);
                        }
                    } catch (JSONException e) {
                        // JSON parse errors go to processError, which turns the exception message
                        // into a user-facing dialog.
                        SearchListproposedretailer.this.processError(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Checks the exception message for known substrings in order, and the first match wins. An
     * unknown host or a non-JSON body gives the network message, an empty body ("End of input at
     * character 0") gives the retry message, and anything else gives the combined message.
     */
    public void processError(String error) {
        if (error.contains("UnknownHostException")) {
            showDialog("Problem with your network or address");
        } else if (error.contains("of type java.lang.String cannot be converted to JSONObject")) {
            showDialog("Problem with your network or address");
        } else if (error.contains("End of input at character 0 of")) {
            showDialog("Unable to connect to the Server.Please retry by clicking on OK");
        } else {
            showDialog("Unable to connect to the Server. Problem with your network or address Please retry by clicking on OK");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return (super.onCreateOptionsMenu(menu));

    }

    /**
     * A menu item with id 1 opens RegistrationActivity when the network is up and does nothing
     * offline; every item, that one included, then goes on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent i;
        if (item.getItemId() == 1) {
            if (Networking.isNetworkAvailable(this)) {
                i = new Intent(SearchListproposedretailer.this,
                        RegistrationActivity.class);
                startActivity(i);
            } }

        switch (item.getItemId()) {

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Back always starts DashboardActivity and finishes, instead of returning to whichever screen
     * opened this one.
     */
    @Override
    public void onBackPressed() {

        Intent i = new Intent(SearchListproposedretailer.this,
                DashboardActivity.class);
        startActivity(i);
        finish();
    }
}
