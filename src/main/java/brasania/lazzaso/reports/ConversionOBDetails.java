/*
 * Lists the outlets returned by the conversion OB details service for the current month and
 * selected brand. onCreate tints the toolbar and title bar, builds the zero-padded month, and
 * requests the report. The reply handler parses each record into a ConversionModel, collects them
 * in conversionList, and binds them to the ListView through showList. Each row shows a serial
 * number, contact number and shop name. Back hands over to ConversionReportActivity.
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

public class ConversionOBDetails extends BaseActivity {
    ListViewAdapter adapter;
    /**
     * Stays null until a non-empty reply arrives. It is then replaced with a fresh list for each
     * such reply.
     */
    List<ConversionModel> conversionList;
    ListView lv;
    String current_month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversion_details_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        String color = mAppPreferences.getcolor();
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        setActionBarPreferences(toolbar, getResources().getString(R.string.conversion_report));
        LinearLayout main_layout = (LinearLayout) findViewById(R.id.tilte_linear);
        main_layout.setBackgroundColor(Color.parseColor(color));
        lv = (ListView) findViewById(R.id.conversionList);
        // Calendar.MONTH counts from zero, so March gives 2 + 1 = 3, which becomes "03", while
        // November gives 11, which stays "11".
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // two-digit month for the server
        current_month = (month < 10) ? "0" + month : String.valueOf(month);
        Log.e("month", "" + month);
        getreport();
    }

    /**
     * Posts GUID, two-digit month and selected brand id. The month must already be set, so this
     * runs only after onCreate has computed it.
     */
    private void getreport() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("month", current_month);
        params.put("brand_id",getMyPreferences().getselectedbrandid());
        Log.e("params", params.toString());
        new ServerHelper(this, FixedUtils.CONVERSION_OB_DETAILS_REPORT, params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                // String.valueOf turns a null reply into the text "null", so logging cannot fail
                // before the null check below.
                Log.e("Reponse ", String.valueOf(response));
                super.handleResponse(response);
                if (response == null)
                    ConversionOBDetails.this.showDialog(ConversionOBDetails.this.getResources().getString(R.string.serverError));
                else {
                    try {
                        String shop_name = "";
                        String contact_no = "";
                        String owner_name = "";
                        String registered_date = "";
                        String converted_date = "";
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("result").equalsIgnoreCase("success")) {
                            // The device is checked for connectivity after the reply arrives. If
                            // it is offline then, a server-error dialog is shown instead of the
                            // list.
                            if (isNetworkAvailable(ConversionOBDetails.this)) {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                if (jsonArray.length() == 0)
                                    ConversionOBDetails.this.showDialog(ConversionOBDetails.this.getResources().getString(R.string.no_items));
                                else {
                                    // A new list is built so that rows from an earlier reply are
                                    // not shown again.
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
                                        // The adapter is rebuilt after each row is added. With
                                        // three records, three adapters are created, and the last
                                        // one shows all three rows.
                                        showList();
                                    }
                                }
                            } else
                                ConversionOBDetails.this.showDialog(ConversionOBDetails.this.getResources().getString(R.string.serverError));
                        } else {
                            String msg = obj.getString("msg");
                            String errors = obj.getString("errors");
                            ConversionOBDetails.this.showDialog(msg + "\n" + errors);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ConversionOBDetails.this.showDialog(ConversionOBDetails.this.getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }

    private void showList() {

        adapter = new ListViewAdapter(ConversionOBDetails.this, conversionList, R.layout.conversion_report_item) {

            @Override
            public View prepareView(View view, int position, Object data) {
                TextView sno = (TextView) view.findViewById(R.id.sno);
                TextView contact = (TextView) view.findViewById(R.id.contact);
                TextView outlet = (TextView) view.findViewById(R.id.outlet);
                ConversionModel modelL = (ConversionModel) data;
                // The addition happens before the string concatenation, so position 4 shows "5",
                // not "41".
                sno.setText(position + 1 + "");
                contact.setText(modelL.getContact_no());
                outlet.setText(modelL.getShop_name());

                // The row's model is kept on the view so that code handling the row can read it
                // back.
                view.setTag(modelL);
                return view;
            }
        };

        lv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {

        // Returns to the summary screen through gotoNextByFinish instead of the default back
        // behaviour.
        gotoNextByFinish(ConversionReportActivity.class);
    }
}
