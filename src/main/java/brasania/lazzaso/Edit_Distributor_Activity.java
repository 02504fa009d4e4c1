/*
 * Shows a stored distributor, read-only or editable depending on the "viewdist" extra, with the
 * form filled from a parcelable passed in the intent. Edits flow from the text fields and pick
 * lists into fields such as selectedStateId, list_value and stockistId, and validateViews checks
 * them in a fixed order. A valid submit starts a 10-second repeating Runnable on handler2 that
 * samples LocationActivity's coordinates; on its third tick senddata stores the record in the
 * local edit-distributor table. Removehandlers stops that countdown and runs on network or GPS
 * failure and from onResume, onStop and onDestroy. States and regions come from DBHelper,
 * districts and cities from the server on demand.
 */
package brasania.lazzaso;

import android.annotation.SuppressLint;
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
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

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
import java.io.InputStream;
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

/**
 * Implements both listener interfaces itself: onClick routes the submit and billed-by taps, and
 * onCheckedChanged handles radio buttons and check boxes.
 */
public class Edit_Distributor_Activity extends LocationActivity implements
		 View.OnClickListener,CompoundButton.OnCheckedChangeListener {

	String alternative_num, comments, no_of_dsr_req, no_of_dsr_avai, city_name, turn_over,message;
	ImageView imageowner,imageshop;
	String typeBusiness;
	/**
	 * Request codes for the gallery pick of the owner (1) and shop (3) images. They differ from
	 * PIC_CROP (2), PIC_CROP1 (4) and the two camera codes, so onActivityResult can tell every
	 * result apart.
	 */
	int RESULT_LOAD_IMAGE=1;
	int RESULT_LOAD_IMAGE1=3;
	private static final int CAMERA_REQUEST1 = 1999;
	private static final int CAMERA_REQUEST = 1888;
	final int PIC_CROP = 2;
	final int PIC_CROP1 = 4;
	/**
	 * Base64 of the latest owner and shop image chosen in this session. Only onActivityResult sets
	 * them, and senddata copies them into userImage and shopImage, so they stay empty unless a
	 * picture was taken or picked here.
	 */
	String encoded = "";
	String encoded1 = "";
	File f, f1;
	EditText turnover,  et_ownername, et_shopname,
			 et_phone, et_alternative,
			pincode, distcode, no_of_dsr_av, remarks, no_of_dsr_rq;
	String owner_name, shop_name, number, type_of_business, pin_code;
	RadioButton rb;
	private ProgressDialog mProgressDialog;
	private Uri picUri;
	private Uri picUri1;
	/**
	 * Checked state of each region row. The same array is handed to the multi-choice dialog each
	 * time it opens, so earlier ticks persist until Clear All resets them.
	 */
	boolean []checkeditems;
	EditText cityButton, stateButton, districtButton,regcode;
	private List<String> stateListNames, distyListNames, regListNames, cityListNames;
	String code;
	String list_value;
	CheckBox rbdirectsales,cbVisibilityStatus[];
	/**
	 * Positions of the ticked regions in tick order; the OK button turns them into the region
	 * names shown and the ids kept in list_value.
	 */
	ArrayList<Integer> muserList;
	private String classOut;
	String userImage="",shopImage="";
	RadioButton fmcg, other;
	Toolbar toolbar;
	String regName;
	ArrayList<RegionModel> reglist;
	EditText BilledBy;
	TextView submit;
	String viewdist;
	private ArrayList<DistrictModel> district;
	RadioButton[] rbClass;
	private String visibleStatus;
	private ArrayList<CityModel> city;
	final String[] stockist = { "Stockist","Super Stockist"};
	DistributorRegistrationModel distributor;
	List<DistributorRegistrationModel> dist_details;
	List<String> regName_temp = new ArrayList<>();
	String dsr_id;
	List<CharSequence> list = new ArrayList<>();
	List<String> list2 = new ArrayList<>();;
	String billedby,selectedbrandid;
	/**
	 * regid starts as the stored region id from editViews and, after a region dialog OK, becomes
	 * the id of the last ticked region; validateViews only checks that it is set.
	 */
	String citydata,districtdata,statedata,regid;
	String selectedCityId = "";
	String selectedStateId = "";
	String selectedDistrictId="";
	/**
	 * "1" for Stockist and "2" for Super Stockist, as set by reportTo and read back by editViews.
	 */
	String stockistId = null;
	String directsales="0";

	TextView tv_timer;
	/**
	 * Copied from LocationActivity on every timer tick, so senddata stores the reading taken on
	 * the third tick.
	 */
	String latitude = "", longitude = "";
	/**
	 * Countdown state of runnable2: visitcount counts ticks up to 3, newvisitcount fills the
	 * progress bar in steps of 10, and newProgressvisittimer is the seconds left, starting at 30.
	 */
	int visitcount = 0,newvisitcount=0,newProgressvisittimer=30;
	ProgressBar circularProgress;
	Handler handler2;
	Runnable runnable2;
	/**
	 * Applies lossy compression by encoding src in the given format and quality, then decoding the
	 * bytes into a new Bitmap; the pixel size stays the same and only detail is lost. With JPEG at
	 * 25, as used below, the Base64 built afterwards comes from the degraded image.
	 */
	public static Bitmap compress(Bitmap src, Bitmap.CompressFormat format,
								  int quality) {
		// Encode format and quality into a stream
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		src.compress(format, quality, os);
		// Decode stream back into Bitmap
		byte[] array = os.toByteArray();
		return BitmapFactory.decodeByteArray(array, 0, array.length);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_distributor);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The toolbar colour is a colour string stored in preferences; Color.parseColor throws on
		// a malformed value.
		String v =  mAppPreferences.getcolor();
		toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
		String brandname  = mAppPreferences.getGeneric("selectedbrandname");
		Bundle extras = getIntent().getExtras();
		// viewdist "1" opens the screen read-only; any other value allows editing. The title, the
		// field setup below, Removehandlers and onBackPressed all branch on it.
		viewdist= extras.getString("viewdist");
		if (viewdist.equals("1")){
			setActionBarPreferences(toolbar, getResources().getString(R.string.viewDistributor)+ " - " +brandname);
		}
		else {
			setActionBarPreferences(toolbar, getResources().getString(R.string.editDistributor)+ " - " +brandname);
		}

 		// Keeps the screen on while this activity is in the foreground, which also covers the
 		// 30-second save countdown.
 		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		handler2 = new Handler();
		selectedbrandid = mAppPreferences.getselectedbrandid();
		tv_timer = (TextView) findViewById(R.id.tv_timer);
		circularProgress = (ProgressBar) findViewById(R.id.circularProgress);
		city_name = extras.getString("city_name");
		// directsale "1" makes editViews show the direct-sales box checked and disabled; otherwise
		// it stays hidden as set here.
		directsales = extras.getString("directsale");
		imageowner =(ImageView)findViewById(R.id.owner_pic);
		imageshop =(ImageView)findViewById(R.id.shop_pic);
		et_ownername = (EditText) findViewById(R.id.et_owner_name);
		et_shopname = (EditText) findViewById(R.id.dsr_shop_name);
		et_phone = (EditText) findViewById(R.id.dsr_phone);
		distcode = (EditText) findViewById(R.id.dsr_code);
		regcode = (EditText) findViewById(R.id.et_region);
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
		rbdirectsales = (CheckBox) findViewById(R.id.rbdirectsales);
		rbdirectsales.setClickable(false);
		rbdirectsales.setInputType(0);
		rbdirectsales.setVisibility(View.GONE);
		// Groups the two business-type buttons so setStatus can uncheck whichever was not chosen.
		rbClass = new RadioButton[]{fmcg,other};
		// Checking either button goes through setStatus, which unchecks the button not passed in.
		for (RadioButton cb : rbClass){
			final RadioButton cb1=cb;
			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						setStatus(cb1);
					}
				}
			});
		}
		submit = (TextView)findViewById(R.id.tvSubmit);
		// Selector fields get no keyboard (input type 0) and no focus, so a tap only fires their
		// click listener, which opens a pick list.
		districtButton.setFocusable(false);
		districtButton.setInputType(0);
		BilledBy.setOnClickListener(this);
		BilledBy.setFocusable(false);
		BilledBy.setInputType(0);
		cityButton.setFocusable(false);
		cityButton.setInputType(0);
		stateButton.setFocusable(false);
		stateButton.setInputType(0);
		distcode.setFocusable(false);
		distcode.setInputType(0);
		regcode.setFocusable(false);
		regcode.setOnClickListener(this);
		regcode.setInputType(0);
		submit.setOnClickListener(this);
		mAppPreferences = new AppPreferences(this);

		// Read-only mode: text fields lose keyboard and focus, pickers and images are disabled so
		// the listeners set below never fire, and the submit button is hidden.
		if (viewdist.equals("1")) {

			et_ownername.setInputType(0);
			et_ownername.setFocusable(false);//can not input
			et_shopname.setInputType(0);
			et_shopname.setFocusable(false);//can not input
			et_phone.setInputType(0);
			et_phone.setFocusable(false);//can not input
			regcode.setInputType(0);
			regcode.setFocusable(false);//can not input
			et_alternative.setInputType(0);
			et_alternative.setFocusable(false);//can not input
			pincode.setInputType(0);
			pincode.setFocusable(false);//can not input
			turnover.setInputType(0);
			turnover.setFocusable(false);//can not input
			remarks.setInputType(0);
			remarks.setFocusable(false);//can not input
			BilledBy.setInputType(0);
			BilledBy.setFocusable(false);//can not input
			fmcg.setClickable(false);
			other.setClickable(false);
			fmcg.setEnabled(false);
			other.setEnabled(false);
			regcode.setEnabled(false);
			stateButton.setClickable(false);
			stateButton.setEnabled(false);
			cityButton.setClickable(false);
			cityButton.setEnabled(false);
			districtButton.setClickable(false);
			districtButton.setEnabled(false);
			imageowner.setClickable(false);
			imageowner.setEnabled(false);
			imageshop.setClickable(false);
			imageshop.setEnabled(false);
			submit.setVisibility(View.GONE);
		}

		else {
			// A view keeps one click listener, so the anonymous listeners set further down replace
			// these.
			stateButton.setOnClickListener(this);
			districtButton.setOnClickListener(this);
			cityButton.setOnClickListener(this);
		}

		dist_details = new ArrayList<DistributorRegistrationModel>();
		// typeBusiness follows the tapped radio's text; editViews sets it to FMCG or Other for the
		// stored record.
		fmcg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				typeBusiness = textFromView(fmcg);
			}
		});
		other.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				typeBusiness = textFromView(other);

			}
		});

		// The first tap runs selectregion1, which loads the regions and installs the listener that
		// actually opens the region dialog.
		regcode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectregion1();
			}
		});

		// City, district and state form a cascade: a city can be chosen only after a district, and
		// a district only after a state; a missing parent shows a prompt instead.
		cityButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isNull(selectedDistrictId)) {
					showDialog(getResources().getString(R.string.select_district));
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
					// Choosing a district clears the city first, so a city id from another
					// district is not kept; the fields stay cleared even if the user cancels the
					// list.
					selectedCityId = null;
					cityButton.setText("");
					getdistrictList();
				}
			}
		});
		stateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Changing the state clears district and city before the list opens, leaving
				// validateViews to catch the missing values.
				selectedDistrictId = null;
				selectedCityId = null;
				districtButton.setText("");
				cityButton.setText("");
				selectstate();
			}
		});
		imageowner.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Owner photo chooser: the camera result returns under CAMERA_REQUEST and the
				// gallery result under RESULT_LOAD_IMAGE; Cancel only dismisses.
				final CharSequence[] items = { "Take Photo", "Choose from Gallery", "Cancel" };
				AlertDialog.Builder builder = new AlertDialog.Builder(Edit_Distributor_Activity.this);
				builder.setTitle("Add Photo!");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {

						if (items[item].equals("Take Photo")) {
							Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							startActivityForResult(cameraIntent, CAMERA_REQUEST);
						}

						else if (items[item].equals("Choose from Gallery")) {
							Intent i = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(i, RESULT_LOAD_IMAGE);
						}

						else if (items[item].equals("Cancel")) {
							dialog.dismiss();
						}
					}
				});
				builder.show();
			}
		});

		// Same chooser for the shop photo, using CAMERA_REQUEST1 and RESULT_LOAD_IMAGE1 so
		// onActivityResult stores it in encoded1.
		imageshop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final CharSequence[] items = { "Take Photo", "Choose from Gallery", "Cancel" };

				AlertDialog.Builder builder = new AlertDialog.Builder(Edit_Distributor_Activity.this);
				builder.setTitle("Add Photo!");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {

						if (items[item].equals("Take Photo")) {
							Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							startActivityForResult(cameraIntent, CAMERA_REQUEST1);
						}

						else if (items[item].equals("Choose from Gallery")) {
							Intent i1 = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(i1, RESULT_LOAD_IMAGE1);
						}

						else if (items[item].equals("Cancel")) {
							dialog.dismiss();
						}
					}
				});
				builder.show();
			}
		});

		// Countdown tick, first posted by validateViews 10 seconds after a valid submit. It
		// re-posts itself before anything else, so the removeCallbacks on the third tick cancels
		// that pending post. Trace: ticks one and two give visitcount 1 and 2 with 20 and 10 secs
		// shown; tick three, 30 seconds in, stops the loop and calls senddata.
		runnable2 = new Runnable() {
			public void run() {
				latitude = LocationActivity.latitude;
				longitude = LocationActivity.longitude;
				visitcount = visitcount + 1;
				handler2.postDelayed(this, 10000);
				// A lost network or disabled GPS makes checknetwork call Removehandlers, which
				// cancels the repost above and resets visitcount to 0, so senddata is not reached
				// for this submit.
				checknetwork();
				if (visitcount == 3) {
					handler2.removeCallbacks(runnable2);
					senddata();
					visitcount = 0;
				}
				newvisitcount = newvisitcount + 10;
				// newvisitcount wraps to 0 after passing 30 and the seconds shown wrap from 0 back
				// to 30, so bar and label keep cycling if the loop runs longer.
				if (newvisitcount > 30) {
					newvisitcount = 0;
				}
				newProgressvisittimer = newProgressvisittimer - 10;
				if (newProgressvisittimer == 0) {
					newProgressvisittimer = 30;
				}
				tv_timer.setText(getResources().getString(R.string.loc2) + " "
						+ newProgressvisittimer + "  secs...");
				circularProgress.setProgress(newvisitcount);
			}
		};
		editViews();
	}

	/**
	 * Runs on every tick. A missing network is checked before GPS and either case stops the
	 * countdown; an exception from isProviderEnabled is swallowed and treated as GPS off.
	 */
	private void checknetwork() {
		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled = false;
		try {
			gps_enabled = lm
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
		}
		if (!Networking.isNetworkAvailable(getBaseContext())) {
			Removehandlers();
			showDialog(getResources().getString(R.string.internet));
			Removehandlers();
		}
		else if (!gps_enabled) {
			Removehandlers();
			// OK offers the system location-settings prompt; the countdown is already stopped, so
			// the user has to submit again afterwards.
			android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(Edit_Distributor_Activity.this);
			dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
			dialog.setPositiveButton(getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface paramDialogInterface, int paramInt) {
					displayLocationSettingsRequest();
					Removehandlers();
				}
			});
			dialog.show();
		}
	}

	/**
	 * In edit mode stops the save countdown, shows submit again and resets the counters to 0, 0
	 * and 30. In view mode it only keeps submit hidden and leaves the handler alone. Calling it
	 * several times has the same effect as once, which the many callers rely on.
	 */
	private void Removehandlers() {
		if (viewdist.equals("1")){
			submit.setVisibility(View.GONE);
		}
		else {
			submit.setVisibility(View.VISIBLE);
			circularProgress.setVisibility(View.GONE);
			tv_timer.setVisibility(View.GONE);
			circularProgress.setProgress(0);
			handler2.removeCallbacks(runnable2);
			visitcount = 0;
			newvisitcount = 0;
			newProgressvisittimer = 30;
		}
	}

	@SuppressLint("WrongViewCast")

	private void selectregion1() {
		// Reads the regions of the selected brand from the local database. An empty result only
		// shows a message and leaves regcode's listener unchanged.
		muserList = new ArrayList<>();
		reglist=new ArrayList<>();
		reglist = DBHelper.getInstance().getregiondata(selectedbrandid);
		if (reglist.isEmpty()){
			showDialog("Region not available");
		}
		else {
		// regIds and regNames are filled in parallel, so a dialog position maps to both the name
		// and the id.
		final String[] regIds = new String[reglist.size()];
		String [] regNames=new String[reglist .size()];
		for (int i = 0; i < reglist.size(); i++) {
			RegionModel model = reglist.get(i);
			regIds[i] = model.getRegion_id();
			regNames[i] = model.getRegioname();
			regListNames = Arrays.asList(regNames);
			Log.e("distnames", "" + regListNames);
		}
		// convert the list to a CharSequence array
		final CharSequence[] dialogList=regListNames.toArray(new CharSequence[regListNames.size()]);
		checkeditems = new boolean[dialogList.length];

			regcode.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					AlertDialog.Builder mbuilder = new AlertDialog.Builder(Edit_Distributor_Activity.this);
					mbuilder.setTitle(getResources().getString(R.string.selectRegion));
					// Ticking appends the position to muserList; unticking removes it by value
					// (Integer.valueOf, not by index), so the list follows tick order.
					mbuilder.setMultiChoiceItems(dialogList, checkeditems, new DialogInterface.OnMultiChoiceClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int position, boolean ischecked) {
							if (ischecked) {
								list_value = "";
								muserList.add(position);
								Log.e("muserList", muserList.toString());
							} else if (muserList.contains(position)){
								muserList.remove(Integer.valueOf(position));
								Log.e("muserList remove", muserList.toString());
							}
						}


					});
					mbuilder.setCancelable(false);

					mbuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int position) {
							// Builds the comma-joined names for the field and the id list.
							// Example: ticking rows 2 then 0 with ids "R3" and "R1" shows both
							// names in that order, sets regid to "R1", and list2.toString() "[R3,
							// R1]" with brackets stripped gives list_value "R3, R1". Spaces inside
							// each id are removed first; with nothing ticked list_value becomes
							// the empty string.
							String item = "";
							list2.clear();
							for (int i = 0; i < muserList.size(); i++) {
								item = item + String.valueOf(dialogList[muserList.get(i)]);

								if (i != muserList.size() - 1) {
									item = item + ",";
								}

								regid = regIds[muserList.get(i)];
								list2.add(regid.replaceAll("\\s+","").trim());

							}
							regcode.setText("");
							regcode.setText(item);
							list_value = list2.toString().substring(1,list2.toString().length()-1);
							Log.e("list_value",list_value.toString());
						}
					});

					mbuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface, int i) {

							dialogInterface.dismiss();
						}
					});

					mbuilder.setNeutralButton(R.string.clearAll, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface, int position) {

							// Clear All resets every tick in the shared checkeditems array along
							// with the chosen names and ids, so the next opening starts blank.
							for (int i = 0; i < checkeditems.length; i++) {
								checkeditems[i] = false;
								muserList.clear();
								regcode.setText("");
								list_value="";
								list2.clear();
							}
						}
					});
					AlertDialog alert = mbuilder.create();
					alert.show();
				}
			});
	}
	}

	/**
	 * Called by getCityList once the city list arrives. removeDuplicates first collapses equal
	 * CityModel entries and sorts by name, so cityid and cityname are built in display order and a
	 * tapped index maps to the matching id.
	 */
	public void selectCity() {

		removeDuplicates();
		cityList = new ArrayList<>();
		cityList = city;
		if (cityList.isEmpty()){
			showDialog("city not available");
		}
		else {

		String[] cityid = new String[cityList.size()];
		String [] cityname=new String[cityList.size()];
		for (int i = 0; i < cityList.size(); i++) {
			CityModel model = cityList.get(i);
			cityid[i] = model.getCityId();
			cityname[i] = model.getCityName();
			cityListNames = Arrays.asList(cityname);
		}
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(Edit_Distributor_Activity.this);
		adb.setTitle(getResources().getString(R.string.select_city));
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
	 * Equality is whatever CityModel's equals and hashCode define. The HashSet loses the order,
	 * hence the sort by name afterwards; String.compareTo is case-sensitive, so upper-case names
	 * sort before lower-case ones.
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
	 * States come from the local database and are sorted by name before the id and name arrays are
	 * built, so the tapped index selects the matching id.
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
		if (stateList.isEmpty()){
			showDialog("state not available");
		}
		else {
		String[] stateid = new String[stateList.size()];
		String [] statename=new String[stateList.size()];
		for (int i = 0; i < stateList.size(); i++) {
			StateModel model = stateList.get(i);
			stateid[i] = model.getStateId();
			statename[i] = model.getStateName();
			stateListNames = Arrays.asList(statename);
		}
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(Edit_Distributor_Activity.this);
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
	 * Shows the districts that getdistrictList just parsed, in server order, with no sorting or
	 * de-duplication.
	 */
	public void selectdistrict() {
		districtList = new ArrayList<>();
		districtList = district;
		if (districtList.isEmpty()){
			showDialog("district not available");
		}
		else {

		String[] districtid = new String[districtList.size()];
		String [] districtname=new String[districtList.size()];
		for (int i = 0; i < districtList.size(); i++) {
			DistrictModel model = districtList.get(i);
			districtid[i] = model.getDistrictId();
			districtname[i] = model.getDistrictName();
			distyListNames = Arrays.asList(districtname);
		}
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(Edit_Distributor_Activity.this);
		adb.setTitle(getResources().getString(R.string.select_district));
		adb.setItems(districtname, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				districtButton.setText(districtname[which]);
				selectedDistrictId = districtid[which];
			}
		});
		adb.show();
	}

}
	/**
	 * Two independent if-chains: the first handles owner-image results, the second shop-image
	 * results, and since the request codes never overlap at most one branch runs. Each branch
	 * encodes, compresses to JPEG at quality 25, shows the result and encodes again, so the stored
	 * Base64 is the compressed image.
	 */
	@SuppressLint({ "InlinedApi", "NewApi" })
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if(requestCode==CAMERA_REQUEST && resultCode == RESULT_OK)
		{
			// The camera intent carries no output file, so only the thumbnail bitmap in the "data"
			// extra is available.
			Bitmap photo = (Bitmap)data.getExtras().get("data");
			encoded = ConstantsHelper.toBase64(photo);
			photo = compress(photo,  Bitmap.CompressFormat.JPEG, 25);
			imageowner.setImageBitmap(photo);
			encoded = ConstantsHelper.toBase64(photo);
			userImage=encoded;
		}
		else if(requestCode==RESULT_LOAD_IMAGE && resultCode == RESULT_OK)
		{

			try {
				picUri = data.getData();
				// On API 24 and up the picked image is read directly; on older versions it goes
				// through performCrop and arrives later under PIC_CROP.
				if(Build.VERSION.SDK_INT >= 24){
					try{
						Bitmap selectedImage1 = MediaStore.Images.Media.getBitmap(getContentResolver(), picUri);
						encoded = ConstantsHelper.toBase64(selectedImage1);
						selectedImage1 = compress(selectedImage1,  Bitmap.CompressFormat.JPEG, 25);
						imageowner.setImageBitmap(selectedImage1);
						encoded = ConstantsHelper.toBase64(selectedImage1);
						userImage=encoded;
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					performCrop();
				}
			}catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
		else if(requestCode==PIC_CROP){

			// Crop results do not check resultCode; a cancelled crop with no data throws
			// NullPointerException, which is caught and ignored.
			try {
				final Bitmap photo = (Bitmap)data.getExtras().get("data");
				encoded = ConstantsHelper.toBase64(photo);
				Bitmap compressImage = compress(photo,  Bitmap.CompressFormat.JPEG, 25);
				imageowner.setImageBitmap(compressImage);
				encoded = ConstantsHelper.toBase64(compressImage);
				userImage=encoded;
				// The owner crop path also stores the image in preferences.
				mAppPreferences.setImage(encoded);
			}catch (NullPointerException e) {}
		}

		if(requestCode==CAMERA_REQUEST1 && resultCode == RESULT_OK)
		{
			Bitmap photo = (Bitmap)data.getExtras().get("data");
			encoded1 = ConstantsHelper.toBase64(photo);
			photo = compress(photo,  Bitmap.CompressFormat.JPEG, 25);
			imageshop.setImageBitmap(photo);
			encoded1 = ConstantsHelper. toBase64(photo);
			shopImage=encoded1;
		}
		else if(requestCode==RESULT_LOAD_IMAGE1 && resultCode == RESULT_OK)
		{

					try {
						picUri1 = data.getData();
						// Same API split as the owner gallery branch, with performCrop1 leading to
						// PIC_CROP1.
						if(Build.VERSION.SDK_INT >= 24){
							try{
								Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), picUri1);
								encoded1 = ConstantsHelper.toBase64(selectedImage);
								selectedImage = compress(selectedImage,  Bitmap.CompressFormat.JPEG, 25);
								imageshop.setImageBitmap(selectedImage);
								encoded1 = ConstantsHelper.toBase64(selectedImage);
								userImage=encoded1;
							}catch (Exception e) {
								e.printStackTrace();
							}
						}else{
							performCrop1();
						}
					}catch (NullPointerException e) {
						e.printStackTrace();
					}
		}
		else if(requestCode==PIC_CROP1){

			try {
				Bitmap photo = (Bitmap)data.getExtras().get("data");
				encoded1 = ConstantsHelper.toBase64(photo);
				photo = compress(photo,  Bitmap.CompressFormat.JPEG, 25);
				imageshop.setImageBitmap(photo);
				encoded1 = ConstantsHelper.toBase64(photo);
				shopImage=encoded1;
			}catch (NullPointerException e) {}
		}
	}

	/**
	 * Asks a crop activity for a square 312 by 312 crop of picUri with the bitmap returned inline
	 * ("return-data"), which is what the PIC_CROP branch reads. When no activity handles the crop
	 * action, the exception is swallowed and the image stays unchanged.
	 */
	private void performCrop(){
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(picUri, "image");
		cropIntent.putExtra("crop", "true");
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		cropIntent.putExtra("outputX", 312);
		cropIntent.putExtra("outputY", 312);
		try {
			cropIntent.putExtra("return-data", true);
			startActivityForResult(cropIntent, PIC_CROP);
		}
		catch (ActivityNotFoundException anfe) {

		}
	}

	/**
	 * Shop-image twin of performCrop, using picUri1 and answering under PIC_CROP1.
	 */
	private void performCrop1(){
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(picUri1, "image");
		cropIntent.putExtra("crop", "true");
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		cropIntent.putExtra("outputX", 312);
		cropIntent.putExtra("outputY", 312);
		try {
			cropIntent.putExtra("return-data", true);
			startActivityForResult(cropIntent, PIC_CROP1);
		}
		catch (ActivityNotFoundException anfe) {

		}
	}

	/**
	 * Only submit and BilledBy reach here; the region, state, district and city fields have their
	 * own anonymous listeners.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvSubmit:
				validateViews();
				break;

			case R.id.BilledBy:
				reportTo();
				break;

			default:
				break;
		}
	}

	/**
	 * Copies the form into the fields senddata uses, then checks them in order and stops at the
	 * first failure with a message: owner, region, shop, phone presence and format, pin length,
	 * state, district, city, region ids, then ids of "0". Only when all pass and network and GPS
	 * are on does it start the 30-second countdown instead of saving at once.
	 */
	private void validateViews() {
		owner_name = et_ownername.getText().toString().trim();
		shop_name = et_shopname.getText().toString().trim();
		number = et_phone.getText().toString().trim();
		alternative_num = et_alternative.getText().toString().trim();
		pin_code = pincode.getText().toString().trim();
		comments = remarks.getText().toString().trim();
		no_of_dsr_req = no_of_dsr_rq.getText().toString().trim();
		no_of_dsr_avai = no_of_dsr_av.getText().toString().trim();
		turn_over = turnover.getText().toString().trim();
		citydata = selectedCityId;
		statedata = selectedStateId;
		districtdata = selectedDistrictId;
		type_of_business = typeBusiness;
		BilledBy.getText().toString().trim();
		// billedby comes from stockistId rather than from the BilledBy text.
		billedby=stockistId;
		if (TextUtils.isEmpty(owner_name)) {
			showDialog(getResources().getString(R.string.PleaseenterownerName));
			et_ownername.requestFocus();
		} else if (isNull(regid)) {
			showDialog(getResources().getString(R.string.pleaseselctregion));
		}
		else if (TextUtils.isEmpty(shop_name)) {
			showDialog(getResources().getString(R.string.pleaseentershopName));
			et_shopname.requestFocus();
		} else if (TextUtils.isEmpty(number)) {
			showDialog(getResources().getString(R.string.pleaseentercontactno));
			et_phone.requestFocus();
		} else if (!isValidMobileNumber(number)) {
			showDialog(getResources().getString(R.string.mobilenumberVAlidation));
			et_phone.requestFocus();
		}
		else if (pin_code.length() < 6) {
			showDialog(getResources().getString(R.string.pleaseenterpincode));
			pincode.requestFocus();
		}
		else if (isNull(statedata)) {
			showDialog(getResources().getString(R.string.select_state));
		}
		else if (isNull(districtdata)) {
			showDialog(getResources().getString(R.string.select_district));
		}
		else if (isNull(citydata)) {
			showDialog(getResources().getString(R.string.select_city));
		}
		else if (isNull(list_value)) {
			showDialog(getResources().getString(R.string.pleaseselctregion));
		}
		else if (statedata.equals("0")){
			showDialog(getResources().getString(R.string.select_state));
		}
		else if (districtdata.equals("0")){
			showDialog(getResources().getString(R.string.select_district));
		}
		else if (citydata.equals("0")){
			showDialog(getResources().getString(R.string.select_city));
		}
		else {
			LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			boolean gps_enabled = false;
			try {
				gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
			}
			catch (Exception ex) {
			}
			if (!Networking.isNetworkAvailable(getBaseContext())) {
				Removehandlers();
				showDialog(getResources().getString(R.string.internet));
			}
			else if (!gps_enabled) {
				Removehandlers();
				android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(Edit_Distributor_Activity.this);
				dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
				dialog.setPositiveButton(getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface paramDialogInterface,
									int paramInt) {
								Removehandlers();
								displayLocationSettingsRequest();
							}
						});
			dialog.show();
			}
			else {
				// Starts a fresh countdown: counters reset, submit hidden, the label set to 30
				// secs, and any pending tick removed before the first post so only one loop runs.
				visitcount = 0;
				newvisitcount = 0;
				newProgressvisittimer = 30;
				circularProgress.setProgress(0);
				submit.setVisibility(View.GONE);
				circularProgress.setVisibility(View.VISIBLE);
				tv_timer.setVisibility(View.VISIBLE);
				tv_timer.setText(getResources().getString(R.string.loc2) + " " + newProgressvisittimer
									+ "  secs...");
				handler2.removeCallbacks(runnable2);
				handler2.postDelayed(runnable2, 10000);
			}
		}
	}

	/**
	 * Asks Google Play services whether the location settings satisfy a high-accuracy request with
	 * a 10-second interval. When the user can fix them, the system dialog starts with request code
	 * 10; other statuses, and a failure to send the intent, are ignored. The client disconnects
	 * once the result arrives.
	 */
	private void displayLocationSettingsRequest() {
		final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).build();
		googleApiClient.connect();
		LocationRequest locationRequest = LocationRequest.create();
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		locationRequest.setInterval(10000);
		locationRequest.setFastestInterval(5000);
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
		builder.setAlwaysShow(true);
		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
		@Override
		public void onResult(LocationSettingsResult result) {
			googleApiClient.disconnect();
			final Status status = result.getStatus();
			switch (status.getStatusCode()) {
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
					try {
						// Show the dialog by calling startResolutionForResult().
						status.startResolutionForResult(Edit_Distributor_Activity.this, 10);
					} catch (IntentSender.SendIntentException e) {
					}
					break;
				}
			}
		});
	}

	/**
	 * Final step of the countdown, run on its third tick. Builds the model from the validated
	 * fields, the images from encoded and encoded1 and the coordinates from the last tick, then
	 * inserts it into the local edit table; only a positive insert result shows the success
	 * dialog, otherwise nothing is shown.
	 */
	private void senddata() {
		Removehandlers();
		userImage = encoded;
		shopImage = encoded1;
		DistributorRegistrationModel distributorModel = new DistributorRegistrationModel(selectedbrandid, userImage, shopImage, owner_name, shop_name, number, alternative_num, "", "", pin_code, statedata, districtdata,
				citydata, type_of_business, comments, no_of_dsr_req, no_of_dsr_avai, turn_over, dsr_id,latitude,longitude,"",billedby,list_value,code
				,"","0","");
		if (DBHelper.getInstance().insertIntoEditDistributorTable(distributorModel) > 0) {
			Removehandlers();
			showDialog2(getResources().getString(R.string.editdistyregistrations_Done));
		}
	}

	/**
	 * The billed-by list has two entries; "Stockist" maps to id "1" and anything else, here "Super
	 * Stockist", to "2".
	 */
	public void   reportTo(){
		BilledBy.setTextColor(Color.BLACK);
		android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(Edit_Distributor_Activity.this);
		adb.setTitle(getResources().getString(R.string.billed_to));
		adb.setItems(stockist, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String st_name = stockist[which];
				BilledBy.setText(stockist[which]);
				if (st_name.equals("Stockist")) {
					stockistId = "1";
				}
				else {
					stockistId = "2";
				}
			}
		});
		adb.show();
	}

	/**
	 * Treats the toolbar home button as a back press
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
		}
		// Returns false for every item, including home after it has been handled.
		return false;
	}

	/**
	 * Radio buttons go to setStatus and other boxes to unCheckOtherCheckBoxes, only on becoming
	 * checked; unchecking does nothing here.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (buttonView instanceof RadioButton) {
				setStatus((RadioButton) buttonView);
			} else {
				unCheckOtherCheckBoxes((CheckBox) buttonView);
			}
		}
	}

	/**
	 * Makes the visibility check boxes act as one choice: the checked box's text becomes
	 * visibleStatus and all others are unchecked.
	 */
	private void unCheckOtherCheckBoxes(CheckBox checkBox) {
		visibleStatus = textFromView(checkBox);
		for (CheckBox cb : cbVisibilityStatus){
			if (cb!=checkBox){
				cb.setChecked(false);
			}
		}
	}

	/**
	 * Records the chosen button's tag in classOut and unchecks the other business-type button.
	 * Each setChecked(false) re-enters the change listener with isChecked false, which does
	 * nothing, so there is no loop.
	 */
	private void setStatus(RadioButton radioButton) {
		classOut=radioButton.getTag().toString();
		for (RadioButton cb : rbClass){
			rb=cb;
			if (cb!=radioButton){
				rb.setChecked(false);
			}
			else {
				Log.e("text radio",""+rb.getText());
			}
		}
	}

	/**
	 * Success dialog after saving: OK stops the countdown, opens the DSR search list with Nav
	 * "editdist" and finishes this activity.
	 */
	private void showDialog2(String s) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setMessage(s);
		builder.setPositiveButton(getResources().getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						Removehandlers();
						Intent existingIntent = new Intent(
								Edit_Distributor_Activity.this,
								SearchListOfDSRActivity.class);
						existingIntent.putExtra("Nav","editdist");
						startActivity(existingIntent);
						finish();
					}
				});
		android.app.AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Fills the form from the DistributorRegistrationModel extra "data1"; nothing is filled when
	 * its distributor id is null. Selection ids are copied into the fields validateViews later
	 * reads, so an unchanged form passes with its stored state, district, city, region and
	 * billed-by values.
	 */
	private void editViews() {
		distributor = getIntent().getParcelableExtra("data1");
		if (distributor.getDistributorid() != null) {
			dsr_id = distributor.getDistributorid();
			owner_name = distributor.getOwnerName();
			shop_name = distributor.getShopName();
			number = distributor.getNumber1();
			alternative_num = distributor.getNumber2();
			pin_code = distributor.getPinCode();
			selectedbrandid = distributor.getBrandid();
			selectedCityId = distributor.getCityId();
			selectedDistrictId = distributor.getDistrictId();
			selectedStateId = distributor.getStateID();
			comments = distributor.getComments();
			no_of_dsr_req = distributor.getNo_of_dsr_req();
			no_of_dsr_avai = distributor.getNo_of_dsr_avb();
			turn_over = distributor.getTurn_over();
			userImage = distributor.getOwnerImage();
			shopImage = distributor.getShopImage();
			stockistId = distributor.getBilled_by();
			 code=distributor.getCode();
			regid=distributor.getRegid();
			// list_value starts as the stored region id string, so submitting without reopening
			// the region dialog keeps the stored regions.
			list_value = regid.toString();
			regName=distributor.getRegion_names();
			regcode.setText(regName);

			// Stored images are names that DownloadImageTask appends to the server path and shows
			// as a circle; a null name becomes the empty string.
			if (distributor.getOwnerImage() != null){
				new DownloadImageTask(imageowner).execute
						("https://api.example/production/services/"+userImage);
			} else {
				userImage = "";
			}
			if (distributor.getShopImage() != null){
				new DownloadImageTask(imageshop).execute
						("https://api.example/production/services/"+shopImage);
			} else {
				shopImage = "";
			}

			if (directsales .equals("1")){
				rbdirectsales.setVisibility(View.VISIBLE);
				rbdirectsales.setChecked(true);
				rbdirectsales.setEnabled(false);
				}

			et_ownername.setText(owner_name);
			et_shopname.setText(shop_name);
			et_phone.setText(number);
			et_alternative.setText(alternative_num);
			distcode.setText(code);
			// The state name is looked up locally by id, while district and city names come from
			// intent extras; their lists are loaded only when a picker is opened.
			String statename = DBHelper.getInstance().getStatebyId(selectedStateId);
			stateButton.setText(statename);
			String districtname = getIntent().getStringExtra("districtname");
			districtButton.setText(districtname);
			String cityname = getIntent().getStringExtra("cityname");
			cityButton.setText(cityname);


			// stockistId "1" shows Stockist and "2" Super Stockist; any other value leaves
			// BilledBy empty.
			for (int i = 0; i < stockist.length; i++) {
				if (stockistId.equals("1")){
					BilledBy.setText(stockist[0]);
				}
				if (stockistId.equals("2")){
					BilledBy.setText(stockist[1]);
				}
			}

			pincode.setText(pin_code);
			no_of_dsr_rq.setText(no_of_dsr_req);
			no_of_dsr_av.setText(no_of_dsr_avai);
			turnover.setText(turn_over);
			remarks.setText(distributor.getComments());
			String type_of_business = distributor.getType_of_business();

			// Matching ignores case. Checking a radio here fires its listener, so setStatus also
			// runs; a value other than FMCG or Other leaves both unchecked and typeBusiness unset.
			if (type_of_business.equalsIgnoreCase("FMCG")) {
				fmcg.setChecked(true);
				typeBusiness ="FMCG";
			}
			if (type_of_business.equalsIgnoreCase("Other")) {
				other.setChecked(true);
				typeBusiness ="Other";
			}
		}
	}

	/**
	 * Posts the GUID and selected state id to the district service. On success each entry is
	 * stored in the local districts table and in district, then selectdistrict shows the list; an
	 * empty array, a server error message, a null reply or bad JSON each end in a dialog instead.
	 */
	private void getdistrictList() {
		final HashMap<String, String> params = new HashMap<>();
		params.put("guid", mAppPreferences.getGUID());
		params.put("state_id", selectedStateId);
		new ServerHelper(
				Edit_Distributor_Activity.this,
				"https://api.example/production/services/User_Services/get_districts_list/",
				params, "Please wait", 1) {
			@Override
			protected void handleResponse(String response) {
				super.handleResponse(response);
				if (response == null){
					showDialog(getResources().getString(R.string.serverError));
				}
				else {
					try {
						JSONObject obj = new JSONObject(response);
						// district is replaced before the result is checked, so a failed reply
						// leaves an empty list rather than the previous one.
						district = new ArrayList<>();
						if (obj.getString("result").equalsIgnoreCase("success")) {
							if (isNetworkAvailable(Edit_Distributor_Activity.this)) {
								JSONArray jsonArray = obj.getJSONArray("data");
								if (jsonArray.length() == 0) {
									showDialog(getResources().getString(R.string.no_items));
								} else {
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject object1 = jsonArray.getJSONObject(i);
										String districtID = object1.getString("district_id");
										String districtName = object1.getString("district_name");
										DistrictModel districtmodel = new DistrictModel(districtID, districtName);
										DBHelper.getInstance().insertIntoDistrictsTable(districtmodel);
										district.add(districtmodel);
									}
									selectdistrict();
								}
							} else {
								showDialog(getResources().getString(R.string.serverError));
							}
						} else {
							String errors = obj.getString("errors");
							showDialog(errors);
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
						showDialog(getResources().getString(R.string.serverError));
					}
				}
			}
		};
	}

	/**
	 * Loads one image URL off the main thread into the given ImageView. Any failure, such as a bad
	 * URL or undecodable data, yields null and the view keeps its current image.
	 */
	class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
		ImageView bmImage;

		public DownloadImageTask(ImageView bmImage) {
			this.bmImage = bmImage;
		}
		protected void onPreExecute() {
			super.onPreExecute();

		}
		protected Bitmap doInBackground(String... urls) {
			String urldisplay = urls[0];
			Bitmap mIcon11 = null;
			try {
				InputStream in = new java.net.URL(urldisplay).openStream();
				try {
					mIcon11 = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return mIcon11;
		}

		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			if (result != null){
				bmImage.setImageBitmap(ConstantsHelper.getCircularBitmap(result));

			}
		}
	}


	/**
	 * onResume, onStop and onDestroy all call Removehandlers, so a pending save is cancelled when
	 * the activity leaves the screen or returns to it, for example after the camera or the
	 * location-settings dialog; the user then submits again.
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
	 * View mode returns straight to the search list with Nav "viewdist"; edit mode asks for
	 * confirmation first.
	 */
	@Override
	public void onBackPressed() {
		if (viewdist.equals("1")){
			Intent existingIntent = new Intent(
					Edit_Distributor_Activity.this,
					SearchListOfDSRActivity.class);
			existingIntent.putExtra("Nav","viewdist");
			startActivity(existingIntent);
			finish();
		}
		else {
			showbackpressdialogue();
		}
	}

	/**
	 * Yes stops the countdown and returns to the search list with Nav "editdist"; No only closes
	 * the dialog, which cannot be dismissed by tapping outside.
	 */
	private void showbackpressdialogue() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.backnav));
		builder.setCancelable(false);
		builder.setPositiveButton(
				getResources().getString(R.string.yes),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Removehandlers();
						Intent existingIntent = new Intent(
								Edit_Distributor_Activity.this,
								SearchListOfDSRActivity.class);
						existingIntent.putExtra("Nav","editdist");
						startActivity(existingIntent);
						finish();
					}
				});
		builder.setNegativeButton(
				getResources().getString(R.string.no),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.show();
	}

	/**
	 * Fetches the cities of selectedDistrictId: a non-cancellable progress dialog is shown, the
	 * request runs on a background thread via HttpsServerRequest, and onPostExecute parses the
	 * reply on the main thread and hands a fresh city list to selectCity.
	 */
	public class getCityList extends AsyncTask<String, String, String> {

		protected void onPreExecute() {
			mProgressDialog = new ProgressDialog(Edit_Distributor_Activity.this);
			mProgressDialog.setTitle("Processing...");
			mProgressDialog.setMessage("Please wait.");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}
		@Override
		protected String doInBackground(String... params) {

			List<NameValuePair> nameValuePairs = new ArrayList<>(
					2);
			nameValuePairs.add(new BasicNameValuePair("guid", mAppPreferences.getGUID()));
			nameValuePairs.add(new BasicNameValuePair("district_id", selectedDistrictId));
			Log.e("Params", nameValuePairs.toString());
			HttpsServerRequest httpsServerRequest = new HttpsServerRequest(
					"https://api.example/production/services/User_Services/get_cities_list/",
					nameValuePairs);
			return httpsServerRequest.sendRequest();
		}
		protected void onPostExecute(String result) {
			mProgressDialog.dismiss();

			try {
				JSONObject obj = new JSONObject(result);

				// city is replaced with an empty list before the reply is checked, so an error
				// leaves no stale cities.
				city = new ArrayList<>();

				if (obj.getString("result").equalsIgnoreCase("success")) {

					if (isNetworkAvailable()) {
						JSONArray jsonArray = obj.getJSONArray("data");

						if (jsonArray.length() == 0){
							showDialog(getResources().getString(R.string.no_items));
						}
						else {
							for (int i = 0; i < jsonArray.length(); i++) {

								JSONObject object1 = jsonArray.getJSONObject(i);

								String cityName=object1.getString("city_name");
								String cityID=object1.getString("city_id");
								CityModel cityModel=new CityModel(cityID,cityName);
								city.add(cityModel);
							}
							selectCity();
						}

					} else {
						showDialog(getResources().getString(R.string.serverError));
					}

				} else {
					String errors = obj.getString("errors");
					showDialog(errors);

				}

			} catch (JSONException e1) {
				e1.printStackTrace();
				showDialog(getResources().getString(R.string.serverError));
			}
		}
	}

	/**
	 * Adds nothing to the superclass behaviour for configuration changes.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
