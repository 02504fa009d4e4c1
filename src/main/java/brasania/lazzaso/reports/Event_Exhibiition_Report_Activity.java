/*
 * Fetches the current month's events and exhibitions once, in onCreate, and builds a model for
 * each entry in the reply's data array. The models go into the exhibition list, which feeds a list
 * of rows with a thumbnail, the activity name and who did it. Tapping a row opens a dialog that
 * shows that entry's details and its two images. The inner DownloadImageTask fetches each image
 * off the main thread and sets it on its ImageView. The dialog's views are held in fields, which
 * are reassigned on every tap.
 */
package brasania.lazzaso.reports;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import brasania.lazzaso.BaseActivity;
import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.models.Event_exhibition_Report_Model;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ConstantsHelper;
import brasania.lazzaso.utils.ServerHelper;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Event_Exhibiition_Report_Activity extends BaseActivity {
    private ListViewAdapter adapter;
    private ListView list_1;
    /**
     * Entries are only appended. Since get_server_data runs only from onCreate, each instance of
     * the activity loads once.
     */
    ArrayList<Event_exhibition_Report_Model> exhibition = new ArrayList<>();
    ImageView signage;
    TextView shop_name, address, number, type_of_event, event_namer, comments;
    ImageView activity_image_one, activity_image_two;
    Calendar calendar = Calendar.getInstance();
    /**
     * Calendar.MONTH is zero-based, so March gives 2 + 1 = 3 and is sent as "3".
     */
    int thisMonth = calendar.get(Calendar.MONTH) + 1;
    String thisMonth1 = String.valueOf(thisMonth);
    TextView empty_State;
    AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_report);
        appPreferences = new AppPreferences(this);
        String v = mAppPreferences.getcolor();


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.event_exhib));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        list_1 = (ListView) findViewById(R.id.list_even);
        empty_State = (TextView) findViewById(R.id.id_empty_state);
        get_server_data();
    }

    private void get_server_data() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("month", thisMonth1);
        params.put("brand_id", getMyPreferences().getselectedbrandid());
        Log.e("params", params.toString());
        new ServerHelper(this, "https://reports.example/services/User_Services/report_events_exhibitions/", params, "Please wait..", 1) {

            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                Log.e("plan vs actual ", "" + response);
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        if (result.equalsIgnoreCase("success")) {
                            if (isNetworkAvailable(getApplicationContext())) {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                // An empty array shows the empty-state text in place of the list.
                                if (jsonArray.length() == 0) {
                                    empty_State.setVisibility(View.VISIBLE);
                                    list_1.setEmptyView(empty_State);
                                } else {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String _id = jsonObject.getString("_id");
                                        String uid = jsonObject.getString("uid");
                                        // An empty shop_name is shown as "N/A", while every other
                                        // field is kept as sent. Each of these keys has to be
                                        // present, or getString throws and the server error dialog
                                        // appears.
                                        String s = jsonObject.getString("shop_name").equals("") ? "N/A" : jsonObject.getString("shop_name");
                                        String shop_address = jsonObject.getString("shop_address");
                                        String activity_name = jsonObject.getString("activity_name");
                                        String activity_type = jsonObject.getString("activity_type");
                                        String contact_no = jsonObject.getString("contact_no");
                                        String activity_date = jsonObject.getString("activity_date");
                                        String comments = jsonObject.getString("comments");
                                        String created_by = jsonObject.getString("created_by");
                                        String created_date = jsonObject.getString("created_date");
                                        String activity_image1 = jsonObject.getString("activity_image1");
                                        String activity_image2 = jsonObject.getString("activity_image2");
                                        String brand_id = jsonObject.getString("brand_id");
                                        String done_by = jsonObject.getString("done_by");
                                        Event_exhibition_Report_Model model = new Event_exhibition_Report_Model(_id, activity_date, activity_image1, activity_image2, activity_name, activity_type, brand_id, comments, contact_no, created_by, created_date, shop_address, s, uid, done_by);
                                        exhibition.add(model);
                                        // setList runs after each append, so with three entries
                                        // the adapter is built three times, and the last one holds
                                        // all three.
                                        setList();
                                    }
                                }
                            } else {
                                showDialog(getResources().getString(R.string.serverError));
                            }
                        } else {
                            String msg = obj.getString("msg");
                            String errors = obj.getString("errors");
                            showDialog(msg + "\n" + errors);
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }

                }


            }
        };
    }

    private void setList() {
        try {
            // An empty list shows the empty-state text and sets no adapter.
            if (exhibition != null && !exhibition.isEmpty()) {
                adapter = new ListViewAdapter(Event_Exhibiition_Report_Activity.this, exhibition, R.layout.activity_event_report_list_item) {
                    @Override
                    public View prepareView(View v, int position, Object data) {

                        ImageView owner_pic = (ImageView) v.findViewById(R.id.owner_pic);
                        TextView myImageViewText = (TextView) v.findViewById(R.id.myImageViewText);
                        TextView done_by = (TextView) v.findViewById(R.id.done_by);

                        final Event_exhibition_Report_Model
                                model = (Event_exhibition_Report_Model) data;

                        // A new download starts every time a row view is prepared, for example
                        // when a row scrolls back into view. The image path from the server is
                        // appended to the fixed base URL.
                        new DownloadImageTask((ImageView) owner_pic).execute("https://reports.example/services/" + exhibition.get(position).getActivity_image1());
                        myImageViewText.setText(model.getActivity_name());
                        done_by.setText(model.getDone_by());

                        v.setTag(model);
                        return v;
                    }
                };


                // The old adapter is cleared before the rebuilt one is set.
                list_1.setAdapter(null);
                list_1.setAdapter(adapter);
                list_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Log.e("hai", "");
                        final Dialog dialog1 = new Dialog(Event_Exhibiition_Report_Activity.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.alert_dailog_events_report);

                        activity_image_one = (ImageView) dialog1.findViewById(R.id.activity_image_one);
                        activity_image_two = (ImageView) dialog1.findViewById(R.id.activity_image_two);
                        shop_name = (TextView) dialog1.findViewById(R.id.ret_shopname);
                        address = (TextView) dialog1.findViewById(R.id.shop_address);
                        number = (TextView) dialog1.findViewById(R.id.ret_contact);
                        type_of_event = (TextView) dialog1.findViewById(R.id.type_of_activity);
                        event_namer = (TextView) dialog1.findViewById(R.id.event_exhib_name_1);
                        comments = (TextView) dialog1.findViewById(R.id.comments_1);
                        comments.setText(exhibition.get(position).getComments());
                        event_namer.setText(exhibition.get(position).getActivity_name());
                        type_of_event.setText(exhibition.get(position).getActivity_type());
                        number.setText(exhibition.get(position).getContact_no());
                        address.setText(exhibition.get(position).getShop_address());
                        shop_name.setText(exhibition.get(position).getShop_name());
                        // With no network only the text fields are filled and a toast appears, and
                        // the dialog still opens without images.
                        if (isNetworkAvailable()) {
                            new DownloadImageTask((ImageView) activity_image_one).execute("https://reports.example/services/" + exhibition.get(position).getActivity_image1());
                            new DownloadImageTask((ImageView) activity_image_two).execute("https://reports.example/services/" + exhibition.get(position).getActivity_image2());
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet), Toast.LENGTH_SHORT).show();
                        }

                        dialog1.show();

                    }


                });


            } else {
                empty_State.setVisibility(View.VISIBLE);
                list_1.setEmptyView(empty_State);
            }
        } catch (Exception e) {
            // Any exception while building the list is only printed, so the screen keeps whatever
            // it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the report dashboard and finishes this activity.
        Intent beat_map = new Intent(Event_Exhibiition_Report_Activity.this, Report_dashboard_new.class);
        startActivity(beat_map);
        finish();
    }


    /**
     * Downloads one image for the ImageView given to the constructor. The download runs in
     * doInBackground, and onPostExecute sets the result on the main thread.
     */
    class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Only the first URL is used. Any failure, whether a bad URL, a network error or a decode
         * error, is logged and gives null.
         */
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                // The inner finally closes the stream even when decoding throws.
                try {
                    // decodeStream returns null when the bytes are not an image it can decode.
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
            // A null result leaves the ImageView as it was, so a failed download shows nothing
            // new.
            if (result != null) {
                // The bitmap goes through ConstantsHelper.getCircularBitmap before it is shown.
                bmImage.setImageBitmap(ConstantsHelper.getCircularBitmap(result));
            }
        }
    }

}
