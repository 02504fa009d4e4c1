/*
 * Gives every screen the same start-up and shared helpers. onCreate applies the saved language,
 * then keeps the screen as mContext and its AppPreferences in mAppPreferences for subclasses to
 * use. Dates are read and written with SimpleDateFormat in Locale.US. The four-argument showDialog
 * sends its button clicks to onButtonClicked, which subclasses override. Navigation helpers start
 * the next screen, restart the app or this screen, or start the offline upload service.
 */
package brasania.lazzaso;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import brasania.lazzaso.services.UploadOfflineDataService;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Networking;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Activity twin of BaseFragment: preferences, dialogs, date helpers and navigation shared by the
 * app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    protected AppPreferences mAppPreferences;

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the saved locale is already in the resources before any
        // subclass inflates its layout or reads strings.
        MyApplication.applyLanguage(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        mAppPreferences = getMyPreferences();
    }

    public AppPreferences getMyPreferences() {
        return AppPreferences.getInstance(this);
    }

    public boolean isValidMobileNumber(String s) {
        // Only the trimmed length is checked, so any ten characters pass: " 9876543210 " trims to
        // ten and returns true. Null throws from trim.
        String value = s.trim();
        return value.length() == 10;
    }

    /**
     * True for null or blank text.
     */
    public boolean isNull(String s) {
        return s == null || s.trim().length() == 0;
    }

    public boolean isNetworkAvailable() {
        return Networking.isNetworkAvailable(this);
    }

    public void showToast(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    public void gotoNext(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    public void gotoNextByFinish(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        finish();
    }

    /**
     * Turns yyyy-MM-dd into dd-MM-yyyy by parsing and reformatting. Text that does not parse is
     * returned unchanged.
     */
    public String localDate(String serverDate) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.US).parse(serverDate);
            serverDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    .format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return serverDate;
    }

    public String textFromView(View view) {
        String text = "";
        // Any view that is not one of these types, or null, gives an empty string.
        if (view instanceof TextView) {
            TextView tview = (TextView) view;
            text = tview.getText().toString().trim();
        } else if (view instanceof EditText) {
            EditText eview = (EditText) view;
            text = eview.getText().toString().trim();
        } else if (view instanceof CheckBox) {
            CheckBox cview = (CheckBox) view;
            text = cview.getText().toString().trim();
        } else if (view instanceof RadioButton) {
            RadioButton rview = (RadioButton) view;
            text = rview.getText().toString().trim();
        }
        return text;
    }

    public String getUniqueId() {
        // The random UUID's 36 characters lose their four hyphens, leaving 32 hex digits. The
        // result is those digits, "@" and the employee id.
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replaceAll("-", "");
        uuid = uuid + "@" + getMyPreferences().getEmployeeId();
        return uuid;
    }

    public String getDateInRequiredFormat(String formatTo) {
        String dateString = "";
        // formatTo is any SimpleDateFormat pattern applied to the current time; an invalid pattern
        // throws IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(formatTo, Locale.US);
        dateString = format.format(new Date());
        return dateString;
    }

    public String getDateInStandardFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public Date parseDate(String format, String dateString) {
        SimpleDateFormat format1 = new SimpleDateFormat(format, Locale.US);
        // Stays null when dateString does not match format, so callers must check for null.
        Date date = null;
        try {
            date = format1.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public String getTime()
    {
        // Gives today's date only, as yyyy-MM-dd, with no time part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String strTimeStamp = sdf.format(new Date());
        return strTimeStamp;
    }

    /**
     * Sets toolbar as the action bar with title and the up arrow; the screens handle
     * android.R.id.home themselves.
     */
    public void setActionBarPreferences(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void showErrorSnack(String message)
    {
        // Child 0 of the content frame is the root of the layout set by setContentView, so this
        // needs that call to have happened first.
        ViewGroup parentLayout = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        // The message is wrapped in bold HTML, so any markup inside it is rendered too.
        Snackbar snackbar = Snackbar.make(parentLayout, Html.fromHtml("<b>"+message+"</b>"), Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(Color.RED);
        snackbar.show();
    }

    public void showDialog(String msg)
    {
        AlertDialog.Builder adb=new AlertDialog.Builder(this);
        adb.setMessage(msg);
        adb.setPositiveButton("OK", null);
        adb.show();
    }

    public void showDialog(String title, String msg)
    {
        AlertDialog.Builder adb=new AlertDialog.Builder(this);
        adb.setTitle(title);
        adb.setMessage(msg);
        adb.setPositiveButton("OK", null);
        adb.show();
    }

    public void showInfo(String msg)
    {
        AlertDialog.Builder adb=new AlertDialog.Builder(this);
        adb.setIcon(android.R.drawable.ic_dialog_info);
        adb.setMessage(msg);
        adb.setPositiveButton("OK", null);
        adb.show();
    }

    public void showDialog(String title, String msg,String positiveButtonText,String negativeButtonText)
    {
        AlertDialog.Builder adb=new AlertDialog.Builder(this);
        if(title!=null)adb.setTitle(title);
        if(msg!=null)adb.setMessage(msg);
        // Each button is added only when its text is non-null, so passing null for both shows a
        // dialog without buttons.
        if(positiveButtonText!=null)
            adb.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The code passed is 1 for positive and 2 for negative, not
                    // DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
                    onButtonClicked(dialog, 1);
                }
            });
        if(negativeButtonText!=null)
            adb.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onButtonClicked(dialog, 2);
                }
            });

        adb.show();
    }

    /**
     * Does nothing here. Subclasses that use the four-argument showDialog override it and branch
     * on which being 1 or 2.
     */
    public void onButtonClicked(DialogInterface dialog, int which)
    {

    }

    /**
     * Finishes the screen two seconds later, so a toast or dialog shown just before stays
     * readable.
     */
    public void finishAfterSometime() {
        // The Handler is tied to the looper of the calling thread, so the call has to come from
        // the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    /**
     * Opens the splash screen on a new task, so the whole app starts over in the saved language.
     */
    public void restartApp() {
        Intent intent = new Intent(this, SplashScreen.class);
        // CLEAR_TASK with NEW_TASK removes every screen of the task before the splash screen
        // starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Recreates this screen, which applies a newly saved language.
     */
    public void restartActivity() {
        recreate();
    }

    /**
     * Starts the upload of every unsynced record in the background.
     */
    public void startSync() {
        Intent intent = new Intent(this, UploadOfflineDataService.class);
        // The "action" extra tells UploadOfflineDataService which work to run.
        intent.putExtra("action", "startUpload");
        startService(intent);
    }
}
