/*
 * Lets the user pick a retailer from a locally stored list, split into four outlet-category tabs
 * and narrowed by a search box, then opens a follow-up screen chosen by the integer "Nav" extra.
 * onCreate loads the selected brand's retailers from DBHelper into the retailers field once. Each
 * tab change rebuilds the list adapter from that field. Tapping a row stores the retailer in
 * shared fields before navigation() switches on nav_position. Three destinations first fetch the
 * retailer's full details in getDealerData, which saves them to preferences and opens either the
 * freezer tracking or the edit screen, depending on flags navigation() set.
 */
package brasania.lazzaso;

import android.app.ProgressDialog;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.reports.Freezer_Report_Activity;
import brasania.lazzaso.reports.Pos_Requisition_Report;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class implements OnItemClickListener, but each list builder installs its own anonymous click
 * listener right after registering this one, so row taps are handled there.
 */
public class SearchListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView retailersListView;
    private EditText inputSearch;
    /**
     * The brand's full retailer list, filled once in onCreate; the four list builders only read
     * from it, so switching tabs never reloads from the database.
     */
    private ArrayList<RetailerRegistrationDetails> retailers;
    private ListViewAdapter adapter;
    private int navigateTo = 0;
    public String latitude = "", longitude = "";
    /**
     * brandid starts as the brand chosen in preferences and selects the database query; each row
     * tap then overwrites it with that retailer's brand id, which getDealerData sends to the
     * server.
     */
    String nav, brandid;
    Toolbar toolbar;
    AppPreferences mAppPreferences;
    int nav_position;
    /**
     * Static, so the value is shared by every instance of this activity; it is set on each row
     * tap.
     */
    static String retId;
    static String distid;
    static boolean started = false;
    /**
     * Set to "0" by navigation case 0 and "1" by case 10, then passed to EditRetailerActivity as
     * "view_ret".
     */
    String viewret = "0";
    /**
     * Set to "1" only by navigation case 60, which makes getDealerData open FreezerTracking
     * instead of the edit screen; no code in this class sets it back to "0".
     */
    String freezrer = "0";
    Calendar calendar = Calendar.getInstance();
    /**
     * Calendar.MONTH is zero-based, so adding one gives 1 for January through 12 for December; it
     * is computed once, when the instance is created.
     */
    int thisMonth = calendar.get(Calendar.MONTH) + 1;
    String thisMonth1 = String.valueOf(thisMonth);
    /**
     * The retailer from the most recent row tap; navigation() and getDealerData() read it
     * directly, so it must be set before either runs.
     */
    RetailerRegistrationDetails retailerRegistrationDetails;
    /**
     * Recreated empty for every details response and filled with the models parsed from it.
     */
    private List<RetailerRegistrationDetails> retailers1;
    public ProgressDialog progressDialog;
    RadioGroup rgTabs;
    /**
     * Starts as the wholesale tab, which matches the getRetailerList call at the end of onCreate.
     */
    int checkedId = R.id.rbwholesale;
    boolean upbill_click;

    /**
     * Maps the checked tab id to one of four builders, which list outlet categories "1" through
     * "4" in turn; an id matching none of them leaves the current adapter and list unchanged.
     */
    public void setListCategory() {
        if (checkedId == R.id.rbwholesale) {
            getRetailerList();
        }
        if (checkedId == R.id.rbretail) {
            getRetailerList2();
        }
        if (checkedId == R.id.rbcorporate) {
            getRetailerList3();
        }
        if (checkedId == R.id.rbModernTrade) {
            getRetailerList4();
        }
    }


    /**
     * The checkedId parameter hides the field of the same name, so the field is written through
     * SearchListActivity.this before the list is rebuilt.
     */
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            SearchListActivity.this.checkedId = checkedId;
            setListCategory();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchlist);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mAppPreferences = new AppPreferences(getApplicationContext());
        // The launching intent must carry a "Nav" string that holds an integer; with no extras
        // bundle the call on null throws, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        nav = getIntent().getExtras().getString("Nav");
        nav_position = Integer.parseInt(nav);
        setActionBarPreferences(toolbar, getResources().getString(R.string.selectRetailer));
        String v = mAppPreferences.getcolor();
        brandid = mAppPreferences.getselectedbrandid();
        // Color.parseColor throws IllegalArgumentException for text it does not recognise, so the
        // saved colour must be in a form it accepts, such as "#RRGGBB".
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        retailersListView = (ListView) findViewById(R.id.retailers_list_view);
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        rgTabs = (RadioGroup) findViewById(R.id.rgTabsRetailers);
        rgTabs.setOnCheckedChangeListener(listener);
        retailers = new ArrayList<>();
        // Reversing the still-empty list leaves nothing in it; the displayed order comes from
        // whichever DBHelper query below replaces the list.
        Collections.reverse(retailers);
        // Brand ids are compared as the strings "1", "2" and "3"; any other value keeps the empty
        // list, so every tab shows no rows.
        if (brandid.equals("1")) {
            retailers = DBHelper.getInstance().getSyncedRetailers();
        }
        if (brandid.equals("2")) {
            retailers = DBHelper.getInstance().getSyncedRetailersskei();
        }
        if (brandid.equals("3")) {
            retailers = DBHelper.getInstance().getSyncedRetailersucjohn();
        }
        getRetailerList();
    }

    /**
     * Builds the category "1" list by copying matching retailers into a new list, then wraps it in
     * a ListViewAdapter whose overrides draw each row and filter by search text. It also attaches
     * the click and search listeners. Every call replaces the adapter field, so search and clicks
     * always act on the tab shown last.
     */
    private void getRetailerList() {
        ArrayList<RetailerRegistrationDetails> filteredList = new ArrayList<>();
        for (RetailerRegistrationDetails product : retailers) {
            // Retailers whose outlet category is null are skipped here and in the other three
            // builders, so they appear on no tab.
            if (product.getOutletCategory() != null && product.getOutletCategory().equals("1")) {
                filteredList.add(product);
            }
        }

        adapter = new ListViewAdapter(this, filteredList, R.layout.search_list_item) {
            @Override
            public View prepareView(View v, int position, Object data) {
                String name1;
                TextView name = (TextView) v.findViewById(R.id.product_name);
                RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
                if (model.getShopName().equals("")) {
                    name1 = "N/A";
                } else {
                    name1 = model.getShopName();
                }
                String name2;
                if (model.getfName().equals("")) {
                    name2 = "N/A";
                } else {
                    name2 = model.getfName();
                }
                if (!name1.equals("")) {
                    String nameInCap = name1.substring(0, 1).toUpperCase() + name1.substring(1).toLowerCase();
                    name.setText(model.getNumber() + "  -  " + name1);
                }
                name.setText(model.getNumber() + "  -  " + name1);
                // The click handler reads the retailer back from this tag rather than from the
                // adapter position, so the tap stays correct after the list is filtered.
                v.setTag(model);
                return v;
            }


            @Override
            public void filter(String charText, List list, List filteredList) {

                // The query is upper-cased once, and shop names are upper-cased before comparing,
                // so matching ignores case; for example, typing "ab" becomes "AB" and matches the
                // shop "Abc Stores". The number is compared as it is stored.
                charText = charText.toUpperCase(Locale.getDefault());
                // list is what the adapter shows and filteredList is the tab's source list: the
                // shown list is cleared and refilled from the source, so the source is never
                // narrowed.
                list.clear();
                // An empty query, such as after the search box is cleared, puts the tab's whole
                // source list back.
                if (charText.length() == 0) {
                    list.addAll(filteredList);
                } else {
                    for (Object d : filteredList) {
                        RetailerRegistrationDetails user = (RetailerRegistrationDetails) d;
                        if (user.getNumber().contains(charText) || user.getShopName().toUpperCase().contains(charText)) {
                            list.add(user);
                        }
                    }
                }
                // Tells the ListView that the shown list changed, so it redraws with the filtered
                // rows.
                notifyDataSetChanged();


            }
        };
        retailersListView.setAdapter(adapter);
        retailersListView.setOnItemClickListener(this);
        // setOnItemClickListener keeps a single listener, so this anonymous one replaces the
        // activity registered on the line above.
        retailersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Fills the shared fields from the tapped retailer before navigation() runs,
                // because navigation() and getDealerData read them instead of taking parameters.
                retailerRegistrationDetails = (RetailerRegistrationDetails) view.getTag();
                retId = retailerRegistrationDetails.getRetailerID();
                distid = retailerRegistrationDetails.getDistyId();
                brandid = retailerRegistrationDetails.getBrandid();
                navigation();
            }
        });
        // addTextChangedListener adds a watcher rather than replacing one, so each tab switch
        // attaches another; every watcher reads the adapter field when text changes, so all of
        // them filter the current tab's adapter.
        inputSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering happens on each keystroke, passing the whole current text rather than
                // only the changed characters.
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Builds the list for outlet category "2", with the same row layout, search filter and click
     * handling as getRetailerList.
     */
    private void getRetailerList2() {
        ArrayList<RetailerRegistrationDetails> filteredList = new ArrayList<>();
        for (RetailerRegistrationDetails product : retailers) {
            // String concatenation turns a null category into the text "null", so retailers
            // without a category are logged too before they are skipped.
            Log.e("Class", "" + product.getOutletCategory());
            if (product.getOutletCategory() != null && product.getOutletCategory().equals("2")) {
                filteredList.add(product);
            }
        }

        // A new adapter for this tab; the previous tab's adapter is dropped when the field is
        // reassigned.
        adapter = new ListViewAdapter(this, filteredList, R.layout.search_list_item) {
            @Override
            public View prepareView(View v, int position, Object data) {
                String name1;
                TextView name = (TextView) v.findViewById(R.id.product_name);
                RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
                if (model.getShopName().equals("")) {
                    name1 = "N/A";
                } else {
                    name1 = model.getShopName();
                }
                String name2;
                if (model.getfName().equals("")) {
                    name2 = "N/A";
                } else {
                    name2 = model.getfName();
                }
                if (!name1.equals("")) {
                    String nameInCap = name1.substring(0, 1).toUpperCase() + name1.substring(1).toLowerCase();
                    name.setText(model.getNumber() + "  -  " + name1);
                }
                name.setText(model.getNumber() + "  -  " + name1);
                v.setTag(model);
                return v;
            }


            @Override
            public void filter(String charText, List list, List filteredList) {

                charText = charText.toUpperCase(Locale.getDefault());
                list.clear();
                if (charText.length() == 0) {
                    list.addAll(filteredList);
                } else {
                    for (Object d : filteredList) {
                        RetailerRegistrationDetails user = (RetailerRegistrationDetails) d;
                        if (user.getNumber().contains(charText) || user.getShopName().toUpperCase().contains(charText)) {
                            list.add(user);
                        }
                    }
                }
                notifyDataSetChanged();


            }
        };
        retailersListView.setAdapter(adapter);
        retailersListView.setOnItemClickListener(this);
        // As in the other builders, this anonymous listener replaces the one registered just
        // before it.
        retailersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                retailerRegistrationDetails = (RetailerRegistrationDetails) view.getTag();
                retId = retailerRegistrationDetails.getRetailerID();
                distid = retailerRegistrationDetails.getDistyId();
                brandid = retailerRegistrationDetails.getBrandid();
                navigation();
            }
        });

        // Adds another watcher to the shared search box; like the others, it filters whatever
        // adapter the field holds.
        inputSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds the list for outlet category "3", the rbcorporate tab, in the same way as the other
     * builders.
     */
    private void getRetailerList3() {
        ArrayList<RetailerRegistrationDetails> filteredList = new ArrayList<>();
        for (RetailerRegistrationDetails product : retailers) {
            Log.e("Class", "" + product.getOutletCategory());
            if (product.getOutletCategory() != null && product.getOutletCategory().equals("3")) {
                filteredList.add(product);
            }
        }

        // The row drawing and search matching here are the same as in the other three adapters.
        adapter = new ListViewAdapter(this, filteredList, R.layout.search_list_item) {
            @Override
            public View prepareView(View v, int position, Object data) {
                String name1;
                TextView name = (TextView) v.findViewById(R.id.product_name);
                RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
                if (model.getShopName().equals("")) {
                    name1 = "N/A";
                } else {
                    name1 = model.getShopName();
                }
                String name2;
                if (model.getfName().equals("")) {
                    name2 = "N/A";
                } else {
                    name2 = model.getfName();
                }
                if (!name1.equals("")) {
                    String nameInCap = name1.substring(0, 1).toUpperCase() + name1.substring(1).toLowerCase();
                    name.setText(model.getNumber() + "  -  " + name1);
                }
                name.setText(model.getNumber() + "  -  " + name1);
                v.setTag(model);
                return v;
            }


            @Override
            public void filter(String charText, List list, List filteredList) {

                charText = charText.toUpperCase(Locale.getDefault());
                list.clear();
                if (charText.length() == 0) {
                    list.addAll(filteredList);
                } else {
                    for (Object d : filteredList) {
                        RetailerRegistrationDetails user = (RetailerRegistrationDetails) d;
                        if (user.getNumber().contains(charText) || user.getShopName().toUpperCase().contains(charText)) {
                            list.add(user);
                        }
                    }
                }
                notifyDataSetChanged();


            }
        };
        // The search text already typed is not applied to this new adapter; it shows the full
        // category until the text changes again.
        retailersListView.setAdapter(adapter);
        retailersListView.setOnItemClickListener(this);
        retailersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                retailerRegistrationDetails = (RetailerRegistrationDetails) view.getTag();
                retId = retailerRegistrationDetails.getRetailerID();
                distid = retailerRegistrationDetails.getDistyId();
                brandid = retailerRegistrationDetails.getBrandid();
                navigation();
            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds the list for outlet category "4", the rbModernTrade tab, in the same way as the other
     * builders.
     */
    private void getRetailerList4() {
        ArrayList<RetailerRegistrationDetails> filteredList = new ArrayList<>();
        for (RetailerRegistrationDetails product : retailers) {
            Log.e("Class", "" + product.getOutletCategory());
            if (product.getOutletCategory() != null && product.getOutletCategory().equals("4")) {
                filteredList.add(product);
            }
        }

        // The same row label, tag and search rules as the other tabs apply.
        adapter = new ListViewAdapter(this, filteredList, R.layout.search_list_item) {
            @Override
            public View prepareView(View v, int position, Object data) {
                String name1;
                TextView name = (TextView) v.findViewById(R.id.product_name);
                RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
                if (model.getShopName().equals("")) {
                    name1 = "N/A";
                } else {
                    name1 = model.getShopName();
                }
                String name2;
                if (model.getfName().equals("")) {
                    name2 = "N/A";
                } else {
                    name2 = model.getfName();
                }
                if (!name1.equals("")) {
                    String nameInCap = name1.substring(0, 1).toUpperCase() + name1.substring(1).toLowerCase();
                    name.setText(model.getNumber() + "  -  " + name1);
                }
                name.setText(model.getNumber() + "  -  " + name1);
                v.setTag(model);
                return v;
            }


            @Override
            public void filter(String charText, List list, List filteredList) {

                charText = charText.toUpperCase(Locale.getDefault());
                list.clear();
                if (charText.length() == 0) {
                    list.addAll(filteredList);
                } else {
                    for (Object d : filteredList) {
                        RetailerRegistrationDetails user = (RetailerRegistrationDetails) d;
                        if (user.getNumber().contains(charText) || user.getShopName().toUpperCase().contains(charText)) {
                            list.add(user);
                        }
                    }
                }
                notifyDataSetChanged();


            }
        };
        // Replacing the ListView's adapter resets what it shows to this category's full list.
        retailersListView.setAdapter(adapter);
        retailersListView.setOnItemClickListener(this);
        retailersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                retailerRegistrationDetails = (RetailerRegistrationDetails) view.getTag();
                retId = retailerRegistrationDetails.getRetailerID();
                distid = retailerRegistrationDetails.getDistyId();
                brandid = retailerRegistrationDetails.getBrandid();
                navigation();
            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Adds no menu items itself and returns whatever BaseActivity decides.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item's id is compared with the literal 1, not a resource id.
        // RegistrationActivity opens only while the network is available; otherwise nothing
        // happens, and the event still goes to BaseActivity.
        if (item.getItemId() == 1) {
            if (Networking.isNetworkAvailable(this)) {
                Intent i = new Intent(this, RegistrationActivity.class);
                startActivity(i);
            }
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Report_dashboard_new.isReport is a static flag that decides where back leads. It is
        // cleared before going to the report dashboard, so a later back press goes to
        // DashboardActivity unless the flag is set again. Both branches finish this screen.
        if (!Report_dashboard_new.isReport) {
            Intent i = new Intent(this, DashboardActivity.class);
            startActivity(i);
            finish();
        } else {
            Report_dashboard_new.isReport = false;
            Intent i = new Intent(this, Report_dashboard_new.class);
            startActivity(i);
            finish();
        }

    }

    /**
     * Required by the interface; taps are handled by the anonymous listeners set in each list
     * builder.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

    }

    // Opens the screen selected by the "Nav" extra for the chosen retailer.
    public void navigation() {
        // Any nav_position without a case does nothing, so the tap leaves the user on this list.
        // Cases 0, 10 and 60 all go through getDealerData and differ only in the flags they set.
        // Cases 1 to 4 open their screen without checking the network; the other cases show the
        // internet dialog when it is unavailable.
        switch (nav_position) {

            case 0: {
                if (ServerHelper.isNetworkAvailable(this)) {

                    // Re-reads retId and brandid from the tapped retailer; getDealerData then
                    // sends brandid and reads the retailer id from retailerRegistrationDetails.
                    retId = retailerRegistrationDetails.getRetailerID();
                    brandid = retailerRegistrationDetails.getBrandid();
                    // viewret "0" is passed to the edit screen as "view_ret"; case 10 uses "1" for
                    // the same screen.
                    viewret = "0";
                    getDealerData();
                } else {
                    showDialog(getResources().getString(R.string.internetDialog));
                }
                break;
            }
            case 1: {
                // Cases 1 to 4 pass the retailer's id, shop name and brand id as extras; cases 2
                // to 4 also pass its number as "mobile".
                Intent i = new Intent(SearchListActivity.this, DisplayActivity.class);
                i.putExtra("retId", retailerRegistrationDetails.getRetailerID());
                i.putExtra("shop", retailerRegistrationDetails.getShopName());
                i.putExtra("brandid", retailerRegistrationDetails.getBrandid());
                startActivity(i);
                // Finishing here removes the list from the back stack, so leaving the destination
                // does not return to this screen.
                finish();
                break;
            }
            case 2:
                Intent v = new Intent(SearchListActivity.this, VisitActivity.class);
                v.putExtra("shop", retailerRegistrationDetails.getShopName());
                v.putExtra("mobile", retailerRegistrationDetails.getNumber());
                v.putExtra("retId", retailerRegistrationDetails.getRetailerID());
                v.putExtra("brandid", retailerRegistrationDetails.getBrandid());
                startActivity(v);
                finish();
                break;
            case 3:
                Intent courstesy = new Intent(SearchListActivity.this, Courtesy_Visit_Activity.class);
                courstesy.putExtra("shop", retailerRegistrationDetails.getShopName());
                courstesy.putExtra("mobile", retailerRegistrationDetails.getNumber());
                courstesy.putExtra("retId", retailerRegistrationDetails.getRetailerID());
                courstesy.putExtra("brandid", retailerRegistrationDetails.getBrandid());
                startActivity(courstesy);
                finish();
                break;
            case 4:
                Intent obv = new Intent(SearchListActivity.this, Order_Booking_Visit.class);
                obv.putExtra("shop", retailerRegistrationDetails.getShopName());
                obv.putExtra("mobile", retailerRegistrationDetails.getNumber());
                obv.putExtra("retId", retailerRegistrationDetails.getRetailerID());
                obv.putExtra("brandid", retailerRegistrationDetails.getBrandid());
                startActivity(obv);
                finish();
                break;
            // Same path as case 0, but viewret "1" is forwarded to EditRetailerActivity.
            case 10:
                if (ServerHelper.isNetworkAvailable(this)) {
                    retId = retailerRegistrationDetails.getRetailerID();
                    brandid = retailerRegistrationDetails.getBrandid();
                    viewret = "1";
                    getDealerData();
                } else {
                    showDialog(getResources().getString(R.string.internetDialog));
                }
                break;
            // Passes "distyid" and a fixed "propret" of "0", but no brand id, unlike case 33.
            case 11:
                if (ServerHelper.isNetworkAvailable(this)) {
                    Intent branding = new Intent(SearchListActivity.this, Pos_Requisition_Report.class);
                    branding.putExtra("shop", retailerRegistrationDetails.getShopName());
                    branding.putExtra("retId", retailerRegistrationDetails.getRetailerID());
                    branding.putExtra("distyid", retailerRegistrationDetails.getDistyId());
                    branding.putExtra("propret", "0");
                    startActivity(branding);
                    finish();
                } else {
                    showDialog(getResources().getString(R.string.internetDialog));
                }
                break;
            // Opens the POS installation screen with the same four extras that cases 2 to 4 send.
            case 32:
                if (ServerHelper.isNetworkAvailable(this)) {
                    Intent branding_intent = new Intent(SearchListActivity.this, Branding_PosinstallationActivity.class);
                    branding_intent.putExtra("shop", retailerRegistrationDetails.getShopName());
                    branding_intent.putExtra("mobile", retailerRegistrationDetails.getNumber());
                    branding_intent.putExtra("retId", retailerRegistrationDetails.getRetailerID());
                    branding_intent.putExtra("brandid", retailerRegistrationDetails.getBrandid());
                    startActivity(branding_intent);
                    finish();
                } else {
                    showDialog(getResources().getString(R.string.internetDialog));
                }
                break;
            // Sends the same extras as case 11, plus "brandid", to a different screen.
            case 33:
                if (ServerHelper.isNetworkAvailable(this)) {
                    Intent branding = new Intent(SearchListActivity.this, PosreqformActivity.class);
                    branding.putExtra("shop", retailerRegistrationDetails.getShopName());
                    branding.putExtra("retId", retailerRegistrationDetails.getRetailerID());
                    branding.putExtra("distyid", retailerRegistrationDetails.getDistyId());
                    branding.putExtra("brandid", retailerRegistrationDetails.getBrandid());
                    branding.putExtra("propret", "0");
                    startActivity(branding);
                    finish();
                } else {
                    showDialog(getResources().getString(R.string.internetDialog));
                }
                break;
            // Sends the same extras as cases 2 to 4, to the freezer report screen.
            case 51:
                if (ServerHelper.isNetworkAvailable(this)) {
                    Intent report = new Intent(this, Freezer_Report_Activity.class);
                    report.putExtra("shop", retailerRegistrationDetails.getShopName());
                    report.putExtra("retId", retailerRegistrationDetails.getRetailerID());
                    report.putExtra("mobile", retailerRegistrationDetails.getNumber());
                    report.putExtra("brandid", retailerRegistrationDetails.getBrandid());
                    startActivity(report);
                    finish();
                } else {
                    showDialog(getResources().getString(R.string.internetDialog));
                }
                break;
            // Sets freezrer to "1" so getDealerData opens FreezerTracking; viewret is left as it
            // was.
            case 60:
                if (ServerHelper.isNetworkAvailable(this)) {
                    retId = retailerRegistrationDetails.getRetailerID();
                    brandid = retailerRegistrationDetails.getBrandid();
                    freezrer = "1";
                    getDealerData();

                } else {
                    showDialog(getResources().getString(R.string.internetDialog));
                }
                break;
            // Passes only shop, retailer id and brand id to the freezer complaint screen.
            case 61:
                if (ServerHelper.isNetworkAvailable(this)) {
                    Intent freezer_cimplaint = new Intent(SearchListActivity.this, FreezercomplaintActivity.class);
                    freezer_cimplaint.putExtra("shop", retailerRegistrationDetails.getShopName());
                    freezer_cimplaint.putExtra("retId", retailerRegistrationDetails.getRetailerID());
                    freezer_cimplaint.putExtra("brandid", retailerRegistrationDetails.getBrandid());
                    startActivity(freezer_cimplaint);
                    finish();
                } else {
                    showDialog(getResources().getString(R.string.internetDialog));
                }
                break;
            // Sends the outlet category as "cat_id" instead of a brand id, and logs it first.
            case 62:
                if (ServerHelper.isNetworkAvailable(this)) {
                    Intent freezer_cimplaint = new Intent(SearchListActivity.this, Frezeer_Transfermation_Activity.class);
                    freezer_cimplaint.putExtra("shop", retailerRegistrationDetails.getShopName());
                    freezer_cimplaint.putExtra("retId", retailerRegistrationDetails.getRetailerID());
                    freezer_cimplaint.putExtra("cat_id", retailerRegistrationDetails.getOutletCategory());
                    Log.e("DAta", retailerRegistrationDetails.getOutletCategory());
                    startActivity(freezer_cimplaint);
                    finish();
                } else {
                    showDialog(getResources().getString(R.string.internetDialog));
                }
                break;

        }
    }

    // Loads the selected retailer's full details and opens the freezer tracking or edit screen.
    private void getDealerData() {

        // The request is keyed by the stored GUID, the brand id taken from the tapped retailer and
        // that retailer's id.
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("brand_id", brandid);
        params.put("retailer_id", retailerRegistrationDetails.getRetailerID());
        Log.e("Param", "brand_id=" + brandid + ", retailer_id=" + retailerRegistrationDetails.getRetailerID());
        // The request goes through a ServerHelper subclass whose handleResponse override receives
        // the reply text; the constructor arguments are the context, the endpoint, the parameters,
        // a message and the number 1.
        new ServerHelper(SearchListActivity.this, "https://backend.example/production/services/User_Services/get_retailer_details/", params, "Please wait", 1) {
            @Override
            protected void handleResponse(String response) {
                // BaseActivity's showDialog and processError are used afterwards; the base handler
                // runs first.
                super.handleResponse(response);
                // A null response is treated as a server error; the JSON is not parsed.
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {
                    try {

                        String result, errors;
                        JSONObject obj = new JSONObject(response);
                        Log.e("response", response);
                        // getString throws JSONException when "result" is missing, which falls to
                        // the catch block and processError.
                        result = obj.getString("result");
                        retailers1 = new ArrayList<RetailerRegistrationDetails>();
                        // equalsIgnoreCase also accepts results such as "SUCCESS" or "Success".
                        if (result.equalsIgnoreCase("success")) {
                            // Connectivity is checked again here; if the network is gone by now,
                            // the response is dropped and no dialog is shown.
                            if (isNetworkAvailable(SearchListActivity.this)) {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                JSONObject object1;
                                // A successful reply with an empty data array shows the not-found
                                // dialog and opens no screen.
                                if (jsonArray.length() == 0) {
                                    showDialog(getResources().getString(R.string.retailerdatanotfound));
                                } else {
                                    // Every field is read with getString, so a single missing key
                                    // throws JSONException, stops parsing, and sends the message
                                    // to processError before any screen opens.
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        object1 = jsonArray.getJSONObject(i);
                                        // This local brandid hides the activity field for the rest
                                        // of the loop body.
                                        String brandid = object1.getString("brand_id");
                                        String retailerid = object1.getString("retailer_id");
                                        String fname = object1.getString("owner_name");
                                        String shop_name = object1.getString("shop_name");
                                        String contact_no = object1.getString("contact_no");
                                        String landmark = object1.getString("landmark");
                                        String locality = object1.getString("locality");
                                        String doorno = object1.getString("door_no");
                                        String streetname = object1.getString("street_name");
                                        String pincode = object1.getString("pincode");
                                        String city = object1.getString("city_id");
                                        String state = object1.getString("state_id");
                                        String district = object1.getString("district_id");
                                        String beat_id = object1.getString("beat_id");
                                        String outlet_type = object1.getString("outlet_type");
                                        String moderntrade_type = object1.getString("modern_trade_type");
                                        String visit_frequency = object1.getString("visit_frequency");
                                        String frequency_details = object1.getString("freq_details");
                                        String typesofclass = object1.getString("class");
                                        String category = object1.getString("category");
                                        String visibility_status = object1.getString("visibility_status");
                                        String is_verified = object1.getString("is_verified");
                                        // The email slot is filled with the literal text "email",
                                        // not with a value from the response.
                                        String email = "email";
                                        String shop_photo = object1.getString("shop_photo");
                                        String user_photo = object1.getString("owner_photo");
                                        String disty_id = object1.getString("distributor_id");
                                        String freezertype = object1.getString("freezer_type");
                                        String freezertypeprovider = object1.getString("freezer_provided_by");
                                        String capacity = object1.getString("freezer_capacity");
                                        String brandVisible = object1.getString("is_exclusive");
                                        String freezerbrandid = object1.getString("freezer_provider");

                                        String cst_no = object1.getString("cstno");
                                        String id_no = object1.getString("idproof_no");
                                        String encode2 = object1.getString("idproofimage");


                                        String encode3 = object1.getString("idproofimage2");

                                        String listcomp_values = object1.getString("multibrand_ids");
                                        String listcomp_names = object1.getString("multibrand_names");

                                        String margin_offered = object1.getString("margin_offered");
                                        String distributor_deposit = object1.getString("distributor_deposit");
                                        String districtname = object1.getString("district_name");
                                        String cityname = object1.getString("city_name");


                                        // The constructor is positional: the order of the
                                        // arguments, including the empty strings and the literal
                                        // "1", must match RetailerRegistrationDetails exactly, or
                                        // values land in the wrong fields.
                                        RetailerRegistrationDetails model = new RetailerRegistrationDetails(brandid, retailerid, fname, "", user_photo, shop_name, shop_photo, doorno, streetname, email,
                                                contact_no, landmark, locality, pincode, state, district, city, beat_id, "", "", typesofclass, category,
                                                visibility_status, outlet_type, "", is_verified, "", "", frequency_details, visit_frequency, "", disty_id, "", "",
                                                "1", moderntrade_type, brandVisible, freezertype, freezertypeprovider, capacity, freezerbrandid, cst_no, id_no, encode2, encode3,
                                                listcomp_values, margin_offered, distributor_deposit);
                                        retailers1.add(model);


                                        // The list is saved as JSON under "edit_details" inside
                                        // the loop, so for a one-element response it holds just
                                        // that retailer when the next screen opens.
                                        mAppPreferences.setGeneric("edit_details", new Gson().toJson(retailers1));
                                        // The screen is chosen inside the loop, once per array
                                        // element; freezrer "1" leads to FreezerTracking, and any
                                        // other value leads to the edit screen.
                                        if (freezrer.equals("1")) {
                                            String retmore = "0";
                                            Intent intent = new Intent(SearchListActivity.this, FreezerTracking.class);
                                            // putExtra can take the model only because
                                            // RetailerRegistrationDetails is Serializable or
                                            // Parcelable; the receiving screen reads it back from
                                            // "data".
                                            intent.putExtra("data", model);
                                            intent.putExtra("retmore", retmore);
                                            intent.putExtra("retId", retailerid);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            // The edit screen also receives district and city
                                            // names and the multibrand names, which the model
                                            // constructor does not take.
                                            Intent intent = new Intent(SearchListActivity.this, EditRetailerActivity.class);
                                            intent.putExtra("toEdit", "1");
                                            intent.putExtra("data", model);
                                            intent.putExtra("districtname", districtname);
                                            intent.putExtra("cityname", cityname);
                                            intent.putExtra("view_ret", viewret);
                                            intent.putExtra("map", "0");
                                            intent.putExtra("compnames", listcomp_names);
                                            startActivity(intent);
                                            finish();

                                        }
                                    }
                                }

                            }
                        } else {
                            // A non-success result shows the server's "errors" text; if that key
                            // is missing, getString throws and processError shows a generic
                            // message instead.
                            errors = obj.getString("errors");
                            showDialog(errors);
                        }

                    } catch (JSONException e) {
                        // Only the exception message reaches processError, which picks a user
                        // message by matching text in it.
                        processError(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Chooses a dialog by searching the error message for known substrings, in this order. For
     * example, a body that is not JSON gives a message like "Value ... of type java.lang.String
     * cannot be converted to JSONObject" and shows the network dialog. An empty body gives "End of
     * input at character 0 of" and asks the user to retry. Anything else gets the combined
     * message.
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
}
