/*
 * Feeds an auto-complete list with suggestions fetched from a remote service as the user types.
 * The filter runs off the UI thread and builds a request path from the stored GUID, the encoded
 * typed text and the selected brand id. It reads one line of JSON and collects each entry's
 * min_no. publishResults copies those values into mSubData, which getCount and getItem read in
 * place of the ArrayAdapter's own items. A static counter lets only the filter of the most
 * recently constructed adapter publish.
 */
package brasania.lazzaso.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Toast;

import com.google.gson.JsonParseException;

import brasania.lazzaso.R;
import brasania.lazzaso.utils.AppPreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAdapter extends ArrayAdapter<String> {
    /**
     * Timeouts in milliseconds: 10 seconds to connect and 15 seconds to read.
     */
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;
    /**
     * Static, so it counts MyAdapter instances across the process; each filter records the number
     * it received when it was created.
     */
    static int counter = 0;
    Context mcontext;
    /**
     * Field initializers run after super(), so getContext already returns the constructor's
     * context here.
     */
    AppPreferences mAppPreferences = new AppPreferences(getContext());
    private Filter mFilter;
    private List<String> mSubData = new ArrayList<>();

    public MyAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        mcontext = context;
        // Automatic notification is off; publishResults calls notifyDataSetChanged or
        // notifyDataSetInvalidated itself.
        setNotifyOnChange(false);
        mFilter = new Filter() {
            private int c = ++counter;

            // Reused across runs and cleared at the start of each one; this same list object is
            // handed over as the results.
            private List<String> mData = new ArrayList<>();

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                mData.clear();
                FilterResults filterResults = new FilterResults();

                // A null constraint returns empty results with count 0, which publishResults
                // treats as no data.
                if (constraint != null) {

                    try {
                        String guid = mAppPreferences.getGUID();
                        String s = URLEncoder.encode(constraint.toString(), "utf8");
                        String s1 = mAppPreferences.getselectedbrandid();
                        // Path segments in order: GUID, URL-encoded typed text, selected brand id;
                        // URLEncoder turns spaces into plus signs.
                        URL url = new URL("https://app.example/production/services/User_Services/autosuggest_minno/" + guid + "/" + s + "/" + s1);
                        URLConnection conn = url.openConnection();
                        conn.setReadTimeout(READ_TIMEOUT);
                        conn.setConnectTimeout(CONNECTION_TIMEOUT);
                        BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        // Only the first line of the response is read, so the JSON must arrive on
                        // one line.
                        String line = rd.readLine();
                        if (line != "") {
                            JSONObject obj;
                            try {
                                obj = new JSONObject(line);
                                if (obj.getString("result").equalsIgnoreCase("success")) {

                                    JSONArray jsonArray = obj.getJSONArray("data");
                                    // An empty data array adds the literal text No Data Found,
                                    // which then appears as a selectable suggestion.
                                    if (jsonArray.length() == 0) {
                                        mData.add("No Data Found");
                                    } else {

                                        try {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String min_no = jsonArray.getJSONObject(i).getString("min_no");
                                                mData.add(min_no);
                                            }

                                        } catch (JsonParseException e) {
                                            e.printStackTrace();
                                        }

                                    }

                                } else {
                                    // On a non-success result both msg and errors are read; if
                                    // either key is missing, a JSONException is logged and the
                                    // list stays empty.
                                    final String msg = obj.getString("msg");
                                    final String errors = obj.getString("errors");
                                    // Filtering runs off the UI thread; the message is shown on it.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mcontext, msg + "\n" + errors, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // Network and encoding failures are logged, and mData keeps whatever was
                        // added before the failure.
                        e.printStackTrace();
                    }

                    filterResults.values = mData;
                    filterResults.count = mData.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // Only the filter of the newest adapter updates its list. For example, once a
                // second MyAdapter is created counter is 2, so the first adapter's filter, with c
                // equal to 1, ignores its results.
                if (c == counter) {
                    mSubData.clear();
                    if (results != null && results.count > 0) {
                        ArrayList<String> objects = (ArrayList) results.values;
                        for (String v : objects) {
                            mSubData.add(v);
                        }
                        notifyDataSetChanged();
                    } else {
                        // With no results the list is invalidated, so the drop-down reflects the
                        // cleared mSubData.
                        notifyDataSetInvalidated();
                    }
                }
            }
        };
    }

    @Override
    public int getCount() {
        // Count and items come from mSubData, not from the ArrayAdapter's internal list.
        return mSubData.size();
    }

    @Override
    public String getItem(int index) {
        return mSubData.get(index);
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Shows a plain message dialog whose single okay button just dismisses it.
     */
    public void showDialog(String msg) {
        AlertDialog.Builder adb;
        adb = new AlertDialog.Builder(getContext());
        adb.setMessage(msg);
        adb.setPositiveButton(getContext().getResources().getString(R.string.okay), null);
        adb.show();
    }
}
