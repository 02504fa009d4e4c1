/*
 * Lets a user set a PIN for an account. The screen collects a username, a PIN and a confirmation,
 * checks them on a button press, and posts them with the device's Android ID to a server endpoint.
 * The click handler fills mId, mpin and cmpin, and hitserviceotpverify reads those fields, so each
 * request carries exactly the values that passed the checks. parseResponseotp handles the reply:
 * on success it stores a first-login flag and a dialog leads to LoginActivity; otherwise it shows
 * the server's error or a message chosen by processError. A back press asks for confirmation
 * before going to login.
 */
package brasania.lazzaso;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MpinActivity extends BaseActivity {
    EditText et_username, setpin, confirmpin, mailidpwd;
    /**
     * mImeiNumber holds Settings.Secure.ANDROID_ID, not a hardware IMEI, and is sent as device_id.
     */
    String mId, mpin, cmpin, mImeiNumber;
    Button otpbtn;
    AppPreferences mAppPreferences;
    CheckBox show;
    TextView tvmobile;
    LinearLayout layoutmobile, layoutotp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen reuses the forgotpass_customdialog layout; the visibility calls below leave
        // only the username, PIN, confirm PIN and show-PIN views on screen.
        setContentView(R.layout.forgotpass_customdialog);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#d6087a")));
        getSupportActionBar().setTitle(getResources().getString(R.string.mpin_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAppPreferences = new AppPreferences(getApplicationContext());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The username comes from the "username" intent extra and may be null, in which case the
        // field starts empty; the click handler reads it back from the field anyway.
        mId = getIntent().getStringExtra("username");
        et_username = (EditText) findViewById(R.id.et_username);
        otpbtn = (Button) findViewById(R.id.resetpassbtn);
        setpin = (EditText) findViewById(R.id.setpin);
        confirmpin = (EditText) findViewById(R.id.confirmpin);
        mailidpwd = (EditText) findViewById(R.id.mailidpwd);
        tvmobile = (TextView) findViewById(R.id.tvmobile);
        et_username.setText(mId);
        layoutmobile = (LinearLayout) findViewById(R.id.layoutmobile);
        layoutotp = (LinearLayout) findViewById(R.id.layoutotp);
        mImeiNumber = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        layoutmobile.setVisibility(View.VISIBLE);
        layoutotp.setVisibility(View.GONE);
        tvmobile.setVisibility(View.GONE);
        mailidpwd.setVisibility(View.GONE);
        confirmpin.setVisibility(View.VISIBLE);
        setpin.setVisibility(View.VISIBLE);
        et_username.setVisibility(View.VISIBLE);
        show = (CheckBox) findViewById(R.id.showpin);
        show.setVisibility(View.VISIBLE);
        show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both PIN fields switch together, so they always share the same masking state.
                if (isChecked) {
                    // visible password variation, so the pin is not masked
                    setpin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmpin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    setpin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmpin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        otpbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed before the checks and stored trimmed, so " 1234 " is
                // validated and sent as "1234".
                mId = et_username.getText().toString().trim();
                mpin = setpin.getText().toString().trim();
                cmpin = confirmpin.getText().toString().trim();
                // The checks run in order, and the first one that fails shows its dialog and stops
                // the rest; for example, a PIN of "12" fails isValidMpin before the confirmation
                // field is examined.
                if (mId.equals("")) {
                    showDialog(getResources().getString(R.string.pleaseentercontactno));
                } else if (mpin.equals("")) {
                    showDialog(getResources().getString(R.string.mpin));
                } else if (!isValidMpin(mpin)) {
                    showDialog(getResources().getString(R.string.mpinvalidation));
                    setpin.requestFocus();
                } else if (cmpin.equals("")) {
                    showDialog(getResources().getString(R.string.cmpin));
                } else if (!(cmpin.equals(mpin))) {
                    showDialog(getResources().getString(R.string.mpinmatch));
                } else {
                    // The connectivity check runs only after every field check has passed.
                    if (!Networking.isNetworkAvailable(MpinActivity.this)) {
                        showDialog(getResources().getString(R.string.internetDialog));
                    } else {
                        hitserviceotpverify();
                    }
                }
            }
        });
    }

    /**
     * Accepts any trimmed string of four or more characters and does not check for digits: "abcd"
     * passes, while "123" (length 3) fails.
     */
    public boolean isValidMpin(String pin) {
        if (pin.trim().length() > 3) {
            return true;
        }
        return false;
    }

    /**
     * Builds the form with four keys: username, device_id, mpin and confirmpin. The anonymous
     * ServerHelper subclass is created and not stored, and its handleResponse override receives
     * the reply text.
     */
    private void hitserviceotpverify()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", mId);
        map.put("device_id", mImeiNumber);
        map.put("mpin", mpin);
        map.put("confirmpin", cmpin);
        new ServerHelper(MpinActivity.this, "https://app-server.example/lazza_production/services/User_Services/set_password/", map, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                // Connectivity is checked again when the reply arrives; if the device is offline
                // at that moment, the reply is not parsed and a server error is shown instead.
                boolean isAvailable = isNetworkAvailable(MpinActivity.this);
                if (isAvailable == true) {
                    MpinActivity.this.parseResponseotp(response);
                } else {
                    MpinActivity.this.showDialog(MpinActivity.this.getResources().getString(R.string.serverError));
                }
            }
        };
    }

    private void parseResponseotp(String response) {
        // A null reply gets the generic server error and skips parsing.
        if (response == null) {
            showDialog(getResources().getString(R.string.serverError));
        } else {
            try {
                JSONObject object = new JSONObject(response);
                // getString throws JSONException when "result" or "msg" is missing, so a success
                // reply that lacks "msg" still ends up in processError.
                String result = object.getString("result");
                String msg = object.getString("msg");
                if (result.equalsIgnoreCase("success")) {
                    // The "1" flag is saved before the success dialog is shown, so it persists
                    // even if the user never taps OK.
                    mAppPreferences.savefirstlogin("1");
                    showDialog2(msg);
                } else {
                    // A non-success reply must carry an "errors" key; without it, the
                    // JSONException path runs.
                    String error = object.getString("errors");
                    showDialog(error);
                }
            } catch (JSONException e) {
                // Parser messages go to processError, where substrings such as "End of input at
                // character 0 of" (an empty body) and "cannot be converted to JSONObject" (a
                // non-JSON body) are recognised.
                e.printStackTrace();
                processError(e.getMessage());
            } catch (Exception ee) {
                ee.printStackTrace();
                processError(ee.getMessage());
            }
        }
    }

    public void processError(String error) {
        // The branches are tested top-down and the first match wins, and contains is
        // case-sensitive. A message with "Device id" therefore gets the handset-reset alert, while
        // one with only lowercase "device id" reaches the call-support dialog further down.
        if (error.equalsIgnoreCase("date change")) {
            showAlert("Date has been changed please check your date");
        } else if (error.contains("Device") || error.contains("mismatch")) {
            showAlert("Have you changed / reset the handset? Then call our support team");
        } else if (error.contains("End of input at character 0 of")) {
            showDialog("Unable to connect to the Server.problem with your network or address.Please retry by clicking on OK.");
        } else if (error.contains("UnknownHostException")) {
            showDialog("Unable to connect to the Server.problem with your network or address.Please retry by clicking on OK.");
        } else if (error.contains("of type java.lang.String cannot be converted to JSONObject")) {
            showDialog("Unable to connect to the Server.problem with your network or address.Please retry by clicking on OK.");
        } else if (error.contains("device id")) {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle("Mobile changed");
            adb.setMessage("Call to support to get access?");
            adb.setPositiveButton("Call", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    intent.setData(Uri.parse("tel:000-00000000"));
                    startActivity(intent);
                }
            });
            adb.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            adb.show();
        } else {
            // An empty message is replaced with the generic server error text, so the alert is
            // never blank.
            if (error.isEmpty()) {
                error = getResources().getString(R.string.serverError);
            }
            showAlert(error);
        }
    }

    /**
     * Uses the support-library AlertDialog with a single OK button that only dismisses it.
     */
    public void showAlert(String message) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(message);
        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adb.show();
    }

    @Override
    public void onBackPressed() {
        // A back press never leaves the screen directly; it always goes through the confirmation
        // dialog.
        showbackpressdialogue();
    }

    private void showbackpressdialogue() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.backnav));
        // Not cancelable, so the user has to choose yes or no.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        // Yes opens LoginActivity and finishes this activity, removing it from the
                        // back stack.
                        Intent intent = new Intent(MpinActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Shown only after a successful reply. Its OK button goes to login and finishes this screen,
     * but the dialog stays cancelable, so dismissing it any other way leaves the user here.
     */
    private void showDialog2(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        Intent intent = new Intent(MpinActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
}
