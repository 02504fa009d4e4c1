/*
 * Lists the notifications sent to the user for a chosen day and opens each one in a dialog.
 * onCreateView wires the date button and, when a network is available, loads notifications right
 * away with an empty date. Picking a date in selectDate stores it in the date field and loads
 * again. On a non-empty success response, ShowNotificationData builds a new notificationsList and
 * hands it to showList2, which binds the list and routes taps to showMessage. showMessage shows
 * the plain text, or the text plus a tappable link when the notification has an attachment.
 */
package brasania.lazzaso.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.models.NotificationsModel;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsFragment extends BaseFragment {
    private Button selectDateButton;
    private ListViewAdapter adapter;
    private ListView notificationsListView;
    /**
     * Replaced by a new list on each non-empty success response. Both the adapter and the tap
     * handler read it.
     */
    ArrayList<NotificationsModel> notificationsList;
    AppPreferences sessionManager;
    /**
     * Starts empty, so the first request, made from onCreateView, sends an empty date. selectDate
     * overwrites it.
     */
    private String date = "";
    /**
     * Holds the attachment path of the dialog opened most recently. The link's click handler reads
     * it when the link is tapped, not when the dialog is built.
     */
    String url;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.notifications_sent_fragment, container, false);
        selectDateButton = (Button) v.findViewById(R.id.selectDateButton);
        selectDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate();
            }
        });
        notificationsListView = (ListView) v.findViewById(R.id.notificationsListView);
        // Created before the first fetch because ShowNotificationData reads the GUID from it.
        sessionManager = new AppPreferences(getContext());
        // Without a network, no request is made and only the internet dialog appears. The date
        // button is still wired and can start a request later.
        if(Networking.isNetworkAvailable(getActivity())) {
            ShowNotificationData();
        }
        else
        {
            showDialog(getString(R.string.internetDialog));
        }
        return v;


    }

    public void selectDate() {
        // Today's year, month and day are used to preset the picker.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);


        DecimalFormat formatter = new DecimalFormat("00");

        DatePickerDialog dpd = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                int day = dayOfMonth;
                // monthOfYear is zero-based, so index 2 becomes 3. The parts are joined without
                // zero padding, so month 3 and day 5 give a date ending in "-3-5".
                int month = monthOfYear + 1;
                date = year + "-" + month + "-" + day;
                // Each confirmed pick sends a new request with the chosen date.
                ShowNotificationData();
            }
        }, mYear, mMonth, mDay);

        dpd.show();
    }


    private void ShowNotificationData() {

        HashMap<String, String> params = new HashMap<>();
        params.put("guid", sessionManager.getGUID());
        params.put("date", date);
        // The GUID comes from sessionManager, while the brand id comes from getMyPreferences().
        params.put("brand_id", getMyPreferences().getselectedbrandid());
        Log.e("Prams", params.toString());
        // Constructing ServerHelper starts the request. The callback receives the body or null
        // after the superclass handling.
        new ServerHelper(getContext(), "https://backend.example/app_production/services/User_Services/get_notifications_by_date/", params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                // A null body ends the callback here without any dialog of its own.
                if (response == null) {
                    return;
                }
                try {
                    JSONObject mainObject = new JSONObject(response);
                    String result = mainObject.getString("result");
                    Log.e("Response",response);
                    if (result.equalsIgnoreCase("success")) {
                        JSONArray dataArray = mainObject.getJSONArray("data");
                        // An empty data array shows "No notifications found" and leaves
                        // notificationsList and the list view untouched, so rows from an earlier
                        // date stay on screen.
                        if (dataArray.length()>0) {
                            notificationsList = new ArrayList<>();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            String message = dataObject.getString("message");
                            // An empty attachment string means the notification has no link. Any
                            // other value is appended to the services base address in showMessage.
                            String url = dataObject.getString("attachment");
                            String type = dataObject.getString("attachment_type");
                            notificationsList.add(new NotificationsModel(message, url, type));

                        }
                        notificationsListView.setVisibility(View.VISIBLE);
                        showList2();
                    }
                    else{
                            showDialog("No notifications found");
                        }
                    }
                        else {
                        // Any result other than success shows "No records found". A missing key
                        // throws JSONException, which shows the server error dialog.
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
        adapter = new ListViewAdapter(getContext(), notificationsList, R.layout.list_item_notifications) {
            @Override
            public View prepareView(View v, int position, Object data) {
                TextView tvComments = (TextView) v.findViewById(R.id.dialog_comment);
                TextView attachment =v.findViewById(R.id.attachment);
                final NotificationsModel modelA = (NotificationsModel) data;
                tvComments.setText(modelA.getMessage());
                // The attachment marker is set in both branches, so its visibility always matches
                // the row's model: hidden when url is empty, shown otherwise.
                if (modelA.getUrl().equals(""))
                {
                    attachment.setVisibility(View.GONE);
                }
                else
                {
                    attachment.setVisibility(View.VISIBLE);
                }
                v.setTag(modelA);
                return v;
            }
        };

        notificationsListView.setAdapter(adapter);
        notificationsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes notificationsList, the same list the adapter was built on.
                showMessage(notificationsList.get(position));
            }
        });

    }

    protected void showMessage(NotificationsModel notificationsModel) {
        // With an empty url, a plain dialog shows the message and an OK button that dismisses it.
        if (notificationsModel.getUrl().equals(""))
        {
            AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
            adb.setTitle("Message");
            adb.setMessage(notificationsModel.getMessage());
            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            adb.show();
        }
        else
        {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            dialogBuilder.setTitle("Message");
            dialogBuilder.setMessage(notificationsModel.getMessage());
            // Otherwise the dialog adds a custom view, whose min text is underlined so it reads as
            // a link.
            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.alert_dailoglink, null);
            dialogBuilder.setView(dialogView);
            TextView min= dialogView.findViewById(R.id.min);
            min.setPaintFlags(min.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
            // Stored in the field that the click handler below reads when the link is tapped.
            url=notificationsModel.getUrl();
            min.setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping opens the services base address followed by the stored attachment
                    // path with ACTION_VIEW, so whichever app handles that address displays it.
                    Intent in = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://backend.example/app_production/services/" + url));
                    startActivity(in);
                }
            });
            // The listener is empty because AlertDialog closes itself when a dialog button is
            // pressed.
            dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                }
            });
            AlertDialog b = dialogBuilder.create();
            b.show();
        }
    }

}
