/*
 * Lists proposed retailers for the current month and selected brand. onCreate colours the toolbar
 * and title row from the stored colour and computes a two-digit month. getreport sends that month,
 * with the guid and brand id, to the proposed-details endpoint. The reply's "data" array becomes
 * ConversionModel rows, and showList binds a serial number, contact and shop name into each
 * ListView row. Back leaves through gotoNextByFinish to ConversionReportActivity.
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

public class ProposedDetails extends BaseActivity
{
    ListViewAdapter adapter;
    /**
     * The month sent to the server, always two digits, from "01" to "12".
     */
    String current_month;
    /**
     * Filled from the reply's "data" array. It stays null until a non-empty successful reply
     * arrives.
     */
    List<ConversionModel> conversionList;
    LinearLayout tilte_linear;
    Toolbar toolbar;
    ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversion_details_activity);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Color.parseColor throws IllegalArgumentException for colour text it cannot parse. The
        // same colour is used for the toolbar and the title row.
        String v = mAppPreferences.getcolor();
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        setActionBarPreferences(toolbar, getResources().getString(R.string.conversion_report));

        lv = (ListView) findViewById(R.id.conversionList);
        tilte_linear = (LinearLayout) findViewById(R.id.tilte_linear);
        tilte_linear.setBackgroundColor(Color.parseColor(v));

        // Calendar.MONTH counts from 0, so 1 is added: March gives 2, which becomes 3. Months
        // below 10 get a leading zero, so 3 becomes "03": '0' + "" turns the char into the string
        // "0" before 3 is appended. November stays "11".
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (month < 10)
        {
            current_month = '0' + "" + month;

        }
        else
            current_month = String.valueOf(month);

        getreport();
    }

    /**
     * Sends the guid, month and brand id. The anonymous ServerHelper's handleResponse parses the
     * reply and fills conversionList.
     */
    private void getreport()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("month", current_month);
        params.put("brand_id", getMyPreferences().getselectedbrandid());
        Log.e("params", params.toString());
        new ServerHelper(ProposedDetails.this, FixedUtils.PROPOSED_DETAILS_REPORT, params, "Please wait..", 1)
        {

            @Override
            protected void handleResponse(String response)
            {
                Log.e("Reponse ", "" + response);
                super.handleResponse(response);

                // A null reply is reported only through the server error dialog.
                if (response == null)
                {
                    showDialog(getResources().getString(R.string.serverError));

                }
                else
                {
                    try
                    {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        // Only a "success" result, in any letter case, is parsed. Any other result
                        // leads to the msg/errors dialog below.
                        if (result.equalsIgnoreCase("success"))
                        {

                            // The rows are parsed only while isNetworkAvailable reports a
                            // connection; otherwise the server error dialog is shown.
                            if (isNetworkAvailable(ProposedDetails.this))
                            {
                                // Here "data" must be a JSON array; if it isn't, getJSONArray
                                // throws JSONException, which is reported below as a server error.
                                JSONArray jsonArray = obj.getJSONArray("data");

                                // An empty array shows the no-items dialog, and the list and
                                // adapter are left as they were.
                                if (jsonArray.length() == 0)
                                {
                                    showDialog(getResources().getString(R.string.no_items));
                                }
                                else
                                {
                                    // A new list is made for each reply, so rows from an earlier
                                    // call are not kept.
                                    conversionList = new ArrayList<>();
                                    for (int i = 0 ; i < jsonArray.length() ; i++)
                                    {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String shop_name = jsonObject.getString("shop_name");
                                        String owner_name = jsonObject.getString("owner_name");
                                        String contact_no = jsonObject.getString("contact_no");
                                        // owner_name, proposed_date and done_by are stored in the
                                        // model, but showList displays only the contact number and
                                        // shop name.
                                        String proposed_date = jsonObject.getString("proposed_date");
                                        String done_by = jsonObject.getString("done_by");

                                        ConversionModel model = new ConversionModel(shop_name, owner_name, contact_no, proposed_date, done_by);
                                        conversionList.add(model);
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
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }

                }
            }
        };

    }

    /**
     * Binds conversionList to the ListView. Serial numbers come from the row position, so position
     * 0 shows "1" and position 4 shows "5".
     */
    private void showList()
    {
        adapter = new ListViewAdapter(ProposedDetails.this, conversionList, R.layout.conversion_report_item)
        {
            @Override
            public View prepareView(View v, int position, Object data)
            {
                TextView sno = (TextView) v.findViewById(R.id.sno);
                TextView contact = (TextView) v.findViewById(R.id.contact);
                TextView outlet = (TextView) v.findViewById(R.id.outlet);
                // Each row reads its model from the data argument cast to ConversionModel, so the
                // list must hold only ConversionModel objects.
                ConversionModel modelL = (ConversionModel) data;

                sno.setText((position + 1) + "");
                contact.setText(modelL.getContact_no());
                outlet.setText(modelL.getShop_name());
                v.setTag(modelL);
                return v;
            }
        };
        lv.setAdapter(adapter);
    }

    /**
     * Back hands navigation to the inherited gotoNextByFinish with ConversionReportActivity as the
     * target.
     */
    @Override
    public void onBackPressed()
    {
        gotoNextByFinish(ConversionReportActivity.class);

    }
}
