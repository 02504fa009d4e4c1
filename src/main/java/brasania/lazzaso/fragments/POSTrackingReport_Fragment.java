/*
 * Downloads POS tracking rows for the selected brand from a reporting service, stores each row in
 * the local branding table, and shows the rows filtered by radio-button tabs. onCreate clears the
 * table and starts the request. The response handler fills the table, then calls setListCategory3,
 * which reads the main tab and either loads the rows or reveals a sub-tab group whose selection
 * picks the query. Every load goes through setdata_db, which queries the table, binds a ListView,
 * and opens a detail dialog on tap with two images fetched by DownloadImageTask. The three
 * checked-id fields hold each tab group's last choice between reloads.
 */
package brasania.lazzaso.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.Branding_Report_Model;
import brasania.lazzaso.models.FReezer_Complaining_Model;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ConstantsHelper;
import brasania.lazzaso.utils.ServerHelper;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Needs the host to have GUID, selected brand id and a color string in preferences before
 * creation. The views bound in onCreateView must exist before the server response calls
 * setListCategory3.
 */
public class POSTrackingReport_Fragment extends BaseFragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    AppPreferences mAppPreferance;
    ArrayList<Branding_Report_Model> mlist = new ArrayList<Branding_Report_Model>();
    LinearLayout abc_mt_linear, abc_retailers;
    RadioButton rbCategory_mt, rbwholesale_button, rbModernTrade_button, rbCategor3_11;
    TextView rettname, et_min_name, installed, ret_contact, et_Warranty, last_updated, brand_name;
    RadioGroup rgTabs_reatiler, rgTabs_main, rgTabs;
    FReezer_Complaining_Model model;
    /**
     * Last checked id in rgTabs. It starts on the first sub-tab, so revealing that group before
     * any tap still loads a valid filter.
     */
    int checkedId1 = R.id.rb_zero_m_a1;
    /**
     * Last checked id in rgTabs_reatiler. It is read again whenever the retailer main tab is
     * reselected, so the earlier sub-choice is kept.
     */
    int checkedId_abc = R.id.rb_zero_r_a1;
    /**
     * Starts on wholesale, so the first setListCategory3 after download shows the wholesale rows
     * with category "1" and an empty type.
     */
    int checkedId_main = R.id.rbwholesale_button;
    private ListViewAdapter adapter;
    private ListView list;
    ImageView activity_image_one, activity_image_two, signage;

    /**
     * Each of the three listeners saves the new id first and then reloads, because the dispatch
     * methods read the fields rather than their arguments.
     */
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId1 = checkedId;
            setListCategory();
        }
    };
    RadioGroup.OnCheckedChangeListener listenerr = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId_abc = checkedId;
            setListCategory2();
        }
    };
    RadioGroup.OnCheckedChangeListener listner_3 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId_main = checkedId;
            setListCategory3();
        }
    };

    /**
     * Maps the rgTabs choice to category "4" and a type string. For example, rb_zero_m_b2 gives
     * setdata_db("4", "2"), and rb_zero_m_d4 passes an empty type. The checks are separate ifs,
     * but one id matches at most one of them.
     */
    public void setListCategory() {

        if (checkedId1 == R.id.rb_zero_m_a1 && mlist != null) {
            list.setAdapter(null);
            setdata_db("4", "1");
        }


        if (checkedId1 == R.id.rb_zero_m_b2 && mlist != null) {
            list.setAdapter(null);
            setdata_db("4", "2");
        }


        if (checkedId1 == R.id.rb_zero_m_c3 && mlist != null) {
            list.setAdapter(null);
            setdata_db("4", "3");
        }


        // Unlike the other three branches, this one does not check mlist.
        if (checkedId1 == R.id.rb_zero_m_d4) {
            list.setAdapter(null);
            setdata_db("4", "");
        }
    }

    /**
     * Same idea for the retailer group with category "2". An id outside the three known ones
     * leaves the list empty, because no branch fires.
     */
    public void setListCategory2() {

        if (checkedId_abc == R.id.rb_zero_r_a1 && mlist != null) {
            list.setAdapter(null);
            mlist.clear();
            setdata_db("2", "1");
        }


        if (checkedId_abc == R.id.rb_zero_r_b2 && mlist != null) {
            list.setAdapter(null);
            mlist.clear();
            setdata_db("2", "2");
        }


        if (checkedId_abc == R.id.rb_zero_r_c3 && mlist != null) {
            list.setAdapter(null);
            mlist.clear();
            setdata_db("2", "3");
        }
    }


    /**
     * Main tab dispatch. Wholesale and corporate load directly, while retailer and modern trade
     * show their sub-tab row and defer the choice to setListCategory2 or setListCategory.
     */
    public void setListCategory3() {


        if (checkedId_main == R.id.rbwholesale_button) {
            wholesale();
        }

        if (checkedId_main == R.id.rbCorporate_button) {
            corporate();
        }

        if (checkedId_main == R.id.rbretail_button) {
            retailer_method();
        }


        if (checkedId_main == R.id.rbModernTrade_button) {

            modertrand_method();
        }
    }


    public POSTrackingReport_Fragment() {
    }

    private int mPage;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Color.parseColor throws on a string it cannot parse, so a bad stored color makes view
        // creation fail.
        View rootView = inflater.inflate(R.layout.activity_branding_report, container, false);
        mAppPreferance = new AppPreferences(getActivity());
        String v = mAppPreferance.getcolor();
        list = (ListView) rootView.findViewById(R.id.lvPendingList);

        LinearLayout tilte_linear = (LinearLayout) rootView.findViewById(R.id.tilte_linear);
        tilte_linear.setBackgroundColor(Color.parseColor(v));

        rgTabs = (RadioGroup) rootView.findViewById(R.id.rgTabs);
        rgTabs = (RadioGroup) rootView.findViewById(R.id.rgTabs);
        last_updated = (TextView) rootView.findViewById(R.id.last_updated);

        rgTabs_reatiler = (RadioGroup) rootView.findViewById(R.id.rgTabs_reatiler);
        rgTabs_main = (RadioGroup) rootView.findViewById(R.id.rgTabs_main);

        rbCategory_mt = (RadioButton) rootView.findViewById(R.id.rbCategory4);
        rbModernTrade_button = (RadioButton) rootView.findViewById(R.id.rbModernTrade_button);

        rbwholesale_button = (RadioButton) rootView.findViewById(R.id.rbwholesale_button);
        rbCategor3_11 = (RadioButton) rootView.findViewById(R.id.rb_zero_r_a1);

        abc_mt_linear = (LinearLayout) rootView.findViewById(R.id.abcmt_linear);
        abc_retailers = (LinearLayout) rootView.findViewById(R.id.abc_retailers);


        // Listeners are attached after all views are found, because each callback can touch list
        // and both sub-tab layouts.
        rgTabs.setOnCheckedChangeListener(listener);
        rgTabs_reatiler.setOnCheckedChangeListener(listenerr);
        rgTabs_main.setOnCheckedChangeListener(listner_3);


        return rootView;
    }

    boolean loaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // loaded becomes true on the first visible hint and never resets.
        if (isVisibleToUser && !loaded) {
            loaded = true;
        }
    }

    /**
     * Runs before onCreateView, so the request starts before the views exist. The handler relies
     * on the views being ready when it calls back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ServerHelper.isNetworkAvailable(getActivity())) {
            // The table is emptied before fetching, so a later query returns only rows from this
            // response. Without a network the table is left as it was and only a dialog is shown.
            DBHelper.getInstance().delete_BRANDING_TABLE_table();
            get_Complain_Data();

        } else {
            showDialog(getResources().getString(R.string.internetDialog));
        }
    }

    /**
     * Both sub-tab rows are hidden because this tab has no sub-filter.
     */
    private void wholesale() {
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("1", "");

    }


    private void corporate() {
        list.setAdapter(null);
        abc_mt_linear.setVisibility(View.GONE);
        abc_retailers.setVisibility(View.GONE);
        setdata_db("3", "");
    }


    /**
     * Shows the retailer sub-tabs and reloads with the stored checkedId_abc instead of resetting
     * it.
     */
    private void retailer_method() {
        abc_retailers.setVisibility(View.VISIBLE);
        abc_mt_linear.setVisibility(View.GONE);
        list.setAdapter(null);
        setListCategory2();

    }


    private void modertrand_method() {
        abc_mt_linear.setVisibility(View.VISIBLE);
        abc_retailers.setVisibility(View.GONE);
        list.setAdapter(null);
        setListCategory();
    }


    /**
     * Replaces mlist with a fresh query result and binds a new adapter. On an empty or null result
     * it shows the no-items dialog and leaves the list without an adapter, because callers cleared
     * it first. Any exception is only printed, so the screen then keeps whatever the caller left.
     */
    private void setdata_db(String category, String type) {
        mlist.clear();
        try {
            // The click listener below reads this field. Because the adapter and the field are set
            // in the same call, a tapped position refers to the same element the row shows.
            mlist = DBHelper.getInstance().get_ALL_data_branding_tacking(category, type);
            if (mlist != null && !mlist.isEmpty()) {
                adapter = new ListViewAdapter(getActivity(), mlist, R.layout.list_item_daily_sales_new) {
                    @Override
                    public View prepareView(View v, int position, Object data) {
                        TextView expandedListItem = (TextView) v.findViewById(R.id.expandedListItem);
                        TextView contact_number = (TextView) v.findViewById(R.id.contact_number);
                        TextView sno = (TextView) v.findViewById(R.id.sno);
                        TextView done_by = (TextView) v.findViewById(R.id.done_by);

                        Branding_Report_Model model = (Branding_Report_Model) data;
                        Log.e("model", model.toString());
                        expandedListItem.setText(model.getShop_name());
                        done_by.setText(model.getTracking_done_by());
                        contact_number.setText(model.getContact_no());
                        // Rows are numbered from one, so position 0 shows "1".
                        String index = String.valueOf(position + 1);
                        sno.setText(index);
                        // The model is stored as the row's tag so it travels with the recycled
                        // view.
                        v.setTag(model);

                        return v;
                    }
                };
                list.setAdapter(null);
                list.setAdapter(adapter);
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A new dialog is built on each tap. The view fields are reassigned, so
                        // they always point at the most recently opened dialog.
                        final Dialog dialog1 = new Dialog(getActivity());
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.alert_dailog_tracking_report);

                        rettname = (TextView) dialog1.findViewById(R.id.ret_tname123);
                        rettname.setFocusable(false);
                        // InputType.TYPE_NULL together with setFocusable(false) keeps the fields
                        // read-only when the layout uses editable views.
                        rettname.setInputType(InputType.TYPE_NULL);
                        installed = (TextView) dialog1.findViewById(R.id.installed);
                        installed.setFocusable(false);
                        installed.setInputType(InputType.TYPE_NULL);
                        ret_contact = (TextView) dialog1.findViewById(R.id.ret_contact);
                        ret_contact.setFocusable(false);
                        ret_contact.setInputType(InputType.TYPE_NULL);
                        activity_image_one = (ImageView) dialog1.findViewById(R.id.activity_image_one);
                        activity_image_two = (ImageView) dialog1.findViewById(R.id.activity_image_two);
                        signage = (ImageView) dialog1.findViewById(R.id.signage);
                        rettname.setText(mlist.get(position).getShop_name());
                        installed.setText(formatLocally(mlist.get(position).getTracked_date()));
                        ret_contact.setText(mlist.get(position).getContact_no());
                        // Images load only when online. Otherwise a toast appears, and the dialog
                        // still opens with the text fields filled.
                        if (ServerHelper.isNetworkAvailable(getActivity())) {
                            // Each image URL is the service base followed by the row's stored
                            // out_shop or in_shop path.
                            new DownloadImageTask(activity_image_one)
                                    .execute("https://reports.example/production/services/" + mlist.get(position).getOut_shop());

                            new DownloadImageTask(activity_image_two)
                                    .execute("https://reports.example/production/services/" + mlist.get(position).getIn_shop());


                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.internet), Toast.LENGTH_SHORT).show();

                        }

                        dialog1.show();

                    }
                });

            } else {
                showDialog(getResources().getString(R.string.no_items));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one image off the main thread into the ImageView given at construction. Only the first
     * URL passed to execute is used.
     */
    class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {

            this.bmImage = bmImage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Opens the URL stream, decodes it, and closes it in finally even if decoding throws. Any
         * failure is logged and yields null.
         */
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                try {
                    mIcon11 = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                Log.e("Error", "" + e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // A null bitmap, from a network or decode failure, leaves the ImageView unchanged.
            // Otherwise the image is shown cropped to a circle.
            if (result != null) {
                bmImage.setImageBitmap(ConstantsHelper.getCircularBitmap(result));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean z = true;


        // Home starts the report dashboard and finishes the host activity, so back does not return
        // here. Handled items return true, and others defer to the superclass result.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                Intent visitIntent = new Intent(getActivity(), Report_dashboard_new.class);

                startActivity(visitIntent);
                getActivity().finish();
                break;

            default:
                z = super.onOptionsItemSelected(item);
                break;
        }

        return z;
    }


    //  JSon_Parsing_Here
    private void get_Complain_Data() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("brand_id", getMyPreferences().getselectedbrandid());
        Log.e("params", params.toString());
        new ServerHelper(getActivity(), "https://reports.example/production/services/User_Services/report_pos_tracking/", params
                , "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                // A null response shows the server-error dialog and leaves the table empty, as
                // onCreate cleared it.
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {

                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");

                        // Only a "success" result is parsed. The match ignores case, so "SUCCESS"
                        // also passes.
                        if (result.equalsIgnoreCase("success")) {
                            // Network state is checked again after the reply arrives. If the
                            // device went offline, the data is ignored and nothing is stored.
                            if (isNetworkAvailable(getActivity())) {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                // Rows are inserted one by one, so if a later row fails, earlier
                                // ones are already stored. The catch below then deletes them all.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String retid = jsonObject.getString("retailer_id");
                                    String ret_name = null, ret_owner, ret_contact, class_, category, outlet_type, modern_trade_type,
                                            glowsign, wall_painting, signage, installed_date, out_shop, in_shop, tracked_date, installation_done_by, tracking_done_by;
                                    // Only an empty shop_name or owner_name becomes "N/A". Every
                                    // other field is stored as returned. A missing key makes
                                    // getString throw, which ends the loop: the table is emptied
                                    // and the server-error dialog is shown.
                                    if (jsonObject.getString("shop_name").equals("")) {
                                        ret_name = "N/A";
                                    } else
                                        ret_name = jsonObject.getString("shop_name");
                                    if (jsonObject.getString("owner_name").equals("")) {
                                        ret_owner = "N/A";

                                    } else
                                        ret_owner = jsonObject.getString("owner_name");
                                    ret_contact = jsonObject.getString("contact_no");
                                    class_ = jsonObject.getString("class");
                                    category = jsonObject.getString("category");
                                    outlet_type = jsonObject.getString("outlet_type");
                                    modern_trade_type = jsonObject.getString("modern_trade_type");
                                    glowsign = jsonObject.getString("glow_sign");
                                    wall_painting = jsonObject.getString("wall_painting");
                                    signage = jsonObject.getString("signage");
                                    installed_date = jsonObject.getString("installed_date");
                                    out_shop = jsonObject.getString("out_shop");
                                    in_shop = jsonObject.getString("in_shop");
                                    tracked_date = jsonObject.getString("tracked_date");
                                    installation_done_by = jsonObject.getString("installation_done_by");
                                    tracking_done_by = jsonObject.getString("tracking_done_by");


                                    // Arguments follow the constructor's order, not the read
                                    // order: class_ goes eighth and signage fifteenth, after
                                    // tracked_date. A new field must be placed to match the
                                    // constructor.
                                    Branding_Report_Model model = new Branding_Report_Model(retid, ret_name, ret_owner, ret_contact, category
                                            , outlet_type, modern_trade_type, class_, glowsign, wall_painting, installed_date, out_shop, in_shop, tracked_date, signage, installation_done_by, tracking_done_by);
                                    DBHelper.getInstance().insert_Into_BRANDING_Table(model);

                                    Log.e("postrack", model + "");

                                }
                                // After every row is stored, the main tab selected at that moment
                                // is shown.
                                setListCategory3();

                            } else {
                                showDialog(getResources().getString(R.string.serverError));
                            }
                        } else {
                            // Both keys must be present. If either is missing, getString throws
                            // and the server-error dialog appears.
                            String msg = obj.getString("msg");
                            String errors = obj.getString("errors");
                            showDialog(msg + "\n" + errors);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Clearing here discards any rows inserted before the failure, so the
                        // table is never left half-filled.
                        DBHelper.getInstance().delete_BRANDING_TABLE_table();
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }
}
