/*
 * Resets a password using a one-time code: the username and the code arrive as intent extras, and
 * the code prefills its field. Pressing the button checks that both trimmed fields are non-empty
 * and that the network is up, then hitserviceotpverify posts the username, the ANDROID_ID as
 * device_id, the code and the new password through ServerHelper. The response goes to
 * parseResponseotp: a "success" result shows the server's msg and returns to LoginActivity, any
 * other result shows the "errors" field, and parse exceptions go to processError, which picks a
 * dialog by matching substrings in the message.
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

import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotpasswordActivity extends BaseActivity {

    EditText mailIdpwd,otptext,mailidpwdnew;
    String otp,mId;
    String pwd;

    Button otpbtn;
    String mImeiNumber;
    AppPreferences mAppPreferences;
    LinearLayout layoutmobile,layoutotp;
    CheckBox show;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpass_customdialog);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#d6087a")));
        getSupportActionBar().setTitle(getResources().getString(R.string.forgot_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAppPreferences = new AppPreferences(getApplicationContext());
        // The username extra is sent unchanged as the account identifier in the reset request.
        mId = getIntent().getStringExtra("username");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        otp = getIntent().getStringExtra("otp");
        mailIdpwd = (EditText) findViewById(R.id.mailidpwd);
        otpbtn = (Button)findViewById(R.id.otpbtn);
        otptext = (EditText) findViewById(R.id.otptext);
        otptext.setText(otp);
        mailidpwdnew = (EditText) findViewById(R.id.mailidpwdnew);
        // Focus starts on the new password because the code field is already filled from the
        // intent.
        mailidpwdnew.requestFocus();
        layoutmobile = (LinearLayout)findViewById(R.id.layoutmobile);
        layoutotp= (LinearLayout)findViewById(R.id.layoutotp) ;
        // This ANDROID_ID value is sent as device_id, and the server's device-mismatch errors are
        // handled in processError.
        mImeiNumber = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Only the code-and-password layout is used here; the mobile entry layout stays hidden.
        layoutmobile.setVisibility(View.GONE);
        layoutotp.setVisibility(View.VISIBLE);
         show=(CheckBox)findViewById(R.id.showpassword) ;
        show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if(isChecked){
                    mailidpwdnew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    mailidpwdnew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        otpbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of whitespace counts as empty and fails
                // validation.
                otp=otptext.getText().toString().trim();
                pwd=mailidpwdnew.getText().toString().trim();

                if(otp.equals("")){
                    showDialog(getResources().getString(R.string.otpvalidation));
                }else if(pwd.equals("")){
                    showDialog(getResources().getString(R.string.plsnewPasword));
                }
                else {

                    if (Networking.isNetworkAvailable(ForgotpasswordActivity.this)) {
                        hitserviceotpverify();
                    } else {
                        showDialog(getResources().getString(R.string.internetDialog));
                    }
                }

            }
        });
        }

    private void hitserviceotpverify() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("username", mId);
        map.put("device_id", mImeiNumber);
        map.put("otp",otp);
        map.put("new_password",pwd);

          String url1="https://backend.example/production/services/User_Services/reset_password/";
        new ServerHelper(ForgotpasswordActivity.this,url1
                ,
                map, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                // Network availability is checked again when the response arrives; if the
                // connection is gone, a server error is shown instead of parsing.
                if (isNetworkAvailable(ForgotpasswordActivity.this)) {
                    parseResponseotp(response);
                } else {
                    showDialog(getResources().getString(R.string.serverError));
                }
            }
        };
    }

    private void parseResponseotp(String response) {
        if (response == null) {
            showDialog(getResources().getString(R.string.serverError));
        }
        else {
            try {
                JSONObject studentObject = new JSONObject(response);
                // getString throws JSONException if a key is missing, so a body without "result"
                // or "msg" ends up in processError with the parser's message.
                String res = studentObject.getString("result");
                String msg = studentObject.getString("msg");

                // The match ignores case, so "SUCCESS" also counts. Any other value requires an
                // "errors" key as well.
                if (res.equalsIgnoreCase("success")) {

                   showDialog2(msg);
                } else {
                    String error = studentObject.getString("errors");
                    showDialog(error);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                processError(e.getMessage());

            }catch (Exception ee){
                ee.printStackTrace();
                processError(ee.getMessage());
            }

        }
    }

    /**
     * Order matters because several checks match substrings and the first match wins. For example,
     * "device id mismatch" contains "mismatch", so it gets the support alert, never the dial
     * dialog below. The "Device" check is case-sensitive.
     */
    public void processError(String error) {

        if (error.equalsIgnoreCase("date change")) {
            showAlert("Date has been changed please check your date");
        } else if (error.contains("Device")||error.contains("mismatch")) {
            showAlert("Have you changed / reset the handset? Then call our support team");
        } else if (error.contains("End of input at character 0 of")) {
            showDialog("Unable to connect to the Server.problem with your network or address.Please retry by clicking on OK.");
        } else if (error.contains("UnknownHostException")) {
            showDialog("Unable to connect to the Server.problem with your network or address.Please retry by clicking on OK.");

        }  else if (error.contains("of type java.lang.String cannot be converted to JSONObject")) {
            showDialog("Unable to connect to the Server.problem with your network or address.Please retry by clicking on OK.");
        }  else if (error.contains("device id")) {
            //in case of mobile change request for user
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle("Mobile changed");
            adb.setMessage("Call to support to get access?");
            adb.setPositiveButton("Call",  new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:555-0100"));
                    startActivity(intent);

                }
            });
            adb.setNegativeButton("No",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            adb.show();
        } else {
            // An empty message is replaced with the generic server error text before it is shown.
            if (error.isEmpty()) {
                error = getResources().getString(R.string.serverError);
            }
            // default error message
            showAlert(error);
        }
    }

    /**
     * A plain dialog with one OK button that only closes it.
     */
    public void showAlert(String message) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(message);
        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adb.show();
    }

    @Override
    public void onBackPressed() {
        showbackpressdialogue();
    }
    /**
     * The dialog cannot be cancelled by tapping outside; Yes opens LoginActivity and finishes this
     * screen, and No stays here.
     */
    private void showbackpressdialogue() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.backnav));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ForgotpasswordActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();

    }
    /**
     * Shows the server's success message. OK opens LoginActivity and finishes this screen, but the
     * dialog is cancelable, so dismissing it another way leaves the user here.
     */
    private void showDialog2(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ForgotpasswordActivity.this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ForgotpasswordActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

}
