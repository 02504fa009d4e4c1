/*
 * Signs a field user into the app and fills the local store with the master lists that later
 * screens read. The login button validates input and starts UserAuthTask, which posts credentials
 * and device details on a background thread. On success it saves returned settings to preferences,
 * inserts regions, brands, distributors, retailers, beats and other lists into DBHelper, then
 * opens the PIN screen or the dashboard. A forgot-password flow sends the username to a server
 * endpoint and shows the returned one-time code as a notification that opens the reset screen.
 * Server and parse failures pass through processError, which maps known message fragments to
 * specific dialogs.
 */
package brasania.lazzaso;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.DatabaseModelBeat;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.Freezerbrand_Model;
import brasania.lazzaso.models.LeaveTypeModel;
import brasania.lazzaso.models.Moderntrade_Model;
import brasania.lazzaso.models.Outlettype_Model;
import brasania.lazzaso.models.Pos_installed_Model;
import brasania.lazzaso.models.ProposedretailerModel;
import brasania.lazzaso.models.RegionModel;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.models.Salescategory_Model;
import brasania.lazzaso.models.SelectedbrandcolorModel;
import brasania.lazzaso.models.StateModel;
import brasania.lazzaso.services.HttpsServerRequest;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login screen. mAppPreferences, showDialog and checkPermissionsMarsh are used here but not
 * declared in this class, so they are inherited from LocationActivity or one of its ancestors.
 */
public class LoginActivity extends LocationActivity {


    /**
     * Input fields read only when the login button is tapped; their trimmed text is copied into
     * userName and password.
     */
    EditText userNameEt, passwordEt;
    /**
     * Shared state between the click handlers and the background task. userName, password,
     * deviceId, make, model and mImeiNumber are set on the UI thread before UserAuthTask runs and
     * are read in doInBackground. mId and otp carry the forgot-password username and the server's
     * code into shownotification. fDate and logintime hold the current day as yyyy-MM-dd.
     */
    String userName, password, deviceId, fDate, error,
            make, model, mId, logintime, mImeiNumber, msg, otp;
    Button loginbtn;
    /**
     * Created in UserAuthTask.onPreExecute and dismissed in onPostExecute. It is not cancelable,
     * so the user cannot close it while a login request is running.
     */
    private ProgressDialog mProgressDialog;
    TextView forgot, chksync, call_centre, text_version;
    /**
     * Supplies the terms and terms-approval values that are sent with every login request.
     */
    SessionManager session;
    TextInputLayout tv_username, ev_password;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        session = new SessionManager(getApplicationContext());
        // Runs the inherited permission check before any views are bound. The support call button
        // later depends on CALL_PHONE having been granted.
        checkPermissionsMarsh();

        make = Build.MANUFACTURER;
        model = Build.MODEL;

        // deviceId and mImeiNumber both read Settings.Secure.ANDROID_ID, so the device_id and imei
        // login parameters carry the same value.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        mImeiNumber = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        userNameEt = findViewById(R.id.et_username);
        passwordEt = findViewById(R.id.et_password);
        loginbtn = findViewById(R.id.btnSubmit);
        forgot = findViewById(R.id.tv_forgot_password);
        chksync = findViewById(R.id.tv_chksync);
        call_centre = findViewById(R.id.tv_callCenter);
        text_version = findViewById(R.id.tv_version);
        tv_username = findViewById(R.id.tv_username);
        ev_password = findViewById(R.id.ev_password);

        // Uses Locale.US so the date digits and separators stay in ASCII whatever the device
        // language is.
        Calendar c = Calendar.getInstance(Locale.US);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        fDate = df.format(c.getTime());

        // "1.0" is shown only if the package manager cannot find this app's own package. Otherwise
        // the installed versionName replaces it.
        String version = "1.0";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        text_version.setText("Version Name :  " + version);

        // A warning only at startup. The click handler checks the network again before any request
        // is sent.
        if (!Networking.isNetworkAvailable(LoginActivity.this)) {
            showDialog(getResources().getString(R.string.internetDialog));
        }

