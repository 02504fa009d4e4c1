/*
 * Shared helpers for fragments: input checks, conversion between server and display date patterns,
 * reading text from views, and toasts, snackbars, dialogs and a progress dialog, plus moving to
 * other activities. Subclasses call these directly. The two-button showDialog reports presses back
 * through onButtonClicked, which subclasses override. The only state kept is the progress dialog,
 * which the first showProgress call creates and later calls reuse. Helpers that call getActivity()
 * need the fragment to be attached.
 */
package brasania.lazzaso.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import brasania.lazzaso.utils.AppPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class BaseFragment extends Fragment {

    /**
     * String codes for contact type, customer type, registration and sync status. Several names
     * share a code, so a value alone does not tell which constant produced it.
     */
    public static final String KEYCONTACT = "1";

    public static final String NORMALCONTACT = "2";

    public static final String CORPORATEHQ = "2";

    public static final String CORPORATEBRANCH = "2";

    public static final String KEYHQ = "1";

    public static final String KEYBRANCH = "1";

    public static final String RETAIL = "3";

    public static final String REGISTERED = "1";

    public static final String UNREGISTERED = "0";

    public static final String SYNCED = "1";

    public static final String UNSYNCED = "0";

    private ProgressDialog mProgressDialog;

    /**
     * True when the text holds something besides whitespace. The argument must be non-null,
     * because trim runs first.
     */
    public boolean isValid(String s) {
        String value = s.trim();
        return ((value != null) & (!value.equalsIgnoreCase("")));
    }

    /**
     * Only looks for an @ after trimming, so "a@b" passes.
     */
    public boolean isValidEmail(String s) {
        String value = s.trim();
        return value.contains("@");
    }
    /**
     * Reads the platform ANDROID_ID setting through the host activity's content resolver.
     */
    public String getDeviceId()
    {
        return Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Passes when the trimmed text has at least five characters: "abcde" passes and "abcd" fails.
     */
    public boolean isValidPassword(String s) {
        String value = s.trim();
        return !(value.length() <= 4);
    }

    public boolean isNotNull(String s){
        return !(s==null);
    }
    /**
     * Checks length only: any ten characters pass after trimming, and eleven fail.
     */
    public boolean isValidMobileNumber(String s) {
        String value = s.trim();
        return value.length() == 10;
    }

    public void showToast(String msg){
        Toast.makeText(getActivity(),msg,Toast.LENGTH_LONG).show();
    }

    public AppPreferences getMyPreferences() {
        return AppPreferences.getInstance(getActivity());
    }

    public void gotoNext(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    public void gotoNextByFinish(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Converts a server timestamp in yyyy-MM-dd HH:mm:ss to dd-MM-yyyy hh:mm a, so hour 14 comes
     * out as 02 PM. Text that does not parse is returned unchanged.
     */
    public String formatLocally(String dateTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.US).parse(dateTime);
            dateTime = new SimpleDateFormat("dd-MM-yyyy hh:mm a",
                    Locale.US).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Does the same conversion for a date without a time part; input that does not parse comes
     * back as given.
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

    /**
     * Returns the trimmed text of a TextView or any of its subclasses, or an empty string for
     * other views.
     */
    public String textFromView(View view) {
        String text = "";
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

    /**
     * Turns null or whitespace-only values into "N/A"; any other value comes back untrimmed.
     */
    public String getNullifiedValue(String val) {
        if (val == null) {
            val = "N/A";
        } else {
            if (val.trim().length() <= 0) {
                val = "N/A";
            }
        }
        return val;
    }

    /**
     * Touches only direct children; nested groups are not walked.
     */
    public void setClickBackgrounds(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            setViewClickBackground(child);
        }
    }

    public void setViewClickBackground(View child) {
        // A StateListDrawable uses the first state set that matches, so the empty set holding the
        // old background has to be added last to act as the default.
        StateListDrawable states = new StateListDrawable();

        states.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        states.addState(new int[]{android.R.attr.state_activated},
                new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        states.addState(new int[]{android.R.attr.state_focused},
                new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        states.addState(new int[]{},
                child.getBackground());
        // setBackground exists from API 16 on, so older devices keep their current background.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN)
            child.setBackground(states);
    }

    /**
     * Formats with the device's default locale, unlike the helpers that fix Locale.US.
     */
    public String getDateInRequiredFormat(String formatTo, Date date) {
        String dateString = "";
        SimpleDateFormat format = new SimpleDateFormat(formatTo);
        dateString = format.format(date);
        return dateString;
    }

    /**
     * A UUID string has 36 characters including four hyphens. Removing them leaves 32 hex
     * characters, then "@" and the employee id from preferences are added.
     */
    public String getUniqueId() {
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replaceAll("-", "");
        uuid = uuid + "@" + getMyPreferences().getEmployeeId();
        return uuid;
    }

    public String getDateInRequiredFormat(String formatTo) {
        String dateString = "";
        SimpleDateFormat format = new SimpleDateFormat(formatTo);
        dateString = format.format(new Date());
        return dateString;
    }

    public String getDateInStandardFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Returns null when the string does not match the pattern, so callers must check the result.
     */
    public Date parseDate(String format, String dateString) {
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = format1.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * The first call creates the dialog; later calls reuse it and only change its message.
     */
    public void showProgress(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(message);
        } else {
            mProgressDialog = ProgressDialog.show(getActivity(), "", message);
        }

        mProgressDialog.show();
    }

    /**
     * Dismisses the dialog but keeps the reference, so the next showProgress shows the same dialog
     * again.
     */
    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Returns only the current date as yyyy-MM-dd, with no time part.
     */
    public String getTime()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String strTimeStamp = sdf.format(new Date());
        return strTimeStamp;
    }

    public void showErrorSnack(String message)
    {
        // Anchors the snackbar to the first child of the activity's content view.
        ViewGroup parentLayout = (ViewGroup) ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);

        Snackbar snackbar = Snackbar.make(parentLayout, Html.fromHtml("<b>"+message+"</b>"), Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(Color.RED);
        snackbar.show();
    }

    // Colours and bolds the first four characters of the text
    public SpannableStringBuilder getColoredString(String text, int color)
    {
        // Both spans end at index 4, so text shorter than four characters makes setSpan throw.
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        StyleSpan bss = new StyleSpan(Typeface.BOLD);

        sb.setSpan(fcs, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(bss, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return sb;
    }

    public void showDialog(String msg)
    {
        AlertDialog.Builder adb=new AlertDialog.Builder(getActivity());
        adb.setMessage(msg);
        adb.setPositiveButton("OK", null);
        adb.show();
    }

    /**
     * A null argument leaves that part of the dialog out. The positive button passes 1 to
     * onButtonClicked and the negative button passes 2.
     */
    public void showDialog(String title, String msg,String positiveButtonText,String negativeButtonText)
    {
        AlertDialog.Builder adb=new AlertDialog.Builder(getActivity());
        if(title!=null)adb.setTitle(title);
        if(msg!=null)adb.setMessage(msg);
        if(positiveButtonText!=null)
            adb.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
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
     * Does nothing here; subclasses override it to act on code 1 or 2 from the two-button
     * showDialog.
     */
    public void onButtonClicked(DialogInterface dialog, int which)
    {

    }
}
