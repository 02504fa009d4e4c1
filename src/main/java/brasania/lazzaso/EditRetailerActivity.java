/*
 * Shows one retailer record, passed in the "data" extra, as an editable form, or read-only when
 * the "view_ret" extra is "1", and saves the edits to the local database. onCreate binds views and
 * listeners, then editViews copies the record into fields and widgets. Pickers backed by DBHelper
 * or by server lists then overwrite id fields such as catId, outletid, distyId and beatId. On
 * submit, validateViews checks those fields in a fixed order and starts runnable2 on handler2; on
 * its third 10-second tick, senddata writes an edit row, updates the brand's retailer table and
 * returns to SearchListActivity. Removehandlers stops that countdown whenever the screen is left
 * or network or GPS is lost.
 */
package brasania.lazzaso;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.CityModel;
import brasania.lazzaso.models.DatabaseModelBeat;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.DistrictModel;
import brasania.lazzaso.models.Freezerbrand_Model;
import brasania.lazzaso.models.Moderntrade_Model;
import brasania.lazzaso.models.Outlettype_Model;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.models.Salescategory_Model;
import brasania.lazzaso.models.StateModel;
import brasania.lazzaso.models.SurveyObjects;
import brasania.lazzaso.services.HttpsServerRequest;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ConstantsHelper;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends LocationActivity, whose static latitude and longitude runnable2 copies on every tick.
 * The activity itself is the click listener for the submit, beat, visit-frequency, capacity and
 * freezer-brand fields, and the checked-change listener for the class-of-outlet radios.
 */
