/*
 * Collects a point-of-sale board requisition for one retailer and posts it to a server. onCreate
 * reads the shop, retailer, distributor, brand and proposed-retailer flag from the launching
 * intent and decides which id slots carry the retailer. Two popup dialogs add new-board and
 * existing-board rows to two local tables through DBHelper. showList and showList2 reload those
 * tables into list views and into the jsonArray and jsonArray2 fields, which validateViews checks
 * and sends. A submit runs validateViews, builds a BoardorderrequestModel and passes it to
 * sendRetailer; success, a confirmed back press or onDestroy clears both draft tables, so rows
 * never outlive the screen.
 */
package brasania.lazzaso;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.BoardorderrequestModel;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.PosreqModel;
import brasania.lazzaso.models.PosreqModel2;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on the submit view itself through onClick. mAppPreferences,
 * setActionBarPreferences and showDialog are used but not declared in this class, so they come
 * from LocationActivity or above.
 */
public class PosreqformActivity extends LocationActivity implements View.OnClickListener {
    RadioButton conversion;
    RadioButton old;
    RadioButton newtype;
    RadioButton paint;
    RadioButton newboard;
    RadioButton sheetchange;
    ProgressDialog progressBar;
    EditText et_shopname;
    EditText dist_deposit;
    EditText dealer_deposit;
    EditText exp_sales, avg_sales, lastmth_sales, makername;
    ListView listView;
    ListView list_view_status1;
    TextView submit;
    FloatingActionButton add;
    FloatingActionButton add2;
    /**
     * Rows last read from the new-board table by showList; the adapter built there displays this
     * list.
     */
    List<PosreqModel> stockList;
    /**
     * Rows last read from the existing-board table by showList2.
     */
    List<PosreqModel2> stockList2;
    /**
     * Shared by both lists and replaced on every showList or showList2 call; each ListView keeps
     * the adapter it was given.
     */
    ListViewAdapter adapter;
    /**
     * Header row for the board tables, made visible once the first row is saved from either
     * dialog.
     */
    TableRow row;
    /**
     * Row views of the most recently bound or tapped list row; the item-click handlers rebind them
     * so the cancel button recolours the row that was tapped.
     */
    TextView tvProduct, tv_category, tvcarton, tvpack, tvcost;
    Toolbar toolbar;
    CheckBox rbyes;
    CheckBox rbno;
    /**
     * "1" marks a proposed retailer. Any other value follows the distributor path chosen in
     * onCreate and in the back and success navigation.
     */
    String ispropret = "";
    /**
     * Set true on every row tap just before the highlight check, so the highlight always runs.
     */
    boolean isSelected;
    LinearLayout oldboard;
    private ArrayList<DistributorRegistrationModel> distributor;
    String shopname = "";
    /**
     * Either extretid or propretid carries retid and the other is "0". distid becomes "0" on the
     * proposed-retailer path, as onCreate decides.
     */
    String distid = "";
    String extretid = "";
    String propretid = "";
    String retid = "";
    /**
     * "1" new, "2" old, "3" conversion, set by onRadioButtonClicked1. The empty default blocks
     * submission in validateViews.
     */
    String freezertype = "";
    /**
     * Taken in validateViews from whichever sales field matches freezertype, and sent as the sales
     * parameter.
     */
    String freezersales = "";
    /**
     * "1" when the yes box is ticked, "2" for no, "" when neither; validateViews branches on these
     * three values.
     */
    String existingboards = "";
    String boardmakername = "";
    /**
     * Holds the radio button label text itself ("Paint", "New Board", "Sheet change"), sent as
     * board_request_type.
     */
    String boardtype = "";
    /**
     * JSON text of the existing-board rows, filled only when existingboards is "1"; the checkbox
     * listeners reset it to "", which is what gets sent otherwise.
     */
    String textsize = "";
    String textsize2 = "";
    /**
     * JSON mirror of the new-board table, rebuilt by showList; its length decides whether the form
     * may be submitted and its text is sent as new_boards.
     */
    private JSONArray jsonArray;
    /**
     * JSON mirror of the existing-board table, rebuilt by showList2 and required to be non-empty
     * only when existing boards are declared.
     */
    private JSONArray jsonArray2;
    String distdeposit = "";
    String delerdeposit = "";
    EditText et_distname;
    String brandid;

