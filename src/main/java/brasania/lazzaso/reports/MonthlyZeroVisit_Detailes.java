/*
 * Lists one retailer's zero-order visits for the current month and shows a visit's reason and
 * comment in a read-only dialog when its row is tapped. onCreate copies the retailer, distributor
 * and user ids from the launching intent into static fields. getList then posts the guid, month
 * number, retailer id and selected brand id. handleResponse turns each data row into a model in
 * zeroObList and calls showList. showList binds that list to the ListView, and its click handler
 * reads back from the same list.
 */
package brasania.lazzaso.reports;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.models.MonthlyZeroOBModel;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.FixedUtils;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthlyZeroVisit_Detailes extends BaseActivity {

    ListView lv;
    LinearLayout line_layout_1;
    List<MonthlyZeroOBModel> zeroObList;
    AppPreferences sessionManager;

    /**
     * These statics are shared by every instance and keep their values after the activity closes.
     * onCreate overwrites ret_id, dist_id and uid each time.
     */
    public static String ret_id;
    public static String dist_id;
    public static String uid;
    public static String comment;

    ListViewAdapter adapter;

    /**
     * Calendar months start at 0, so 1 is added: in March get returns 2 and thisMonth1 becomes
     * "3", with no leading zero. These fields are set when the activity object is constructed, so
     * the month sent is the one current at that moment.
     */
    Calendar calendar = Calendar.getInstance();
    int thisMonth = calendar.get(Calendar.MONTH) + 1;
    String thisMonth1 = String.valueOf(thisMonth);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monthly_zero_visit_detailes);
        lv = (ListView) findViewById(R.id.zero_visit_listView);
        line_layout_1 = (LinearLayout) findViewById(R.id.line_layout_1);

        sessionManager = new AppPreferences(this);
        String color = sessionManager.getcolor();

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        getSupportActionBar().setTitle(getResources().getString(R.string.MonthlyZeroOrderVisits));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        line_layout_1.setBackground(new ColorDrawable(Color.parseColor(color)));

        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw. A missing key only stores null.
        Bundle extras = getIntent().getExtras();

        ret_id = extras.getString("ret_id");
        dist_id = extras.getString("dist_id");
        uid = extras.getString("uid");
        getList();
    }

    private void getList() {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("month", thisMonth1);
        params.put("retailer_id", ret_id);
        params.put("brand_id", getMyPreferences().getselectedbrandid());

        zeroObList = new ArrayList<>();

        Log.e("params", params.toString());

        new ServerHelper(this, FixedUtils.MONTHLY_SALES_REPORT_ZERO_DETAILES, params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                Log.e("visit Reponse ", String.valueOf(response));
                super.handleResponse(response);
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        Log.e("result 22 ", result);
                        if (result.equalsIgnoreCase("success")) {
                            // Connectivity is checked again when the reply arrives. If it is gone,
                            // no rows are parsed and the server-error dialog appears.
                            if (isNetworkAvailable(MonthlyZeroVisit_Detailes.this)) {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                if (jsonArray.length() == 0) {

                                    showDialog(getResources().getString(R.string.no_items));

                                } else {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject innerobj = jsonArray.getJSONObject(i);
                                        // The _id value is read and discarded, but getString
                                        // throws when the key is missing. Every row must therefore
                                        // carry _id, or the response ends in the server-error
                                        // dialog.
                                        innerobj.getString("_id");
                                        String name = innerobj.getString("shop_name");
                                        String retailer_id = innerobj.getString("retailer_id");
                                        String reason = innerobj.getString("reason");
                                        String comments = innerobj.getString("comments");
                                        String visit_date = innerobj.getString("visit_date");
                                        String done_by = innerobj.getString("done_by");

                                        // Positions that this endpoint does not supply are filled
                                        // with empty strings.
                                        MonthlyZeroOBModel model = new MonthlyZeroOBModel(name, "", retailer_id, reason, comments, "", "", visit_date, done_by);
                                        zeroObList.add(model);
                                        Log.e("Daily Visit report", "" + zeroObList);

                                        // showList runs inside the loop, once per row: with 3 rows
                                        // the adapter is built 3 times, and only the last build
                                        // holds all 3. If a later row fails to parse, the rows
                                        // before it stay on screen and the error dialog follows.
                                        showList();
                                    }
                                }
                            }else{
                                showDialog(getResources().getString(R.string.serverError));
                            }
                        } else {
                            String msg = obj.getString("msg");
                            String errors = obj.getString("errors");
                            showDialog(msg + '\n' + errors);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }

    private void showList() {

        adapter = new ListViewAdapter(MonthlyZeroVisit_Detailes.this, zeroObList, R.layout.monthly_zero_visit_row) {
            @Override
            public View prepareView(View view, int position, Object data) {
                TextView sno = (TextView) view.findViewById(R.id.vist_sno);
                TextView visit_date = (TextView) view.findViewById(R.id.visit_date);
                TextView ob_name = (TextView) view.findViewById(R.id.visit_count);
                MonthlyZeroOBModel modelL = (MonthlyZeroOBModel) data;
                // The serial number is position plus 1, so the first row shows 1. The view with id
                // visit_count receives getDone_by, not a count.
                sno.setText("" + (position + 1));
                visit_date.setText(localDate(modelL.getVisit_date()));
                ob_name.setText(modelL.getDone_by());
                view.setTag(modelL);
                return view;
            }
        };

        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Dialog dialog1 = new Dialog(MonthlyZeroVisit_Detailes.this);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.daily_zero_ob_visit_details);

                EditText tv_reason = (EditText) dialog1.findViewById(R.id.tv_reason);
                EditText tv_comment = (EditText) dialog1.findViewById(R.id.tv_comment);
                // Turning off focus and using TYPE_NULL keeps the keyboard from opening, so the
                // dialog only displays text.
                tv_reason.setFocusable(false);
                tv_reason.setInputType(InputType.TYPE_NULL);
                tv_comment.setFocusable(false);
                tv_comment.setInputType(InputType.TYPE_NULL);

                tv_reason.setText(zeroObList.get(position).getReason());

                String comments = zeroObList.get(position).getVisit_comments();
                // The comment field is made visible only for a non-empty comment; otherwise it
                // keeps the visibility the layout gives it.
                if (!comments.equals("")) {
                    tv_comment.setVisibility(View.VISIBLE);
                    tv_comment.setText(comments);
                }

                dialog1.show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
