/*
 * Shows the retailers registered in the current month for the selected brand as a searchable list.
 * The first time the page becomes visible, getReport posts the GUID, month number and brand id to
 * the month report service. Its callback turns each entry of the returned data array into a model
 * in mList_data and then calls showList once. showList binds that list to an adapter that shows
 * contact number and shop name, and wires the search box so each keystroke narrows the rows. A
 * server error, an empty result or malformed JSON ends in a dialog instead of a list.
 */
package brasania.lazzaso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.models.New_Registration_Today_report_Model;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.FixedUtils;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class New_RegistrationMonthReport extends BaseFragment {
    private EditText inputSearch;
    private ListViewAdapter adapter;
    private ListView dsrListView;
    AppPreferences appPreferences;
    Calendar calendar = Calendar.getInstance();
    /**
     * Calendar.MONTH is zero-based, so 1 is added: in the twelfth month get returns 11 and
     * thisMonth becomes 12. The value is fixed when the fragment object is created, not when the
     * report is fetched.
     */
    int thisMonth = 1 + calendar.get(Calendar.MONTH);
         /**
          * Request parameters are strings, so the month goes out as its decimal text, e.g. "3",
          * with no leading zero.
          */
         String thisMonth1 = String.valueOf(thisMonth);
    /**
     * Only the response callback fills this list, and it only appends and never clears. The
     * adapter built in showList reads this same list.
     */
    ArrayList<New_Registration_Today_report_Model> mList_data = new ArrayList<>();
    /**
     * Set after the first fetch so that later visibility changes do not request the rows again and
     * append them a second time.
     */
    boolean loaded = false;

    public New_RegistrationMonthReport() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.activity_searchlist_newretailer, container, false);

        // Both views are kept in fields because showList attaches the adapter and the search
        // listener to them once the server responds.
        dsrListView = (ListView) rootView.findViewById(R.id.dsr_list_view);
        inputSearch = (EditText) rootView.findViewById(R.id.inputSearchdsr);



        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first change to visible triggers a fetch. Later calls, visible or not, only
        // reach the superclass.
        if (isVisibleToUser && !loaded) {

            getReport();

            loaded = true;
        }
    }


    private void getReport() {
        HashMap<String, String> params = new HashMap<>();

        params.put("guid", getMyPreferences().getGUID());
        params.put("month", thisMonth1);
        params.put("brand_id", getMyPreferences().getselectedbrandid());

        Log.e("params", params.toString());

        // Constructing ServerHelper sends the request. The overridden handleResponse gets the raw
        // body, or null, and first passes it to the superclass handling.
        new ServerHelper(getActivity(), FixedUtils.NEW_REGISTRATION_MONTH_REPORT, params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                Log.e("Reponse ", String.valueOf(response));
                super.handleResponse(response);
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {

                    try {
                        JSONObject obj = new JSONObject(response);
                        // Any result other than success goes to the branch that shows the server's
                        // msg and errors. A missing result, data, msg or errors key makes
                        // getString or getJSONArray throw JSONException, which ends in the generic
                        // server error dialog.
                        if (obj.getString("result").equalsIgnoreCase("success")) {
                            // Even after a success response, a missing network at this point shows
                            // the server error dialog and no list.
                            if (isNetworkAvailable(getActivity())) {
                                JSONArray jsonArray = (JSONArray) obj.getJSONArray("data");
                                if (jsonArray.length() == 0) {
                                    showDialog(getResources().getString(R.string.no_items));
                                } else {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        // An empty shop name is stored as N/A, so both the row and
                                        // the search see that text. The other fields are kept as
                                        // sent.
                                        String s = jsonObject.getString("shop_name").equals("") ? "N/A" : jsonObject.getString("shop_name");
                                        String owner_name = jsonObject.getString("owner_name");
                                        String contact_no = jsonObject.getString("contact_no");
                                        String retailer_id= jsonObject.getString("retailer_id");

                                        // The fifth argument is the fixed text "done by" for every
                                        // row.
                                        New_Registration_Today_report_Model model = new New_Registration_Today_report_Model(retailer_id,s,owner_name,contact_no,"done by");

                                        mList_data.add(model);

                                    }
                                    // Called once, after the whole array is parsed, so the adapter
                                    // is built over the complete list.
                                    showList();


                                }
                            } else {
                                showDialog(getResources().getString(R.string.serverError));
                            }
                        } else {
                            String msg = obj.getString("msg");
                            String  errors = obj.getString("errors");
                            showDialog(msg+"\n"+errors);
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }


    private void showList() {
        try {
            // Each row shows the contact number, two spaces, a dash, two spaces and then the shop
            // name, e.g. 98765  -  N/A. The model is stored as the row's tag.
            adapter = new ListViewAdapter(getActivity(), mList_data, R.layout.search_list_item) {
                @Override
                public View prepareView(View v, int position, Object data) {
                    TextView name = (TextView) v.findViewById(R.id.product_name);
                    New_Registration_Today_report_Model model = (New_Registration_Today_report_Model) data;
                    name.setText(model.getContact_num()+"  -  "+model.getShop_name());
                    v.setTag(model);
                    return v;
                }

                @Override
                public void filter(String charText, List list, List filteredList) {
                    // The query is upper-cased with the default locale. Shop names are upper-cased
                    // before matching, but contact numbers are compared as stored. For example,
                    // typing "abc" becomes "ABC" and matches a shop named Abc Traders.
                    charText = charText.toUpperCase(Locale.getDefault());
                    list.clear();
                    // An empty query refills list with every item from filteredList, which brings
                    // back the full set.
                    if (charText.length() == 0) {
                        list.addAll(filteredList);
                    } else {
                        for (Object object : filteredList) {
                            New_Registration_Today_report_Model user = (New_Registration_Today_report_Model) object;
                            if (user.getContact_num().contains(charText)||user.getShop_name().toUpperCase().contains(charText) ) {
                                list.add(user);
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            };

            dsrListView.setAdapter(null);
            dsrListView.setAdapter(adapter);
            dsrListView.setTextFilterEnabled(true);
            inputSearch.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // When user changed the Text
                    adapter.filter(cs.toString());
                    // Each text change runs the adapter's one-argument filter again with the whole
                    // current text of the search box, then refreshes the rows.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });
        } catch (Exception e) {
            // A failure while building the adapter or wiring the listener is only printed, and the
            // list view keeps whatever adapter it had.
            e.printStackTrace();
        }
    }

}
