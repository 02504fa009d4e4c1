/*
 * Lists the outlets converted in the current month for the selected brand, as returned by the
 * conversion details service. onCreate tints the toolbar and title bar, computes the zero-padded
 * month, and starts the request. The reply handler builds a ConversionModel per record, gathers
 * them in conversionList, and binds them through showList to rows showing a serial number, contact
 * number and shop name. Back goes to ConversionReportActivity.
 */
package brasania.lazzaso.reports;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.models.ConversionModel;
import brasania.lazzaso.utils.FixedUtils;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConverstionDetails extends BaseActivity {
    ListViewAdapter adapter;
    /**
     * Null until a reply with at least one record arrives. Each such reply gets a new list.
     */
    List<ConversionModel> conversionList;
    ListView lv;
    LinearLayout linearlayout;
    String current_month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversion_details_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        String color = mAppPreferences.getcolor();
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        setActionBarPreferences(toolbar, getResources().getString(R.string.conversion_report));
        linearlayout = (LinearLayout) findViewById(R.id.tilte_linear);
        linearlayout.setBackgroundColor(Color.parseColor(color));
        lv = (ListView) findViewById(R.id.conversionList);
        // Calendar.MONTH counts from zero, so January yields 0 + 1 = 1, which becomes "01".
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // two-digit month for the server
       current_month = (month < 10) ? "0" + month : String.valueOf(month);
        Log.e("month", "" + month);
        getreport();


    }

    /**
     * Sends the GUID, current_month and brand id to the conversion details endpoint. The month
     * comes from onCreate and must be set before this call.
     */
    private void getreport() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("month",current_month);
        params.put("brand_id",getMyPreferences().getselectedbrandid());
        Log.e("params", params.toString());
        new ServerHelper(this, FixedUtils.CONVERSATION_DETAILS_REPORT, params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                // String.valueOf lets a null reply be logged as "null" before it is checked.
                Log.e("Reponse ", String.valueOf(response));
                super.handleResponse(response);
                if (response == null)
                    ConverstionDetails.this.showDialog(ConverstionDetails.this.getResources().getString(R.string.serverError));
                else {
                    try {
                        String shop_name = "";
                        String contact_no = "";
                        String owner_name = "";
                        String registered_date = "";
                        String converted_date = "";
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("result").equalsIgnoreCase("success")) {
                            // Connectivity is checked only once the reply arrives. If the device
                            // is offline then, the server-error dialog appears instead.
                            if (isNetworkAvailable(ConverstionDetails.this)) {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                if (jsonArray.length() == 0)
                                    ConverstionDetails.this.showDialog(ConverstionDetails.this.getResources().getString(R.string.no_items));
                                else {
                                    // Rebuilt for each non-empty reply, so old rows are dropped.
                                    conversionList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        shop_name = jsonObject.getString("shop_name");
                                        owner_name = jsonObject.getString("owner_name");
                                        contact_no = jsonObject.getString("contact_no");
                                        registered_date = jsonObject.getString("registered_date");
                                        converted_date = jsonObject.getString("converted_date");
                                        ConversionModel model = new ConversionModel(shop_name, owner_name, contact_no, registered_date, converted_date);
                                        conversionList.add(model);
                                        // Called once per record, so the adapter is recreated for
                                        // each row. The final call binds the complete list.
                                        showList();
                                    }
                                }
                            } else
                                ConverstionDetails.this.showDialog(ConverstionDetails.this.getResources().getString(R.string.serverError));
                        } else {
                            String msg = obj.getString("msg");
                            String errors = obj.getString("errors");
                            ConverstionDetails.this.showDialog(msg + "\n" + errors);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ConverstionDetails.this.showDialog(ConverstionDetails.this.getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }

    private void showList() {

        adapter = new ListViewAdapter(ConverstionDetails.this, conversionList, R.layout.conversion_report_item) {

            @Override
            public View prepareView(View view, int position, Object data) {
                TextView sno = (TextView) view.findViewById(R.id.sno);
                TextView contact = (TextView) view.findViewById(R.id.contact);
                TextView outlet = (TextView) view.findViewById(R.id.outlet);
                ConversionModel modelL = (ConversionModel) data;
                // The number is computed first and then turned into text, so the first row
                // (position 0) reads "1".
                sno.setText(position + 1 + "");
                contact.setText(modelL.getContact_no());
                outlet.setText(modelL.getShop_name());

                // Each row view carries its model as a tag for later lookup.
                view.setTag(modelL);
                return view;
            }
        };

        lv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {

        // Back returns to the summary screen via gotoNextByFinish.
        gotoNextByFinish(ConversionReportActivity.class);
    }
}