public class EditRetailerActivity extends LocationActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private AppPreferences mAppPreferences;
	private ProgressDialog mProgressDialog;
	private static final int CAMERA_REQUEST = 1888;
	private static final int CAMERA_REQUEST1 = 1999;
	private static final int CAMERA_REQUEST2 = 1777;
	private static final int CAMERA_REQUEST3 = 1666;
	TextView submitButton;
	ProgressBar circularProgress;
	Handler handler2;
	TextView tv_timer;
	Toolbar toolbar;
	RetailerRegistrationDetails retailer;
	EditText idno_editText, other_editText, cstno_editText, pinCodeEditText;
	/**
	 * Value of the "view_ret" extra, where "1" means read-only. onCreate, Removehandlers and
	 * onBackPressed compare it with equals, so the extra must be present when the activity starts.
	 */
	private String viewret;
	/**
	 * Margin and deposit amounts. editViews fills them from the record, and validateViews reads
	 * them again from their fields just before senddata passes them on.
	 */
	private String marginprice = "";
	private String distydepositamt = "";
	/**
	 * Encodes the bitmap in memory at the given format and quality, then decodes the bytes again.
	 * The result has the same size in pixels as the source but carries the compression loss, and
	 * quality 25 loses far more detail than 100. The source bitmap is left as it was.
	 */
	public static Bitmap compress(Bitmap src, Bitmap.CompressFormat format,
			int quality) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		src.compress(format, quality, os);

		byte[] array = os.toByteArray();
		return BitmapFactory.decodeByteArray(array, 0, array.length);
	}

	/**
	 * Binds every view, wires the pickers and photo dialogs, and fills the form from the record as
	 * its last step. Several fields get a click listener twice here; only the later one stays,
	 * because setOnClickListener keeps one listener per view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration_new);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		mAppPreferences = new AppPreferences(this);
		// Keeps the display awake while this screen is shown, which covers the 30-second location
		// countdown after a submit.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The toolbar colour is read from preferences as text. Color.parseColor throws
		// IllegalArgumentException on text it cannot parse, so the stored value must be a colour
		// string such as one starting with "#".
		String v = mAppPreferences.getcolor();
		toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
		setActionBarPreferences(toolbar,
				getResources().getString(R.string.edit_retailer));
		handler2 = new Handler();
		// Starts as the preferred brand, but editViews replaces it with the record's brand. That
		// value then decides the beat list, the distributor request and which tables senddata
		// writes.
		selectedbrandid = mAppPreferences.getselectedbrandid();
		tv_timer = (TextView) findViewById(R.id.tv_timer);
		circularProgress = (ProgressBar) findViewById(R.id.circularProgress);
		cstno_editText = (EditText) findViewById(R.id.cstno_editText);
		idno_editText = (EditText) findViewById(R.id.idno_editText);
		other_editText = (EditText) findViewById(R.id.other_editText);
		layout_multibrand = (TextInputLayout) findViewById(R.id.layout_multibrand);
		locationView = (ImageView) findViewById(R.id.pastePin);
		marginoffered = (EditText) findViewById(R.id.marginoffered);
		distydeposit = (EditText) findViewById(R.id.distydeposit);
		doorno = (EditText) findViewById(R.id.ret_doorno_editText);
		streetname = (EditText) findViewById(R.id.ret_streetname_editText);
		googlelandmark = (EditText) findViewById(R.id.googlelandmark_editText);
		place = (EditText) findViewById(R.id.ret_place_editText);
		firstNameEditText = (EditText) findViewById(R.id.rettname_editText1);
		lastNameEditText = (EditText) findViewById(R.id.Last_name_editText1);
		userImageView = (ImageView) findViewById(R.id.retailer_imageView);
		shopImageView = (ImageView) findViewById(R.id.retailer_shop_imageView);
		shopNameEditText = (EditText) findViewById(R.id.retailer_shop_editText1);
		contactNumberEditText = (EditText) findViewById(R.id.ret_contact_editText1);
		// The contact number cannot be focused for typing here. The focus listener installed in
		// onRadioButtonClicked checks the number online when focus leaves the field.
		contactNumberEditText.setFocusable(false);
		input_layout_addr11 = (TextInputLayout) findViewById(R.id.input_layout_addr11);
		// textInputLayout_typeOutlet, textInputLayout_Typeofoutlets and input_layout_Typeofoutlets
		// are all looked up by the same id, so they are one view and changing the visibility of
		// any one changes all three.
		textInputLayout_typeOutlet = (TextInputLayout) findViewById(R.id.input_layout_Typeofoutlets);
		textInputLayout_Typeofoutlets = (TextInputLayout) findViewById(R.id.input_layout_Typeofoutlets);
		freezecapacity = (EditText) findViewById(R.id.capacity_button);
		layout_compprovider = (TextInputLayout) findViewById(R.id.layout_compprovider);
		kerala = (EditText) findViewById(R.id.kerala_button);
		idproof_imageView = (ImageView) findViewById(R.id.idproof_imageView);
		idproof_imageView2 = (ImageView) findViewById(R.id.idproof_imageView2);
		input_layout_others = (TextInputLayout) findViewById(R.id.input_layout_others);
		/* edit text view */
		etTypeModerntrade = (EditText) findViewById(R.id.tv_typeofModerntrade);
		input_layout_wholesaleOutlet = (TextInputLayout) findViewById(R.id.input_layout_wholesaleOutlet);
		input_layout_Typeofoutlets = (TextInputLayout) findViewById(R.id.input_layout_Typeofoutlets);
		competitor_button = (EditText) findViewById(R.id.competitor_button);
		competitor_button.setOnClickListener(this);
		competitor_button.setFocusable(false);
		competitor_button.setInputType(InputType.TYPE_NULL);
		textInputLayout_Typeofmoderntrade = (TextInputLayout) findViewById(R.id.input_layout_Typeofmoderntrade);
		gt = (RadioButton) findViewById(R.id.gt);
		fridge = (RadioButton) findViewById(R.id.fridge);
		ht = (RadioButton) findViewById(R.id.ht1);
		own = (RadioButton) findViewById(R.id.own);
		company = (RadioButton) findViewById(R.id.company);
		competitive = (RadioButton) findViewById(R.id.competitive);
		distowned = (RadioButton) findViewById(R.id.distowned);
		freezecapacity.setOnClickListener(this);
		freezecapacity.setFocusable(false);
		freezecapacity.setInputType(InputType.TYPE_NULL);

		rbexclusive = (CheckBox) findViewById(R.id.rbexclusive);
		rbmultibrand = (CheckBox) findViewById(R.id.rbmultibrand);
		dealerTitle = (LinearLayout) findViewById(R.id.dealer_title);
		pinCodeEditText = (EditText) findViewById(R.id.pinCodeEditText);
		submitButton = (TextView) findViewById(R.id.tvSubmit);
		classOfOutlet = (LinearLayout) findViewById(R.id.class_Outlet);
		stateButton = (EditText) findViewById(R.id.stateButton);
		districtButton = (EditText) findViewById(R.id.districtButton);
		cityButton = (EditText) findViewById(R.id.city_button);
		beatButton = (EditText) findViewById(R.id.beat_button);
		et_Disty = (EditText) findViewById(R.id.et_Distributor);
		etCategory = (EditText) findViewById(R.id.tv_category);
		etTypeOutlet = (EditText) findViewById(R.id.tv_typeofOutlet);
		etBrand = (EditText) findViewById(R.id.tv_Brand);
		beatDaysButton = (EditText) findViewById(R.id.beat_days_button);
		beatFrequencyBtn = (EditText) findViewById(R.id.beat_freq_button);
		rbA = (RadioButton) findViewById(R.id.rbA);
		rbB = (RadioButton) findViewById(R.id.rbB);
		rbC = (RadioButton) findViewById(R.id.rbC);

		chainnameEt = (EditText) findViewById(R.id.chainname_et);
		rbInshop = (CheckBox) findViewById(R.id.rbInshop);
		rbWallpainting = (CheckBox) findViewById(R.id.rbWallpainting);
		rbOutShop = (CheckBox) findViewById(R.id.rbOutShop);
		// These listeners on the state, district, city and distributor fields and on the four
		// image views are replaced further down by anonymous listeners. onClick also has no case
		// for those ids.
		stateButton.setOnClickListener(this);
		districtButton.setOnClickListener(this);
		cityButton.setOnClickListener(this);
		beatButton.setOnClickListener(this);
		beatDaysButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		beatFrequencyBtn.setOnClickListener(this);
		et_Disty.setOnClickListener(this);
		userImageView.setOnClickListener(this);
		shopImageView.setOnClickListener(this);
		idproof_imageView.setOnClickListener(this);
		idproof_imageView2.setOnClickListener(this);
		s = mAppPreferences.getImage();
		chainnameEt.setOnClickListener(this);
		chainnameEt.setFocusable(false);
		chainnameEt.setInputType(InputType.TYPE_NULL);
		oncea_month = (EditText) findViewById(R.id.once_amonth_1);
		twice_month1 = (EditText) findViewById(R.id.twice_amonth_1);
		twice_month2 = (EditText) findViewById(R.id.twice_amonth_2);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		selectdate = (TextView) findViewById(R.id.select_date);
		from_date = (TextView) findViewById(R.id.from_date);
		to_date = (TextView) findViewById(R.id.to_date);
		mon = (CheckBox) findViewById(R.id.mon);
		tue = (CheckBox) findViewById(R.id.tue);
		wed = (CheckBox) findViewById(R.id.wed);
		thur = (CheckBox) findViewById(R.id.thur);
		fri = (CheckBox) findViewById(R.id.fri);
		sat = (CheckBox) findViewById(R.id.sat);
		sun = (CheckBox) findViewById(R.id.sun);

		mon.setOnClickListener(checkboxClickListener);
		tue.setOnClickListener(checkboxClickListener);
		wed.setOnClickListener(checkboxClickListener);
		thur.setOnClickListener(checkboxClickListener);
		fri.setOnClickListener(checkboxClickListener);
		sat.setOnClickListener(checkboxClickListener);
		sun.setOnClickListener(checkboxClickListener);

		startwith_mon = (RadioButton) findViewById(R.id.start_mon);
		startwith_tue = (RadioButton) findViewById(R.id.start_tue);
		// Picker fields are made unfocusable with TYPE_NULL input, so a tap only fires the click
		// listener and opens a dialog instead of the keyboard.
		stateButton.setFocusable(false);
		stateButton.setInputType(InputType.TYPE_NULL);
		districtButton.setFocusable(false);
		districtButton.setInputType(InputType.TYPE_NULL);
		cityButton.setFocusable(false);
		cityButton.setInputType(InputType.TYPE_NULL);
		et_Disty.setFocusable(false);
		et_Disty.setInputType(InputType.TYPE_NULL);
		beatButton.setFocusable(false);
		beatButton.setInputType(InputType.TYPE_NULL);
		beatDaysButton.setFocusable(false);
		beatDaysButton.setInputType(InputType.TYPE_NULL);
		etCategory.setFocusable(false);
		etCategory.setInputType(InputType.TYPE_NULL);
		etTypeOutlet.setFocusable(false);
		etTypeOutlet.setInputType(InputType.TYPE_NULL);
		kerala.setOnClickListener(this);
		kerala.setFocusable(false);
		kerala.setInputType(InputType.TYPE_NULL);
		rbInshop.setOnClickListener(checkboxClickListener1);
		rbWallpainting.setOnClickListener(checkboxClickListener1);
		rbOutShop.setOnClickListener(checkboxClickListener1);
		viewret = getIntent().getStringExtra("view_ret");
		// Read-only mode disables or unfocuses every editable control and hides submit, so the
		// validate, countdown and save path can never start. The map pin is hidden too.
		if (viewret.equals("1")) {
			locationView.setVisibility(View.GONE);
			etCategory.setEnabled(false);
			etTypeOutlet.setEnabled(false);
			etTypeModerntrade.setEnabled(false);
			et_Disty.setEnabled(false);
			shopNameEditText.setFocusable(false);
			firstNameEditText.setFocusable(false);
			idproof_imageView.setEnabled(false);
			idproof_imageView2.setEnabled(false);
			idno_editText.setFocusable(false);
			shopImageView.setEnabled(false);
			userImageView.setEnabled(false);
			cstno_editText.setFocusable(false);
			pinCodeEditText.setFocusable(false);
			stateButton.setEnabled(false);
			districtButton.setEnabled(false);
			cityButton.setEnabled(false);
			beatButton.setEnabled(false);
			rbexclusive.setEnabled(false);
			rbmultibrand.setEnabled(false);
			competitor_button.setEnabled(false);
			doorno.setFocusable(false);
			streetname.setFocusable(false);
			googlelandmark.setFocusable(false);
			place.setFocusable(false);
			kerala.setEnabled(false);
			rbA.setEnabled(false);
			rbB.setEnabled(false);
			rbC.setEnabled(false);
			gt.setEnabled(false);
			ht.setEnabled(false);
			fridge.setEnabled(false);
			own.setEnabled(false);
			company.setEnabled(false);
			competitive.setEnabled(false);
			distowned.setEnabled(false);
			freezecapacity.setEnabled(false);
			startwith_mon.setEnabled(false);
			startwith_tue.setEnabled(false);
			beatDaysButton.setEnabled(false);
			rbInshop.setEnabled(false);
			rbWallpainting.setEnabled(false);
			rbOutShop.setEnabled(false);
			mon.setEnabled(false);
			tue.setEnabled(false);
			wed.setEnabled(false);
			thur.setEnabled(false);
			fri.setEnabled(false);
			sat.setEnabled(false);
			sun.setEnabled(false);
			from_date.setEnabled(false);
			to_date.setEnabled(false);
			marginoffered.setFocusable(false);
			distydeposit.setFocusable(false);
			submitButton.setVisibility(View.GONE);
		}
		et_Disty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Fetches the brand's distributors from the server on every tap. selectDisty opens
				// only after a successful reply with at least one row.
				getdistyList();

			}
		});
		cityButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cities are fetched by district, so a district must be chosen first. Otherwise
				// only a prompt is shown.
				if (isNull(selectedDistrictId)) {
					showDialog(getResources().getString(
							R.string.select_district));
				} else {
					new getCityList().execute();
				}
			}
		});
		districtButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isNull(selectedStateId)) {
					showDialog(getResources().getString(R.string.select_state));
				} else {
					// A new district makes the chosen city invalid, so the city id and text are
					// cleared before the district list is fetched.
					selectedCityId = null;
					cityButton.setText("");
					getdistrictList();
				}
			}
		});
		stateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new state invalidates both district and city, keeping the chain state,
				// district, city consistent. The cleared ids become null, not empty strings.
				selectedDistrictId = null;
				selectedCityId = null;
				districtButton.setText("");
				cityButton.setText("");
				selectstate();
			}
		});

		gt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// Checking gt sets freezertype and unchecking it clears it. editViews'
				// setChecked(true) on gt also runs this and sets the same value again.
				if (isChecked) {
					freezertype = "GT(glass top)";
				} else {
					freezertype = "";
				}
			}
		});
		locationView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Leaves for the map screen. This activity finishes, so edits not yet saved are
				// lost; the extras carry the original record, not the edited form.
				goMap();
			}
		});
		rbmultibrand
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Exclusive and multibrand act as two boxes of which at most one is
						// ticked. Unticking either leaves brandvisibility empty and the competitor
						// list cleared, and validateViews asks for competitor brands only when
						// brandvisibility is "2".
						if (isChecked == true) {
							// rbexclusive is unticked before brandvisibility and the layout are
							// set, because unticking it runs its own listener, which blanks
							// brandvisibility and hides the layout. Setting them afterwards lets
							// this branch's values win.
							rbexclusive.setChecked(false);
							rbmultibrand.setChecked(true);
							brandvisibility = "2";
							layout_multibrand.setVisibility(View.VISIBLE);
						} else {
							rbmultibrand.setChecked(false);
							listcomp_value = "";
							brandvisibility = "";
							competitor_button.setText("");
							layout_multibrand.setVisibility(View.GONE);
						}
					}
				});

		rbexclusive
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked == true) {
							rbexclusive.setChecked(true);
							// Same order as in the multibrand listener: unticking multibrand runs
							// its else branch, which blanks brandvisibility, so "1" is written
							// only after that call returns.
							rbmultibrand.setChecked(false);
							brandvisibility = "1";
							layout_multibrand.setVisibility(View.GONE);
							listcomp_value = "";
							competitor_button.setText("");
						} else {
							layout_multibrand.setVisibility(View.GONE);
							listcomp_value = "";
							brandvisibility = "";
							competitor_button.setText("");
							rbexclusive.setChecked(false);
						}
					}
				});
		competitor_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				selectcompetitor();
			}
		});

		// Countdown tick, first posted 10 s after a valid submit. The seconds text shows 20, then
		// 10, then 0 resets it to 30; the progress value goes 10, 20, 30.
		runnable2 = new Runnable() {
			public void run() {
				// Copies the latest fix from LocationActivity's static fields on each tick.
				// senddata sends whatever the last tick copied.
				latitude = LocationActivity.latitude;
				longitude = LocationActivity.longitude;
				visitcount++;
				// Posting the next tick comes before the network check and the count test. That
				// way removeCallbacks, here or in Removehandlers, has a pending post to cancel.
				handler2.postDelayed(this, 10000);
				checknetwork();
				// The third run, about 30 s after submit, cancels the tick it just posted and
				// saves. The display lines below still run once in that same tick.
				if (visitcount == 3) {
					handler2.removeCallbacks(runnable2);
					senddata();
					visitcount = 0;
				}
				/**
				 * handler work for progress bar
				 */
				newvisitcount += 10;
				if (newvisitcount > 30) {
					newvisitcount = 0;
				}
				newProgressvisittimer -= 10;
				if (newProgressvisittimer == 0) {
					newProgressvisittimer = 30;
				}
				tv_timer.setText(getResources().getString(R.string.loc2) + " "
						+ newProgressvisittimer + "  secs...");
				circularProgress.setProgress(newvisitcount);
			}
		};
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// pos is the checked button's index among radioGroup's children, so the
						// layout order decides the mapping. Index 0 gives days "1,3,5,7" and index
						// 1 gives "2,4,6".
						pos = radioGroup.indexOfChild(findViewById(checkedId));
						if (pos == 0) {
							position = "1,3,5,7";
							Log.e("alternative_subid", position);

						}
						if (pos == 1) {
							position = "2,4,6";
							Log.e("alternative_subid", position);
						}
					}
				});
		idproof_imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final CharSequence[] items = { "Take Photo",
						"Choose from Gallery", "Cancel" };

				AlertDialog.Builder builder = new AlertDialog.Builder(
						EditRetailerActivity.this);
				builder.setTitle("Add Photo!");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// Choices are matched by their label text, so renaming an entry in items
						// needs the same change in these equals checks.
						if (items[item].equals("Take Photo")) {
							Intent cameraIntent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							// Both ID-proof cameras write to the same img.jpg path on external
							// storage. onActivityResult decodes it as soon as the result comes
							// back, so the file only has to outlive its own capture.
							cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
									.fromFile(new File(
											Environment
													.getExternalStorageDirectory()
													+ File.separator + "img.jpg")));
							startActivityForResult(cameraIntent, CAMERA_REQUEST2);

						} else if (items[item].equals("Choose from Gallery")) {
							Intent i = new Intent(Intent.ACTION_PICK,
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(i, RESULT_LOAD_IMAGE2);
						} else if (items[item].equals("Cancel")) {
							dialog.dismiss();
						}
					}
				});
				builder.show();
			}
		});
		idproof_imageView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final CharSequence[] items = { "Take Photo",
						"Choose from Gallery", "Cancel" };

				AlertDialog.Builder builder = new AlertDialog.Builder(
						EditRetailerActivity.this);
				builder.setTitle("Add Photo!");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (items[item].equals("Take Photo")) {
							Intent cameraIntent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
									.fromFile(new File(
											Environment
													.getExternalStorageDirectory()
													+ File.separator + "img.jpg")));
							startActivityForResult(cameraIntent, CAMERA_REQUEST3);

						} else if (items[item].equals("Choose from Gallery")) {
							Intent i = new Intent(Intent.ACTION_PICK,
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(i, RESULT_LOAD_IMAGE3);
						} else if (items[item].equals("Cancel")) {
							dialog.dismiss();
						}
					}
				});
				builder.show();
			}
		});
		userImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final CharSequence[] items = { "Take Photo",
						"Choose from Gallery", "Cancel" };

				AlertDialog.Builder builder = new AlertDialog.Builder(
						EditRetailerActivity.this);
				builder.setTitle("Add Photo!");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (items[item].equals("Take Photo")) {
							final Intent cameraIntent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);

							// No EXTRA_OUTPUT is passed here, so the camera returns only a small
							// thumbnail in the result's "data" extra. The CAMERA_REQUEST branch
							// reads exactly that.
							startActivityForResult(cameraIntent, CAMERA_REQUEST);
						} else if (items[item].equals("Choose from Gallery")) {
							Intent i = new Intent(Intent.ACTION_PICK,
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(i, RESULT_LOAD_IMAGE);
						} else if (items[item].equals("Cancel")) {
							dialog.dismiss();
						}
					}
				});
				builder.show();
			}
		});
		shopImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final CharSequence[] items = { "Take Photo",
						"Choose from Gallery", "Cancel" };

				AlertDialog.Builder builder = new AlertDialog.Builder(
						EditRetailerActivity.this);
				builder.setTitle("Add Photo!");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (items[item].equals("Take Photo")) {
							Intent cameraIntent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);

							startActivityForResult(cameraIntent, CAMERA_REQUEST1);

						} else if (items[item].equals("Choose from Gallery")) {
							Intent i = new Intent(Intent.ACTION_PICK,
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(i, RESULT_LOAD_IMAGE1);
						} else if (items[item].equals("Cancel")) {
							dialog.dismiss();
						}
					}
				});
				builder.show();

			}
		});
		etCategory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCategory();
			}
		});
		etTypeOutlet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTypeOfOutlet();
			}
		});

		etTypeModerntrade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selecttypeofmoderntrade();
			}
		});
		mAppPreferences = new AppPreferences(this);
		// rbA, rbB and rbC share this activity's onCheckedChanged. It stores the ticked button's
		// tag in classOut and unticks the other two, so the three behave as one group.
		rbClass = new RadioButton[] { rbA, rbB, rbC };
		for (RadioButton cb : rbClass) {
			cb.setOnCheckedChangeListener(this);
		}
		ret_details = new ArrayList<brasania.lazzaso.models.RetailerRegistrationDetails>();
		// Must run after every listener above is set. Its setChecked calls fire those listeners,
		// which fill classOut and the brand layouts. It then resets listcomp_value and the
		// competitor text, which the exclusive box's listener had blanked.
		editViews();
	}

	/**
	 * Passes the record, the view mode, the district and city display names and the competitor
	 * names to MapActivity, then finishes this screen.
	 */
	private void goMap() {
		Intent visitIntent = new Intent(EditRetailerActivity.this,
				MapActivity.class);
		visitIntent.putExtra("Nav", "editret_reg");
		visitIntent.putExtra("retdata", retailer);
		visitIntent.putExtra("view_ret", viewret);
		visitIntent.putExtra("districtname", districtname);
		visitIntent.putExtra("cityname", cityname);
		visitIntent.putExtra("compnames",multicom);
		startActivity(visitIntent);
		finish();
	}

	/**
	 * Sets freezertype from the clicked freezer radio; a case whose button is unchecked keeps the
	 * old value. Each call also replaces the focus listener on the contact field.
	 */
	public void onRadioButtonClicked(View view) {
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();
		// Check which radio button was clicked
		switch (view.getId()) {
		case R.id.gt:
			if (checked) {
				freezertype = "GT(glass top)";
			}
			Log.e("freezer type", freezertype);
			break;
		case R.id.ht1:
			if (checked) {
				freezertype = "HT(Hard top)";
			}
			Log.e("freezer type1", freezertype);
			break;
		case R.id.fridge:
			if (checked) {
				freezertype = "Fridge";
			}
			Log.e("freezer type2", freezertype);
			break;
		}
		contactNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// When focus leaves the field and the network is up, the status icon is cleared
				// and the server checks the number. When offline, a dialog explains this and, on
				// OK, makes the field focusable and focuses it again.
				if(!hasFocus) {
					if (Networking.isNetworkAvailable(EditRetailerActivity.this)) {
						valid_contact = contactNumberEditText.getText().toString().trim();

						contactNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
						checkRetailerAvailability();
					} else {

						android.app.AlertDialog.Builder adb=new android.app.AlertDialog.Builder(EditRetailerActivity.this);
						adb.setTitle("Validate Retailer code ");
						adb.setMessage(getResources().getString(R.string.wifiAndGPSConnection));
						adb.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								contactNumberEditText.setFocusableInTouchMode(true);
								contactNumberEditText.setFocusable(true);
								contactNumberEditText.requestFocus();

							}
						});
						adb.show();
					}
				}
			}
		});
	}

	/**
	 * Records who provides the freezer. Only "Competitive Provided" shows the freezer-brand
	 * picker; the other three clear freezerbrandid and its text, so a brand id survives only with
	 * that provider, and validateViews then requires one.
	 */
	public void onRadioButtonClicked1(View view) {
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();

		// Check which radio button was clicked
		switch (view.getId()) {
		case R.id.own:
			if (checked) {
				freezertypeprovider = "Own";
			}
			layout_compprovider.setVisibility(View.GONE);
			freezerbrandid = "";
			kerala.setText("");
			break;
		case R.id.company:
			if (checked) {
				freezertypeprovider = "Company Provided";
			}
			layout_compprovider.setVisibility(View.GONE);
			freezerbrandid = "";
			kerala.setText("");
			break;
		case R.id.competitive:
			if (checked) {
				freezertypeprovider = "Competitive Provided";
			}
			layout_compprovider.setVisibility(View.VISIBLE);
			break;
		case R.id.distowned:
			if (checked) {
				freezertypeprovider = "Distributor Owned";
			}
			freezerbrandid = "";
			kerala.setText("");
			layout_compprovider.setVisibility(View.GONE);
			break;

		}
	}

	/**
	 * Gallery URIs are kept in fields because the crop helpers take no argument and read them
	 * after onActivityResult stores them.
	 */
	private Uri picUri, picUri1, picUri2, picUri3;
	/**
	 * Crop result codes. PIC_CROP to PIC_CROP3 come back from the gallery crops in performCrop to
	 * performCrop3; PIC_CROP4 and PIC_CROP5 come from the ID-proof camera crops.
	 */
	final int PIC_CROP = 2, PIC_CROP1 = 4, PIC_CROP2 = 5,
			PIC_CROP3 = 6, PIC_CROP4 = 7, PIC_CROP5 = 8;

	/**
	 * Three independent chains, for the user photo, the shop photo and the two ID proofs. All
	 * request codes must stay distinct. User: 1888, 1, 2. Shop: 1999, 3, 4. First ID proof: 1777,
	 * 9, 5, 7. Second ID proof: 1666, 10, 6, 8. The location-settings resolution uses 11.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// There are four separate if chains, one per image, each testing the request code. Because
		// the codes differ, at most one branch runs for any result.
		if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

			// The thumbnail is shown after a quality-25 round trip. userImage, which held the
			// stored server path from editViews, now holds the new encoded image, so senddata
			// sends the new picture.
			Bitmap photo = (Bitmap) data.getExtras().get("data");

			encoded = ConstantsHelper.toBase64(photo);
			photo = compress(photo, Bitmap.CompressFormat.JPEG, 25);
			userImageView.setImageBitmap(photo);
			encoded = ConstantsHelper.toBase64(photo);
			userImage = encoded;
		} else if (requestCode == RESULT_LOAD_IMAGE
				&& resultCode == Activity.RESULT_OK) {
			try {
				picUri = data.getData();
				// From API 24 the picked image is decoded directly. Below that, the URI goes to
				// the system crop action and comes back as PIC_CROP. If decoding throws, the
				// failure is only logged and userImage keeps its old value.
				if (android.os.Build.VERSION.SDK_INT >= 24) {
					try {
						Bitmap selectedImage = MediaStore.Images.Media.getBitmap(
								getContentResolver(), picUri);
						encoded = ConstantsHelper.toBase64(selectedImage);
						selectedImage = compress(selectedImage,
								Bitmap.CompressFormat.JPEG, 25);
						userImageView.setImageBitmap(selectedImage);
						encoded = ConstantsHelper.toBase64(selectedImage);
						userImage = encoded;
						// Only the gallery and crop paths of the user photo also store the encoded
						// image in preferences; the camera path does not.
						mAppPreferences.setImage(encoded);

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					performCrop();
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

		} else if (requestCode == PIC_CROP) {
			// This branch does not check resultCode. If the crop returns no intent or no "data"
			// bitmap, the NullPointerException is caught and the previous picture stays.
			try {
				Bundle extras = data.getExtras();
				Bitmap photo = (Bitmap) extras.get("data");
				encoded = ConstantsHelper.toBase64(photo);
				photo = compress(photo, Bitmap.CompressFormat.JPEG, 25);
				userImageView.setImageBitmap(photo);
				encoded = ConstantsHelper.toBase64(photo);
				userImage = encoded;
				mAppPreferences.setImage(encoded);
			} catch (NullPointerException ex) {

			}

		}

		// Same flow as the user photo but for the shop. The result goes to shopImage and nothing
		// is written to preferences.
		if (requestCode == CAMERA_REQUEST1 && resultCode == Activity.RESULT_OK) {

			Bundle extras = data.getExtras();
			Bitmap photo = (Bitmap) extras.get("data");
			encoded1 = ConstantsHelper.toBase64(photo);
			photo = compress(photo, Bitmap.CompressFormat.JPEG, 25);
			shopImageView.setImageBitmap(photo);
			encoded1 = ConstantsHelper.toBase64(photo);
			shopImage = encoded1;
		} else if (requestCode == RESULT_LOAD_IMAGE1
				&& resultCode == Activity.RESULT_OK) {
			try {
				picUri1 = data.getData();
				if (android.os.Build.VERSION.SDK_INT >= 24) {
					try {
						Bitmap selectedImage1 = MediaStore.Images.Media.getBitmap(
								getContentResolver(), picUri1);
						encoded1 = ConstantsHelper.toBase64(selectedImage1);
						selectedImage1 = compress(selectedImage1,
								Bitmap.CompressFormat.JPEG, 25);
						shopImageView.setImageBitmap(selectedImage1);
						encoded1 = ConstantsHelper.toBase64(selectedImage1);
						shopImage = encoded1;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					performCrop1();
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

		} else if (requestCode == PIC_CROP1) {
			try {
				Bundle extras = data.getExtras();
				Bitmap photo = (Bitmap) extras.get("data");
				encoded1 = ConstantsHelper.toBase64(photo);
				photo = compress(photo, Bitmap.CompressFormat.JPEG, 25);
				shopImageView.setImageBitmap(photo);
				encoded1 = ConstantsHelper.toBase64(photo);
				shopImage = encoded1;
			} catch (NullPointerException ex) {
			}

		}
		if (requestCode == CAMERA_REQUEST2 && resultCode == Activity.RESULT_OK) {
			// From API 24 the full-size img.jpg is decoded and round-tripped at quality 100. Below
			// that, the file goes to the crop action and returns as PIC_CROP4 with a 256 by 256
			// bitmap. Only encoded2 is updated, and senddata sends it as the first ID proof.
			if (android.os.Build.VERSION.SDK_INT >= 24) {
				try {
					Bitmap photo1 = BitmapFactory.decodeFile(Environment
							.getExternalStorageDirectory()
							+ File.separator + "img.jpg");
					encoded2 = ConstantsHelper.toBase64(photo1);
					photo1 = compress(photo1, Bitmap.CompressFormat.JPEG, 100);
					idproof_imageView.setImageBitmap(photo1);
					encoded2 = ConstantsHelper.toBase64(photo1);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				File file = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "img.jpg");
				try {
					cropCapturedImage2(Uri.fromFile(file));
				} catch (ActivityNotFoundException anfe) {
					// display an error message
					String errorMessage = "Sorry - your device doesn't support the crop action!";
					Toast toast = Toast.makeText(EditRetailerActivity.this,
							errorMessage, Toast.LENGTH_SHORT);
					toast.show();
				}

			}
		} else if (requestCode == PIC_CROP4) {
			// Unlike the gallery crops, a missing bitmap here shows a toast instead of failing
			// silently. resultCode is not checked either.
			try {

				Bitmap photo1 = (Bitmap) data.getExtras().get("data");
				photo1 = compress(photo1, Bitmap.CompressFormat.JPEG, 100);
				idproof_imageView.setImageBitmap(photo1);
				encoded2 = ConstantsHelper.toBase64(photo1);
			} catch (NullPointerException ex) {
				String errorMessage = "Sorry - your device doesn't support other crop action!";
				Toast toast = Toast.makeText(this, errorMessage,
						Toast.LENGTH_LONG);
				toast.show();
			}

		} else if (requestCode == RESULT_LOAD_IMAGE2
				&& resultCode == Activity.RESULT_OK) {
			// Gallery pick for the first ID proof at quality 25. Below API 24 it goes through
			// performCrop2 and returns as PIC_CROP2.
			try {
				picUri2 = data.getData();
				if (android.os.Build.VERSION.SDK_INT >= 24) {
					try {
						Bitmap selectedImage2 = MediaStore.Images.Media.getBitmap(
								getContentResolver(), picUri2);
						encoded2 = ConstantsHelper.toBase64(selectedImage2);
						selectedImage2 = compress(selectedImage2,
								Bitmap.CompressFormat.JPEG, 25);
						idproof_imageView.setImageBitmap(selectedImage2);
						encoded2 = ConstantsHelper.toBase64(selectedImage2);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					performCrop2();
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		} else if (requestCode == PIC_CROP2) {
			try {
				Bundle extras = data.getExtras();
				Bitmap photo1 = (Bitmap) extras.get("data");
				encoded2 = ConstantsHelper.toBase64(photo1);
				photo1 = compress(photo1, Bitmap.CompressFormat.JPEG, 25);
				idproof_imageView.setImageBitmap(photo1);
				encoded2 = ConstantsHelper.toBase64(photo1);
			} catch (NullPointerException ex) {
			}

		}
		// The second ID proof mirrors the first but writes encoded3. Its camera crop returns as
		// PIC_CROP5 and its gallery crop as PIC_CROP3.
		if (requestCode == CAMERA_REQUEST3 && resultCode == Activity.RESULT_OK) {

			if (android.os.Build.VERSION.SDK_INT >= 24) {
				try {
					Bitmap photo2 = BitmapFactory.decodeFile(Environment
							.getExternalStorageDirectory()
							+ File.separator + "img.jpg");
					encoded3 = ConstantsHelper.toBase64(photo2);
					photo2 = compress(photo2, Bitmap.CompressFormat.JPEG, 100);
					idproof_imageView2.setImageBitmap(photo2);
					encoded3 = ConstantsHelper.toBase64(photo2);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				File file = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "img.jpg");
				try {
					cropCapturedImage(Uri.fromFile(file));
				} catch (ActivityNotFoundException anfe) {
					// display an error message
					String errorMessage = "Sorry - your device doesn't support the crop action!";
					Toast toast = Toast.makeText(this, errorMessage,
							Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		} else if (requestCode == PIC_CROP5) {
			try {
				Bundle extras = data.getExtras();
				Bitmap photo2 = (Bitmap) extras.get("data");
				encoded3 = ConstantsHelper.toBase64(photo2);
				photo2 = compress(photo2, Bitmap.CompressFormat.JPEG, 100);
				idproof_imageView2.setImageBitmap(photo2);
				encoded3 = ConstantsHelper.toBase64(photo2);
			} catch (NullPointerException ex) {
				String errorMessage = "Sorry - your device doesn't support other crop action!";
				Toast toast = Toast.makeText(this, errorMessage,
						Toast.LENGTH_LONG);
				toast.show();
			}

		} else if (requestCode == RESULT_LOAD_IMAGE3
				&& resultCode == Activity.RESULT_OK) {
			try {
				picUri3 = data.getData();
				if (android.os.Build.VERSION.SDK_INT >= 24) {
					try {
						Bitmap selectedImage3 = MediaStore.Images.Media.getBitmap(
								getContentResolver(), picUri3);
						encoded3 = ConstantsHelper.toBase64(selectedImage3);
						selectedImage3 = compress(selectedImage3,
								Bitmap.CompressFormat.JPEG, 25);
						idproof_imageView2.setImageBitmap(selectedImage3);
						encoded3 = ConstantsHelper.toBase64(selectedImage3);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					performCrop3();
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

		} else if (requestCode == PIC_CROP3) {
			try {

				Bundle extras = data.getExtras();
				Bitmap photo4 = (Bitmap) extras.get("data");
				encoded3 = ConstantsHelper.toBase64(photo4);
				photo4 = compress(photo4, Bitmap.CompressFormat.JPEG, 25);
				idproof_imageView2.setImageBitmap(photo4);
				encoded3 = ConstantsHelper.toBase64(photo4);

			} catch (NullPointerException ex) {
			}

		}

	}

	/**
	 * Requests a 1:1 crop scaled to 256 by 256 from the system crop action, returned inline in the
	 * "data" extra as PIC_CROP5 for the second ID proof. Where no app handles the action,
	 * startActivityForResult throws ActivityNotFoundException, which the caller in
	 * onActivityResult turns into a toast.
	 */
	public void cropCapturedImage(Uri picUri) {
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(picUri, "image/*");
		cropIntent.putExtra("crop", "true");
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		cropIntent.putExtra("outputX", 256);
		cropIntent.putExtra("outputY", 256);
		cropIntent.putExtra("return-data", true);
		startActivityForResult(cropIntent, PIC_CROP5);
	}

	/**
	 * Same crop request for the first ID proof, returning as PIC_CROP4. Its caller catches
	 * ActivityNotFoundException in the same way.
	 */
	public void cropCapturedImage2(Uri picUri) {
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(picUri, "image/*");
		cropIntent.putExtra("crop", "true");
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		cropIntent.putExtra("outputX", 256);
		cropIntent.putExtra("outputY", 256);
		cropIntent.putExtra("return-data", true);
		startActivityForResult(cropIntent, PIC_CROP4);
	}

	CheckBox rbexclusive, rbmultibrand;
	/**
	 * Rebuilds position from all seven day boxes on any tap, in fixed Monday-to-Sunday order. Each
	 * ticked day adds its number and a comma, except Sunday, which adds no comma. Monday,
	 * Wednesday and Sunday give "1,3,7"; Monday and Wednesday alone give "1,3,". The log lines
	 * print the value from before this rebuild.
	 */
	View.OnClickListener checkboxClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mon.isChecked()) {
				p1 = "1,";
				Log.e("position_other", position);
			} else {
				p1 = "";
			}
			if (tue.isChecked()) {
				p2 = "2,";
				Log.e("position_other", position);
			} else {
				p2 = "";
			}
			if (wed.isChecked()) {
				p3 = "3,";
				Log.e("position_other", position);
			} else {
				p3 = "";
			}
			if (thur.isChecked()) {
				p4 = "4,";
				Log.e("position_other", position);
			} else {
				p4 = "";
			}
			if (fri.isChecked()) {
				p5 = "5,";
				Log.e("position_other", position);
			} else {
				p5 = "";
			}
			if (sat.isChecked()) {
				p6 = "6,";
				Log.e("position_other", position);
			} else {
				p6 = "";
			}
			if (sun.isChecked()) {
				p7 = "7";
				Log.e("position_other", position);
			} else {
				p7 = "";
			}
			position = p1 + p2 + p3 + p4 + p5 + p6 + p7;
		}
	};

	private void selectcompetitor() {
		// Loads every freezer brand from the local database into parallel id and name arrays,
		// indexed like the dialog rows. muserList collects the ticked row indexes in the order
		// they were ticked.
		muserList = new ArrayList<>();
		list_freezerbrands = new ArrayList<Freezerbrand_Model>();
		list_freezerbrands = DBHelper.getInstance().getallfreezerbrands();

		final String brandid[] = new String[list_freezerbrands.size()];
		final String brandname[] = new String[list_freezerbrands.size()];

		for (int i = 0; i < list_freezerbrands.size(); i++) {
			Freezerbrand_Model model = list_freezerbrands.get(i);
			brandid[i] = model.getBrandid();
			brandname[i] = model.getBrandname();
		}
		brandListNames = Arrays.asList(brandname);
		final CharSequence[] dialogList = brandListNames.toArray(new CharSequence[brandListNames
				.size()]);
		checkeditems = new boolean[dialogList.length];
		// This call installs the dialog-opening listener in place of the one set in onCreate and
		// then opens the dialog; later taps open it directly. brandid, dialogList and
		// checkeditems are captured once, so ticks persist across later openings.
		competitor_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlertDialog.Builder mbuilder = new AlertDialog.Builder(
						EditRetailerActivity.this);
				mbuilder.setTitle(getResources().getString(
						R.string.selectfreezerbrands));
				mbuilder.setMultiChoiceItems(dialogList, checkeditems,
						new DialogInterface.OnMultiChoiceClickListener() {

							@Override
							public void onClick(
									DialogInterface dialogInterface, int position,
									boolean ischecked) {
								// A tick clears listcomp_value at once, so validateViews sees no
								// selection until OK rebuilds it. Unticking removes by value
								// through Integer.valueOf; passing the int itself would remove by
								// index instead.
								if (ischecked) {
									listcomp_value = "";
									muserList.add(position);

								} else if (muserList.contains(position)) {
									muserList.remove(Integer.valueOf(position));
								}
							}
						});

				mbuilder.setCancelable(false);
				mbuilder.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialogInterface,
									int position1) {
								// Joins the ticked names with commas for display and collects
								// their ids, with whitespace stripped, into list2. listcomp_value
								// is list2's text without the brackets: ids "3" and "7" give "[3,
								// 7]", so "3, 7", with a space after each comma. With nothing
								// ticked it becomes "".
								String item = "";
								list2.clear();
								for (int i = 0; i < muserList.size(); i++) {
									item = item
											+ dialogList[muserList.get(i)];
									if (i != muserList.size() - 1) {
										item = item + ",";

									}
									regid = brandid[muserList.get(i)];
									list2.add(regid.replaceAll(
											"\\s+", "")
											.trim());

								}

								competitor_button.setText("");
								competitor_button.setText(item);
								listcomp_value = list2.toString()
										.substring(
												1,
												list2.toString().length() - 1);

							}
						});

				mbuilder.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(
									DialogInterface dialogInterface, int i) {
								dialogInterface.dismiss();
							}
						});

				mbuilder.setNeutralButton(R.string.clearAll,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(
									DialogInterface dialogInterface, int position) {
								// Resets the shared checkeditems array so the next opening starts
								// unticked, and empties the selection, the field text and
								// listcomp_value. With no brands at all the loop body never runs,
								// so nothing is reset.
								for (int i = 0; i < checkeditems.length; i++) {
									checkeditems[i] = false;
									muserList.clear();
									competitor_button.setText("");
									listcomp_value = "";
									list2.clear();
								}
							}
						});

				AlertDialog alert = mbuilder.create();
				alert.show();
			}
		});
		competitor_button.performClick();

	}

	// city and district and state
	public void selectCity() {
		// Changes city in place, so the shared list is de-duplicated and sorted before the name
		// and id arrays are built. cityList below is that same list object.
		removeDuplicates();
		cityList = new ArrayList<>();
		cityList = city;
		if (cityList.isEmpty()) {
			showDialog("city not available");
		} else {
			final String[] cityid = new String[cityList.size()];
			final String cityname[] = new String[cityList.size()];

			for (int i = 0; i < cityList.size(); i++) {
				CityModel model = cityList.get(i);

				cityid[i] = model.getCityId();
				cityname[i] = model.getCityName();
				cityListNames = Arrays.asList(cityname);

			}
			android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
					this);

			adb.setTitle(getResources().getString(R.string.select_city));
			// Picking a row sets the city text and selectedCityId from the two arrays at the same
			// index.
			adb.setItems(cityname, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					cityButton.setText(cityname[which]);
					selectedCityId = cityid[which];

				}
			});

			adb.show();

		}

	}

	/**
	 * Drops duplicates through a HashSet, so what counts as a duplicate depends on CityModel's
	 * equals and hashCode. It then sorts by city name, because the set loses the order. The
	 * comparison is case-sensitive, so capitalised names sort before lower-case ones.
	 */
	private void removeDuplicates() {
		Set<CityModel> hs = new HashSet<>();
		hs.addAll(city);
		city.clear();
		city.addAll(hs);
		Collections.sort(city, new Comparator<CityModel>() {
			@Override
			public int compare(CityModel lhs, CityModel rhs) {
				return lhs.getCityName().compareTo(rhs.getCityName());
			}
		});
	}

	/**
	 * Fetches the cities of selectedDistrictId with the user's guid. The request runs in
	 * doInBackground and the reply is parsed on the main thread in onPostExecute.
	 */
	public class getCityList extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			// Each run makes a new non-cancelable dialog and keeps it in the shared
			// mProgressDialog field, which onPostExecute closes.
			mProgressDialog = new ProgressDialog(EditRetailerActivity.this);
			mProgressDialog.setTitle("Processing...");
			mProgressDialog.setMessage("Please wait.");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... parms) {
			List<NameValuePair> nameValuePairs = new ArrayList<>(2);
			nameValuePairs.add(new BasicNameValuePair("guid", mAppPreferences
					.getGUID()));

			nameValuePairs.add(new BasicNameValuePair("district_id",
					selectedDistrictId));
			Log.e("Params", nameValuePairs.toString());
			return new HttpsServerRequest(
					"https://api.example/services/User_Services/get_cities_list/",
					nameValuePairs).sendRequest();
		}

		@Override
		protected void onPostExecute(String result) {
			// the progress dialog is not cancelable, so close it on every outcome
			mProgressDialog.dismiss();
			try {
				JSONObject obj = new JSONObject(result);
				// city is replaced before the result is checked, so a failed or empty reply leaves
				// it empty instead of holding the previous district's cities.
				city = new ArrayList<>();
				if (obj.getString("result").equalsIgnoreCase("success")) {
					// Network availability is checked again after the reply arrives. If it is down
					// by then, the data is ignored and the server-error text is shown.
					if (isNetworkAvailable()) {
						JSONArray jsonArray = obj.getJSONArray("data");
						if (jsonArray.length() == 0) {
							showDialog(getResources().getString(
									R.string.no_items));
						} else {
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject object1 = jsonArray.getJSONObject(i);
								String cityName = object1
										.getString("city_name");
								String cityID = object1.getString("city_id");
								CityModel cityModel = new CityModel(cityID,
										cityName);
								city.add(cityModel);

							}

							selectCity();
						}
					} else {
						showDialog(EditRetailerActivity.this.getResources()
								.getString(R.string.serverError));
					}
				} else {
					String errors = obj.getString("errors");
					showDialog(errors);

				}
			} catch (JSONException e) {
				// A malformed reply shows the server-error dialog.
				e.printStackTrace();
				EditRetailerActivity.this.showDialog(EditRetailerActivity.this.getResources().getString(R.string.serverError));
			}

		}
	}

	/**
	 * States come from the local database and are sorted by name before the arrays are built, so
	 * dialog rows and ids stay aligned. An empty table shows a message instead of an empty dialog.
	 */
	public void selectstate() {
		stateList = new ArrayList<>();
		stateList = DBHelper.getInstance().getAllState();

		Collections.sort(stateList, new Comparator<StateModel>() {
			@Override
			public int compare(StateModel lhs, StateModel rhs) {
				return lhs.getStateName().compareTo(rhs.getStateName());
			}
		});
		if (stateList.isEmpty()) {
			showDialog("state not available");
		} else {
			final String[] stateid = new String[stateList.size()];
			final String statename[] = new String[stateList.size()];
			for (int i = 0; i < stateList.size(); i++) {
				StateModel model = stateList.get(i);

				stateid[i] = model.getStateId();
				statename[i] = model.getStateName();
				stateListNames = Arrays.asList(statename);

			}
			android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
					this);

			adb.setTitle(getResources().getString(R.string.select_state));
			adb.setItems(statename, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					stateButton.setText(statename[which]);
					selectedStateId = stateid[which];

				}
			});

			adb.show();

		}
	}

	/**
	 * Uses the district list from the last getdistrictList reply in server order; that method
	 * calls this only when the reply had at least one row. Picking one sets selectedDistrictId.
	 */
	public void selectdistrict() {
		districtList = new ArrayList<>();
		districtList = district;
		final String[] districtid = new String[districtList.size()];
		final String districtname[] = new String[districtList.size()];

		for (int i = 0; i < districtList.size(); i++) {
			DistrictModel model = districtList.get(i);
			districtid[i] = model.getDistrictId();
			districtname[i] = model.getDistrictName();

			distyListNames = Arrays.asList(districtname);

		}
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
				this);

		adb.setTitle(getResources().getString(R.string.select_district));
		adb.setItems(districtname, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				districtButton.setText(districtname[which]);
				selectedDistrictId = districtid[which];

			}
		});

		adb.show();

	}

	/**
	 * Builds visibleStatus from the three branding boxes in fixed order: in-shop and outside give
	 * "In shop branding,Outside shop branding", and wall painting alone gives "Wall painting,".
	 * setChecked in editViews does not fire this click listener, so visibleStatus keeps its
	 * initial null until the user taps one of the boxes.
	 */
	View.OnClickListener checkboxClickListener1 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (rbInshop.isChecked()) {
				s1 = "In shop branding,";
			} else {
				s1 = "";
			}
			if (rbWallpainting.isChecked()) {
				s2 = "Wall painting,";
			} else {
				s2 = "";
			}
			if (rbOutShop.isChecked()) {
				s3 = "Outside shop branding";
			} else {
				s3 = "";

			}
			visibleStatus = s1 + s2 + s3;
			Log.e("stats", visibleStatus);

		}
	};

	/**
	 * Lists sales categories from the local database and sets catId on a pick. Categories "4" and
	 * "2" show the outlet-type and class pickers. "1" writes Wholesale as the type text and hides
	 * both pickers. Any other id hides the class.
	 */
	protected void selectCategory() {
		list_salescat = new ArrayList<Salescategory_Model>();
		list_salescat = DBHelper.getInstance().getallsaleacat();
		final String salcatids[] = new String[list_salescat.size()];
		final String salcattypeid[] = new String[list_salescat.size()];
		final String salcat[] = new String[list_salescat.size()];

		for (int i = 0; i < list_salescat.size(); i++) {
			Salescategory_Model model = list_salescat.get(i);
			salcatids[i] = model.getSalcatid();
			salcattypeid[i] = model.getSalcattypeid();
			salcat[i] = model.getSalcat();
			catlistnames = Arrays.asList(salcat);
		}
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
				this);
		adb.setTitle(getResources().getString(R.string.selectCategory));
		adb.setItems(salcat, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				etCategory.setTextColor(Color.BLACK);
				etCategory.setText(salcat[which]);
				catId = salcatids[which];

				// Each branch clears outletid, classOut, moderntradeid and the class radios, so
				// choices made under the old category must be made again. The type text written
				// here is display only; outletid stays empty, so validateViews still asks for an
				// outlet type unless the category is "1".
				if (catId.equals("4")) {
					input_layout_wholesaleOutlet.setVisibility(View.GONE);
					input_layout_Typeofoutlets.setVisibility(View.VISIBLE);
					textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
					classOfOutlet.setVisibility(View.VISIBLE);
					etTypeOutlet.setText("Modern Trade");

					outletid = "";
					classOut = "";
					moderntradeid = "";
					rbA.setChecked(false);
					rbB.setChecked(false);
					rbC.setChecked(false);
					etTypeOutlet.setClickable(true);
					textInputLayout_Typeofoutlets.setVisibility(View.VISIBLE);
					shopNameEditText.setVisibility(View.VISIBLE);
				} else if (catId.equals("1")) {
					input_layout_wholesaleOutlet.setVisibility(View.VISIBLE);
					input_layout_Typeofoutlets.setVisibility(View.GONE);
					textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
					textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
					classOfOutlet.setVisibility(View.GONE);
					etTypeOutlet.setText("Wholesale");
					etTypeOutlet.setClickable(false);
					textInputLayout_Typeofoutlets.setVisibility(View.GONE);
					dealerTitle.setVisibility(View.GONE);
					shopNameEditText.setVisibility(View.VISIBLE);
					classOut = "";
					outletid = "";
					moderntradeid = "";
					rbA.setChecked(false);
					rbB.setChecked(false);
					rbC.setChecked(false);

				}

				else if (catId.equals("2")) {
					input_layout_Typeofoutlets.setVisibility(View.VISIBLE);
					textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
					input_layout_wholesaleOutlet.setVisibility(View.GONE);
					classOfOutlet.setVisibility(View.VISIBLE);
					etTypeOutlet.setText("Retail");
					
					outletid = "";
					classOut = "";
					moderntradeid = "";
					rbA.setChecked(false);
					rbB.setChecked(false);
					rbC.setChecked(false);
					etTypeOutlet.setClickable(true);
					textInputLayout_Typeofoutlets.setVisibility(View.VISIBLE);
					shopNameEditText.setVisibility(View.VISIBLE);

				} else {
					input_layout_Typeofoutlets.setVisibility(View.VISIBLE);
					textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
					input_layout_wholesaleOutlet.setVisibility(View.GONE);
					classOfOutlet.setVisibility(View.GONE);
					etTypeOutlet.setText("Corporate");
					classOut = "";
					outletid = "";
					moderntradeid = "";
					rbA.setChecked(false);
					rbB.setChecked(false);
					rbC.setChecked(false);
					etTypeOutlet.setClickable(true);
					textInputLayout_Typeofoutlets.setVisibility(View.VISIBLE);
					shopNameEditText.setVisibility(View.VISIBLE);

				}

			}
		});
		adb.show();
	}

	/**
	 * Lists the outlet types stored for the current catId; an empty list shows a message instead.
	 */
	protected void selectTypeOfOutlet() {
		list_outlet = new ArrayList<Outlettype_Model>();

		list_outlet = DBHelper.getInstance().getoulets(catId);
		if (list_outlet.isEmpty()) {
			showDialog("Outlet not available");
		} else {
			Log.e("list_outlet","" + list_outlet);
			Log.e("beats",list_outlet.toString());
			final String outletids[] = new String[list_outlet.size()];
			final String outlettype[] = new String[list_outlet.size()];
			final String cattypeid[] = new String[list_outlet.size()];

			for (int i = 0; i < list_outlet.size(); i++) {
				Outlettype_Model model = list_outlet.get(i);

				outletids[i] = model.getOutletid();
				outlettype[i] = model.getOutlettype();
				cattypeid[i] = model.getCategoryTypeId();

				outletListNames = Arrays.asList(outlettype);

			}
			android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
					this);

			adb.setTitle(getResources()
					.getString(R.string.selectOutlettype));
			adb.setItems(outlettype, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					etTypeOutlet.setTextColor(Color.BLACK);
					etTypeOutlet.setText(outlettype[which]);
					outletid = outletids[which];

					// Outlet "22" switches to a modern-trade choice: the chain picker shows, and
					// class and shop name are cleared or hidden. This matches validateViews, which
					// then needs moderntradetype and no shop name. Other outlets show class and
					// shop name, except in category "3", where only the shop name is made visible.
					if (outletid.equals("22")) {
						etTypeModerntrade.setText("");
						etTypeModerntrade.setClickable(true);
						textInputLayout_Typeofmoderntrade
								.setVisibility(View.VISIBLE);
						classOfOutlet.setVisibility(View.GONE);
						classOut = "";
						shopNameEditText.setVisibility(View.GONE);
					} else if (!catId.equals("3")) {
						textInputLayout_Typeofmoderntrade
								.setVisibility(View.GONE);
						classOfOutlet.setVisibility(View.VISIBLE);
						shopNameEditText.setVisibility(View.VISIBLE);
					} else {
						shopNameEditText.setVisibility(View.VISIBLE);
					}
				}
			});

			adb.show();

		}

	}

	/**
	 * Lists all modern-trade chains. A pick stores the chain id and copies its name into the
	 * shop-name field, which is hidden for outlet "22". validateViews still reads that field, so
	 * the chain name is what gets saved as shopName.
	 */
	protected void selecttypeofmoderntrade() {
		list_moderntrade = new ArrayList<Moderntrade_Model>();

		list_moderntrade = DBHelper.getInstance().getallmoderntrades();
		Log.e("list_outlet","" + list_moderntrade);
		Log.e("beats",list_moderntrade.toString());
		final String modernid[] = new String[list_moderntrade.size()];
		final String modernname[] = new String[list_moderntrade.size()];
		final String outlettypeid[] = new String[list_moderntrade.size()];

		for (int i = 0; i < list_moderntrade.size(); i++) {
			Moderntrade_Model model = list_moderntrade.get(i);

			modernid[i] = model.getMid();
			modernname[i] = model.getModerntradenames();
			outlettypeid[i] = model.getOulettypeid();
			outletListNames = Arrays.asList(modernname);
		}
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
				this);
		adb.setTitle(getResources().getString(R.string.selectModerntardeOutlet));
		adb.setItems(modernname, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				etTypeModerntrade.setTextColor(Color.BLACK);
				etTypeModerntrade.setText(modernname[which]);

				moderntradeoutletname = modernname[which];

				moderntradeid = modernid[which];
				shopNameEditText.setText(moderntradeoutletname);

			}
		});

		adb.show();
	}

	/**
	 * Sends the picked user image to the system crop action for a 1:1 crop scaled to 312 by 312,
	 * returned inline as "data" under PIC_CROP. If no app handles the action, the exception is
	 * swallowed and the picture stays unchanged.
	 */
	private void performCrop() {
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		// indicate image type and Uri
		cropIntent.setDataAndType(picUri, "image");

		// set crop properties
		cropIntent.putExtra("crop", "true");

		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		// indicate output X and Y
		cropIntent.putExtra("outputX", 312);
		cropIntent.putExtra("outputY", 312);
		// retrieve data on return
		try {
			cropIntent.putExtra("return-data", true);
			// start the activity - we handle returning in onActivityResult
			startActivityForResult(cropIntent, PIC_CROP);
		} catch (ActivityNotFoundException anfe) {

		}
	}

	/* shopimg crop image */
	private void performCrop1() {
		// Same 312 by 312 crop for the shop photo, returning as PIC_CROP1.
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		// indicate image type and Uri
		cropIntent.setDataAndType(picUri1, "image");

		// set crop properties
		cropIntent.putExtra("crop", "true");

		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);

		// indicate output X and Y
		cropIntent.putExtra("outputX", 312);
		cropIntent.putExtra("outputY", 312);
		// retrieve data on return
		try {
			cropIntent.putExtra("return-data", true);
			// start the activity - we handle returning in onActivityResult
			startActivityForResult(cropIntent, PIC_CROP1);
		} catch (ActivityNotFoundException anfe) {

		}
	}

	/* idproof 1 */
	private void performCrop2() {
		// Same crop for the first ID proof's gallery image, returning as PIC_CROP2.
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		// indicate image type and Uri
		cropIntent.setDataAndType(picUri2, "image");

		// set crop properties
		cropIntent.putExtra("crop", "true");

		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);

		// indicate output X and Y
		cropIntent.putExtra("outputX", 312);
		cropIntent.putExtra("outputY", 312);
		// retrieve data on return
		try {
			cropIntent.putExtra("return-data", true);
			// start the activity - we handle returning in onActivityResult
			startActivityForResult(cropIntent, PIC_CROP2);
		} catch (ActivityNotFoundException anfe) {

		}
	}

	/* idproof 2 */
	private void performCrop3() {

		// Same crop for the second ID proof's gallery image, returning as PIC_CROP3. Here the
		// whole intent setup is inside the try.
		try {
			Intent cropIntent = new Intent("com.android.camera.action.CROP");
			// indicate image type and Uri
			cropIntent.setDataAndType(picUri3, "image");

			// set crop properties
			cropIntent.putExtra("crop", "true");

			cropIntent.putExtra("aspectX", 1);
			cropIntent.putExtra("aspectY", 1);

			// indicate output X and Y
			cropIntent.putExtra("outputX", 312);
			cropIntent.putExtra("outputY", 312);
			// retrieve data on return
			cropIntent.putExtra("return-data", true);
			// start the activity - we handle returning in onActivityResult
			startActivityForResult(cropIntent, PIC_CROP3);
		} catch (ActivityNotFoundException anfe) {

		}
	}

	private void editViews() {
		// Copies the record into fields and widgets; nothing happens when its retailer id is null.
		// Many record strings are compared with equals, so they must not be null. The text "null"
		// is treated like an empty value for the optional text fields.
		retailer = getIntent().getParcelableExtra("data");
		if (retailer.getRetailerID() != null) {
			retailerId = retailer.getRetailerID();
			selectedbrandid = retailer.getBrandid();
			firstName = retailer.getfName();
			userImage = retailer.getUserImage();
			shopImage = retailer.getShopImage();
			lastName = retailer.getlName();
			shopName = retailer.getShopName();
			emailId = retailer.getEmail();
			contact = retailer.getNumber();
			pincode = retailer.getPinCode();
			doornumbertext = retailer.getDoornumbertext();
			streetnametext = retailer.getStreetnametext();
			landmarktext = retailer.getAddress1();
			placetext = retailer.getAddress2();
			selectedCityId = retailer.getCityId();
			selectedStateId = retailer.getStateID();
			selectedDistrictId = retailer.getDistrictId();
			// visitFrequency and freq_details keep the record's frequency code and details.
			// position1 and position, which validateViews and senddata use, are set from the same
			// getters just below.
			visitFrequency = retailer.getPosition1();
			freq_details = retailer.getPosition();
			beatId = retailer.getBeatId();
			distyId = retailer.getDistyId();
			u_id = retailer.getDsrId();
			position = retailer.getPosition();
			position1 = retailer.getPosition1();

			moderntradeid = retailer.getModerntradetype();
			outletType = retailer.getOutletType();
			brandvisibility = retailer.getBrandVisible();
			freezerbrandid = retailer.getFreezerbrandid();
			freezertype = retailer.getFreezertype();
			freezertypeprovider = retailer.getFreezertypeprovider();
			cstno = retailer.getCstno();
			idproofno = retailer.getIdproofno();
			capacity = retailer.getCapacity();
			userImage = retailer.getUserImage();
			shopImage = retailer.getShopImage();
			idproofimg = retailer.getEncoded2();
			idproofimg2 = retailer.getEncoded3();
			marginprice = retailer.getMarginprice();
			distydepositamt = retailer.getDistydepositamt();
			if (!marginprice.equalsIgnoreCase("null")
					&& !marginprice.equalsIgnoreCase(""))
				marginoffered.setText(marginprice);
			if (!distydepositamt.equalsIgnoreCase("null")
					&& !distydepositamt.equalsIgnoreCase(""))
				distydeposit.setText(distydepositamt);

			if (freezertype.equals("GT(glass top)")) {
				gt.setChecked(true);
			} else if (freezertype.equals("HT(Hard top)")) {
				ht.setChecked(true);
			} else if (freezertype.equals("Fridge")) {
				fridge.setChecked(true);
			}
			if (brandvisibility.equals("1")) {
				rbexclusive.setChecked(true);
				layout_compprovider.setVisibility(View.GONE);
			} else if (brandvisibility.equals("2")) {
				rbmultibrand.setChecked(true);
				layout_compprovider.setVisibility(View.VISIBLE);
			}
			// brandvisibility set layout_compprovider above, but this block sets it again for any
			// of the four known providers, so the provider decides the final visibility.
			if (freezertypeprovider.equals("Own")) {
				own.setChecked(true);
				layout_compprovider.setVisibility(View.GONE);
			} else if (freezertypeprovider.equals("Company Provided")) {
				company.setChecked(true);
				layout_compprovider.setVisibility(View.GONE);
			} else if (freezertypeprovider.equals("Competitive Provided")) {
				competitive.setChecked(true);
				layout_compprovider.setVisibility(View.VISIBLE);
			} else if (freezertypeprovider.equals("Distributor Owned")) {
				distowned.setChecked(true);
				layout_compprovider.setVisibility(View.GONE);
			}
			freezecapacity.setText(capacity);
			// The download address is the services base URL followed by the stored image path. A
			// null path becomes empty and nothing is downloaded.
			if (userImage != null) {
				new DownloadImageTask(userImageView)
						.execute("https://api.example/services/" + userImage);
			} else {
				userImage = "";
			}
			doorno.setText(doornumbertext);
			streetname.setText(streetnametext);
			place.setText(placetext);
			String isfrommap = getIntent().getStringExtra("map");

			// When reopened with "map" set to "1", the landmark comes from SurveyObjects.location1
			// and stays blank if that is empty. Otherwise the stored landmark is shown. The extra
			// must be present, since equals is called on it.
			if (isfrommap.equals("1")) {
				if (!SurveyObjects.location1.equals("")) {
					googlelandmark.setText(SurveyObjects.location1);
				}
			} else {
				googlelandmark.setText(landmarktext);
			}
			if (shopImage != null) {
				new DownloadImageTask(shopImageView)
						.execute("https://api.example/services/" + shopImage);
			} else {
				shopImage = "";
			}
			// These downloads only display the current ID-proof images. Submit sends encoded2 and
			// encoded3, which start empty and change only when a new ID image is captured or
			// picked.
			if (idproofimg != null) {
				new DownloadImageTask(idproof_imageView)
						.execute("https://api.example/services/" + idproofimg);
			} else {
				idproofimg = "";
			}
			if (idproofimg2 != null) {
				new DownloadImageTask(idproof_imageView2)
						.execute("https://api.example/services/" + idproofimg2);
			} else {
				idproofimg2 = "";
			}
			// The outlet-type name shown is looked up locally by the record's outlet type id. The
			// category branches below match selectCategory, except that they do not clear outletid
			// or moderntradeid, which come from the record.
			String ouletType = DBHelper.getInstance().getoutletbyid(
					retailer.getOutletType());
			catId = retailer.getOutletCategory();

			if (retailer.getOutletCategory().equals("4")) {
				input_layout_wholesaleOutlet.setVisibility(View.GONE);
				input_layout_Typeofoutlets.setVisibility(View.VISIBLE);
				textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
				classOfOutlet.setVisibility(View.VISIBLE);
				etTypeOutlet.setText(ouletType);
				etTypeOutlet.setClickable(true);
				textInputLayout_Typeofoutlets.setVisibility(View.VISIBLE);
				shopNameEditText.setVisibility(View.VISIBLE);
			} else if (retailer.getOutletCategory().equals("1")) {

				input_layout_wholesaleOutlet.setVisibility(View.VISIBLE);
				input_layout_Typeofoutlets.setVisibility(View.GONE);
				textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
				textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
				classOfOutlet.setVisibility(View.GONE);
				classOut = "";
				etTypeOutlet.setText(ouletType);
				etTypeOutlet.setClickable(false);
				textInputLayout_Typeofoutlets.setVisibility(View.GONE);
				dealerTitle.setVisibility(View.GONE);
				shopNameEditText.setVisibility(View.VISIBLE);
			} else if (retailer.getOutletCategory().equals("2")) {
				input_layout_Typeofoutlets.setVisibility(View.VISIBLE);
				textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
				input_layout_wholesaleOutlet.setVisibility(View.GONE);
				classOfOutlet.setVisibility(View.VISIBLE);
				etTypeOutlet.setText(ouletType);
				etTypeOutlet.setClickable(true);
				textInputLayout_Typeofoutlets.setVisibility(View.VISIBLE);
				shopNameEditText.setVisibility(View.VISIBLE);

			} else {

				input_layout_Typeofoutlets.setVisibility(View.VISIBLE);
				textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
				input_layout_wholesaleOutlet.setVisibility(View.GONE);
				classOfOutlet.setVisibility(View.GONE);
				classOut = "";
				etTypeOutlet.setText(ouletType);
				etTypeOutlet.setClickable(true);
				textInputLayout_Typeofoutlets.setVisibility(View.VISIBLE);
				shopNameEditText.setVisibility(View.VISIBLE);
			}
			String moderntradename = DBHelper.getInstance().getmoderntradebyid(
					moderntradeid);

			String freezerbrandname = DBHelper.getInstance()
					.getfreezerbrandbyid(freezerbrandid);
			kerala.setText(freezerbrandname);

			// Outlet "22" shows the chain name and hides class, as selectTypeOfOutlet does, but
			// leaves the shop-name field visible.
			if (retailer.getOutletType().equals("22")) {
				etTypeModerntrade.setText(moderntradename);
				etTypeModerntrade.setClickable(true);
				textInputLayout_Typeofmoderntrade.setVisibility(View.VISIBLE);
				classOfOutlet.setVisibility(View.GONE);
				classOut = "";
			}
			String classOfOutlet = retailer.getOutLetClass();
			// Class codes "1" to "3" tick rbA to rbC. Each setChecked fires onCheckedChanged,
			// which sets classOut from that button's tag. Any other value ticks none of them.
			if (classOfOutlet.equalsIgnoreCase("1")) {
				rbA.setChecked(true);
			} else if (classOfOutlet.equalsIgnoreCase("2")) {
				rbB.setChecked(true);
			} else if (classOfOutlet.equalsIgnoreCase("3")) {
				rbC.setChecked(true);
			}
			String distName = DBHelper.getInstance().getDistyShopNameById(
					retailer.getDistyId());
			et_Disty.setText(distName);

			String cnameName = DBHelper.getInstance().getcategorybyid(
					retailer.getOutletCategory());
			etCategory.setText(cnameName);

			/* checkbox fill */
			String positionshop = retailer.getVisibilityStatus();

			// Splits the stored branding text on commas and ticks the box for each known label,
			// matching the text checkboxClickListener1 builds. A trailing comma adds no empty
			// item, because split drops trailing empty strings.
			String[] separated1 = positionshop.split(",");
			for (String item : separated1) {
				if (item.equals("In shop branding")) {
					rbInshop.setChecked(true);
				}
				if (item.equals("Wall painting")) {
					rbWallpainting.setChecked(true);
				}
				if (item.equals("Outside shop branding")) {
					rbOutShop.setChecked(true);
				}
			}
			/* checkbox end */
			String visitFrq = retailer.getBeatDays();
			if (!visitFrq.equalsIgnoreCase("null")
					&& !visitFrq.equalsIgnoreCase(""))
				beatDaysButton.setText(visitFrq);
			if (!firstName.equalsIgnoreCase("null")
					&& !firstName.equalsIgnoreCase(""))
				firstNameEditText.setText(firstName);
			if (!cstno.equalsIgnoreCase("null") && !cstno.equalsIgnoreCase(""))
				cstno_editText.setText(cstno);
			if (!idproofno.equalsIgnoreCase("null")
					&& !idproofno.equalsIgnoreCase(""))
				idno_editText.setText(idproofno);
			if (!shopName.equalsIgnoreCase("null")
					&& !shopName.equalsIgnoreCase(""))
				shopNameEditText.setText(shopName);
			// visit frequency display fill
			if (retailer.getPosition1().equalsIgnoreCase("2")) {
				// Code "2" is alternate days. A stored list of "1,3,5,7" or "1,3,5" ticks the
				// Monday start, "2,4,6" ticks the Tuesday start, and any other list ticks neither.
				// selectSubDay writes the same codes 1 to 5.
				beatDaysButton.setText("Alternative");
				position1 = "2";
				Log.e("position", position1);
				radioGroup.setVisibility(View.VISIBLE);
				if (retailer.getPosition().equals("1,3,5,7")) {
					startwith_mon.setChecked(true);

				}
				if (retailer.getPosition().equals("1,3,5")) {
					startwith_mon.setChecked(true);

				}
				if (retailer.getPosition().equals("2,4,6"))
					startwith_tue.setChecked(true);
			}
			if (retailer.getPosition1().equalsIgnoreCase("1")) {
				beatDaysButton.setText("Everyday");
				position1 = "1";
				Log.e("position", position1);

			}
			if (retailer.getPosition1().equalsIgnoreCase("3")) {
				// Code "3" is a free choice of weekdays: each number 1 to 7 in the stored list
				// ticks Monday to Sunday. setChecked does not run the click listener, but position
				// already holds the stored list.
				beatDaysButton.setText("Other");
				position1 = "3";
				Log.e("position", position1);
				LinearLayout l = (LinearLayout) findViewById(R.id.other);
				l.setVisibility(View.VISIBLE);

				String positionVisible = retailer.getPosition();
				Log.e("string separate", "" + retailer.getPosition());

				String[] separated = positionVisible.split(",");
				for (String item : separated) {
					Log.e("item = ", "" + item);
					if (item.equals("1")) {
						mon.setChecked(true);
					}
					if (item.equals("2")) {
						tue.setChecked(true);
					}
					if (item.equals("3")) {
						wed.setChecked(true);
					}
					if (item.equals("4")) {
						thur.setChecked(true);
					}
					if (item.equals("5")) {
						fri.setChecked(true);
					}
					if (item.equals("6")) {
						sat.setChecked(true);
					}
					if (item.equals("7")) {
						sun.setChecked(true);
					}
				}
			}
			if (retailer.getPosition1().equalsIgnoreCase("4")) {
				// Code "4" stores a single date, shown through localDate.
				beatDaysButton.setText("Once a month");
				position1 = "4";
				Log.e("position", position1);
				selectdate.setVisibility(View.VISIBLE);
				oncea_month.setVisibility(View.VISIBLE);
				oncea_month.setText(localDate(retailer.getPosition()));

			}

			if (retailer.getPosition1().equalsIgnoreCase("5")) {
				// Code "5" stores two dates joined by a comma: the part before it fills the first
				// field and the part after it the second. A value without a comma makes
				// namesList[1] throw. Date1 and Date2 are not filled from the record, so changing
				// only the second date asks for the first again.
				beatDaysButton.setText("Twice a month");
				twice_month1.setVisibility(View.VISIBLE);
				twice_month2.setVisibility(View.VISIBLE);
				String names = retailer.getPosition();

				String[] namesList = names.split(",");
				String d1 = namesList[0];
				String d2 = namesList[1];
				twice_month1.setText(localDate(d1));
				twice_month2.setText(localDate(d2));
				position1 = "5";

			}

			contactNumberEditText.setText(contact);

			// Set after the brand boxes were ticked, since their listeners blank these values. The
			// competitor names shown come from the "compnames" extra, not the database.
			listcomp_value = retailer.getListcomp_value();

			multicom = getIntent().getStringExtra("compnames");
			competitor_button.setText(multicom);

			if (!pincode.equalsIgnoreCase("null")
					&& !pincode.equalsIgnoreCase(""))
				pinCodeEditText.setText(pincode);

			// The beat name is looked up in the local beat table by the record's beat id.
			String beatname = DBHelper.getInstance().getBeatData(
					DBHelper.BEAT_ID, retailer.getBeatId(),
					DBHelper.BEAT_NAME);
			beatButton.setText(beatname);
			// City and district names come from intent extras, while the state name is looked up
			// by id. A missing extra leaves its field empty.
			cityname = getIntent().getStringExtra("cityname");
			cityButton.setText(cityname);
			catId = retailer.getOutletCategory();
			outletid = retailer.getOutletType();
			moderntradeid = retailer.getModerntradetype();
			String statename = DBHelper.getInstance()
					.getStatebyId(selectedStateId);
			stateButton.setText(statename);
			districtname = getIntent().getStringExtra("districtname");
			districtButton.setText(districtname);
		}

	}

	/**
	 * Requests the distributors for selectedbrandid. handleResponse treats a null reply as a
	 * server error, shows the server's "errors" text on a failed result, and opens the picker only
	 * for a success with at least one row.
	 */
	private void getdistyList() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("guid", mAppPreferences.getGUID());
		params.put("brand_id", selectedbrandid);

		new ServerHelper(this, "https://api.example/services/User_Services/get_distributors_list/",
				params, "Please wait", 1) {
			@Override
			protected void handleResponse(String response) {
				super.handleResponse(response);
				if (response == null) {
					EditRetailerActivity.this.showDialog(EditRetailerActivity.this
							.getResources().getString(R.string.serverError));

				} else {
					try {
						JSONObject obj = new JSONObject(response);

						distributor = new ArrayList<>();
						if (obj.getString("result").equalsIgnoreCase("success")) {

							if (isNetworkAvailable(EditRetailerActivity.this)) {
								JSONArray jsonArray = obj.getJSONArray("data");
								if (jsonArray.length() == 0) {
									EditRetailerActivity.this.showDialog(EditRetailerActivity.this
											.getResources().getString(
													R.string.no_items));
								} else {
									for (int i = 0; i < jsonArray.length(); i++) {

										JSONObject object1 = jsonArray
												.getJSONObject(i);
										String brandid = object1
												.getString("brand_id");
										String dsrrID = object1
												.getString("distributor_id");
										String ownerName = object1
												.getString("owner_name");
										String business_name = object1
												.getString("business_name");
										String contact_no = object1
												.getString("business_contact_no");
										String alt_number = object1
												.getString("owner_contact_no");
										String addr1 = object1
												.getString("address1");
										String addr2 = object1
												.getString("address2");
										String pincode = object1
												.getString("pincode");
										String state = object1
												.getString("state_id");
										String district = object1
												.getString("district_id");
										String city = object1
												.getString("city_id");
										String remarks = object1
												.getString("remarks");

										String business_type = object1
												.getString("business_type");
										String current_turnover = object1
												.getString("current_turnover");
										String lat = object1.getString("lat");
										String lang = object1.getString("lang");

										String shop_photo = object1
												.getString("shop_photo");

										String user_photo = object1
												.getString("user_photo");
										String billed_by = object1
												.getString("billed_by");
										String regid = object1
												.getString("region_id");
										String code = object1
												.getString("distributor_code");

										DistributorRegistrationModel dsr_model = new DistributorRegistrationModel(
												brandid, user_photo,
												shop_photo, ownerName,
												business_name, contact_no,
												alt_number, addr1, addr2,
												pincode, state, district, city,
												business_type, remarks, "", "",
												current_turnover, dsrrID, lat,
												lang, "", billed_by, regid,
												code, "", "1", "1");

										// Each row is stored in the local distributor table as
										// well as listed. getString throws JSONException for a
										// missing key, which ends the loop with the earlier rows
										// already stored and shows the generic error.
										DBHelper.getInstance()
												.insertIntoNewDistributorTable(
														dsr_model);
										distributor.add(dsr_model);

									}

									selectDisty();

								}
							} else {
								EditRetailerActivity.this.showDialog(EditRetailerActivity.this
										.getResources().getString(
												R.string.serverError));

							}

						} else {
							String errors = obj.getString("errors");
							EditRetailerActivity.this.showDialog(errors);

						}

					} catch (JSONException e) {
						e.printStackTrace();
						EditRetailerActivity.this.showDialog(EditRetailerActivity.this.getResources().getString(R.string.serverError));
					}
				}
			}
		};
	}

	/**
	 * Lists the distributors of the last fetch by shop name. A pick sets distyId, which
	 * validateViews requires.
	 */
	private void selectDisty() {
		distyList = new ArrayList<>();
		distyList = distributor;

		final String[] distyIds = new String[distyList.size()];
		final String distyNames[] = new String[distyList.size()];

		for (int i = 0; i < distyList.size(); i++) {
			DistributorRegistrationModel model = distyList.get(i);
			distyIds[i] = model.getDistributorid();
			distyNames[i] = model.getShopName();

			distyListNames = Arrays.asList(distyNames);

		}
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
				this);

		adb.setTitle(getResources().getString(R.string.selectDistributor));
		adb.setItems(distyNames, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				et_Disty.setText(distyNames[which]);
				distyId = distyIds[which];

			}
		});
		adb.show();
	}

	/**
	 * Single-choice freezer-brand picker, reachable while the competitor-provided layout is shown.
	 * It sets freezerbrandid, which validateViews requires for that provider.
	 */
	protected void selectkerala() {
		list_freezerbrands = new ArrayList<>();
		list_freezerbrands = DBHelper.getInstance().getallfreezerbrands();

		final String brandid[] = new String[list_freezerbrands.size()];
		final String brandname[] = new String[list_freezerbrands.size()];

		for (int i = 0; i < list_freezerbrands.size(); i++) {
			Freezerbrand_Model model = list_freezerbrands.get(i);
			brandid[i] = model.getBrandid();
			brandname[i] = model.getBrandname();
			brandListNames = Arrays.asList(brandname);
		}
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
				this);
		adb.setTitle(getResources().getString(R.string.selectfreezerbrands));
		adb.setItems(brandname, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				kerala.setTextColor(Color.BLACK);
				kerala.setText(brandname[which]);

				freezerbrandid = brandid[which];

			}
		});
		adb.show();
	}

	/**
	 * Lists the beats stored locally for selectedbrandid. A pick sets beatId, which must be set
	 * before validateViews lets a submit through.
	 */
	public void selectBeat() {
		beatList = new ArrayList<DatabaseModelBeat>();
		beatList = DBHelper.getInstance().getAllBeats(selectedbrandid);
		final String[] beatIds = new String[beatList.size()];
		final String beatNames[] = new String[beatList.size()];

		for (int i = 0; i < beatList.size(); i++) {
			DatabaseModelBeat model = beatList.get(i);
			beatIds[i] = model.getBeatID();
			beatNames[i] = model.getBeatName();
			beatListNames = Arrays.asList(beatNames);

		}
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
				this);

		adb.setTitle(getResources().getString(R.string.selectChainName));
		adb.setItems(beatNames, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				beatButton.setText(beatNames[which]);
				beatId = beatIds[which];

			}
		});
		adb.show();
	}

	@Override
	public void onClick(View v) {
		// Handles only the ids whose listener is still this activity after onCreate: submit, beat,
		// visit frequency, capacity and freezer brand.
		switch (v.getId()) {
		case R.id.tvSubmit:
			validateViews();
			break;
		case R.id.beat_button:
			selectBeat();
			break;
		case R.id.beat_days_button:
			selectSubDay();
			break;
		case R.id.capacity_button:
			selectfreezecapacity();
			break;
		case R.id.kerala_button:
			selectkerala();
			break;

		}
	}

	private void validateViews() {
		// Reads every form value into the fields senddata uses, then runs the checks in order and
		// shows only the first failure. Passing them does not save yet: after a network and GPS
		// check it starts the countdown, and runnable2 calls senddata about 30 seconds later.
		cstno = cstno_editText.getText().toString().trim();
		idproofno = idno_editText.getText().toString().trim();
		firstName = firstNameEditText.getText().toString().trim();
		shopName = shopNameEditText.getText().toString().trim();
		contact = contactNumberEditText.getText().toString().trim();
		pincode = pinCodeEditText.getText().toString().trim();
		others = other_editText.getText().toString().trim();
		oncea_month.getText().toString().trim();
		marginprice = marginoffered.getText().toString().trim();
		distydepositamt = distydeposit.getText().toString().trim();
		citydata = selectedCityId;
		statedata = selectedStateId;
		districtdata = selectedDistrictId;
		statusVisible = visibleStatus;
		beatDay = textFromView(beatDaysButton);
		brandSold = textFromView(etBrand);
		outletCategory = catId;
		outletType = outletid;
		brandVisible = brandvisibility;

		moderntradetype = moderntradeid;
		doornumbertext = doorno.getText().toString().trim();
		streetnametext = streetname.getText().toString().trim();
		landmarktext = googlelandmark.getText().toString().trim();
		placetext = place.getText().toString().trim();
		outletClass = classOut;
		// Category "1" needs no outlet type. outletType then stays empty, so the following "22"
		// test is false.
		if (TextUtils.isEmpty(outletCategory)) {
			showDialog(getResources().getString(R.string.plsselectCategory));
		} else if (!outletCategory.equals("1")
				&& TextUtils.isEmpty(outletType)) {
			showDialog(getResources().getString(R.string.selectOutlettype));
		} else if (outletType.equals("22")
				&& TextUtils.isEmpty(moderntradetype)) {
			showDialog(getResources().getString(
					R.string.selectModerntardeOutlet));
		} else if (isNull(distyId)) {
			showDialog(getResources()
					.getString(R.string.pleaseselectDistributor));
		} else if (TextUtils.isEmpty(firstName)) {
			showDialog(getResources().getString(R.string.pleaseenterfirstName));
			firstNameEditText.requestFocus();
		} else if (!outletid.equals("22") && TextUtils.isEmpty(shopName)) {
			showDialog(getResources().getString(R.string.pleaseentershopName));
			shopNameEditText.requestFocus();
		} else if (TextUtils.isEmpty(contact)) {
			showDialog(getResources().getString(R.string.pleaseentercontactno));
			contactNumberEditText.requestFocus();
		} else if (!isValidMobileNumber(contact)) {
			showDialog(getResources().getString(R.string.mobilenumberVAlidation));
			contactNumberEditText.requestFocus();
		} else if (pincode.length() < 6) {
			showDialog(getResources().getString(R.string.pleaseenterpincode));
			pinCodeEditText.requestFocus();
		} else if (isNull(statedata)) {
			showDialog(getResources().getString(R.string.select_state));
		} else if (isNull(districtdata)) {
			showDialog(getResources().getString(R.string.select_district));
		} else if (isNull(citydata)) {
			showDialog(getResources().getString(R.string.select_city));
		} else if (isNull(beatId)) {
			showDialog(getResources().getString(R.string.pleaseselectBeat));
		} else {
			// Text in the other field replaces the picked capacity; picking a listed size clears it.
			if (!TextUtils.isEmpty(others)) {
				capacity = others;
			}
			// This only fails when "other" was picked and its field is empty, because any text in
			// that field has already replaced capacity above.
			if (capacity.equals("other") && TextUtils.isEmpty(others)) {
					showDialog(getResources()
							.getString(R.string.pleaseenterother));
			} else if (isNull(position1)) {
				showDialog("Please Selcect Visit frequency");
			} else if (outletCategory.equals("2")
					&& TextUtils.isEmpty(outletClass)) {
				// Category "2" always needs a class. Category "4" needs one unless the outlet is
				// "22".
				showDialog(getResources().getString(
						R.string.pleaseselectOutletClass));
			} else if (outletCategory.equals("4") && !outletid.equals("22")
					&& TextUtils.isEmpty(outletClass)) {
				showDialog(getResources().getString(
						R.string.pleaseselectOutletClass));
			} else if (freezertypeprovider.equals("Competitive Provided")
					&& freezerbrandid.equals("")) {
				// Shown when the freezer is competitor-provided but no brand was picked.
				// onRadioButtonClicked1 clears freezerbrandid for every other provider.
				showDialog(getResources().getString(
						R.string.selectfreezerbrands));
			} else if (isNull(position)) {
				showDialog("Please Select frequency details");
			} else if (brandvisibility.equals("2")
					&& listcomp_value.equals("")) {
				showDialog(getResources().getString(
						R.string.selectfreezerbrands));
			} else {
				// isProviderEnabled failing leaves gps_enabled false, which is handled like GPS
				// being off. Either failure stops any countdown through Removehandlers before the
				// message is shown.
				LocationManager lm = (LocationManager) this
						.getSystemService(Context.LOCATION_SERVICE);

				boolean gps_enabled = false;

				try {
					gps_enabled = lm
							.isProviderEnabled(LocationManager.GPS_PROVIDER);
				} catch (Exception ex) {
				}
				if (!Networking.isNetworkAvailable(getBaseContext())) {
					Removehandlers();

					showDialog(getResources().getString(R.string.internet));
				}

				else if (!gps_enabled) {
					Removehandlers();
					android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(
							this);

					dialog.setMessage(getResources().getString(
							R.string.gps_network_not_enabled));
					dialog.setPositiveButton(getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface paramDialogInterface,
										int paramInt) {
									Removehandlers();
									displayLocationSettingsRequest();
								}
							});

					dialog.show();
				} else {
					// Resets the counters, swaps submit for the progress ring and timer, and
					// removes any pending tick before posting the first one, so repeated submits
					// cannot run two countdowns.
					visitcount = 0;
					newvisitcount = 0;
					newProgressvisittimer = 30;
					circularProgress.setProgress(0);
					submitButton.setVisibility(View.GONE);
					circularProgress.setVisibility(View.VISIBLE);
					tv_timer.setVisibility(View.VISIBLE);
					tv_timer.setText(getResources().getString(R.string.loc2)
							+ " " + newProgressvisittimer + "  secs...");
					handler2.removeCallbacks(runnable2);
					handler2.postDelayed(runnable2, 10000);
				}
			}
		}

	}

	int visitcount = 0; // To Store the visit count
	int newvisitcount = 0; // To Store the new visit count
	/**
	 * Seconds shown in the timer text. Each tick lowers it by 10, and reaching 0 resets it to 30.
	 */
	int newProgressvisittimer = 30;

	/**
	 * Saves the edit for the record's brand. It first inserts an edit row; only if that insert
	 * returns a positive value does it update the retailer row and show the success dialog. Brand
	 * ids other than "1", "2" and "3" write nothing and show nothing.
	 */
	private void senddata() {
		Removehandlers();
		retailerId = retailer.getRetailerID();
		Date date = new Date();
		// Local time with milliseconds after a third colon, formatted with the US locale so the
		// digits are ASCII.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS",
				Locale.US);
		String str_date = sdf.format(date);
		// ret and the rows built below differ only in two flag arguments: ret passes "0" after
		// brandSold and "1" after u_id, while the update rows pass "1" and "0". Every other value
		// is what validateViews collected, plus the coordinates from the last tick.
		RetailerRegistrationDetails ret = new RetailerRegistrationDetails(
				selectedbrandid, retailerId, firstName, lastName, userImage,
				shopName, shopImage, doornumbertext, streetnametext, emailId,
				contact, landmarktext, placetext, pincode, statedata,
				districtdata, citydata, beatId, "", beatDay, outletClass,
				outletCategory, statusVisible, outletType, brandSold, "0",
				latitude, longitude, position, position1, str_date, distyId,
				locationRet, u_id, "1", moderntradeid, brandVisible,
				freezertype, freezertypeprovider, capacity, freezerbrandid,
				cstno, idproofno, encoded2, encoded3, listcomp_value,
				marginprice, distydepositamt);

		if (selectedbrandid.equals("1")) {
			if (DBHelper.getInstance().insertIntoEditRetailerTable(ret) > 0) {
				RetailerRegistrationDetails ret1 = new RetailerRegistrationDetails(
						selectedbrandid, retailerId, firstName, lastName,
						userImage, shopName, shopImage, doornumbertext,
						streetnametext, emailId, contact, landmarktext,
						placetext, pincode, statedata, districtdata, citydata,
						beatId, "", beatDay, outletClass, outletCategory,
						statusVisible, outletType, brandSold, "1", latitude,
						longitude, position, position1, str_date, distyId,
						locationRet, u_id, "0", moderntradeid, brandVisible,
						freezertype, freezertypeprovider, capacity,
						freezerbrandid, cstno, idproofno, encoded2, encoded3,
						listcomp_value, marginprice, distydepositamt);
				DBHelper.getInstance().updateRetailerTable(ret1);
				showDialog2(getResources().getString(R.string.editregistrations_Done));
			}
		}

		if (selectedbrandid.equals("2")) {
			if (DBHelper.getInstance().insertIntoEditRetailerTableskei(ret) > 0) {
				RetailerRegistrationDetails ret2 = new RetailerRegistrationDetails(
						selectedbrandid, retailerId, firstName, lastName,
						userImage, shopName, shopImage, doornumbertext,
						streetnametext, emailId, contact, landmarktext,
						placetext, pincode, statedata, districtdata, citydata,
						beatId, "", beatDay, outletClass, outletCategory,
						statusVisible, outletType, brandSold, "1", latitude,
						longitude, position, position1, str_date, distyId,
						locationRet, u_id, "0", moderntradeid, brandVisible,
						freezertype, freezertypeprovider, capacity,
						freezerbrandid, cstno, idproofno, encoded2, encoded3,
						listcomp_value, marginprice, distydepositamt);

				DBHelper.getInstance().updateRetailerTableskei(ret2);
				showDialog2(getResources().getString(R.string.editregistrations_Done));
			}
		}

		if (selectedbrandid.equals("3")) {
			if (DBHelper.getInstance().insertIntoEditRetailerTablesucjohn(ret) > 0) {
				RetailerRegistrationDetails ret3 = new RetailerRegistrationDetails(
						selectedbrandid, retailerId, firstName, lastName,
						userImage, shopName, shopImage, doornumbertext,
						streetnametext, emailId, contact, landmarktext,
						placetext, pincode, statedata, districtdata, citydata,
						beatId, "", beatDay, outletClass, outletCategory,
						statusVisible, outletType, brandSold, "1", latitude,
						longitude, position, position1, str_date, distyId,
						locationRet, u_id, "0", moderntradeid, brandVisible,
						freezertype, freezertypeprovider, capacity,
						freezerbrandid, cstno, idproofno, encoded2, encoded3,
						listcomp_value, marginprice, distydepositamt);
				DBHelper.getInstance().updateRetailerTableucjohn(ret3);
				showDialog2(getResources().getString(R.string.editregistrations_Done));
			}
		}

	}

	/* visit frequency days selecting */

	protected void selectSubDay() {
		// Sets position1 to the chosen frequency's code, 1 to 5 in menu order, and shows only that
		// choice's inputs. It also clears position, so days or dates must be picked again;
		// Everyday fills "1,2,3,4,5,6,7" itself. Date1 and Date2 are cleared only when both were
		// set.
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
				this);
		adb.setTitle(getResources().getString(R.string.selectVisitFrequency));

		final String[] items = { "Everyday", "Alternate", "Other",
				"Once a month", "Twice a month" };
		adb.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (!Date1.equals("") && !Date2.equals("")) {
					Date1 = "";
					Date2 = "";
				}
				position = "";
				beatDaysButton.setText(items[which]);
				visitPlan = items[which];
				if (which == 0) {
					radioGroup.setVisibility(View.GONE);
					LinearLayout l = (LinearLayout) findViewById(R.id.other);
					l.setVisibility(View.GONE);
					selectdate.setVisibility(View.GONE);
					oncea_month.setVisibility(View.GONE);
					from_date.setVisibility(View.GONE);
					to_date.setVisibility(View.GONE);
					twice_month1.setVisibility(View.GONE);
					twice_month2.setVisibility(View.GONE);
					position1 = "1";
					Log.e("Everyday_id", position1);
					if (position1.equals("1")) {

						position = "1,2,3,4,5,6,7";
					}
				}
				if (which == 1) {
					startwith_mon.setChecked(false);
					startwith_tue.setChecked(false);
					radioGroup.setVisibility(View.VISIBLE);
					selectdate.setVisibility(View.GONE);
					oncea_month.setVisibility(View.GONE);
					from_date.setVisibility(View.GONE);
					to_date.setVisibility(View.GONE);
					twice_month1.setVisibility(View.GONE);
					twice_month2.setVisibility(View.GONE);
					LinearLayout l = (LinearLayout) findViewById(R.id.other);
					l.setVisibility(View.GONE);
					position1 = "2";
					Log.e("Alternate_id", position1);
				}

				if (which == 2) {
					mon.setChecked(false);
					tue.setChecked(false);
					wed.setChecked(false);
					thur.setChecked(false);
					fri.setChecked(false);
					sat.setChecked(false);
					sun.setChecked(false);

					position1 = "3";
					Log.e("other_id", position1);
					radioGroup.setVisibility(View.GONE);
					LinearLayout l = (LinearLayout) findViewById(R.id.other);
					l.setVisibility(View.VISIBLE);
					selectdate.setVisibility(View.GONE);
					oncea_month.setVisibility(View.GONE);
					from_date.setVisibility(View.GONE);
					to_date.setVisibility(View.GONE);
					twice_month1.setVisibility(View.GONE);
					twice_month2.setVisibility(View.GONE);
				}

				if (which == 3) {
					position1 = "4";
					Log.e("onceamonth_id", position1);
					LinearLayout l = (LinearLayout) findViewById(R.id.other);
					l.setVisibility(View.GONE);
					selectdate.setVisibility(View.VISIBLE);
					oncea_month.setVisibility(View.VISIBLE);
					radioGroup.setVisibility(View.GONE);
					from_date.setVisibility(View.GONE);
					to_date.setVisibility(View.GONE);
					twice_month1.setVisibility(View.GONE);
					twice_month2.setVisibility(View.GONE);
					oncea_month.setText("");
					// The date fields get their click listeners only here, so they open a picker
					// only after the matching frequency was chosen in this dialog.
					oncea_month.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							selectDate1();
						}
					});
				}
				if (which == 4) {
					position1 = "5";
					Log.e("twiceamonth_id", position1);
					LinearLayout l = (LinearLayout) findViewById(R.id.other);
					l.setVisibility(View.GONE);
					from_date.setVisibility(View.VISIBLE);
					to_date.setVisibility(View.VISIBLE);
					twice_month1.setVisibility(View.VISIBLE);
					twice_month2.setVisibility(View.VISIBLE);
					selectdate.setVisibility(View.GONE);
					oncea_month.setVisibility(View.GONE);
					radioGroup.setVisibility(View.GONE);
					twice_month1.setText("");
					twice_month2.setText("");
					twice_month1
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectDate2();
								}
							});
					twice_month2
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectDate3();
								}
							});
				}

			}
		});
		adb.show();

	}

	String p1, p2, p3, p4, p5, p6, p7;
	String position1 = "";
	String position = "";
	String s1, s2;
	String encoded2 = "";

	// calendar

	public void selectDate1() {
		// Opens a picker at today's date. The pick is stored in position as year-month-day without
		// zero padding, with the 0-based month raised by one, so the fifth of March gives the year
		// followed by "-3-5". The field shows the same value through localDate.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR); // current year
		int month = c.get(Calendar.MONTH); // current month
		int day = c.get(Calendar.DAY_OF_MONTH);
		DecimalFormat nft = new DecimalFormat("00");
		// date picker dialog
		DatePickerDialog dpd = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						int day = dayOfMonth;
						int month = monthOfYear + 1;
						// set day of month , month and year value in the edit
						// text
						String date_convertion = year + "-" + month + "-" + day;

						oncea_month.setText(localDate(date_convertion));
						position = year + "-" + month + "-" + day;
						Log.e("single_date", "" + position);

					}
				}, year, month, day);
		dpd.show();

	}

	String s3 = "";

	String Date1 = "", Date2 = "";

	/**
	 * Picks the first of two monthly dates into Date1, in the same unpadded form. position is
	 * written only when selectDate3 gets the second date.
	 */
	public void selectDate2() {

		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR); // current year
		int month = c.get(Calendar.MONTH); // current month
		int day = c.get(Calendar.DAY_OF_MONTH);
		DecimalFormat nft = new DecimalFormat("00");
		// date picker dialog
		DatePickerDialog dpd = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						int day = dayOfMonth;
						int month = monthOfYear + 1;
						// set day of month , month and year value in the edit
						// text
						String date_convertion = year + "-" + month + "-" + day;
						twice_month1.setText(localDate(date_convertion));
						Date1 = year + "-" + month + "-" + day;
					}
				}, year, month, day);
		dpd.show();
	}

	/**
	 * Needs Date1 first. A second date equal to the first is refused and position is left
	 * unchanged, though Date2 keeps the refused value. Otherwise position becomes both dates
	 * joined by a comma, the form editViews splits.
	 */
	public void selectDate3() {

		if (Date1.isEmpty() || Date1.equals("") || Date1.equals("null")) {
			showDialog("Please select the Date1");
		} else {
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR); // current year
			int month = c.get(Calendar.MONTH); // current month
			int day = c.get(Calendar.DAY_OF_MONTH);
			DecimalFormat nft = new DecimalFormat("00");
			// date picker dialog
			DatePickerDialog dpd = new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {

							int day = dayOfMonth;
							int month = monthOfYear + 1;

							String date_2 = year + "-" + month + "-" + day;

							Date2 = year + "-" + month + "-" + day;
							if (!Date1.equals("") && !Date2.equals("")) {
								if (Date1.equals(Date2)) {
									showDialog("please select other date ");
								} else {
									position = Date1 + "," + Date2;
									twice_month2.setText(localDate(date_2));
								}
								Log.e("multiple_dates", position);
							}

						}
					}, year, month, day);
			// The positive button is wired to the dialog itself. As a
			// DialogInterface.OnClickListener it passes the picked date to onDateSet, while the
			// negative button has no listener and only closes.
			dpd.setButton(DialogInterface.BUTTON_POSITIVE,getResources().getString(
					R.string.ok), dpd);
			dpd.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(
					R.string.cancel), (DialogInterface.OnClickListener) null);
		
			dpd.show();
		}
	}

	/**
	 * In read-only mode this returns to the list at once with Nav "10". While editing it asks
	 * first, since leaving drops the unsaved form.
	 */
	@Override
	public void onBackPressed() {
		if(viewret.equals("1")) {
			Intent in = new Intent(EditRetailerActivity.this,

					SearchListActivity.class);
			in.putExtra("Nav", "10");
			startActivity(in);
			finish();
		}
		else
		{
			showbackpressdialogue();
		}
	}
	/**
	 * On yes, the countdown is stopped before leaving and the list opens with Nav "0". Because the
	 * dialog is not cancelable, it closes only through yes or no.
	 */
	private void showbackpressdialogue() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				this);
		builder.setMessage(getResources().getString(R.string.backnav));
		builder.setCancelable(false);
		builder.setPositiveButton(getResources().getString(R.string.yes),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Removehandlers();
						Intent in = new Intent(EditRetailerActivity.this,

						SearchListActivity.class);
						in.putExtra("Nav", "0");
						startActivity(in);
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
	/* freezercapacity selecting */
	protected void selectfreezecapacity() {

		// Sets capacity to the chosen item text exactly, including the spaces in " 300 lt ".
		// "other" shows a free-text field whose content validateViews uses instead; any other pick
		// hides and empties that field.
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
				this);
		adb.setTitle(getResources().getString(R.string.selectcapacity));

		final String[] items = { "100 lt", "200 lt", " 300 lt ", "400 lt",
				"other" };
		adb.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				freezecapacity.setText(items[which]);
				capacity = items[which];
				if (which == 4) {
					input_layout_others.setVisibility(View.VISIBLE);
				} else {
					input_layout_others.setVisibility(View.GONE);
					other_editText.setText("");
				}

			}
		});
		adb.show();
	}

	/* freezercapacity selecting end */

	private void goHome() {
		// Asks for confirmation, then opens the list screen without a Nav extra and finishes this
		// one.
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
				this);
		adb.setMessage("Do you want to cancel the current process?");
		adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent in = new Intent(EditRetailerActivity.this,
						SearchListActivity.class);
				startActivity(in);
				finish();
			}
		});
		adb.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		adb.show();
	}

	/**
	 * The toolbar home arrow takes the same path as the back key. false is returned for every
	 * item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return false;
	}

	EditText  et_Disty;
	private List<String> stateListNames;
	private List<String> distyListNames;
	private List<String> cityListNames;
	ArrayList<DistributorRegistrationModel> distyList;
	ArrayList<DatabaseModelBeat> beatList;
	String dist_id;
	private String distyId;
	private List<String> brandListNames;
	private List<String> beatListNames;
	/**
	 * Tick state of the competitor dialog, one entry per freezer brand. selectcompetitor creates
	 * it, and the dialog updates it as boxes are toggled.
	 */
	boolean checkeditems[];

	private String capacity = "";

	/**
	 * listcomp_value holds the chosen competitor ids in the form "id, id". regid is only the last
	 * id handled while building it.
	 */
	String listcomp_value = "", regid;
	/**
	 * Indexes of the ticked competitor rows, in tick order. They point into the arrays
	 * selectcompetitor built.
	 */
	ArrayList<Integer> muserList;
	TextInputLayout textInputLayout_typeOutlet, layout_compprovider,
			textInputLayout_Typeofoutlets, input_layout_Typeofoutlets,
			layout_multibrand;
	String multicom;
	EditText freezecapacity, kerala, marginoffered, distydeposit;
	TextInputLayout input_layout_others;
	ArrayList<Salescategory_Model> list_salescat;
	private List<String> catlistnames;
	TextInputLayout textInputLayout_Typeofmoderntrade, input_layout_addr11,
			input_layout_wholesaleOutlet;
	ArrayList<Outlettype_Model> list_outlet;
	ArrayList<Moderntrade_Model> list_moderntrade;
	ArrayList<Freezerbrand_Model> list_freezerbrands;
	private List<String> outletListNames;
	EditText etTypeOutlet, etTypeModerntrade, etCategory, etBrand, competitor_button;
	private EditText chainnameEt;
	EditText doorno, streetname, googlelandmark, place;
	RadioGroup radioGroup;
	int pos;
	CheckBox rbInshop, rbWallpainting, rbOutShop;
	CheckBox mon, tue, wed, thur, fri, sat, sun;
	RadioButton startwith_mon, startwith_tue;
	EditText oncea_month, twice_month1, twice_month2;
	/**
	 * Lists from the latest server replies, replaced on each fetch and read by the matching
	 * picker.
	 */
	private ArrayList<CityModel> city;
	private ArrayList<DistrictModel> district;
	private ArrayList<DistributorRegistrationModel> distributor;
	/**
	 * Selected location ids. The state and district handlers reset them to null, not "".
	 */
	String selectedCityId = "";
	String selectedStateId = "";
	String selectedDistrictId = "";
	String moderntradeoutletname = "";
	String districtname, cityname;
	RadioButton rbA, rbB, rbC;
	Runnable runnable2;
	/**
	 * userImage and shopImage hold the record's stored path until a new photo replaces them with
	 * an encoded image. idproofimg and idproofimg2 are used only to show the current ID images.
	 */
	private String userImage = "", idproofimg = "", idproofimg2 = "";
	/**
	 * encoded and encoded1 are working values for the user and shop photos. encoded3, like
	 * encoded2, is what senddata sends for an ID proof.
	 */
	String encoded = "", encoded1 = "", encoded3 = "";
	List<String> list2 = new ArrayList<>();
	EditText etVisitfrq;
	String citydata, statedata, districtdata, statusVisible, outletCategory,
			outletClass, brandSold, beatDay, brandVisible,
			moderntradetype, doornumbertext, streetnametext, landmarktext,
			placetext;
	private String others = "";
	private String outletType = "";
	private String cstno = "";
	private String idproofno = "";
	private String cityName = "";
	RadioButton own, company, competitive, distowned;
	private String freezerbrandid = "";
	private String freezertypeprovider = "";
	private String freezertype = "";
	private String brandvisibility = "";
	private String shopImage = "";
	private String outletid = "";
	private String moderntradeid = "";
	private String catId = "";
	private String locationRet = "";
	private String visibleStatus;
	RadioButton gt, fridge, ht;
	String selectedbrandid;
	EditText beatFrequencyBtn;
	private String beatId;
	ImageView locationView;
	EditText stateButton, districtButton, cityButton, beatButton, beatDaysButton;
	EditText firstNameEditText, lastNameEditText, shopNameEditText,
			contactNumberEditText;
	ImageView userImageView;
	ImageView shopImageView, idproof_imageView, idproof_imageView2;
	String s;
	String u_id;
	/**
	 * Gallery request codes. As non-final instance fields they cannot be switch case labels, so
	 * onActivityResult compares them in if chains.
	 */
	int RESULT_LOAD_IMAGE = 1;
	int RESULT_LOAD_IMAGE1 = 3;
	int RESULT_LOAD_IMAGE2 = 9;
	int RESULT_LOAD_IMAGE3 = 10;

	private String firstName;
	private String lastName;
	private String shopName;
	private String contact;
	private String pincode;
	private String emailId;
	private String dateOfBirth;
	private String anniversary;
	private String classOut;
	private String freq_details;
	private String visitFrequency;
	private String visitPlan;
	/**
	 * Copied from LocationActivity on each countdown tick; empty until the first tick.
	 */
	String latitude = "";
	String longitude = "";
	String retClass;
	RadioButton[] rbClass;
	CheckBox[] cbVisibilityStatus;
	LinearLayout classOfOutlet;
	private String retailerTypeId;
	TextView selectdate, from_date, to_date;
	private String retailerId;
	private String retailerClass;
	private List<RetailerRegistrationDetails> ret_details;
	LinearLayout dealerTitle;
	String message;
	String valid_contact;

	/**
	 * Only a RadioButton being ticked matters. The unticks that setStatus causes come back here
	 * with isChecked false and are ignored, so the calls do not recurse.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked && buttonView instanceof RadioButton) {
			setStatus((RadioButton) buttonView);
		}
	}

	/**
	 * Sets visibleStatus to the box's text and unticks every other box in cbVisibilityStatus.
	 */
	private void unCheckOtherCheckBoxes(CheckBox checkBox) {
		visibleStatus = textFromView(checkBox);
		for (CheckBox cb : cbVisibilityStatus) {
			if (cb != checkBox) {
				if (cb != checkBox) {
					cb.setChecked(false);
				}
			}
		}
	}

	/**
	 * classOut takes the button's tag as text, so each class radio needs a tag in the layout; a
	 * null tag would throw here.
	 */
	private void setStatus(RadioButton radioButton) {
		classOut = radioButton.getTag().toString();
		for (RadioButton rb : rbClass) {
			if (rb != radioButton) {
				rb.setChecked(false);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Fetches the districts of selectedStateId. Each row is also stored in the local districts
	 * table before selectdistrict opens.
	 */
	private void getdistrictList() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("guid", mAppPreferences.getGUID());
		params.put("state_id", selectedStateId);

		new ServerHelper(this, "https://api.example/services/User_Services/get_districts_list/",
				params, "Please wait", 1) {
			@Override
			protected void handleResponse(String response) {
				super.handleResponse(response);
				if (response == null) {
					EditRetailerActivity.this.showDialog(EditRetailerActivity.this
							.getResources().getString(R.string.serverError));

				} else {
					try {
						JSONObject obj = new JSONObject(response);

						district = new ArrayList<>();
						if (obj.getString("result").equalsIgnoreCase("success")) {

							if (isNetworkAvailable(EditRetailerActivity.this)) {
								JSONArray jsonArray = obj.getJSONArray("data");
								if (jsonArray.length() == 0) {
									EditRetailerActivity.this.showDialog(EditRetailerActivity.this
											.getResources().getString(
													R.string.no_items));
								} else {
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject object1 = jsonArray
												.getJSONObject(i);
										String districtID = object1
												.getString("district_id");
										String districtName = object1
												.getString("district_name");
										DistrictModel districtmodel = new DistrictModel(
												districtID, districtName);
										DBHelper.getInstance()
												.insertIntoDistrictsTable(
														districtmodel);
										district.add(districtmodel);
									}
									selectdistrict();
								}
							} else {
								EditRetailerActivity.this.showDialog(EditRetailerActivity.this
										.getResources().getString(
												R.string.serverError));
							}
						} else {
							String errors = obj.getString("errors");
							EditRetailerActivity.this.showDialog(errors);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						EditRetailerActivity.this.showDialog(EditRetailerActivity.this.getResources().getString(R.string.serverError));
					}
				}
			}
		};
	}

	/**
	 * Downloads one image for one view off the main thread. Any failure is logged and yields null,
	 * which leaves the view unchanged. A decoded image goes through
	 * ConstantsHelper.getCircularBitmap before it is shown.
	 */
	class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
		ImageView bmImage;

		public DownloadImageTask(ImageView bmImage) {
			this.bmImage = bmImage;

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(String... urls) {
			String urldisplay = urls[0];
			Bitmap mIcon11 = null;
			try {
				InputStream in = new URL(urldisplay).openStream();
				try {
					mIcon11 = BitmapFactory.decodeStream(in);
				} finally {
					// Closing in finally releases the stream even when decoding throws.
					in.close();
				}
			} catch (Exception e) {
				Log.e("Error", "" + e.getMessage());
				e.printStackTrace();
			}
			return mIcon11;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			if (result != null) {
				bmImage.setImageBitmap(ConstantsHelper
						.getCircularBitmap(result));
			}
		}
	}

	/**
	 * onResume, onStop and onDestroy all call Removehandlers, so a countdown never outlives the
	 * screen going to the background. The user must submit again afterwards.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Removehandlers();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Removehandlers();

	}

	@Override
	protected void onStop() {
		super.onStop();
		Removehandlers();

	}

	/**
	 * Runs on every countdown tick. Lost connectivity cancels the countdown with a message; GPS
	 * off cancels it and offers the location-settings request. When both are fine the countdown
	 * goes on.
	 */
	private void checknetwork() {
		LocationManager lm = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled = false;
		try {
			gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {

		}

		if (!Networking.isNetworkAvailable(getBaseContext())) {
			Removehandlers();

			showDialog(getResources().getString(R.string.internet));
			Removehandlers();
		} else if (!gps_enabled) {
			Removehandlers();
			android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(
					this);

			dialog.setMessage(getResources().getString(
					R.string.gps_network_not_enabled));
			dialog.setPositiveButton(getResources().getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								DialogInterface paramDialogInterface,
								int paramInt) {
							displayLocationSettingsRequest();
							Removehandlers();
						}
					});

			dialog.show();
		}

	}

	/**
	 * In read-only mode it only keeps submit hidden. Otherwise it shows submit, hides the progress
	 * ring and timer, removes the pending tick and resets the counters to 0, 0 and 30.
	 */
	private void Removehandlers() {
		if(viewret.equals("1")){
			submitButton.setVisibility(View.GONE);
		}else{
		submitButton.setVisibility(View.VISIBLE);
		circularProgress.setVisibility(View.GONE);
		tv_timer.setVisibility(View.GONE);
		circularProgress.setProgress(0);
		handler2.removeCallbacks(runnable2);
		visitcount = 0;
		newvisitcount = 0;
		newProgressvisittimer = 30;}
	}

	/**
	 * Only RESOLUTION_REQUIRED is acted on, by starting the system dialog with request code 11;
	 * other statuses are left without a message.
	 */
	private void displayLocationSettingsRequest() {
		final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
				.addApi(LocationServices.API).build();
		googleApiClient.connect();

		// High-accuracy request with a 10-second interval and a 5-second fastest interval, used
		// only to check whether the current settings satisfy it.
		LocationRequest locationRequest = LocationRequest.create();
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		locationRequest.setInterval(10 * 1000);
		locationRequest.setFastestInterval(5 * 1000);
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(locationRequest);

		builder.setAlwaysShow(true);

		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
				.checkLocationSettings(googleApiClient, builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(LocationSettingsResult result) {
				final com.google.android.gms.common.api.Status status = result
						.getStatus();
				switch (status.getStatusCode()) {
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

					try {
						status.startResolutionForResult(
								EditRetailerActivity.this, 11);
					} catch (IntentSender.SendIntentException e) {
					}
					break;
				}
				// The client is disconnected once the single result arrives, whatever its status.
				googleApiClient.disconnect();
			}
		});

	}

	/**
	 * Success dialog after senddata. OK stops the countdown, returns to the list with Nav "0" and
	 * finishes this screen.
	 */
	private void showDialog2(String s) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setMessage(s);
		builder.setPositiveButton(getResources().getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						Removehandlers();

						Intent in = new Intent(EditRetailerActivity.this,

						SearchListActivity.class);
						in.putExtra("Nav", "0");
						startActivity(in);
						finish();
					}
				});
		android.app.AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Asks the server whether valid_contact is free, using the brand from preferences rather than
	 * the record's brand. Success puts the ok icon on the right of the field. Any other result
	 * shows the cancel icon, sets the server's "msg" as the field error and refocuses the field. A
	 * reply without "result" or "msg" raises JSONException and shows the generic error.
	 */
	public void checkRetailerAvailability() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("contact_no", valid_contact);
		params.put("guid", mAppPreferences.getGUID());
		params.put("brand_id", mAppPreferences.getselectedbrandid());

		new ServerHelper(this, "https://api.example/services/User_Services/retailer_validation/",
				params, "Please wait..", 1) {
			@TargetApi(Build.VERSION_CODES.M)
			@Override
			protected void handleResponse(String response) {
				if (response == null) {
					EditRetailerActivity.this.showDialog(EditRetailerActivity.this
							.getResources().getString(R.string.serverError));
				} else {
					try {
						JSONObject obj = new JSONObject(response);
						String result = obj.getString("result");
						String msg = obj.getString("msg");
						if (result.equals("success")) {
							// The drawables are cleared first and the ok icon is then set in the
							// right-hand position.
							contactNumberEditText
							.setCompoundDrawablesWithIntrinsicBounds(0,
									0, 0, 0);
							contactNumberEditText
									.setCompoundDrawablesWithIntrinsicBounds(
											0,
											0,
											R.drawable.phok, 0);
						} else {
							contactNumberEditText
									.setCompoundDrawablesWithIntrinsicBounds(
											0,
											0,
											R.drawable.phcancel, 0);
							contactNumberEditText.setError(msg);
							contactNumberEditText.requestFocus();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						EditRetailerActivity.this.showDialog(EditRetailerActivity.this.getResources().getString(R.string.serverError));
					}
				}
			}

		};

	}


}
