/*
 * Startup screen that saves the device's ANDROID_ID, asks for a language on first run, and then
 * routes to sync, login or the dashboard. With a language stored and Play services available, it
 * calls restartApp on an EXIT extra and opens SyncActivity when FixedUtils.purgeAllData returns
 * true. Otherwise it waits 2.5 seconds on the handler and then calls showTerms. showTerms holds
 * the user at a terms dialog until they accept, then startNextActivity picks login or dashboard by
 * whether a GUID is stored. GCM registration runs in the background on every create, whatever
 * branch is taken.
 */
package brasania.lazzaso;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.FixedUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SplashScreen extends BaseActivity {
	Context context;
	private AppPreferences mAppPreferences;
	GoogleCloudMessaging gcm;
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	String SENDER_ID = "YOUR_GCM_SENDER_ID";
	String regid;
	SessionManager session;
	String emp_type ;
	String fDate;
	Handler handler = new Handler();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splashscreen);
		context = SplashScreen.this;

		session = new SessionManager(getApplicationContext());

		mAppPreferences = new AppPreferences(SplashScreen.this);
		// The ANDROID_ID value is saved as the device id before any routing happens.
		String mImeiNumber = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		mAppPreferences.saveDeviceId(mImeiNumber);
		mAppPreferences = new AppPreferences(SplashScreen.this);
		emp_type = mAppPreferences.getUserType();
		// No stored language means first run: only the language dialog is shown, and a choice
		// leads to restartApp.
		if (mAppPreferences.getGeneric("language") == null) {
			setLanguage();
		}else if (isPlayServicesAvailable()) {
			if (getIntent().getBooleanExtra("EXIT",false)){
				restartApp();
			}
			if(FixedUtils.purgeAllData(this,mAppPreferences)){
				Intent in = new Intent(this, SyncActivity.class);
				in.putExtra("toSync",true);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(in);
				finish();
			}else {
				doInit();
			}
		}

		getRegId();

	}

	/**
	 * Lists names from R.array.languages and maps the tapped index to the code at the same
	 * position, so tapping index 4 stores "mr". The codes array needs at least as many entries as
	 * the language list, or a tap past its end throws ArrayIndexOutOfBoundsException.
	 */
	private void setLanguage() {
		android.support.v7.app.AlertDialog.Builder adb = new android.support.v7.app.AlertDialog.Builder(this);
		adb.setTitle(R.string.language_title);
		String [] languages = getResources().getStringArray(R.array.languages);
		adb.setItems(languages, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String [] codes = new String[] {"en", "en", "en", "en", "mr", "en", "en"};
				String language = codes[which];
				mAppPreferences.setGeneric("language", language.toLowerCase(Locale.US));
				restartApp();
			}
		});
		adb.show();
	}

	/**
	 * The dialog appears only while the "tandc" preference is unset. Decline finishes the activity
	 * and stores nothing, so the dialog returns on the next launch. Accept stores "tandc" = "1",
	 * terms "1" and the approval time as yyyy-MM-dd HH:mm:ss in Locale.US, then moves on.
	 */
	protected void showTerms() {
		if(mAppPreferences.getGeneric("tandc")==null) {
			final Dialog dialog = new Dialog(SplashScreen.this,
					R.style.DialogThemeterms);
			dialog.setContentView(R.layout.activity_tandc);

			TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
			Button bt_decline = (Button) dialog.findViewById(R.id.bt_decline);
			Button bt_accept = (Button) dialog.findViewById(R.id.bt_accept);

			tv_msg.setText(R.string.tandctext);
			bt_decline.setText(R.string.decline);
			bt_accept.setText(R.string.accept);

			bt_decline.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					finish();
				}
			});

			bt_accept.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Calendar c = Calendar.getInstance(Locale.ENGLISH);
					SimpleDateFormat postFormater = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss", Locale.US);
					fDate = postFormater. format(c.getTime());
					mAppPreferences.setGeneric("tandc","1");
					String terms = "1";
					String terms_approval = fDate;
					session.setterms(terms);
					session.settermsapprov(terms_approval);
					dialog.dismiss();
					startNextActivity();
				}
			});
			dialog.show();
		}
		else {
			startNextActivity();
		}

	}

	/**
	 * Registers with GCM on a background thread and saves the id only if it is longer than 10
	 * characters. If register throws, regid stays null, the length check throws
	 * NullPointerException, and the catch swallows it, so nothing is saved.
	 */
	public void getRegId(){
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
					}
					regid = gcm.register(SENDER_ID);
					msg = "Device registered, registration ID=" + regid;
				} catch (IOException ex) {
					msg = "Error :" + ex.getMessage();
				}
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
				try {
					if (regid.length() > 10){
						getMyPreferences().saveGCMid(regid);
					}
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		}.execute(null, null, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving during the wait cancels the terms and the next screen.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Posts showTerms to run after 2500 ms; the pending post is tied to the handler that onDestroy
	 * clears.
	 */
	protected void doInit() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showTerms();

			}

		}, 2500);

	}

	/**
	 * Finishing after either start keeps the splash screen out of the back stack.
	 */
	private void startNextActivity() {
		if (getMyPreferences().getGUID() == null) {
			Intent blueScreen = new Intent(SplashScreen.this, LoginActivity.class);
			startActivity(blueScreen);
			finish();
		} else {
			Intent blueScreen = new Intent(SplashScreen.this, Dashboarduser.class);
			startActivity(blueScreen);
			finish();
		}
	}

	/**
	 * Returns true only for SUCCESS. A recoverable error shows the Play services resolution dialog
	 * with request code 9000, any other error finishes the activity, and both cases return false.
	 */
	private boolean isPlayServicesAvailable() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				finish();
			}
			return false;
		}
		return true;
	}
}
