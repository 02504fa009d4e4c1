/*
 * Collects a new retailer's details and stores them in the local database under the selected
 * brand. The form covers names, shop, contact, an address chosen from server-fetched state,
 * district and city lists, beat, distributor, outlet category and type, freezer and branding
 * details, visit frequency and up to four photos. Each picker dialog fills a visible text field
 * and a matching id field, such as selectedStateId, catId, outletid, distyId, position or
 * position1, and validateViews later reads those ids. A passing submit starts a 10-second
 * repeating runnable that calls senddata on its third run, with the coordinates LocationActivity
 * holds at that moment. Removehandlers stops that wait and restores the submit button on failed
 * checks, on resume, stop and destroy.
 */
package brasania.lazzaso;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.view.View;
import android.view.View.OnClickListener;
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
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.rey.material.widget.Spinner;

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
 * Extends LocationActivity, whose static latitude and longitude are read by the timer runnable and
 * by senddata. The class itself serves as the click listener for the ids in onClick's switch, and
 * as the checked-change listener for the A/B/C outlet-class radio buttons.
 */
public class RegistrationActivity extends LocationActivity implements OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The next several fields are view references bound once in onCreate; several EditTexts are
     * made non-focusable there so a tap opens a picker instead of the keyboard.
     */
    EditText doorno, streetname, place, etVisitfrq, googlelandmark, kerala, freezecapacity;
    EditText firstNameEditText, lastNameEditText, shopNameEditText, contactNumberEditText, pinCodeEditText, beatDaysButton, distydeposit, marginoffered;
    TextView selectdate, from_date, to_date;
    EditText stateButton, districtButton, cityButton, beatButton, etBeat, etCategory, beatFrequencyBtn, etTypeOutlet, etTypeModerntrade, etBrand, et_Disty, other_editText, competitor_button,cstno_editText,idno_editText;
    EditText oncea_month, twice_month1, twice_month2,chainnameEt;
    TextInputLayout beat_textInput, layout_compprovider;
    LinearLayout classOfOutlet;
    ImageView retailer_imageView, retailer_shop_imageView, idproof_imageView, idproof_imageView2;
    ImageView locationView;
    TextInputLayout input_layout_wholesaleOutlet, input_layout_Typeofoutlets, input_layout_others, input_layout_shopname;
    TextInputLayout textInputLayout_Typeofmoderntrade, textInputLayout_Typeofoutlets, layout_multibrand;
    TextInputLayout textInputLayout_category, textInputLayout_disty;
    TextView submitButton;
    private Spinner mModeSpinner;
    /**
     * outletClass receives classOut when validateViews runs; moderntradeoutletname holds the chain
     * name last picked in selecttypeofmoderntrade.
     */
    String outletClass = "", moderntradeoutletname = "";
    /**
     * Most of these strings hold trimmed form text captured by validateViews just before saving.
     * retailerId may be prefilled from the incoming "data" extra, but senddata always replaces it
     * with a fresh id.
     */
    private String retailerId = "", retailerTypeId = "", firstName = "",cstno="", idproofno="", others="", lastName = "", userImage = "", shopImage = "", shopName = "", dateOfBirth = "", anniversary = "", emailId = "", contact = "", pincode = "", districtName = "", cityName = "";
    /**
     * freezerbrandid is set only by selectkerala and is cleared again whenever the provider is
     * anything but competitive. capacity comes from selectfreezecapacity or from the "other" text
     * field.
     */
    private String freezerbrandid = "",capacity="";
    /**
     * The location and beat ids start as null and distyId as ""; validateViews treats both as not
     * chosen through isNull.
     */
    private String stateID, districtId, cityId, beatId, distyId = "";
    /**
     * catId, outletid and moderntradeid hold ids chosen in the category, outlet-type and
     * modern-trade dialogs; "" means nothing chosen yet.
     */
    private String retailerClass, catId = "", outletid = "", moderntradeid = "", visitFrequency, visitPlan;
    /**
     * Tag text of the checked A/B/C radio button, set by setStatus and cleared whenever the
     * category or an outlet type "22" is picked.
     */
    String classOut = "";
    /**
     * brandvisibility is "1" for exclusive, "2" for multibrand and "" for neither. position holds
     * the visit detail: day numbers 1–7 (Monday = 1), a single date, or two dates joined by a
     * comma. freezertype and freezertypeprovider hold the text chosen by the radio handlers.
     */
    String freezertype = "", freezertypeprovider = "", brandvisibility = "", position = "", position1 = "";
    private AppPreferences mAppPreferences;
    private ArrayList<DistributorRegistrationModel> distributor;
    private ArrayList<DistrictModel> district;
    private ArrayList<CityModel> city;
    private List<String> distyListNames, beatListNames, cityListNames, brandListNames, outletListNames, catlistnames, salesListNames, stateListNames, chainListNames;
    /**
     * Selecting a parent level resets the ids below it to null, so a city id never survives a
     * change of district or state.
     */
    private String selectedCityId = null, selectedStateId = null, selectedDistrictId = null;
    /**
     * Indexes of ticked competitor brands, in the order they were ticked; that order decides the
     * order of names and ids in the result.
     */
    ArrayList<Integer> muserList;
    private String marginprice, distydepositamt;
    ArrayList<DistributorRegistrationModel> list_distributor;
    ArrayList<DistributorRegistrationModel> distyList;
    List<DatabaseModelBeat> beatList;
    ArrayList<Salescategory_Model> list_salescat;
    ArrayList<Freezerbrand_Model> list_freezerbrands;
    ArrayList<Outlettype_Model> list_outlet;
    ArrayList<Moderntrade_Model> list_moderntrade;
    /**
     * Snapshot fields copied from the id and text fields at the start of validateViews and passed
     * on to senddata.
     */
    String outletCategory, outletType, moderntradetype, distictdata, statedata, citydata, beatDay, brandSold, visibleStatus = "", brandVisible;
    /**
     * Comma-and-space separated ids of the chosen competitor brands, such as "5, 9"; "" means none
     * chosen.
     */
    String listcomp_value = "";
    /**
     * Holds the whitespace-stripped competitor brand ids between the OK click and the string
     * conversion into listcomp_value.
     */
    List<String> list2 = new ArrayList<>();
    /**
     * Tick state shared with the multi-choice dialog. It is created once per selectcompetitor
     * call, so later openings show the earlier ticks.
     */
    boolean[] checkeditems;
    /**
     * p1–p7 are the per-day fragments ("1,", "2,", …, "7") that checkboxClickListener joins into
     * position.
     */
    String message,p1,p2,p3,p4,p5,p6, valid_contact, u_id, retClass, Date4;
    CheckBox mon, tue, wed, thur, fri, sat, sun,rbInshop,rbmultibrand,rbexclusive,rbWallpainting,rbOutShop;
    CheckBox[] cbVisibilityStatus;
    RadioButton startwith_mon, startwith_tue, own, company, competitive, distowned,gt,ht,fridge,rbA,rbB,rbC;
    /**
     * picUri–picUri3 hold gallery picks for the four photo slots so that the matching performCrop
     * method can pass them on.
     */
    private Uri picUri,picUri1,picUri2,picUri3,picUri4,picUri5;
    /**
     * Camera request codes, one per photo slot: retailer, shop, first ID proof and second ID
     * proof.
     */
    private static final int CAMERA_REQUEST = 1888,CAMERA_REQUEST1=1999,CAMERA_REQUEST2=1777,CAMERA_REQUEST3=1666;
    RadioGroup radioGroup;
    String regid,s1,s2,s3 = "",statusVisible,p7="";
    /**
     * Gallery request codes. Together with the crop codes 2 and 4–8, the camera codes and code 11
     * for location settings, every request code is distinct, so each result reaches exactly one
     * branch of onActivityResult.
     */
    int RESULT_LOAD_IMAGE=1,RESULT_LOAD_IMAGE1=3,RESULT_LOAD_IMAGE2=9,RESULT_LOAD_IMAGE3=10;
    private ProgressDialog mProgressDialog;
    Toolbar toolbar;
    /**
     * Crop request codes. PIC_CROP–PIC_CROP3 follow gallery picks on older devices, and PIC_CROP4
     * and PIC_CROP5 follow ID-proof camera shots.
     */
    final int PIC_CROP = 2;
    final int PIC_CROP1 = 4;
    final int PIC_CROP2 = 5;
    final int PIC_CROP3 = 6;
    final int PIC_CROP4 = 7;
    final int PIC_CROP5 = 8;
    /**
     * Base64 text of the four photos in slot order: retailer, shop, first ID proof, second ID
     * proof. "" means no photo was taken.
     */
    String encoded = "", encoded1 = "", encoded2 = "", encoded3 = "";
    /**
     * Brand id that chooses the beat list, the distributor query and which local retailer table
     * senddata writes to.
     */
    String selectedbrandid;

    /**
     * Writes the bitmap through the given format and quality into memory, then decodes those bytes
     * back. The result carries the lossy JPEG artefacts at the same pixel size; callers use
     * quality 100 for camera shots and 25 for most gallery and crop results.
     */
    public static Bitmap compress(Bitmap src, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        src.compress(format, quality, os);
        byte[] array = os.toByteArray();
        return BitmapFactory.decodeByteArray(array, 0, array.length);
    }
    /**
     * Countdown ring and label shown in place of the submit button during the location wait.
     */
    ProgressBar circularProgress;
    TextView tv_timer;
    /**
     * Counters for the wait: visitcount counts runnable runs up to 3, newvisitcount drives the
     * ring in steps of 10, and newProgressvisittimer is the seconds left shown in tv_timer.
     */
    int visitcount = 0, newvisitcount = 0, newProgressvisittimer = 30;
    Handler handler2;
    Runnable runnable2;
    /**
     * Optional record passed in as the "data" extra; it prefills the form and is forwarded
     * unchanged to the map screen.
     */
    RetailerRegistrationDetails retailer;
    File f;
    File f1;
    /**
     * latitude and longitude receive LocationActivity's values on each timer run. isfrommap holds
     * the "map" extra that decides whether the landmark field is prefilled.
     */
    String latitude = "", longitude = "", Date1 = "",Date2 = "", isfrommap,locationRet = "";
   String landmarktext = "",doornumbertext="",streetnametext="",placetext="";

    /**
     * Binds every view, makes picker fields non-editable, wires dialogs and listeners, builds the
     * timer runnable and applies any prefill from the intent. Nothing is fetched from the server
     * until a picker is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_new);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mAppPreferences = new AppPreferences(this);
        // Keeps the display on while this window is shown, including the 30-second location wait
        // after submit.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setActionBarPreferences(toolbar, getResources().getString(R.string.retailerRegistration));
        // The toolbar colour comes from preferences as a colour string; Color.parseColor throws
        // IllegalArgumentException if it is not a format it understands.
        String v = mAppPreferences.getcolor();
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        textInputLayout_category = (TextInputLayout) findViewById(R.id.input_layout_Category);
        textInputLayout_disty = (TextInputLayout) findViewById(R.id.input_layout_Disty);
        input_layout_others = (TextInputLayout) findViewById(R.id.input_layout_others);
        input_layout_shopname = (TextInputLayout) findViewById(R.id.input_layout_shopname);

        layout_multibrand = (TextInputLayout) findViewById(R.id.layout_multibrand);
        handler2 = new Handler();
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        circularProgress = (ProgressBar) findViewById(R.id.circularProgress);
        firstNameEditText = (EditText) findViewById(R.id.rettname_editText1);
        cstno_editText = (EditText) findViewById(R.id.cstno_editText);
        idno_editText = (EditText) findViewById(R.id.idno_editText);
        // Default brand id from preferences; a retailer passed in the intent replaces it further
        // down.
        selectedbrandid=mAppPreferences.getselectedbrandid();
        doorno= (EditText) findViewById(R.id.ret_doorno_editText);
       streetname= (EditText) findViewById(R.id.ret_streetname_editText);
        googlelandmark= (EditText) findViewById(R.id.googlelandmark_editText);
        place= (EditText) findViewById(R.id.ret_place_editText);

        locationView= (ImageView) findViewById(R.id.pastePin);

        marginoffered = (EditText) findViewById(R.id.marginoffered);
        distydeposit = (EditText) findViewById(R.id.distydeposit);
        lastNameEditText = (EditText) findViewById(R.id.Last_name_editText1);
        shopNameEditText = (EditText) findViewById(R.id.retailer_shop_editText1);
        contactNumberEditText = (EditText) findViewById(R.id.ret_contact_editText1);
        pinCodeEditText = (EditText) findViewById(R.id.pinCodeEditText);
        et_Disty = (EditText) findViewById(R.id.et_Distributor);
        // The competitor field is tap-only: with focus and input type removed, a tap opens the
        // brand picker instead of a keyboard.
        competitor_button = (EditText) findViewById(R.id.competitor_button);
        competitor_button.setOnClickListener(this);
        competitor_button.setFocusable(false);
        competitor_button.setInputType(InputType.TYPE_NULL);
        other_editText = (EditText) findViewById(R.id.other_editText);
        own = (RadioButton) findViewById(R.id.own);
        company = (RadioButton) findViewById(R.id.company);
        competitive = (RadioButton) findViewById(R.id.competitive);
        distowned = (RadioButton) findViewById(R.id.distowned);
        submitButton = (TextView) findViewById(R.id.tvSubmit);
        mModeSpinner = (Spinner) findViewById(R.id.spinner);
        beat_textInput = (TextInputLayout) findViewById(R.id.input_layout_Beat);
        layout_compprovider = (TextInputLayout) findViewById(R.id.layout_compprovider);
        classOfOutlet = (LinearLayout) findViewById(R.id.class_Outlet);
        input_layout_wholesaleOutlet = (TextInputLayout) findViewById(R.id.input_layout_wholesaleOutlet);
        input_layout_Typeofoutlets = (TextInputLayout) findViewById(R.id.input_layout_Typeofoutlets);
      textInputLayout_Typeofoutlets= (TextInputLayout) findViewById(R.id.input_layout_Typeofoutlets);
        textInputLayout_Typeofmoderntrade = (TextInputLayout) findViewById(R.id.input_layout_Typeofmoderntrade);
        chainnameEt = (EditText) findViewById(R.id.chainname_et);
        retailer_imageView = (ImageView) findViewById(R.id.retailer_imageView);
        retailer_shop_imageView = (ImageView) findViewById(R.id.retailer_shop_imageView);
        idproof_imageView = (ImageView) findViewById(R.id.idproof_imageView);
        idproof_imageView2 = (ImageView) findViewById(R.id.idproof_imageView2);
        stateButton = (EditText) findViewById(R.id.stateButton);
        districtButton = (EditText) findViewById(R.id.districtButton);
        cityButton = (EditText) findViewById(R.id.city_button);
        beatButton = (EditText) findViewById(R.id.beat_button);
        etCategory = (EditText) findViewById(R.id.tv_category);
        etTypeOutlet = (EditText) findViewById(R.id.tv_typeofOutlet);
        etTypeModerntrade = (EditText) findViewById(R.id.tv_typeofModerntrade);
        etBrand = (EditText) findViewById(R.id.tv_Brand);

        beatDaysButton = (EditText) findViewById(R.id.beat_days_button);
        kerala = (EditText) findViewById(R.id.kerala_button);
        freezecapacity = (EditText) findViewById(R.id.capacity_button);
        beatFrequencyBtn = (EditText) findViewById(R.id.beat_freq_button);
        oncea_month = (EditText) findViewById(R.id.once_amonth_1);
        twice_month1 = (EditText) findViewById(R.id.twice_amonth_1);
        twice_month2 = (EditText) findViewById(R.id.twice_amonth_2);
        // Radio group for alternate-day visits; its listener below turns the chosen child into a
        // day list.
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
        gt= (RadioButton) findViewById(R.id.gt);
        ht= (RadioButton) findViewById(R.id.ht1);
        fridge= (RadioButton) findViewById(R.id.fridge);
        // Each day checkbox runs the same listener, which rebuilds position from all seven boxes
        // rather than from the one just clicked.
        mon.setOnClickListener(checkboxClickListener);
        tue.setOnClickListener(checkboxClickListener);
        wed.setOnClickListener(checkboxClickListener);
        thur.setOnClickListener(checkboxClickListener);
        fri.setOnClickListener(checkboxClickListener);
        sat.setOnClickListener(checkboxClickListener);
        sun.setOnClickListener(checkboxClickListener);
        startwith_mon = (RadioButton) findViewById(R.id.start_mon);
        startwith_tue = (RadioButton) findViewById(R.id.start_tue);

        rbA = (RadioButton) findViewById(R.id.rbA);
        rbB = (RadioButton) findViewById(R.id.rbB);
        rbC = (RadioButton) findViewById(R.id.rbC);

        rbInshop= (CheckBox) findViewById(R.id.rbInshop);
        rbexclusive= (CheckBox) findViewById(R.id.rbexclusive);
        rbmultibrand= (CheckBox) findViewById(R.id.rbmultibrand);
        rbWallpainting=(CheckBox) findViewById(R.id.rbWallpainting);
        rbOutShop= (CheckBox) findViewById(R.id.rbOutShop);

        //setListeners
        beat_textInput.setOnClickListener(this);
        // The three branding checkboxes share checkboxClickListener1, which rebuilds visibleStatus
        // from all of them.
        rbInshop.setOnClickListener(checkboxClickListener1);
        rbWallpainting.setOnClickListener(checkboxClickListener1);
        rbOutShop.setOnClickListener(checkboxClickListener1);
        // A view keeps only its last click listener, so for stateButton, districtButton,
        // cityButton, et_Disty and competitor_button the dedicated listeners set later replace
        // this one.
        stateButton.setOnClickListener(this);
        districtButton.setOnClickListener(this);
        cityButton.setOnClickListener(this);
        beatButton.setOnClickListener(this);
        et_Disty.setOnClickListener(this);
        oncea_month.setOnClickListener(this);
        beatDaysButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        beatFrequencyBtn.setOnClickListener(this);
        retailer_shop_imageView.setOnClickListener(this);
        idproof_imageView.setOnClickListener(this);
        idproof_imageView2.setOnClickListener(this);
        retailer_imageView.setOnClickListener(this);
        to_date.setOnClickListener(this);
        from_date.setOnClickListener(this);
        selectdate.setOnClickListener(this);
        rbA.setOnClickListener(this);
        rbB.setOnClickListener(this);
        rbC.setOnClickListener(this);
        chainnameEt.setOnClickListener(this);
        // The freezer-brand and capacity fields are also tap-only and reach selectkerala and
        // selectfreezecapacity through onClick's switch.
        kerala.setOnClickListener(this);
        kerala.setFocusable(false);
        kerala.setInputType(InputType.TYPE_NULL);
        freezecapacity.setOnClickListener(this);
        freezecapacity.setFocusable(false);
        freezecapacity.setInputType(InputType.TYPE_NULL);
        chainnameEt.setFocusable(false);
        chainnameEt.setInputType(InputType.TYPE_NULL);
        // The chain-name field starts as "wholesale" and cannot be typed into.
        chainnameEt.setText("wholesale");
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
        etTypeModerntrade.setFocusable(false);
        etTypeModerntrade.setInputType(InputType.TYPE_NULL);


        // The spinner does not show its own list; a tap opens the same beat dialog as the beat
        // field.
        mModeSpinner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBeat();
            }
        });

        et_Disty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getdistyList();
            }
        });
        // The first tap runs selectcompetitor, which installs the real dialog listener on this
        // field and clicks it at once.
        competitor_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectcompetitor();
            }
        });

        // When the "map" extra equals "1", the landmark is taken from SurveyObjects.location1
        // unless that is empty; any other value leaves the landmark blank.
        isfrommap = getIntent().getStringExtra("map");
        if (isfrommap.equals("1")) {

            if (!SurveyObjects.location1.equals("")) {
                googlelandmark.setText(SurveyObjects.location1);

            }
        } else {
            landmarktext.equals("");
            googlelandmark.setText("");
        }
        // The pin icon opens the map screen and closes this form.
        locationView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goMap();
            }
        });
        // A city list can only be fetched for a chosen district; otherwise the user is told to
        // pick one first.
        cityButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (isNull(selectedDistrictId)) {
                        showDialog(getResources().getString(R.string.select_district));
                   } else {
                        new getCityList().execute();

                   }

            }
        });
        // Choosing a new district makes the current city invalid, so the city id and text are
        // cleared before the district dialog opens.
        districtButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (isNull(selectedStateId)) {
                        showDialog(getResources().getString(R.string.select_state));
                   } else {
                        selectedCityId = null;
                        cityButton.setText("");
                        getdistrictList();
                   }

            }
        });
        // District and city are cleared before the state dialog opens, so they stay cleared even
        // if the dialog is dismissed without a choice.
        stateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                     selectedDistrictId = null;
                    selectedCityId = null;
                    districtButton.setText("");
                    cityButton.setText("");
                    selectstate();

            }
        });


        // Location-wait timer. validateViews posts it 10 seconds after a valid submit, and each
        // run reposts itself for another 10 seconds. On the third run, about 30 seconds after
        // submit, it removes itself and calls senddata.
        runnable2 = new Runnable() {
            public void run() {
                // Copies the coordinates LocationActivity currently holds on every run.
                latitude = LocationActivity.latitude;
                longitude = LocationActivity.longitude;
                visitcount = visitcount + 1;
                // Reposting comes before checknetwork so that, if network or GPS is gone,
                // checknetwork's Removehandlers can cancel this pending post.
                handler2.postDelayed(this, 10000);
                checknetwork();
                // visitcount reaches 3 on the third run; senddata then resets all counters through
                // Removehandlers.
                if (visitcount == 3) {
                    handler2.removeCallbacks(runnable2);
                    senddata();
                    visitcount = 0;
                }
                // Ring progress steps 10, 20, 30 and wraps to 0 past 30.
                newvisitcount = newvisitcount + 10;
                if (newvisitcount > 30) {
                    newvisitcount = 0;
                }
                // Seconds shown count down 30 → 20 → 10; hitting 0 puts the label back to 30.
                newProgressvisittimer = newProgressvisittimer - 10;
                if (newProgressvisittimer == 0) {
                    newProgressvisittimer = 30;
                }

                tv_timer.setText(getResources().getString(R.string.loc2) + " " + newProgressvisittimer + "  " + "secs...");
                circularProgress.setProgress(newvisitcount);

            }
        };
        // Retailer photo. The camera intent has no output file, so the result carries only a small
        // thumbnail in the "data" extra; the gallery pick returns a content Uri. Choices are
        // matched by their label text, so the labels in items and the checks must stay identical.
        retailer_imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {



                final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                builder.setTitle("Add Photo!");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (items[item].equals("Take Photo")) {
                            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                            startActivityForResult(cameraIntent, CAMERA_REQUEST);

                        } else if (items[item].equals("Choose from Gallery")) {
                            Intent i = new Intent(
                                    Intent.ACTION_PICK,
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
        // Shop photo; same flow as the retailer photo, with the CAMERA_REQUEST1 and
        // RESULT_LOAD_IMAGE1 codes.
        retailer_shop_imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {



                final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                builder.setTitle("Add Photo!");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (items[item].equals("Take Photo")) {
                            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                            startActivityForResult(cameraIntent, CAMERA_REQUEST1);
                        } else if (items[item].equals("Choose from Gallery")) {
                            Intent i1 = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(i1, RESULT_LOAD_IMAGE1);
                          } else if (items[item].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();



            }
        });
        // First ID-proof photo. The camera writes the full image to img.jpg in external storage
        // instead of returning a thumbnail, and onActivityResult reads it back from there.
        idproof_imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                builder.setTitle("Add Photo!");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (items[item].equals("Take Photo")) {
                            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // Both ID-proof slots use this same img.jpg path, so each capture
                            // overwrites the file left by the other; each slot encodes its image
                            // as soon as its result arrives.
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory()+File.separator + "img.jpg")));
                            startActivityForResult(cameraIntent, CAMERA_REQUEST2);
                        } else if (items[item].equals("Choose from Gallery")) {
                            Intent i1 = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(i1, RESULT_LOAD_IMAGE2);
                        } else if (items[item].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            }
        });
        // Second ID-proof photo; same flow as the first, with the CAMERA_REQUEST3 and
        // RESULT_LOAD_IMAGE3 codes.
        idproof_imageView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                builder.setTitle("Add Photo!");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (items[item].equals("Take Photo")) {
                            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory()+File.separator + "img.jpg")));
                            startActivityForResult(cameraIntent, CAMERA_REQUEST3);
                        } else if (items[item].equals("Choose from Gallery")) {
                            Intent i1 = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(i1, RESULT_LOAD_IMAGE3);
                        } else if (items[item].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            }
        });
        // Multibrand and exclusive behave as mutually exclusive checkboxes, and each change
        // re-enters the other box's listener.
        rbmultibrand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    // Unchecking exclusive here runs exclusive's else branch, which clears
                    // brandvisibility and hides the competitor layout. The two lines after it
                    // therefore must come second so that "2" and VISIBLE win.
                    rbexclusive.setChecked(false);
                    rbmultibrand.setChecked(true);
                    brandvisibility="2";
                    layout_multibrand.setVisibility(View.VISIBLE);
                }
                else {
                    // Leaving multibrand discards any competitor brands already chosen, so none
                    // are sent for a non-multibrand outlet.
                    rbmultibrand.setChecked(false);
                    listcomp_value="";
                    brandvisibility="";
                    competitor_button.setText("");
                    layout_multibrand.setVisibility(View.GONE);

                }
            }
        });

        // Checking exclusive sets "1" and clears competitor choices. Unchecking multibrand inside
        // this branch first runs multibrand's else branch, which is why "1" is assigned
        // afterwards.
        rbexclusive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    rbexclusive.setChecked(true);
                    rbmultibrand.setChecked(false);
                    brandvisibility="1";
                    competitor_button.setText("");
                     layout_multibrand.setVisibility(View.GONE);
                    listcomp_value="";
                }
                else {
                    layout_multibrand.setVisibility(View.GONE);
                    listcomp_value="";
                    brandvisibility="";
                    competitor_button.setText("");
                    rbexclusive.setChecked(false);

                }
            }
        });

        // Category, outlet type and modern-trade type form a chain: the category decides which
        // outlet types load, and outlet type "22" unlocks the modern-trade list.
        etCategory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory();
            }
        });

        etTypeOutlet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTypeOfOutlet();
            }
        });
        etTypeModerntrade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selecttypeofmoderntrade();
            }
        });
        // Alternate-day visits: child 0 gives odd days "1,3,5,7", starting Monday, and child 1
        // gives even days "2,4,6", starting Tuesday. Any other index leaves position unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup g, int checkedId) {
                pos = radioGroup.indexOfChild(findViewById(checkedId));
                if(pos==0)
                {
                    position="1,3,5,7";
                }
                if(pos==1)
                {
                    position="2,4,6";

                }
            }
        });
        // Radio buttons A, B and C are not in one group here, so setStatus enforces that only one
        // stays checked.
        rbClass = new RadioButton[] { rbA, rbB, rbC};
        for (RadioButton cb: rbClass) {
            cb.setOnCheckedChangeListener(this);
        }

        // Prefill from an optional retailer record: id, brand, first name, shop name and contact
        // number. Its brand id overrides the one from preferences.
        retailer=getIntent().getParcelableExtra("data");
        if (retailer != null) {
            retailerId = retailer.getRetailerID();
            selectedbrandid =retailer.getBrandid();
            firstName = retailer.getfName();
            shopName = retailer.getShopName();
            contact = retailer.getNumber();
            firstNameEditText.setText(firstName);
            shopNameEditText.setText(shopName);
            contactNumberEditText.setText(contact);
        }


        // Leaving the contact field checks the number with the server while online. Offline, a
        // dialog explains why, and pressing OK puts focus back on the field.
        contactNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Networking.isNetworkAvailable(RegistrationActivity.this)) {
                        valid_contact = contactNumberEditText.getText().toString().trim();
                        contactNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        checkRetailerAvailability();
                    } else {
                        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(RegistrationActivity.this);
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
     * Maps the checked freezer-type radio button to the text kept in freezertype; a click that
     * leaves a button unchecked changes nothing.
     */
    public void onRadioButtonClicked(View view) {

        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.gt:
                if (checked)
                { freezertype="GT(glass top)";}
                break;
            case R.id.ht1:
                if (checked)
                    freezertype="HT(Hard top)";
                break;
            case R.id.fridge:
                if (checked)
                    freezertype="Fridge";
                break;
        }
    }
    /**
     * Sets freezertypeprovider from the checked provider button. Only "Competitive Provided" shows
     * the freezer-brand chooser and keeps freezerbrandid; every other choice clears the brand id
     * and its text, so the brand check in validateViews applies only to competitive freezers.
     */
    public void onRadioButtonClicked1(View view) {

        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.own:
                if (checked){
                    freezertypeprovider="Own";
                }
                layout_compprovider.setVisibility(View.GONE);
                freezerbrandid="";
                kerala.setText("");
                break;
            case R.id.company:
                if (checked)
                    freezertypeprovider="Company Provided";
                freezerbrandid="";
                kerala.setText("");
                layout_compprovider.setVisibility(View.GONE);
                break;
            case R.id.competitive:
                if (checked)
                    freezertypeprovider="Competitive Provided";
                layout_compprovider.setVisibility(View.VISIBLE);
                break;
            case R.id.distowned:
                if (checked)
                    freezertypeprovider="Distributor Owned";
                freezerbrandid="";
                kerala.setText("");
                layout_compprovider.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the competitor brand names and ids from the local database, installs a multi-choice
     * dialog as the field's click listener, then clicks the field to open it. Later taps reuse the
     * same tick array and muserList, so earlier choices stay ticked.
     */
    private void selectcompetitor() {
        muserList = new ArrayList<>();
        list_freezerbrands = new ArrayList<>();
        list_freezerbrands = DBHelper.getInstance().getallfreezerbrands();

        // brandid and brandname are parallel arrays: the dialog index of a name is also the index
        // of its id.
        String[] brandid = new String[list_freezerbrands.size()];
        String[] brandname = new String[list_freezerbrands.size()];
        for (int i = 0; i < list_freezerbrands.size(); i++) {
            Freezerbrand_Model model = list_freezerbrands.get(i);
            brandid[i] = model.getBrandid();
            brandname[i] = model.getBrandname();
        }
        brandListNames = Arrays.asList(brandname);
        final CharSequence[] dialogList = brandListNames.toArray(new CharSequence[brandListNames.size()]);
        checkeditems = new boolean[dialogList.length];
        competitor_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder mbuilder = new AlertDialog.Builder(RegistrationActivity.this);
                mbuilder.setTitle(getResources().getString(R.string.selectfreezerbrands));
                mbuilder.setMultiChoiceItems(dialogList, checkeditems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position, boolean ischecked) {
                        // Ticking records the index and clears listcomp_value until OK rebuilds
                        // it; unticking removes the index by value, not by position.
                        if (ischecked) {
                            listcomp_value = "";
                            muserList.add(position);
                            Log.e("muserList", muserList.toString());
                        } else if (muserList.contains(position)) {
                            muserList.remove(Integer.valueOf(position));
                            Log.e("muserList remove", muserList.toString());
                        }
                    }
                });
                mbuilder.setCancelable(false);
                // OK joins the ticked names for display and collects their ids in tick order. For
                // example, ticking index 2 and then index 0 shows "C,A" and stores the ids of
                // entry 2 and then entry 0.
                mbuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String item = "";
                        list2.clear();
                        for (int i = 0; i < muserList.size(); i++) {
                            item = item + dialogList[muserList.get(i)];
                            if (i != muserList.size() - 1) {
                                item = item + ",";
                            }

                            regid = brandid[muserList.get(i)];
                            // All whitespace inside an id is stripped before it is stored.
                            list2.add(regid.replaceAll("\\s+", "").trim());
                        }
                        competitor_button.setText("");
                        competitor_button.setText(item);
                        // Strips the brackets from List.toString: ids ["5","9"] give "[5, 9]" and
                        // then "5, 9"; an empty list gives "[]" and then "".
                        listcomp_value = list2.toString().substring(1, list2.toString().length() - 1);
                        Log.e("list_value", listcomp_value.toString());

                    }
                });
                mbuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                // Clear All resets the tick array, the index list, the shown text and the id
                // string together, so a reopened dialog starts empty.
                mbuilder.setNeutralButton(R.string.clearAll, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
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
        // Opens the dialog on the same tap that started this method.
        competitor_button.performClick();
    }

    /**
     * Fetches the brand's distributors through ServerHelper, caches each one in the local
     * distributor table, then opens the distributor picker. A JSON error, including any missing
     * key in any entry, abandons the whole list with a server-error message.
     */
    private void getdistyList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("brand_id",selectedbrandid);
        new ServerHelper(this, "https://backend.example/production/services/User_Services/get_distributors_list/", params, "Please wait", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        distributor = new ArrayList<>();
                        // Only a "result" of "success" (any letter case) is parsed; otherwise the
                        // server's "errors" text is shown.
                        if (obj.getString("result").equalsIgnoreCase("success")) {
                            // Network availability is checked again after the response, and a lost
                            // connection is reported as a server error.
                            if (isNetworkAvailable(RegistrationActivity.this)) {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                if (jsonArray.length() == 0) {
                                    showDialog(getResources().getString(R.string.no_items));
                                } else {


                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object1 = jsonArray.getJSONObject(i);

                                        String brandid=object1.getString("brand_id");
                                        String dsrrID = object1.getString("distributor_id");
                                        String ownerName = object1.getString("owner_name");
                                        String business_name = object1.getString("business_name");
                                        String contact_no = object1.getString("business_contact_no");
                                        String alt_number = object1.getString("owner_contact_no");
                                        String addr1 = object1.getString("address1");
                                        String addr2 = object1.getString("address2");
                                        String pincode = object1.getString("pincode");
                                        String state = object1.getString("state_id");
                                        String district = object1.getString("district_id");
                                        String city = object1.getString("city_id");
                                        String remarks = object1.getString("remarks");
                                        String business_type = object1.getString("business_type");
                                        String current_turnover = object1.getString("current_turnover");
                                        String lat = object1.getString("lat");
                                        String lang = object1.getString("lang");
                                        String shop_photo = object1.getString("shop_photo");
                                        String user_photo = object1.getString("user_photo");
                                        String billed_by = object1.getString("billed_by");
                                        String regid = object1.getString("region_id");
                                        String code = object1.getString("distributor_code");

                                        DistributorRegistrationModel dsr_model = new DistributorRegistrationModel(brandid,user_photo, shop_photo,ownerName, business_name, contact_no,alt_number, addr1, addr2,pincode, state,district,city, business_type,remarks,"","", current_turnover,dsrrID,lat, lang,"",billed_by,regid,code,"","1","1");
                                        // Each distributor is written to the local table before
                                        // the picker opens, so the list is cached even if the user
                                        // dismisses the dialog.
                                        DBHelper.getInstance().insertIntoNewDistributorTable(dsr_model);
                                        distributor.add(dsr_model);


                                    }
                                    selectDisty();

                                }
                            } else {
                                showDialog(getResources().getString(R.string.serverError));
                            }
                        } else {
                            String errors = obj.getString("errors");
                            showDialog(errors);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }
            }
        };

    }


    /**
     * Fetches the districts of selectedStateId, caches each one locally and opens the district
     * picker; the error handling matches getdistyList.
     */
    private void getdistrictList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", mAppPreferences.getGUID());
        params.put("state_id", selectedStateId);
        new ServerHelper(this, "https://backend.example/production/services/User_Services/get_districts_list/", params, "Please wait", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        district = new ArrayList<>();
                        if (obj.getString("result").equalsIgnoreCase("success")) {
                            if (isNetworkAvailable(RegistrationActivity.this)) {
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
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }
            }
        };

    }


    /**
     * Shows the distributors from the last getdistyList response, skipping entries without an id.
     * The choice sets both the text field and distyId.
     */
    private void selectDisty() {
        distyList = new ArrayList<>();
        list_distributor = new ArrayList<>();
        list_distributor = distributor;
        for (DistributorRegistrationModel dsr : list_distributor) {
            if (dsr.getDistributorid() != null) {
                distyList.add(dsr);
            }
        }
        Log.e("disty", "" + distyList);


        // Parallel arrays: the index chosen in the dialog picks the shop name for display and the
        // id for distyId.
        final String[] distyIds = new String[distyList.size()];
        final String[] distyNames = new String[distyList.size()];
        for (int i = 0; i < distyList.size(); i++) {
            DistributorRegistrationModel model = distyList.get(i);
            distyIds[i] = model.getDistributorid();
            distyNames[i] = model.getShopName();
            distyListNames = Arrays.asList(distyNames);
            Log.e("distnames", "" + distyListNames);
        }
        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
        adb.setTitle(getResources().getString(R.string.selectDistributor));
        adb.setItems(distyNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                et_Disty.setText(distyNames[which]);
                distyId = distyIds[which];


            }
        });
        adb.show();

    }

    /**
     * Beats come from the local database for the current brand only; an empty list shows a message
     * instead of a dialog.
     */
    public void selectBeat() {
        beatList = new ArrayList<>();
        beatList = DBHelper.getInstance().getAllBeats(selectedbrandid);
        if (beatList.isEmpty()) {
            showDialog(getResources().getString(R.string.beatNotAvilabledialog));
        } else {
            final String[] beatIds = new String[beatList.size()];
            final String[] beatNames = new String[beatList.size()];
            for (int i = 0; i < beatList.size(); i++) {
                DatabaseModelBeat model = beatList.get(i);
                beatIds[i] = model.getBeatID();
                beatNames[i] = model.getBeatName();
                beatListNames = Arrays.asList(beatNames);
            }
            android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
            adb.setTitle(getResources().getString(R.string.select_beat));
            adb.setItems(beatNames, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    beatButton.setText(beatNames[which]);
                    beatId = beatIds[which];


                }
            });
            adb.show();

        }


    }

    /**
     * Lists the cities from the last getCityList response, deduplicated and sorted by name, and
     * stores the chosen city's id in selectedCityId.
     */
    public void selectCity() {
        removeDuplicates();
        cityList = new ArrayList<>();
        // cityList refers to the same list as city, which removeDuplicates has just reordered in
        // place.
        cityList = city;
        if (cityList.isEmpty()) {
            showDialog("city not available");
        } else {
            final String[] cityid = new String[cityList.size()];
            final String[] cityname = new String[cityList.size()];
            for (int i = 0; i < cityList.size(); i++) {
                CityModel model = cityList.get(i);
                cityid[i] = model.getCityId();
                cityname[i] = model.getCityName();
                cityListNames = Arrays.asList(cityname);
            }
            android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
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
     * Duplicates are removed only as far as CityModel's equals and hashCode define them. The
     * remaining cities are sorted with String.compareTo, which is case-sensitive, so "Zeta" sorts
     * before "alpha".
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
     * States come from the local database and are sorted by name before display; choosing one sets
     * selectedStateId, which getdistrictList sends.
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
            final String[] statename = new String[stateList.size()];
            for (int i = 0; i < stateList.size(); i++) {
                StateModel model = stateList.get(i);
                stateid[i] = model.getStateId();
                statename[i] = model.getStateName();
                stateListNames = Arrays.asList(statename);
            }
            android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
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
     * Lists the districts from the last getdistrictList response in server order and stores the
     * chosen district's id in selectedDistrictId.
     */
    public void selectdistrict() {
        districtList = new ArrayList<>();
        districtList = district;
        if (districtList.isEmpty()) {
            showDialog("district not available");
        } else {

            final String[] districtid = new String[districtList.size()];
            final String[] districtname = new String[districtList.size()];
            for (int i = 0; i < districtList.size(); i++) {
                DistrictModel model = districtList.get(i);
                districtid[i] = model.getDistrictId();
                districtname[i] = model.getDistrictName();
                distyListNames = Arrays.asList(districtname);
            }
            android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
            adb.setTitle(getResources().getString(R.string.select_district));
            adb.setItems(districtname, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    districtButton.setText(districtname[which]);
                    selectedDistrictId = districtid[which];


                }
            });
            adb.show();
        }
    }


    /**
     * Click handler for views registered with this activity; ids not listed in the switch are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Submit only validates here; saving happens later, from the timer runnable.
            case R.id.tvSubmit: {
                validateViews();
                break;
            }
            case R.id.input_layout_Beat:
                selectBeat();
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

    /**
     * Turns each photo result into a preview and Base64 text. Each of the four slots follows the
     * same pattern: camera, then gallery, then an optional crop result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        /** capturing images**/
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // Retailer camera shot: the thumbnail from the "data" extra is re-encoded at quality
            // 100. The first Base64 value is overwritten by the second, so the saved text matches
            // the recompressed preview.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            encoded=ConstantsHelper.toBase64(photo);
            photo = compress(photo, Bitmap.CompressFormat.JPEG, 100);
            retailer_imageView.setImageBitmap(photo);
            encoded=ConstantsHelper.toBase64(photo);

        }


        /** capturing images from gallery**/
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK) {
            try

            {
                // On API 24 and above the full gallery image is loaded and recompressed at quality
                // 25; older versions go through performCrop, whose result comes back as PIC_CROP.
                picUri=data.getData();
                if (Build.VERSION.SDK_INT >= 24) {
                    Bitmap selectedImage;
                    try {
                        selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), picUri);
                        encoded=ConstantsHelper.toBase64(selectedImage);
                        selectedImage= compress(selectedImage, Bitmap.CompressFormat.JPEG, 25);
                        retailer_imageView.setImageBitmap(selectedImage);
                        encoded=ConstantsHelper.toBase64(selectedImage);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    performCrop();
                }






            }
            catch (NullPointerException e){
                e.printStackTrace();
            }
        } else if (requestCode == PIC_CROP) {

            // This crop branch does not check resultCode. A cancelled crop usually leaves data
            // null, and the caught NullPointerException keeps the previous photo.
            try {
                //get the returned data
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                encoded=ConstantsHelper.toBase64(photo);
                photo= compress(photo, Bitmap.CompressFormat.JPEG, 25);
                retailer_imageView.setImageBitmap(photo);
                encoded=ConstantsHelper.toBase64(photo);
                // Only the retailer photo is also kept in preferences.
                mAppPreferences.setImage(encoded);

            }
            catch (NullPointerException e){

            }
        }

        // Shop camera shot, handled like the retailer shot but stored in encoded1.
        if (requestCode == CAMERA_REQUEST1 && resultCode == Activity.RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            encoded1=ConstantsHelper.toBase64(photo);
            photo = compress(photo, Bitmap.CompressFormat.JPEG, 100);
            retailer_shop_imageView.setImageBitmap(photo);
            encoded1=ConstantsHelper.toBase64(photo);
        }
        // Shop gallery pick; the API split matches the retailer slot, with the crop result
        // arriving as PIC_CROP1.
        if (requestCode == RESULT_LOAD_IMAGE1 && resultCode == Activity.RESULT_OK
               ) {
            try {
                picUri1 = data.getData();
                if (Build.VERSION.SDK_INT >= 24) {
                    Bitmap selectedImage1;
                    try {
                        selectedImage1 = MediaStore.Images.Media.getBitmap(getContentResolver(), picUri1);
                        encoded1=ConstantsHelper.toBase64(selectedImage1);
                        selectedImage1= compress(selectedImage1, Bitmap.CompressFormat.JPEG, 25);
                        retailer_shop_imageView.setImageBitmap(selectedImage1);
                        encoded1=ConstantsHelper.toBase64(selectedImage1);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    performCrop1();
                }
            }
            catch (NullPointerException e){

            }
        } else if (requestCode == PIC_CROP1) {
            // Shop crop result; a cancelled crop leaves the previous shop photo.
            try {
                //get the returned data
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                encoded1=ConstantsHelper.toBase64(photo);
                photo= compress(photo, Bitmap.CompressFormat.JPEG, 25);
                retailer_shop_imageView.setImageBitmap(photo);
                encoded1=ConstantsHelper.toBase64(photo);
            }
            catch (NullPointerException e){

            }
        }


        // First ID-proof camera shot. On API 24 and above img.jpg is decoded directly; if the file
        // cannot be decoded, the exception is logged and encoded2 keeps its previous value.
        if (requestCode == CAMERA_REQUEST2 &&resultCode==Activity.RESULT_OK) {
           if (Build.VERSION.SDK_INT >= 24) {
               try {
                   Bitmap photo = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + File.separator + "img.jpg");
                   photo = compress(photo, Bitmap.CompressFormat.JPEG, 100);
                   idproof_imageView.setImageBitmap(photo);
                   encoded2=ConstantsHelper.toBase64(photo);
               } catch (Exception e) {
                   e.printStackTrace();
               }
           } else {

               //  get the Uri for the captured image
               File file1 = new File(Environment.getExternalStorageDirectory() + File.separator + "img.jpg");
               // crop the captured image using an other intent
               try {
                  /* the user's device may not support cropping */
                   cropCapturedImage2(Uri.fromFile(file1));
               } catch (ActivityNotFoundException aNFE) {
                   //display an error message if user device doesn't support
                   String errorMessage = "Sorry - your device doesn't support the crop action!";
                   Toast toast = Toast
                           .makeText(RegistrationActivity.this, errorMessage, Toast.LENGTH_SHORT);
                   toast.show();

               }
           }
        } else if (requestCode == PIC_CROP4) {

            // Crop result of the first ID-proof shot at quality 100; a missing result shows a
            // toast instead of changing the photo.
            try {
                //get the returned data
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                photo= compress(photo, Bitmap.CompressFormat.JPEG, 100);
                idproof_imageView.setImageBitmap(photo);
                encoded2=ConstantsHelper.toBase64(photo);
            }
            catch (NullPointerException e){
                //display an error message if user device doesn't support
                String errorMessage = "Sorry - your device doesn't support other crop action!";
                Toast toast = Toast
                        .makeText(RegistrationActivity.this, errorMessage, Toast.LENGTH_LONG);
                toast.show();
            }
        }

        // First ID-proof gallery pick: quality 25 on API 24 and above, or performCrop2 and then
        // PIC_CROP2 below that.
        if (requestCode == RESULT_LOAD_IMAGE2 && resultCode == Activity.RESULT_OK) {
            try

            {
                picUri2 = data.getData();
                if (Build.VERSION.SDK_INT >= 24) {
                    Bitmap selectedImage3;
                    try {
                        selectedImage3 = MediaStore.Images.Media.getBitmap(getContentResolver(), picUri2);
                        encoded2=ConstantsHelper.toBase64(selectedImage3);
                        selectedImage3= compress(selectedImage3, Bitmap.CompressFormat.JPEG, 25);
                        idproof_imageView.setImageBitmap(selectedImage3);
                        encoded2=ConstantsHelper.toBase64(selectedImage3);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    performCrop2();
                }






            }
            catch (NullPointerException e){

            }
        } else if (requestCode == PIC_CROP2) {

            // Unlike the other crop branches, only the recompressed bitmap is encoded here.
            try {
                //get the returned data
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                photo= compress(photo, Bitmap.CompressFormat.JPEG, 25);
                idproof_imageView.setImageBitmap(photo);
                encoded2=ConstantsHelper.toBase64(photo);

            }
            catch (NullPointerException e){

            }
        }

        // Second ID-proof camera shot; it reads the same img.jpg as the first slot, and the crop
        // result arrives as PIC_CROP5.
        if (requestCode == CAMERA_REQUEST3 &&resultCode==Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    Bitmap photo = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + File.separator + "img.jpg");
                    encoded3 = ConstantsHelper.toBase64(photo);
                    photo = compress(photo, Bitmap.CompressFormat.JPEG, 100);
                    idproof_imageView2.setImageBitmap(photo);
                    encoded3 = ConstantsHelper.toBase64(photo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {


                //  get the Uri for the captured image
                File file2 = new File(Environment.getExternalStorageDirectory() + File.separator + "img.jpg");

                // crop the captured image using an other intent
                try {
                  /* the user's device may not support cropping */
                    cropCapturedImage(Uri.fromFile(file2));
                } catch (ActivityNotFoundException aNFE) {
                    //display an error message if user device doesn't support
                    String errorMessage = "Sorry - your device doesn't support the crop action!";
                    Toast toast = Toast.makeText(RegistrationActivity.this, errorMessage, Toast.LENGTH_SHORT);
                    toast.show();

                }
            }
        } else if (requestCode == PIC_CROP5) {

            // Crop result of the second ID-proof shot, at quality 100; a missing result shows a
            // toast.
            try {
                //get the returned data
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                encoded3=ConstantsHelper.toBase64(photo);
                photo= compress(photo, Bitmap.CompressFormat.JPEG, 100);
                idproof_imageView2.setImageBitmap(photo);
                encoded3=ConstantsHelper.toBase64(photo);
            }
            catch (NullPointerException e){
                //display an error message if user device doesn't support
                String errorMessage = "Sorry - your device doesn't support other crop action!";
                Toast toast = Toast
                        .makeText(RegistrationActivity.this, errorMessage, Toast.LENGTH_LONG);
                toast.show();
            }
        }

        // Second ID-proof gallery pick: quality 25 on API 24 and above, or performCrop3 and then
        // PIC_CROP3 below that.
        if (requestCode == RESULT_LOAD_IMAGE3 && resultCode == Activity.RESULT_OK) {
            try

            {
                picUri3 = data.getData();
                if (Build.VERSION.SDK_INT >= 24) {
                Bitmap selectedImage4;
                try {
                    selectedImage4 = MediaStore.Images.Media.getBitmap(getContentResolver(), picUri3);
                    encoded3 = ConstantsHelper.toBase64(selectedImage4);
                    selectedImage4 = compress(selectedImage4, Bitmap.CompressFormat.JPEG, 25);
                    idproof_imageView2.setImageBitmap(selectedImage4);
                    encoded3 = ConstantsHelper.toBase64(selectedImage4);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                performCrop3();
            }
            }
            catch (NullPointerException e){

            }
        } else if (requestCode == PIC_CROP3) {

            // Crop result of the second ID-proof gallery pick; a cancelled crop keeps the previous
            // photo.
            try {
                //get the returned data
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                encoded3=ConstantsHelper.toBase64(photo);
                photo= compress(photo, Bitmap.CompressFormat.JPEG, 25);
                idproof_imageView2.setImageBitmap(photo);
                encoded3=ConstantsHelper.toBase64(photo);
            }
            catch (NullPointerException e){

            }
        }
    }


    /**
     * Sends picUri to an external crop activity for a 312×312 square. If no activity handles the
     * crop action, the exception is swallowed and the retailer photo stays as it was.
     */
    private void performCrop()    {
        try
        {
            //call the standard crop action intent
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            //indicate image type and Uri
            cropIntent.setDataAndType(picUri, "image");
            //set crop properties
            cropIntent.putExtra("crop", "true");
            //indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent.putExtra("outputX", 312);
            cropIntent.putExtra("outputY", 312);
            //retrieve data on return
            cropIntent.putExtra("return-data", true);
            //start the activity - we handle returning
            startActivityForResult(cropIntent, PIC_CROP);
        }
        catch(ActivityNotFoundException anfe)
        {
        }
    }
    /**
     * Crops a captured second ID-proof image to 256×256. ActivityNotFoundException is not caught
     * here; the caller catches it and shows a toast.
     */
    public void cropCapturedImage(Uri picUri5) {
        //call the standard crop action intent (the user device may not support it)
        final Intent cropIntent = new Intent("com.android.camera.action.CROP");
        //indicate image type and Uri
        cropIntent.setDataAndType(picUri5, "image/*");
        //set crop properties
        cropIntent.putExtra("crop", "true");
        //indicate aspect of desired crop
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        //indicate output X and Y
        cropIntent.putExtra("outputX", 256);
        cropIntent.putExtra("outputY", 256);
        //retrieve data on return
        cropIntent.putExtra("return-data", true);
        //start the activity - we handle returning in onActivityResult
        startActivityForResult(cropIntent, PIC_CROP5);
    }


    /**
     * Same crop request as cropCapturedImage, for the first ID-proof shot, with the result
     * arriving as PIC_CROP4.
     */
    public void cropCapturedImage2(Uri picUri4) {
        //call the standard crop action intent (the user device may not support it)
        final Intent cropIntent = new Intent("com.android.camera.action.CROP");
        //indicate image type and Uri
        cropIntent.setDataAndType(picUri4, "image/*");
        //set crop properties
        cropIntent.putExtra("crop", "true");
        //indicate aspect of desired crop
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        //indicate output X and Y
        cropIntent.putExtra("outputX", 256);
        cropIntent.putExtra("outputY", 256);
        //retrieve data on return
        cropIntent.putExtra("return-data", true);
        //start the activity - we handle returning in onActivityResult
        startActivityForResult(cropIntent, PIC_CROP4);
    }

    /**
     * Crops the shop gallery pick to 256×256; a missing crop activity silently leaves the photo
     * unchanged.
     */
    private void performCrop1()    {
        try
        {
            //call the standard crop action intent
            Intent cropIntent1 = new Intent("com.android.camera.action.CROP");
            //indicate image type and Uri
            cropIntent1.setDataAndType(picUri1, "image");
            //set crop properties
            cropIntent1.putExtra("crop", "true");
            //indicate aspect of desired crop
            cropIntent1.putExtra("aspectX", 1);
            cropIntent1.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent1.putExtra("outputX", 256);
            cropIntent1.putExtra("outputY", 256);
            //retrieve data on return
            cropIntent1.putExtra("return-data", true);
            //start the activity - we handle returning
            startActivityForResult(cropIntent1, PIC_CROP1);
        }
        catch(ActivityNotFoundException anfe)
        {
        }
    }

    /**
     * Crops the first ID-proof gallery pick; the result arrives as PIC_CROP2.
     */
    private void performCrop2()    {
        try
        {
            //call the standard crop action intent
            Intent cropIntent2 = new Intent("com.android.camera.action.CROP");
            //indicate image type and Uri
            cropIntent2.setDataAndType(picUri2, "image");
            //set crop properties
            cropIntent2.putExtra("crop", "true");
            //indicate aspect of desired crop
            cropIntent2.putExtra("aspectX", 1);
            cropIntent2.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent2.putExtra("outputX", 256);
            cropIntent2.putExtra("outputY", 256);
            //retrieve data on return
            cropIntent2.putExtra("return-data", true);
            //start the activity - we handle returning
            startActivityForResult(cropIntent2, PIC_CROP2);
        }
        catch(ActivityNotFoundException anfe)
        {
        }
    }


    /**
     * Crops the second ID-proof gallery pick; the result arrives as PIC_CROP3.
     */
    private void performCrop3()    {
        try
        {
            //call the standard crop action intent
            Intent cropIntent2 = new Intent("com.android.camera.action.CROP");
            //indicate image type and Uri
            cropIntent2.setDataAndType(picUri3, "image");
            //set crop properties
            cropIntent2.putExtra("crop", "true");
            //indicate aspect of desired crop
            cropIntent2.putExtra("aspectX", 1);
            cropIntent2.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent2.putExtra("outputX", 256);
            cropIntent2.putExtra("outputY", 256);
            //retrieve data on return
            cropIntent2.putExtra("return-data", true);
            //start the activity - we handle returning
            startActivityForResult(cropIntent2, PIC_CROP3);
        }
        catch(ActivityNotFoundException anfe)
        {
        }
    }

    /**
     * Opens the map screen with "Nav" set to "ret_reg" and the prefill record, then finishes this
     * form, so values typed so far are not carried along; only retailer travels with the intent.
     */
    private void goMap()
    {
        Intent visitIntent=new Intent(this,MapActivity.class);
        visitIntent.putExtra("Nav","ret_reg");
        visitIntent.putExtra("retdata", retailer);
        startActivity(visitIntent);
        finish();
    }

    /**
     * Copies every field into its snapshot, then runs a fixed chain of checks; the first failing
     * check shows its message and ends the method. A full pass verifies network and GPS, then
     * starts the 30-second location wait instead of saving at once.
     */
    private void validateViews() {
        firstName = firstNameEditText.getText().toString().trim();
        marginprice = marginoffered.getText().toString().trim();
        distydepositamt = distydeposit.getText().toString().trim();
        cstno = cstno_editText.getText().toString().trim();
        idproofno = idno_editText.getText().toString().trim();
        shopName = shopNameEditText.getText().toString().trim();
        contact = contactNumberEditText.getText().toString().trim();
        pincode = pinCodeEditText.getText().toString().trim();
        // City, state and district are sent as ids, not as the names shown in the buttons.
        citydata = selectedCityId;
        statedata = selectedStateId;
        distictdata = selectedDistrictId;
        statusVisible=visibleStatus;
        brandVisible=brandvisibility;
        beatDay = textFromView(beatDaysButton);
        outletCategory = catId;
        outletType = outletid;
        moderntradetype = moderntradeid;
        brandSold = textFromView(etBrand);
        Log.e("position2",position);
        outletClass=classOut;
        doornumbertext=doorno.getText().toString().trim();
        streetnametext=streetname.getText().toString().trim();
        landmarktext=googlelandmark.getText().toString().trim();
        placetext=place.getText().toString().trim();

        // Category "1" needs no outlet type, because choosing it fixes the type text to
        // "Wholesale" and leaves outletid empty.
        if (TextUtils.isEmpty(outletCategory)) {
            showDialog(getResources().getString(R.string.plsselectCategory));
        }
        else if (!outletCategory.equals("1") && TextUtils.isEmpty(outletType)){
            showDialog(getResources().getString(R.string.selectOutlettype));
        }
        else if (outletType.equals("22") && TextUtils.isEmpty(moderntradetype)) {
            // Outlet type "22" also needs a modern-trade chain.
            showDialog(getResources().getString(R.string.selectModerntardeOutlet));
        }
        else if (isNull(distyId)) {
            showDialog(getResources().getString(R.string.pleaseselectDistributor));
        }
        else if (TextUtils.isEmpty(firstName)) {
            showDialog(getResources().getString(R.string.pleaseenterfirstName));
            firstNameEditText.requestFocus();
        }
        else if (!outletid.equals("22") && TextUtils.isEmpty(shopName)) {
            // Shop name is required except for outlet type "22", where the chosen chain name is
            // copied into the hidden shop-name field.
            showDialog(getResources().getString(R.string.pleaseentershopName));
            shopNameEditText.requestFocus();
        }
        else if (TextUtils.isEmpty(contact)) {
            showDialog(getResources().getString(R.string.pleaseentercontactno));
            contactNumberEditText.requestFocus();
        } else if (!isValidMobileNumber(contact)) {
            showDialog(getResources().getString(R.string.mobilenumberVAlidation));
            contactNumberEditText.requestFocus();
        }
        else if (pincode.length() < 6) {
            // Only the length is checked: "56001" fails with 5 characters, while any 6 or more
            // characters pass.
            showDialog(getResources().getString(R.string.pleaseenterpincode));
            pinCodeEditText.requestFocus();
        }
       else if (isNull(selectedStateId)) {
            showDialog(getResources().getString(R.string.select_state));
        }
        else if (isNull(selectedDistrictId)) {
            showDialog(getResources().getString(R.string.select_district));
        }
        else if (isNull(selectedCityId)) {
            showDialog(getResources().getString(R.string.select_city));
        }
        else if (isNull(beatId)) {
            showDialog(getResources().getString(R.string.pleaseselectBeat));
        }
        else if (isNull(position1)) {
            // position1 is the frequency code "1"–"5" set in selectSubDay; position is checked
            // separately below.
            showDialog("Please Select Visit frequency");
        }
        else if (outletCategory.equals("2") && TextUtils.isEmpty(outletClass)) {
            // Category "2" always needs an A/B/C class; category "4" is checked in the second
            // stage.
            showDialog(getResources().getString(R.string.pleaseselectOutletClass));
        }

        else {
            // Non-empty "other" text replaces capacity: choosing "other" and typing "150 lt" sends
            // "150 lt". With the text empty, capacity stays "other" and the next check asks for
            // it.
            others = other_editText.getText().toString().trim();
            if (!TextUtils.isEmpty(others)) {
                capacity = others;
            }
           if (capacity.equals("other") && TextUtils.isEmpty(others)) {
                showDialog(getResources().getString(R.string.pleaseenterother));
            }  else if (freezertypeprovider.equals("Competitive Provided") && freezerbrandid.equals("")) {
               showDialog(getResources().getString(R.string.selectfreezerbrands));
           }
            else if (outletCategory.equals("4") && !outletid.equals("22")  && TextUtils.isEmpty(outletClass)) {
                // Category "4" needs a class unless its outlet type is "22", which hides the class
                // buttons.
                showDialog(getResources().getString(R.string.pleaseselectOutletClass));
            }
            else if (isNull(position)) {
                // position is empty when, for example, Alternate was chosen without a start day or
                // a date was never picked.
                showDialog("Please Select frequency details");
            }
            else if (brandvisibility.equals("2") && listcomp_value.equals("")){
                showDialog(getResources().getString(R.string.selectfreezerbrands));
            }
            else {
                // If the GPS query throws, gps_enabled stays false and the user is sent to
                // location settings.
                boolean gps_enabled = false;
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ignored) {
                }
                if (!Networking.isNetworkAvailable(getBaseContext())) {
                    Removehandlers();
                    showDialog(getResources().getString(R.string.internet));
                } else if (!gps_enabled) {
                    Removehandlers();
                    // GPS off: the wait is cancelled and OK starts the Play services
                    // location-settings request.
                    android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
                    dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                    dialog.setPositiveButton(getResources().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                    Removehandlers();
                                    displayLocationSettingsRequest();
                                }
                            });
                    dialog.show();

                } else {

                    // All checks passed: the counters reset, the submit button is hidden so it
                    // cannot be tapped again, and the countdown appears.
                    visitcount = 0;
                    newvisitcount = 0;
                    newProgressvisittimer = 30;
                    circularProgress.setProgress(0);
                    submitButton.setVisibility(View.GONE);
                    circularProgress.setVisibility(View.VISIBLE);
                    tv_timer.setVisibility(View.VISIBLE);
                    tv_timer.setText(getResources().getString(R.string.loc2) + " " + newProgressvisittimer + "  " + "secs...");
                    // Removing before posting keeps exactly one pending run even if this path is
                    // reached twice.
                    handler2.removeCallbacks(runnable2);
                    handler2.postDelayed(runnable2, 10000);
                }
            }
        }
    }

    /**
     * Saves the snapshot taken by validateViews as a RetailerRegistrationDetails row. The brand id
     * decides the table: "1", "2" and "3" each have their own insert; any other id saves nothing
     * and shows no dialog.
     */
    private void senddata() {

        // Stops the wait first, which also brings back the submit button.
        Removehandlers();
        // A new id is generated on every save, so an id from the prefill record is not reused.
        retailerId = getUniqueId();
        Date date1 = new Date();
        // Timestamp with milliseconds after a colon, formatted with Locale.US so the digits stay
        // ASCII in any device language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
        String str_date = sdf.format(date1);

        // Coordinates come directly from LocationActivity's statics at this moment, not from the
        // copies the runnable made. The arguments are positional, so their order must match the
        // RetailerRegistrationDetails constructor.
        RetailerRegistrationDetails ret = new RetailerRegistrationDetails(selectedbrandid, retailerId, firstName, lastName, encoded, shopName,encoded1, doornumbertext, streetnametext, emailId, contact,landmarktext,placetext, pincode, statedata, distictdata, citydata, beatId, "", beatDay, outletClass, outletCategory, statusVisible, outletType, brandSold, "0", LocationActivity.latitude, LocationActivity.longitude,position,position1, str_date, distyId,"", u_id,"0",moderntradetype,brandVisible,freezertype,freezertypeprovider,capacity,freezerbrandid,cstno,idproofno,encoded2,encoded3,listcomp_value,marginprice,distydepositamt);


        // A positive insert result shows the success dialog, which leads to the dashboard; a
        // result of 0 or less gives no message.
        if (selectedbrandid.equals("1")) {
            if (DBHelper.getInstance().insertIntoNewRetailerTable(ret) > 0) {
                showDialog2(getResources().getString(R.string.newregistrations_Done));
            }
        }
        if (selectedbrandid.equals("2")) {
            if (DBHelper.getInstance().insertIntoNewRetailerTableskei(ret) > 0) {
                showDialog2(getResources().getString(R.string.newregistrations_Done));
            }
        }
        if (selectedbrandid.equals("3")) {
            if (DBHelper.getInstance().insertIntoNewRetailerTableucjohn(ret) > 0) {
                showDialog2(getResources().getString(R.string.newregistrations_Done));
            }
        }
    }

    /**
     * Single-choice freezer-brand picker for competitive freezers; the chosen brand's id goes to
     * freezerbrandid.
     */
    protected void selectkerala() {

        list_freezerbrands = new ArrayList<>();
        list_freezerbrands = DBHelper.getInstance().getallfreezerbrands();

        final String[] brandid = new String[list_freezerbrands.size()];
        final String[] brandname = new String[list_freezerbrands.size()];
        for (int i = 0; i < list_freezerbrands.size(); i++) {
            Freezerbrand_Model model = list_freezerbrands.get(i);
            brandid[i] = model.getBrandid();
            brandname[i] = model.getBrandname();
            brandListNames = Arrays.asList(brandname);
        }
        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
        adb.setTitle(getResources().getString(R.string.selectfreezerbrands));
        adb.setItems(brandname, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                kerala.setTextColor(Color.BLACK);
                kerala.setText(brandname[which]);
                freezerbrandid = brandid[which];
            }
        });
        adb.show();
    }
     /**
      * Fixed capacity choices. Index 4, "other", shows the free-text field; any other choice hides
      * it and clears its text, so old text cannot override capacity.
      */
     protected void selectfreezecapacity() {
        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
        adb.setTitle(getResources().getString(R.string.selectcapacity));

        // The third entry keeps its surrounding spaces, and capacity stores it exactly as listed.
        final String[] items={"100 lt","200 lt"," 300 lt ","400 lt","other"};

        adb.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                freezecapacity.setText(items[which]);
                capacity=items[which];
                if(which==4){
                    input_layout_others.setVisibility(View.VISIBLE);

                } else {
                    input_layout_others.setVisibility(View.GONE);
                    other_editText.setText("");
                }

            }
        });
        adb.show();
    }


    /**
     * Visit-frequency picker: Everyday, Alternate, Other, Once a month and Twice a month set
     * position1 to "1" through "5". Every choice first empties position, and only the views needed
     * to fill it again are left visible.
     */
    protected void selectSubDay() {
        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
        adb.setTitle(getResources().getString(R.string.selectVisitFrequency));

        final String[] items = {"Everyday","Alternate","Other","Once a month","Twice a month"};
        adb.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Earlier twice-a-month dates are discarded only when both were set; a lone Date1
                // survives a change of frequency.
                if (!Date1.equals("") && !Date2.equals("")) {
                    Date1 ="";
                    Date2 ="";
                }
                position="";
                beatDaysButton.setText(items[which]);
                visitPlan = items[which];
                // Everyday fills position right away with all seven days, Monday = 1 through
                // Sunday = 7.
                if (which == 0) {
                    radioGroup.setVisibility(View.GONE);
                    final LinearLayout l = (LinearLayout) findViewById(R.id.other);
                    l.setVisibility(View.GONE);
                    selectdate.setVisibility(View.GONE);
                    oncea_month.setVisibility(View.GONE);
                    from_date.setVisibility(View.GONE);
                    to_date.setVisibility(View.GONE);
                    twice_month1.setVisibility(View.GONE);
                    twice_month2.setVisibility(View.GONE);
                    position1 = "1";
                    if (position1.equals("1")) {
                        position = "1,2,3,4,5,6,7";
                        Log.e("Everyday_idpossss", position);
                    }
                }

                // Alternate clears both start buttons; position stays "" until the radio group
                // listener sets odd or even days.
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
                    final LinearLayout l = (LinearLayout) findViewById(R.id.other);
                    l.setVisibility(View.GONE);
                    position1 = "2";
                    Log.e("Alternate_id", position1);
                }


                // Other unticks all days; position is rebuilt from the boxes on the next tick.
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
                    final LinearLayout l = (LinearLayout) findViewById(R.id.other);
                    l.setVisibility(View.VISIBLE);
                    selectdate.setVisibility(View.GONE);
                    oncea_month.setVisibility(View.GONE);
                    from_date.setVisibility(View.GONE);
                    to_date.setVisibility(View.GONE);
                    twice_month1.setVisibility(View.GONE);
                    twice_month2.setVisibility(View.GONE);

                }
                // Once a month: position becomes the single date picked in selectDate1.
                if (which == 3) {
                    position1 = "4";
                    final LinearLayout l = (LinearLayout) findViewById(R.id.other);
                    l.setVisibility(View.GONE);
                    selectdate.setVisibility(View.VISIBLE);
                    oncea_month.setVisibility(View.VISIBLE);
                    radioGroup.setVisibility(View.GONE);
                    from_date.setVisibility(View.GONE);
                    to_date.setVisibility(View.GONE);
                    twice_month1.setVisibility(View.GONE);
                    twice_month2.setVisibility(View.GONE);
                    oncea_month.setText("");
                    oncea_month.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectDate1();
                        }
                    });

                }


                // Twice a month: the first date comes from selectDate2 and the second from
                // selectDate3, and only a second date that differs from the first fills position.
                if (which == 4) {
                    position1 = "5";
                    Log.e("twiceamonth_id", position1);
                    final LinearLayout l = (LinearLayout) findViewById(R.id.other);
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
                    twice_month1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectDate2();
                        }
                    });

                    twice_month2.setOnClickListener(new OnClickListener() {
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
    /**
     * Category picker from the local database. Every choice resets the outlet type, modern-trade
     * id and class, so no stale child selection survives a category change.
     */
    protected void selectCategory() {
        list_salescat = new ArrayList<>();
        list_salescat = DBHelper.getInstance().getallsaleacat();

        if (list_salescat.isEmpty()) {
            showDialog("category not available");
        } else {
            Log.e("beats", "" + list_salescat);
            Log.e("beats", list_salescat.toString());

            final String[] salcatids = new String[list_salescat.size()];
            final String[] salcattypeid = new String[list_salescat.size()];
            final String[] salcat = new String[list_salescat.size()];
            for (int i = 0; i < list_salescat.size(); i++) {
                Salescategory_Model model = list_salescat.get(i);
                salcatids[i] = model.getSalcatid();
                salcattypeid[i] = model.getSalcattypeid();
                salcat[i] = model.getSalcat();
                catlistnames = Arrays.asList(salcat);
            }
            android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
            adb.setTitle(getResources().getString(R.string.selectCategory));
            adb.setItems(salcat, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    etCategory.setTextColor(Color.BLACK);
                    etCategory.setText(salcat[which]);
                    catId = salcatids[which];
                    // Category "4": outlet-type list and A/B/C class shown; the type must be
                    // picked.
                    if (catId.equals("4")) {
                        input_layout_wholesaleOutlet.setVisibility(View.GONE);
                        input_layout_Typeofoutlets.setVisibility(View.VISIBLE);
                        textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
                        classOfOutlet.setVisibility(View.VISIBLE);
                        etTypeOutlet.setText("");
                        classOut="";
                        outletid="";
                        moderntradeid="";

                        rbA.setChecked(false);
                        rbB.setChecked(false);
                        rbC.setChecked(false);
                        etTypeOutlet.setClickable(true);
                        textInputLayout_Typeofoutlets.setVisibility(View.VISIBLE);

                        shopNameEditText.setVisibility(View.VISIBLE);

                    } else if (catId.equals("1")) {
                        // Category "1": the type is fixed to the text "Wholesale" and cannot be
                        // tapped, the class is hidden, and outletid stays "".
                        input_layout_wholesaleOutlet.setVisibility(View.VISIBLE);
                        input_layout_Typeofoutlets.setVisibility(View.GONE);
                        textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
                        textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
                        classOfOutlet.setVisibility(View.GONE);
                        classOut="";
                        outletid="";
                        moderntradeid="";
                        rbA.setChecked(false);
                        rbB.setChecked(false);
                        rbC.setChecked(false);
                        etTypeOutlet.setText("Wholesale");
                        etTypeOutlet.setClickable(false);
                        textInputLayout_Typeofoutlets.setVisibility(View.GONE);

                        shopNameEditText.setVisibility(View.VISIBLE);
                    }
                    else if (catId.equals("2")) {
                        // Category "2": outlet type and class shown, like "4"; validateViews
                        // requires the class for every type here.
                        input_layout_Typeofoutlets.setVisibility(View.VISIBLE);
                        textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
                        input_layout_wholesaleOutlet.setVisibility(View.GONE);
                        classOfOutlet.setVisibility(View.VISIBLE);
                        etTypeOutlet.setText("");
                        outletid="";
                        classOut="";
                        moderntradeid="";
                        rbA.setChecked(false);
                        rbB.setChecked(false);
                        rbC.setChecked(false);
                        etTypeOutlet.setClickable(true);
                        textInputLayout_Typeofoutlets.setVisibility(View.VISIBLE);
                        shopNameEditText.setVisibility(View.VISIBLE);
                    }
                    else{
                        // Any other category: outlet type shown, class hidden.
                        input_layout_Typeofoutlets.setVisibility(View.VISIBLE);
                        textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
                        input_layout_wholesaleOutlet.setVisibility(View.GONE);
                        classOfOutlet.setVisibility(View.GONE);
                        classOut="";
                        outletid="";
                        moderntradeid="";
                        rbA.setChecked(false);
                        rbB.setChecked(false);
                        rbC.setChecked(false);
                        etTypeOutlet.setText("");
                        etTypeOutlet.setClickable(true);
                        textInputLayout_Typeofoutlets.setVisibility(View.VISIBLE);

                        shopNameEditText.setVisibility(View.VISIBLE);
                    }
                }

            });
            adb.show();

        }
    }

    /**
     * Outlet types for the current catId from the local database. Type "22" switches the form to a
     * modern-trade chain and hides the shop name and class.
     */
    protected void selectTypeOfOutlet() {
        list_outlet = new ArrayList<>();
        list_outlet = DBHelper.getInstance().getoulets(catId);

        if (list_outlet.isEmpty()) {
            showDialog("Outlet not available");
        } else {
            Log.e("list_outlet", "" + list_outlet);
            Log.e("beats", list_outlet.toString());

            final String[] outletids = new String[list_outlet.size()];
            final String[] outlettype = new String[list_outlet.size()];
            final String[] cattypeid = new String[list_outlet.size()];
            for (int i = 0; i < list_outlet.size(); i++) {
                Outlettype_Model model = list_outlet.get(i);
                outletids[i] = model.getOutletid();
                outlettype[i] = model.getOutlettype();
                cattypeid[i] = model.getCategoryTypeId();
                outletListNames = Arrays.asList(outlettype);
            }
            android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
            adb.setTitle(getResources().getString(R.string.selectOutlettype));
            adb.setItems(outlettype, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    etTypeOutlet.setTextColor(Color.BLACK);
                    etTypeOutlet.setText(outlettype[which]);

                    outletid = outletids[which];
                    // For type "22" the class is cleared along with the hidden class buttons, so a
                    // class chosen earlier is not sent.
                    if (outletid.equals("22")) {
                        etTypeModerntrade.setText("");

                        etTypeModerntrade.setClickable(true);
                        textInputLayout_Typeofmoderntrade.setVisibility(View.VISIBLE);
                        classOfOutlet.setVisibility(View.GONE);
                        classOut="";
                        shopNameEditText.setVisibility(View.GONE);

                    } else if(catId.equals("3")){
                        // In category "3" only the shop name is shown; the modern-trade and class
                        // layouts keep their current visibility.
                        shopNameEditText.setVisibility(View.VISIBLE);
                    }
                    else {
                        textInputLayout_Typeofmoderntrade.setVisibility(View.GONE);
                        classOfOutlet.setVisibility(View.VISIBLE);
                        shopNameEditText.setVisibility(View.VISIBLE);
                    }
                }
            });
            adb.show();

        }
    }

    /**
     * Modern-trade chain picker. The chosen name also goes into the hidden shop-name field, which
     * is how shopName gets a value for type "22".
     */
    protected void selecttypeofmoderntrade() {
        list_moderntrade = new ArrayList<>();
        list_moderntrade = DBHelper.getInstance().getallmoderntrades();

        if (list_moderntrade.isEmpty()) {
            showDialog("Moderntrades not available");
        } else {
            Log.e("list_outlet", "" + list_moderntrade);
            Log.e("beats", list_moderntrade.toString());

            final String[] modernid = new String[list_moderntrade.size()];
            final String[] modernname = new String[list_moderntrade.size()];
            final String[] outlettypeid = new String[list_moderntrade.size()];
            for (int i = 0; i < list_moderntrade.size(); i++) {
                Moderntrade_Model model = list_moderntrade.get(i);
                modernid[i] = model.getMid();
                modernname[i] = model.getModerntradenames();
                outlettypeid[i] = model.getOulettypeid();
                outletListNames = Arrays.asList(modernname);
            }
            android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);
            adb.setTitle(getResources().getString(R.string.selectModerntardeOutlet));
            adb.setItems(modernname, new DialogInterface.OnClickListener() {
                @Override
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
    }

    /**
     * Single date for "Once a month", stored in position as year-month-day without zero padding,
     * for example "…-3-5" for the 5th of March.
     */
    public void selectDate1() {


        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        final DecimalFormat mFormat = new DecimalFormat("00");


        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months start at 0, so 1 is added to give 1–12.
                monthOfYear = monthOfYear + 1;
                int day = dayOfMonth;
                int month = monthOfYear;
                String date_1 = year + "-" + month + "-" + day;
                oncea_month.setText(localDate(date_1));
                position = year + "-" + month + "-" + day;
                Log.e("single_dates", position);


            }
        }, year, month, day);
        // DatePickerDialog is itself the click listener for its positive button and then reports
        // the date to onDateSet; the negative button just dismisses.
        dpd.setButton(Dialog.BUTTON_POSITIVE, getResources().getString(R.string.ok), dpd);
        dpd.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), (DialogInterface.OnClickListener) null);
        dpd.show();


    }
    /**
     * First date for "Twice a month"; it only sets Date1 and the first label, and position is
     * filled once the second date is valid.
     */
    public void selectDate2() {


        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        final DecimalFormat mFormat = new DecimalFormat("00");


        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                monthOfYear = monthOfYear + 1;
                int day = dayOfMonth;
                int month = monthOfYear;
                String date_2 = year + "-" + month + "-" + day;
                twice_month1.setText(localDate(date_2));
                Date1 = year + "-" + month + "-" + day;



            }
        }, year, month, day);
        dpd.setButton(Dialog.BUTTON_POSITIVE, getResources().getString(R.string.ok), dpd);
        dpd.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), (DialogInterface.OnClickListener) null);
        dpd.show();



    }

    /**
     * Second date for "Twice a month"; it refuses to open until Date1 is set.
     */
    public void selectDate3() {
        if (!Date1.isEmpty() && !Date1.equals("") && !Date1.equals("null")) {


            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            final DecimalFormat mFormat = new DecimalFormat("00");


            DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    monthOfYear = monthOfYear + 1;
                    int day = dayOfMonth;
                    int month = monthOfYear;
                    String date_2 = year+"-"+month+"-"+day;
                    // Date2 is kept even when it is rejected, so the next call to selectSubDay
                    // sees both dates set and clears them.
                    Date2 = year + "-" + month + "-" + day;
                    if (!Date1.equals("") && !Date2.equals("")) {
                        // The same day twice is refused; position and the second label keep their
                        // previous values.
                        if (Date1.equals(Date2)) {
                            showDialog("please select other date ");
                        } else {
                            // Both dates are joined with a comma, such as "…-3-5,…-3-20".
                            position = Date1 + "," + Date2;
                            twice_month2.setText(localDate(date_2));

                        }
                        Log.e("multiple_dates", position);
                    }


                }
            }, year, month, day);
            dpd.setButton(Dialog.BUTTON_POSITIVE, getResources().getString(R.string.ok), dpd);
            dpd.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), (DialogInterface.OnClickListener) null);
            dpd.show();


        } else {
            showDialog("Please select the Date1");
        }
    }

    /**
     * Back asks for confirmation instead of closing; Yes stops any wait and opens the dashboard.
     */
    @Override
    public void onBackPressed() {
        goHome();
    }

    private void goHome() {
        showbackpressdialogue();
    }

    private void showbackpressdialogue() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.backnav));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Removehandlers();
                Intent in = new Intent(RegistrationActivity.this, DashboardActivity.class);
                startActivity(in);
                finish();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Index of the checked child in radioGroup, written by its listener; only 0 and 1 change
     * position.
     */
    int pos;

    /**
     * Rebuilds position from all seven boxes in weekday order. Monday, Wednesday and Sunday give
     * "1,3,7"; without Sunday a trailing comma stays, as in "1,3,".
     */
    final View.OnClickListener checkboxClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (mon.isChecked()) {
                p1 = "1,";
                Log.e("position_other", position);
            }
            else
            {
                p1="";
            }
            if (tue.isChecked()) {
                p2 = "2,";
                Log.e("position_other", position);
            }
            else
            {
                p2="";
            }
            if (wed.isChecked()) {
                p3 = "3,";
                Log.e("position_other", position);
            }
            else
            {
                p3="";
            }
            if (thur.isChecked()) {
                p4 = "4,";
                Log.e("position_other", position);
            }
            else
            {
                p4="";
            }
            if (fri.isChecked()) {
                p5 = "5,";
                Log.e("position_other", position);
            }
            else
            {
                p5="";
            }
            if (sat.isChecked()) {
                p6 = "6,";
                Log.e("position_other", position);
            }
            else
            {
                p6="";
            }
            if (sun.isChecked()) {
                p7 = "7";
                Log.e("position_other", position);
            }
            else
            {
                p7="";
            }

            position=p1+p2+p3+p4+p5+p6+p7;

        }
    };

    /**
     * Rebuilds visibleStatus from the three branding boxes; ticking In shop and Wall painting
     * gives "In shop branding,Wall painting,". All three fragments are assigned on every click, so
     * the text never contains "null".
     */
    final View.OnClickListener checkboxClickListener1 = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (rbInshop.isChecked()) {
                s1= "In shop branding,";


            }
            else
            {
                s1="";
            }
            if (rbWallpainting.isChecked()) {
                s2= "Wall painting,";

            }
            else
            {
                s2="";
            }
            if (rbOutShop.isChecked()) {
                s3= "Outside shop branding";

            }
            else
            {
                s3="";
            }
            visibleStatus = s1 + s2 + s3;
            Log.e("stats", visibleStatus);
        }
    };



    /**
     * Only a radio button becoming checked matters; unchecks made by setStatus come back here with
     * isChecked false and are ignored.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked && buttonView instanceof RadioButton) {
            setStatus((RadioButton) buttonView);
        }
    }

    RadioButton[] rbClass;


    private void unCheckOtherCheckBoxes(CheckBox checkBox) {
        visibleStatus = textFromView(checkBox);
        for (CheckBox cb: cbVisibilityStatus) {
            if (cb != checkBox) {
                cb.setChecked(false);
            }
        }
    }



    /**
     * Stores the clicked button's tag as the outlet class, so the tags of A, B and C are the
     * values sent. All other class buttons are then unchecked.
     */
    private void setStatus(RadioButton radioButton) {

        classOut = radioButton.getTag().toString();
        for (RadioButton rb: rbClass) {
            if (rb != radioButton) {
                rb.setChecked(false);
            }
        }
    }

    /**
     * Runs on every timer tick. Losing the network or GPS during the wait stops it and explains
     * why, and the user must submit again.
     */
    private void checknetwork() {
        boolean gps_enabled = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        if (!Networking.isNetworkAvailable(getBaseContext())) {
            Removehandlers();
            showDialog(getResources().getString(R.string.internet));
            Removehandlers();

        } else if (!gps_enabled) {
            Removehandlers();
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
            dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
            dialog.setPositiveButton(getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            displayLocationSettingsRequest();
                            Removehandlers();
                        }
                    });
            dialog.show();

        }
    }


    /**
     * Ends any location wait: shows submit, hides the countdown, removes pending runs and resets
     * all three counters. Every stop path and lifecycle hook uses it, so the counters always start
     * from zero.
     */
    private void Removehandlers() {
        submitButton.setVisibility(View.VISIBLE);
        circularProgress.setVisibility(View.GONE);
        tv_timer.setVisibility(View.GONE);
        circularProgress.setProgress(0);
        handler2.removeCallbacks(runnable2);
        visitcount = 0;
        newvisitcount = 0;
        newProgressvisittimer = 30;
    }

    /**
     * Asks Play services whether high-accuracy location is enabled. Only RESOLUTION_REQUIRED is
     * handled, by showing the system dialog under request code 11; onActivityResult has no branch
     * for 11, so the user submits again after turning location on.
     */
    private void displayLocationSettingsRequest() {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // The client is only needed for this one check, so it is disconnected as soon as
                // the result arrives.
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(RegistrationActivity.this, 11);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });
    }

    /**
     * Success dialog after a save; OK stops any wait and replaces this form with the dashboard.
     */
    private void showDialog2(String s) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);


        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(s);

        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Removehandlers();
                        Intent in = new Intent(RegistrationActivity.this, DashboardActivity.class);
                        startActivity(in);
                        finish();

                    }
                });

        android.app.AlertDialog dialog = builder.create();

        dialog.show();


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Every return to the foreground cancels a pending wait and shows submit again; on first start
     * nothing is pending, so this only resets the views.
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

    /**
     * Leaving the screen during the 30-second wait cancels the save, because the runnable is
     * removed here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Removehandlers();
    }

    /**
     * Checks the contact number with the server. "success" shows a tick icon; anything else shows
     * a cancel icon, sets the server's "msg" as the field error and focuses the field. It sends
     * the brand id from preferences, not selectedbrandid.
     */
    public void checkRetailerAvailability() {
        HashMap<String, String> params = new HashMap<>();
        params.put("contact_no", valid_contact);
        params.put("guid", mAppPreferences.getGUID());
        params.put("brand_id",mAppPreferences.getselectedbrandid());

        new ServerHelper(this, "https://backend.example/production/services/User_Services/retailer_validation/", params, "Please wait..", 1) {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            protected void handleResponse(String response) {
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        String msg = obj.getString("msg");

                        if (result.equals("success")) {
                            // Clearing the drawables first makes sure the old icon is gone before
                            // the tick is set.
                            contactNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            contactNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.phok, 0);

                        } else {
                            contactNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.phcancel, 0);
                            contactNumberEditText.setError(msg);
                            contactNumberEditText.requestFocus();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }

            }
        };
    }
    /**
     * Loads the cities of selectedDistrictId off the main thread, then shows the city picker;
     * unlike districts, cities are not written to the local database.
     */
    public class getCityList extends AsyncTask<String, String, String> {


        /**
         * Shows a blocking progress dialog; it is kept in the shared mProgressDialog field so
         * onPostExecute can close it.
         */
        @Override
        protected void onPreExecute() {
            mProgressDialog = new ProgressDialog(RegistrationActivity.this);
            mProgressDialog.setTitle("Processing...");
            mProgressDialog.setMessage("Please wait.");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        /**
         * Runs on a worker thread; sendRequest blocks until the reply arrives, and its result
         * reaches onPostExecute.
         */
        @Override
        protected String doInBackground(String... params) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("guid", mAppPreferences.getGUID()));
            nameValuePairs.add(new BasicNameValuePair("district_id", selectedDistrictId));
            Log.e("Params", nameValuePairs.toString());
            HttpsServerRequest hRequest = new HttpsServerRequest("https://backend.example/production/services/User_Services/get_cities_list/", nameValuePairs);
            String response = hRequest.sendRequest();
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            // the progress dialog is not cancelable, so close it on every outcome
            mProgressDialog.dismiss();
            // A null response means the request failed, and no parsing is attempted.
            if (result == null) {
                showDialog(getResources().getString(R.string.serverError));
                return;
            }
            try {
                JSONObject obj = new JSONObject(result);
                // The city list is replaced on every response, so selectCity never shows cities
                // from an earlier district.
                city = new ArrayList<>();
                if (obj.getString("result").equalsIgnoreCase("success")) {
                    // As in the other loaders, the network is checked after the reply, and a lost
                    // connection is reported as a server error.
                    if (isNetworkAvailable()) {
                        JSONArray jsonArray = obj.getJSONArray("data");
                        if (jsonArray.length() == 0) {
                            showDialog(getResources().getString(R.string.no_items));
                        } else {


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                String cityName = object.getString("city_name");
                                String cityID = object.getString("city_id");
                                CityModel cityModel = new CityModel(cityID, cityName);
                                city.add(cityModel);
                            }
                            // selectCity deduplicates and sorts this list in place before showing
                            // it.
                            selectCity();

                        }
                    } else {
                        showDialog(getResources().getString(R.string.serverError));
                    }
                } else {
                    String errors = obj.getString("errors");
                    showDialog(errors);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showDialog(getResources().getString(R.string.serverError));
            }
        }
    }

}
