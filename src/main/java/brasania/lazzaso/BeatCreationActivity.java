/*
 * A screen for creating a beat: the user picks a region from those stored locally for the selected
 * brand, types a name and description, and submits. creatBeat checks the input and then calls
 * sendBeat, which posts the fields with the stored GUID and brand id through ServerHelper. The
 * reply comes back in handleResponse. On success each returned beat is written to the local beat
 * table, and a dialog clears the name and description when dismissed. The field regid is state
 * shared by the region picker and the checks: only the picker sets it, and while it is empty a
 * beat cannot be submitted.
 */
package brasania.lazzaso;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.DatabaseModelBeat;
import brasania.lazzaso.models.RegionModel;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeatCreationActivity extends BaseActivity {
    EditText et_BeatName, et_BeatDescription, et_region;
    /**
     * Only regid starts as ""; creatBeat reads an empty regid as "no region chosen yet", so it
     * must not be left null.
     */
    String beatName, beatDescriptn, brandid, regid = "";
    DatabaseModelBeat beat;
    TextView tv_Create;
    Toolbar toolbar;
    ArrayList<RegionModel> reglist, list_reg;
    private List<String> regListNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creatbeat);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        String v = mAppPreferences.getcolor();
        // Color.parseColor throws IllegalArgumentException if the stored color string is not a
        // valid color, so the preference must hold one.
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        setActionBarPreferences(toolbar, getResources().getString(R.string.creat_beat));
        et_BeatName = (EditText) findViewById(R.id.et_BeatName);
        et_BeatDescription = (EditText) findViewById(R.id.et_BeatDescription);
        et_region = (EditText) findViewById(R.id.et_region);
        brandid = mAppPreferences.getselectedbrandid();
        // The region field takes no focus and no typing, so its text can only come from the picker
        // dialog opened by the click listener.
        et_region.setFocusable(false);
        et_region.setInputType(0);
        et_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectregion();
            }
        });
        tv_Create = (TextView) findViewById(R.id.tvSubmit);
        tv_Create.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                creatBeat();

            }
        });
    }

    private void creatBeat() {
        beatName = textFromView(et_BeatName);
        beatDescriptn = textFromView(et_BeatDescription);
        // The checks run in a fixed order and the first one that fails shows its message. With no
        // region and no name, only the region message appears. The network is checked last, so it
        // is tested only once the form is complete.
        if (regid.equals("")) {
            showDialog(getResources().getString(R.string.pleaseselctregion));

        } else if (beatName.equals("")) {
            showDialog(getResources().getString(R.string.plsenterbeatName));
        } else if (beatDescriptn.equals("")) {
            showDialog(getResources().getString(R.string.plsenterbeatDescription));
        } else if (!isNetworkAvailable()) {
            showDialog(getResources().getString(R.string.internetDialog));
        } else {
            sendBeat();
        }
    }

    // Lists the regions of the selected brand and remembers the id of the chosen one
    private void selectregion() {
        reglist = new ArrayList<RegionModel>();
        // The list returned for the brand id read in onCreate replaces the empty list created on
        // the line above.
        reglist = DBHelper.getInstance().getregiondata(brandid);
        if (reglist.isEmpty()) {
            showDialog("Region not available");

        } else {
            Log.e("disty", "" + reglist);

            // The id and name arrays share each index, so the position the user taps maps straight
            // back to an id. Tapping the second name (which = 1) sets regid to regIds[1].
            final String[] regIds = new String[reglist.size()];
            final String[] regNames = new String[reglist.size()];
            for (int i = 0; i < reglist.size(); i++) {
                RegionModel model = reglist.get(i);
                regIds[i] = model.getRegion_id();
                regNames[i] = model.getRegioname();
                // Arrays.asList wraps regNames without copying it, and this list is used only for
                // logging.
                regListNames = Arrays.asList(regNames);
                Log.e("distnames", "" + regListNames);

            }
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle(getResources().getString(R.string.selectRegion));
            adb.setItems(regNames, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    et_region.setText(regNames[which]);
                    // Choosing again overwrites both the shown name and regid, so the last choice
                    // is the one sent.
                    regid = regIds[which];
                }
            });
            adb.show();
        }
    }

    private void sendBeat() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("beat_name", beatName);
        params.put("beat_desc", beatDescriptn);
        params.put("region_id", regid);
        params.put("brand_id", brandid);
        // The reply is passed to the overridden handleResponse below, which does the parsing.
        new ServerHelper(BeatCreationActivity.this, "https://server.example/app_production/services/User_Services/add_beat/", params,
                "Please wait", 1) {

            @Override
            protected void handleResponse(String response) {
                Log.e("responce", "" + response);
                try {
                    if (response == null) {
                        showDialog(getResources().getString(R.string.serverError));
                    } else if (isNetworkAvailable(BeatCreationActivity.this)) {
                        jsonParsor(response);
                    } else {
                        showDialog(getResources().getString(R.string.serverError));
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                    showDialog(getResources().getString(R.string.serverError));
                }
            }

            // The response must have "result" and "msg". On success it must also have a "beats"
            // array, and otherwise an "errors" string. A missing key throws JSONException, which
            // the caller reports with the server-error dialog.
            public void jsonParsor(String response) throws JSONException {
                JSONObject jsonObj = new JSONObject(response);
                String result = jsonObj.getString("result");
                String message = jsonObj.getString("msg");


                if (result.equalsIgnoreCase("success")) {
                    JSONArray jsonArray = jsonObj.getJSONArray("beats");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String beat_id = jsonObject.getString("beat_id");
                        String beat_name = jsonObject.getString("beat_name");
                        // beat_desc is read but not used. getString still requires the key, so a
                        // beat without it throws JSONException and aborts the loop.
                        jsonObject.getString("beat_desc");
                        String belongs_to = jsonObject.getString("belongs_to");
                        // This local brandid hides the field, so each beat is stored with the
                        // brand id the server returned, not the one from preferences.
                        String brandid = jsonObject.getString("brand_id");

                        beat = new DatabaseModelBeat(brandid, beat_id, beat_name, belongs_to);
                        DBHelper.getInstance().insertIntoBeatTable(beat);
                    }
                    // The success message is shown only after every beat in the array has been
                    // inserted.
                    showDialog2(message);
                } else {
                    String error_msg = jsonObj.getString("errors");
                    showDialog(error_msg);

                }

            }
        };


    }

    /**
     * Dismissing this dialog clears only the name and description. The region text and regid stay
     * set, so another beat can be added to the same region straight away.
     */
    private void showDialog2(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(s);
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        et_BeatName.setText("");
                        et_BeatDescription.setText("");
                        et_BeatName.requestFocus();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The switch has only a default case, so every menu item is handled by the base class.
        switch (item.getItemId()) {


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {

        // Back does not return to the previous screen on the stack. It opens DashboardActivity and
        // finishes this activity.
        Intent visitIntent = new Intent(BeatCreationActivity.this, DashboardActivity.class);
        startActivity(visitIntent);
        finish();
    }

}
