/*
 * Fetches notifications for the selected brand from a remote service, parses the JSON reply into
 * NotificationsModel items and shows them in a list. onCreate reads the toolbar colour and brand
 * id from preferences, then ShowNotificationData posts guid, date and brand_id through
 * ServerHelper. Its handleResponse callback builds notificationsList and calls showList2, which
 * binds the adapter and an item-click handler. Tapping a row opens showMessage, which shows either
 * a plain dialog or, when the item has an attachment, a dialog with an underlined link that fires
 * a view intent. Back always returns to Dashboarduser.
 */
package brasania.lazzaso;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.models.NotificationsModel;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsviewActivity extends LocationActivity {

    /**
     * Holds the attachment path of the message most recently opened in showMessage; the link's
     * click listener reads this field, so each new showMessage call overwrites what an older
     * dialog's link would open.
     */
    String url;
    AppPreferences sessionManager;
    public String name = "";
    /**
     * Sent as the "date" request parameter; it starts as an empty string.
     */
    private String date = "";
    private Button selectDateButton;
    private ListView notificationsListView;
    String brandid;
    Toolbar toolbar;
    ProgressDialog progressBar;
    public AppPreferences mAppPreferences;
    private ListViewAdapter adapter;
    /**
     * Rebuilt only on a successful reply with at least one entry; the item-click listener indexes
     * it by row position, so it must be the same list the adapter was given.
     */
    ArrayList<NotificationsModel> notificationsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications_sent_fragment);
        mAppPreferences = new AppPreferences(this);
        progressBar = new ProgressDialog(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        String v = mAppPreferences.getcolor();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored colour must be in a form such as "#RRGGBB".
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        setActionBarPreferences(toolbar, getResources().getString(R.string.notifications));
        brandid = mAppPreferences.getselectedbrandid();

        selectDateButton = (Button) findViewById(R.id.selectDateButton);
        notificationsListView = (ListView) findViewById(R.id.notificationsListView);
        sessionManager = new AppPreferences(this);
        // Without a network no request is made, so the list stays empty and only the dialog is
        // shown.
        if (Networking.isNetworkAvailable(this))
            ShowNotificationData();
        else
            showDialog(getString(R.string.internetDialog));
    }

    private void ShowNotificationData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", sessionManager.getGUID());
        params.put("date", date);
        params.put("brand_id", brandid);
        Log.e("Prams", params.toString());
        new ServerHelper(this, "https://service.example/app_production/services/User_Services/get_notifications_by_date/", params,
                "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                // The helper's own handling runs first, before the reply is parsed here.
                super.handleResponse(response);
                // A null reply is treated the same as a server failure.
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                    return;
                }
                try {
                    JSONObject mainObject = new JSONObject(response);
                    // getString throws JSONException when "result" is absent, which the catch
                    // below reports as a server error.
                    String result = mainObject.getString("result");
                    Log.e("Response", response);
                    // Only "success", compared case-insensitively, reads the data array; any other
                    // result shows "No records found".
                    if (result.equalsIgnoreCase("success")) {
                        JSONArray dataArray = mainObject.getJSONArray("data");
                        if (dataArray.length() > 0) {
                            // A fresh list per reply keeps entries from piling up. Each entry must
                            // carry message, attachment and attachment_type, because one missing
                            // key throws and drops the whole list.
                            notificationsList = new ArrayList<>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                String message = dataObject.getString("message");
                                String url = dataObject.getString("attachment");
                                String type = dataObject.getString("attachment_type");
                                notificationsList.add(new NotificationsModel(message,url,type));
                            }
                            // The list view is made visible only once there is data to show.
                            notificationsListView.setVisibility(View.VISIBLE);
                            showList2();
                        } else
                            showDialog("No notifications found");
                    } else {
                        showDialog("No records found");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showDialog(getResources().getString(R.string.serverError));
                }
            }
        };
    }

    private void showList2() {
        adapter = new ListViewAdapter(this, notificationsList, R.layout.list_item_notifications) {
            @Override
            public View prepareView(View v, int position, Object data) {
                TextView tvComments = (TextView) v.findViewById(R.id.dialog_comment);
                TextView attachment = (TextView) v.findViewById(R.id.attachment);
                NotificationsModel modelA = (NotificationsModel) data;
                tvComments.setText(modelA.getMessage());
                // An empty attachment hides the attachment label. getUrl is expected to be
                // non-null, since equals is called on it directly.
                if(modelA.getUrl().equals(""))attachment.setVisibility(View.GONE);
                else attachment.setVisibility(View.VISIBLE);
                // Keeps the row's model on the view as its tag.
                v.setTag(modelA);
                return v;
            }
        };
        notificationsListView.setAdapter(adapter);
        notificationsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position maps directly into notificationsList, which the adapter was
                // built from.
                showMessage(notificationsList.get(position));
            }
        });
    }

    protected void showMessage(NotificationsModel model) {
        // An empty attachment gets a plain message dialog with no link.
        if(model.getUrl().equals("")) {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle("Message");
            adb.setMessage(model.getMessage());
            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            adb.show();
        }
        else  {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("Message");
            dialogBuilder.setMessage(model.getMessage());

            // The custom layout supplies the R.id.min link text shown under the message.
            View dialogView = getLayoutInflater().inflate(R.layout.alert_dailoglink, null);
            dialogBuilder.setView(dialogView);
            TextView min = (TextView) dialogView.findViewById(R.id.min);
            min.setPaintFlags(min.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Stored in the field rather than a local so the anonymous click listener below can
            // read it.
            url = model.getUrl();
            min.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      // The attachment value is appended to the service base address, so it is
                      // used as a path relative to that base.
                      Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/app_production/services/"+url));
                        startActivity(in);
                }
            });
            // The listener does nothing; pressing OK still closes the dialog because AlertDialog
            // buttons dismiss by default.
            dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });
            AlertDialog b = dialogBuilder.create();
            b.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always starts Dashboarduser and finishes this screen rather than returning to
        // whatever screen opened it.
        Intent visitIntent = new Intent(this, Dashboarduser.class);
        startActivity(visitIntent);
        finish();
    }
}
