/*
 * Fetches today's beat plan for the selected brand from the server once, when the screen is
 * created, and shows each returned outlet as a numbered row with its shop name and contact number.
 * getBeatPlan sends the stored GUID, the brand id and today's date, and its response handler
 * either fills the list or shows a dialog with the server's error text or a generic server error.
 * The action bar takes the brand colour saved in the preferences.
 */
package brasania.lazzaso;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.utils.FixedUtils;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Plan for the day: the outlets planned for today (get_beat_plan), listed with their contact
 * numbers. There is no map. The callers checked the network before opening it.
 */
public class BeatMapActivity extends BaseActivity {

    ListView lvBeatPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beat_map);
        // The colour is a string read by Color.parseColor, which throws on text it cannot parse,
        // so the screen would not open.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mAppPreferences.getcolor())));
        getSupportActionBar().setTitle(getResources().getString(R.string.planforDay));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lvBeatPlan = (ListView) findViewById(R.id.lvBeatPlan);
        getBeatPlan();
    }

    private void getBeatPlan() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("brand_id", mAppPreferences.getselectedbrandid());
        // getTime gives the date only, as yyyy-MM-dd, so the server gets no time of day.
        params.put("date", getTime());
        new ServerHelper(this, FixedUtils.BEAT_VIEW, params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                // A null response is treated as no answer from the server.
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    // Any result other than success, in any letter case, shows the errors field; a
                    // missing result, data or errors field throws and lands in the catch below.
                    if (obj.getString("result").equalsIgnoreCase("success")) {
                        JSONArray data = obj.getJSONArray("data");
                        ArrayList<JSONObject> outlets = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            outlets.add(data.getJSONObject(i));
                        }
                        // An empty plan still gets an adapter, so an empty list sits behind the
                        // dialog.
                        if (outlets.isEmpty()) {
                            showDialog(getResources().getString(R.string.no_items));
                        }
                        lvBeatPlan.setAdapter(new ListViewAdapter(BeatMapActivity.this, outlets, R.layout.list_item_planvsactual) {
                            @Override
                            public View prepareView(View v, int position, Object item) {
                                // Rows are numbered from position + 1, so the first outlet is 1; a
                                // missing shop_name shows N/A and a missing contact_no shows an
                                // empty string.
                                JSONObject outlet = (JSONObject) item;
                                ((TextView) v.findViewById(R.id.sno)).setText(String.valueOf(position + 1));
                                ((TextView) v.findViewById(R.id.expandedListItem)).setText(outlet.optString("shop_name", "N/A"));
                                ((TextView) v.findViewById(R.id.contact_number)).setText(outlet.optString("contact_no"));
                                return v;
                            }
                        });
                    } else {
                        showDialog(obj.getString("errors"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDialog(getResources().getString(R.string.serverError));
                }
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only finishes, returning to whatever screen is below in the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return false;
    }
}