    /**
     * Binds the views, applies the stored toolbar colour, reads the intent extras and wires the
     * checkbox, add-button and submit listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_requisitionform);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        String v = mAppPreferences.getcolor();
        brandid = mAppPreferences.getselectedbrandid();
        // The preference value must be a colour string that Color.parseColor accepts, such as
        // "#3F51B5"; otherwise parseColor throws.
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        setActionBarPreferences(toolbar, getResources().getString(R.string.posrequisition));
        progressBar = new ProgressDialog(this);

        shopname = getIntent().getStringExtra("shop");
        retid = getIntent().getStringExtra("retId");
        distid = getIntent().getStringExtra("distyid");
        ispropret = getIntent().getStringExtra("propret");
        // Overwrites the brand id read from preferences above, so the intent extra is what reaches
        // the request.
        brandid = getIntent().getStringExtra("brandid");

        newtype = (RadioButton) findViewById(R.id.newtype);
        old = (RadioButton) findViewById(R.id.old);
        conversion = (RadioButton) findViewById(R.id.converted);
        paint = (RadioButton) findViewById(R.id.paint);
        newboard = (RadioButton) findViewById(R.id.newboard);
        sheetchange = (RadioButton) findViewById(R.id.sheetchange);
        et_distname = (EditText) findViewById(R.id.distname_editText);
        // Focus off plus TYPE_NULL keeps the keyboard away, so these two fields only display the
        // names set here.
        et_distname.setFocusable(false);
        et_distname.setInputType(InputType.TYPE_NULL);
        et_shopname = (EditText) findViewById(R.id.retailer_shop_editText);
        et_shopname.setFocusable(false);
        et_shopname.setInputType(InputType.TYPE_NULL);
        et_shopname.setText(shopname);
        exp_sales = (EditText) findViewById(R.id.expsales_editText);
        avg_sales = (EditText) findViewById(R.id.avgsales_editText);
        lastmth_sales = (EditText) findViewById(R.id.lastmthsales_editText);
        makername = (EditText) findViewById(R.id.makername);
        dist_deposit = (EditText) findViewById(R.id.deposit_distt);
        dealer_deposit = (EditText) findViewById(R.id.deposit_dealer);
        rbyes = (CheckBox) findViewById(R.id.rbyes);
        rbno = (CheckBox) findViewById(R.id.rbno);
        add = (FloatingActionButton) findViewById(R.id.fab1);
        add2 = (FloatingActionButton) findViewById(R.id.fab2);
        row = (TableRow) findViewById(R.id.stockrow);
        submit = (TextView) findViewById(R.id.tvSubmit);

        // Example: retId "57" with propret "1" gives propretid "57", extretid "0", distid "0" and
        // hides the distributor fields; any other propret keeps distid, shows its shop name, and
        // gives extretid "57", propretid "0".
        if (ispropret.equals("1")) {
            distid = "0";
            et_distname.setVisibility(View.GONE);
            dist_deposit.setVisibility(View.GONE);
            propretid = retid;
            extretid = "0";
        } else {
            et_distname.setVisibility(View.VISIBLE);
            dist_deposit.setVisibility(View.VISIBLE);
            // Looks up the distributor's shop name in the local database by the id from the
            // intent.
            String distbutorName = DBHelper.getInstance().getDistyShopNameById(distid);
            et_distname.setText(distbutorName);
            propretid = "0";
            extretid = retid;
        }

        listView = (ListView) findViewById(R.id.list_view_status);
        list_view_status1 = (ListView) findViewById(R.id.list_view_status1);
        oldboard = (LinearLayout) findViewById(R.id.oldboard);
        // Starting with empty arrays lets the length checks in validateViews run before any row
        // has been added.
        jsonArray = new JSONArray();
        jsonArray2 = new JSONArray();
        // Makes the yes and no boxes act like a radio pair. Unticking rbno first fires rbno's own
        // listener, which sets existingboards to ""; the "1" assigned afterwards is the value that
        // stays.
        rbyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbno.setChecked(false);
                    rbyes.setChecked(true);
                    existingboards = "1";
                    oldboard.setVisibility(View.VISIBLE);
                } else {
                    rbyes.setChecked(false);
                    existingboards = "";
                    oldboard.setVisibility(View.GONE);
                    textsize = "";
                }
            }
        });

        // Mirror of the yes listener: unticking rbyes fires its listener, which clears
        // existingboards and textsize, and then "2" is assigned last so it sticks.
        rbno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbno.setChecked(true);
                    rbyes.setChecked(false);
                    existingboards = "2";
                    oldboard.setVisibility(View.GONE);
                    textsize = "";
                } else {
                    existingboards = "";
                    oldboard.setVisibility(View.GONE);
                    rbno.setChecked(false);
                    textsize = "";
                }
            }
        });

        // fab1 adds a new-board row and fab2 an existing-board row; both open the same popup
        // layout but save to different tables.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddOrder();
            }
        });

        add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddOrder2();
            }
        });
        submit.setOnClickListener(this);
        // Replaces the preferences object used above; sendRetailer later reads the GUID through
        // this instance.
        mAppPreferences = new AppPreferences(this);
    }

    /**
     * Receives the tapped retailer-type RadioButton. The code is recorded only when the button is
     * checked, but the visibility switch runs either way, showing the one sales field that matches
     * the type.
     */
    public void onRadioButtonClicked1(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.newtype:
                if (checked) {
                    freezertype = "1";
                }
                exp_sales.setVisibility(View.VISIBLE);
                avg_sales.setVisibility(View.GONE);
                lastmth_sales.setVisibility(View.GONE);
                break;
            case R.id.old:
                if (checked) {
                    freezertype = "2";
                }
                exp_sales.setVisibility(View.GONE);
                avg_sales.setVisibility(View.VISIBLE);
                lastmth_sales.setVisibility(View.GONE);
                break;
            case R.id.converted:
                if (checked) {
                    freezertype = "3";
                }
                exp_sales.setVisibility(View.GONE);
                avg_sales.setVisibility(View.GONE);
                lastmth_sales.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Receives the tapped board-type RadioButton and stores its label as boardtype when it is
     * checked.
     */
    public void onRadioButtonClicked2(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.paint:
                if (checked) {
                    boardtype = "Paint";
                }
                break;
            case R.id.newboard:
                if (checked) {
                    boardtype = "New Board";
                }
                break;
            case R.id.sheetchange:
                if (checked) {
                    boardtype = "Sheet change";
                }
                break;
        }
    }