        // Swaps the button's border drawable and text colour on press and release to give pressed
        // feedback. Returning false leaves the event unconsumed, so the click listener below still
        // fires.
        loginbtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    loginbtn.setBackground(getResources().getDrawable(R.drawable.buttonborder));
                    loginbtn.setTextColor(getResources().getColor(R.color.white));
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    loginbtn.setBackground(getResources().getDrawable(R.drawable.buttonborder2));
                    loginbtn.setTextColor(getResources().getColor(R.color.text_blue));
                }
                return false;
            }
        });

        loginbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Keeps the display awake for the rest of this activity's life, so the screen does
                // not sleep during the long login download.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                // Formats the tap time as yyyy-MM-dd in the US locale, the same pattern used for
                // fDate.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                logintime = df.format(Calendar.getInstance(Locale.US).getTime());

                userName = userNameEt.getText().toString().trim();
                password = passwordEt.getText().toString().trim();

                // Stores the trimmed password in preferences on every tap, before the empty checks
                // below run.
                mAppPreferences.savePassword(password);

                // The checks run in order: username, then password, then network. The first one
                // that fails focuses the field or shows its message and stops there. The task
                // starts only when all three pass.
                if (TextUtils.isEmpty(userName)) {
                    userNameEt.requestFocus();
                    showDialog(getResources().getString(R.string.userNameValidation));

                } else if (TextUtils.isEmpty(password)) {
                    passwordEt.requestFocus();
                    showDialog(getResources().getString(R.string.passwordValidationlogin));

                } else if (!Networking.isNetworkAvailable(LoginActivity.this)) {
                    showDialog(getResources().getString(R.string.internetDialog));
                } else {

                    // Hiding the button stops a second tap from starting a parallel UserAuthTask.
                    // onPostExecute makes it visible again on every result.
                    loginbtn.setVisibility(View.INVISIBLE);
                    LoginActivity.UserAuthTask userAuthTask = new LoginActivity.UserAuthTask();
                    userAuthTask.execute();
                }

            }
        });

        chksync.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, SyncActivity.class);
                // Saves the "2" marker before opening SyncActivity with the toSync extra. finish
                // removes this screen from the back stack.
                mAppPreferences.savetologin("2");
                intent.putExtra("toSync", true);
                startActivity(intent);
                finish();
            }
        });

        forgot.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Builds a titleless dialog with one input field. Its trimmed text goes into mId,
                // which both hitserviceForgot and shownotification read.
                final Dialog dialog = new Dialog(LoginActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.forgotpass_customdialog);
                Button sendBtn = (Button) dialog.findViewById(R.id.resetpassbtn);
                final EditText mailIdpwd = (EditText) dialog.findViewById(R.id.mailidpwd);
                sendBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mId = mailIdpwd.getText().toString().trim();
                        // An empty entry shows a validation message and leaves the dialog open so
                        // the user can type again. A missing network closes it.
                        if (mId.equals("")) {

                            showDialog(getResources().getString(R.string.mobileValidationlogin));

                        } else if (!Networking.isNetworkAvailable(LoginActivity.this)) {
                            showDialog(getResources().getString(R.string.internetDialog));
                            dialog.dismiss();
                        } else {
                            // Starts the request and closes the dialog at once. The server reply
                            // arrives later in handleResponse inside hitserviceForgot.
                            hitserviceForgot();
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }

        });

        call_centre.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Asks for confirmation before calling support. On YES the call is placed only if
                // CALL_PHONE is already granted. Otherwise the button press just closes the
                // dialog, since AlertDialog buttons dismiss it by default.
                final AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                builder.setMessage(getResources().getString(R.string.customer_caredialog));
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            // ACTION_CALL dials directly without showing the dialer, which is why
                            // the permission check above is required first.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "000-00000000"));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }


    /**
     * Walks every account on the device and returns the name of the last one whose type matches
     * the given type string. It returns an empty string when no account matches.
     */
    private String getNoFromWatsApp() {

        AccountManager am = AccountManager.get(this);
        Account[] accounts = am.getAccounts();
        String acname = "", acname2 = "";
        for (Account ac : accounts) {
            acname = ac.name;

            if (ac.type.equals("com.whatsapp")) {

                acname2 = ac.name;
            }

        }
        return acname2;
    }

    /**
     * Sends username (taken from mId) and device_id as a form map to the forgot-password endpoint.
     * Constructing the ServerHelper is the whole call: no method is invoked on it afterwards, and
     * the reply is delivered to handleResponse.
     */
    private void hitserviceForgot() {

        HashMap<String, String> map = new HashMap<>();
        map.put("username", mId);
        map.put("device_id", deviceId);

        new ServerHelper(this, "https://backend.example/production/services/User_Services/forgot_password/", map, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {

                // Checks the network again when the reply arrives. If the connection is gone, a
                // server error is shown instead of parsing a reply that may be incomplete.
                if (isNetworkAvailable(LoginActivity.this)) {
                    parseResponsef(response);

                } else {
                    showDialog(getResources().getString(R.string.serverError));
                }
            }
        };
    }

    /**
     * Expects a JSON object whose "result" field equals "success", compared case-insensitively. In
     * that case "data" is taken as the code and posted as a notification. Any other result shows
     * the "errors" text. A null response means the request produced nothing and shows the generic
     * server error.
     */
    private void parseResponsef(String response) {

        if (response == null) {
            showDialog(getResources().getString(R.string.serverError));
        } else {
            try {

                JSONObject object = new JSONObject(response);

                if (object.getString("result").equalsIgnoreCase("success")) {

                    otp = object.getString("data");
                    shownotification();

                } else {

                    String error = object.getString("errors");
                    showDialog(error);
                }

            } catch (JSONException e) {
                // Parse failures pass their message to processError. For example, an empty body
                // gives a message containing "End of input at character 0 of", which processError
                // turns into the connection dialog.
                e.printStackTrace();
                processError(e.getMessage());

            } catch (Exception ee) {
                ee.printStackTrace();
                processError(ee.getMessage());
            }
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    /**
     * Posts the code as a notification whose tap opens ForgotpasswordActivity with the username
     * and code as extras. Request code 0 with FLAG_UPDATE_CURRENT makes a later request replace
     * the extras of the existing PendingIntent, so the newest code is delivered. Notification id 0
     * makes the new notice replace the old one.
     */
    private void shownotification() {
        Intent resultIntent = new Intent(this, ForgotpasswordActivity.class);

        resultIntent.putExtra("username", mId);
        resultIntent.putExtra("otp", otp);

        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // setAutoCancel removes the notification once the user taps it. setContentText shows the
        // code itself in the notification shade.
        NotificationCompat.Builder mBuilder =
                (NotificationCompat.Builder) new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.appicon)
                        .setContentTitle("OTP for forgot password")
                        .setContentText(otp)
                        .setAutoCancel(true);

        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        mBuilder.setContentIntent(contentIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(0, mBuilder.build());

    }

    /**
     * Runs the login request off the UI thread. onPreExecute and onPostExecute run on the UI
     * thread, so only they touch views and dialogs. The execute parameters are not used; all
     * inputs come from the outer activity's fields.
     */
    public class UserAuthTask extends AsyncTask<String, String, String> {

        String strResult = "";

        @Override
        protected void onPreExecute() {
            // Shows a blocking progress dialog before the request starts. Each branch of
            // onPostExecute is responsible for dismissing it.
            mProgressDialog = new ProgressDialog(LoginActivity.this);
            mProgressDialog.setTitle("Processing...");
            mProgressDialog.setMessage("Please wait.");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {

            // The capacity of 2 is only an initial size; the list grows to hold the ten form
            // fields added below.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

            nameValuePairs.add(new BasicNameValuePair("username", userName));
            nameValuePairs.add(new BasicNameValuePair("password", password));
            nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));
            // The version field is the fixed string "1.2", separate from the versionName shown on
            // screen. The server compares it when it decides to return the "Please Update to
            // latest version" error.
            nameValuePairs.add(new BasicNameValuePair("version", "1.2"));
            nameValuePairs.add(new BasicNameValuePair("app_type_id", "1"));

            nameValuePairs.add(new BasicNameValuePair("make", make));
            nameValuePairs.add(new BasicNameValuePair("model", model));
            nameValuePairs.add(new BasicNameValuePair("imei", mImeiNumber));

            // The push registration id and the two terms values come from stored state rather than
            // the screen, so they must have been saved before login runs.
            nameValuePairs.add(new BasicNameValuePair("gcm_id", mAppPreferences.getGCMid()));

            nameValuePairs.add(new BasicNameValuePair("terms", session.getterms()));
            nameValuePairs.add(new BasicNameValuePair("terms_approval", session.gettermsapprov()));

            HttpsServerRequest httpsServerRequest = new HttpsServerRequest("https://backend.example/production/services/User_Services/userAuth/", nameValuePairs);

            // Blocks this worker thread until the server replies. A null return is treated as a
            // server error in onPostExecute.
            return httpsServerRequest.sendRequest();
        }

        @Override
        protected void onPostExecute(String response) {

            // Restores the button before the response is inspected, so it is visible again on
            // every outcome.
            loginbtn.setVisibility(View.VISIBLE);

            if (response == null) {

                mProgressDialog.dismiss();
                showDialog(getResources().getString(R.string.serverError));

            } else {
                try {

                    // On success the order is: settings to preferences, then each list into the
                    // database, then the GUID, then navigation. Any missing key throws
                    // JSONException, which skips all later steps. Rows inserted before the failure
                    // are not rolled back here.
                    JSONObject jsonObj = new JSONObject(response);
                    String result1 = jsonObj.getString("result");
                    if (result1.equalsIgnoreCase("success")) {
                        String color = jsonObj.getString("color");
                        mAppPreferences.savecolor(color);

                        String multibrands = jsonObj.getString("multi_brands");
                        mAppPreferences.savemultibrands(multibrands);

                        String username = jsonObj.getString("username");
                        mAppPreferences.savename(username);

                        String serverdate = jsonObj.getString("today_date");
                        mAppPreferences.saveserverdate(serverdate);

                        // is_firstLogin is stored here and read again below to choose the next
                        // screen.
                        String firstlogin = jsonObj.getString("is_firstLogin");
                        mAppPreferences.savefirstlogin(firstlogin);

                        mAppPreferences.saveinsync("1");


                        // Every list below is read from the "data" object. getJSONArray throws if
                        // a key is absent, which sends control to the catch block.
                        JSONObject jsonMainData = jsonObj.getJSONObject("data");
                        JSONArray regionArray = jsonMainData.getJSONArray("regions");
                        if (regionArray != null && regionArray.length() > 0) {
                            for (int b = 0; b < regionArray.length(); b++) {
                                JSONObject productObj = regionArray.getJSONObject(b);
                                String region_id = productObj.getString("region_id");
                                String regioname = productObj.getString("region_name");
                                String brandid = productObj.getString("brand_id");
                                // RegionModel takes its values in the order brand id, region id,
                                // region name.
                                RegionModel region = new RegionModel(brandid, region_id, regioname);
                                DBHelper.getInstance().insertRgion(region);

                            }
                        }

                        // Each brand's name, logo and colours go into the brand-colour table, one
                        // row per brand entry.
                        JSONArray AllbrandsArray = jsonMainData.getJSONArray("brands");
                        for (int i = 0; i < AllbrandsArray.length(); i++) {
                            JSONObject retailerObject = AllbrandsArray.getJSONObject(i);
                            String selectedbrand = retailerObject.getString("brand_id");
                            String selectedbrandname = retailerObject.getString("brand_name");
                            String selectedbrandlogo = retailerObject.getString("app_logo");
                            String selectedappcolor = retailerObject.getString("app_color");
                            String selectedappbuttoncolor = retailerObject.getString("app_button_color");

                            SelectedbrandcolorModel br = new SelectedbrandcolorModel(selectedbrand, selectedbrandname,
                                    selectedbrandlogo, selectedappcolor, selectedappbuttoncolor);

                            DBHelper.getInstance().insertAllbrandcolors(br);

                        }


                        JSONArray distributorsArray = jsonMainData.getJSONArray("distributors");
                        for (int i = 0; i < distributorsArray.length(); i++) {
                            JSONObject distyObject = distributorsArray.getJSONObject(i);
                            String disty_id = distyObject.getString("distributor_id");
                            String dist_number = distyObject.getString("business_contact_no");
                            String brandid = distyObject.getString("brand_id");
                            // An empty business_name is stored as "N/A". The positional model is
                            // filled with blanks apart from brand id, name, contact number,
                            // distributor id and the trailing "1".
                            String s = (distyObject.getString("business_name").equals("")) ? "N/A" : distyObject.getString("business_name");
                            DistributorRegistrationModel distributorModel = new DistributorRegistrationModel(brandid,
                                    "", "", "", s, dist_number, "", "", "", "", "", "", "", "", "", "",
                                    "", "", disty_id, "", "", "", "", "", "", "", "", "1");
                            DBHelper.getInstance().insertIntoNewDistributorTable(distributorModel);

                        }

                        // Three retailer lists share the same field mapping: "retailers",
                        // "retailers_skei" and "retailers_unclejohn". Each list is inserted into
                        // its own table through a separate DBHelper method.
                        JSONArray RetailersArray = jsonMainData.getJSONArray("retailers");
                        for (int i = 0; i < RetailersArray.length(); i++) {
                            JSONObject retailerObject = RetailersArray.getJSONObject(i);
                            String retailer_id = retailerObject.getString("retailer_id");
                            String brandid = retailerObject.getString("brand_id");

                            String retailer_number = retailerObject.getString("contact_no");
                            String category = retailerObject.getString("category");
                            String disty_id = retailerObject.getString("distributor_id");
                            String shopname;
                            if (retailerObject.getString("shop_name").equals("")) {
                                shopname = "N/A";
                            } else {
                                shopname = retailerObject.getString("shop_name");
                            }


                            // A positional constructor. Only brand id, retailer id, shop name,
                            // contact number, category, distributor id and two "1" flags are set;
                            // every other slot is an empty string.
                            RetailerRegistrationDetails retailermodel = new RetailerRegistrationDetails(brandid, retailer_id, "",
                                    "", "", shopname, "", "", "", "", retailer_number, "", "", "", "", "", "", "", "", "",
                                    "", category, "", "", "", "1", "", "", "", "", "", disty_id, "", "", "1",
                                    "", "", "", "", "", "", "", "", "",
                                    "", "", "", "");
                            DBHelper.getInstance().insertIntoNewRetailerTable(retailermodel);

                        }

                        JSONArray RetailersskeiArray = jsonMainData.getJSONArray("retailers_skei");
                        for (int i = 0; i < RetailersskeiArray.length(); i++) {
                            JSONObject retailerObject = RetailersskeiArray.getJSONObject(i);
                            String retailer_id = retailerObject.getString("retailer_id");
                            String brandid = retailerObject.getString("brand_id");

                            String retailer_number = retailerObject.getString("contact_no");
                            String category = retailerObject.getString("category");
                            String disty_id = retailerObject.getString("distributor_id");

                            String shopname;
                            if (retailerObject.getString("shop_name").equals("")) {
                                shopname = "N/A";
                            } else {
                                shopname = retailerObject.getString("shop_name");
                            }

                            // Same mapping as the main retailer list, written to the skei table.
                            RetailerRegistrationDetails retailermodelskei = new RetailerRegistrationDetails(brandid, retailer_id, "",
                                    "", "", shopname, "", "", "", "", retailer_number, "", "", "", "", "", "", "", "", "",
                                    "", category, "", "", "", "1", "", "", "", "", "", disty_id, "", "", "1",
                                    "", "", "", "", "", "", "", "", "",
                                    "", "", "", "");
                            DBHelper.getInstance().insertIntoNewRetailerTableskei(retailermodelskei);

                        }

                        JSONArray RetailersucjohnArray = jsonMainData.getJSONArray("retailers_unclejohn");
                        for (int i = 0; i < RetailersucjohnArray.length(); i++) {
                            JSONObject retailerObject = RetailersucjohnArray.getJSONObject(i);
                            String retailer_id = retailerObject.getString("retailer_id");
                            String brandid = retailerObject.getString("brand_id");

                            String retailer_number = retailerObject.getString("contact_no");
                            String category = retailerObject.getString("category");
                            String disty_id = retailerObject.getString("distributor_id");
                            String s = (retailerObject.getString("shop_name").equals("")) ? "N/A" : retailerObject.getString("shop_name");

                            // Same mapping again; the empty-shop-name fallback to "N/A" is written
                            // as a ternary here.
                            RetailerRegistrationDetails retailermodelucjohn = new RetailerRegistrationDetails(brandid, retailer_id, "",
                                    "", "", s, "", "", "", "", retailer_number, "", "", "", "", "", "", "", "", "",
                                    "", category, "", "", "", "1", "", "", "", "", "", disty_id, "", "", "1",
                                    "", "", "", "", "", "", "", "", "",
                                    "", "", "", "");
                            DBHelper.getInstance().insertIntoNewRetailerTableucjohn(retailermodelucjohn);

                        }

                        // Each beat links a brand and a region to a beat id and name.
                        JSONArray beatsArray = jsonMainData.getJSONArray("beats");

                        if (beatsArray != null && beatsArray.length() > 0) {
                            for (int b = 0; b < beatsArray.length(); b++) {
                                JSONObject beatObj = beatsArray.getJSONObject(b);

                                String beatName = beatObj.getString("beat_name");
                                String beatID = beatObj.getString("beat_id");
                                String regionId = beatObj.getString("region_id");
                                String brandid = beatObj.getString("brand_id");

                                DatabaseModelBeat beat = new DatabaseModelBeat(brandid, beatID, beatName, regionId);

                                DBHelper.getInstance().insertIntoBeatTable(beat);

                            }
                        }

                        // Leave types are kept in preferences, not in the database. The list is
                        // serialized with Gson into a JSON array under the key "leave_type" for
                        // other screens to read back.
                        JSONArray typejsonArray = jsonMainData.getJSONArray("leave_types");
                        List<LeaveTypeModel> listType = new ArrayList<>();
                        for (int i = 0; i < typejsonArray.length(); i++) {
                            JSONObject typejsonObject = typejsonArray.getJSONObject(i);

                            String leaveId = typejsonObject.getString("id");
                            String leaveName = typejsonObject.getString("leave_type");

                            LeaveTypeModel model = new LeaveTypeModel(leaveId, leaveName);

                            listType.add(model);

                        }

                        mAppPreferences.setGeneric("leave_type", new Gson().toJson(listType));

                        // States are stored as id and name pairs.
                        JSONArray stateArray = jsonMainData.getJSONArray("states");

                        if (stateArray != null && stateArray.length() > 0) {
                            for (int b = 0; b < stateArray.length(); b++) {
                                JSONObject stateObj = stateArray.getJSONObject(b);

                                String stateID = stateObj.getString("state_id");
                                String stateName = stateObj.getString("state_name");

                                StateModel state = new StateModel(stateID, stateName);

                                DBHelper.getInstance().insertIntoStatesTable(state);

                            }
                        }

                        // Each sales category row keeps its own id plus the sales type id it
                        // belongs to.
                        JSONArray salescatArray = jsonMainData.getJSONArray("sales_category_types");

                        if (salescatArray != null && salescatArray.length() > 0) {
                            for (int b = 0; b < salescatArray.length(); b++) {
                                JSONObject salesObj = salescatArray.getJSONObject(b);

                                String salcatid = salesObj.getString("c_id");
                                String salcattypeid = salesObj.getString("sales_type_id");
                                String salcat = salesObj.getString("category");

                                Salescategory_Model salescatModel = new Salescategory_Model(salcatid, salcattypeid,
                                        salcat);

                                DBHelper.getInstance().insertIntosalescategoryTable(salescatModel);

                            }
                        }

                        // Outlet types carry a category_type_id that links them to the sales
                        // categories above.
                        JSONArray outlettypeArray = jsonMainData.getJSONArray("outlet_types");

                        if (outlettypeArray != null && outlettypeArray.length() > 0) {
                            for (int b = 0; b < outlettypeArray.length(); b++) {
                                JSONObject outletObj = outlettypeArray.getJSONObject(b);

                                String outletid = outletObj.getString("o_id");
                                String outlettype = outletObj.getString("outlet_type");
                                String categoryTypeId = outletObj.getString("category_type_id");

                                Outlettype_Model outletModel = new Outlettype_Model(outletid, outlettype, categoryTypeId);

                                DBHelper.getInstance().insertIntooutletTable(outletModel);

                            }
                        }

                        // Outlets that already have point-of-sale material: shop and owner
                        // details, glow sign and wall painting values, and the installation date,
                        // keyed by retailer and brand.
                        JSONArray pos_installed_outlets = jsonMainData.getJSONArray("pos_installed_outlets");

                        if (pos_installed_outlets != null && pos_installed_outlets.length() > 0) {
                            for (int b = 0; b < pos_installed_outlets.length(); b++) {
                                JSONObject outletObj = pos_installed_outlets.getJSONObject(b);

                                String shop_name = outletObj.getString("shop_name");
                                String owner_name = outletObj.getString("owner_name");
                                String contact_no = outletObj.getString("contact_no");

                                String glow_sign = outletObj.getString("glow_sign");
                                String wall_painting = outletObj.getString("wall_painting");
                                String pos_date = outletObj.getString("pos_date");
                                String retailer_id = outletObj.getString("retailer_id");
                                String brandid = outletObj.getString("brand_id");

                                Pos_installed_Model model = new Pos_installed_Model(brandid, shop_name, owner_name, contact_no, glow_sign, wall_painting, pos_date, retailer_id);

                                DBHelper.getInstance().insertIntopos_installed_outletsTable(model);

                            }
                        }

                        // Modern trade types link to an outlet type through outlet_type_id.
                        JSONArray moderntradeArray = jsonMainData.getJSONArray("modern_trade_types");

                        if (moderntradeArray != null && moderntradeArray.length() > 0) {
                            for (int b = 0; b < moderntradeArray.length(); b++) {
                                JSONObject modernObj = moderntradeArray.getJSONObject(b);

                                String mid = modernObj.getString("m_id");
                                String moderntradenames = modernObj.getString("modern_trade");
                                String oulettypeid = modernObj.getString("outlet_type_id");

                                Moderntrade_Model ModernModel = new Moderntrade_Model(mid, moderntradenames, oulettypeid);

                                DBHelper.getInstance().insertIntmoderntradeTable(ModernModel);

                            }
                        }
                        // Freezer brands use the "_id" key for their identifier, unlike the other
                        // lists.
                        JSONArray freezerbrandsArray = jsonMainData.getJSONArray("freezer_brands");

                        if (freezerbrandsArray != null && freezerbrandsArray.length() > 0) {
                            for (int b = 0; b < freezerbrandsArray.length(); b++) {
                                JSONObject freezerbrandObj = freezerbrandsArray.getJSONObject(b);

                                String brandid = freezerbrandObj.getString("_id");
                                String brandname = freezerbrandObj.getString("brand_name");

                                Freezerbrand_Model frModel = new Freezerbrand_Model(brandid, brandname);

                                DBHelper.getInstance().insertIntfreezerbrandTable(frModel);

                            }
                        }

                        // Competitive retailers are stored through ProposedretailerModel. Only
                        // brand id, id, shop name and contact number are set; the other slots are
                        // blank.
                        JSONArray proposedretailerArray = jsonMainData.getJSONArray("competitive_retailers");

                        if (proposedretailerArray != null && proposedretailerArray.length() > 0) {
                            for (int b = 0; b < proposedretailerArray.length(); b++) {
                                JSONObject proposedretObj = proposedretailerArray.getJSONObject(b);

                                String pretid = proposedretObj.getString("_id");
                                String pretshopname = proposedretObj.getString("shop_name");
                                String number = proposedretObj.getString("contact_no");
                                String brandid = proposedretObj.getString("brand_id");

                                ProposedretailerModel prModel = new ProposedretailerModel(brandid, pretid, "", pretshopname,
                                        number, "", "", "");

                                DBHelper.getInstance().insertIntoproposedretailerTable(prModel);

                            }
                        }


                        // The GUID is saved only after every list has been inserted, so it is
                        // present only after a login whose data stored fully.
                        String guid = jsonObj.getString("guid");
                        mAppPreferences.saveGUID(guid);
                        mProgressDialog.dismiss();

                        // An is_firstLogin value of "0" opens MpinActivity; any other value opens
                        // Dashboarduser. The typed username is passed along, and finish removes
                        // the login screen from the back stack.
                        Intent in = new Intent(LoginActivity.this, firstlogin.equals("0") ? MpinActivity.class : Dashboarduser.class);
                        in.putExtra("username", userName);
                        startActivity(in);
                        finish();

                    } else if (result1.equalsIgnoreCase("failure")) {
                        mProgressDialog.dismiss();
                        error = jsonObj.getString("errors");
                        processError(error);

                    } else if (result1.equalsIgnoreCase("")) {
                        mProgressDialog.dismiss();
                        showAlert("Unable to connect to the Server.problem with your network or address.Please retry by clicking on OK.");
                    }

                } catch (JSONException e) {
                    mProgressDialog.dismiss();
                    processError(e.getMessage());

                    e.printStackTrace();

                }

            }
        }
    }

    /**
     * Matches the message against known fragments in order, and the first match wins. "date
     * change" must match exactly, ignoring case; the other tests are case-sensitive substring
     * checks. Because of this order, a message containing both "mismatch" and "device id" is
     * handled by the handset-reset branch.
     */
    public void processError(final String error) {
        if (error.equalsIgnoreCase("date change")) {
            showAlert("Date has been changed please check your date");
        } else if (error.contains("Device") || error.contains("mismatch")) {
            showAlert("Have you changed / reset the handset? Then call our support team");
        } else if (error.contains("Please Update to latest version")) {
            // Offers an Update button that opens this app's store page. The dialog has no negative
            // button, so dismissing it leaves the user on the login screen.
            final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setIcon(R.drawable.ic_play_icon);
            builder.setMessage("Latest version is available in market Please Update.");
            builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                }
            });
            builder.show();
        } else if (error.contains("End of input at character 0 of")) {
            showDialog("Unable to connect to the Server.problem with your network or address.Please retry by clicking on OK.");
        } else if (error.contains("UnknownHostException")) {
            showDialog("Unable to connect to the Server.problem with your network or address.Please retry by clicking on OK.");
        } else if (error.contains("of type java.lang.String cannot be converted to JSONObject")) {
            showDialog("Unable to connect to the Server.problem with your network or address.Please retry by clicking on OK.");
        } else if (error.contains("device id")) {
            android.support.v7.app.AlertDialog.Builder adb = new android.support.v7.app.AlertDialog.Builder(LoginActivity.this);
            adb.setTitle("Mobile changed");
            adb.setMessage("Call to support to get access?");
            adb.setPositiveButton("Call", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_DIAL opens the dialer with the number filled in and needs no
                    // permission, unlike the ACTION_CALL used on the login screen.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + "000-00000000"));
                    startActivity(intent);
                }
            });
            adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            adb.show();
        } else {
            // An empty message falls back to the generic server error string; any other unmatched
            // text is shown to the user as received.
            if (error.isEmpty()) {
                showAlert(getResources().getString(R.string.serverError));
            } else {
                showAlert(error);
            }
        }
    }

    /**
     * Finishing in onStop closes this screen whenever it leaves the foreground, for example when
     * the dialer, the store or the home screen opens. Returning to the app then starts a fresh
     * login screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    /**
     * A message dialog with a single OK button that only dismisses it. processError and
     * onPostExecute use it for server-side messages.
     */
    public void showAlert(final String message) {
        android.support.v7.app.AlertDialog.Builder adb = new android.support.v7.app.AlertDialog.Builder(this);
        adb.setMessage(message);
        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adb.show();
    }


}
