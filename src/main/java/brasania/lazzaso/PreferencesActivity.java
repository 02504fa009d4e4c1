/*
 * Change-password screen with three password fields, a show-password toggle and a submit button.
 * Submit validates the inputs in a fixed order and shows a dialog for the first check that fails.
 * When all checks pass, it posts the guid with the old and new passwords to the change_password
 * service. On success the server's message is shown, and OK returns to Dashboarduser and closes
 * this screen. A failure reply appears as a snackbar, and a missing or unparsable reply shows the
 * server-error dialog.
 */
package brasania.lazzaso;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ServerHelper;

import java.util.HashMap;

import org.json.JSONObject;

public class PreferencesActivity extends BaseActivity {
    EditText oldpassword,etConfirmPassword,etNewPassword;
    AppPreferences mAppPreferences;
    CheckBox show;
    TextInputLayout tv_oldpassword,tv_newpassword,tv_conformpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#d6087a")));
        getSupportActionBar().setTitle(getResources().getString(R.string.change_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAppPreferences = new AppPreferences(getApplicationContext());

        tv_oldpassword = (TextInputLayout) findViewById(R.id.tv_oldpassword);
        tv_newpassword = (TextInputLayout) findViewById(R.id.tv_newpassword);
        tv_conformpassword = (TextInputLayout) findViewById(R.id.tv_conformpassword);

        oldpassword = (EditText) findViewById(R.id.oldpassword);
        etNewPassword = (EditText) findViewById(R.id.newpassword);
        etConfirmPassword = (EditText) findViewById(R.id.conformpassword);
        TextView submitbutton = (TextView) findViewById(R.id.submitbutton);
        show=(CheckBox)findViewById(R.id.showpassword);

        show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sets text class with the visible password variation. Unchecked
                // restores text class with the password variation.
                if(isChecked)
                {
                    oldpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                else
                {
                    oldpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

            }
        });
        submitbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String oldPassword = textFromView(oldpassword);
                String newPassword = textFromView(etNewPassword);
                String confirmPassword = textFromView(etConfirmPassword);

                // Checks run in this order and stop at the first failure: empty old, new and
                // confirm fields, the new-password length, confirm matching new, then the network.
                // The request is sent only when all of them pass.
                if (isNull(oldPassword)) {
                    showDialog(getResources().getString(R.string.plsoldPasword));

                }
                else if (isNull(newPassword)) {
                    showDialog(getResources().getString(R.string.plsnewPasword));
                }
                else if (isNull(confirmPassword)) {
                    showDialog(getResources().getString(R.string.plsconfirmPassword));
                }
                else if (!isValidPassword(newPassword)) {
                    showDialog(getResources().getString(R.string.passwordValidation));
                }
                else if (!confirmPassword.equals(newPassword)) {
                    showDialog(getResources().getString(R.string.newOldMAtch1));
                }
                else if(!ServerHelper.isNetworkAvailable(PreferencesActivity.this)) {
                    showDialog(getResources().getString(R.string.internetDialog));
                }
                else{
                    requestForPasswordChange();
                }
            }
        });
    }
    private void requestForPasswordChange() {
        // The passwords are read from the fields again rather than taken from the values validated
        // in onClick.
        String oldPass=oldpassword.getText().toString();
        String newPass=etNewPassword.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("password", newPass);
        params.put("old_password", oldPass);
        // The reply is handled in handleResponse below, on this ServerHelper subclass.
        new ServerHelper(this,
                "https://api.example/app_production/services/User_Services/change_password/", params, "Please wait", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                try {

                    if (response == null) {
                        showDialog(getResources().getString(R.string.serverError));
                    } else {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        // msg is read before result is checked, so any reply without a msg key
                        // lands in the catch and shows the server-error dialog instead of the
                        // errors text.
                        String msg = obj.getString("msg");
                        if (result.equals("success")) {
                            // Success goes through showDialog2, whose OK button leaves this
                            // screen.
                            showDialog2(msg);

                        } else {
                            // A non-success reply shows the server's errors text in a snackbar
                            // rather than a dialog.
                            String erorr_msg = obj.getString("errors");
                            showErrorSnack(erorr_msg);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showDialog(getResources().getString(R.string.serverError));
                }
            }
        };
    }


    /**
     * Trims the text, then requires more than four characters. For example, abcde passes, while "
     * abcd " trims to four characters and fails. The caller passes text already checked as
     * non-empty.
     */
    public boolean isValidPassword(String target) {
        if(target!=null)
        {
            target=target.trim();
        }
        return target.length() > 4;
    }
    /**
     * Info dialog whose OK opens Dashboarduser with FLAG_ACTIVITY_CLEAR_TOP, which clears any
     * activities above an existing Dashboarduser in the task. It then finishes this screen so back
     * does not return here.
     */
    private void showDialog2(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(s);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface arg0, int arg1) {

                Intent i=new Intent(PreferencesActivity.this,Dashboarduser.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