    /**
     * Only the submit view is registered with this listener; any other id falls through and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvSubmit:
                validateViews();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the board-entry popup for a new board. Saving stores a PosreqModel in the new-board
     * table and refreshes the list and jsonArray.
     */
    private void showAddOrder() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        dialog.setContentView(R.layout.current_stock_popup);
        final EditText boardtype = (EditText) dialog.findViewById(R.id.edit_boardtype);
        final EditText textwidth = (EditText) dialog.findViewById(R.id.edit_width);
        final EditText textheight = (EditText) dialog.findViewById(R.id.edit_height);
        final EditText sqft = (EditText) dialog.findViewById(R.id.edit_totsqft);
        final EditText totcost = (EditText) dialog.findViewById(R.id.edit_totcost);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Button buttonDialogYes = (Button) dialog.findViewById(R.id.btn_stock);
        buttonDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String width = textwidth.getText().toString();
                String height = textheight.getText().toString();
                String squareft = sqft.getText().toString();
                String totalcost = totcost.getText().toString();
                String type = boardtype.getText().toString();
                // A row is saved when at least one of type, total cost or square feet is filled;
                // width and height alone are not enough. Example: only width "4" and height "6"
                // leaves the dialog open and stores nothing.
                if (boardtype.getText().length() != 0 || totcost.getText().length() != 0 || sqft.getText().length() != 0) {
                    row.setVisibility(View.VISIBLE);
                    PosreqModel model = new PosreqModel(type, width, height, squareft, totalcost);
                    // Persisting before showList matters because showList rebuilds everything from
                    // the table, not from the dialog.
                    DBHelper.getInstance().insertposreqformtable(model);
                    showList();
                    dialog.dismiss();
                }
            }
        });
        Button buttonDialogNo = (Button) dialog.findViewById(R.id.btn_cancel);
        buttonDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same popup as showAddOrder, but the row becomes a PosreqModel2 in the existing-board table
     * and refreshes the second list and jsonArray2.
     */
    private void showAddOrder2() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        dialog.setContentView(R.layout.current_stock_popup);
        final EditText boardtype = (EditText) dialog.findViewById(R.id.edit_boardtype);
        final EditText textwidth = (EditText) dialog.findViewById(R.id.edit_width);
        final EditText textheight = (EditText) dialog.findViewById(R.id.edit_height);
        final EditText sqft = (EditText) dialog.findViewById(R.id.edit_totsqft);
        final EditText totcost = (EditText) dialog.findViewById(R.id.edit_totcost);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Button buttonDialogYes = (Button) dialog.findViewById(R.id.btn_stock);
        buttonDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String width = textwidth.getText().toString();
                String height = textheight.getText().toString();
                String squareft = sqft.getText().toString();
                String totalcost = totcost.getText().toString();
                String type = boardtype.getText().toString();

                // Same acceptance rule as the new-board dialog: any of type, cost or square feet.
                if (boardtype.getText().length() != 0 || totcost.getText().length() != 0 || sqft.getText().length() != 0) {
                    row.setVisibility(View.VISIBLE);
                    PosreqModel2 model = new PosreqModel2(type, width, height, squareft, totalcost);
                    DBHelper.getInstance().insertposreqformoldtable(model);
                    showList2();
                    dialog.dismiss();
                }
            }
        });
        Button buttonDialogNo = (Button) dialog.findViewById(R.id.btn_cancel);
        buttonDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Reloads the existing-board table and refreshes both jsonArray2 and the second list view from
     * it. Each call creates a fresh adapter and click listener, so colours changed by a tap are
     * reset.
     */
    private void showList2() {
        stockList2 = DBHelper.getInstance().getAllreqformsold();
        Gson gson = new Gson();
        // The TypeToken keeps the generic list type so Gson writes a JSON array of row objects,
        // which org.json then parses back into jsonArray2.
        String listString2 = gson.toJson(stockList2, new TypeToken<ArrayList<PosreqModel2>>() {
        }.getType());
        try {
            jsonArray2 = new JSONArray(listString2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new ListViewAdapter(this, stockList2, R.layout.order_board_row) {
            @Override
            public View prepareView(View v, int position, Object data) {
                tvProduct = (TextView) v.findViewById(R.id.tv_product);
                tv_category = (TextView) v.findViewById(R.id.tv_category);
                tvcarton = (TextView) v.findViewById(R.id.tv_carton);
                tvpack = (TextView) v.findViewById(R.id.tv_pack);
                tvcost = (TextView) v.findViewById(R.id.tv_cost);

                // Odd positions get pressed_fins and even positions light_green, e.g. rows 0, 1, 2
                // are green, fins, green.
                if (position % 2 == 1) {
                    v.setBackgroundColor(getResources().getColor(R.color.pressed_fins));
                } else {
                    v.setBackgroundColor(getResources().getColor(R.color.light_green));
                }
                PosreqModel2 jsonModel = (PosreqModel2) data;
                tvProduct.setText(jsonModel.getWidth());
                tv_category.setText(jsonModel.getBoard_type());
                tvcarton.setText(jsonModel.getHeight());
                tvpack.setText(jsonModel.getTotal_sq_feet());
                tvcost.setText(jsonModel.getEstimated_cost());
                // The model is stored as the row tag so the click handler can recover it without
                // indexing stockList2.
                v.setTag(jsonModel);
                return v;
            }
        };
        list_view_status1.setAdapter(adapter);
        setListViewHeightBasedOnItems(list_view_status1);
        // A tap highlights the row red with white text and asks whether to delete it.
        list_view_status1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                isSelected = true;
                tvProduct = (TextView) view.findViewById(R.id.tv_product);
                tv_category = (TextView) view.findViewById(R.id.tv_category);
                tvcarton = (TextView) view.findViewById(R.id.tv_carton);
                tvpack = (TextView) view.findViewById(R.id.tv_pack);
                tvcost = (TextView) view.findViewById(R.id.tv_cost);
                if (isSelected) {
                    view.setBackgroundColor(getResources().getColor(R.color.red));
                    tv_category.setTextColor(getResources().getColor(R.color.white));
                    tvProduct.setTextColor(getResources().getColor(R.color.white));
                    tvcarton.setTextColor(getResources().getColor(R.color.white));
                    tvpack.setTextColor(getResources().getColor(R.color.white));
                    tvcost.setTextColor(getResources().getColor(R.color.white));

                }
                final PosreqModel2 model = (PosreqModel2) view.getTag();
                AlertDialog.Builder adb = new AlertDialog.Builder(PosreqformActivity.this);
                adb.setTitle("Are you sure You want to delete this selected item?...");
                adb.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String pid = model.getBoard_type();
                        // Deletes by board type text, so the table rows matching that type are
                        // targeted, then the list is rebuilt.
                        DBHelper.getInstance().deleteboardRowold(pid);
                        showList2();
                    }
                });
                adb.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel restores the same striping rule as prepareView, using the tapped
                        // position, and resets the text to black.
                        if (position % 2 == 1) {
                            view.setBackgroundColor(getResources().getColor(R.color.pressed_fins));
                            tv_category.setTextColor(getResources().getColor(R.color.black));
                            tvProduct.setTextColor(getResources().getColor(R.color.black));
                            tvcarton.setTextColor(getResources().getColor(R.color.black));
                            tvpack.setTextColor(getResources().getColor(R.color.black));
                            tvcost.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            view.setBackgroundColor(getResources().getColor(R.color.light_green));
                            tv_category.setTextColor(getResources().getColor(R.color.black));
                            tvProduct.setTextColor(getResources().getColor(R.color.black));
                            tvcarton.setTextColor(getResources().getColor(R.color.black));
                            tvpack.setTextColor(getResources().getColor(R.color.black));
                            tvcost.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                });
                adb.show();
            }
        });
    }


    /**
     * Same flow as showList2 but for the new-board table, the first list view and jsonArray;
     * jsonArray is what validateViews requires to be non-empty.
     */
    private void showList() {
        stockList = DBHelper.getInstance().getAllreqforms();
        Gson gson = new Gson();
        String listString = gson.toJson(stockList, new TypeToken<ArrayList<PosreqModel>>() {
        }.getType());
        try {
            // Parse failures are only logged, leaving jsonArray as it was.
            jsonArray = new JSONArray(listString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new ListViewAdapter(this, stockList, R.layout.order_board_row) {
            @Override
            public View prepareView(View v, int position, Object data) {
                tvProduct = (TextView) v.findViewById(R.id.tv_product);
                tv_category = (TextView) v.findViewById(R.id.tv_category);
                tvcarton = (TextView) v.findViewById(R.id.tv_carton);
                tvpack = (TextView) v.findViewById(R.id.tv_pack);
                tvcost = (TextView) v.findViewById(R.id.tv_cost);

                if (position % 2 == 1) {
                    v.setBackgroundColor(getResources().getColor(R.color.pressed_fins));
                } else {
                    v.setBackgroundColor(getResources().getColor(R.color.light_green));
                }
                PosreqModel jsonModel = (PosreqModel) data;
                tvProduct.setText(jsonModel.getWidth());
                tv_category.setText(jsonModel.getBoard_type());
                tvcarton.setText(jsonModel.getHeight());
                tvpack.setText(jsonModel.getTotal_sq_feet());
                tvcost.setText(jsonModel.getEstimated_cost());
                // The model tag lets the click handler delete by the row's board type.
                v.setTag(jsonModel);
                return v;
            }
        };
        listView.setAdapter(adapter);
        setListViewHeightBasedOnItems(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                isSelected = true;
                tvProduct = (TextView) view.findViewById(R.id.tv_product);
                tv_category = (TextView) view.findViewById(R.id.tv_category);
                tvcarton = (TextView) view.findViewById(R.id.tv_carton);
                tvpack = (TextView) view.findViewById(R.id.tv_pack);
                tvcost = (TextView) view.findViewById(R.id.tv_cost);
                if (isSelected) {
                    view.setBackgroundColor(getResources().getColor(R.color.red));
                    tv_category.setTextColor(getResources().getColor(R.color.white));
                    tvProduct.setTextColor(getResources().getColor(R.color.white));
                    tvcarton.setTextColor(getResources().getColor(R.color.white));
                    tvpack.setTextColor(getResources().getColor(R.color.white));
                    tvcost.setTextColor(getResources().getColor(R.color.white));
                }
                final PosreqModel model = (PosreqModel) view.getTag();
                AlertDialog.Builder adb = new AlertDialog.Builder(PosreqformActivity.this);
                adb.setTitle("Are you sure You want to delete this selected item?...");
                adb.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String pid = model.getBoard_type();
                        // Deletes rows from the new-board table by board type, then showList
                        // re-reads the table and resets the row colours.
                        DBHelper.getInstance().deleteboardRow(pid);
                        showList();
                    }
                });
                adb.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Puts back the stripe colour of the tapped row, as prepareView chose it
                        // from position parity, and the black text.
                        if (position % 2 == 1) {
                            view.setBackgroundColor(getResources().getColor(R.color.pressed_fins));
                            tv_category.setTextColor(getResources().getColor(R.color.black));
                            tvProduct.setTextColor(getResources().getColor(R.color.black));
                            tvcarton.setTextColor(getResources().getColor(R.color.black));
                            tvpack.setTextColor(getResources().getColor(R.color.black));
                            tvcost.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            view.setBackgroundColor(getResources().getColor(R.color.light_green));
                            tv_category.setTextColor(getResources().getColor(R.color.black));
                            tvProduct.setTextColor(getResources().getColor(R.color.black));
                            tvcarton.setTextColor(getResources().getColor(R.color.black));
                            tvpack.setTextColor(getResources().getColor(R.color.black));
                            tvcost.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                });
                adb.show();
            }
        });
    }

    /**
     * Sizes a ListView to show every row without scrolling by measuring each row and summing
     * heights. It returns false and changes nothing when no adapter is set.
     */
    public static boolean setListViewHeightBasedOnItems(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int numberOfItems = listAdapter.getCount();
            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                // Each row is inflated afresh with no recycled view, so the measured heights do
                // not depend on what the screen currently shows.
                View item = listAdapter.getView(itemPos, null, listView);
                // Rows are measured as at most 500 dp wide, e.g. 1000 px at density 2.0, with
                // unlimited height so each reports its natural height.
                float px = 500 * (listView.getResources().getDisplayMetrics().density);
                item.measure(View.MeasureSpec.makeMeasureSpec((int) px, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                totalItemsHeight += item.getMeasuredHeight();
            }
            // Get total height of all item dividers.
            int totalDividersHeight = listView.getDividerHeight() * Math.max(0, numberOfItems - 1);
            // Get padding
            int totalPadding = listView.getPaddingTop() + listView.getPaddingBottom();
            // Set list height.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Example: 3 rows of 48 px, 2 px dividers and 8 px padding top and bottom give 144 + 4
            // + 16 = 164 px.
            params.height = totalItemsHeight + totalDividersHeight + totalPadding;
            listView.setLayoutParams(params);
            listView.requestLayout();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the remaining fields, checks the form in a fixed order and either shows the first
     * missing item or builds the request. The order is retailer type, board type, at least one new
     * board, the yes/no choice, then existing-board rows when yes was ticked.
     */
    private void validateViews() {
        boardmakername = makername.getText().toString();
        distdeposit = dist_deposit.getText().toString();
        delerdeposit = dealer_deposit.getText().toString();
        // freezertype holds "1" (new), "2" (old) or "3" (conversion)
        if (freezertype.equals("1")) {
            freezersales = exp_sales.getText().toString();
        }
        if (freezertype.equals("2")) {
            freezersales = avg_sales.getText().toString();
        }
        if (freezertype.equals("3")) {
            freezersales = lastmth_sales.getText().toString();
        }
        if (freezertype.equals("")) {
            showDialog("Please select Retailer type");
        } else if (boardtype.equals("")) {
            showDialog("Please select Board type");
        } else if (jsonArray.length() == 0) {
            showDialog("Please enter New board details");
        } else if (existingboards.equals("")) {
            showDialog("Please select Other board");
        } else if (existingboards.equals("1")) {
            textsize = jsonArray2.toString();
            if (jsonArray2.length() == 0) {
                showDialog("Please enter Existing or other board details");
            } else {
                BoardorderrequestModel model = new BoardorderrequestModel(
                        brandid,
                        distid,
                        extretid,
                        propretid,
                        freezertype,
                        freezersales,
                        boardtype,
                        jsonArray.toString(),
                        distdeposit,
                        delerdeposit,
                        boardmakername,
                        existingboards,
                        textsize
                );
                // Sends only when a network is available; otherwise an OK-only dialog explains it
                // and the form stays as filled.
                if (Networking.isNetworkAvailable(PosreqformActivity.this)) {
                    sendRetailer(model);
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(PosreqformActivity.this);
                    adb.setTitle("");
                    adb.setMessage(getResources().getString(R.string.wifiAndGPSConnection));
                    adb.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
            }
        } else {
            BoardorderrequestModel model = new BoardorderrequestModel(
                    brandid,
                    distid,
                    extretid,
                    propretid,
                    freezertype,
                    freezersales,
                    boardtype,
                    jsonArray.toString(),
                    distdeposit,
                    delerdeposit,
                    boardmakername,
                    existingboards,
                    textsize
            );
            if (Networking.isNetworkAvailable(PosreqformActivity.this)) {
                sendRetailer(model);
            } else {
                AlertDialog.Builder adb = new AlertDialog.Builder(PosreqformActivity.this);
                adb.setTitle("");
                adb.setMessage(getResources().getString(R.string.wifiAndGPSConnection));
                adb.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                adb.show();
            }
        }
    }

    /**
     * Posts the request as form parameters with the stored GUID and reports the result in dialogs.
     * The progress dialog spans the call from onStart to onFinish.
     */
    private void sendRetailer(BoardorderrequestModel model) {
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", mAppPreferences.getGUID());
            params.put("distributor_id", model.getDistyid());
            params.put("existing_retialer_id", model.getRetid());
            params.put("proposed_retailer_id", model.getPropretid());
            params.put("type", model.getType());
            params.put("sales", model.getSales());
            params.put("board_request_type", model.getBoardreqtype());
            params.put("new_boards", model.getNewboard());
            params.put("distributor_deposit", model.getDistydeposit());
            params.put("dealer_deposit", model.getDealerdeposit());
            params.put("board_maker_name", model.getBoardmakername());
            params.put("is_existing_boards", model.getExistboard());
            params.put("existing_boards", model.getExistboarddetails());
            params.put("brand_id", model.getBrandid());
            client.post("https://api.example/production/services/User_Services/board_order_request/", params, new AsyncHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    // Cancelable, so the back button can hide the dialog while the request keeps
                    // running.
                    progressBar.setCancelable(true);//you can cancel it by pressing back button
                    progressBar.setMessage("loading");
                    progressBar.setProgress(0);//initially progress is 0
                    progressBar.setMax(100);//sets the maximum value 100
                    progressBar.show();//displays the progress bar

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    progressBar.dismiss();//after work of progress is done dismiss the progress bar
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Any transport failure or non-success HTTP status ends here with the generic
                    // server error text.
                    showDialog(getResources().getString(R.string.serverError));
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String str = null;
                    try {
                        // UTF-8 is always supported, so this catch does not fire in practice and
                        // str stays non-null.
                        str = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (str == null) {
                            showDialog(getResources().getString(R.string.serverError));

                        } else {

                            // Expects a JSON object with "result" and "msg"; "errors" is read only
                            // when result is not "success", compared without regard to case.
                            JSONObject obj = new JSONObject(str);
                            // getString throws JSONException when a key is missing. That case is
                            // caught below and reported as a server error.
                            String result = obj.getString("result");
                            String message = obj.getString("msg");
                            if (result.equalsIgnoreCase("success")) {
                                progressBar.dismiss();//after work of progress is done dismiss the progress bar
                                // The drafts are cleared only after the server confirms, so a
                                // failed send keeps the rows on screen for a retry.
                                DBHelper.getInstance().DeleteallboardOrder();
                                DBHelper.getInstance().DeleteallboardOrderold();
                                showDialog2(message);

                            } else {
                                // A missing "errors" key throws JSONException, which the catch
                                // below turns into the generic server error.
                                String error_msg = obj.getString("errors");
                                showDialog(error_msg);

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Back never leaves directly; it asks for confirmation first because leaving throws away the
     * draft rows.
     */
    @Override
    public void onBackPressed() {
        showbackpressdialogue();
    }

    private void showbackpressdialogue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PosreqformActivity.this);
        builder.setMessage(getResources().getString(R.string.backnav));
        // Not cancelable, so only yes or no closes the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both draft tables are emptied before navigating, so the next requisition
                        // starts with no rows.
                        DBHelper.getInstance().DeleteallboardOrder();
                        DBHelper.getInstance().DeleteallboardOrderold();
                        // Returns to the list the form was opened from, proposed-retailer or
                        // existing-retailer, passing a fixed Nav extra, and finishes this screen.
                        if (ispropret.equals("1")) {
                            Intent visitIntent = new Intent(PosreqformActivity.this, SearchListproposedretailer.class);
                            visitIntent.putExtra("Nav", "39");
                            startActivity(visitIntent);
                            finish();
                        } else {
                            Intent visitIntent = new Intent(PosreqformActivity.this, SearchListActivity.class);
                            visitIntent.putExtra("Nav", "33");
                            startActivity(visitIntent);
                            finish();
                        }
                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Shows the server's success message; OK clears the drafts and returns to the matching
     * retailer list just as the confirmed back path does.
     */
    private void showDialog2(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(s);
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        DBHelper.getInstance().DeleteallboardOrder();
                        DBHelper.getInstance().DeleteallboardOrderold();
                        if (ispropret.equals("1")) {
                            Intent visitIntent = new Intent(PosreqformActivity.this, SearchListproposedretailer.class);
                            visitIntent.putExtra("Nav", "39");
                            startActivity(visitIntent);
                            finish();
                        } else {
                            Intent visitIntent = new Intent(PosreqformActivity.this, SearchListActivity.class);
                            visitIntent.putExtra("Nav", "33");
                            startActivity(visitIntent);
                            finish();
                        }
                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Clearing here also covers leaving by any other route, so the draft tables never carry rows
     * into the next visit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DBHelper.getInstance().DeleteallboardOrder();
        DBHelper.getInstance().DeleteallboardOrderold();
    }
}
