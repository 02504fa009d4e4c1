/*
 * Shows installation report rows from the local database, filtered by a main radio group and, for
 * two branches, a sub-group, and opens a detail dialog with downloaded images when a row is
 * tapped. The main group picks wholesale, corporate, retail or modern trade; retail and modern
 * trade reveal their own sub-group, whose remembered checked id picks the type passed to
 * setdata_db. Every reload goes through setdata_db, which replaces the shared mlist and rebuilds
 * the adapter from it, so row positions and mlist indexes stay aligned for the click handler. The
 * first load runs once, when the fragment first becomes visible.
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
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ConstantsHelper;
import brasania.lazzaso.utils.ServerHelper;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class POS_installationReport_Fragment extends BaseFragment {

    RadioGroup rgTabs, rgTabs_reatiler, rgTabs_main;
    TextView rettname, ret_contact, installed, last_updated;
    ArrayList<Branding_Report_Model> mlist = new ArrayList<>();
    LinearLayout abc_mt_linear, abc_retailers;
    RadioButton rbCategor3_11, rbCategory_mt, rbModernTrade_button, rbwholesale_button;
    Branding_Report_Model model;
    ImageView signage, activity_image_one, activity_image_two;
    private ListView list;
    private ListViewAdapter adapter;
    /**
     * Starts on the wholesale button, matching the category "1" data that setUserVisibleHint loads
     * first.
     */
    int checkedId_main = R.id.rbwholesale_button;
    AppPreferences mAppPreferance;

    /**
     * Defaults to the first modern trade sub-option, so opening modern trade before any sub-tap
     * loads category "4", type "1".
     */
    int checkedId1 = R.id.rb_zero_m_a1;
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId1 = checkedId;

            setListCategory();
        }
    };

    /**
     * Maps the modern trade sub-option to a type: a1 gives "1", b2 "2", c3 "3", and d4 gives an
     * empty type; an id matching none loads nothing. The adapter is cleared first because
     * setdata_db leaves the list untouched on an empty result, so without it the previous rows
     * would stay on screen.
     */
    public void setListCategory() {
        if (checkedId1 == R.id.rb_zero_m_a1) {
            if (mlist != null) {
                list.setAdapter(null);
                setdata_db("4", "1");
            }
        }
        if (checkedId1 == R.id.rb_zero_m_b2) {
            if (mlist != null) {
                list.setAdapter(null);
                setdata_db("4", "2");
            }
        }
        if (checkedId1 == R.id.rb_zero_m_c3) {
            if (mlist != null) {
                list.setAdapter(null);
                setdata_db("4", "3");
            }
        }
        if (checkedId1 == R.id.rb_zero_m_d4) {
            if (mlist != null) {
                list.setAdapter(null);
                setdata_db("4", "");
            }
        }
    }

    /**
     * Defaults to the first retail sub-option, so entering retail before any sub-tap loads
     * category "2", type "1".
     */
    int checkedId_abc = R.id.rb_zero_r_a1;
    RadioGroup.OnCheckedChangeListener listenerr = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId_abc = checkedId;

            setListCategory2();
        }
    };

    /**
     * Same mapping as setListCategory but for retail, category "2", with only three sub-options
     * and no empty-type case.
     */
    public void setListCategory2() {
        if (checkedId_abc == R.id.rb_zero_r_a1) {
            if (mlist != null) {
                list.setAdapter(null);
                mlist.clear();
                setdata_db("2", "1");
            }
        }
        if (checkedId_abc == R.id.rb_zero_r_b2) {
            if (mlist != null) {
                list.setAdapter(null);
                mlist.clear();
                setdata_db("2", "2");
            }
        }
        if (checkedId_abc == R.id.rb_zero_r_c3) {
            if (mlist != null) {
                list.setAdapter(null);
                mlist.clear();
                setdata_db("2", "3");
            }
        }
    }

    RadioGroup.OnCheckedChangeListener listner_3 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            checkedId_main = checkedId;

            setListCategory3();

        }
    };

    /**
     * Each main option id maps to one handler; an id matching none leaves the list as it is.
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

    /**
     * Guards setUserVisibleHint so the initial wholesale load happens only on the first visible
     * call.
     */
    boolean loaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_branding_report, container,
                false);
        mAppPreferance = new AppPreferences(getActivity());
        String color = mAppPreferance.getcolor();

        list = (ListView) rootView.findViewById(R.id.lvPendingList);

        LinearLayout tilte_linear = (LinearLayout) rootView.findViewById(R.id.tilte_linear);
        // The stored colour must be a string Color.parseColor accepts, such as "#RRGGBB", or this
        // throws.
        tilte_linear.setBackgroundColor(Color.parseColor(color));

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

        // Only listeners are attached here; no data is loaded until the fragment becomes visible.
        rgTabs.setOnCheckedChangeListener(listener);
        rgTabs_reatiler.setOnCheckedChangeListener(listenerr);
        rgTabs_main.setOnCheckedChangeListener(listner_3);

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded) {
            setdata_db("1", "");
            loaded = true;
        }
    }

    /**
     * Hides both sub-groups because wholesale has no type filter, then loads category "1" with an
     * empty type.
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
     * Reloads with the retail sub-option remembered in checkedId_abc, so returning to retail keeps
     * the earlier sub-choice.
     */
    private void retailer_method() {

        abc_retailers.setVisibility(View.VISIBLE);
        abc_mt_linear.setVisibility(View.GONE);
        list.setAdapter(null);

        setListCategory2();
    }

    /**
     * Reloads with the modern trade sub-option remembered in checkedId1.
     */
    private void modertrand_method() {

        abc_mt_linear.setVisibility(View.VISIBLE);
        abc_retailers.setVisibility(View.GONE);
        list.setAdapter(null);

        setListCategory();
    }

    // category: 1 wholesale, 2 retail, 3 corporate, 4 modern trade; type narrows the selection within it
    private void setdata_db(String category, String type) {
        // Any exception, including one from the database call, is only printed, leaving the list
        // as it was.
        try {
            // mlist is replaced here, and the click handler below reads it by position.
            mlist = DBHelper.getInstance().get_ALL_data_branding_Installation(category, type);
            Log.e("mlist", mlist.toString());
            if (mlist != null && !mlist.isEmpty()) {
                adapter = new ListViewAdapter(getActivity(), mlist, R.layout.list_item_daily_sales_new) {
                    @Override
                    public View prepareView(View view, int position, Object data) {
                        TextView expandedListItem = (TextView) view.findViewById(R.id.expandedListItem);
                        TextView contact_number = (TextView) view.findViewById(R.id.contact_number);
                        TextView sno = (TextView) view.findViewById(R.id.sno);
                        TextView done_by = (TextView) view.findViewById(R.id.done_by);
                        Branding_Report_Model model = (Branding_Report_Model) data;
                        done_by.setText(model.getInstallation_done_by());
                        expandedListItem.setText(model.getShop_name());
                        contact_number.setText(model.getContact_no());
                        // Serial numbers are 1-based: position 0 shows "1".
                        String index = String.valueOf(position + 1);
                        sno.setText(index);
                        view.setTag(model);
                        return view;
                    }
                };

                list.setAdapter(null);
                list.setAdapter(adapter);

                // A new dialog and fresh view references are built on every tap, reusing the
                // fields for the dialog's views.
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            final int position, long id) {
                        final Dialog dialog1 = new Dialog(getActivity());
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.alert_dailog_installation_report);
                        rettname = (TextView) dialog1.findViewById(R.id.ret_tname123);
                        rettname.setFocusable(false);
                        // Input type 0 is TYPE_NULL, so together with setFocusable(false) these
                        // fields only display text.
                        rettname.setInputType(0);

                        installed = (TextView) dialog1.findViewById(R.id.installed);
                        installed.setFocusable(false);
                        installed.setInputType(0);

                        ret_contact = (TextView) dialog1.findViewById(R.id.ret_contact);
                        ret_contact.setFocusable(false);
                        ret_contact.setInputType(0);

                        activity_image_one = (ImageView) dialog1.findViewById(R.id.activity_image_one);
                        activity_image_two = (ImageView) dialog1.findViewById(R.id.activity_image_two);
                        signage = (ImageView) dialog1.findViewById(R.id.signage_11);

                        // The position indexes mlist directly, which works because the adapter was
                        // built from this same list.
                        rettname.setText(mlist.get(position).getShop_name());
                        installed.setText(formatLocally(mlist.get(position).getInstalled_date()));
                        ret_contact.setText(mlist.get(position).getContact_no());
                        // Each image is a separate download into its own ImageView; the dialog is
                        // shown at once and images appear when their tasks finish. The URL is a
                        // fixed base path plus the file name stored in the model.
                        if (ServerHelper.isNetworkAvailable(getActivity())) {
                            new DownloadImageTask(signage)
                                    .execute("https://reports.example/production/services/" + mlist.get(position).getSignature_picture());

                            new DownloadImageTask(activity_image_one)
                                    .execute("https://reports.example/production/services/" + mlist.get(position).getGlow_sign());

                            new DownloadImageTask(activity_image_two)
                                    .execute("https://reports.example/production/services/" + mlist.get(position).getWall_painting());
                        } else {
                            // Without a connection the dialog still opens, showing only the text
                            // fields.
                            Toast.makeText(getActivity(), getResources().getString(R.string.internet), Toast.LENGTH_SHORT).show();
                        }
                        dialog1.show();

                    }

                });
            } else {
                // An empty result shows a message instead of replacing the adapter.
                showDialog(getResources().getString(R.string.no_items));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads one image URL off the main thread and sets it, cropped to a circle, on the
     * ImageView passed in.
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

        protected Bitmap doInBackground(
                String... urls) {
            // Only the first URL given to execute is used.
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                InputStream in =
                        new URL(urldisplay).openStream();
                // The inner finally closes the stream even when decoding throws.
                try {
                    mIcon11 =
                            BitmapFactory.decodeStream(in);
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
            // A null result, from a failed download or an undecodable stream, leaves the ImageView
            // unchanged.
            if (result != null) {
                bmImage.setImageBitmap(ConstantsHelper.getCircularBitmap(result));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The Up button opens the report dashboard and finishes the host activity rather than
            // popping the back stack.
            case android.R.id.home:
                Intent visitIntent = new Intent(getActivity(), Report_dashboard_new.class);
                startActivity(visitIntent);
                getActivity().finish();
                return true;

        }
        return super.onOptionsItemSelected(item);

    }


}
