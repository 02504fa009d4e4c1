/*
 * Collects a new distributor's details on one form and saves them as a row in the local database
 * through DBHelper. State and region choices are read from the local database, while districts and
 * cities are fetched from the server for the chosen state or district. Each pick stores an id in a
 * field that validateViews reads when the form is submitted. Owner and shop photos come from the
 * camera, or from the gallery followed by a crop activity, and onActivityResult turns each
 * returned bitmap into Base64 text kept in encoded and encoded1. Opening the state list clears
 * district and city, and opening the district list clears city, so the chosen ids stay consistent
 * down the chain.
 */
package brasania.lazzaso;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.CityModel;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.DistrictModel;
import brasania.lazzaso.models.RegionModel;
import brasania.lazzaso.models.StateModel;
import brasania.lazzaso.services.HttpsServerRequest;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ConstantsHelper;
import brasania.lazzaso.utils.Networking;
import brasania.lazzaso.utils.ServerHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistributorActivity extends LocationActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

	TextView submit, tv;
	/**
	 * Text values copied from the form by validateViews just before the row is built; typeBusiness
	 * is set instead by the FMCG and other clicks, and regid holds the id of the last ticked
	 * region.
	 */
	String shop_name, owner_name, address_1, address_2, pin_code,
			comments, no_of_dsr_req, no_of_dsr_avai, regid,
			alternative_num, turn_over, dsr_id, number, typeBusiness;
	/**
	 * The state, district, city, region and BilledBy fields act as buttons: onCreate makes them
	 * non-focusable with input type 0, so a tap opens a pick-list instead of a keyboard.
	 */
	EditText stateButton, districtButton, cityButton, et_shopname, et_ownername, et_region, et_alternative, remarks, dsr_code, turnover, BilledBy, pincode;
	RadioButton rb, fmcg, other;
	EditText no_of_dsr_rq, no_of_dsr_av, et_phone;
	/**
	 * Request code for picking the owner photo from the gallery; onActivityResult answers it by
	 * sending the picked Uri to the crop activity.
	 */
	int RESULT_LOAD_IMAGE = 1;
	private static final int SELECT_FILE1 = 1;
	private static final int SELECT_FILE2 = 2;
	/**
	 * Request code for the owner camera shot; the camera permission request in onCreate passes the
	 * same number.
	 */
	private static final int CAMERA_REQUEST = 1888;
	private Uri picUri;
	File f;
	Bitmap photo;
	RadioGroup rg_fmcg;
	/**
	 * Request codes for the shop gallery pick (3) and the two crop results: PIC_CROP (2) fills the
	 * owner photo and PIC_CROP1 (4) fills the shop photo.
	 */
	int RESULT_LOAD_IMAGE1 = 3;
	final int PIC_CROP1 = 4;
	final int PIC_CROP = 2;
	private ProgressDialog mProgressDialog;

	ImageView imageowner, imageshop;

	String list_value;
	/**
	 * Request code for the shop camera shot, kept apart from CAMERA_REQUEST so the result lands in
	 * the shop slot.
	 */
	private static final int CAMERA_REQUEST1 = 1999;
	private ArrayList<DistrictModel> district;
	private List<String> distyListNames;

	private ArrayList<CityModel> city;

	private List<String> cityListNames;
	private List<String> stateListNames;
	String selectedPath1;
	private String classOut;
	ArrayList<RegionModel> reglist;
	/**
	 * Groups that onCheckedChanged keeps to a single checked member, read by
	 * unCheckOtherCheckBoxes and setStatus.
	 */
	CheckBox[] cbVisibilityStatus;
	RadioButton[] rbClass;
	private String visibleStatus;
	/**
	 * Ids of the regions ticked in the region dialog, whitespace removed; validateViews refuses to
	 * save while it is empty.
	 */
	List<String> list2;
	String code;
	/**
	 * Base64 text of the owner photo (encoded) and the shop photo (encoded1); they stay empty
	 * strings until a photo returns and go into the saved row as they are.
	 */
	String encoded = "", encoded1 = "";
	private List<String> regListNames;
	Toolbar toolbar;

	/**
	 * Sets the selection state before onCreate: the path markers start as "NONE", list2 and list
	 * start empty, and the four chosen ids start null, meaning nothing picked yet.
	 */
	public DistributorActivity() {
		this.selectedPath1 = "NONE";
		selectedPath2 = "NONE";
		list2 = new ArrayList<String>();
		selectedCityId = null;
		selectedStateId = null;
		selectedDistrictId = null;
		stockistId = null;
		list = new ArrayList<CharSequence>();
	}

	/**
	 * Re-encodes src in the given format and quality, then decodes the bytes back into a new
	 * Bitmap, so the returned image carries the compression loss; onActivityResult uses JPEG at
	 * quality 25.
	 */
	public static Bitmap compress(Bitmap src, Bitmap.CompressFormat format,
			int quality) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		src.compress(format, quality, os);
		byte[] array = os.toByteArray();
		return BitmapFactory.decodeByteArray(array, 0, array.length);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_distributor);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// Colors the toolbar from the color string stored in preferences; Color.parseColor throws
		// IllegalArgumentException if that text is not a color it recognizes.
		String v = mAppPreferences.getcolor();
		toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
		setActionBarPreferences(toolbar,getResources().getString(R.string.new_distributor_appointment));

		imageowner = (ImageView) findViewById(R.id.owner_pic);
		imageshop = (ImageView) findViewById(R.id.shop_pic);
		et_ownername = (EditText) findViewById(R.id.et_owner_name);
		et_region = (EditText) findViewById(R.id.et_region);
		et_shopname = (EditText) findViewById(R.id.dsr_shop_name);
		et_phone = (EditText) findViewById(R.id.dsr_phone);
		dsr_code = (EditText) findViewById(R.id.dsr_code);
		// When the code field loses focus the typed code is checked on the server; without a
		// network a dialog says so and puts focus back on the field, so the check runs again on
		// the next focus loss.
		dsr_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (Networking.isNetworkAvailable(DistributorActivity.this)) {
						code = dsr_code.getText().toString().trim();
						checkditributoravailability();
					} else {
						AlertDialog.Builder adb=new AlertDialog.Builder(DistributorActivity.this);
						adb.setTitle("Validate distributor code ");
						adb.setMessage(getResources().getString(R.string.wifiAndGPSConnection));
						adb.setPositiveButton(getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								dsr_code.setFocusableInTouchMode(true);
								dsr_code.setFocusable(true);
								dsr_code.requestFocus();
							}
						});
						adb.show();
					}
				}
			}
		});
		et_alternative = (EditText) findViewById(R.id.dsr_alternative_Phone);
		pincode = (EditText) findViewById(R.id.dsr_pincode);
		stateButton = (EditText) findViewById(R.id.dsr_state);
		districtButton = (EditText) findViewById(R.id.dsr_district);
		cityButton = (EditText) findViewById(R.id.dsr_city);
		BilledBy = (EditText) findViewById(R.id.BilledBy);
		remarks = (EditText) findViewById(R.id.etComments);
		no_of_dsr_rq = (EditText) findViewById(R.id.no_reqd_dsr);
		no_of_dsr_av = (EditText) findViewById(R.id.noofdsr_available);
		turnover = (EditText) findViewById(R.id.turnover);
		fmcg = (RadioButton) findViewById(R.id.fmcg);
		other = (RadioButton) findViewById(R.id.other);

		stateButton.setClickable(true);
		districtButton.setClickable(true);
		cityButton.setClickable(true);
		submit = (TextView) findViewById(R.id.tvSubmit);
		// These route taps to onClick(View), but the listeners set further down replace them for
		// the state, district, city and region fields; only submit and BilledBy keep the activity
		// as listener.
		stateButton.setOnClickListener(this);
		districtButton.setOnClickListener(this);
		cityButton.setOnClickListener(this);
		BilledBy.setOnClickListener(this);
		BilledBy.setFocusable(false);
		BilledBy.setInputType(0);
		stateButton.setFocusable(false);
		stateButton.setInputType(0);
		districtButton.setFocusable(false);
		districtButton.setInputType(0);
		cityButton.setFocusable(false);
		cityButton.setInputType(0);

		et_region.setOnClickListener(this);
		et_region.setFocusable(false);
		et_region.setInputType(0);
		submit.setOnClickListener(this);
		// Creates the preferences helper bound to this activity; later handlers read the GUID,
		// brand id and dsrId through it.
		mAppPreferences = new AppPreferences(this);
		// FMCG and other are unchecked by hand against each other, and each click stores
		// textFromView of the clicked button as the business type; if neither is clicked
		// typeBusiness stays null.
		fmcg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				typeBusiness = textFromView(fmcg);
				other.setChecked(false);
			}
		});
		other.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				typeBusiness = textFromView(other);
				fmcg.setChecked(false);
			}
		});
		// Stays in place until selectregion1 finds at least one region; an empty result keeps this
		// listener, so each tap repeats the database read.
		et_region.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectregion1();
			}
		});

		// City needs a district first; otherwise a background task fetches the cities for
		// selectedDistrictId and opens the list when they arrive.
		cityButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isNull(selectedDistrictId))
					showDialog(getResources().getString(
							R.string.select_district));
				else
					new getCityList().execute();

			}
		});
		// District needs a state; the city choice is cleared first because cities belong to a
		// district, then the districts for selectedStateId are fetched from the server.
		districtButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isNull(selectedStateId))
					showDialog(getResources().getString(R.string.select_state));
				else {
					selectedCityId = null;
					cityButton.setText("");
					getdistrictList();
				}

			}
		});

		// Clears district and city ids and texts before a new state is picked, since both depend
		// on it; the state list itself comes from the local database.
		stateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedDistrictId = null;
				selectedCityId = null;
				districtButton.setText("");
				cityButton.setText("");
				selectstate();
			}
		});

		// Owner photo: on API 23 and later the camera permission is requested if missing, and the
		// source dialog is shown in the same tap without waiting for the permission result.
		imageowner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (Build.VERSION.SDK_INT >= 23) {
					if (checkSelfPermission(Manifest.permission.CAMERA)
							!= PackageManager.PERMISSION_GRANTED) {
						requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
					}

				}
				final CharSequence[] items = {"Take Photo", "Choose from Gallery",
						"Cancel"};

				android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
						DistributorActivity.this);
				builder.setTitle("Add Photo!");
				builder.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int item) {
						// Camera results come back under CAMERA_REQUEST and gallery picks under
						// RESULT_LOAD_IMAGE; onActivityResult uses these codes to route the image
						// to the owner view.
						if (items[item].equals("Take Photo")) {
							Intent cameraIntent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							startActivityForResult(cameraIntent,
									CAMERA_REQUEST);
						} else if (items[item].equals("Choose from Gallery")) {
							Intent i = new Intent(
									Intent.ACTION_PICK,
									android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(i, RESULT_LOAD_IMAGE);
						} else if (items[item].equals("Cancel")) {
							dialog.dismiss();
						}
					}
				});
				builder.show();

			}
		});

		// Works like the owner photo but with its own codes, CAMERA_REQUEST1 and
		// RESULT_LOAD_IMAGE1, so results fill imageshop and encoded1.
		imageshop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (Build.VERSION.SDK_INT >= 23) {
					if (checkSelfPermission(Manifest.permission.CAMERA)
							!= PackageManager.PERMISSION_GRANTED) {
						requestPermissions(
								new String[]{Manifest.permission.CAMERA},
								CAMERA_REQUEST);
					}

				}

				final CharSequence[] items = {"Take Photo", "Choose from Gallery",
						"Cancel"};

				android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
						DistributorActivity.this);
				builder.setTitle("Add Photo!");
				builder.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (items[item].equals("Take Photo")) {
							Intent cameraIntent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							startActivityForResult(cameraIntent,
									CAMERA_REQUEST1);
						} else if (items[item].equals("Choose from Gallery")) {
							Intent i = new Intent(
									Intent.ACTION_PICK,
									android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(i, RESULT_LOAD_IMAGE1);
						} else if (items[item].equals("Cancel")) {
							dialog.dismiss();
						}
					}
				});
				builder.show();
			}
		});
	}

	/**
	 * Deduplicates and sorts the fetched cities, builds parallel id and name arrays, and shows the
	 * names; a tap writes the name to the city field and the matching id to selectedCityId.
	 * Example: cities B(7) and A(3) become names [A, B] and ids [3, 7], so tapping index 0 stores
	 * id 3.
	 */
	public void selectCity() {

		// Must run before the arrays are built, since removeDuplicates reorders city in place and
		// cityList is then the same list object.
		removeDuplicates();
		cityList = new ArrayList<>();
		cityList = city;
		if (cityList.isEmpty()) {
			showDialog("city not available");
		} else {
			String cityid[] = new String[cityList.size()];
			final String cityname[] = new String[cityList.size()];
			for (int i = 0; i < cityList.size(); i++) {
				CityModel model = cityList.get(i);
				cityid[i] = model.getCityId();
				cityname[i] = model.getCityName();
				// Reassigned on each pass, but always wraps the same names array, so it ends up
				// viewing every name.
				cityListNames= Arrays.asList(cityname);
			}

			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setTitle(getResources().getString(R.string.select_city));
			adb.setItems(cityname, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					cityButton.setText(cityname[which]);
					selectedCityId = cityid[which];

				}
			});
			adb.show();
		}
	}

	/**
	 * remove duplicatte values
	 */
	private void removeDuplicates() {
		// Duplicate detection depends on CityModel's equals and hashCode; the sort that follows
		// restores a name order the HashSet does not keep.
		Set<CityModel> hs = new HashSet<>();
		hs.addAll(city);
		city.clear();
		city.addAll(hs);
		Collections.sort(city, new Comparator<CityModel>() {
			public int compare(CityModel lhs, CityModel rhs) {
				return lhs.getCityName().compareTo(rhs
						.getCityName());
			}
		});
	}

	/**
	 * States come from the local database, sorted by name so the dialog lists them alphabetically;
	 * the tapped index maps back to stateid through that same sorted order.
	 */
	public void selectstate() {

		stateList =new ArrayList<StateModel>();
		stateList = DBHelper.getInstance().getAllState();
		Collections.sort(stateList, new Comparator<StateModel>() {
			public int compare(StateModel lhs, StateModel rhs) {
				return lhs.getStateName().compareTo(rhs.getStateName());
			}
		});
		// An empty table shows a message and leaves selectedStateId as it was before this tap.
		if (stateList.isEmpty()) {
			showDialog("state not available");
		}

		else {
			String stateid[] = new String[stateList.size()];
			final String statename[] = new String[stateList.size()];
			for (int i = 0; i < stateList.size(); i++) {
				StateModel model = stateList.get(i);
				stateid[i] = model.getStateId();
				statename[i] = model.getStateName();
				stateListNames= Arrays.asList(statename);
			}

			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setTitle(getResources().getString(R.string.select_state));
			adb.setItems(statename, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					stateButton.setText(statename[which]);
					selectedStateId = stateid[which];


				}
			});
			adb.show();
		}
	}

	/**
	 * Shows the districts fetched by getdistrictList in server order, with no dedup or sort; a tap
	 * stores the name in the field and the id in selectedDistrictId.
	 */
	public void selectdistrict() {
		districtList =new ArrayList<DistrictModel>();
		districtList =district;
		if (districtList.isEmpty()) {
			showDialog("district not available");
		} else {
			String districtid[] = new String[districtList.size()];
			final String districtname[] = new String[districtList.size()];
			for (int i = 0; i < districtList.size(); i++) {
				DistrictModel model = districtList.get(i);
				districtid[i] = model.getDistrictId();
				districtname[i] = model.getDistrictName();
				distyListNames= Arrays.asList(districtname);
			}

			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setTitle(getResources().getString(R.string.select_district));
			adb.setItems(districtname, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					districtButton.setText(districtname[which]);
					selectedDistrictId=districtid[which];
				}
			});
			adb.show();
		}
	}

	/**
	 * Handles taps for views that still have the activity as listener: submit validates and saves,
	 * BilledBy opens the billing choice, and the city case runs only while the city field points
	 * here.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.tvSubmit:
				validateViews();
				break;

			case R.id.dsr_city:
				selectCity();
				break;

			case R.id.BilledBy:
				reportTo();
				break;

		}
	}

	/**
	 * Reads every form field, then checks them in a fixed order and stops at the first failure,
	 * showing its message and focusing the field where one applies; a row is written only when all
	 * checks pass.
	 */
	private void validateViews() {
		owner_name = et_ownername.getText().toString().trim();
		shop_name = et_shopname.getText().toString().trim();
		number = et_phone.getText().toString().trim();
		code=dsr_code.getText().toString().trim();
		alternative_num = et_alternative.getText().toString().trim();
		pin_code = pincode.getText().toString().trim();
		comments = remarks.getText().toString().trim();
		no_of_dsr_req = no_of_dsr_rq.getText().toString().trim();
		no_of_dsr_avai = no_of_dsr_av.getText().toString().trim();
		turn_over = turnover.getText().toString().trim();
		// The billing choice reaches the row through stockistId set in reportTo, not through this
		// text.
		BilledBy.getText().toString().trim();
		// New entries are saved as unverified, "0".
		String is_verified="0";
		String city = selectedCityId;
		String state = selectedStateId;
		String district = selectedDistrictId;
		String type_of_business = typeBusiness;


		if (TextUtils.isEmpty(owner_name)) {
			showDialog(getResources().getString(R.string.PleaseenterownerName));
			et_ownername.requestFocus();
		}
		else if (isNull(regid)) {
			showDialog(getResources().getString(R.string.pleaseselctregion));
		}
		else if (TextUtils.isEmpty(code)) {
			showDialog(getResources().getString(R.string.pleaseenterdistributorcode));
			dsr_code.requestFocus();
		}
		else if (TextUtils.isEmpty(shop_name)) {
			showDialog(getResources().getString(R.string.pleaseentershopName));
			et_shopname.requestFocus();
		}
		else if (TextUtils.isEmpty(number)) {
			showDialog(getResources().getString(R.string.pleaseentercontactno));
			et_phone.requestFocus();
		}
		else if (!isValidMobileNumber(number)) {
			showDialog(getResources().getString(R.string.mobilenumberVAlidation));
			et_phone.requestFocus();
		}
		else if (pin_code.length() < 6) {
			showDialog(getResources().getString( R.string.pleaseenterpincode));
			pincode.requestFocus();
		}
		else if (list2.isEmpty()) {
			showDialog(this.getResources().getString(R.string.pleaseselctregion));

		}
		else if (isNull(regid)) {
			showDialog(getResources().getString(R.string.pleaseselctregion));
		}
		else if (isNull(state)) {
			showDialog(getResources().getString(R.string.select_state));
		}
		else if (isNull(district)) {
			showDialog(getResources().getString(R.string.select_district));
		}

		else if (isNull(city)) {
			showDialog(getResources().getString(R.string.select_city));
		}
		else
		{
			// A fresh id is made for each save; the model also receives both photo strings, the
			// inherited latitude and longitude, the dsrId preference, stockistId and the
			// comma-separated region ids in list_value.
			dsr_id=getUniqueId();
			String srId=mAppPreferences.getGeneric("dsrId");
			DistributorRegistrationModel distributorModel=new DistributorRegistrationModel("",encoded, encoded1,
					owner_name, shop_name, number,alternative_num, address_1, address_2,
					pin_code,state, district,city, type_of_business, comments, no_of_dsr_req,
					no_of_dsr_avai,turn_over,dsr_id,
					latitude, longitude,srId,stockistId,list_value,code,"",is_verified,"0");
			// Success is a positive return from the insert, after which showDialog2 leads back to
			// the dashboard; any other return shows nothing and keeps the form.
			if(DBHelper.getInstance().insertIntoNewDistributorTable(distributorModel)>0)
			{
				showDialog2(getResources().getString(R.string.registrations_Done));

			}
		}
		}

		/**
		 * Routes each result by request code into the owner or shop slot. Camera and crop results
		 * carry a small bitmap in the "data" extra, which is encoded to Base64 and shown after a
		 * JPEG pass at quality 25; gallery results carry only a Uri, which goes to the crop
		 * activity first.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
				Bitmap photo = (Bitmap) data.getExtras().get("data");
				// The owner Base64 is taken before compression, so the stored text holds the
				// uncompressed bitmap while the view shows the compressed one.
				encoded = ConstantsHelper.toBase64(photo);
				photo = compress(photo, Bitmap.CompressFormat.JPEG, 25);
				imageowner.setImageBitmap(photo);
			} else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK) {
				picUri = data.getData();
				performCrop();
			} else if (requestCode == PIC_CROP) {
				try {
					Bitmap photo = (Bitmap) data.getExtras().get("data");
					encoded = ConstantsHelper.toBase64(photo);
					photo = compress(photo, Bitmap.CompressFormat.JPEG, 25);
					imageowner.setImageBitmap(photo);
				}
				catch (NullPointerException f){

				}
			}

			// A separate if rather than else-if, so shop codes are tested after the owner chain;
			// the codes all differ, so at most one branch in each chain matches.
			if (requestCode == CAMERA_REQUEST1 && resultCode == RESULT_OK) {

				Bitmap photo1 = (Bitmap) data.getExtras().get("data");
				encoded1= ConstantsHelper.toBase64(photo1);
				photo1 = compress(photo1, Bitmap.CompressFormat.JPEG, 25);
				imageshop.setImageBitmap(photo1);
				// The shop Base64 is recomputed after compression, so encoded1 holds the
				// compressed image, unlike encoded for the owner.
				encoded1 = ConstantsHelper.toBase64(photo1);
			} else if (requestCode == RESULT_LOAD_IMAGE1 && resultCode == RESULT_OK) {
				picUri = data.getData();
				performCrop1();
			} else if (requestCode == PIC_CROP1) {
				try {
					Bitmap photo1 = (Bitmap) data.getExtras().get("data");
					encoded1= ConstantsHelper.toBase64(photo1);
					photo1 = compress(photo1, Bitmap.CompressFormat.JPEG, 25);
					imageshop.setImageBitmap(photo1);
					encoded1 = ConstantsHelper.toBase64(photo1);
				}

				catch (NullPointerException f){

				}

			}
		}

		/**
		 * Sends the picked gallery Uri to a crop activity, asking for a square 312 by 312 image
		 * returned inline; if no such activity exists the exception is dropped and no owner photo
		 * is set.
		 */
		private void performCrop() {
			// take care of exceptions
			try {
				// call the standard crop action intent (the user device may not
				// support it)
				Intent cropIntent = new Intent("com.android.camera.action.CROP");
				// indicate image type and Uri
				cropIntent.setDataAndType(picUri, "image");
				// set crop properties
				cropIntent.putExtra("crop", "true");
				// indicate aspect of desired crop
				cropIntent.putExtra("aspectX", 1);
				cropIntent.putExtra("aspectY", 1);
				// indicate output X and Y
				cropIntent.putExtra("outputX", 312);
				cropIntent.putExtra("outputY", 312);
				// retrieve data on return
				cropIntent.putExtra("return-data", true);
				// start the activity - we handle returning in onActivityResult
				startActivityForResult(cropIntent, PIC_CROP);
			}
			// respond to users whose devices do not support the crop action
			catch (ActivityNotFoundException anfe) {
			}
		}

	/**
	 * Same crop request as performCrop, answered under PIC_CROP1 so the result fills the shop
	 * photo.
	 */
	private void performCrop1() {
		// take care of exceptions
		try {
			// call the standard crop action intent (the user device may not
			// support it)
			Intent cropIntent = new Intent("com.android.camera.action.CROP");
			// indicate image type and Uri
			cropIntent.setDataAndType(picUri, "image");
			// set crop properties
			cropIntent.putExtra("crop", "true");
			// indicate aspect of desired crop
			cropIntent.putExtra("aspectX", 1);
			cropIntent.putExtra("aspectY", 1);
			// indicate output X and Y
			cropIntent.putExtra("outputX", 312);
			cropIntent.putExtra("outputY", 312);
			// retrieve data on return
			cropIntent.putExtra("return-data", true);
			// start the activity - we handle returning in onActivityResult
			startActivityForResult(cropIntent, PIC_CROP1);
		}
		// respond to users whose devices do not support the crop action
		catch (ActivityNotFoundException anfe) {
		}
	}

	/**
	 * Offers the two billing levels and maps the choice to stockistId: "Stockist" gives "1" and
	 * "Super Stockist" gives "2".
	 */
	public void reportTo() {
		BilledBy.setTextColor(Color.BLACK);
		final String[] stockist = { "Stockist","Super Stockist" };
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(
				R.string.billed_to));
		adb.setItems(stockist, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String st_name = stockist[which];
				BilledBy.setText(stockist[which]);
				if(st_name.equals("Stockist")){
					stockistId="1";
				}
				else{
					stockistId="2";
				}

			}
		});
		adb.show();
	}

	/**
	 * Back opens the dashboard through gotoNextByFinish in place of the default back step.
	 */
	@Override
	public void onBackPressed() {
		gotoNextByFinish(DashboardActivity.class);
	}



	/**
	 * Reacts only when a button becomes checked; radio buttons go to setStatus and any other
	 * CompoundButton is cast to CheckBox, which throws ClassCastException for a different type.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (buttonView instanceof RadioButton)
				setStatus((RadioButton) buttonView);
			else
				unCheckOtherCheckBoxes((CheckBox) buttonView);
		}
	}

	/**
	 * Records the checked box's text as visibleStatus and unchecks every other box in
	 * cbVisibilityStatus, so at most one stays checked.
	 */
	private void unCheckOtherCheckBoxes(CheckBox checkBox) {
		visibleStatus = textFromView(checkBox);
		for (int i = 0; i < cbVisibilityStatus.length; i++) {
			CheckBox cb = cbVisibilityStatus[i];
			if (cb != checkBox)
				cb.setChecked(false);
		}
	}

	/**
	 * Stores the radio button's tag as classOut and unchecks the others in rbClass; the tag must
	 * be non-null or toString throws.
	 */
	private void setStatus(RadioButton radioButton) {
		classOut = radioButton.getTag().toString();
		for (int i = 0; i < rbClass.length; i++) {
			rb = rbClass[i];
			if (rb != radioButton)
				rb.setChecked(false);
			else
				Log.e("text radio", "" + rb.getText());
		}
	}

	/**
	 * Info dialog whose OK leaves for the dashboard; validateViews shows it after a successful
	 * insert.
	 */
	private void showDialog2(String s){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setMessage(s);
		builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {

				gotoNextByFinish(DashboardActivity.class);

			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	List<CharSequence> list;
	/**
	 * Ids chosen in the pick dialogs plus the billing level from reportTo; all start null and go
	 * into the saved row as they stand.
	 */
	String selectedCityId, selectedStateId, selectedDistrictId, stockistId;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	ArrayList<RegionModel> list_reg;
	/**
	 * Loads regions for the brand stored in preferences and prepares a multi-choice dialog over
	 * their names; muserList collects ticked positions and checkeditems keeps tick marks between
	 * openings because the same array is passed each time.
	 */
	private void selectregion1() {
		// Each load starts with no ticked positions, and checkeditems is rebuilt below, so earlier
		// ticks no longer show in the dialog.
		muserList = new ArrayList<>();
		reglist = new ArrayList<>();
		DBHelper helper = DBHelper.getInstance();
		reglist =helper.getregiondata(mAppPreferences.getselectedbrandid());
		if (reglist.isEmpty()) {
			showDialog("Region not available");
		} else {
			String[] regIds = new String[reglist.size()];
			final String[] regNames = new String[reglist.size()];
			for (int i = 0; i < reglist.size(); i++) {
				RegionModel model = reglist.get(i);
				regIds[i] = model.getRegion_id();
				regNames[i] = model.getRegioname();
				regListNames= Arrays.asList(regNames);
				Log.e("distnames",""+regListNames);
			}
			// Index i in dialogList, regIds and checkeditems all refer to the same region, which
			// lets positions in muserList look up both name and id.
			final CharSequence[] dialogList=regListNames.toArray(new CharSequence[regListNames.size()]);
			checkeditems=new boolean[dialogList.length];
			final String[] finalRegIds = regIds;
			// replaces the region field's listener; the selection dialog opens on the following taps
			et_region.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					android.support.v7.app.AlertDialog.Builder mbuilder = new android.support.v7.app.AlertDialog.Builder(DistributorActivity.this);
					mbuilder.setTitle(getResources().getString(R.string.selectRegion));
					mbuilder.setMultiChoiceItems(dialogList, checkeditems, new DialogInterface.OnMultiChoiceClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int position, boolean ischecked) {
							// Ticking appends the position and blanks list_value until OK rebuilds
							// it; muserList keeps tick order, and unticking removes by value
							// through Integer.valueOf rather than by index.
							if(ischecked){
								list_value="";
								muserList.add(position);
								Log.e("muserList",""+muserList.toString());
							}
							else if(muserList.contains(position)){
								muserList.remove(Integer.valueOf(position));
								Log.e("muserList remove",""+muserList.toString());
							}
						}
					});
					mbuilder.setCancelable(false);
					mbuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int position) {
							// Joins the ticked names with commas for the field and collects their
							// ids, whitespace stripped, into list2; regid ends as the id of the
							// last ticked region. Example: ticking positions 2 then 0 gives the
							// text "name2,name0" and list2 [id2, id0].
							String item = "";
							list2.clear();
							for (int i = 0 ; i < muserList.size();i++)
							{
								item = item + String.valueOf(dialogList[muserList.get(i)]);
								if(i != muserList.size()- 1)
								{
									item = item + ",";
								}
								regid= finalRegIds[muserList.get(i)];
								list2.add(regid.replaceAll("\\s+","").trim());

							}
							et_region.setText("");
							et_region.setText(item);

							// Strips the brackets from List.toString, so list2 [4, 9] becomes "4,
							// 9", with a space after each comma; an empty list gives an empty
							// string.
							list_value = list2.toString().substring(1, list2.toString().length()-1);
							Log.e("list_value",""+list_value.toString());
						}
					});
					mbuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.dismiss();
						}
					});
					// Clear All unticks every entry and empties muserList, the field, list_value
					// and list2; regid keeps its last value, so validateViews relies on the empty
					// list2 check to stop a save.
					mbuilder.setNeutralButton(R.string.clearAll, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int position) {
							for(int i=0; i < checkeditems.length;i++){
								checkeditems[i]=false;
								muserList.clear();
								et_region.setText("");
								list_value="";
								list2.clear();
							}
						}
					});
					android.support.v7.app.AlertDialog alert = mbuilder.create();
					alert.show();
				}
			});

		}
	}
	/**
	 * Posts the GUID and state id to the district service; the request is set up in the
	 * ServerHelper constructor and nothing further is called here. handleResponse parses the
	 * reply, caches each district locally, fills district and opens selectdistrict.
	 */
	private void getdistrictList() {

		HashMap<String, String> params = new HashMap<>();
		params.put("guid", mAppPreferences.getGUID());
		params.put("state_id", selectedStateId);

		new ServerHelper(this, "https://server.example/production/services/User_Services/get_districts_list/", params,
				"Please wait", 1) {
			@Override
			protected void handleResponse(String response) {
				super.handleResponse(response);
				if (response == null)
					DistributorActivity.this.showDialog(getResources().getString(
							R.string.serverError));
				else {
					try {
						JSONObject obj = new JSONObject(response);


						// district is replaced before the result is checked, so an error reply
						// leaves an empty list behind.
						district = new ArrayList<>();
						if (obj.getString("result").equalsIgnoreCase("success")) {
							// Even a success reply is shown as a server error if the network check
							// fails at parse time.
							if (isNetworkAvailable(DistributorActivity.this)) {
								JSONArray jsonArray = obj.getJSONArray("data");
								if (jsonArray.length() == 0) {
									DistributorActivity.this.showDialog(getResources().getString(
											R.string.no_items));
								} else {
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject object = jsonArray.getJSONObject(i);
										String districtID = object.getString("district_id");
										String districtName = object.getString("district_name");

										DistrictModel districtmodel = new DistrictModel(districtID,districtName);
										// Each district is also written to the local districts
										// table as it is parsed, before the dialog opens.
										DBHelper.getInstance().insertIntoDistrictsTable(districtmodel);
										district.add(districtmodel);
									}
									selectdistrict();

								}
							} else
								DistributorActivity.this.showDialog(getResources().getString(
										R.string.serverError));
						} else {
							String errors = obj.getString("errors");
							DistributorActivity.this.showDialog(errors);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						DistributorActivity.this.showDialog(DistributorActivity.this.getResources().getString(R.string.serverError));
					}

				}
			}
		};
	}


	/**
	 * Fetches cities for selectedDistrictId off the main thread while a non-cancellable progress
	 * dialog blocks the form; onPostExecute parses the reply on the main thread and opens
	 * selectCity.
	 */
	public class getCityList extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			mProgressDialog = new ProgressDialog(
					DistributorActivity.this);
			mProgressDialog.setTitle("Processing...");
			mProgressDialog.setMessage("Please wait.");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			List<NameValuePair> nameValuePairs = new ArrayList<>(2);
			nameValuePairs.add(new BasicNameValuePair("guid", mAppPreferences.getGUID()));
			nameValuePairs.add(new BasicNameValuePair("district_id", selectedDistrictId));

			Log.e("Params","district_id=" + selectedDistrictId);

			HttpsServerRequest ht = new HttpsServerRequest("https://server.example/production/services/User_Services/get_cities_list/",nameValuePairs);

			// Returns the raw reply text, which onPostExecute hands to JSONObject.
			return ht.sendRequest();
		}

		@Override
		protected void onPostExecute(String result) {
			mProgressDialog.dismiss();

			try {
				JSONObject obj = new JSONObject(result);

				// city is replaced before the result check, as district is in getdistrictList;
				// only a non-empty success reply reaches selectCity.
				city = new ArrayList<>();
				if (obj.getString("result").equalsIgnoreCase("success")) {
					if (isNetworkAvailable()) {
						JSONArray jsonArray = obj.getJSONArray("data");
						if (jsonArray.length() == 0) {
							showDialog(getResources().getString(
									R.string.no_items));
						} else {
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject object = jsonArray.getJSONObject(i);
								String cityName = object.getString("city_name");
								String cityID = object.getString("city_id");
								CityModel cityModel=new CityModel(cityID,cityName);
								city.add(cityModel);
							}
							selectCity();
						}
					} else
						showDialog(getResources().getString(
								R.string.serverError));
				} else {
					String errors = obj.getString("errors");
					showDialog(errors);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				DistributorActivity.this.showDialog(DistributorActivity.this.getResources().getString(R.string.serverError));
			}
		}
	}

	/**
	 * Sends the code read on focus loss, with the GUID, to the validation service and shows the
	 * server's message either way; on failure it shows the errors text and returns focus to the
	 * code field.
	 */
	public void checkditributoravailability() {

		HashMap<String, String> params = new HashMap<>();
		params.put("disty_code", code);
		params.put("guid", mAppPreferences.getGUID());

		new ServerHelper(this, "https://server.example/production/services/User_Services/validate_disty_code/",
				params, "Please wait..", 1) {
			@Override
			protected void handleResponse(String response) {
				if (response == null)
					DistributorActivity.this.showDialog(getResources().getString(
							R.string.serverError));
				else {
					Log.e("Response",response+ "Hello");
					try {
						JSONObject obj = new JSONObject(response);
						String result=obj.getString("result");
						String msg=obj.getString("msg");
						// Only an exact lowercase "success" counts here, while the list fetches
						// compare ignoring case.
						if(result.equals("success")){
							DistributorActivity.this.showDialog(msg);
						}
						else{
							String error_msg=obj.getString("errors");
							DistributorActivity.this.showDialog(error_msg);
							dsr_code.requestFocus();}
					}
					catch (JSONException e1){
						e1.printStackTrace();
						DistributorActivity.this.showDialog(DistributorActivity.this.getResources().getString(R.string.serverError));
					}
				}
			}
		};

	}

	String selectedPath2;
	/**
	 * Positions ticked in the region dialog, in tick order; selectregion1 recreates it on each
	 * load.
	 */
	ArrayList<Integer> muserList;
	SQLiteDatabase db;
	/**
	 * Tick state of the region dialog, one entry per region name, reused across openings so ticks
	 * from the last opening show again.
	 */
	boolean[] checkeditems;
}
