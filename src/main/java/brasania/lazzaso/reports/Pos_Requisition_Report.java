/*
 * Shows a retailer's point-of-sale requisitions for the selected brand. onCreate reads a
 * distributor id and a retailer id from the launching intent, and getReport sends them with the
 * stored guid and brand id to the POS requisition endpoint. The reply handler parses two arrays,
 * "existing" and "proposed", into posList and posList1, then shows one of them. A distributor id
 * of "0" selects the proposed list through showList1, which hides the distributor, type and
 * address columns; any other id selects the existing list through showList. onBackPressed uses the
 * same test to decide which search screen to reopen.
 */
package brasania.lazzaso.reports;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.R;
import brasania.lazzaso.SearchListActivity;
import brasania.lazzaso.SearchListproposedretailer;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.PosRequistionModel;
import brasania.lazzaso.utils.FixedUtils;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fields are filled by onCreate and by the reply handler. posList and posList1 stay null until
 * a successful reply is parsed, so showList and showList1 are only called from that handler, after
 * both lists are built.
 */
public class Pos_Requisition_Report extends BaseActivity

{

    Toolbar toolbar;
    /**
     * Holds the rows from the reply's "existing" array and is rebuilt on each successful reply.
     */
    List<PosRequistionModel> posList;
    /**
     * Holds the rows from the reply's "proposed" array. The category, outlet, modern trade,
     * freezer and distributor fields are empty strings here.
     */
    List<PosRequistionModel> posList1;
    ListViewAdapter adapter;
    ListView lv;
    /**
     * These are column headers in the activity layout. showList1 hides them because proposed rows
     * carry no distributor, type or address.
     */
    TextView dist_name1, ret_type1, ret_address1;
    /**
     * Both values come from intent extras. distyid also chooses the list shown and the screen Back
     * leads to, so it must not be null: calling equals on a null distyid throws.
     */
    String distyid, retId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pos_requistion_report);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.pos_requisition));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The colour text comes from app preferences. Color.parseColor throws
        // IllegalArgumentException for text it cannot parse, which would end onCreate.
        String v = mAppPreferences.getcolor();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        dist_name1 = (TextView) findViewById(R.id.dist_name1);
        ret_type1 = (TextView) findViewById(R.id.ret_type1);
        ret_address1 = (TextView) findViewById(R.id.ret_address1);
        lv = (ListView) findViewById(R.id.listView1);
        // getStringExtra returns null for a missing key. Both values are sent unchanged as request
        // parameters.
        distyid = getIntent().getStringExtra("distyid");
        retId = getIntent().getStringExtra("retId");
        // The request starts only after every view is found, because the reply handler writes into
        // lv and the header views.
        getReport();
    }

    /**
     * Builds the request parameters and starts the call. The anonymous ServerHelper subclass
     * receives the reply in handleResponse, where all parsing and display happen.
     */
    private void getReport()
    {
        // guid and brand id come from stored preferences. retailer_id and distributor_id are the
        // intent extras and may be null.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("retailer_id", retId);
        params.put("distributor_id", distyid);
        params.put("brand_id", getMyPreferences().getselectedbrandid());
        Log.e("params", "" + params);
        new ServerHelper(Pos_Requisition_Report.this, FixedUtils.POS_REQUISTION, params, "Please wait..", 1)
        {

            @Override
            protected void handleResponse(String response)
            {
                // The inherited handling runs before any parsing. A null reply is then reported
                // only through the server error dialog.
                super.handleResponse(response);

                if (response == null)
                {
                    showDialog(getResources().getString(R.string.serverError));

                }
                else
                {
                    try
                    {
                        String shop_name, category, outlet_type, modern_trade_type, contact_no, freezer_type, distributor, sales, dealer_deposit, board_type, width, height, total_sq_feet, estimated_cost;
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        Log.e("response", "" + response);
                        // Only a "success" result, in any letter case, is parsed. Any other result
                        // leads to the msg/errors dialog below.
                        if (result.equalsIgnoreCase("success"))
                        {

                            // Even after a successful reply, the data is parsed only while
                            // isNetworkAvailable reports a connection; otherwise the server error
                            // dialog is shown.
                            if (isNetworkAvailable(Pos_Requisition_Report.this))
                            {
                                // getJSONObject requires "data" to be a JSON object. Anything else
                                // throws and ends in the catch below.
                                JSONObject jsonObject = obj.getJSONObject("data");

                                // An empty "data" object means there is nothing to report. A
                                // non-empty one must hold both the "existing" and "proposed"
                                // arrays, or getJSONArray throws and the catch shows the server
                                // error dialog.
                                if (jsonObject.length() == 0)
                                {
                                    showDialog(getResources().getString(R.string.no_items));
                                }
                                else
                                {
                                    JSONArray existRet = jsonObject.getJSONArray("existing");
                                    // A new list is made for each reply, so rows from an earlier
                                    // call are not mixed in.
                                    posList = new ArrayList<PosRequistionModel>();
                                    for (int i = 0 ; i < existRet.length() ; i++)
                                    {
                                        JSONObject exist_object = existRet.getJSONObject(i);
                                        shop_name = exist_object.getString("shop_name");
                                        category = exist_object.getString("category");
                                        outlet_type = exist_object.getString("outlet_type");
                                        modern_trade_type = exist_object.getString("modern_trade_type");
                                        contact_no = exist_object.getString("contact_no");
                                        // An empty freezer_type is shown as "N/A". As with every
                                        // field here, a missing key makes getString throw.
                                        if (exist_object.getString("freezer_type").equals(""))
                                        {
                                            freezer_type = "N/A";
                                        }
                                        else
                                            freezer_type = exist_object.getString("freezer_type");
                                        distributor = exist_object.getString("distributor");
                                        sales = exist_object.getString("sales");
                                        dealer_deposit = exist_object.getString("dealer_deposit");
                                        if (exist_object.getString("board_type") == "null")
                                        {
                                            board_type = " N/A";
                                        }
                                        else
                                            board_type = exist_object.getString("board_type");
                                        if (exist_object.getString("width") == "null")
                                        {
                                            width = " N/A";
                                        }
                                        else
                                            width = exist_object.getString("width");
                                        if (exist_object.getString("height") == "null")
                                        {
                                            height = " N/A";
                                        }
                                        else
                                            height = exist_object.getString("height");

                                        if (exist_object.getString("total_sq_feet") == "null")
                                        {
                                            total_sq_feet = " N/A";
                                        }
                                        else
                                            total_sq_feet = exist_object.getString("total_sq_feet");
                                        if (exist_object.getString("estimated_cost") == "null")
                                        {
                                            estimated_cost = " N/A";
                                        }
                                        else
                                            estimated_cost = exist_object.getString("estimated_cost");

                                        // The fourteen strings map by position to the model's
                                        // fields, which showList later reads back through getters,
                                        // so the argument order must match the constructor.
                                        PosRequistionModel model = new PosRequistionModel(shop_name, category, outlet_type,
                                                modern_trade_type, contact_no, freezer_type, distributor, sales, dealer_deposit,
                                                board_type, width, height, total_sq_feet, estimated_cost);
                                        posList.add(model);
                                    }
                                    Log.e("existing pos", posList + "");
                                    JSONArray proposed = jsonObject.getJSONArray("proposed");
                                    posList1 = new ArrayList<>();
                                    for (int i = 0 ; i < proposed.length() ; i++)
                                    {
                                        JSONObject proposed_object = proposed.getJSONObject(i);
                                        shop_name = proposed_object.getString("shop_name");
                                        contact_no = proposed_object.getString("contact_no");
                                        sales = proposed_object.getString("sales");
                                        dealer_deposit = proposed_object.getString("dealer_deposit");
                                        if (proposed_object.getString("board_type") == "null")
                                        {
                                            board_type = " N/A";
                                        }
                                        else
                                            board_type = proposed_object.getString("board_type");
                                        if (proposed_object.getString("width") == "null")
                                        {
                                            width = " N/A";
                                        }
                                        else
                                            width = proposed_object.getString("width");
                                        if (proposed_object.getString("height") == "null")
                                        {
                                            height = " N/A";
                                        }
                                        else
                                            height = proposed_object.getString("height");

                                        if (proposed_object.getString("total_sq_feet") == "null")
                                        {
                                            total_sq_feet = " N/A";
                                        }
                                        else
                                            total_sq_feet = proposed_object.getString("total_sq_feet");
                                        if (proposed_object.getString("estimated_cost") == "null")
                                        {
                                            estimated_cost = "N/A";
                                        }
                                        else
                                            estimated_cost = proposed_object.getString("estimated_cost");
                                        // Proposed rows have no category, outlet type, modern
                                        // trade type, freezer type or distributor, so empty
                                        // strings fill those positions. showList1 never displays
                                        // them.
                                        PosRequistionModel model1 = new PosRequistionModel(shop_name, "", "",
                                                "", contact_no, "", "", sales, dealer_deposit,
                                                board_type, width, height, total_sq_feet, estimated_cost);
                                        posList1.add(model1);
                                    }
                                    Log.e("proposed pos", posList1 + "");

                                    // Distributor id "0" shows the proposed rows and any other id
                                    // shows the existing rows. Both lists are already built at
                                    // this point, whichever one is chosen.
                                    if (distyid.equals("0"))
                                    {
                                        showList1();
                                    }
                                    else
                                    {
                                        showList();
                                    }

                                }
                            }
                            else
                            {
                                showDialog(getResources().getString(R.string.serverError));
                            }
                        }
                        else
                        {
                            // A failure response must carry both "msg" and "errors"; if either is
                            // absent, the server error dialog is shown instead.
                            String msg = obj.getString("msg");
                            String errors = obj.getString("errors");
                            showDialog(msg + "\n" + errors);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }

    /**
     * Displays posList. An empty list clears the ListView and shows the no-items dialog instead of
     * an empty screen.
     */
    private void showList()
    {
        if (posList.size() == 0)
        {
            lv.setAdapter(null);
            showDialog(getResources().getString(R.string.no_items));

        }
        else
        {
            // prepareView fills each row by looking up posList at the row's position, not from the
            // data argument.
            adapter = new ListViewAdapter(Pos_Requisition_Report.this, posList, R.layout.list_item_pos_requisition)
            {
                @Override
                public View prepareView(View v, int position, Object data)
                {
                    TextView dist_name = (TextView) v.findViewById(R.id.dist_name);
                    TextView retailer = (TextView) v.findViewById(R.id.retailer);
                    TextView ret_type = (TextView) v.findViewById(R.id.ret_type);
                    TextView ret_address = (TextView) v.findViewById(R.id.ret_address);
                    TextView ret_no = (TextView) v.findViewById(R.id.ret_no);
                    TextView expect_sales = (TextView) v.findViewById(R.id.expect_sales);
                    TextView dealer_deposit = (TextView) v.findViewById(R.id.dealer_deposit);
                    TextView board_type = (TextView) v.findViewById(R.id.board_type);
                    TextView height = (TextView) v.findViewById(R.id.height);
                    TextView width = (TextView) v.findViewById(R.id.width);
                    TextView total_sqt = (TextView) v.findViewById(R.id.total_sqt);
                    TextView est_cost = (TextView) v.findViewById(R.id.est_cost);

                    // set the data
                    PosRequistionModel model = posList.get(position);

                    dist_name.setText(model.getDistributor());
                    retailer.setText(model.getShop_name());
                    // The category field holds an id. The name shown is looked up through
                    // DBHelper's singleton.
                    ret_type.setText(DBHelper.getInstance().getcategorybyid(model.getCategory()));
                    ret_address.setText(model.getFreezer_type());
                    ret_no.setText(model.getContact_no());
                    expect_sales.setText(model.getSales());
                    dealer_deposit.setText(model.getDealer_deposit());
                    board_type.setText(model.getBoard_type());
                    height.setText(model.getHeight());
                    width.setText(model.getWidth());
                    total_sqt.setText(model.getTotal_sq_feet());
                    est_cost.setText(model.getEstimated_cost());

                    v.setTag(model);
                    return v;
                }
            };
            // Setting the adapter replaces any earlier adapter on lv.
            lv.setAdapter(adapter);
        }
    }

    /**
     * Displays posList1, the proposed rows, using the same row layout as showList but with the
     * distributor, type and address views hidden.
     */
    private void showList1()
    {
        // An empty proposed list clears the ListView and shows the no-items dialog.
        if (posList1.size() == 0)
        {
            lv.setAdapter(null);

            showDialog(getResources().getString(R.string.no_items));

        }
        else
        {
            adapter = new ListViewAdapter(Pos_Requisition_Report.this, posList1, R.layout.list_item_pos_requisition)
            {
                @Override
                public View prepareView(View v, int position, Object data)
                {
                    TextView dist_name = (TextView) v.findViewById(R.id.dist_name);
                    TextView retailer = (TextView) v.findViewById(R.id.retailer);
                    TextView ret_type = (TextView) v.findViewById(R.id.ret_type);
                    TextView ret_address = (TextView) v.findViewById(R.id.ret_address);
                    TextView ret_no = (TextView) v.findViewById(R.id.ret_no);
                    TextView expect_sales = (TextView) v.findViewById(R.id.expect_sales);
                    TextView dealer_deposit = (TextView) v.findViewById(R.id.dealer_deposit);
                    TextView board_type = (TextView) v.findViewById(R.id.board_type);
                    TextView height = (TextView) v.findViewById(R.id.height);
                    TextView width = (TextView) v.findViewById(R.id.width);
                    TextView total_sqt = (TextView) v.findViewById(R.id.total_sqt);
                    TextView est_cost = (TextView) v.findViewById(R.id.est_cost);
                    // Hides the activity-level header columns from inside each row's bind. After
                    // the first row this has no further effect, and nothing in this activity makes
                    // them visible again.
                    dist_name1.setVisibility(View.GONE);
                    ret_type1.setVisibility(View.GONE);
                    ret_address1.setVisibility(View.GONE);
                    // The matching views inside the row must be hidden too, because visibility is
                    // set per view and each row view has its own copies.
                    dist_name.setVisibility(View.GONE);
                    ret_type.setVisibility(View.GONE);
                    ret_address.setVisibility(View.GONE);
                    // set the data
                    PosRequistionModel model = posList1.get(position);

                    // Only the fields that proposed rows actually carry are bound.
                    retailer.setText(model.getShop_name());
                    ret_no.setText(model.getContact_no());
                    expect_sales.setText(model.getSales());
                    dealer_deposit.setText(model.getDealer_deposit());
                    board_type.setText(model.getBoard_type());
                    height.setText(model.getHeight());
                    width.setText(model.getWidth());
                    total_sqt.setText(model.getTotal_sq_feet());
                    est_cost.setText(model.getEstimated_cost());

                    v.setTag(model);
                    return v;
                }
            };
            lv.setAdapter(null);

            lv.setAdapter(adapter);
        }
    }

    /**
     * Back returns to the search screen that matches the report type: SearchListproposedretailer
     * with Nav "12" when the distributor id is "0", otherwise SearchListActivity with Nav "11".
     * finish removes this report so it does not stay below the new screen.
     */
    @Override
    public void onBackPressed()
    {
        if (distyid.equals("0"))
        {
            Intent newIntent = new Intent(this, SearchListproposedretailer.class);
            newIntent.putExtra("Nav", "12");
            startActivity(newIntent);
            finish();
        }
        else
        {
            Intent newIntent = new Intent(this, SearchListActivity.class);
            newIntent.putExtra("Nav", "11");
            startActivity(newIntent);
            finish();
        }

    }

}
